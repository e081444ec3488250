/*
 * Drives MainActivity through its public methods. MainActivity adds an EditTextBox to the Unity
 * activity's content view, and the tests check the box's state, the soft keyboard and the messages
 * sent back to Unity. Work posted to the main looper runs only when idle() is called. Messages are
 * read and cleared through sent(), so each check sees only what the latest steps produced.
 */
package com.example.jaeho.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.prilevik.baseballslugger.XigncodeSupportOverride;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.ActiveWhileShown.class)
public class MainActivityTest {
    /** Robolectric's input method manager is never active; a device's is while its keyboard is up. */
    @Implements(InputMethodManager.class)
    public static class ActiveWhileShown extends ShadowInputMethodManager {
        @Implementation
        @Override
        protected boolean isActive() {
            // Ties isActive to the shadow's keyboard-visible state, so showing and hiding the
            // keyboard turn it on and off together.
            return isSoftInputVisible();
        }
    }

    private Activity unity;
    private MainActivity input;

    @Before
    public void setUp() {
        // The recorded messages list is static, so it is cleared before each test to drop anything
        // earlier tests left.
        UnityPlayer.messages.clear();
        unity = Robolectric.buildActivity(XigncodeSupportOverride.class).setup().get();
        input = new MainActivity();
        // create() looks for the box in unity's content view, so the tests rely on currentActivity
        // being that activity.
        input.SetUnityActivity(UnityPlayer.currentActivity);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Messages sent to the Unity object "InputField", as "method=text", cleared once read. */
    private String sent() {
        // Runs the posted work first, so messages sent from main-thread tasks are included.
        idle();
        List<String> out = new ArrayList<String>();
        for (UnityPlayer.Message m : UnityPlayer.messages) {
            assertEquals("InputField", m.gameObject);
            out.add(m.method + "=" + m.message);
        }
        UnityPlayer.messages.clear();
        return out.toString();
    }

    private EditTextBox create() {
        // Limit 5, hint "name", target object "InputField". The box is taken to be the content
        // view's last child, the one just added.
        input.CreateEditText(5, "name", "InputField");
        idle();
        ViewGroup content = unity.findViewById(android.R.id.content);
        return (EditTextBox) content.getChildAt(content.getChildCount() - 1);
    }

    private InputMethodManager keyboard() {
        return (InputMethodManager) unity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private int frameHeight(View view) {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        // The height of the visible window frame. The keyboard's height is expected to be the root
        // view's height minus this.
        return r.height();
    }

    @Test
    public void toastShowsTheText() {
        input.Toast("saved");
        idle();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createEditTextAddsAHiddenLimitedBoxThatReportsChangesAndSubmits() {
        EditTextBox box = create();
        assertEquals(View.GONE, box.getVisibility());
        assertEquals("name", box.getHint().toString());
        assertEquals(5, ((InputFilter.LengthFilter) box.getFilters()[0]).getMax());

        box.setText("abcdefg");
        // Seven letters are cut to five by the length filter, and one TextChanged message reports
        // the kept text.
        assertEquals("[TextChanged=abcde]", sent());

        input.OpenKeyborder();
        box.append("xy");
        // Drops the TextChanged messages from typing, so the next check sees only what Done sends.
        sent();
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Done submits the typed text and then reports the keyboard hidden with "1".
        assertEquals("[Submit=xy, HideSoftKeyboard=1]", sent());
        assertEquals(View.GONE, box.getVisibility());
        assertFalse(shadowOf(keyboard()).isSoftInputVisible());

        input.OpenKeyborder();
        box.append("q");
        sent();
        // Enter is expected to act like Done.
        box.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("[Submit=q, HideSoftKeyboard=1]", sent());
    }

    @Test
    public void openKeyborderShowsAnEmptyFocusedBoxAndTheKeyboard() {
        EditTextBox box = create();
        box.setText("old");
        // OpenKeyborder's return value is expected to be 222, and the earlier text is expected to
        // be cleared.
        assertEquals(222, input.OpenKeyborder());
        idle();
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals("", box.getText().toString());
        assertTrue(box.hasFocus());
        assertTrue(shadowOf(keyboard()).isSoftInputVisible());
    }

    @Test
    public void getTextAndBackSpaceWorkOnTheTypedText() {
        // Before any box exists, GetText gives an empty string.
        assertEquals("", input.GetText());
        EditTextBox box = create();
        input.OpenKeyborder();
        box.append("abc");
        assertEquals("abc", input.GetText());
        input.BackSpace();
        // BackSpace acts through the main looper, so the text changes only after idle.
        idle();
        assertEquals("ab", input.GetText());
    }

    @Test
    public void hideSoftKeyboardAndTheBackKeyCloseKeyboardAndBox() {
        EditTextBox box = create();
        input.OpenKeyborder();
        sent();
        input.HideSoftKeyboard();
        assertEquals("[HideSoftKeyboard=1]", sent());
        assertEquals(View.GONE, box.getVisibility());
        assertFalse(shadowOf(keyboard()).isSoftInputVisible());

        input.OpenKeyborder();
        sent();
        // true means the box handled Back before the input method did.
        assertTrue(box.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("[HideSoftKeyboard=1]", sent());
        assertEquals(View.GONE, box.getVisibility());
    }

    @Test
    public void hideEditTextHidesTheBox() {
        EditTextBox box = create();
        input.OpenKeyborder();
        input.HideEditText();
        idle();
        assertEquals(View.GONE, box.getVisibility());
    }

    @Test
    public void keybordHeigthRebuildsTheBoxAboveASteadyKeyboardAndHidesItWithout() {
        EditTextBox box = create();
        input.OpenKeyborder();
        idle();
        View root = box.getRootView();
        int frame = frameHeight(box);
        // Makes the root 800 pixels taller than the visible frame, so the difference reads as a
        // keyboard 800 pixels high.
        root.layout(0, 0, root.getWidth(), frame + 800); // the keyboard takes 800 pixels

        // The height is read twice in a row. The box is then expected to be rebuilt 150 pixels
        // above the frame's bottom.
        assertEquals(800, input.KeybordHeigth());
        assertEquals(800, input.KeybordHeigth());
        idle();
        // Read directly, because the rebuilt box replaces the one create() returned.
        EditTextBox rebuilt = (EditTextBox) input._editText2;
        assertTrue(rebuilt != box);
        assertEquals(View.VISIBLE, rebuilt.getVisibility());
        assertEquals(frame - 150, ((ViewGroup.MarginLayoutParams) rebuilt.getLayoutParams()).topMargin);

        idle();
        root.layout(0, 0, root.getWidth(), frame); // the keyboard is gone
        // Nineteen zero readings leave the box shown, and the twentieth, made after the loop,
        // hides it.
        for (int i = 0; i < 19; i++) {
            assertEquals(0, input.KeybordHeigth());
        }
        idle();
        assertEquals(View.VISIBLE, rebuilt.getVisibility());
        input.KeybordHeigth();
        idle();
        assertEquals(View.GONE, rebuilt.getVisibility());
    }

    @Test
    public void heigthIsAFractionOfTheVisibleFrame() {
        EditTextBox box = create();
        int frame = frameHeight(box);
        // Heigth(h) is expected to give h as a fraction of the visible frame's height, so half the
        // frame gives about 0.5.
        assertEquals(0.5f, input.Heigth(frame / 2), 0.01f);
    }
}
