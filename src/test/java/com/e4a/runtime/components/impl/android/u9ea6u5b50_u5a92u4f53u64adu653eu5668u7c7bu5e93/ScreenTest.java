/*
 * Drives the player component inherited from PlayerTestBase through its interface states as read
 * by 取界面状态: 0 with its view in the form's layout, 1 with the view inside a full-screen dialog, and
 * 2 with it inside a FloatContainer window. Each test switches states by calls, buttons and the
 * back key, then checks the state, where the view sits and the events logged in form.事件.
 * Launcher.运行 advances the test clock by the given milliseconds so that switches and slides can
 * finish.
 */
package com.e4a.runtime.components.impl.android.u9ea6u5b50_u5a92u4f53u64adu653eu5668u7c7bu5e93;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.alvotix.utils.Util;
import com.alvotix.widget.FloatContainer;
import com.elririo.zhuzige.R;

import java.util.List;

import launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** Screen modes, and events handed to the window. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest extends PlayerTestBase {

    /**
     * Entering full screen must move the view into the dialog and map 置全屏方向 onto the activity's
     * requested orientation, 1 to SENSOR_PORTRAIT and 0 to SENSOR_LANDSCAPE, even while the dialog
     * shows; the back key must undo all of it.
     */
    @Test
    public void fullScreenShowsADialogAndReturnsThePlayerToItsPlace() {
        // Appended after the player's view, so the view sits at index 0; were the view re-added at
        // the end on return, it would land at index 1 and the later check would fail.
        form.$layout().addView(new View(activity));
        // Set before entering, so finding it again after the back key shows that the switch
        // restores the status bar colour.
        activity.getWindow().setStatusBarColor(Color.WHITE); // its int is -1
        player.置全屏方向(1);
        assertEquals(1, player.取全屏方向());
        player.切换全屏界面();
        Launcher.运行(100);
        Dialog full = ShadowDialog.getLatestDialog();
        assertEquals(1, player.取界面状态());
        assertTrue(full.isShowing());
        // The view's root is the dialog's decor view, so the view itself now lives in the dialog's
        // window.
        assertSame(full.getWindow().getDecorView(), view.getRootView());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        player.置全屏方向(0);
        assertEquals(0, player.取全屏方向());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        // SHORT_EDGES lets the dialog's content draw into a display cutout on the short edges.
        player.置留海屏全屏适配(true);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                full.getWindow().getAttributes().layoutInDisplayCutoutMode);

        Launcher.按键(KeyEvent.KEYCODE_BACK);
        assertEquals(0, player.取界面状态());
        assertFalse(full.isShowing());
        assertEquals(0, form.$layout().indexOfChild(view));
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        assertEquals(List.of("切换全屏界面完毕", "切换普通界面完毕"), form.事件);
        assertNull(Util.scanForActivity(activity.getApplicationContext()));

        // Switching back before the clock runs at all must still end in state 0 with the view at
        // index 0.
        player.切换全屏界面();
        player.切换普通界面();
        assertEquals(0, player.取界面状态());
        assertEquals(0, form.$layout().indexOfChild(view));
    }

    /**
     * Without overlay permission, 切换悬浮窗 only shows an alert naming "悬浮窗权限" and the state stays 0.
     * With permission, the float window must stay inside the screen with no animation, after a
     * video size change in mid-slide, and after a cancelled drag off the screen.
     */
    @Test
    public void floatWindowAsksForTheOverlayPermission() {
        player.切换悬浮窗();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertTrue(shadowOf(ask).getMessage().toString().contains("悬浮窗权限"));
        assertEquals(0, player.取界面状态());
        assertFalse(player.取悬浮窗权限());
        ask.dismiss();

        ShadowSettings.setCanDrawOverlays(true);
        player.置悬浮窗动画时间(0);
        // The added button is the first child of controller_bottom_right_diy, and clicking it must
        // enter the float window just as 切换悬浮窗 does.
        player.添加自定义切换悬浮窗按钮(2);
        ((android.view.ViewGroup) view.findViewById(R.id.controller_bottom_right_diy)).getChildAt(0).performClick();
        assertEquals(2, player.取界面状态());
        assertTrue(view.getParent() instanceof FloatContainer);
        // with no animation the window still comes inside the screen at once
        assertFloatWindowInsideTheScreen();
        topTask(new ComponentName("other.app", "other.app.Main")); // the app went to the background
        // With another app on top, 返回播放窗口 must start this activity's own component again with
        // FLAG_ACTIVITY_CLEAR_TOP set.
        player.返回播放窗口();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getComponentName(), back.getComponent());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        player.切换普通界面();
        assertEquals(0, player.取界面状态());
        assertSame(form.$layout(), view.getParent());
        assertEquals(List.of("切换悬浮窗完毕", "切换普通界面完毕"), form.事件);

        player.置悬浮窗动画时间(300); // a new video size while the window slides in: it still ends inside
        player.切换悬浮窗();
        // The new size arrives before the 300 ms slide ends, and the 1000 ms run lets the slide
        // finish.
        view.onVideoSizeChanged(300, 400);
        Launcher.运行(1000);
        assertFloatWindowInsideTheScreen();
        long now = SystemClock.uptimeMillis(); // a drag off the screen that is cancelled snaps back too
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL}) {
            // DOWN at x 100, then MOVE and CANCEL at x 5000, far right of the DOWN point, all at y
            // 100.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, action == MotionEvent.ACTION_DOWN ? 100 : 5000, 100, 0));
        }
        Launcher.运行(1000);
        assertFloatWindowInsideTheScreen();
    }

    /**
     * Each block enables one takeover mode, enters the matching interface and clears the log. It
     * then uses the taken-over control, which must only log an event starting with "接管" and keep
     * the state, and then the other control, which must still switch back to 0.
     */
    @Test
    public void takenOverEventsReachTheWindowInsteadOfTheDefault() {
        ShadowSettings.setCanDrawOverlays(true);
        topTask(activity.getComponentName());
        // Before any takeover, the normal interface's back button only reports its click.
        click(R.id.controller_top_back);
        assertEquals(List.of("普通界面返回按钮被单击"), form.事件);

        player.启用接管事件(3); // the full-screen back button only
        player.切换全屏界面();
        Launcher.运行(100);
        // Cleared after the switch so that its "切换全屏界面完毕" stays out of the expected list.
        form.事件.clear();
        click(R.id.controller_top_back);
        assertEquals(1, player.取界面状态());
        Launcher.按键(KeyEvent.KEYCODE_BACK);
        assertEquals(0, player.取界面状态());
        assertEquals(List.of("接管全屏界面返回按钮被单击", "切换普通界面完毕"), form.事件);

        player.启用接管事件(4); // the full-screen back key only
        player.切换全屏界面();
        Launcher.运行(100);
        form.事件.clear();
        Launcher.按键(KeyEvent.KEYCODE_BACK);
        assertEquals(1, player.取界面状态());
        click(R.id.controller_top_back);
        assertEquals(0, player.取界面状态());
        // The taken-over back key logs twice, once for the down (0) and once for the up (1) that
        // 按键 sends.
        assertEquals(List.of("接管全屏界面返回键事件(0)", "接管全屏界面返回键事件(1)", "切换普通界面完毕"), form.事件);

        player.启用接管事件(1); // the float window's resume button only
        player.切换悬浮窗();
        form.事件.clear();
        click(R.id.controller_top_tiny_resume);
        assertEquals(2, player.取界面状态());
        click(R.id.controller_top_tiny_close);
        assertEquals(0, player.取界面状态());
        assertEquals(List.of("接管悬浮窗恢复按钮被单击", "切换普通界面完毕"), form.事件);

        player.启用接管事件(2); // the float window's close button only
        player.切换悬浮窗();
        form.事件.clear();
        click(R.id.controller_top_tiny_close);
        assertEquals(2, player.取界面状态());
        click(R.id.controller_top_tiny_resume);
        assertEquals(0, player.取界面状态());
        assertEquals(List.of("接管悬浮窗关闭按钮被单击", "切换普通界面完毕"), form.事件);

        player.启用接管事件(5); // all of them
        player.切换悬浮窗();
        form.事件.clear();
        click(R.id.controller_top_tiny_resume);
        click(R.id.controller_top_tiny_close);
        player.切换全屏界面();
        Launcher.运行(100);
        click(R.id.controller_top_back);
        Launcher.按键(KeyEvent.KEYCODE_BACK);
        // With mode 5 no control here changes state, so only 切换全屏界面 logs a switch event and the
        // state ends at 1.
        assertEquals(1, player.取界面状态());
        assertEquals(List.of("接管悬浮窗恢复按钮被单击", "接管悬浮窗关闭按钮被单击", "切换全屏界面完毕",
                "接管全屏界面返回按钮被单击", "接管全屏界面返回键事件(0)", "接管全屏界面返回键事件(1)"), form.事件);
    }

    /**
     * Reads the float window's rectangle from the WindowManager.LayoutParams of the view's parent
     * and requires all of it to lie within the display's pixels: on a 320-pixel-wide screen, x 10
     * with width 300 passes, while x 30 fails because 330 exceeds 320.
     */
    void assertFloatWindowInsideTheScreen() {
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) ((View) view.getParent()).getLayoutParams();
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        assertTrue(at.x >= 0 && at.y >= 0 && at.x + at.width <= screen.widthPixels && at.y + at.height <= screen.heightPixels);
    }

    /** The task the device reports on top. */
    void topTask(ComponentName top) {
        // The list is replaced, not added to, so after each call the shadow reports exactly one
        // task.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }

    void click(int id) {
        // Looks the id up inside the player's view only; an id not found there gives null and a
        // NullPointerException.
        view.findViewById(id).performClick();
    }
}
