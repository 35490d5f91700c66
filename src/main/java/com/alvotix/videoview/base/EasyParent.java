/*
 * Abstract controller layer that turns player events, SeekBar drags and touch gestures into calls
 * on abstract view methods, leaving the widgets to a subclass. Two Runnables on handler drive the
 * periodic UI. LoadingEvent rewrites the buffering message every 500 ms from onLoadingStart until
 * onLoadingEnd. PlayEvent refreshes progress every 500 ms while playing. Seek gestures and SeekBar
 * drags share one path: onGestureStart, then onGestureProgress, then onGestureEnd. The tracking
 * flag tells a bar drag apart from a touch gesture.
 */
package com.alvotix.videoview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.alvotix.utils.Util;

/**
 * 控件类
 */
public abstract class EasyParent extends StandardParent implements
        SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * 缓存提示
     */
    public String loadingText = "正在缓冲 ";
    /**
     * 加载提示
     */
    public String openingText = "正在加载 ... ";
    /**
     * 上一个位置记录
     */
    private int lastSeekPosition;
    /**
     * 是否正处于快进状态
     */
    private boolean seeking;
    /**
     * 是否正在拖动中
     */
    private boolean tracking;
    /**
     * 总时长(秒)
     */
    public int totalDuration;
    /**
     * 加载机制
     */
    private final LoadingEvent loadingTask = new LoadingEvent();

    /**
     * 播放进度刷新
     */
    private final PlayEvent playTask = new PlayEvent();

    public EasyParent(Context context) {
        this(context, null);
    }

    public EasyParent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onGestureProgress(int gestureType, int progress, int maxProgress) {
        // Gesture type 1 is seeking, 0 is brightness and 2 is volume. The time text shows
        // forward or backward compared with the position where the drag began.
        if (gestureType == GESTURE_SEEK) {
            // The time is shown as forward or backward relative to the drag's start. Starting at
            // 30 and now at 25 gives forward false.
            updateTimeText(progress >= lastSeekPosition,
                    Util.stringForTime(progress),
                    Util.stringForTime(maxProgress));

            // During a SeekBar drag the bar already shows the value, so it is not pushed back into
            // the bar.
            if (!tracking) setPlayProgress(progress);
        } else if (gestureType == GESTURE_BRIGHTNESS) {
            setBrightnessProgress(progress);
        } else if (gestureType == GESTURE_VOLUME) {
            setVolumeProgress(progress);
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Runs from the base constructor, before this class's field initializers. Overridden
        // initViews and initListeners cannot yet rely on loadingTask, playTask or the default
        // texts.
        initViews();
        initListeners();
        hide();
    }

    public abstract void initViews();

    public abstract void initListeners();

    /**
     * 显示提示消息
     */
    public abstract void showMessage(final CharSequence message);

    public abstract void showError(String message);

    public abstract void setTimeText(String currentTimeText, String totalTimeText);

    public abstract void updateProgress(boolean seeking, int currentTime, int totalTime);

    public abstract void updateTimeText(boolean forward, String currentTime, String totalTime);

    public abstract void setBrightnessProgress(int progress);

    public abstract void onDurationReady(int currentTime, int totalTime);

    @Override
    public void onGestureStart(int gestureType, int progress, int maxProgress) {
        if (gestureType == GESTURE_SEEK) {
            // Saves the drag's starting point, which onGestureProgress compares against.
            lastSeekPosition = progress;
            setTimeText(Util.stringForTime(progress), Util.stringForTime(maxProgress));
            show(0);
            // Makes PlayEvent pass seeking=true to updateProgress until the gesture ends.
            seeking = true;
        } else if (gestureType == GESTURE_BRIGHTNESS) {
            showBrightnessPanel(progress, maxProgress);
        } else if (gestureType == GESTURE_VOLUME) {
            showVolumePanel(progress, maxProgress);
        }
    }

    public abstract void setPlayProgress(int progress);

    public abstract void showBrightnessPanel(int progress, int maxProgress);

    @Override
    public void onGestureEnd(int gestureType, int progress, int maxProgress) {
        if (gestureType == GESTURE_SEEK) {
            hideSeekPanel();
            seeking = false;
            //通知快进到指定文件时间
            seekTo(progress);
            show(HIDE_DELAY_MS);
        } else if (gestureType == GESTURE_BRIGHTNESS) {
            hideBrightnessPanel();
        } else if (gestureType == GESTURE_VOLUME) {
            hideVolumePanel();
        }
    }

    public abstract void setVolumeProgress(int progress);

    public abstract void showVolumePanel(int progress, int maxProgress);

    @Override
    public void onError(int what, int extra) {
        onLoadingEnd();
        // The message depends on the state before the failure. An error while preparing with
        // what=1 and extra=0 shows "加载视频出错(1,0)".
        showError((getLastPlayerState() == STATE_IDLE
                ? "视频地址出错"
                : (getLastPlayerState() == STATE_PREPARING ? "加载视频出错" : "播放出错"))
                + "(" + what + "," + extra + ")");
    }

    @Override
    public void onLoadingEnd() {
        // Stops the repeating buffering message.
        handler.removeCallbacks(loadingTask);
        hideLoading();
    }

    @Override
    public void onLoadingStart() {
        showMessage(loadingText);
        // Removing before posting keeps at most one LoadingEvent chain running.
        handler.removeCallbacks(loadingTask);
        handler.post(loadingTask);
    }

    @Override
    public void onPrepared() {
        onLoadingEnd();
        // totalDuration is in whole seconds and stays 0 until the player is prepared.
        totalDuration = (int) getDuration();
        onDurationReady((int) getCurrentPosition(), totalDuration);
        show(HIDE_DELAY_MS);
    }

    @Override
    public void onPreparing() {
        showMessage(openingText);
        // Requires the media data to be set, as it is when open was reached through openVideo or
        // reload.
        setTitle(getMediaData().getName());
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, int progress,
                                  boolean fromUser) {
        if (fromUser) {
            // Only user drags count as a seek gesture; updates made by code are ignored.
            onGestureProgress(GESTURE_SEEK, progress, seekBar.getMax());
        }
    }

    @Override
    public void onSeekComplete() {
        // Forces one progress refresh after a seek, even while paused.
        handler.removeCallbacks(playTask);
        handler.post(playTask);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // tracking is set before the gesture starts, so onGestureProgress skips setPlayProgress
        // for the whole drag.
        tracking = true;
        onGestureStart(GESTURE_SEEK, seekBar.getProgress(), seekBar.getMax());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        onGestureEnd(GESTURE_SEEK, seekBar.getProgress(), seekBar.getMax());
        // Cleared only after the seek has been issued.
        tracking = false;
    }

    public abstract void hideSeekPanel();

    @Override
    public void reset() {
        // The base reset runs first, so the player is released before the handlers are stopped and
        // the controls are reset.
        super.reset();
        handler.removeCallbacks(playTask);
        totalDuration = 0;
        hideError();
        onLoadingEnd();
        resetControls();
    }

    public abstract void hideVolumePanel();

    public abstract void hideBrightnessPanel();

    public abstract void hideError();

    /**
     * 重置控件状态
     */
    public abstract void resetControls();

    public abstract void hideLoading();

    public void setLoadingText(String text) {
        this.loadingText = text;
    }

    public void setOpeningText(String text) {
        this.openingText = text;
    }

    public abstract void setTitle(String title);

    @Override
    public void start() {
        super.start();
        handler.removeCallbacks(playTask);
        // Posted even when super.start did nothing. PlayEvent then runs once and stops because
        // isPlaying is false.
        handler.post(playTask);
    }

    public class LoadingEvent implements Runnable {
        @Override
        public void run() {
            // Builds text such as "正在缓冲 45% (" followed by the formatted download rate and "/s)".
            StringBuilder text = new StringBuilder(loadingText)
                    .append(getLoadingPercent()).append("% (")
                    .append(Util.sizeFormat(getTcpSpeed())).append("/s)");
            showMessage(text);
            // Repeats until onLoadingEnd removes it.
            handler.postDelayed(this, 500);
        }
    }

    public class PlayEvent implements Runnable {
        @Override
        public void run() {
            updateProgress(seeking,
                    (int) getCurrentPosition(),
                    totalDuration);
            // Stops rescheduling after a pause or completion. start or onSeekComplete posts it
            // again.
            if (isPlaying()) handler.postDelayed(this, 500);
        }
    }
}
