// Stand-in for the E4A picture box component (图片框): an ImageView.
package com.e4a.runtime.components.impl.android.n4;

import android.view.View;
import android.widget.ImageView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;

public class u56feu7247u6846Impl extends ViewComponent implements u56feu7247u6846 {
    public u56feu7247u6846Impl(ComponentContainer container) {
        super(container);
    }

    @Override
    protected View createView() {
        return new ImageView(mainActivity.getContext());
    }

    /** The picture of an asset file; no picture when there is no such asset. */
    @Override
    public void 图像(String 图像) {
        ((ImageView) getView()).setImageDrawable(assetDrawable(图像));
    }

    /** 0 = original size, centred; 1 = stretched to the box; 2 = scaled to fit, keeping its shape. */
    @Override
    public void 显示方式(int 显示方式) {
        ImageView.ScaleType[] types = {ImageView.ScaleType.CENTER, ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_CENTER};
        ((ImageView) getView()).setScaleType(types[显示方式 >= 0 && 显示方式 < 3 ? 显示方式 : 2]);
    }
}
