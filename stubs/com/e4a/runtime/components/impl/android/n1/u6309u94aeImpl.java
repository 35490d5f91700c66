// Stand-in for the E4A button component (按钮): an android.widget.Button raising 被单击 when clicked.
package com.e4a.runtime.components.impl.android.n1;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.Button;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;

public class u6309u94aeImpl extends ViewComponent implements u6309u94ae {
    private Drawable defaultBackground;
    private String picture;
    private String pressedPicture;
    private String releasedPicture;

    public u6309u94aeImpl(ComponentContainer container) {
        super(container);
    }

    @Override
    protected View createView() {
        Button b = new Button(mainActivity.getContext());
        b.setOnClickListener(v -> 被单击());
        return b;
    }

    private Button button() {
        return (Button) getView();
    }

    @Override
    public void 标题(String 标题) {
        button().setText(标题);
    }

    @Override
    public void 字体颜色(int 颜色) {
        button().setTextColor(颜色);
    }

    @Override
    public void 粗体(boolean 粗体) {
        setStyleBit(button(), Typeface.BOLD, 粗体);
    }

    @Override
    public void 斜体(boolean 斜体) {
        setStyleBit(button(), Typeface.ITALIC, 斜体);
    }

    @Override
    public void 对齐方式(int 对齐方式) {
        button().setGravity(gravity(对齐方式));
    }

    /** Text size in sp. */
    @Override
    public void 字体大小(float 字体大小) {
        button().setTextSize(字体大小);
    }

    /** Background picture (asset name); "" = the button's own background. */
    @Override
    public void 图片(String 图片) {
        picture = 图片;
        updateBackground();
    }

    /** Background picture while pressed (asset name); "" = none. */
    @Override
    public void 按下图片(String 图片) {
        pressedPicture = 图片;
        updateBackground();
    }

    /** Background picture while not pressed (asset name); "" = none. */
    @Override
    public void 弹起图片(String 图片) {
        releasedPicture = 图片;
        updateBackground();
    }

    private void updateBackground() {
        if (defaultBackground == null) {
            defaultBackground = button().getBackground();
        }
        Drawable normal = assetDrawable(releasedPicture);
        if (normal == null) {
            normal = assetDrawable(picture);
        }
        Drawable pressed = assetDrawable(pressedPicture);
        if (pressed == null) {
            button().setBackground(normal != null ? normal : defaultBackground);
            return;
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, pressed);
        states.addState(new int[0], normal != null ? normal : defaultBackground);
        button().setBackground(states);
    }

    @Override
    public void 可用(boolean 可用) {
        button().setEnabled(可用);
    }

    /** 0 (transparent) to 255 (opaque). */
    @Override
    public void 透明度(int 透明度) {
        button().setAlpha(透明度 / 255f);
    }

    @Override
    public void 被单击() {
        EventDispatcher.dispatchEvent(this, "被单击");
    }
}
