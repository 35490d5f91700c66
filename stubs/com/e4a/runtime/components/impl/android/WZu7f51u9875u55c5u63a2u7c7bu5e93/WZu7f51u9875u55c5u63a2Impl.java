// Stand-in for the E4A web page sniffer component (WZ网页嗅探): fetches the page off the main thread and
// reports each media URL it names (.mp4 .m4s .flv .m3u8) as 嗅探成功 on the main thread, until 停止嗅探.
package com.e4a.runtime.components.impl.android.WZu7f51u9875u55c5u63a2u7c7bu5e93;

import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u7f51u7edcu64cdu4f5c;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WZu7f51u9875u55c5u63a2Impl extends ComponentImpl implements WZu7f51u9875u55c5u63a2 {
    private static final Pattern MEDIA = Pattern.compile(
            "https?://[^\\s\"'<>\\\\]+?\\.(?:mp4|m4s|flv|m3u8)(?:\\?[^\\s\"'<>\\\\]*)?(?=[\\s\"'<>\\\\]|$)",
            Pattern.CASE_INSENSITIVE);

    /** Counts 开始嗅探 and 停止嗅探 calls: a report goes out only while the run that found it is the latest. */
    private int generation;

    public WZu7f51u9875u55c5u63a2Impl(ComponentContainer container) {
        super(container);
    }

    /** Starts sniffing the page (a sniff in progress ends); the flag of E4A's sniffer is not used. */
    @Override
    public void 开始嗅探(String 网址, boolean 参数) {
        int run = ++generation;
        fetch(网址, null, body -> {
            if (body == null) {
                return;
            }
            // URLs inside JSON are often written with \/ and \u0026
            String page = new String(body, StandardCharsets.UTF_8).replace("\\/", "/").replace("\\u0026", "&");
            Set<String> found = new LinkedHashSet<>();
            Matcher m = MEDIA.matcher(page);
            while (m.find()) {
                found.add(m.group());
            }
            for (String url : found) {
                if (run != generation) {
                    return;
                }
                u54c8u5e0cu8868 headers = new u54c8u5e0cu8868();
                headers.添加项目("Referer", 网址);
                headers.添加项目("User-Agent", u7f51u7edcu64cdu4f5c.USER_AGENT);
                嗅探成功(url, headers);
            }
        });
    }

    /** Ends the sniff in progress: no further 嗅探成功 from it, even within the current handler. */
    @Override
    public void 停止嗅探() {
        generation++;
    }

    @Override
    public void 嗅探成功(String 地址, u54c8u5e0cu8868 请求头) {
        EventDispatcher.dispatchEvent(this, "嗅探成功", 地址, 请求头);
    }
}
