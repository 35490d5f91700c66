// Stand-in for the E4A runtime's window (窗口) implementation: an absolutely positioned layout the
// window's components are placed on; mainActivity shows it.
package com.e4a.runtime.components.impl.android;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.AbsoluteLayout;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.u7a97u53e3;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.parameters.BooleanReferenceParameter;
import com.e4a.runtime.variants.Variant;

public class u7a97u53e3Impl implements u7a97u53e3 {
    private final AbsoluteLayout layout = new AbsoluteLayout(mainActivity.getContext());
    private String title = "";
    private Variant layoutKind;
    private int pictureMode;
    private boolean scrollable;
    private int effectType;
    private int effectMillis;
    private boolean effectOn;

    @Override
    public AbsoluteLayout $layout() {
        return layout;
    }

    @Override
    public void 标题(String 标题) {
        title = 标题;
    }

    @Override
    public String 标题() {
        return title;
    }

    @Override
    public void 背景颜色(int 颜色) {
        layout.setBackgroundColor(颜色);
    }

    /** Remembered only: the windows always place their components absolutely. */
    @Override
    public void 布局(Variant 布局) {
        layoutKind = 布局;
    }

    /** How the background picture is shown: 0 = original size, centred; otherwise stretched over the window. */
    @Override
    public void 显示方式(int 方式) {
        pictureMode = 方式;
        if (layout.getBackground() instanceof BitmapDrawable) {
            ((BitmapDrawable) layout.getBackground()).setGravity(方式 == 0 ? Gravity.CENTER : Gravity.FILL);
        }
    }

    /** The background picture from an asset file; the background stays as it is when there is no such asset. */
    @Override
    public void 背景图片(String 图片) {
        Drawable d = ViewComponent.assetDrawable(图片);
        if (d != null) {
            layout.setBackground(d);
            显示方式(pictureMode);
        }
    }

    /** Remembered only: the windows of this app do not scroll. */
    @Override
    public void 可否滚动(boolean 可否滚动) {
        scrollable = 可否滚动;
    }

    /** Remembered only: the switch effect is not animated. */
    @Override
    public void 开启特效(int 特效类型, int 时长, boolean 开启) {
        effectType = 特效类型;
        effectMillis = 时长;
        effectOn = 开启;
    }

    @Override
    public void 创建完毕() {
        EventDispatcher.dispatchEvent(this, "创建完毕");
    }

    @Override
    public void 切换完毕() {
        EventDispatcher.dispatchEvent(this, "切换完毕");
    }

    @Override
    public void 按下某键(int 键代码, BooleanReferenceParameter 屏蔽) {
        EventDispatcher.dispatchEvent(this, "按下某键", 键代码, 屏蔽);
    }
}
