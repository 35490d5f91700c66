// Stand-in for the E4A runtime's ViewComponent: a component whose view sits on its window's absolute layout.
package com.e4a.runtime.components.impl.android;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.VisibleComponent;
import com.e4a.runtime.components.impl.ComponentImpl;

import java.io.InputStream;

public abstract class ViewComponent extends ComponentImpl implements VisibleComponent {
    private final View view;
    private final AbsoluteLayout.LayoutParams place;

    protected ViewComponent(ComponentContainer container) {
        super(container);
        view = createView();
        place = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);
        container.$layout().addView(view, place);
    }

    /** Creates the component's view (called once, from the constructor). */
    protected abstract View createView();

    /** The component's view. */
    public View getView() {
        return view;
    }

    @Override
    public void 左边(int 左边) {
        place.x = 左边;
        view.setLayoutParams(place);
    }

    @Override
    public int 左边() {
        return place.x;
    }

    @Override
    public void 顶边(int 顶边) {
        place.y = 顶边;
        view.setLayoutParams(place);
    }

    @Override
    public int 顶边() {
        return place.y;
    }

    @Override
    public void 宽度(int 宽度) {
        place.width = 宽度;
        view.setLayoutParams(place);
    }

    @Override
    public int 宽度() {
        return place.width;
    }

    @Override
    public void 高度(int 高度) {
        place.height = 高度;
        view.setLayoutParams(place);
    }

    @Override
    public int 高度() {
        return place.height;
    }

    @Override
    public void 可视(boolean 可视) {
        view.setVisibility(可视 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void 可停留焦点(boolean 可停留焦点) {
        view.setFocusable(可停留焦点);
    }

    @Override
    public void 背景颜色(int 颜色) {
        view.setBackgroundColor(颜色);
    }

    /** The picture of an asset file as a drawable, null when there is no such asset (or the name is ""). */
    protected static Drawable assetDrawable(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        mainActivity a = mainActivity.getContext();
        try (InputStream in = a.getAssets().open(name)) {
            return Drawable.createFromStream(in, name);
        } catch (Exception e) {
            return null;
        }
    }

    /** Turns one Typeface style bit (bold or italic) of the text on or off. */
    protected static void setStyleBit(TextView text, int bit, boolean on) {
        Typeface t = text.getTypeface();
        int style = t == null ? 0 : t.getStyle();
        text.setTypeface(Typeface.create(t, on ? style | bit : style & ~bit));
    }

    /**
     * E4A alignment codes: 0/1/2 = left/centre/right (vertically centred); 3..11 = the 3x3 grid
     * column by column: 3 top-left, 4 centre-left, 5 bottom-left, 6 top-centre, 7 centre,
     * 8 bottom-centre, 9 top-right, 10 centre-right, 11 bottom-right.
     */
    protected static int gravity(int code) {
        int[] h = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
        int[] v = {Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM};
        if (code >= 0 && code <= 2) {
            return h[code] | Gravity.CENTER_VERTICAL;
        }
        if (code >= 3 && code <= 11) {
            return h[(code - 3) / 3] | v[(code - 3) % 3];
        }
        return Gravity.LEFT | Gravity.TOP;
    }
}
