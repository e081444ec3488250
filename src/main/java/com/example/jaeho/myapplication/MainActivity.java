/*
 * A plain bridge object that Unity code calls. It keeps the Unity activity and lays one
 * EditTextBox over its content, with all view work posted to the UI thread. SetUnityActivity must
 * come first; CreateEditText then stores the length limit, hint and receiver name and builds the
 * box hidden, and OpenKeyborder shows it and forces the keyboard up. KeybordHeigth is meant to be
 * polled: it measures the keyboard, rebuilds the box just above it once, and hides the box after
 * the keyboard has been gone for a while. Text changes, submits and keyboard hides are reported to
 * Unity as TextChanged, Submit and HideSoftKeyboard messages.
 */
package com.example.jaeho.myapplication;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

public class MainActivity {

    public String m_strMsg;
    public Activity m_UnityObj;

    /**
     * Must run before any other method: every method posts through m_UnityObj, and mThis is what
     * CreateEditText hands to each new box as its Back-key target.
     */
    public void SetUnityActivity(Activity obj) {
        mThis = this;
        this.m_UnityObj = obj;
    }

    /**
     * Stores the message, then shows it as a short toast; the toast is posted to the UI thread, so
     * this can be called from a non-UI thread.
     */
    public  void Toast(final String strMsg)
    {
        m_strMsg = strMsg;

        m_UnityObj.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                Toast.makeText(m_UnityObj, strMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The single overlay box, replaced whole by each CreateEditText run; it stays null until the
     * first CreateEditText runnable has executed.
     */
    EditTextBox _editText2;

    public MainActivity mThis;
    /**
     * Name of the Unity GameObject that receives every message sent from this class; KeybordHeigth
     * also reuses it when rebuilding the box.
     */
    String m_szClassName;
    /**
     * Assigned only in OpenKeyborder; HideSoftKeyboard checks it for null because it may run
     * before the keyboard was ever opened.
     */
    InputMethodManager mgr;
    /**
     * m_iLen and m_szHint keep the last CreateEditText arguments so that KeybordHeigth can rebuild
     * the box with the same limit and hint.
     */
    int m_iLen;
    String m_szHint;
    /**
     * Keyboard height from the previous poll; two equal nonzero readings in a row count as a
     * settled keyboard.
     */
    int m_iLastKeyPadHeight = 0;
    /**
     * Top margin of the box in pixels; 0 means not yet measured, and once set it is used by every
     * later CreateEditText.
     */
    int m_iBoxTop = 0;
    /**
     * Countdown of polls where the keyboard is closed but the box is visible; it is restored to 20
     * only when HideEditText actually hides the box, not when the keyboard reappears.
     */
    int iCount = 20;

    /**
     * Returns the box text, or an empty string before any box exists; it reads the view on the
     * caller's thread instead of posting to the UI thread.
     */
    public String GetText(){
        if(_editText2 != null)
            return  _editText2.getText().toString();

            return "";
    }



    /**
     * Takes the keyboard height as the root view's height minus the visible frame's height. For
     * example, a root of 1920 and a frame from 0 to 1200 gives 720. Each call also drives the
     * one-time placement and the auto-hide countdown.
     */
    public int KeybordHeigth()
    {
        Rect r = new Rect();
        _editText2.getWindowVisibleDisplayFrame(r);

        int keyPadHeight = _editText2.getRootView().getHeight() - (r.bottom - r.top);

        if(m_iBoxTop == 0)
        {
            // once the keyboard height is stable, recreate the edit box just above it
            if(keyPadHeight != 0 && m_iLastKeyPadHeight == keyPadHeight)
            {
                // Puts the 150-pixel box just above the keyboard, e.g. a visible height of 1200
                // gives a top margin of 1050. Once m_iBoxTop is nonzero this block is skipped on
                // later polls.
                m_iBoxTop = r.bottom - r.top -150;

                // Hide, recreate at the new m_iBoxTop, then reopen: each step posts its own
                // runnable, and they run in this order.
                HideEditText();
                CreateEditText(m_iLen, m_szHint, m_szClassName);
                OpenKeyborder();
            }

            // Tracked only while m_iBoxTop is 0, so after placement the last height is no longer
            // updated.
            m_iLastKeyPadHeight = keyPadHeight;
        }

        // Each poll with the keyboard closed and the box visible takes one from iCount. From a
        // fresh 20, the twentieth such poll hides the box, which also resets the count.
        if(keyPadHeight== 0 && _editText2.getVisibility() == View.VISIBLE)
        {
            iCount--;

            if(iCount <=0)
            {
                HideEditText();
            }
        }

        return keyPadHeight;
    }



    /**
     * Converts a pixel height to a fraction of the visible frame height, e.g. 150 over a
     * 1200-pixel frame gives 0.125. The division is done in float, so a zero-height frame gives
     * infinity or NaN instead of throwing.
     */
    public float Heigth(int _iHeigth)
    {
        Rect r = new Rect();
        _editText2.getWindowVisibleDisplayFrame(r);
        return  ((float)(_iHeigth))/(r.bottom - r.top);
    }
    /**
     * Posts to the UI thread and acts only when the box is visible, so repeated calls leave iCount
     * and visibility unchanged.
     */
    public void HideEditText()
    {
        m_UnityObj.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(_editText2.getVisibility()==View.VISIBLE)
                {
                    iCount = 20;
                    _editText2.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reached from the box's Back key and from Submit. It hides the keyboard only if mgr exists
     * and is active, always hides the box, and then tells Unity with the argument "1".
     */
    public void HideSoftKeyboard()
    {
        m_UnityObj.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if(mgr != null){
                    if(mgr.isActive())
                        mgr.hideSoftInputFromWindow(_editText2.getWindowToken(), 0); //강제로 키보드 숨기기
                }
                HideEditText();
                UnityPlayer.UnitySendMessage(m_szClassName,"HideSoftKeyboard","1");
            }
        });
    }
    /**
     * Feeds one synthetic Delete key-down straight into the box's onKeyDown, leaving the effect on
     * the text to the view's own key handling.
     */
    public void BackSpace()
    {

        m_UnityObj.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                KeyEvent keyevent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                _editText2.onKeyDown(KeyEvent.KEYCODE_DEL,keyevent);
            }
        });
    }

    /**
     * The fields are stored on the caller's thread before posting, so a later rebuild sees them.
     * The runnable detaches any earlier box, builds and styles a new one, adds it to the
     * activity's content, and leaves it hidden.
     */
    public void CreateEditText(int iLen,String szHint, String szClassName)
    {
        m_iLen = iLen;
        m_szHint = szHint;
        m_szClassName = szClassName;

        m_UnityObj.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The old box is removed from its parent only if it is attached; either way,
                // _editText2 is then replaced by the new view.
                if(_editText2 != null)
                {
                    ViewGroup parent = (ViewGroup)_editText2.getParent();
                    if(parent !=null) {
                        parent.removeView(_editText2);
                        _editText2 = null;
                    }
                }
                _editText2 = new EditTextBox(m_UnityObj);
                _editText2.setUnity(mThis);
                _editText2.setInputType(InputType.TYPE_CLASS_TEXT);

                _editText2.setImeOptions(EditorInfo.IME_ACTION_DONE
                        | EditorInfo.IME_FLAG_NO_FULLSCREEN);

                _editText2.setBackgroundColor(Color.WHITE);

                _editText2.setTextColor(Color.BLACK);

                _editText2.setCursorVisible(true);

                _editText2.setHintTextColor(Color.GREEN);

                _editText2.setHint(m_szHint);

                // Returning false from onCreateActionMode cancels the selection action mode, so no
                // cut, copy or paste bar appears for this box.
                _editText2.setCustomSelectionActionModeCallback( new ActionMode.Callback(){

                    @Override
                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        return false;
                    }

                    @Override
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {


                        return false;
                    }

                    @Override
                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

                        switch (item.getItemId()) {

                            case 1:
                                return true;

                            default:
                                break;
                        }
                        return false;

                    }

                    @Override
                    public void onDestroyActionMode(ActionMode mode) {
                    }


                });

                InputFilter[] FilterArray = new InputFilter[1];

                // Caps input at m_iLen characters; setFilters replaces the view's whole filter
                // array with this single filter.
                InputFilter.LengthFilter _LengthFilter = new InputFilter.LengthFilter(m_iLen);

                FilterArray[0] =  _LengthFilter;

                _editText2.setFilters(FilterArray);

                Rect r = new Rect();

                // If reading the frame throws, the runnable stops here: _editText2 already holds
                // the new box, but it is not added to the layout and has no listeners.
                try
                {
                    _editText2.getWindowVisibleDisplayFrame(r);
                }
                catch(Exception e)
                {
                    return;
                }

                FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                layoutparams.gravity = Gravity.TOP;

                // m_iBoxTop stays 0 until KeybordHeigth has measured the keyboard, so the first
                // box sits at the top of the screen.
                layoutparams.setMargins(0,m_iBoxTop ,0,0);

                // Width follows the visible frame; the fixed height of 150 pixels matches the 150
                // that KeybordHeigth subtracts when placing the box.
                layoutparams.width = r.width();

                layoutparams.height = 150;

                // addContentView places the box on top of the activity's existing content rather
                // than replacing it.
                m_UnityObj.addContentView(_editText2, layoutparams);


                _editText2.addTextChangedListener(new TextWatcher() {

                    public void afterTextChanged(Editable s) {}

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {}

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        // Every change sends the whole current text, not only the changed range.
                        UnityPlayer.UnitySendMessage(m_szClassName,"TextChanged", _editText2.getText().toString());
                    }

                });

                _editText2.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                    @Override

                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean handled = false;
                        // Back is not tested here because EditTextBox intercepts it first. Submit
                        // is sent before HideSoftKeyboard, so Unity receives Submit and then
                        // HideSoftKeyboard.
                        if(
                                actionId == EditorInfo.IME_ACTION_DONE ||
                                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER ||
                                        actionId == EditorInfo.IME_NULL
                                )
                        {
                            UnityPlayer.UnitySendMessage(m_szClassName,"Submit", _editText2.getText().toString());
                            HideSoftKeyboard();
                            handled = true;

                        }
                        return handled;
                    }

                });

                // A new box always starts hidden; only OpenKeyborder makes it visible.
                HideEditText();
            }
        });

    }


    /**
     * Shows, clears and focuses the box, then forces the soft keyboard up. It returns the fixed
     * value 222 whether or not the posted work has run yet.
     */
    public int OpenKeyborder()
    {
        m_UnityObj.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                _editText2.setVisibility(View.VISIBLE);
                _editText2.setText("");

                _editText2.requestFocus();
                // mgr is fetched here, so HideSoftKeyboard and EditTextEditorListener can use an
                // InputMethodManager only after the first open.
                mgr = (InputMethodManager) m_UnityObj.getSystemService(Context.INPUT_METHOD_SERVICE);

                mgr.showSoftInput(_editText2, InputMethodManager.SHOW_FORCED);
            }

        });

        return 222;
    }



}
