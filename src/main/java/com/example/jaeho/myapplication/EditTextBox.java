/*
 * An EditText subclass that catches the Back key before the input method handles it while a soft
 * keyboard is active, and sends it to the bridge object's HideSoftKeyboard instead.
 */
package com.example.jaeho.myapplication;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditTextBox extends EditText {
    MainActivity mUnityObj;
    String m_strMsg;
    Context mContext;

	public EditTextBox(Context context) {
		super(context);
        mContext = context;
	}

    public void setUnity(MainActivity UnityObj){
        mUnityObj = UnityObj;
    }

    /**
     * Back is diverted only while the InputMethodManager reports active; returning true consumes
     * it so default dismissal does not run. setUnity must be called first, or mUnityObj is null
     * here.
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (mContext != null) {
            InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive())
            {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK ){
                    mUnityObj.HideSoftKeyboard();
                    return true;
                }
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
