/*
 * An editor-action listener that, on Done, Enter, an unspecified action or Back, sends the owner's
 * current box text to the Unity object named by owner.m_szClassName as a Submit message. It then
 * hides the soft keyboard through the owner's InputMethodManager.
 */
package com.example.jaeho.myapplication;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

class EditTextEditorListener implements TextView.OnEditorActionListener {

    final MainActivity owner;

    EditTextEditorListener(MainActivity parent) {
        owner = parent;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // The tests are evaluated left to right and the first true one ends evaluation, so for
        // IME_ACTION_DONE the KeyEvent is never read.
        if(
                actionId == EditorInfo.IME_ACTION_DONE ||
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER ||
                        actionId == EditorInfo.IME_NULL
                        ||event.getKeyCode()==KeyEvent.KEYCODE_BACK
                )
        {
            // owner.mgr is assigned only in MainActivity.OpenKeyborder, so the keyboard must have
            // been opened there before this runs.
            UnityPlayer.UnitySendMessage(owner.m_szClassName,"Submit", owner._editText2.getText().toString());
            owner.mgr.hideSoftInputFromWindow(owner._editText2.getWindowToken(), 0); //강제로 키보드 숨기기
            handled = true;

        }
        return handled;
    }
}
