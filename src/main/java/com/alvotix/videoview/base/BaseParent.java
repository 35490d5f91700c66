/*
 * Wraps one MediaPlayer in an abstract FrameLayout and turns its events into a small state
 * machine. open() builds the player from the stored MediaData and option flags, adds a
 * TextureRenderView beneath the other children and prepares asynchronously. The inner
 * MediaPlayerCallBack then moves playerState and forwards events to the abstract on* hooks that a
 * subclass implements. The public controls and the callback share playerState and lastPlayerState,
 * and each transition first copies the old state into lastPlayerState. Calls must go setMediaData
 * (or openVideo), then open, then wait for onPrepared, then start. After an early completion or an
 * error, the callback resumes from the last known position.
 */
package com.alvotix.videoview.base;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.widget.FrameLayout;

import com.alvotix.player.MediaPlayer;
import com.alvotix.utils.MediaData;
import com.alvotix.utils.MediaMeta;
import com.alvotix.widget.TextureRenderView;

import java.io.IOException;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Subclasses supply createPlayer and every on* hook. The constructors call init, so a subclass
 * override of init runs before that subclass's own field initializers.
 */
public abstract class BaseParent extends FrameLayout {
    /**
     * 空闲状态
     */
    public static final int STATE_IDLE = 0;
    /**
     * 加载状态
     */
    public static final int STATE_PREPARING = 1;
    /**
     * 已准备
     */
    public static final int STATE_PREPARED = 2;
    /**
     * 播放状态
     */
    public static final int STATE_PLAYING = 3;
    /**
     * 暂停状态
     */
    public static final int STATE_PAUSED = 4;
    /**
     * 播放完成
     */
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    /**
     * 错误状态
     */
    public static final int STATE_ERROR = -1;
    /**
     * 最后播放状态
     */
    private int lastPlayerState = STATE_IDLE;
    /**
     * 当前播放状态
     */
    private int playerState = STATE_IDLE;
    /**
     * 硬解码
     */
    private boolean usingMediaCodec;
    /**
     * rtsp 使用TCP
     */
    private boolean rtspUsingTCP;
    /**
     * 精准播放
     */
    private boolean usingAccurateSeek;

    /**
     * 当前视频数据
     */
    private MediaData mediaData;
    /**
     * 播放器
     */
    private MediaPlayer mediaPlayer;
    /**
     * 当前视频缓冲进度
     */
    private int loadingPercent;
    /**
     * 当前播放速度
     */
    private float speed = 1f;
    /**
     * 音频管理器
     */
    public final AudioManager audioManager;
    /**
     * 上下文
     */
    public final Context context = getContext();
    /**
     * 视频显示
     */
    public TextureRenderView renderView;
    /**
     * 播放器事件
     */
    private MediaPlayerCallBack playerCallback;

    public BaseParent(Context context) {
        this(context, null);
    }

