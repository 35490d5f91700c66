/*
 * Adapts the ijkplayer native player to the project's MediaPlayer interface. The constructor
 * creates one IjkMediaPlayer with fixed options, and the optional setters rtspUsingTCP,
 * usingMediaCodec and usingAccurateSeek add more. setDataSource and then prepareAsync open the
 * media. prepareAsync registers this object as the player's listener for nine event types, and
 * those events are passed on to the Callback given to setCallback; buffering info also toggles a
 * loading flag that gates loading-percent updates. Every method checks the player field, which
 * release sets to null, so calls after release do nothing and queries return 0, false or an empty
 * list.
 */
package com.alvotix.player;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Surface;

import com.alvotix.utils.MediaData;
import com.alvotix.utils.MediaMeta;
import com.alvotix.utils.MediaStream;
import com.alvotix.utils.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaMeta;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * 类名称：IJKMediaPlayer
 * 全局功能：IJK播放引擎，进行基础实现
 */
public class IJKMediaPlayer implements MediaPlayer,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnLoadingFlushListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnTimedTextListener,
        IMediaPlayer.OnSeekCompleteListener {
    /**
     * Null until setCallback is called; each forwarding method checks it, so player events that
     * arrive earlier are dropped.
     */
    private Callback callback;//回调
    /**
     * Set to null by release; this null is what makes later calls no-ops and keeps
     * native_profileEnd from running twice.
     */
    private IjkMediaPlayer player;//实现类
    private final Context context;//上下文
    /**
     * Becomes true on a buffering-start info and false on a buffering-end info; onLoadingUpdate
     * forwards percentages only while it is true.
     */
    private boolean loading;//是否为打开中状态

    /**
     * Profiling and the silent log level are set before the player is created, then its options.
     * With start-on-prepared at 0, the caller has to call start after onPrepared. The probesize of
     * 524288 bytes limits stream probing to 512 KiB of input.
     */
    public IJKMediaPlayer(Context context) {
        this.context = context;
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);
        player = new IjkMediaPlayer();
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);//0:准备完成后不自动播放
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);//0:不检测服务器是否支持range的http头
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");//fastseek快速seek
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 0);//不跳过环路滤波
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1);//实时性高
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 1);//自动重连
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "subtitle", 1);//字幕
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "render-wait-start", 1);//首屏优化
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 30);//最大帧率
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 524288);//流探测大小，提高视频打开速度
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 1);//1:缓冲
    }

    /**
     * 获取可读多媒体流信息
     * @param meta 多媒体流
     * @return 可读流信息
     */
    private String describeStream(IjkMediaMeta.IjkStreamMeta meta) {
        // Joins language and title into a label. For example, language "eng" with title "Main"
        // gives "eng-Main", a title alone gives "-Main", and neither gives "und".
        StringBuilder stringBuilder = new StringBuilder();
        String value = meta.getString("language");
        if (value != null) stringBuilder.append(value);
        value = meta.getString("title");
        if (value != null) stringBuilder.append("-").append(value);
        return stringBuilder.length() > 0 ? stringBuilder.toString() : "und";
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public List<MediaMeta> getMetaTracks() {
        // Each track id is the stream's position in the parsed stream list, and selectMetaTrack
        // passes that id to selectTrack. Streams of any other type are skipped but still use up an
        // index. For example, with streams [video, audio, audio] and selected audio 2, the second
        // audio entry gets id 2 and is marked selected, while id 1 is not.
        List<MediaMeta> trackList = new ArrayList<>();
        if (player != null) {
            Bundle bundle = player.getMediaMeta();
            if (bundle != null) {
                IjkMediaMeta meta = IjkMediaMeta.parse(bundle);
                int id;
                if (meta != null) {
                    // These selected indexes are compared with the loop index i, so both are
                    // assumed to count the same stream list.
                    int video = player.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO);
                    int audio = player.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO);
                    int text = player.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
                    ArrayList<IjkMediaMeta.IjkStreamMeta> list = meta.mStreams;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).mType.equalsIgnoreCase("video")) {
                            id = i;
                            trackList.add(new MediaMeta(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO, list.get(i).getResolutionInline(), id, video == id));
                        } else if (list.get(i).mType.equalsIgnoreCase("audio")) {
                            id = i;
                            trackList.add(new MediaMeta(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO, describeStream(list.get(i)), id, audio == id));
                        } else if (list.get(i).mType.equalsIgnoreCase("timedtext")) {
                            id = i;
                            trackList.add(new MediaMeta(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, describeStream(list.get(i)), id, text == id));
                        }
                    }
                }
            }
        }
        return trackList;
    }

    @Override
    public long getTcpSpeed() {
        return player != null ? player.getTcpSpeed() : 0;
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (callback != null) callback.onBufferingUpdate(percent);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (callback != null) callback.onCompletion();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Returns false when no callback is set. Otherwise the callback's answer is returned to
        // the player as whether the error was handled.
        return callback != null && callback.onError(what, extra);
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // With a callback set, this returns true for every info code, including ones not handled
        // below. Without a callback, the loading flag is not updated at all.
        boolean success = false;
        if (callback != null) {
            switch (what) {
                case IjkMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                    callback.onVideoRotationChanged(extra);
                    break;
                case IjkMediaPlayer.MEDIA_INFO_BUFFERING_START://开始缓冲情报
                    // The flag is set only after onLoadingStart returns, so onLoadingUpdate
                    // ignores any percentage that arrives during that callback.
                    callback.onLoadingStart();
                    loading = true;
                    break;
                case IjkMediaPlayer.MEDIA_INFO_BUFFERING_END://缓冲结束
                    loading = false;
                    callback.onLoadingEnd();
                    break;
            }
            success = true;
        }
        return success;
    }

    @Override
    public void onLoadingUpdate(IMediaPlayer mediaPlayer, int percent) {
        // Percentages above 100 and updates outside a buffering period are discarded.
        if (callback != null && loading && percent <= 100) callback.onLoadingUpdate(percent);
    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        if (callback != null) callback.onPrepared();
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        if (callback != null) callback.onSeekComplete();
    }

    @Override
    public void onTimedText(IMediaPlayer mp, IjkTimedText text) {
        // Null timed-text events are dropped; only the text string reaches the callback.
        if (callback != null && text != null)
            callback.onTimedText(text.getText());
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        if (callback != null) callback.onVideoSizeChanged(width, height, sarNum, sarDen);
    }

    @Override
    public void pause() {
        if (player != null) player.pause();
    }

    @Override
    public void prepareAsync() {
        // Listeners are attached here, not in the constructor, so no events are delivered before
        // the first prepareAsync. onPreparing fires before the asynchronous prepare begins.
        if (player != null) {
            player.setOnPreparedListener(this);
            player.setOnVideoSizeChangedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setOnInfoListener(this);
            player.setOnBufferingUpdateListener(this);
            player.setOnLoadingFlushListener(this);
            player.setOnTimedTextListener(this);
            player.setOnSeekCompleteListener(this);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if (callback != null) callback.onPreparing();
            player.prepareAsync();
        }
    }

    @Override
    public void release() {
        // After release every method becomes a no-op, so this object cannot be reused; a new
        // instance is needed to play again.
        if (player != null) {
            player.release();
            player = null;
            IjkMediaPlayer.native_profileEnd();
        }
    }

    @Override
    public void reset() {
        // Unlike release, reset keeps the same player instance, so it can be given a new data
        // source.
        if (player != null) player.reset();
    }

    @Override
    public void rtspUsingTCP() {
        if (player != null) {
            // Sends RTSP over TCP, and sets the flag to prefer TCP as well.
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp");
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_flags", "prefer_tcp");
        }
    }

    @Override
    public void seekTo(long position) {
        if (player != null) player.seekTo(position);
    }

    @Override
    public boolean selectMetaTrack(int type, int index) {
        // Returns false only after release. Otherwise it returns true even when the index is
        // already selected and nothing changes. The type is used only to read the current
        // selection, and the index is a track id from getMetaTracks.
        if (player == null) return false;
        // Skips selectTrack when the stream is already selected, which avoids a redundant switch.
        if (player.getSelectedTrack(type) != index)
            player.selectTrack(index);
        return true;
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setDataSource(MediaData mediaData) throws IOException {
        // After release this returns without error, but a null mediaData throws an IOException
        // with no message.
        if (player != null) {
            if (mediaData == null)
                throw new IOException();
            int type = mediaData.getType();
            if (type == MediaData.NORMAL) {
                // NORMAL sources pass both the path and the request headers straight to the
                // player.
                player.setDataSource(mediaData.getPath(), mediaData.getHeader());
            } else {
                // 1:assets资源，2:raw资源
                InputStream inputStream = null;
                if (MediaData.ASSET == type) {
                    // ACCESS_RANDOM opens the asset in random-access mode.
                    inputStream = context.getAssets().open(mediaData.getPath(), AssetManager.ACCESS_RANDOM);
                } else if (MediaData.RAW == type) {
                    // Util.getResourcesIndex turns the path into a raw resource id by name.
                    inputStream = context.getResources().openRawResource(Util.getResourcesIndex(context, mediaData.getPath(), "raw"));
                }
                // MediaStream wraps the opened stream so the player can read from it.
                player.setDataSource(new MediaStream(inputStream));
            }
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (player != null) player.setSpeed(speed);
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) player.setSurface(surface);
    }

    @Override
    public void start() {
        if (player != null) player.start();
    }

    @Override
    public void stop() {
        if (player != null) player.stop();
    }

    @Override
    public void usingAccurateSeek() {
        // Turns on accurate seeking, so seeks no longer rely only on the fastseek flag set in the
        // constructor.
        if (player != null) player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
    }

    @Override
    public void usingMediaCodec() {
        if (player != null) {
            // Turns on hardware decoding through MediaCodec, with automatic rotation and handling
            // of mid-stream resolution changes.
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);// 开启硬解
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);// 开启硬解自动旋转
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);//处理分辨率变化
        }
    }
}
