package com.e4a.runtime;

import com.e4a.runtime.annotations.SimpleDataElement;
import com.e4a.runtime.annotations.SimpleObject;

@SimpleObject
public final class R {

    //自动填充条目内边距
    @SimpleDataElement
    public static final int autofill_chip_inset = 0x7F020000;
    //气泡
    @SimpleDataElement
    public static final int bubble = 0x7F020001;
    //气泡箭头向上
    @SimpleDataElement
    public static final int bubble_arrow_up = 0x7F020002;

    //按钮无边框兼容
    @SimpleDataElement
    public static final int button_borderless_compat = 0x7F020003;

    //按钮兼容
    @SimpleDataElement
    public static final int button_compat = 0x7F020004;

    //按钮兼容形状
    @SimpleDataElement
    public static final int button_compat_shape = 0x7F020005;

    //对话框按钮主窗口
    @SimpleDataElement
    public static final int button_dialog_main = 0x7F020006;

    //按钮上色背景
    @SimpleDataElement
    public static final int color_button_background = 0x7F020007;

    @SimpleDataElement
    public static final int color_picker_advanced_select_handle = 0x7F020008;

    //颜色拾取器边框
    @SimpleDataElement
    public static final int color_picker_border = 0x7F020009;

    //下拉菜单标签颜色

    @SimpleDataElement
    public static final int dropdown_label_color = 0x7F02000A;

    //下拉弹出窗口背景
    @SimpleDataElement
    public static final int dropdown_popup_background = 0x7F02000B;

    //下拉弹出窗口背景向下
    @SimpleDataElement
    public static final int dropdown_popup_background_down = 0x7F02000C;

    //下拉弹出窗口背景向上
    @SimpleDataElement
    public static final int dropdown_popup_background_up = 0x7F02000D;

    //焦点框
    @SimpleDataElement
    public static final int focusbox = 0x7F02000E;

    //焦点框进入
    @SimpleDataElement
    public static final int focusbox_enter = 0x7F02000F;

    //焦点框设置
    @SimpleDataElement
    public static final int focusbox_setting = 0x7F020010;

    //选集焦点框
    @SimpleDataElement
    public static final int focusboxxuanji = 0x7F020011;

    //选集焦点框进入
    @SimpleDataElement
    public static final int focusboxxuanji_enter = 0x7F020012;

    //选集焦点框设置
    @SimpleDataElement
    public static final int focusboxxuanji_setting = 0x7F020013;

    //浅色分享菜单项图标
    @SimpleDataElement
    public static final int ic_menu_share_holo_light = 0x7F020014;

    //搜索图标
    @SimpleDataElement
    public static final int ic_search = 0x7F020015;

    //图标警告
    @SimpleDataElement
    public static final int ic_warning = 0x7F020016;

    //图标
    @SimpleDataElement
    public static final int icon = 0x7F020017;

    //返回
    @SimpleDataElement
    public static final int mz_back = 0x7F020018;

    //电池底座
    @SimpleDataElement
    public static final int mz_battery_base = 0x7F020019;

    //电池充电
    @SimpleDataElement
    public static final int mz_battery_charge = 0x7F02001A;

    //电池背景
    @SimpleDataElement
    public static final int mz_bg_battery = 0x7F02001B;

    //电池充电背景
    @SimpleDataElement
    public static final int mz_bg_battery_charge = 0x7F02001C;

    //亮度背景
    @SimpleDataElement
    public static final int mz_bg_bright = 0x7F02001D;

    //连接类型
    @SimpleDataElement
    public static final int mz_bg_connect_type = 0x7F02001E;

    //控制器
    @SimpleDataElement
    public static final int mz_bg_controller = 0x7F02001F;

    //播放后退背景
    @SimpleDataElement
    public static final int mz_bg_play_back = 0x7F020020;

    //播放前进背景
    @SimpleDataElement
    public static final int mz_bg_play_go = 0x7F020021;

    //音量
    @SimpleDataElement
    public static final int mz_bg_volume = 0x7F020022;

    //音量关闭
    @SimpleDataElement
    public static final int mz_bg_volume_close = 0x7F020023;

    //亮度
    @SimpleDataElement
    public static final int mz_bright = 0x7F020024;

    //锁
    @SimpleDataElement
    public static final int mz_lock = 0x7F020025;

    //暂停
    @SimpleDataElement
    public static final int mz_pause = 0x7F020026;

    //播放
    @SimpleDataElement
    public static final int mz_play = 0x7F020027;

    //播放后退
    @SimpleDataElement
    public static final int mz_play_back = 0x7F020028;

    //播放前进
    @SimpleDataElement
    public static final int mz_play_go = 0x7F020029;

    //电池进度
    @SimpleDataElement
    public static final int mz_progress_battery = 0x7F02002A;

    //进度条
    @SimpleDataElement
    public static final int mz_progress_seek = 0x7F02002B;

    //选择返回
    @SimpleDataElement
    public static final int mz_selector_back = 0x7F02002C;

    //选择锁
    @SimpleDataElement
    public static final int mz_selector_lock = 0x7F02002D;

    //选择器选项背景
    @SimpleDataElement
    public static final int mz_selector_option_bg = 0x7F02002E;

    //选择器选项bg椭圆形
    @SimpleDataElement
    public static final int mz_selector_option_bg_oval = 0x7F02002F;

    //选择暂停
    @SimpleDataElement
    public static final int mz_selector_pause = 0x7F020030;

    //选择播放
    @SimpleDataElement
    public static final int mz_selector_play = 0x7F020031;

    //选择器小窗关闭
    @SimpleDataElement
    public static final int mz_selector_tiny_close = 0x7F020032;

    //选择器小窗结束
    @SimpleDataElement
    public static final int mz_selector_tiny_end = 0x7F020033;

    //选择器小窗恢复
    @SimpleDataElement
    public static final int mz_selector_tiny_resume = 0x7F020034;

    //选择器小窗开始
    @SimpleDataElement
    public static final int mz_selector_tiny_start = 0x7F020035;

    //选择器到满
    @SimpleDataElement
    public static final int mz_selector_to_full = 0x7F020036;

    //选择器到小
    @SimpleDataElement
    public static final int mz_selector_to_tiny = 0x7F020037;

    //选择器解锁
    @SimpleDataElement
    public static final int mz_selector_unlock = 0x7F020038;

    //进度滑块
    @SimpleDataElement
    public static final int mz_thumb_seek = 0x7F020039;

    //小窗关闭
    @SimpleDataElement
    public static final int mz_tiny_close = 0x7F02003A;

    //小窗结束
    @SimpleDataElement
    public static final int mz_tiny_end = 0x7F02003B;

    //小窗开始
    @SimpleDataElement
    public static final int mz_tiny_start = 0x7F02003C;

    //到满
    @SimpleDataElement
    public static final int mz_to_full = 0x7F02003D;

    //到小
    @SimpleDataElement
    public static final int mz_to_tiny = 0x7F02003E;

    //解锁
    @SimpleDataElement
    public static final int mz_unlock = 0x7F02003F;

    //音量底座
    @SimpleDataElement
    public static final int mz_volume_base = 0x7F020040;

    //音量关闭
    @SimpleDataElement
    public static final int mz_volume_close = 0x7F020041;

    //按需叠加图
    @SimpleDataElement
    public static final int ondemand_overlay = 0x7F020042;

    //对话框背景主窗形状
    @SimpleDataElement
    public static final int shape_dialog_bg_main = 0x7F020043;

    //验证勾选标记
    @SimpleDataElement
    public static final int verify_checkmark = 0x7F020044;


}
