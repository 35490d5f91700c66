// Stand-in for the E4A runtime's application operations (应用操作): windows, toasts, ending the app.
package com.e4a.runtime;

import android.widget.Toast;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.u7a97u53e3;

public final class u5e94u7528u64cdu4f5c {
    private u5e94u7528u64cdu4f5c() {
    }

    /** The window saved under the name in this app run, null when none. */
    public static Object 读取窗口(String 名称) {
        mainActivity a = mainActivity.getContext();
        return a == null ? null : a.窗口表.get(名称);
    }

    public static void 保存窗口(String 名称, Object 窗口) {
        mainActivity.getContext().窗口表.put(名称, 窗口);
    }

    /** Shows the window, makes it the current one, then raises its 切换完毕. */
    public static void 切换窗口(u7a97u53e3 窗口) {
        mainActivity.getContext().显示窗口(窗口);
        窗口.切换完毕();
    }

    /** A short toast. */
    public static void 弹出提示(String 内容) {
        Toast.makeText(mainActivity.getContext(), 内容, Toast.LENGTH_SHORT).show();
    }

    /** Ends the app: finishes the activity (the process is left alone). */
    public static void 结束程序() {
        mainActivity.getContext().finish();
    }
}
