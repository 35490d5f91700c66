/*
 * Plays sources through the player component and raises info, error and completion callbacks on
 * the Robolectric MediaPlayer shadow behind the ijk object. It then checks state codes, the
 * visible texts, the events the Form records and, through field(), the ijk object's private
 * headers and options maps. ShadowMediaPlayer.addMediaInfo changes how a source prepares, which
 * lets tests hold a source in loading.
 */
package com.e4a.runtime.components.impl.android.u9ea6u5b50_u5a92u4f53u64adu653eu5668u7c7bu5e93;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.Map;

import launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Sources, playback control, state and errors, and decoder options. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest extends PlayerTestBase {

    @Test
    public void sourcesPlayAndGiveBackAddressAndTitle() {
        player.播放asset视频("missing.mp4", "无");
        // A missing asset shows the address error text right after the call.
        assertTrue(texts().contains("视频地址出错(-12345,0)"));

        play(URL);
        assertEquals(URL, player.取播放地址());
        assertEquals("标题", player.取播放标题());
        assertTrue(texts().contains("标题"));

        // Header lines are split at the newline and at the colon; a value may keep the space after
        // the colon, which is why it is trimmed.
        player.播放含请求头视频(URL, "带头", "Referer: x\nUser-Agent: y");
        @SuppressWarnings("unchecked")
        Map<String, String> headers = (Map<String, String>) field(ijk(), "headers");
        assertEquals("x", headers.get("Referer").trim());
        assertEquals("y", headers.get("User-Agent").trim());
        assertEquals("带头", player.取播放标题());

        player.播放asset视频("logo.png", "图");
        // An asset the shadow can open plays like a URL, and the address it gives back is the
        // asset name as passed.
        assertTrue(Launcher.等到(() -> player.取播放器状态() == 3));
        assertEquals("logo.png", player.取播放地址());

        player.播放raw视频("song.mp3", "歌"); // the app has no raw resources
        // The raw name comes back without its extension.
        assertEquals("song", player.取播放地址());
        assertTrue(texts().contains("视频地址出错(-12345,0)"));
        assertEquals("歌", player.取播放标题());
    }

    @Test
    public void controlsMoveStateAndFireEvents() {
        play(URL);
        assertEquals(600, player.取视频长度());
        player.暂停播放();
        assertEquals(4, player.取播放器状态());
        player.开始播放();
        assertEquals(3, player.取播放器状态());
        assertEquals(List.of("开始加载", "播放开始", "加载完毕(true)", "播放暂停", "播放开始"), form.事件);

        player.置播放进度(120);
        Launcher.运行(2000);
        // Two seconds of play after the seek to 120 s give 122.
        assertEquals(122, player.取播放进度());
        player.置播放倍速(1.5f);
        assertEquals(1.5f, player.取播放倍速(), 0);

        player.重新加载();
        assertTrue(Launcher.等到(() -> player.取播放器状态() == 3));
        assertEquals(0, player.取播放进度());
        // Reloading restarts from 0 and resets the speed to 1.
        assertEquals(1f, player.取播放倍速(), 0);

        player.停止播放();
        assertEquals(0, player.取播放器状态());
        assertEquals(0, player.取视频长度());
        assertEquals("播放暂停", form.事件.get(form.事件.size() - 1));

        play(URL);
        player.切换全屏界面();
        player.关闭播放器(); // releases the player and leaves full screen
        assertEquals(0, player.取播放器状态());
        assertEquals(0, player.取界面状态());
        // At index 0 of the form's layout, the view is back in the window after leaving full
        // screen.
        assertEquals(0, form.$layout().indexOfChild(view));
    }

    @Test
    public void errorsBeforePrepareShowTheirTextAndFinishLoading() {
        play(URL);
        form.事件.clear();
        player.播放asset视频("missing.mp4", "无");
        assertTrue(texts().contains("视频地址出错(-12345,0)"));
        assertEquals("加载完毕(false)", form.事件.get(form.事件.size() - 1));

        String slow = "http://127.0.0.1/slow.mp4";
        // A negative preparation delay keeps the shadow from finishing prepare, so this source
        // stays loading until the error is raised.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(slow), new ShadowMediaPlayer.MediaInfo(600_000, -1));
        player.播放视频(slow, "慢");
        form.事件.clear();
        // 1 and -1004 are MediaPlayer's MEDIA_ERROR_UNKNOWN and MEDIA_ERROR_IO. During prepare the
        // error shows both codes and ends loading as failed.
        shadowOf(host()).invokeErrorListener(1, -1004);
        assertTrue(texts().contains("加载视频出错(1,-1004)"));
        assertEquals(List.of("播放暂停", "加载完毕(false)"), form.事件);
    }

    @Test
    public void errorAfterProgressReconnectsAtThatSecond() {
        play(URL);
        player.置播放进度(30);
        Launcher.运行(100);
        // An error after play has reached 30 s reconnects at that second and shows no error text.
        shadowOf(host()).invokeErrorListener(1, 0);
        assertTrue(Launcher.等到(() -> player.取播放器状态() == 3));
        assertEquals(30, player.取播放进度());
        assertFalse(texts().toString().contains("出错"));

        // a reconnect that fails as well gives up
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(600_000, -1));
        // Now that the URL never finishes preparing, this error starts a reconnect that stays
        // loading; the second error, raised during it, gives up with state -1.
        shadowOf(host()).invokeErrorListener(1, 0);
        Launcher.运行(100);
        shadowOf(host()).invokeErrorListener(1, 0);
        assertEquals(-1, player.取播放器状态());
        assertTrue(texts().contains("加载视频出错(1,0)"));
        assertEquals("加载完毕(false)", form.事件.get(form.事件.size() - 1));
    }

    @Test
    public void completionResumesAnEarlyEndAndReportsTheRealEnd() {
        play(URL);
        player.置播放进度(100);
        Launcher.运行(100);
        form.事件.clear();
        // Completion at 100 of 600 s counts as an early end, so play resumes at 100 with a 播放开始
        // event.
        shadowOf(host()).invokeCompletionListener();
        Launcher.运行(100);
        assertEquals(3, player.取播放器状态());
        assertEquals(100, player.取播放进度());

        player.置播放进度(599);
        Launcher.运行(2000);
        // From 599 s, two seconds reach the real end: state 5 and 播放完毕 with true.
        assertEquals(5, player.取播放器状态());
        assertEquals(List.of("播放开始", "播放暂停", "播放完毕(true)"), form.事件);

        // an error mid-play, with no progress to reconnect at, is no real end
        play(URL);
        form.事件.clear();
        shadowOf(host()).invokeErrorListener(1, 0);
        assertEquals(List.of("播放暂停", "播放完毕(false)"), form.事件);
    }

    @Test
    public void decoderOptionsReachThePlayerBeforePrepare() {
        player.置解码模式(1);
        player.置RTSP流使用协议(1);
        player.置快进准确度优化(true);
        player.播放视频("rtsp://127.0.0.1/live", "直播");
        assertEquals(1, player.取播放器状态());
        @SuppressWarnings("unchecked")
        Map<String, Object> options = (Map<String, Object>) field(ijk(), "options");
        // The options appear in the ijk object's map as a long or a string: mediacodec 1,
        // rtsp_transport tcp, enable-accurate-seek 1.
        assertEquals(1L, options.get("mediacodec"));
        assertEquals("tcp", options.get("rtsp_transport"));
        assertEquals(1L, options.get("enable-accurate-seek"));

        player.置解码模式(0);
        player.置RTSP流使用协议(0);
        player.置快进准确度优化(false);
        player.播放视频(URL, "点播");
        @SuppressWarnings("unchecked")
        Map<String, Object> plain = (Map<String, Object>) field(ijk(), "options");
        // Once switched off, the options are missing from the next play's map rather than set to
        // 0, so nothing carries over from the previous source.
        assertFalse(plain.containsKey("mediacodec") || plain.containsKey("rtsp_transport")
                || plain.containsKey("enable-accurate-seek"));
    }
}
