/*
 * Feeds synthetic touch sequences to the player view and checks their effects: seek, volume and
 * brightness drags, a double tap that toggles play, and long-press swipes whose events the Form
 * records. touch() keeps the down time of a gesture's first ACTION_DOWN, so every later event of
 * that gesture carries it. drag() first steps 30 px in the direction of travel, then jumps to the
 * end point.
 */
package com.e4a.runtime.components.impl.android.u9ea6u5b50_u5a92u4f53u64adu653eu5668u7c7bu5e93;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.List;

import launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Touch gestures on the 1000x500 player. */
@RunWith(RobolectricTestRunner.class)
public class GestureTest extends PlayerTestBase {
    long downTime;

    @Test
    public void dragsSeekAndSetVolumeAndBrightness() {
        play(URL);
        player.隐藏播放器界面();
        drag(100, 250, 300, 250); // a fifth of the width, at the default ratio 0.5: 60 of 600 s
        Launcher.运行(100);
        assertEquals(60, player.取播放进度());
        drag(100, 250, 300, 250, MotionEvent.ACTION_CANCEL); // taken over by a parent: still ends and seeks
        Launcher.运行(100);
        // The second drag adds another 60 s from where the first one left off, giving 120.
        assertEquals(120, player.取播放进度());

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        drag(800, 400, 800, 150); // right half, up half the height
        // 250 px up on the 500 px view is half its height, so the volume goes from 0 to half the
        // stream maximum, using integer division.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        WindowManager.LayoutParams window = activity.getWindow().getAttributes();
        window.screenBrightness = 0.2f;
        activity.getWindow().setAttributes(window);
        drag(200, 400, 200, 150); // left half: 51 + 255 / 2 of 255
        assertEquals(178 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001);
    }

    @Test
    public void doubleTapTogglesPlay() {
        play(URL);
        // Two down/up pairs 150 ms apart pause the playing source (state 4); the next double tap
        // resumes it (state 3).
        doubleTap();
        assertEquals(4, player.取播放器状态());
        Launcher.运行(500);
        doubleTap();
        assertEquals(3, player.取播放器状态());
    }

    @Test
    public void longPressThenSwipeReportsDirections() {
        player.置播放器长按振动反馈(2, 30);
        touch(MotionEvent.ACTION_DOWN, 500, 250, 0);
        // Holding the press for 1000 ms lets the long press fire, and with the vibration option
        // set it vibrates for the 30 ms given above.
        Launcher.运行(1000);
        touch(MotionEvent.ACTION_MOVE, 600, 250, 0); // right, more than 35dp
        touch(MotionEvent.ACTION_MOVE, 600, 350, 0); // down from there
        touch(MotionEvent.ACTION_MOVE, 610, 360, 0); // too little
        touch(MotionEvent.ACTION_UP, 610, 360, 0);
        // The move right reports 2 and the move down reports 3; the last 10 px step reports
        // nothing.
        assertEquals(List.of("播放器被长按", "播放器被长按后滑动(2)", "播放器被长按后滑动(3)", "播放器被长按后弹起"), form.事件);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(30, shadowOf(vibrator).getMilliseconds());

        form.事件.clear(); // a long press cancelled by a parent ends too
        touch(MotionEvent.ACTION_DOWN, 500, 250, 0);
        Launcher.运行(1000);
        // ACTION_CANCEL ends the long press with its release event. The next press moves after
        // only 10 ms, never becomes a long press and adds no events.
        touch(MotionEvent.ACTION_CANCEL, 500, 250, 0);
        touch(MotionEvent.ACTION_DOWN, 500, 250, 0);
        touch(MotionEvent.ACTION_MOVE, 600, 250, 10);
        assertEquals(List.of("播放器被长按", "播放器被长按后弹起"), form.事件);
    }

    void drag(int x0, int y0, int x1, int y1) {
        drag(x0, y0, x1, y1, MotionEvent.ACTION_UP);
    }

    void drag(int x0, int y0, int x1, int y1, int endAction) {
        touch(MotionEvent.ACTION_DOWN, x0, y0, 0);
        // signum gives 0 for an axis with no travel, so a horizontal drag's first step moves along
        // x only.
        touch(MotionEvent.ACTION_MOVE, x0 + Integer.signum(x1 - x0) * 30, y0 + Integer.signum(y1 - y0) * 30, 10);
        touch(MotionEvent.ACTION_MOVE, x1, y1, 20);
        touch(endAction, x1, y1, 30);
    }

    void doubleTap() {
        touch(MotionEvent.ACTION_DOWN, 500, 250, 0);
        touch(MotionEvent.ACTION_UP, 500, 250, 50);
        touch(MotionEvent.ACTION_DOWN, 500, 250, 150);
        touch(MotionEvent.ACTION_UP, 500, 250, 200);
    }

    /** A touch event on the player, offset ms after the last ACTION_DOWN started now. */
    void touch(int action, float x, float y, long offset) {
        if (action == MotionEvent.ACTION_DOWN && offset == 0) {
            downTime = SystemClock.uptimeMillis();
        }
        long time = downTime + offset;
        // For ACTION_DOWN the down time is the event's own time, so the second press of a double
        // tap, at offset 150, gets a fresh down time without resetting the field.
        view.dispatchTouchEvent(MotionEvent.obtain(action == MotionEvent.ACTION_DOWN ? time : downTime, time, action, x, y, 0));
    }
}
