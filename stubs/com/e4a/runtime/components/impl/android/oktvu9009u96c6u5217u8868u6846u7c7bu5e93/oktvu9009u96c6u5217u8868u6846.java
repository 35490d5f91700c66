// Stand-in for the E4A TV episode list component (oktv选集列表框): a grid of text items.
package com.e4a.runtime.components.impl.android.oktvu9009u96c6u5217u8868u6846u7c7bu5e93;

import com.e4a.runtime.components.VisibleComponent;

public interface oktvu9009u96c6u5217u8868u6846 extends VisibleComponent {
    void 置进度条可视(boolean 可视);

    void 置项目高度(int 高度);

    void 置列表列数(int 列数);

    void 置行间距(int 间距);

    void 置列间距(int 间距);

    void 置内间距(int 左, int 上, int 右, int 下);

    void 置项目颜色(int 颜色);

    void 置标题配置(int 焦点背景色, int 选中背景色, int 焦点字体颜色, int 字体颜色, int 字体大小);

    void 添加项目(String 标题, String 数据);

    String 取项目内容(int 索引, int 列);

    void 清空项目();

    void 置选中项(int 索引);

    void 表项被单击(int 索引);
}
