/*
 * Drives the player component in PlayerTestBase's 1000x500 window through its control methods,
 * then checks the controller by view ids, layout widths and visible texts, and it also sizes
 * MeasureHelper directly. The helpers at the end work the option panels: a click on a bottom-bar
 * button shows a dialog, panel() takes the latest one from ShadowDialog, and pick() clicks the
 * item that find() locates by its text.
 */
package com.e4a.runtime.components.impl.android.u9ea6u5b50_u5a92u4f53u64adu653eu5668u7c7bu5e93;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alvotix.utils.MeasureHelper;
import com.alvotix.widget.BanSeekBar;
import com.e4a.runtime.components.impl.android.n3.u6807u7b7e;
import com.e4a.runtime.components.impl.android.n3.u6807u7b7eImpl;
import com.elririo.zhuzige.R;

import launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The controller, and the option panels and custom controls. */
@RunWith(RobolectricTestRunner.class)
public class ControllerTest extends PlayerTestBase {

    @Test
    public void controllerShowsHintsLoadingTextsAndProgress() {
        View controller = view.findViewById(R.id.controller);
        player.显示播放器界面(0);
        assertTrue(controller.isShown());
        player.隐藏播放器界面();
        assertFalse(controller.isShown());
        player.置顶部提示文字("播放暂停中");
        assertTrue(texts().contains("播放暂停中"));
        player.置顶部提示文字("");
        assertFalse(texts().contains("播放暂停中"));

        player.置加载提示("加载中");
        player.置缓冲提示("缓冲中");
        // With autoplay off the source only prepares (state 2), and 开始播放 then moves it to 3.
        player.置自动播放(false);
        player.播放视频(URL, "标题");
        assertTrue(texts().contains("加载中"));
        Launcher.运行(100);
        assertEquals(2, player.取播放器状态());
        // 701 and 702 are MediaPlayer's MEDIA_INFO_BUFFERING_START and MEDIA_INFO_BUFFERING_END.
        // Between them the buffering text shows with a percent appended, 0% because no buffering
        // update has arrived.
        shadowOf(host()).invokeInfoListener(701, 0);
        Launcher.运行(100);
        assertTrue(texts().toString().contains("缓冲中0%"));
        shadowOf(host()).invokeInfoListener(702, 0);
        assertFalse(texts().toString().contains("缓冲中"));

        player.开始播放();
        assertEquals(3, player.取播放器状态());
        Launcher.运行(1500);
        // Against the 600 s length of the shadow source, 1.5 s of play shows as 00:01/10:00.
        assertTrue(texts().contains("00:01/10:00"));
        player.置播放模式(2); // live
        Launcher.运行(600);
        assertTrue(texts().contains("直播中"));
    }

