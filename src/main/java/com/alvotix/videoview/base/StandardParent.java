/*
 * An abstract video player view that adds a controller overlay, three screen modes (normal, full,
 * float) and touch gestures on top of BaseParent. Entering full or float from normal removes the
 * view from its layout parent and records the parent, index and layout params, putting an optional
 * heir view into that slot; toggleNormal puts the view back there. Touches go to a
 * GestureDetector, where a tap shows or hides the controller, a double tap toggles playback and a
 * long press starts directional swiping. When the view is not floating, they also go to drag
 * handling that maps horizontal drags to seeking and vertical drags to volume on the right half or
 * brightness on the left. While orientationLocked is true, mode switches, double taps, long
 * presses and drags are ignored, and subclasses supply the layout and the UI callbacks.
 */
package com.alvotix.videoview.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alvotix.utils.Util;
import com.alvotix.widget.FloatContainer;
import com.alvotix.widget.FullContainer;

public abstract class StandardParent extends BaseParent {
    /**
     *  屏幕状态和滑动方向
     */
    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULL = 1;
    public static final int SCREEN_FLOAT = 2;
    /**
     * One of the SCREEN_ values. Only the toggle methods change it, and it decides how touches are
     * routed and which orientation is restored.
     */
    private int screenState = SCREEN_NORMAL;

    /**
     * Directions passed to onSwipe during a drag after a long press.
     */
    public static final int ORI_LEFT = 0;
    public static final int ORI_TOP = 1;
    public static final int ORI_RIGHT = 2;
    public static final int ORI_BOTTOM = 3;

    /**
     *  配置项
     */
    public static final int HIDE_DELAY_MS = 5000; // 隐藏控制器的时间

    private View controllerView;
    private final FloatContainer floatContainer = new FloatContainer(this);
    private final FullContainer fullContainer = new FullContainer(this);
    /**
     *  记录屏幕相关的控制参数
     */
    private final DisplayMetrics screenMetrics = Util.getScreenMetrics(context);
    private final int statusBarHeight = Util.getStatusBarHeight(context);
    /**
     * Defaults to a third of the shorter screen side, e.g. 1080 px wide gives 360 px.
     */
    private int floatSize = Math.min(screenMetrics.widthPixels, screenMetrics.heightPixels) / 3;
    /**
     * 10 dp rounded to pixels, e.g. density 3.0 gives 30 px.
     */
    private int floatMargin = (int) (10 * screenMetrics.density + 0.5f);
    /**
     * The activity's requested orientation at construction, restored when leaving full screen or
     * when unlocking outside full screen.
     */
    private final int originalOrientation = Util.scanForActivity(context).getRequestedOrientation();
    private int fullScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;

    /**
     *  界面归位需要用到的信息
     */
    private ViewGroup originParent;
    private int originIndex;
    private ViewGroup.LayoutParams originLayoutParams;

    /**
     * Placeholder view shown in the original slot while this view is in full or float mode.
     */
    private View heirView;
    /**
     * 监听拖动手势
     */
    private final int dragThreshold = (int) (10 * screenMetrics.density + 0.5f); // 拖动手势的阈值
    public static final int GESTURE_NONE = -1;
    public static final int GESTURE_BRIGHTNESS = 0;
    public static final int GESTURE_SEEK = 1;
    public static final int GESTURE_VOLUME = 2;
    /**
     * Gesture origin, set on ACTION_DOWN or on long press; drag handling moves it forward after
     * each swipe.
     */
    private int downX, downY;
    private int gestureMode = GESTURE_NONE;
    /**
     * Values of the active gesture: its starting value, latest clamped value and upper bound.
     */
    private int startValue;
    private int currentValue;
    private int maxValue;
    private final GestureDetector gestureDetector = new GestureDetector(context, new OnGestureListener());
    private boolean longPressed; // 是否已经长按
    public boolean orientationLocked; // 是否锁定屏幕
    private int longTouchFeedbackType;  // 0:不反馈，非0:长按时振动，2:长按后滑动时也振动
    /**
     * Distance a finger must travel after a long press before onSwipe fires, 35 dp by default.
     */
    private int longTouchMoveThreshold = (int) (35 * screenMetrics.density + 0.5f); // 长按切换方向的阈值
    private int longTouchVibrateDuration; // 长按反馈时间
    private Vibrator vibrator;

