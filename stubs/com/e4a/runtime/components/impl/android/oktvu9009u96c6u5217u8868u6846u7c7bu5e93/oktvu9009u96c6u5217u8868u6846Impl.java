// Stand-in for the E4A TV episode list component (oktv选集列表框): a GridView of text items (columns:
// title, data) over a loading progress bar; the focused item and the selected (checked) item are coloured.
package com.e4a.runtime.components.impl.android.oktvu9009u96c6u5217u8868u6846u7c7bu5e93;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;

import java.util.ArrayList;
import java.util.List;

public class oktvu9009u96c6u5217u8868u6846Impl extends ViewComponent implements oktvu9009u96c6u5217u8868u6846 {
    // set in createView, which runs before field initialisers would
    private GridView grid;
    private ProgressBar progress;
    private List<String[]> items;
    private BaseAdapter adapter;
    private int itemHeight;
    private int itemColor;
    private int focusedBackground;
    private int checkedBackground;
    private int focusedTextColor;
    private int textColor;
    private int textSize;

    public oktvu9009u96c6u5217u8868u6846Impl(ComponentContainer container) {
        super(container);
    }

    @Override
    protected View createView() {
        items = new ArrayList<>();
        textColor = 0xFF000000;
        focusedTextColor = 0xFF000000;
        FrameLayout frame = new FrameLayout(mainActivity.getContext());
        grid = new GridView(mainActivity.getContext()) {
            // a list in a window that has lost the window focus (behind a dialog) takes no keys
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                return hasWindowFocus() && super.dispatchKeyEvent(event);
            }
        };
        grid.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        grid.setSelector(new ColorDrawable(0));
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
                return itemView(items.get(position), (TextView) convertView);
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> 表项被单击(position));
        frame.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        progress = new ProgressBar(mainActivity.getContext());
        frame.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    /** The item's TextView: focused (selected in the grid), checked (activated) or plain colours. */
    private View itemView(String[] item, TextView text) {
        if (text == null) {
            text = new TextView(mainActivity.getContext());
            text.setGravity(Gravity.CENTER);
            text.setMaxLines(1);
            text.setEllipsize(TextUtils.TruncateAt.END);
        }
        text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight > 0 ? itemHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_selected}, new ColorDrawable(focusedBackground));
        background.addState(new int[] {android.R.attr.state_activated}, new ColorDrawable(checkedBackground));
        background.addState(new int[0], new ColorDrawable(itemColor));
        text.setBackground(background);
        text.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}},
                new int[] {focusedTextColor, textColor}));
        if (textSize > 0) {
            text.setTextSize(textSize);
        }
        text.setText(item[0]);
        return text;
    }

    @Override
    public void 置进度条可视(boolean 可视) {
        progress.setVisibility(可视 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void 置项目高度(int 高度) {
        itemHeight = 高度;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void 置列表列数(int 列数) {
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

    @Override
    public void 置内间距(int 左, int 上, int 右, int 下) {
        grid.setPadding(左, 上, 右, 下);
    }

    /** Background colour of the items that are neither focused nor selected. */
    @Override
    public void 置项目颜色(int 颜色) {
        itemColor = 颜色;
        adapter.notifyDataSetChanged();
    }

    /** Colours of the focused item, of the selected item and of the texts; text size in sp (<= 0 keeps it). */
    @Override
    public void 置标题配置(int 焦点背景色, int 选中背景色, int 焦点字体颜色, int 字体颜色, int 字体大小) {
        focusedBackground = 焦点背景色;
        checkedBackground = 选中背景色;
        focusedTextColor = 焦点字体颜色;
        textColor = 字体颜色;
        textSize = 字体大小;
        adapter.notifyDataSetChanged();
    }

    /** Adds an item: column 0 = its title, column 1 = its data. */
    @Override
    public void 添加项目(String 标题, String 数据) {
        items.add(new String[] {标题, 数据});
        adapter.notifyDataSetChanged();
    }

    /** Column 0 or 1 of the item; "" when there is no such item or column. */
    @Override
    public String 取项目内容(int 索引, int 列) {
        if (索引 < 0 || 索引 >= items.size() || 列 < 0 || 列 > 1) {
            return "";
        }
        return items.get(索引)[列];
    }

    @Override
    public void 清空项目() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    /** Marks the item as the selected one (and moves the grid's selection to it). */
    @Override
    public void 置选中项(int 索引) {
        grid.setItemChecked(索引, true);
        grid.setSelection(索引);
    }

    @Override
    public void 表项被单击(int 索引) {
        EventDispatcher.dispatchEvent(this, "表项被单击", 索引);
    }
}
