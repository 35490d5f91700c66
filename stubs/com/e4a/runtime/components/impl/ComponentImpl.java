// Stand-in for the E4A runtime's ComponentImpl: base of every component, created on a window.
package com.e4a.runtime.components.impl;

import android.os.Handler;
import android.os.Looper;

import com.e4a.runtime.components.Component;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u7f51u7edcu64cdu4f5c;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public abstract class ComponentImpl implements Component {
    private static final ExecutorService background = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "e4a-net");
        t.setDaemon(true);
        return t;
    });

    /** The window the component was created on. */
    protected final ComponentContainer container;

    protected ComponentImpl(ComponentContainer container) {
        this.container = container;
    }

    @Override
    public void 创建完毕() {
        EventDispatcher.dispatchEvent(this, "创建完毕");
    }

    /** GETs url off the main thread, then hands the body (null when the fetch failed) to done on the main thread. */
    protected static void fetch(String url, Map<String, String> headers, Consumer<byte[]> done) {
        background.execute(() -> {
            byte[] body = u7f51u7edcu64cdu4f5c.$get(url, headers);
            new Handler(Looper.getMainLooper()).post(() -> done.accept(body));
        });
    }
}
