/*
 * Opens the play window for one video as a list click would, with 详情页 pointed at the local site,
 * and waits for player state 3, which the tests treat as playing. The tests then check the detail
 * labels, episode list and cover, the sniffed stream in full screen, episode switching, BACK
 * handling, the full-screen and aspect buttons, and pausing and seeking with OK, LEFT and RIGHT.
 */
package com.elririo.zhuzige;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.components.u7a97u53e3;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

import com.alvotix.videoview.EasyVideoView;
import com.alvotix.widget.TextureRenderView;

import java.text.SimpleDateFormat;
import java.util.Date;

import launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayWindowTest extends AppTestBase {
    static final String TITLE = "黄梅戏《天仙配》【高清】严凤英 王少舫 1955版";
    mainActivity activity;
    PlayWindow play;

    /** The list window's click, with 详情页 pointed at the stand-in: the play window opens and plays in full screen. */
    void open() {
        activity = Launcher.启动();
        Launcher.运行(1000);
        u516cu7528u6a21u5757.详情页 = site.base() + "/video/BV1rH45UA7pD";
        // Saved under "播放窗口" before switching, so later lookups of that name get this instance.
        u5e94u7528u64cdu4f5c.保存窗口("播放窗口", new PlayWindow());
        u5e94u7528u64cdu4f5c.切换窗口((u7a97u53e3) u5e94u7528u64cdu4f5c.读取窗口("播放窗口"));
        play = (PlayWindow) activity.取当前窗口();
        assertTrue(Launcher.等到(() -> play.麦子_媒体播放器1.取播放器状态() == 3));
    }

    static View view(Object component) {
        return ((ViewComponent) component).getView();
    }

    @Test
    public void detailsShowTitleCountAuthorDateCoverAndEpisodes() {
        open();
        assertEquals(TITLE, play.标签1.标题());
        assertEquals("专辑数量：3", play.标签2.标题());
        assertEquals("作者：戏曲百花园", play.标签3.标题());
        // The site's timestamp in milliseconds, formatted in the JVM's default time zone just as
        // the label must show it.
        assertEquals("更新时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1420090172000L)), play.标签5.标题());
        assertEquals(3, count(play.oktv选集列表框1));
        // Row 1 holds the episode title in column 0 and its page number "2" in column 1.
        assertEquals("天仙配（中）", play.oktv选集列表框1.取项目内容(1, 0));
        assertEquals("2", play.oktv选集列表框1.取项目内容(1, 1));
        assertTrue(Launcher.等到(() -> ((android.widget.ImageView) view(play.图片框1)).getDrawable() != null));
    }

    @Test
    public void theSniffedStreamPlaysInFullScreen() {
        open();
        assertTrue(ShadowToast.showedToast("正在嗅探播放"));
        assertTrue(ShadowToast.showedToast("嗅探成功！开始播放"));
        assertEquals(TITLE, play.麦子_媒体播放器1.取播放标题());
        assertEquals(1, play.麦子_媒体播放器1.取界面状态());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the page names a backup stream too, but sniffing stopped at the first
        Launcher.运行(1000);
        assertEquals(site.base() + "/media/BV1rH45UA7pD-1.mp4", play.麦子_媒体播放器1.取播放地址());
    }

    @Test
    public void anEpisodeClickStopsAndLoadsThatPage() {
        open();
        // Clicking row 1 stops playback at once (state 0) and sets 项目 to 2, the row's page number;
        // its -2.mp4 stream then plays.
        grid(play.oktv选集列表框1).performItemClick(null, 1, 1);
        assertEquals(0, play.麦子_媒体播放器1.取播放器状态());
        assertEquals(2, play.项目);
        assertTrue(Launcher.等到(() -> play.麦子_媒体播放器1.取播放地址().endsWith("/media/BV1rH45UA7pD-2.mp4")));
        assertTrue(Launcher.等到(() -> play.麦子_媒体播放器1.取播放器状态() == 3));
    }

    @Test
    public void backLeavesFullScreenThenReturnsToTheList() {
        open();
        // The first BACK only leaves full screen; the second returns to 列表窗口 and stops playback.
        Launcher.按键(KeyEvent.KEYCODE_BACK);
        assertEquals(0, play.麦子_媒体播放器1.取界面状态());
        assertSame(play, activity.取当前窗口());
        // blocked, so the system does not also act on it
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertSame(u5e94u7528u64cdu4f5c.读取窗口("列表窗口"), activity.取当前窗口());
        assertEquals(0, play.麦子_媒体播放器1.取播放器状态());
    }

    @Test
    public void fullScreenAndAspectButtons() {
        open();
        // The full screen entered by open() is left first, so 按钮1 can be seen entering it.
        Launcher.按键(KeyEvent.KEYCODE_BACK);
        view(play.按钮1).performClick();
        assertEquals(1, play.麦子_媒体播放器1.取界面状态());
        TextureRenderView render = ((EasyVideoView) view(play.麦子_媒体播放器1)).renderView;
        // A 500 by 1000 video in a render view measured at exactly 1000 by 1000: 拉伸 fills it, 全屏
        // covers it at 1000 by 2000, 宽屏 gives 1000 by 563 (1000 × 9 / 16 = 562.5, rounded), and 默认
        // fits it at 500 by 1000.
        render.setVideoSize(500, 1000);
        String[] captions = {"比例：拉伸", "比例：全屏", "比例：宽屏", "比例：默认"};
        int[] widths = {1000, 1000, 1000, 500};
        int[] heights = {1000, 2000, 563, 1000};
        for (int i = 0; i < 4; i++) {
            view(play.按钮2).performClick();
            assertEquals(captions[i], ((android.widget.Button) view(play.按钮2)).getText().toString());
            int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
            render.measure(exactly, exactly);
            assertEquals(widths[i], render.getMeasuredWidth());
            assertEquals(heights[i], render.getMeasuredHeight());
        }
    }

    @Test
    public void okPausesAndResumesInFullScreen() {
        open();
        Launcher.按键(KeyEvent.KEYCODE_DPAD_CENTER);
        // State 4 with "播放暂停中" in the dialog is the paused state; ENTER resumes just as
        // DPAD_CENTER pauses.
        assertEquals(4, play.麦子_媒体播放器1.取播放器状态());
        assertTrue(Launcher.文本(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("播放暂停中"));
        Launcher.按键(KeyEvent.KEYCODE_ENTER);
        assertEquals(3, play.麦子_媒体播放器1.取播放器状态());
    }

    @Test
    public void shortLeftAndRightSeekThirtySeconds() {
        open();
        // Paused first, so progress moves only by the seeks: +30 for each short RIGHT and −30 for
        // each LEFT.
        Launcher.按键(KeyEvent.KEYCODE_DPAD_CENTER);
        long start = play.麦子_媒体播放器1.取播放进度();
        Launcher.按键(KeyEvent.KEYCODE_DPAD_RIGHT);
        Launcher.按键(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(Launcher.等到(() -> play.麦子_媒体播放器1.取播放进度() == start + 60));
        Launcher.按键(KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(Launcher.等到(() -> play.麦子_媒体播放器1.取播放进度() == start + 30));
    }

    /** Holds the key for the time given and gives the preview hint shown just before its release. */
    String hold(int code, long ms) {
        // Uses 发送 rather than 按键, so down and up are sent apart with the run between them.
        Launcher.发送(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        Launcher.运行(ms);
        String hint = Launcher.文本(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream()
                .filter(text -> text.startsWith("快")).findFirst().orElse("");
        Launcher.发送(new KeyEvent(KeyEvent.ACTION_UP, code));
        return hint;
    }

    @Test
    public void longPressPreviewsInTenSecondStepsAndSeeksOnRelease() {
        open();
        play.麦子_媒体播放器1.置播放进度(100);
        // the long press starts after 400 ms, then each 50 ms tick adds 10 s
        assertEquals("快进>>0:02:40/0:10:00", hold(KeyEvent.KEYCODE_DPAD_RIGHT, 700));
        assertEquals(160, play.麦子_媒体播放器1.取播放进度());
        assertEquals(3, play.麦子_媒体播放器1.取播放器状态());
        // 1500 ms gives 22 ticks back, and 160 − 220 = −60 is held at 0:00:00.
        assertEquals("快退<<0:00:00/0:10:00", hold(KeyEvent.KEYCODE_DPAD_LEFT, 1500));
        assertEquals(0, play.麦子_媒体播放器1.取播放进度());
        play.麦子_媒体播放器1.置播放进度(590);
        // From 590, the preview stops at the 0:10:00 length instead of passing it.
        assertEquals("快进>>0:10:00/0:10:00", hold(KeyEvent.KEYCODE_DPAD_RIGHT, 700));
        // 3725 s is 1 h, 2 min and 5 s.
        assertEquals("1:02:05", play.时间转换(3725));
    }
}
