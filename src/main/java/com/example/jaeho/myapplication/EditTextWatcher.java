/*
 * A text watcher that sends the owner's full box text to Unity as a TextChanged message on every
 * change; the before and after hooks do nothing.
 */
package com.example.jaeho.myapplication;

import android.text.Editable;
import android.text.TextWatcher;

import com.unity3d.player.UnityPlayer;

class EditTextWatcher implements TextWatcher {

    final MainActivity owner;

    EditTextWatcher(MainActivity parent) {
        owner = parent;
    }

    public void afterTextChanged(Editable s) {}

    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {}

    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
        // Reads owner._editText2 rather than the CharSequence argument, so it reports that box's
        // content whichever view it is attached to.
        UnityPlayer.UnitySendMessage(owner.m_szClassName,"TextChanged", owner._editText2.getText().toString());
    }

}