    public BaseParent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor delegates here, so the final audioManager is assigned before init runs
        // and overridden init code can already use it.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        init(context);
    }

    public boolean selectTrack(int mediaType, int stream) {
        // Returns false while no player exists; otherwise it returns the player's answer for
        // switching to that track.
        return mediaPlayer != null && mediaPlayer.selectMetaTrack(mediaType, stream);
    }

    /**
     * 销毁播放器
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            // The field is cleared first, so every later call sees no player and returns its idle
            // default. Reset and release then run on a separate thread instead of the caller's.
            final MediaPlayer mp = mediaPlayer;
            mediaPlayer = null;
            (new Thread() {
                public void run() {
                    super.run();
                    mp.reset();
                    mp.release();
                }
            }).start();

            if (renderView != null) {
                // Removing the render view lets the next open add a fresh one at index 0.
                removeView(renderView);
            }
        }
        // Audio focus and state are reset even when no player existed. The callback's lastPosition
        // is deliberately left alone here, which is what lets the error path reconnect and resume.
        audioManager.abandonAudioFocus(null);
        playerState = STATE_IDLE;
        loadingPercent = 0;
    }

    /* 初始化实例 */
    public void init(Context context) {
        // The native player libraries must be loaded before createPlayer builds a player.
        IjkMediaPlayer.loadLibrariesOnce(null);
        setKeepScreenOn(true);
        // One callback object serves every player this view creates, so its lastPosition outlives
        // releasePlayer and is cleared only through its reset().
        playerCallback = new MediaPlayerCallBack();
    }

    /**
     * 判断播放器状态，进行暂停/播放
     */
    public void togglePlayPause() {
        if (isPlaying()) pause();
        else start();
    }

    /**
     * 系统进入暂停状态
     */
    public abstract void onPaused();

    /**
     * 系统进入播放状态
     */
    public abstract void onStarted();

    /**
     * 返回当前播放的位置，以秒为单位
     */
    public long getCurrentPosition() {
        long position = 0;
        if (mediaPlayer != null) {
            float pos = mediaPlayer.getCurrentPosition() / 1000f;
            // Rounds to the nearest second, but near the end it truncates so the result never
            // passes getDuration(). With a duration of 90 s, 45.6 s becomes 46 and 90.6 s becomes
            // 90.
            position = pos < getDuration() ? Math.round(pos) : (long) pos;
        }
        return position;
    }

    /**
     * 返回当前视频长度，以秒为单位
     */
    public long getDuration() {
        // Integer division truncates, so a length of 90,700 ms reports 90.
        return mediaPlayer != null ? mediaPlayer.getDuration() / 1000 : 0;
    }

    /**
     * 返回最后播放状态
     */
    public int getLastPlayerState() {
        return lastPlayerState;
    }


    /**
     * 返回当前视频的缓冲进度
     *
     * @return 返回 0-100
     */
    public int getLoadingPercent() {
        return loadingPercent;
    }

    /**
     * 当前正在打开的视频数据
     */
    public MediaData getMediaData() {
        return mediaData;
    }

    /**
     * 返回视频元数据(字幕，音轨)
     */
    public List<MediaMeta> getMetaTracks() {
        return mediaPlayer != null ? mediaPlayer.getMetaTracks() : null;
    }

    /**
     * 返回播放状态
     */
    public int getPlayerState() {
        return playerState;
    }

    /**
     * 返回播放速度
     */
    public float getSpeed() {
        return speed;
    }

    /**
     * 返回当前加载速度
     *
     * @return byte/second
     */
    public long getTcpSpeed() {
        // Reports 0 until the player has finished preparing.
        return isReady() ? mediaPlayer.getTcpSpeed() : 0;
    }

    /**
     * 当前播放器是否初始化完成
     */
    private boolean isReady() {
        // Only the PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED states count as ready.
        return mediaPlayer != null
                && playerState != STATE_ERROR
                && playerState != STATE_IDLE
                && playerState != STATE_PREPARING;
    }

    /**
     * 当前是否正在播放
     */
    public boolean isPlaying() {
        return isReady() && mediaPlayer.isPlaying();
    }

    /**
     * 视频缓冲进度
     *
     * @param progress 缓冲百分比 0 - 100
     */
    public abstract void onBufferingUpdate(int progress);

    /**
     * 视频播放完成
     */
    public abstract void onCompletion();

    /**
     * 视频播放出错
     *
     * @param what  错误类型
     * @param extra 错误码
     */
    public abstract void onError(int what, int extra);

    /**
     * 视频加载结束
     */
    public abstract void onLoadingEnd();

    /**
     * 视频加载开始
     */
    public abstract void onLoadingStart();

    /**
     * 视频准备完毕
     */
    public abstract void onPrepared();

    /**
     * 视频准备中
     */
    public abstract void onPreparing();

    /**
     * 跳转完成
     */
    public abstract void onSeekComplete();

    /**
     * 视频字幕
     *
     * @param text 字幕文本
     */
    public abstract void onTimedText(String text);

    /**
     * 视频尺寸更改
     *
     * @param videoWidth  视频宽度
     * @param videoHeight 视频高度
     */
    public abstract void onVideoSizeChanged(int videoWidth, int videoHeight);

    /**
     * 打开当前数据源指定的对象
     */
    public void open() {
        try {
            // Focus is requested with no listener, so focus changes are not handled.
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

            mediaPlayer = this.createPlayer();
            // The option flags are read only here. Changing a setter afterwards takes effect only
            // on the next open or reload.
            if (usingMediaCodec) mediaPlayer.usingMediaCodec();
            if (rtspUsingTCP) mediaPlayer.rtspUsingTCP();
            if (usingAccurateSeek) mediaPlayer.usingAccurateSeek();

            // The callback and data source are set before prepareAsync, so the preparing and
            // prepared events reach this view.
            mediaPlayer.setCallback(playerCallback);
            mediaPlayer.setDataSource(this.mediaData);

            renderView = new TextureRenderView(this);
            // Index 0 keeps the video beneath any controls that were already added as children.
            this.addView(renderView, 0, new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    Gravity.CENTER));

            // Returns at once. The callback's onPrepared later sets STATE_PREPARED, and only then
            // does start() act.
            mediaPlayer.prepareAsync();
        } catch (IOException | Resources.NotFoundException ex) {
            // A source setDataSource cannot open (or a missing raw resource) is reported as
            // what = -12345 from the idle state, so it reads as a bad address whatever played
            // before. renderView has not been added at that point.
            lastPlayerState = playerState;
            onError(-12345, 0);
        }
    }

    /**
     * 创建播放器对象
     */
    public abstract MediaPlayer createPlayer();

    /**
     * 打开新的视频数据
     */
    public void openVideo(MediaData iMediaData) {
        // reset() releases any existing player first, so open creates a new one instead of
        // overwriting a live one.
        this.reset();
        this.setMediaData(iMediaData);
        this.open();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Acts only while playing, so calling reset on an idle view fires no onPaused.
        if (isPlaying()) {
            mediaPlayer.pause();
            lastPlayerState = playerState;
            playerState = STATE_PAUSED;
            onPaused();
        }
    }

    /**
     * 重新打开当前数据源
     */
    public void reload() {
        // Does nothing until media data has been set.
        if (mediaData != null) {
            reset();
            open();
        }
    }

    /**
     * 重置播放参数
     */
    public void reset() {
        // Order matters: pause records the last state and fires onPaused while the player still
        // exists, then the player is released, the resume position is cleared and the speed
        // returns to normal.
        pause();
        releasePlayer();
        this.playerCallback.reset();
        speed = 1f;
    }

    /**
     * 视频跳转
     *
     * @param position 位置(秒)
     */
    public void seekTo(long position) {
        if (isReady()) {
            // Converts seconds to milliseconds, e.g. 75 becomes 75000. The call is ignored before
            // the player is ready.
            mediaPlayer.seekTo(position * 1000);
        }
    }

    /**
     * 设置当前视频数据
     */
    public void setMediaData(MediaData iMediaData) {
        this.mediaData = iMediaData;
    }

    /**
     * 设置rtsp使用tcp连接
     */
    public void setRtspUsingTCP(boolean isTcp) {
        this.rtspUsingTCP = isTcp;
    }

    /**
     * 设置播放速度
     */
    public void setSpeed(float speed) {
        // The speed is stored only while a player exists, so a value set before open is dropped.
        // The stored value is what onPrepared reapplies after a reconnect.
        if (mediaPlayer != null) {
            mediaPlayer.setSpeed(speed);
            this.speed = speed;
        }
    }

    /**
     * 设置Surface
     */
    public void setSurface(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    /**
     * 设置精准播放
     */
    public void setUsingAccurateSeek(boolean isAccurateSeek) {
        this.usingAccurateSeek = isAccurateSeek;
    }

    /**
     * 设置是否使用硬解码
     */
    public void setUsingMediaCodec(boolean using) {
        this.usingMediaCodec = using;
    }

    /**
     * 启动播放视频
     */
    public void start() {
        // Works from prepared, paused or completed. onStarted fires only when the player was
        // ready.
        if (isReady()) {
            mediaPlayer.start();
            lastPlayerState = playerState;
            playerState = STATE_PLAYING;
            onStarted();
        }
    }
    /**
     * Inside this class, the unqualified calls reset(), onLoadingEnd() and onLoadingStart()
     * resolve to its own methods, not BaseParent's. Calls meant for the view's hooks are written
     * as BaseParent.this.
     */
    public class MediaPlayerCallBack implements MediaPlayer.Callback {
        /**
         * 视频最后播放位置
         */
        private int lastPosition;

        @Override
        public void onBufferingUpdate(int percent) {
            BaseParent.this.onBufferingUpdate(percent);
        }

        @Override
        public void onCompletion() {
            lastPlayerState = playerState;
            playerState = STATE_PLAYBACK_COMPLETED;
            // Completion more than a second before the end is treated as a stall. With a duration
            // of 120 s, a position of 60 s and lastPosition 0, it seeks to 60 and starts again. A
            // second completion at 60 s reports real completion.
            long position = getCurrentPosition();
            // 没有到结尾,从当前位置继续播放
            if ((position + 1) < getDuration() && position != lastPosition) {
                lastPosition = (int) position;
                seekTo(lastPosition);
                start();
            } else {
                // This is the callback's own reset, so it only clears lastPosition; the player is
                // not released.
                reset();
                //休眠状态
                BaseParent.this.onPaused();
                //播放完成
                BaseParent.this.onCompletion();
            }
        }

        @Override
        public boolean onError(int what, int extra) {
            lastPlayerState = playerState;
            playerState = STATE_ERROR;
            // The first error after progress saves the position and reconnects. An error with no
            // progress, or an error after a reconnect, falls through and is reported.
            if (lastPosition == 0) {
                lastPosition = (int) getCurrentPosition();
                // 已有播放进度,从该位置重新尝试连接
                if (lastPosition != 0) {
                    // releasePlayer is used rather than reset, so lastPosition and speed survive
                    // for onPrepared to restore.
                    releasePlayer();
                    open();
                    onLoadingStart();
                    return true;
                }
            } else {
                // Clears lastPosition so that a later error is again treated as a first error.
                reset();
                onLoadingEnd();
            }
            //休眠状态
            BaseParent.this.onPaused();
            //发生错误
            BaseParent.this.onError(what, extra);
            return true;
        }

        @Override
        public void onLoadingEnd() {
            // Buffering is marked complete so that getLoadingPercent reads 100 once loading ends.
            loadingPercent = 100;
            BaseParent.this.onLoadingEnd();
        }

        @Override
        public void onLoadingStart() {
            loadingPercent = 0;
            BaseParent.this.onLoadingStart();
        }

        @Override
        public void onLoadingUpdate(int percent) {
            loadingPercent = percent;
        }

        @Override
        public void onPrepared() {
            lastPlayerState = playerState;
            playerState = STATE_PREPARED;
            // A positive lastPosition means this prepare follows a reconnect. In that case
            // playback resumes on its own, and the subclass's onPrepared is not called again.
            if (lastPosition > 0) {
                // A duration of 0 (for example a stream with no length) skips the seek.
                if (getDuration() != 0) {
                    seekTo(lastPosition);
                }
                if (speed != 1) {
                    setSpeed(speed);
                }
                // Clears lastPosition so that the next error may reconnect once more.
                reset();
                start();
                onLoadingEnd();
            } else {
                //原始状态
                BaseParent.this.onPrepared();
            }
        }

        @Override
        public void onPreparing() {
            lastPlayerState = playerState;
            playerState = STATE_PREPARING;
            // During a reconnect the preparing hook is suppressed, so the UI keeps its loading
            // message instead of the opening one.
            if (lastPosition == 0) {
                //原始状态
                BaseParent.this.onPreparing();
            }
        }

        @Override
        public void onSeekComplete() {
            BaseParent.this.onSeekComplete();
        }

        @Override
        public void onTimedText(String text) {
            BaseParent.this.onTimedText(text);
        }

        @Override
        public void onVideoRotationChanged(int degree) {
            // Rotation and size go to the render view only while one exists. The size hook below
            // is still called without it.
            if (renderView != null) renderView.setVideoRotation(degree);
        }

        @Override
        public void onVideoSizeChanged(int vWidth, int vHeight, int sarNum, int sarDen) {
            if (renderView != null) {
                renderView.setVideoSize(vWidth, vHeight);
                renderView.setVideoAspectRatio(sarNum, sarDen);
            }
            BaseParent.this.onVideoSizeChanged(vWidth, vHeight);
        }

        public void reset() {
            this.lastPosition = 0;
        }
    }
}
