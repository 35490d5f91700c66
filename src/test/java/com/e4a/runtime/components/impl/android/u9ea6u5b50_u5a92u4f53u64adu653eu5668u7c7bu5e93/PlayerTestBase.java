package com.e4a.runtime.components.impl.android.u9ea6u5b50_u5a92u4f53u64adu653eu5668u7c7bu5e93;

import android.media.MediaPlayer;

import com.alvotix.videoview.EasyVideoView;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.components.impl.android.u7a97u53e3Impl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.elririo.zhuzige.u4e3bu7a97u53e3;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import launcher.Launcher;

import org.junit.Before;
import org.robolectric.annotation.Config;

/** Starts the app, then shows a window holding the player as an E4A window does, recording its events. */
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public abstract class PlayerTestBase {
    static final String URL = "http://127.0.0.1/v.mp4";
    /**
     * One entry per 播放器$ handler in Form, by the same name.
     */
    static final String[] EVENTS = {"普通界面返回按钮被单击", "接管悬浮窗恢复按钮被单击", "接管悬浮窗关闭按钮被单击",
            "播放器被长按", "播放器被长按后滑动", "播放器被长按后弹起", "接管全屏界面返回按钮被单击", "接管全屏界面返回键事件",
            "切换全屏界面完毕", "切换悬浮窗完毕", "切换普通界面完毕", "播放开始", "播放暂停", "开始加载", "加载完毕", "播放完毕"};

    /** A window with the player in field 播放器; each handler writes "event" or "event(arg)" to 事件. */
    public static class Form extends u7a97u53e3Impl {
        public u9ea6u5b50_u5a92u4f53u64adu653eu5668 播放器;
        final List<String> 事件 = new ArrayList<>();

        /**
         * Placed at 0,0 and sized 1000x500 px; gesture and ratio numbers in the tests rely on
         * this.
         */
        Form() {
            播放器 = new u9ea6u5b50_u5a92u4f53u64adu653eu5668Impl(this);
            播放器.左边(0);
            播放器.顶边(0);
            播放器.宽度(1000);
            播放器.高度(500);
            for (String e : EVENTS) {
                // Registered under the name 播放器, the prefix of the handlers below.
                EventDispatcher.registerEvent(this, "播放器", e);
            }
        }

        void 播放器$普通界面返回按钮被单击() { 事件.add("普通界面返回按钮被单击"); }
        void 播放器$接管悬浮窗恢复按钮被单击() { 事件.add("接管悬浮窗恢复按钮被单击"); }
        void 播放器$接管悬浮窗关闭按钮被单击() { 事件.add("接管悬浮窗关闭按钮被单击"); }
        void 播放器$播放器被长按() { 事件.add("播放器被长按"); }
        void 播放器$播放器被长按后滑动(int v) { 事件.add("播放器被长按后滑动(" + v + ")"); }
        void 播放器$播放器被长按后弹起() { 事件.add("播放器被长按后弹起"); }
        void 播放器$接管全屏界面返回按钮被单击() { 事件.add("接管全屏界面返回按钮被单击"); }
        void 播放器$接管全屏界面返回键事件(int v) { 事件.add("接管全屏界面返回键事件(" + v + ")"); }
        void 播放器$切换全屏界面完毕() { 事件.add("切换全屏界面完毕"); }
        void 播放器$切换悬浮窗完毕() { 事件.add("切换悬浮窗完毕"); }
        void 播放器$切换普通界面完毕() { 事件.add("切换普通界面完毕"); }
        void 播放器$播放开始() { 事件.add("播放开始"); }
        void 播放器$播放暂停() { 事件.add("播放暂停"); }
        void 播放器$开始加载() { 事件.add("开始加载"); }
        void 播放器$加载完毕(boolean v) { 事件.add("加载完毕(" + v + ")"); }
        void 播放器$播放完毕(boolean v) { 事件.add("播放完毕(" + v + ")"); }
    }

    mainActivity activity;
    Form form;
    u9ea6u5b50_u5a92u4f53u64adu653eu5668 player;
    EasyVideoView view;

    @Before
    public void showPlayerWindow() {
        activity = Launcher.启动();
        ((u4e3bu7a97u53e3) activity.取当前窗口()).时钟1.时钟周期(0); // stay off the list window
        form = new Form();
        u5e94u7528u64cdu4f5c.切换窗口(form);
        player = form.播放器;
        view = (EasyVideoView) ((ViewComponent) player).getView();
        Launcher.运行(100);
    }

    /** Plays the URL with a title and waits until it plays. */
    void play(String url) {
        player.播放视频(url, "标题");
        // The wait result is ignored; callers check the state themselves.
        Launcher.等到(() -> player.取播放器状态() == 3);
    }

    /** The value of a private field, looked up along the superclasses. */
    static Object field(Object o, String name) {
        // getDeclaredField sees only a class's own fields, hence the walk up the superclasses.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // the superclass may hold it
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only when no class in the chain declares the field.
        throw new AssertionError("no field " + name);
    }

    /** The ijkplayer stand-in behind the view. */
    Object ijk() {
        // The view's mediaPlayer holds the engine, and its player field is the object whose
        // headers and options PlaybackTest reads.
        return field(field(view, "mediaPlayer"), "player");
    }

    /** The device's player behind the view. */
    MediaPlayer host() {
        // Tests fire its listeners through shadowOf to raise info, error and completion events.
        return (MediaPlayer) field(ijk(), "mp");
    }

    /** The visible texts of the player view. */
    List<String> texts() {
        return Launcher.文本(view);
    }
}
