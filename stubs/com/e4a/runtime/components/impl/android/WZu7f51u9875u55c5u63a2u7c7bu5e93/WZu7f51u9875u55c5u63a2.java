// Stand-in for the E4A web page sniffer component (WZ网页嗅探): finds the media URLs a page names.
package com.e4a.runtime.components.impl.android.WZu7f51u9875u55c5u63a2u7c7bu5e93;

import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.components.Component;

public interface WZu7f51u9875u55c5u63a2 extends Component {
    void 开始嗅探(String 网址, boolean 参数);

    void 停止嗅探();

    void 嗅探成功(String 地址, u54c8u5e0cu8868 请求头);
}
