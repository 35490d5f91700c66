/*
 * Checks that the key hook component, once 开始拦截 runs in a shown window, reports each key through
 * 按键回调 as "code/action" while the window's 按下某键 still gets the key. It also checks that a key held
 * past 置长按时长 adds a single action-3 report before its release.
 */
package com.e4a.runtime.components.impl.android.u9ea6u5b50_u62e6u622au6309u952eu7c7bu5e93;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.impl.android.u7a97u53e3Impl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.parameters.BooleanReferenceParameter;

import java.util.ArrayList;
import java.util.List;

import launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyInterceptionTest {
    /** A window holding the component, built as E4A builds one, that logs its events. */
    static class Form extends u7a97u53e3Impl {
        final Form 窗口 = this;
        final u9ea6u5b50_u62e6u622au6309u952e 拦截 = new u9ea6u5b50_u62e6u622au6309u952eImpl(this);
        final List<String> 事件 = new ArrayList<>();

        Form() {
            EventDispatcher.registerEvent(this, "拦截", "按键回调");
            EventDispatcher.registerEvent(this, "窗口", "按下某键");
        }

        /**
         * Logs, for example, "23/0" for a DPAD_CENTER down, whose key code is 23.
         */
        void 拦截$按键回调(int code, int action) {
            事件.add(code + "/" + action);
        }

        /**
         * Leaves block false, so mainActivity.onKeyDown counts the key as not handled.
         */
        void 窗口$按下某键(int code, BooleanReferenceParameter block) {
            事件.add("key " + code);
        }
    }

    @Test
    public void reportsPressReleaseAndOneLongPressWhileTheKeyGoesOn() {
        mainActivity activity = Launcher.启动(); // the splash switches windows at 1 s: all below runs within 0.8 s
        Form form = new Form();
        View focusable = new View(activity);
        focusable.setFocusable(true);
        form.$layout().addView(focusable, new AbsoluteLayout.LayoutParams(10, 10, 0, 0));
        activity.显示窗口(form);
        focusable.requestFocus(); // as in a shown window; keys reach the hook only through the focus
        form.拦截.置长按时长(300);
        form.拦截.开始拦截();
        Launcher.运行(50);

        Launcher.按键(KeyEvent.KEYCODE_DPAD_CENTER);
        // 按键 releases the key before this run starts, so no long-press report comes even though
        // 350 ms exceeds 300.
        Launcher.运行(350);
        assertEquals(List.of("23/0", "key 23", "23/1"), form.事件);

        form.事件.clear();
        int right = KeyEvent.KEYCODE_DPAD_RIGHT;
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, right, 0));
        Launcher.运行(200);
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, right, 1)); // the remote repeats a held key
        // The key has now been down 400 ms, past 300, so one "22/3" arrives after the repeat's own
        // down report.
        Launcher.运行(200);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, right));
        assertEquals(List.of("22/0", "key 22", "22/0", "key 22", "22/3", "22/1"), form.事件);
    }
}
