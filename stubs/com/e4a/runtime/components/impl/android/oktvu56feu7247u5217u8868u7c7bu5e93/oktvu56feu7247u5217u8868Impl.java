// Stand-in for the E4A TV picture grid component (oktv图片列表): a GridView whose items show a picture
// (fetched off the main thread) over a title; each item keeps 4 columns (picture URL, title, text, data).
package com.e4a.runtime.components.impl.android.oktvu56feu7247u5217u8868u7c7bu5e93;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;

import java.util.ArrayList;
import java.util.List;

public class oktvu56feu7247u5217u8868Impl extends ViewComponent implements oktvu56feu7247u5217u8868 {
    /** One item: its 4 columns and its picture once fetched. */
    private static final class Item {
        final String[] columns;
        Bitmap picture;

        Item(String[] columns) {
            this.columns = columns;
        }
    }

    // set in createView, which runs before field initialisers would
    private GridView grid;
    private List<Item> items;
    private BaseAdapter adapter;
    private int corner;
    private int color;
    private int padding;
    private int pictureHeight;
    private int titleSize;
    private int titleColor;
    private int titleHeight;
    /**
     * 表项被滚动 fires only when the first visible position changes by scrolling: the first onScroll
     * after a change of the items (their layout) only notes the position.
     */
    private int lastFirst;
    private boolean itemsChanged;
    /**
     * An empty GridView cannot hold focus (AdapterView makes it unfocusable): the focus it had when it
     * was emptied, or asked for while empty, is taken back when the next item is added.
     */
    private boolean refocus;

    public oktvu56feu7247u5217u8868Impl(ComponentContainer container) {
        super(container);
    }

    @Override
    protected View createView() {
        items = new ArrayList<>();
        grid = new GridView(mainActivity.getContext());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return itemView(items.get(position), (LinearLayout) convertView);
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> 表项被单击(position));
        grid.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                获得焦点();
            } else {
                失去焦点();
            }
        });
        grid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (itemsChanged) {
                    itemsChanged = false;
                } else if (first != lastFirst) {
                    表项被滚动(first, visible, total);
                }
                lastFirst = first;
            }
        });
        return grid;
    }

    /** The item's view: a vertical LinearLayout (tag = the item) of an ImageView and a TextView. */
    private View itemView(Item item, LinearLayout cell) {
        if (cell == null) {
            cell = new LinearLayout(mainActivity.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            ImageView picture = new ImageView(mainActivity.getContext());
            picture.setScaleType(ImageView.ScaleType.FIT_XY);
            cell.addView(picture);
            TextView title = new TextView(mainActivity.getContext());
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            cell.addView(title);
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(corner);
        cell.setBackground(background);
        cell.setPadding(padding, padding, padding, padding);
        cell.setTag(item);
        ImageView picture = (ImageView) cell.getChildAt(0);
        picture.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                pictureHeight > 0 ? pictureHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        picture.setImageBitmap(item.picture);
        TextView title = (TextView) cell.getChildAt(1);
        title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                titleHeight > 0 ? titleHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        if (titleSize > 0) {
            title.setTextSize(titleSize);
        }
        title.setTextColor(titleColor);
        title.setText(item.columns[1]);
        return cell;
    }

    @Override
    public void 置列数(int 列数) {
        grid.setNumColumns(列数);
    }

    @Override
    public void 置行间距(int 间距) {
        grid.setVerticalSpacing(间距);
    }

    @Override
    public void 置列间距(int 间距) {
        grid.setHorizontalSpacing(间距);
    }

    /** Item background: corner radius (px), colour, inner padding (px). */
    @Override
    public void 置项目背景色(byte 圆角, int 颜色, byte 内边距) {
        corner = 圆角;
        color = 颜色;
        padding = 内边距;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void 置项目图片高度(int 高度) {
        pictureHeight = 高度;
        adapter.notifyDataSetChanged();
    }

    /** Title text size (sp), colour and height (px). */
    @Override
    public void 置标题配置(int 字体大小, int 字体颜色, int 高度) {
        titleSize = 字体大小;
        titleColor = 字体颜色;
        titleHeight = 高度;
        adapter.notifyDataSetChanged();
    }

    /** Adds an item (columns 0..3) and fetches its picture, which shows when it arrives (none when it fails). */
    @Override
    public void 添加项目(String 图片地址, String 标题, String 内容, String 数据) {
        Item item = new Item(new String[] {图片地址, 标题, 内容, 数据});
        items.add(item);
        itemsChanged = true;
        adapter.notifyDataSetChanged();
        if (refocus) {
            refocus = false;
            grid.requestFocus();
        }
        fetch(图片地址, null, body -> {
            Bitmap b = body == null ? null : BitmapFactory.decodeByteArray(body, 0, body.length);
            if (b == null) {
                return;
            }
            item.picture = b;
            for (int i = 0; i < grid.getChildCount(); i++) {
                View cell = grid.getChildAt(i);
                if (cell.getTag() == item) {
                    ((ImageView) ((LinearLayout) cell).getChildAt(0)).setImageBitmap(b);
                }
            }
        });
    }

    @Override
    public void 清空项目() {
        refocus |= grid.hasFocus();
        items.clear();
        itemsChanged = true;
        adapter.notifyDataSetChanged();
    }

    /** Column 0..3 of the item; "" when there is no such item or column. */
    @Override
    public String 取项目内容(int 索引, int 列) {
        if (索引 < 0 || 索引 >= items.size() || 列 < 0 || 列 > 3) {
            return "";
        }
        return items.get(索引).columns[列];
    }

    @Override
    public void 获取焦点() {
        refocus = !grid.requestFocus();
    }

    @Override
    public void 获得焦点() {
        EventDispatcher.dispatchEvent(this, "获得焦点");
    }

    @Override
    public void 失去焦点() {
        EventDispatcher.dispatchEvent(this, "失去焦点");
    }

    @Override
    public void 表项被单击(int 索引) {
        EventDispatcher.dispatchEvent(this, "表项被单击", 索引);
    }

    @Override
    public void 表项被滚动(int 首项索引, int 可见项目数, int 项目总数) {
        EventDispatcher.dispatchEvent(this, "表项被滚动", 首项索引, 可见项目数, 项目总数);
    }
}
