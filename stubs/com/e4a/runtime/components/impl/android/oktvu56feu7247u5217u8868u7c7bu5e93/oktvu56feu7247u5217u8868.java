// Stand-in for the E4A TV picture grid component (oktv图片列表): items of a picture and a title.
package com.e4a.runtime.components.impl.android.oktvu56feu7247u5217u8868u7c7bu5e93;

import com.e4a.runtime.components.VisibleComponent;

public interface oktvu56feu7247u5217u8868 extends VisibleComponent {
    void 置列数(int 列数);

    void 置行间距(int 间距);

    void 置列间距(int 间距);

    void 置项目背景色(byte 圆角, int 颜色, byte 内边距);

    void 置项目图片高度(int 高度);

    void 置标题配置(int 字体大小, int 字体颜色, int 高度);

    void 添加项目(String 图片地址, String 标题, String 内容, String 数据);

    void 清空项目();

    String 取项目内容(int 索引, int 列);

    void 获取焦点();

    void 获得焦点();

    void 失去焦点();

    void 表项被单击(int 索引);

    void 表项被滚动(int 首项索引, int 可见项目数, int 项目总数);
}