    @Test
    public void controlsCollapseAndResponseModesLimitTheUser() {
        View full = view.findViewById(R.id.controller_bottom_goto_full);
        BanSeekBar seek = view.findViewById(R.id.controller_bottom_seekbar);
        // inflated with the platform seek bar style: its thumb at 0 is drawn whole
        assertTrue(seek.getPaddingLeft() >= seek.getThumb().getIntrinsicWidth() / 2);
        int width = full.getLayoutParams().width;
        int seekWidth = seek.getLayoutParams().width;
        // Hiding control 3 collapses the full-screen button to width 0 rather than changing its
        // visibility, and showing it again restores the width it had.
        player.置控件可视(3, false);
        assertEquals(0, full.getLayoutParams().width);
        player.置控件可视(3, true);
        assertEquals(width, full.getLayoutParams().width);
        // The speed button from position 2 goes into the bottom-right custom row, and control 8
        // hides it with GONE.
        player.添加自定义倍速按钮(2, null);
        View speed = ((ViewGroup) view.findViewById(R.id.controller_bottom_right_diy)).getChildAt(0);
        player.置控件可视(8, false);
        assertEquals(View.GONE, speed.getVisibility());

        // Response mode 1 blocks touch on the seek bar, 2 collapses it to width 0, and 0 restores
        // both touch and the original width.
        player.置播放器响应模式(1);
        assertFalse(seek.canTouch());
        player.置播放器响应模式(2);
        assertEquals(0, seek.getLayoutParams().width);
        player.置播放器响应模式(0);
        assertTrue(seek.canTouch());
        assertEquals(seekWidth, seek.getLayoutParams().width);
        // Mode 3 locks the orientation and also refuses full screen: the interface state stays 0
        // and the top bar stays hidden.
        player.置播放器响应模式(3);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.getRequestedOrientation());
        player.切换全屏界面();
        assertEquals(0, player.取界面状态());
        assertFalse(view.findViewById(R.id.controller_top).isShown());
    }

    @Test
    public void customViewsAreShownHiddenAndRemoved() {
        player.添加自定义封面控件(label("封面"));
        u6807u7b7e hint = label("顶部提示");
        player.添加自定义顶部提示控件(hint);
        assertTrue(texts().contains("封面"));
        assertTrue(texts().contains("顶部提示"));
        player.隐藏指定控件(hint);
        assertFalse(texts().contains("顶部提示"));
        player.显示指定控件(hint);
        assertTrue(texts().contains("顶部提示"));
        player.删除指定控件(hint);
        assertNull(((u6807u7b7eImpl) hint).getView().getParent());
    }

    @Test
    public void speedAndAspectPanelsApplyThePick() {
        play(URL);
        player.添加自定义倍速按钮(2, null);
        player.添加自定义画面比例按钮(2, null);
        ViewGroup right = view.findViewById(R.id.controller_bottom_right_diy);
        assertEquals("[倍速, 画面]", Launcher.文本(right).toString());
        pick(right.getChildAt(0), "1.50");
        assertEquals(1.5f, player.取播放倍速(), 0);
        pick(right.getChildAt(1), "16:9");
        Launcher.运行(100);
        // This follows MeasureHelper's fit rule. The 1000x500 box (aspect 2) is wider than 16:9
        // (about 1.78), so the height stays 500 and the width is 500 * 16 / 9 ≈ 888.9, rounded to
        // 889.
        assertEquals(889, view.renderView.getWidth()); // 16:9 inside the 1000x500 player
        assertEquals(500, view.renderView.getHeight());
    }

    @Test
    public void measureHelperSizesEachRatio() {
        // The video is 500x1000 (aspect 0.5) in a 1000x1000 box. Fit keeps the height, 1000 * 0.5
        // = 500 wide; stretch takes the whole box; fill keeps the width, 1000 / 0.5 = 2000 high.
        // 16:9 and 4:3 are wider than the box, so both are 1000 wide: 1000 / (16/9) ≈ 562.5, which
        // rounds to 563, and 750.
        String[] expected = {"500x1000", "1000x1000", "1000x2000", "1000x563", "1000x750"};
        MeasureHelper m = new MeasureHelper();
        m.setVideoSize(500, 1000);
        for (int ratio = 0; ratio < 5; ratio++) {
            m.setAspectRatio(ratio);
            assertEquals(expected[ratio], measure(m, 1000, 1000));
        }
        m.setAspectRatio(0);
        assertEquals("300x600", measure(m, 1000, 600));
        m.setVideoRotation(90); // the view is turned: the box is measured the other way round
        // With the specs swapped the box is 600x1000, aspect 0.6, still wider than the video's
        // 0.5, so the height is 1000 and the width 500.
        assertEquals("500x1000", measure(m, 1000, 600));
    }

    @Test
    public void trackPanelsSayWhenThereAreNoTracks() {
        // Both are added before any tracks are known. Child 0 comes from 添加自定义声道切换按钮 and child 1
        // from 添加自定义字幕切换按钮, in the order they were added.
        player.添加自定义声道切换按钮(2, null);
        player.添加自定义字幕切换按钮(2, null);
        play(URL);
        assertEquals(0, player.取声道数量());
        assertEquals(0, player.取字幕数量());
        ViewGroup right = view.findViewById(R.id.controller_bottom_right_diy);
        right.getChildAt(0).performClick();
        assertTrue(Launcher.文本(panel()).contains("无声道"));
        right.getChildAt(1).performClick();
        assertTrue(Launcher.文本(panel()).contains("无字幕"));
    }

    @Test
    public void customControlsSitWhereAndHowFarTheyAreTold() {
        player.置自定义控件间距(0, 7);
        u6807u7b7e top = label("顶");
        player.添加自定义控件(0, top, null);
        View topView = ((u6807u7b7eImpl) top).getView();
        assertSame(view.findViewById(R.id.controller_top_right_diy), topView.getParent());
        assertEquals(7, ((LinearLayout.LayoutParams) topView.getLayoutParams()).leftMargin);

        u6807u7b7e button = label("选项");
        // Position 1 puts the control in the bottom-left row with the default 12 px margin, which
        // is 6 dp at the xhdpi density PlayerTestBase configures. The third argument is the view
        // that a click on the control opens in a panel.
        player.添加自定义控件(1, button, label("面板"));
        View buttonView = ((u6807u7b7eImpl) button).getView();
        assertSame(view.findViewById(R.id.controller_bottom_left_diy), buttonView.getParent());
        assertEquals(12, ((LinearLayout.LayoutParams) buttonView.getLayoutParams()).leftMargin); // 6dp
        buttonView.performClick();
        assertTrue(Launcher.文本(panel()).contains("面板"));
    }

    u6807u7b7e label(String text) {
        u6807u7b7e label = new u6807u7b7eImpl(form);
        label.标题(text);
        return label;
    }

    /**
     * Passes both sides as EXACTLY specs and decodes the results into one "WxH" string, so a whole
     * size compares in one assert.
     */
    static String measure(MeasureHelper m, int width, int height) {
        m.doMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        return View.MeasureSpec.getSize(m.getMeasuredWidth()) + "x" + View.MeasureSpec.getSize(m.getMeasuredHeight());
    }

    /** The option panel on top. */
    static View panel() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Opens an option's panel and clicks the item with that text. */
    static void pick(View option, String item) {
        option.performClick();
        find(panel(), item).performClick();
    }

    /**
     * Searches depth-first in child order for a TextView whose whole text equals the given one,
     * and returns null when none matches.
     */
    static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
