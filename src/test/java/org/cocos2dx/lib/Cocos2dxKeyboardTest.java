/*
 * Exercises Cocos2dxKeyboard's static, handle-based text-field API inside a Robolectric activity.
 * Values set through the API are readable at once through its getters, but the EditText takes them
 * only after the main looper runs, so every widget check follows idle(). The second test drives a
 * CustomInputConnection over a recording IME connection. It checks which committed or composed
 * characters reach the IME, and how deletes are passed on.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxKeyboardTest {
    private Cocos2dxActivity activity;

    @Before
    public void setUp() {
        // The set-up activity supplies the display metrics that the size and position checks below
        // scale by.
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, which is where the keyboard's calls reach the
        // EditText; skipping it leaves the widget in its old state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText field(int handle) {
        // Reads the widget itself, so widget state can be compared with what the API's getters
        // return.
        return Cocos2dxKeyboard.GetTextfield(handle).mEditText;
    }

    @Test
    public void textFieldsTakeTextSettingsAndTheKeyboard() {
        int handle = Cocos2dxKeyboard.AddTextfield(false);
        Cocos2dxKeyboard.SetText(handle, "hello");
        assertEquals("hello", Cocos2dxKeyboard.GetText(handle));
        idle();
        assertEquals("hello", field(handle).getText().toString());
        assertEquals(5, Cocos2dxKeyboard.GetTextLength(handle));
        // Editing the widget directly shows up in GetText with no idle, so GetText reads back from
        // the EditText once one exists.
        field(handle).setText("");
        assertEquals("", Cocos2dxKeyboard.GetText(handle));

        Cocos2dxKeyboard.SetPlaceHolderText(handle, "name");
        // The limit of 3 cuts the later "abcdef" to "abc". GetMaximumCharacters takes no handle.
        Cocos2dxKeyboard.SetMaximumCharacters(handle, 3);
        // Font size is in density units: the expected text size is 10 * density, so 20 px at
        // density 2.
        Cocos2dxKeyboard.SetFontSize(handle, 10);
        // x and width scale by screen pixels over viewport width. With 1080 px and a 540 viewport,
        // x 100 becomes 200 and width 300 becomes 600, and the int cast truncates any fraction.
        Cocos2dxKeyboard.SetTextFieldPosition(handle, 100, 50, 300, 40);
        Cocos2dxKeyboard.SetText(handle, "abcdef");
        idle();
        EditText edit = field(handle);
        assertEquals("name", edit.getHint().toString());
        assertEquals("abc", edit.getText().toString());
        assertEquals(3, Cocos2dxKeyboard.GetMaximumCharacters());
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(10 * density, edit.getTextSize(), 1e-3);
        float scaleX = (float) activity.getResources().getDisplayMetrics().widthPixels / Cocos2dxActivity.GetViewportWidth();
        assertEquals(100 * scaleX, edit.getX(), 1e-3);
        assertEquals((int) (300 * scaleX), edit.getLayoutParams().width);

        Cocos2dxKeyboard.ShowKeyboard(handle);
        idle();
        assertEquals(handle, Cocos2dxKeyboard.GetActiveTextfieldHandle());
        // Toggling the shown field hides it: the active handle drops to -1, the field turns
        // INVISIBLE rather than GONE, and Visible() reports false.
        Cocos2dxKeyboard.ToggleKeyboard(handle);
        idle();
        assertEquals(-1, Cocos2dxKeyboard.GetActiveTextfieldHandle());
        assertEquals(View.INVISIBLE, edit.getVisibility());
        assertFalse(Cocos2dxKeyboard.Visible());

        // Disabling without removal makes the field GONE and clears its hint; re-enabling brings
        // back the "name" hint the API kept.
        Cocos2dxKeyboard.EnableTextfield(handle, false, false);
        idle();
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals("", edit.getHint().toString());
        Cocos2dxKeyboard.EnableTextfield(handle, true, false);
        idle();
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertEquals("name", edit.getHint().toString());
        // A true second flag removes the field, so the handle then resolves to null and GetText
        // returns null.
        Cocos2dxKeyboard.EnableTextfield(handle, false, true);
        idle();
        assertNull(Cocos2dxKeyboard.GetTextfield(handle));
        assertNull(Cocos2dxKeyboard.GetText(handle));
    }

    @Test
    public void inputIsAsciiOnlyUnlessUnicodeIsAllowedAndOneDeleteIsADelKey() {
        int handle = Cocos2dxKeyboard.AddTextfield(false);
        idle();
        Cocos2dxKeyboard.EditTextContainer.CustomEditText edit = Cocos2dxKeyboard.GetTextfield(handle).mEditText;
        assertTrue(edit.onCreateInputConnection(new EditorInfo())
                instanceof Cocos2dxKeyboard.EditTextContainer.CustomEditText.CustomInputConnection);
        List<String> got = new ArrayList<>();
        // Records each call that gets through to the underlying connection, so got shows what the
        // custom connection passed on after filtering.
        InputConnection ime = new InputConnectionWrapper(null, true) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                return got.add("commit " + text);
            }

            @Override
            public boolean setComposingText(CharSequence text, int newCursorPosition) {
                return got.add("compose " + text);
            }

            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                return got.add("key " + event.getAction() + " " + event.getKeyCode());
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                return got.add("delete " + beforeLength + " " + afterLength);
            }
        };
        InputConnection input = edit.new CustomInputConnection(ime, true);
        // On this ASCII-only field "ab-c!" arrives as "abc", with '-' and '!' removed, and the
        // call still returns true.
        assertTrue(input.commitText("ab-c!", 1));
        assertFalse(input.commitText("\u00e9", 1));
        input.setComposingText("ab\u00e9", 1);
        // A one-character delete turns into a DEL key down then up (actions 0 and 1, key code 67).
        // The two-character delete after it passes through as a delete.
        assertTrue(input.deleteSurroundingText(1, 0));
        input.deleteSurroundingText(2, 0);
        // A later field that allows unicode leaves this one ASCII-only.
        int unicode = Cocos2dxKeyboard.AddTextfield(true);
        idle();
        assertFalse(input.commitText("\u00e9", 1));
        // The unicode field keeps both the accent and the '!', which the first field would have
        // dropped.
        Cocos2dxKeyboard.GetTextfield(unicode).mEditText.new CustomInputConnection(ime, true).commitText("\u00e9!", 1);
        assertEquals(Arrays.asList("commit abc", "compose ab", "key 0 67", "key 1 67", "delete 2 0", "commit \u00e9!"), got);
    }
}
