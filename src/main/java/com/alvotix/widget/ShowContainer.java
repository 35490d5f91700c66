package com.alvotix.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotix.utils.RS;
import com.alvotix.utils.Util;
import com.alvotix.videoview.base.StandardParent;

import java.util.HashMap;
import java.util.Map;

/**
 * A dialog that slides a panel in from the right over the parent's bounds. Each option view is
 * mapped to its own panel in panels.
 */
@SuppressLint("ViewConstructor")
public class ShowContainer extends Dialog {

    /**
     * The hide animation dismisses only when it ends, so the panel stays visible while it slides
     * out.
     */
    public class AnimationEndListener implements Animation.AnimationListener {
        @Override
        public void onAnimationEnd(Animation anim) {
            dismiss();
        }

        @Override
        public void onAnimationRepeat(Animation anim) {
        }

        @Override
        public void onAnimationStart(Animation anim) {
        }
    }

    private View currentView;
    private final FrameLayout container;
    private final Animation hideAnimation;
    private final StandardParent parent;
    private final Map<View, View> panels;
    private final Animation showAnimation;

    public ShowContainer(StandardParent standardParent) {
        super(standardParent.getContext(), RS.style.mz_show_dialog);
        this.panels = new HashMap<>();
        setCancelable(false);
        // Gravity.TOP | Gravity.START makes the x and y set in show(View) count from the
        // top-left corner.
        getWindow().setGravity(Gravity.TOP | Gravity.START);
        this.container = new FrameLayout(getContext());
        setContentView(this.container);
        this.parent = standardParent;
        this.showAnimation = AnimationUtils.loadAnimation(getContext(), RS.anim.mz_right_show);
        this.hideAnimation = AnimationUtils.loadAnimation(getContext(), RS.anim.mz_right_hide);
        this.hideAnimation.setAnimationListener(new AnimationEndListener());
    }

    /**
     * A Button is also a TextView, so it is tested first. Plain TextViews wrap their content and
     * get the option text style. Every other view gets a square of option_size. The margin
     * leftMargin is applied on the left.
     */
    private void addToLayout(LinearLayout linearLayout, int leftMargin, View view) {
        Util.clearParent(view);
        int optionSize = (int) getContext().getResources().getDimension(RS.dimen.option_size);
        LinearLayout.LayoutParams layoutParams;
        if (!(view instanceof Button) && (view instanceof TextView)) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView textView = (TextView) view;
            textView.setTextColor(getContext().getResources().getColorStateList(RS.color.mz_selector_option_text));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(RS.dimen.option_font_size));
        } else {
            layoutParams = new LinearLayout.LayoutParams(optionSize, optionSize);
        }
        layoutParams.leftMargin = leftMargin;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(layoutParams);
        linearLayout.addView(view);
    }

    /**
     * With no panel the option is added as a plain view. If panel is given but yields no view, the
     * option is not added at all. A click replaces any earlier listener on the option and opens
     * its panel.
     */
    public void addOption(LinearLayout linearLayout, int leftMargin, Object option, Object panel) {
        View optionView = Util.getView(option);
        if (optionView != null) {
            if (panel == null) {
                addToLayout(linearLayout, leftMargin, optionView);
                return;
            }
            View panelView = Util.getView(panel);
            if (panelView != null) {
                Util.clearParent(panelView);
                panelView.setBackgroundResource(RS.color.ctl_bg_alpha);
                optionView.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        show(view);
                    }
                });
                this.panels.put(optionView, panelView);
                addToLayout(linearLayout, leftMargin, optionView);
            }
        }
    }

    /**
     * For BACK and ESCAPE both presses are consumed, but only ACTION_UP hides the panel, so one
     * press hides it once. A width of 0 means the panel was never laid out, so it is dismissed
     * directly.
     */
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ESCAPE) {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP && isShowing()) {
                View view = this.currentView;
                if (view != null) {
                    if (view.getWidth() > 0) {
                        this.currentView.startAnimation(this.hideAnimation);
                    } else {
                        dismiss();
                    }
                }
            }
            return true;
        }
        // Other keys go to the host activity, because the dialog window would otherwise swallow
        // them.
        return Util.scanForActivity(getContext()).dispatchKeyEvent(keyEvent);
    }

    /**
     * Any click while the dialog is showing hides the panel. The event is still passed on to the
     * dialog.
     */
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (isShowing() && Util.isClick(motionEvent) && this.currentView != null) {
            if (this.currentView.getWidth() > 0) {
                this.currentView.startAnimation(this.hideAnimation);
            } else {
                dismiss();
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public void removeKey(View view) {
        this.panels.remove(view);
    }

    /**
     * The window is not focusable while it appears, so the copied system UI visibility is kept.
     * Focus is restored afterwards so key events reach dispatchKeyEvent.
     */
    @Override
    @SuppressLint("InlinedApi")
    public void show() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().getDecorView().setSystemUiVisibility(this.parent.getWindowSystemUiVisibility());
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Any open panel is closed first. A view with no registered panel does nothing.
     */
    public void show(View view) {
        if (isShowing()) {
            dismiss();
        }
        View panel = this.panels.get(view);
        if (panel != null) {
            this.container.removeAllViews();
            Util.clearParent(panel);
            // The window is sized and placed to cover the parent exactly, using the parent's
            // position in its window.
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = this.parent.getWidth();
            attributes.height = this.parent.getHeight();
            int[] location = new int[2];
            this.parent.getLocationInWindow(location);
            attributes.x = location[0];
            attributes.y = location[1];
            // SHORT_EDGES is used only in real fullscreen with screen state SCREEN_FULL. Otherwise
            // DEFAULT is used.
            if (Build.VERSION.SDK_INT >= 28) {
                if (!this.parent.isRealFullScreen() || this.parent.getScreenState() != StandardParent.SCREEN_FULL) {
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                } else {
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
            }
            getWindow().setAttributes(attributes);
            ViewGroup.LayoutParams layoutParams = panel.getLayoutParams();
            // The panel keeps its own width, or wraps content if it has none. It fills the height
            // and is pinned to the end edge.
            this.container.addView(panel, new FrameLayout.LayoutParams(layoutParams != null ? layoutParams.width : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
            this.currentView = panel;
            // The parent is hidden before the dialog shows, then the panel slides in.
            this.parent.hide();
            show();
            panel.startAnimation(this.showAnimation);
        }
    }

}
