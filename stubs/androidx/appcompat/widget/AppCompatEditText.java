/*
 * Stand-in for androidx.appcompat.widget.AppCompatEditText. The real appcompat widget needs the
 * library's generated R classes, which a plain Maven build does not make, so this is a plain
 * EditText with the constructors the project calls.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class AppCompatEditText extends EditText {
    public AppCompatEditText(Context context) {
        super(context);
    }

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