    private final Runnable hideRunnable = new HideRunnable();
    private float seekRatio = 0.5f;
    private float floatScaleRatio = 1f;
    private int floatAnimatorDuration = 300;

    /**
     * Created on the thread that constructs the view and used to post the delayed controller hide.
     */
    public final Handler handler = new Handler();

    public StandardParent(Context context) {
        this(context, null);
    }

    public StandardParent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers have already run, so floatSize was computed from the unreduced
        // height.
        screenMetrics.heightPixels = screenMetrics.heightPixels - statusBarHeight;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Adds the subclass's controller layout as a child filling this view.
        setBackgroundColor(getBackgroundColor());
        controllerView = FrameLayout.inflate(context, getLayoutID(), null);
        addView(controllerView);
    }

    /**
     * 获取背景颜色
     */
    public abstract int getBackgroundColor();

    /**
     * 获取控制器，动态添加或者修改控制器
     */
    public View getController() {
        return controllerView;
    }

    /**
     * 获取全屏情况下的屏幕方向   1:竖屏; 0:横屏
     */
    public int getFullScreenOrientation() {
        // Maps the stored ActivityInfo constant back to the 1/0 form used by
        // setFullScreenOrientation.
        return fullScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT ? 1 : 0;
    }

    /**
     * 获取控制器的布局ID，支持快速添加自定义控件
     */
    public abstract int getLayoutID();

    public int getScreenState() {
        return screenState;
    }

    /**
     * 能否快进
     */
    public abstract boolean canSeek();

    /**
     * 隐藏控制器
     */
    public abstract void hide();

    /**
     * 锁定屏幕方向
     */
    public void lockOrientation() {
        if (!orientationLocked) {
            // SCREEN_ORIENTATION_LOCKED needs API 18; on older devices only the flag is set and
            // the callback fired.
            if (Build.VERSION.SDK_INT >= 18) {
                Util.setScreenOrientation(context, ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            }
            orientationLocked = true;
            onOrientationLocked();
        }
    }

    /**
     * 返回模拟全屏 / 真正全屏状态
     */
    public boolean isRealFullScreen() {
        return fullContainer.isRealFullScreen();
    }

    /**
     * 判断控制器是否可见
     */
    public abstract boolean isShowing();

    /**
     * 长按启动
     */
    public abstract void onLongPressStart();

    /**
     * 拖动结束
     */
    public abstract void onDragEnd();

    /**
     * 快进、音量或者亮度进度回调
     */
    public abstract void onGestureProgress(int gestureMode, int progress, int max);

    /**
     * 快进、音量或者亮度滑动开始的回调
     */
    public abstract void onGestureStart(int mode, int progress, int max);

    /**
     * 快进、音量或者亮度滑动结束的回调
     */
    public abstract void onGestureEnd(int mode, int progress, int max);

    /**
     * 锁定成功
     */
    public abstract void onOrientationLocked();

    /**
     * 解除锁定
     */
    public abstract void onOrientationUnlocked();

    /**
     * 切换为浮窗
     */
    public abstract void onEnterFloat();

    /**
     * 切换为全屏
     */
    public abstract void onEnterFull();

    /**
     * 处理全屏下back键的业务逻辑
     */
    public abstract void onFullKeyBackEvent(int action);

    /**
     * 滑动的回调
     */
    public abstract void onSwipe(int orientation);

    /**
     * 控制器显示时，点击会重新计时隐藏
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taps while the controller is visible restart its hide timer; returning the superclass
        // result leaves event routing unchanged.
        if (isShowing() && Util.isClick(ev)) {
            show(HIDE_DELAY_MS);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 切换成普通窗口
     */
    public abstract void onEnterNormal();

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = true;
        // After a long press, every later event in the gesture is read as a directional drag. The
        // gesture detector and the seek, volume and brightness handling are bypassed until UP or
        // CANCEL.
        if (longPressed) { // 长按时转换为方向
            // After a long press, every later event in the gesture is read as a directional drag;
            // the detector and seek, volume and brightness handling are bypassed until UP or
            // CANCEL.
            handleDragTouch(event);
        } else {
            gestureDetector.onTouchEvent(event);
            // When locked, only the detector sees events, so single taps still toggle the
            // controller while its double tap and long press handlers do nothing.
            if (!orientationLocked) {
                if (screenState == SCREEN_FLOAT) {
                    floatContainer.onTouch(event);
                } else {
                    consumed = handleGestureTouch(event);
                }
            }
        }
        return consumed;
    }

    /**
     * 浮窗显示时，根据视频比例刷新浮窗大小
     */
    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        // Resizes the float window to the new aspect ratio only while it is showing; the normal
        // and full layouts are left alone.
        if (floatContainer.isShowing()) {
            floatContainer.countRawSize(
                    screenMetrics, floatSize, videoWidth / (float) videoHeight, floatMargin
            ).flushRatio();
        }
    }

    public void release() {
        // toggleNormal does nothing while orientation is locked, so a locked player stays in its
        // current mode; brightness is handed back to the system either way.
        reset();
        toggleNormal();
        Util.setBrightness(context, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    /**
     * 解除屏幕方向锁定
     */
    public void unlockOrientation() {
        if (orientationLocked) {
            // Full screen returns to its configured orientation, other modes to the one captured
            // at construction.
            Util.setScreenOrientation(context, screenState == SCREEN_FULL
                    ? fullScreenOrientation : originalOrientation);
            orientationLocked = false;
            onOrientationUnlocked();
        }
    }

    public void setFloatAnimatorDuration(int floatAnimatorDuration) {
        this.floatAnimatorDuration = floatAnimatorDuration;
    }

    /**
     * 设置浮窗的边距
     */
    public void setFloatMargin(int floatMargin) {
        this.floatMargin = floatMargin;
    }

    /**
     * 设置浮窗的缩放比例
     */
    public void setFloatScaleRatio(float floatScaleRatio) {
        this.floatScaleRatio = floatScaleRatio;
    }

    /**
     * 浮动窗口大小
     */
    public void setFloatSize(int floatSize) {
        this.floatSize = floatSize;
    }

    /**
     * 全屏幕下所使用的屏幕方向    1：竖屏 其他：横屏
     */
    public void setFullScreenOrientation(int screenOrientationMode) {
        // Any value other than 1 selects sensor landscape.
        fullScreenOrientation = screenOrientationMode == 1 ?
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        // Applied at once only in full screen; otherwise it takes effect on the next toggleFull.
        if (screenState == SCREEN_FULL) {
            Util.setScreenOrientation(context, fullScreenOrientation);
        }
    }

    public void setHeir(Object heir) {
        // Removes the old heir from its parent before replacing it.
        if (heirView != null) {
            Util.clearParent(heirView);
        }
        heirView = Util.getView(heir);
        // Inserts the heir only if the view is currently detached; otherwise detachFromParent will
        // insert it later.
        attachHeirView();
    }

    /**
     * 设置长按时的振动反馈
     */
    public void setLongTouchFeedback(int type, int vibrateDuration) {
        // The vibrator is fetched only for nonzero types; type 0 also disables feedback through
        // the type checks.
        if (type != 0) {
            vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        this.longTouchFeedbackType = type;
        longTouchVibrateDuration = vibrateDuration;
    }

    /**
     * 设置手指移动的敏感度
     */
    public void setLongTouchMoveThreshold(int moveThreshold) {
        longTouchMoveThreshold = moveThreshold;
    }

    /**
     * 设置是否真正全屏
     */
    public void setRealFullScreen(boolean realFullScreen) {
        fullContainer.setRealFullScreen(realFullScreen);
        if (screenState == SCREEN_FULL) {
            fullContainer.flushScreen();
        }
    }

    /**
     * 设置滑动快进时的比例,数值越大，同样的滑动距离快进得越多
     */
    public void setSeekRatio(float seekRatio) {
        // Zero or negative values become 1, not the 0.5 default.
        this.seekRatio = seekRatio > 0 ? seekRatio : 1;
    }

    public abstract void show();

    public void show(int timeoutMs) {
        // Cancels any pending hide first so only one timer runs; a timeout of 0 keeps the
        // controller shown until hidden explicitly.
        handler.removeCallbacks(hideRunnable);
        if (!isShowing()) {
            show();
        }
        if (timeoutMs != 0) {
            handler.postDelayed(hideRunnable, timeoutMs);
        }
    }

    /**
     * 浮窗切换
     */
    public void toggleFloat() {
        // Ignored while locked or when FloatContainer.canFloat rejects the context; already
        // floating is a no-op.
        if (!orientationLocked && FloatContainer.canFloat(context)) {
            if (screenState != SCREEN_FLOAT) {
                if (screenState == SCREEN_NORMAL) {
                    detachFromParent();
                } else if (screenState == SCREEN_FULL) {
                    Util.setScreenOrientation(context, originalOrientation);
                    if (fullContainer.isShowing()) {
                        fullContainer.dismiss();
                    }
                }
                // Uses 16:9 when no render view exists; the offset bounds are the screen width and
                // the reduced height.
                floatContainer.countRawSize(screenMetrics, floatSize,
                        renderView == null ? 16f / 9 : renderView.getVideoWidth() / (float) renderView.getVideoHeight(),
                        floatMargin).setRawOffset(screenMetrics.widthPixels, screenMetrics.heightPixels)
                        .setScaleRatio(floatScaleRatio).setAnimatorDuration(floatAnimatorDuration).show();
                screenState = SCREEN_FLOAT;
                onEnterFloat();
            }
        }
    }

    /**
     * 全屏切换
     */
    public void toggleFull() {
        if (!orientationLocked) {
            if (screenState != SCREEN_FULL) {
                if (screenState == SCREEN_NORMAL) {
                    // Full screen entered from float skips detaching, since the view was already
                    // detached when it started floating.
                    detachFromParent();
                } else if (screenState == SCREEN_FLOAT && floatContainer.isShowing()) {
                    floatContainer.dismiss();
                }
                // Orientation is set before the full container shows, and screenState changes only
                // after it is shown.
                Util.setScreenOrientation(context, fullScreenOrientation);
                fullContainer.show();
                screenState = SCREEN_FULL;
                onEnterFull();
            }
        }
    }

    /**
     * 恢复普通播放
     */
    public void toggleNormal() {
        if (!orientationLocked) {
            // Normal returns at once with no callback; float reaches the restore step without
            // touching orientation.
            switch (screenState) {
                case SCREEN_NORMAL:
                    return;
                case SCREEN_FULL:
                    Util.setScreenOrientation(context, originalOrientation);
                    if (fullContainer.isShowing()) {
                        fullContainer.dismiss();
                    }
                    break;
                case SCREEN_FLOAT:
                    if (floatContainer.isShowing()) {
                        floatContainer.dismiss();
                    }
            }
            // Reattaches to the recorded slot before the state and callback report normal mode.
            restoreToParent();
            screenState = SCREEN_NORMAL;
            onEnterNormal();
        }
    }

    /**
     * 处理长按后的滑动
     */
    private void handleDragTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                longPressed = false;
                onDragEnd();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                int threshold = longTouchMoveThreshold;
                int orientation;
                // Horizontal travel is checked first: with a 105 px threshold, a move of +120 x
                // and +200 y reports ORI_RIGHT.
                if (Math.abs(moveX - downX) > threshold) {
                    orientation = moveX - downX > 0 ? ORI_RIGHT : ORI_LEFT;
                } else {
                    if (Math.abs(moveY - downY) > threshold) {
                        orientation = moveY - downY > 0 ? ORI_BOTTOM : ORI_TOP;
                    } else {
                        // Moves within the threshold on both axes are ignored and leave the origin
                        // unchanged.
                        return;
                    }
                }
                onSwipe(orientation);
                if (longTouchFeedbackType == 2 && vibrator != null) {
                    vibrator.vibrate(longTouchVibrateDuration);
                }
                // Resetting the origin means a long continuous drag fires about one onSwipe per
                // threshold distance, e.g. 250 px right with 105 px gives two ORI_RIGHT calls.
                downX = (int) moveX;
                downY = (int) moveY;
        }
    }

    /**
     * 处理普通手势
     */
    private boolean handleGestureTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (gestureMode != GESTURE_NONE) {
                    onGestureEnd(gestureMode, currentValue, maxValue);
                    gestureMode = GESTURE_NONE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Gestures that began within the status bar's height from the top never start or
                // update a value.
                if (downY <= statusBarHeight) {
                    break;
                }
                float moveX = event.getX() - downX;
                // Inverted so an upward drag is positive and raises volume or brightness.
                float moveY = downY - event.getY();
                if (gestureMode == GESTURE_SEEK) {
                    // Seek scales drag by width: width 1000, max 600000, ratio 0.5 and a 200 px
                    // drag add 60000, clamped to 0..max.
                    currentValue = (int) Math.min(Math.max(startValue + moveX * maxValue
                            / getWidth() * seekRatio, 0), maxValue);
                    onGestureProgress(gestureMode, currentValue, maxValue);
                } else if (gestureMode == GESTURE_VOLUME) {
                    // A full-height drag covers the whole range: height 1000, max 15, start 5 and
                    // a 500 px upward drag give 12.5, truncated to 12.
                    currentValue = (int) Math.min(Math.max(startValue + maxValue * moveY / getHeight(), 0), maxValue);
                    // Flags 0 changes the music stream volume without showing the system volume
                    // UI.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentValue, 0);
                    onGestureProgress(gestureMode, currentValue, maxValue);
                } else if (gestureMode == GESTURE_BRIGHTNESS) {
                    currentValue = (int) Math.min(Math.max(startValue + maxValue * moveY / getHeight(), 0), maxValue);
                    Util.setBrightness(context, currentValue);
                    onGestureProgress(gestureMode, currentValue, maxValue);
                } else {
                    // The mode is picked once per gesture, by the dominant axis after passing
                    // dragThreshold. It then stays fixed until ACTION_UP or ACTION_CANCEL resets it
                    // to GESTURE_NONE.
                    moveX = Math.abs(moveX);
                    moveY = Math.abs(moveY);
                    // Ties fall to the vertical branch; a mainly horizontal move below the
                    // threshold, or when seeking is disallowed, starts nothing yet.
                    if (moveX > moveY) {
                        if (moveX > dragThreshold && canSeek()) {
                            maxValue = (int) getDuration();
                            startValue = (int) getCurrentPosition();
                            gestureMode = GESTURE_SEEK;
                            onGestureStart(gestureMode, startValue, maxValue);
                        }
                    } else if (moveY > dragThreshold) {
                        // The right half of the view controls volume, the left half brightness.
                        if (downX > getWidth() * 0.5f) {
                            maxValue = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                            startValue = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            gestureMode = GESTURE_VOLUME;
                        } else {
                            // Brightness uses a 0 to 255 scale here, the value passed to
                            // Util.setBrightness during the drag.
                            maxValue = 255;
                            startValue = Util.getBrightness(context);
                            gestureMode = GESTURE_BRIGHTNESS;
                        }
                        onGestureStart(gestureMode, startValue, maxValue);
                    }
                }
        }
        return true;
    }

    private void attachHeirView() {
        if (heirView != null) {
            // Detaches the heir from any current parent so addView does not fail on a view that
            // already has one.
            Util.clearParent(heirView);
            if (originParent != null) {
                originParent.addView(heirView, originIndex, originLayoutParams);
            }
        }
    }

    /**
     * 从原来的父布局中移除，并记录位置信息
     */
    private void detachFromParent() {
        // Records the slot only on the first detach; calls while already detached change nothing.
        if (originParent == null) {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                originParent = parent;
                originLayoutParams = getLayoutParams();
                originIndex = originParent.indexOfChild(this);
                parent.removeView(this);
                attachHeirView();
            }
        }
    }

    /**
     * 恢复到原来的界面
     */
    private void restoreToParent() {
        if (originParent != null) {
            // Empties the slot so this view can be reinserted at its original index.
            Util.clearParent(heirView);
            Util.clearParent(this);
            originParent.addView(this, originIndex, originLayoutParams);
            // Clearing the record lets a later detachFromParent capture the slot again.
            originLayoutParams = null;
            originParent = null;
            originIndex = 0;
        }
    }

    public class OnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!orientationLocked) {
                togglePlayPause();
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Records the press point as the drag origin and sets longPressed, so onTouchEvent
            // sends the rest of the gesture to handleDragTouch.
            if (!orientationLocked) {
                if (longTouchFeedbackType != 0 && vibrator != null) {
                    vibrator.vibrate(longTouchVibrateDuration);
                }
                downX = (int) e.getX();
                downY = (int) e.getY();
                longPressed = true;
                onLongPressStart();
            }
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Hiding cancels the pending timer; showing starts a new HIDE_DELAY_MS timer through
            // show(int).
            if (isShowing()) {
                handler.removeCallbacks(hideRunnable);
                hide();
            } else {
                show(HIDE_DELAY_MS);
            }
            return true;
        }
    }

    public class HideRunnable implements Runnable {
        @Override
        public void run() {
            // Posted by show(int) and removed whenever the controller is shown again or hidden by
            // a tap.
            hide();
        }
    }
}
