// Stand-in for the E4A runtime's context operations (上下文操作).
package com.e4a.runtime;

import android.content.Context;

import com.e4a.runtime.android.mainActivity;

public final class u4e0au4e0bu6587u64cdu4f5c {
    private u4e0au4e0bu6587u64cdu4f5c() {
    }

    /** The application context of the running app, null before it has started. */
    public static Context 取全局上下文() {
        mainActivity a = mainActivity.getContext();
        return a == null ? null : a.getApplicationContext();
    }
}
