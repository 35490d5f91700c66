/*
 * Intercepts an Activity's key events by moving every child of its decor view into a full-size
 * FrameLayout whose dispatchKeyEvent reports each key to a callback and then dispatches it
 * normally. hook finds the Activity from a Context and swaps the layout in, while setLongPressTime
 * changes one static delay that every hooked layout shares.
 */
package com.e4a.runtime.components.impl.android.u9ea6u5b50_u62e6u622au6309u952eu7c7bu5e93;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@SuppressLint("ViewConstructor")
public class HookKeyEvent {
    /**
     * Shared long-press delay in milliseconds, read when a press is scheduled, so a press already
     * pending keeps its old delay.
     */
    private static long longPressTime = 400;

    public static void hook(Context context, final OnKeyCallBack callBack) {
        final Activity activity = scanForActivity(context);
        // With no Activity, nothing is hooked and the callback is never called.
        if (activity == null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Moving the children drops the window's focus, and keys reach the hook layout only through
        // a focused child, so the focused view takes the focus back once they are moved.
        View focused = decorView.findFocus();
        HookLayout hookLayout = new HookLayout(context);
        hookLayout.setOnKeyCallBack(callBack);

        // Move every child of the decor view into the hook layout
        int childCount = decorView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Always index 0, since each removal shifts the remaining children down; childCount
            // was read before the loop.
            View child = decorView.getChildAt(0);
            decorView.removeView(child);
            hookLayout.addView(child);
        }
        decorView.addView(hookLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (focused != null) {
            focused.requestFocus();
        }
    }

    public static void setLongPressTime(long time) {
        longPressTime = time;
    }

    /**
     * Unwraps nested ContextWrapper base contexts until an Activity is found, and returns null for
     * any other context.
     */
    public static Activity scanForActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    static class HookLayout extends FrameLayout {
        private final Handler handler;
        private Runnable longPressRunnable;
        private OnKeyCallBack onKeyCallBack;

        public HookLayout(Context context) {
            super(context);
            // Uses the main looper, so action 3 is reported on the UI thread.
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public boolean dispatchKeyEvent(final KeyEvent event) {
            if (onKeyCallBack != null) {
                int action = event.getAction();
                if (action == KeyEvent.ACTION_DOWN) {
                    // Only one pending press is tracked, so repeated downs or a second key held
                    // meanwhile schedule nothing; the runnable stays set after firing, so action 3
                    // comes once per hold.
                    if (longPressRunnable == null) {
                        // Reports action 3 when the key is held past longPressTime
                        longPressRunnable = new Runnable() {
                            @Override
                            public void run() {
                                onKeyCallBack.onKey(event.getKeyCode(), 3);
                            }
                        };
                        handler.postDelayed(longPressRunnable, longPressTime);
                    }
                } else if (action == KeyEvent.ACTION_UP) {
                    // An ACTION_UP of any key cancels the pending long press.
                    handler.removeCallbacks(longPressRunnable);
                    longPressRunnable = null;
                }

                // Every event is reported with its raw action, such as ACTION_DOWN 0 or ACTION_UP
                // 1, before normal dispatch.
                onKeyCallBack.onKey(event.getKeyCode(), action);
            }
            // The children's result is returned, so the hook never consumes a key.
            return super.dispatchKeyEvent(event);
        }

        public void setOnKeyCallBack(OnKeyCallBack onKeyCallBack) {
            this.onKeyCallBack = onKeyCallBack;
        }
    }

    public interface OnKeyCallBack {
        void onKey(int keyCode, int action);
    }
}
