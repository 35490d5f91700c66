/*
 * Hosts a content view in a floating overlay window that can be dragged with one finger and
 * pinched to resize at a fixed aspect ratio, then springs back inside the screen on release.
 * countRawSize must run before show, since it sets the default size, usable screen area, ratio and
 * edge margin that show and snapToBounds read. Gestures arrive from outside through onTouch, which
 * edits the shared layoutParams and pushes them with updateLayout only while showing. Snapping and
 * the entry correction both run through one ValueAnimator, whose update listener writes the
 * animated w, h, x and y back into layoutParams.
 */
package com.alvotix.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alvotix.utils.RS;
import com.alvotix.utils.Util;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class FloatContainer extends FrameLayout {

    /**
     * Touch phases are idle between gestures, a one-finger drag and a two-finger pinch. Scaling
     * makes the next one-finger move reset the drag origin.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_SCALING = 2;
    private final View content;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams layoutParams;
    private final AnimatorEndListener endListener = new AnimatorEndListener();
    private final LayoutUpdateListener updateListener = new LayoutUpdateListener();
    /**
     * 最大X只表示横向拉伸的最大值，
     * 例如这里最大值为20，也就是X最大为20和myWidth-windowWidth+20的时候，会还原为窗口边界
     */
    private float edgeMargin;
    /**
     * 比例,宽/高,如果按照竖屏处理的话应该是小于1
     */
    private float ratio;
    /**
     * Usable screen area set by countRawSize, already reduced by edgeMargin.
     */
    private float screenWidth;
    private float screenHeight;
    /**
     * Position where show places the window, truncated to whole pixels.
     */
    private float rawOffsetX;
    private float rawOffsetY;
    /**
     * Default size, which also serves as the minimum: snapToBounds restores it whenever a pinch
     * leaves the window smaller in either dimension.
     */
    private float rawWidth;
    private float rawHeight;
    /**
     * Multiplier for changes in finger spacing while pinching. Zero or negative turns pinch
     * scaling off.
     */
    private float scaleRatio = 1;
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Finger spacing at the last applied scale step, so small changes add up until they reach 5
     * pixels.
     */
    private double lastDistance;
    private int touchState = STATE_IDLE;
    /**
     * The current snap animation, or null once it ends or is cancelled.
     */
    private ValueAnimator animator;
    private boolean showing;
    /**
     * Snap animation length in milliseconds.
     */
    private int animatorDuration = 300;

    {
        layoutParams = new WindowManager.LayoutParams();
        // Overlay window type by API level: the application overlay type from 26, system alert on
        // 25 and below 19, and toast in between.
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= 25 || Build.VERSION.SDK_INT < 19) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        // Top-start gravity makes x and y offsets from the top-left corner of the screen.
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        // Not focusable and not touch-modal, so key input and touches outside go to the windows
        // behind. No-limits lets the window sit partly off screen.
        layoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.windowAnimations = 0;
        // getContext works here because instance initializers run after the FrameLayout
        // constructor has returned.
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public FloatContainer(View content) {
        super(content.getContext());
        this.content = content;
    }

    /**
     * Euclidean spacing of the first two pointers. Both callers check for exactly two pointers
     * first.
     */
    private double distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Math.sqrt(x * x + y * y);
    }

    private void cancelAnimator() {
        if (animator != null && animator.isRunning()) {
            //cancel 会回调 onAnimationEnd,监听器在那里被移除
            animator.cancel();
        }
    }

    /**
     * Grows or shrinks the shorter window side by dis pixels, keeping the ratio and the centre.
     * For example, ratio 0.5, width 200, height 400 and dis 20 give a short side of 220 and a
     * height of 440, and move x by -10 and y by -20.
     */
    private void applyScale(double dis) {
        dis += Math.min(layoutParams.width, layoutParams.height);
        double w, h;
        if (ratio > 1) {
            w = dis * ratio;
            h = dis;
        } else {
            w = dis;
            h = dis / ratio;
        }
        // The shift uses the old size, so it must run before width and height are replaced.
        layoutParams.x += Math.round((layoutParams.width - w) * 0.5);
        layoutParams.y += Math.round((layoutParams.height - h) * 0.5);
        layoutParams.width = (int) Math.round(w);
        layoutParams.height = (int) Math.round(h);
        updateLayout();
    }

    private void startAnimation(PropertyValuesHolder... values) {
        // A zero duration reaches the end values at once; a negative one skips the animation. A
        // running one is cancelled first, so its end callback clears only its own listeners.
        if (animatorDuration >= 0) {
            cancelAnimator();
            // No target object is given, so the named values reach the window only through
            // updateListener.
            animator = ObjectAnimator.ofPropertyValuesHolder(values);
            animator.addUpdateListener(updateListener);
            animator.addListener(endListener);
            animator.setDuration(animatorDuration).start();
        }
    }

    private void snapToBounds() {
        // 优先获取宽高,然后再获取边界
        float w, h;
        // A window smaller than the default in either dimension goes back to the default. One
        // wider than the usable screen is cut to screen width, and one that is then too tall is
        // cut to screen height, each keeping the ratio.
        float targetW = layoutParams.width;
        float targetH = layoutParams.height;
        if (targetW < rawWidth || targetH < rawHeight) {
            w = rawWidth;
            h = rawHeight;
        } else {
            if (targetW > screenWidth) {
                w = screenWidth;
                h = screenWidth / ratio;
            } else {
                w = targetW;
                h = targetH;
            }
            if (h > screenHeight) {
                w = screenHeight * ratio;
                h = screenHeight;
            }
        }
        // The new size is centred on the old one. For example, width 500 shrinking to 400 moves x
        // right by 50.
        float x = layoutParams.x + (targetW - w) * 0.5F;
        float y = layoutParams.y + (targetH - h) * 0.5F;
        // The right limit allows edgeMargin of overhang, mirroring the left limit of edgeMargin.
        float maxX = screenWidth - w + this.edgeMargin;
        float maxY = screenHeight - h;

        if (x < this.edgeMargin) {
            x = this.edgeMargin;
        } else if (x > maxX) {
            x = maxX;
        }
        // The window may touch the top edge. The bottom limit uses screenHeight, which
        // countRawSize already reduced by edgeMargin.
        if (y < 0) {
            y = 0;
        } else if (y > maxY) {
            y = maxY;
        }
        List<PropertyValuesHolder> pvh = new ArrayList<>();
        // A pair is added only when it differs, so nothing animates when the window is already in
        // place. The update listener needs both values of a pair.
        if (layoutParams.width != w || layoutParams.height != h) {
            pvh.add(PropertyValuesHolder.ofInt("w", layoutParams.width, (int) w));
            pvh.add(PropertyValuesHolder.ofInt("h", layoutParams.height, (int) h));
        }
        if (layoutParams.x != x || layoutParams.y != y) {
            pvh.add(PropertyValuesHolder.ofInt("x", layoutParams.x, (int) x));
            pvh.add(PropertyValuesHolder.ofInt("y", layoutParams.y, (int) y));
        }
        if (!pvh.isEmpty()) {
            startAnimation(pvh.toArray(new PropertyValuesHolder[0]));
        }
    }

    private void updateLayout() {
        // While hidden, edits stay only in layoutParams, and show replaces size and position with
        // the raw values.
        if (showing) {
            windowManager.updateViewLayout(this, layoutParams);
        }
    }

    /**
     * On API 23 and above without overlay permission, shows a dialog offering the app's overlay
     * settings page and returns false. Otherwise it returns true. The result reflects the
     * permission at call time, not what the user later chooses.
     */
    public static boolean canFloat(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog)
                        .setMessage("小窗播放视频需要在应用设置中开启悬浮窗权限,是否前往开启权限?")
                        .setNegativeButton("否", null)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + context.getPackageName()));
                                // NEW_TASK lets the settings screen start from a context that is
                                // not an activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }).create();
                dialog.show();
                // Button colours are set after show, since AlertDialog.getButton returns the
                // buttons only once the dialog is shown.
                int color = context.getColor(RS.color.ctl_fore);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
                return false;
            }
        }
        return true;
    }

    /**
     * Treats rawWidth as the shorter side: as the height when ratio is above 1, otherwise as the
     * width. Width is limited first, then height. For example, a 1080 by 1920 screen with margin
     * 20, rawWidth 600 and ratio 0.5625 gives a height of about 1066.7 inside a 1040 by 1900 area,
     * so the size is kept.
     */
    public FloatContainer countRawSize(DisplayMetrics dm, float rawWidth, float ratio, float edgeMargin) {
        float rawHeight;
        if (ratio > 1) {
            rawHeight = rawWidth;
            rawWidth = rawWidth * ratio;
        } else {
            rawHeight = rawWidth / ratio;
        }
        // Usable width loses edgeMargin on both sides, height loses edgeMargin once.
        float screenWidth = this.screenWidth = dm.widthPixels - edgeMargin * 2;
        float screenHeight = this.screenHeight = dm.heightPixels - edgeMargin;
        if (rawWidth > screenWidth) {
            rawWidth = screenWidth;
            rawHeight = screenWidth / ratio;
        }
        if (rawHeight > screenHeight) {
            rawHeight = screenHeight;
            rawWidth = screenHeight * ratio;
        }
        this.rawWidth = rawWidth;
        this.rawHeight = rawHeight;
        this.ratio = ratio;
        this.edgeMargin = edgeMargin;
        return this;
    }

    public void dismiss() {
        // Detaches the content before removing the window, so the content no longer has this
        // container as its parent. While hidden, the call does nothing.
        if (showing) {
            removeView(content);
            windowManager.removeView(this);
            showing = false;
        }
    }

    public void flushRatio() {
        // Refits the window to the current ratio around its shorter side, keeping the centre.
        // During a gesture the snap is left to the release.
        applyScale(0);
        if (touchState == STATE_IDLE) {
            snapToBounds();
        }
    }

    public int getRawHeight() {
        return (int) rawHeight;
    }

    public int getRawWidth() {
        return (int) rawWidth;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Callers pass every event of a gesture in order, starting with ACTION_DOWN. Raw screen
     * coordinates are used because the window itself moves under the finger.
     */
    public void onTouch(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchState = STATE_DRAGGING;
                cancelAnimator();
                lastTouchX = event.getRawX();
                lastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only spacing changes of 5 pixels or more are applied, and lastDistance is
                // updated only then. For example, spacing going from 300 to 312 with scaleRatio
                // 0.5 grows the short side by 6.
                if (scaleRatio > 0 && event.getPointerCount() == 2) {
                    double dis = distance(event);
                    double change = dis - lastDistance;
                    // 忽略过小的距离变化
                    if (Math.abs(change) < 5) {
                        break;
                    }
                    applyScale(change * scaleRatio);
                    lastDistance = dis;
                } else if (event.getPointerCount() == 1) {
                    float x = event.getRawX();
                    float y = event.getRawY();
                    float deltaX = x - lastTouchX;
                    float deltaY = y - lastTouchY;
                    if (touchState == STATE_SCALING) {
                        // 如果是缩放状态,第一次一指的话直接重置
                        lastTouchX = x;
                        lastTouchY = y;
                        touchState = STATE_DRAGGING;
                    } else if (Math.abs(deltaX) < 5 && Math.abs(deltaY) < 5) {
                        break;
                    } else {
                        // Compound assignment narrows the sum back to int.
                        layoutParams.x += deltaX;
                        layoutParams.y += deltaY;
                        updateLayout();
                        lastTouchX = x;
                        lastTouchY = y;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any release or cancel snaps the window back within the screen and size limits.
                touchState = STATE_IDLE;
                snapToBounds();
                break;
            // A second finger switches to scaling and records the starting spacing. Further
            // fingers are not handled here.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    touchState = STATE_SCALING;
                    lastDistance = distance(event);
                }
                break;
        }
    }

    public FloatContainer setAnimatorDuration(int animatorDuration) {
        this.animatorDuration = animatorDuration;
        return this;
    }

    /**
     * Stored truncated. show places the window here, then animates it into bounds if it lies
     * outside.
     */
    public FloatContainer setRawOffset(float rawOffsetX, float rawOffsetY) {
        this.rawOffsetX = (int) rawOffsetX;
        this.rawOffsetY = (int) rawOffsetY;
        return this;
    }

    public FloatContainer setScaleRatio(float scaleRatio) {
        this.scaleRatio = scaleRatio;
        return this;
    }

    public void show() {
        // Each show resets the size to the default and the position to the raw offset, attaches
        // the content filling the container and adds the window.
        if (!showing) {
            layoutParams.width = (int) rawWidth;
            layoutParams.height = (int) rawHeight;
            layoutParams.x = (int) rawOffsetX;
            layoutParams.y = (int) rawOffsetY;
            // The content must first leave any old parent, because addView rejects a view that
            // already has one.
            Util.clearParent(content);
            addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            windowManager.addView(this, layoutParams);
            showing = true;
            // 检查位置
            float x = rawOffsetX;
            float y = rawOffsetY;
            float maxX = screenWidth - rawWidth + this.edgeMargin;
            float maxY = screenHeight - rawHeight;
            float endX = x;
            float endY = y;
            if (x < this.edgeMargin) {
                endX = this.edgeMargin;
            } else if (x > maxX) {
                endX = maxX;
            }
            if (y < 0) {
                endY = 0;
            } else if (y > maxY) {
                endY = maxY;
            }
            // Only the position is corrected on entry. For example, edgeMargin 20 and rawOffsetX 0
            // animate x from 0 to 20.
            if (x != endX || y != endY) {
                startAnimation(
                        PropertyValuesHolder.ofInt("x", layoutParams.x, (int) endX),
                        PropertyValuesHolder.ofInt("y", layoutParams.y, (int) endY)
                );
            }
        }
    }

    /**
     * Runs on both end and cancel. It drops the listeners and the reference so the next
     * cancelAnimator or start sees no animator.
     */
    public class AnimatorEndListener extends android.animation.AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (animator != null) {
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator = null;
            }
        }
    }

    /**
     * Applies whichever pairs the animator carries. getAnimatedValue returns null for names it
     * does not hold, so a position-only snap leaves the size alone.
     */
    public class LayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            Object width = animation.getAnimatedValue("w");
            Object height = animation.getAnimatedValue("h");
            if (width != null && height != null) {
                layoutParams.width = (Integer) width;
                layoutParams.height = (Integer) height;
            }
            Object x = animation.getAnimatedValue("x");
            Object y = animation.getAnimatedValue("y");
            if (x != null && y != null) {
                layoutParams.x = (Integer) x;
                layoutParams.y = (Integer) y;
            }
            updateLayout();
        }
    }

}
