/*
 * A full-screen dialog that takes over a StandardParent view while shown. show saves the
 * activity's status bar colour, tints it with the parent's background, moves the parent into the
 * dialog and applies the cutout mode; dismiss restores the colour and detaches the parent.
 * Immersive system UI flags are reapplied whenever visibility changes, and on API 28 and above the
 * cutout safe insets become padding on the parent's controller. Back and Escape go to the parent
 * instead of closing the dialog; other keys go to the activity.
 */
package com.alvotix.widget;

import android.app.Dialog;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.alvotix.utils.RS;
import com.alvotix.utils.Util;
import com.alvotix.videoview.base.StandardParent;

public class FullContainer extends Dialog {
    private final Window activityWindow;
    private final View decorView;
    private final StandardParent parent;
    private final WindowManager.LayoutParams windowParams;
    private final int fullScreenUiOption;
    private boolean realFullScreen;
    /**
     * null marks that no status bar color is saved.
     */
    private Integer savedStatusBarColor = null;

    public FullContainer(StandardParent standardParent) {
        super(standardParent.getContext(), RS.style.mz_full_dialog);
        setCancelable(false);
        decorView = getWindow().getDecorView();
        fullScreenUiOption = getFullScreenUiOption();
        decorView.setSystemUiVisibility(fullScreenUiOption);
        // Any visibility change, such as bars shown by a swipe, at once restores the full-screen
        // flags.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                decorView.setSystemUiVisibility(fullScreenUiOption);
            }
        });
        if (Build.VERSION.SDK_INT >= 28) {
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    DisplayCutout cutout = insets.getDisplayCutout();
                    if (cutout != null) {
                        standardParent.getController().setPadding(
                                cutout.getSafeInsetLeft(),cutout.getSafeInsetTop(),
                                cutout.getSafeInsetRight(),cutout.getSafeInsetBottom());
                    } else {
                        standardParent.getController().setPadding(0,0,0,0);
                    }
                    // The system window insets are consumed, so views below the decor view do not
                    // receive them again.
                    return insets.consumeSystemWindowInsets();
                }
            });
        }
        parent = standardParent;
        // The activity window is kept so show and dismiss can change its status bar colour.
        activityWindow = Util.scanForActivity(standardParent.getContext()).getWindow();
        windowParams = getWindow().getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void dismiss() {
        // The saved colour is restored once and cleared, so the next show saves the colour current
        // at that time.
        if (Build.VERSION.SDK_INT >= 21 && savedStatusBarColor != null) {
            activityWindow.setStatusBarColor(savedStatusBarColor);
            savedStatusBarColor = null;
        }
        Util.clearParent(parent);
        // Cutout padding on the controller is reset only in real full-screen mode.
        if (realFullScreen) {
            parent.getController().setPadding(0,0,0,0);
        }
        super.dismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                || event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE
        ) {
            // Down and up both reach the parent with their action, and ACTION_MULTIPLE is skipped.
            // Returning true keeps these keys from reaching the dialog's own back handling.
            if (isShowing() && event.getAction() != KeyEvent.ACTION_MULTIPLE) {
                parent.onFullKeyBackEvent(event.getAction());
            }
            return true;
        }
        // Other keys go to the activity found from the dialog's context.
        return Util.scanForActivity(getContext()).dispatchKeyEvent(event);
    }

    public void flushScreen() {
        // Real full-screen lets content extend into a short-edge cutout; otherwise the default
        // mode applies. setRealFullScreen only stores the flag, so a change takes effect when this
        // runs, as show does.
        if (Build.VERSION.SDK_INT >= 28) { // Android P
            if (realFullScreen) {
                windowParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            } else {
                windowParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            }
            getWindow().setAttributes(windowParams);
        }
    }

    public int getFullScreenUiOption() {
        // Before API 16 only the navigation bar is hidden. From 16 the layout also extends under
        // hidden bars and the status bar is hidden, and from 19 sticky immersive mode shows the
        // bars only briefly after a swipe.
        int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (Build.VERSION.SDK_INT >= 16) {
            flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            if (Build.VERSION.SDK_INT >= 19) {
                flag = flag | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
        }
        return flag;
    }

    public boolean isRealFullScreen() {
        return realFullScreen;
    }

    public void setRealFullScreen(boolean realFullScreen) {
        this.realFullScreen = realFullScreen;
    }

    @Override
    public void show() {
        // Saved only when nothing is saved yet, so a second show without a dismiss keeps the first
        // colour.
        if (Build.VERSION.SDK_INT >= 21 && savedStatusBarColor == null) {
            savedStatusBarColor = activityWindow.getStatusBarColor();
            activityWindow.setStatusBarColor(parent.getBackgroundColor());
        }
        // The parent leaves its current container before it becomes the dialog's content view.
        Util.clearParent(parent);
        setContentView(parent);
        flushScreen();
        super.show();
    }
}
