/*
 * Keeps a set of on-screen text fields that callers address by integer handle, and shows or hides
 * the soft keyboard for them. AddTextfield hands out a handle at once but builds the view later on
 * the UI thread, so most other calls look the field up by handle there and do nothing for an
 * unknown handle. Containers live in one static list whose reads and writes go through the class
 * lock. Initialise must run before any call that posts to the UI thread or reads the window.
 * Fields that disallow Unicode have typed text cut down to ASCII letters, digits and spaces.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class Cocos2dxKeyboard
{
	/**
	 * Holds one field's handle, view, placeholder, pending text and enable state. mEnableState
	 * starts at -1, so the first enable or disable call always passes the repeat check in
	 * EnableTextfield.
	 */
	public static class EditTextContainer
	{
		int mHandle;
		int mEnableState = -1;
		CustomEditText mEditText;
		String msPlaceholder;
		/**
		 * Text passed to SetText that the view may not show yet; null until SetText is first
		 * called.
		 */
		String msUserSetText;
		/**
		 * Each field keeps its own setting, which its view's input connection reads.
		 */
		boolean mAllowUnicode = false;

		public EditTextContainer(int iHandle, boolean allowUnicode)
		{
			mHandle = iHandle;
			mAllowUnicode = allowUnicode;
		}

		/**
		 * An inner class, so it is built with editTextContainer.new and its input connection reads
		 * that container's mAllowUnicode.
		 */
		public class CustomEditText extends AppCompatEditText
		{
			public CustomEditText(Context context)
			{
				super(context, null);
			}

			@Override
			public InputConnection onCreateInputConnection(EditorInfo editorInfo)
			{
				// Wraps the default connection so that text, composition and delete requests from
				// the keyboard pass through the overrides below.
				return new CustomInputConnection(super.onCreateInputConnection(editorInfo), true);
			}

			public class CustomInputConnection extends InputConnectionWrapper
			{
				public CustomInputConnection(InputConnection target, boolean mutable)
				{
					super(target, mutable);
				}

				@Override
				public boolean commitText(CharSequence text, int newCursorPosition)
				{
					// Unicode allowed
					if (mAllowUnicode)
						return super.commitText(text, newCursorPosition);

					// Alpha numeric support only. "ab-c!" commits "abc". If nothing survives, such
					// as for "é", nothing is committed and false is returned.
					StringBuilder filteredText = asciiOnly(text);
					if (filteredText.length() > 0)
					{
						return super.commitText(filteredText, newCursorPosition);
					}
					return false;
				}

				@Override
				public boolean setComposingText(CharSequence text, int newCursorPosition)
				{
					// A word still being typed is filtered as commitText filters it, so a
					// finished composition cannot bring in other characters.
					return super.setComposingText(mAllowUnicode ? text : asciiOnly(text), newCursorPosition);
				}

				// Keeps only ASCII letters, digits and spaces.
				private StringBuilder asciiOnly(CharSequence text)
				{
					StringBuilder filteredText = new StringBuilder();
					for (int i = 0; i < text.length(); i++)
					{
						char c = text.charAt(i);
						// Tabs, newlines, punctuation and every non-ASCII letter fail these range
						// checks and are dropped.
						if (c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))
						{
							filteredText.append(c);
						}
					}
					return filteredText;
				}

				@Override
				public boolean deleteSurroundingText(int beforeLength, int afterLength)
				{
					// A one-character backspace is turned into a DEL key down and up pair, so the
					// view sees it as a key press. The up event is sent only if the down event
					// succeeds, through the && short circuit. Any other deletion goes to the
					// wrapped connection unchanged.
					if (beforeLength == 1 && afterLength == 0)
					{
						return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
								KeyEvent.KEYCODE_DEL));
					}

					return super.deleteSurroundingText(beforeLength, afterLength);
				}

				@Override
				public boolean sendKeyEvent(KeyEvent event)
				{
					return super.sendKeyEvent(event);
				}
			}
		}
	}

	/**
	 * Last known keyboard state, written by ShowKeyboard, HideKeyboard and Visible, and read by
	 * ToggleKeyboard on the calling thread.
	 */
	private static boolean mKeyboardVisible;

	/**
	 * Only ever increases, so a handle is never handed out twice, even after its field is removed.
	 */
	private static int					miNextHandle		= 0;
	private static ArrayList<EditTextContainer>	mEditTextArray		= new ArrayList<>();
	/**
	 * One value shared by all fields: the last maximum passed to SetMaximumCharacters for any
	 * handle, or 512 if none was.
	 */
	private static int					miMaxChars			= 512;
	/**
	 * Handle of the focused field, or -1 when none has focus; written by the focus listeners on
	 * the UI thread.
	 */
	private static int					miCurrentTextIndex	= -1;
	private static int					miTextColour		= 0xFFFFFFFF;
	private static Cocos2dxActivity		mActivity;

	public static void Initialise(Cocos2dxActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * Synchronized so two callers cannot get the same handle or change the list at once. The
	 * container is added and its handle returned before the posted runnable runs, so mEditText
	 * stays null until the UI thread creates the view.
	 */
	public static synchronized int AddTextfield(boolean allowUnicode)
	{
		final EditTextContainer editTextContainer = new EditTextContainer(miNextHandle, allowUnicode);

		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public final void run()
			{
				editTextContainer.mEditText = editTextContainer.new CustomEditText(mActivity);
				editTextContainer.mEditText.setGravity(Gravity.CENTER);
				editTextContainer.mEditText.setSingleLine();
				editTextContainer.mEditText.setTextColor(miTextColour);
				editTextContainer.mEditText.setPadding(0, 0, 0, 0);
				editTextContainer.mEditText.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				editTextContainer.mEditText.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_DONE);
				editTextContainer.mEditText.setVisibility(View.VISIBLE);
				
				// Added with zero width and height; SetTextFieldPosition gives the field its real
				// bounds later.
				mActivity.addContentView(editTextContainer.mEditText, new LayoutParams(0, 0));
				
				// Default size of 20 dp in pixels, for example 40 px at a density of 2.0.
				editTextContainer.mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						pxFromDp(20, mActivity.getApplicationContext()));


				editTextContainer.mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener()
				{
					@Override
					public void onFocusChange(View view, boolean b)
					{
						if(b)
							miCurrentTextIndex = editTextContainer.mHandle;
						else
							miCurrentTextIndex = -1;
					}
				});
			}
		});

		// Added straight away, so GetTextfield finds the container even before its view exists.
		mEditTextArray.add(editTextContainer);

		miNextHandle++;

		return editTextContainer.mHandle;
	}

	public static void EnableTextfield(int handle, final boolean enable, final boolean remove)
	{
		final EditTextContainer textfield = GetTextfield(handle);
		// If this textfield exists and we're trying to enable/disable a textfield which is already enabled/disabled just don't bother.
		if (textfield != null && ((textfield.mEnableState != 1 || !enable) || remove) && (textfield.mEnableState != 0 || enable || remove)) 
		{
			// The state is recorded on the calling thread before the view changes, so a repeated
			// call made before the runnable runs is already skipped. Example: state 1 with enable
			// true and remove false fails the first clause and nothing happens, while remove true
			// always passes both clauses.
			textfield.mEnableState = enable ? 1 : 0;

			// Enable the UI textfield on the main thread.
			mActivity.runOnUiThread(new Thread(new Runnable()
			{
				@Override
				public final void run()
				{
					if (enable)
					{
						textfield.mEditText.setVisibility(View.VISIBLE);
						textfield.mEditText.setTextColor(miTextColour);
						textfield.mEditText.setFocusableInTouchMode(true);
						textfield.mEditText.setHint(textfield.msPlaceholder);
					}
					else
					{
						// Disabling hides the field fully and clears its hint; enabling restores
						// the hint from msPlaceholder.
						textfield.mEditText.setVisibility(View.GONE);
						textfield.mEditText.setTextColor(Color.TRANSPARENT);
						textfield.mEditText.setFocusable(false);
						textfield.mEditText.setHint("");
					}

					// If we're permanently killing this textfield, let's remove it from our array.
					if (remove)
					{
						// Removal happens on the UI thread after the view is hidden. The view leaves the
						// content view too, and the list is changed under the same lock as its lookups.
						((android.view.ViewGroup) mActivity.findViewById(android.R.id.content)).removeView(textfield.mEditText);
						synchronized (Cocos2dxKeyboard.class)
						{
							for (int iTextIndex = 0; iTextIndex < mEditTextArray.size(); iTextIndex++)
							{
								if (mEditTextArray.get(iTextIndex).mHandle == handle)
								{
									// Stops at the first match, which is enough because handles
									// are unique.
									mEditTextArray.remove(iTextIndex);
									break;
								}
							}
						}
					}
				}
			}));
		}
	}

	public static int GetActiveTextfieldHandle()
	{
		return miCurrentTextIndex;
	}

	/**
	 * Returns the value shared by all fields, not a per-handle limit.
	 */
	public static int GetMaximumCharacters()
	{
		return miMaxChars;
	}

	public static String GetText(int handle)
	{
		EditTextContainer TextContainer = GetTextfield(handle);
		if (TextContainer != null)
		{
			// Returns msUserSetText while the view is empty or not yet created, otherwise the
			// typed text. msUserSetText is emptied once the view shows it, so a field the user
			// clears reads as "". Returns null for an unknown handle or when nothing was ever set.
			return ((TextContainer.mEditText != null && TextContainer.mEditText.getText().length() <= 0) || TextContainer.mEditText == null) ? TextContainer.msUserSetText : TextContainer.mEditText.getText().toString();
		}
		return null;
	}

	/**
	 * A null from GetText, for an unknown handle or for an empty view with no text ever set,
	 * counts as length 0.
	 */
	public static int GetTextLength(int handle)
	{
		String text = GetText(handle);
		if (text != null)
		{
			return text.length();
		}
		else
			return 0;
	}

	/**
	 * Linear search under the class lock; returns null for an unknown or removed handle.
	 */
	public static synchronized EditTextContainer GetTextfield(int handle)
	{
		for (int iTextfield = 0; iTextfield < mEditTextArray.size(); iTextfield++)
		{
			EditTextContainer textfield = mEditTextArray.get(iTextfield);
			if (textfield.mHandle == handle)
			{
				return textfield;
			}
		}

		return null;
	}

	public static void HideKeyboard(final int handle)
	{
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public final void run()
			{
				final EditTextContainer textfield = GetTextfield(handle);
				if(textfield != null)
				{
					InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
					// Hides the keyboard using the field's window token, then drops focus and
					// makes the field INVISIBLE, which keeps its layout space, unlike GONE in
					// EnableTextfield.
					imm.hideSoftInputFromWindow(textfield.mEditText.getWindowToken(), 0);
					textfield.mEditText.clearFocus();
					textfield.mEditText.setVisibility(View.INVISIBLE);
					mKeyboardVisible = false;
					mActivity.hideKeyBoard();
				}
			}
		});
	}

	public static void SetFontSize(final int handle, final int iSize)
	{
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public final void run()
			{
				EditTextContainer textfield = GetTextfield(handle);
				if(textfield != null)
					textfield.mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxFromDp(iSize, mActivity.getApplicationContext()));
			}
		});
	}

	public static void SetMaximumCharacters(final int handle, final int iMaximum)
	{
		// Stored on the calling thread before the filter is applied. setFilters replaces every
		// filter the view already has with this single length filter.
		miMaxChars = iMaximum;

		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public final void run()
			{
				InputFilter.LengthFilter maxCharacters = new InputFilter.LengthFilter(iMaximum);
				EditTextContainer textfield = GetTextfield(handle);
				if(textfield != null)
					textfield.mEditText.setFilters(new InputFilter[] { maxCharacters });
			}
		});
	}

	public static void SetPlaceHolderText(int handle, final String text)
	{
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public final void run()
			{
				EditTextContainer textfield = GetTextfield(handle);

				if(textfield != null)
				{
					// Kept so EnableTextfield can put the hint back after a disable clears it.
					textfield.msPlaceholder = text;
					textfield.mEditText.setHint(text);
					textfield.mEditText.setHintTextColor(Color.GRAY);
				}
			}
		});
	}

	public static void SetText(int handle, final String text)
	{
		final EditTextContainer textContainer = GetTextfield(handle);
		if(textContainer != null)
		{
			// Stored synchronously so GetText can return it before the view shows it. The cursor
			// then moves to the end, and the stored copy is emptied.
			textContainer.msUserSetText = text;
			mActivity.runOnUiThread(new Runnable()
			{
				@Override
				public final void run()
				{
					textContainer.mEditText.setText(text, TextView.BufferType.NORMAL);
					textContainer.mEditText.setSelection(textContainer.mEditText.getText().length());
					textContainer.msUserSetText = "";
				}
			});
		}
	}

	public static void SetTextFieldPosition(int handle, final int x, final int y, final int width, final int height)
	{
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public final void run()
			{
				EditTextContainer textfield = GetTextfield(handle);
				if(textfield != null)
				{
					LayoutParams layout = textfield.mEditText.getLayoutParams();

					DisplayMetrics displayMetrics = mActivity.getApplicationContext().getResources().getDisplayMetrics();

					// Positions arrive in viewport units and are scaled to screen pixels. Example:
					// a 1080 px wide screen over a 540 wide viewport gives 2.0, so x 100 becomes
					// 200 px and width 50 becomes 100 px; sizes are truncated by the int cast.
					float displayScaleX = (float)displayMetrics.widthPixels / (float)Cocos2dxActivity.GetViewportWidth();
					float displayScaleY = (float)displayMetrics.heightPixels / (float)Cocos2dxActivity.GetViewportHeight();

					textfield.mEditText.setX((float) x * displayScaleX);
					textfield.mEditText.setY((float) y * displayScaleY);

					layout.width = (int) ((float) width * displayScaleX);
					layout.height = (int) ((float) height * displayScaleY);
					textfield.mEditText.setLayoutParams(layout);
				}
			}
		});
	}
	
	public static void ShowKeyboard(final int iHandle)
	{
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public final void run()
			{
				final EditTextContainer textfield = GetTextfield(iHandle);

				if(textfield != null)
				{
					textfield.mEditText.setVisibility(View.VISIBLE);
					textfield.mEditText.requestFocus();

					InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
					// The flag below is set to true whether or not the system actually shows the
					// keyboard.
					imm.showSoftInput(textfield.mEditText, InputMethodManager.SHOW_IMPLICIT);

					mKeyboardVisible = true;
				}
			}
		});
	}

	/**
	 * Reads mKeyboardVisible on the calling thread, so a show or hide still queued on the UI
	 * thread is not yet reflected.
	 */
	public static void ToggleKeyboard(final int iHandle)
	{
		if(mKeyboardVisible)
		{
			HideKeyboard(iHandle);
		}
		else
		{
			ShowKeyboard(iHandle);
		}
	}

	/**
	 * Treats the keyboard as shown when the bottom of the visible frame lies more than 100 px
	 * above GetDefaultHeight. Example: default height 2000 with bottom 1200 gives true, while
	 * bottom 1950 gives false. Also updates mKeyboardVisible.
	 */
	public static boolean Visible()
	{
		Rect keyBoardRect = new Rect();
		mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(keyBoardRect);
		if (keyBoardRect.bottom < mActivity.GetDefaultHeight() - 100)
		{
			mKeyboardVisible = true;
		}
		else
			mKeyboardVisible = false;
		
		return mKeyboardVisible;
	}

	/**
	 * Multiplies by the display density, so 20 dp at density 3.0 is 60 px.
	 */
	public static float pxFromDp(final float dp, final Context context) {
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
