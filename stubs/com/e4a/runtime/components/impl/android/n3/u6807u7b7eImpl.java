// Stand-in for the E4A label component (标签): a TextView.
package com.e4a.runtime.components.impl.android.n3;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;

public class u6807u7b7eImpl extends ViewComponent implements u6807u7b7e {
    public u6807u7b7eImpl(ComponentContainer container) {
        super(container);
    }

    @Override
    protected View createView() {
        return new TextView(mainActivity.getContext());
    }

    private TextView text() {
        return (TextView) getView();
    }

    @Override
    public void 标题(String 标题) {
        text().setText(标题);
    }

    @Override
    public String 标题() {
        return text().getText().toString();
    }

    @Override
    public void 字体颜色(int 颜色) {
        text().setTextColor(颜色);
    }

    @Override
    public void 粗体(boolean 粗体) {
        setStyleBit(text(), Typeface.BOLD, 粗体);
    }

    @Override
    public void 斜体(boolean 斜体) {
        setStyleBit(text(), Typeface.ITALIC, 斜体);
    }

    @Override
    public void 对齐方式(int 对齐方式) {
        text().setGravity(gravity(对齐方式));
    }

    /** Text size in sp. */
    @Override
    public void 字体大小(float 字体大小) {
        text().setTextSize(字体大小);
    }

    /** 0 (transparent) to 255 (opaque). */
    @Override
    public void 透明度(int 透明度) {
        text().setAlpha(透明度 / 255f);
    }
}
