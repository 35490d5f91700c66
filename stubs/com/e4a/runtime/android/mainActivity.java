// Stand-in for the E4A runtime's launcher activity (mainActivity): starts an app run with the package's main
// window (主窗口), shows the current window and hands unhandled keys to its 按下某键 event.
package com.e4a.runtime.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.e4a.runtime.components.u7a97u53e3;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.parameters.BooleanReferenceParameter;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class mainActivity extends Activity {
    private static mainActivity running;

    /** Windows saved by name in this app run (应用操作.保存窗口 / 读取窗口). */
    public final Map<String, Object> 窗口表 = new HashMap<>();

    private u7a97u53e3 current;

    /** The activity of the app run, null before the first start. */
    public static mainActivity getContext() {
        return running;
    }

    /** The activity as the Context components build their views on. */
    public Context 获取上下文() {
        return this;
    }

    /** The window shown now, null before the main window is shown. */
    public u7a97u53e3 取当前窗口() {
        return current;
    }

    /** Shows the window's layout as the activity's content and makes it the current window. */
    public void 显示窗口(u7a97u53e3 window) {
        current = window;
        setTitle(window.标题());
        setContentView(window.$layout());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a new app run: this activity's window table is empty, no window is current, no event registered
        running = this;
        EventDispatcher.unregisterAllEvents();
        u7a97u53e3 main;
        try {
            main = (u7a97u53e3) Class.forName(getPackageName() + ".u4e3bu7a97u53e3")
                    .getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        显示窗口(main);
    }

    /** Keys no view used go to the current window's 按下某键; the key counts as handled only if the handler blocks it. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (current == null) {
            return super.onKeyDown(keyCode, event);
        }
        BooleanReferenceParameter block = new BooleanReferenceParameter(false);
        current.按下某键(keyCode, block);
        return block.get();
    }
}
