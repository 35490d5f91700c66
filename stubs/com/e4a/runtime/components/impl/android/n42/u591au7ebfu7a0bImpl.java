// Stand-in for the E4A multithreading component (多线程): an HTTP GET on a background thread whose
// text comes back on the main thread as 取网页源码2完毕.
package com.e4a.runtime.components.impl.android.n42;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class u591au7ebfu7a0bImpl extends ComponentImpl implements u591au7ebfu7a0b {
    public u591au7ebfu7a0bImpl(ComponentContainer container) {
        super(container);
    }

    /** Fetches the page; its text in the charset (UTF-8 when unknown) is raised as 取网页源码2完毕, "" when the fetch fails. */
    @Override
    public void 开始取网页源码2(String 网址, String 编码) {
        fetch(网址, null, body -> {
            Charset cs;
            try {
                cs = Charset.forName(编码);
            } catch (RuntimeException e) {
                cs = StandardCharsets.UTF_8;
            }
            取网页源码2完毕(body == null ? "" : new String(body, cs));
        });
    }

    @Override
    public void 取网页源码2完毕(String 源码) {
        EventDispatcher.dispatchEvent(this, "取网页源码2完毕", 源码);
    }
}
