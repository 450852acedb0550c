/*
 * Checks that PlayerSurfaceView forwards touches, key presses and keyboard text to its handlers.
 * Touches go to the PlayerEventHandler. Each key event is first reported raw to the second
 * setCallBack argument and then as a down or up with its scan code. Text committed through the
 * view's InputConnection reaches the first setCallBack argument.
 */
package com.baidu.bcpoem.base.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerSurfaceViewTest {

    @Test
    public void touchesKeysAndKeyboardTextAreHandedToTheCloudPhone() {
        PlayerSurfaceView surface = new PlayerSurfaceView(ApplicationProvider.getApplicationContext());
        List<String> sent = new ArrayList<>();
        surface.setPlayerEventHandler(new PlayerView.PlayerEventHandler() {
            @Override
            public void setOnTouchEvent(MotionEvent event) {
                sent.add("touch " + event.getActionMasked());
            }

            @Override
            public void setOnKeyDown(int keyCode, KeyEvent event) {
                sent.add("down " + keyCode);
            }

            @Override
            public void setOnKeyUp(int keyCode, KeyEvent event) {
                sent.add("up " + keyCode);
            }
        });
        // The first lambda receives committed text and its cursor position; the second receives
        // every raw KeyEvent.
        surface.setCallBack((text, cursor) -> sent.add("text " + text), event -> sent.add("key " + event.getAction()));

        long now = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // the hardware scan code goes on, not the key code: 158 is the back key's
        surface.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0, 0, 0, 158));
        surface.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 158));
        // commitText on the connection from onCreateInputConnection is the path a soft keyboard
        // uses to deliver text.
        surface.onCreateInputConnection(new EditorInfo()).commitText("你好", 1);

        // Each "key" entry precedes its "down" or "up", so the raw callback fires first; 0 and 1
        // are the ACTION_DOWN and ACTION_UP values.
        assertEquals(List.of("touch 0", "key 0", "down 158", "key 1", "up 158", "text 你好"), sent);
    }
}
