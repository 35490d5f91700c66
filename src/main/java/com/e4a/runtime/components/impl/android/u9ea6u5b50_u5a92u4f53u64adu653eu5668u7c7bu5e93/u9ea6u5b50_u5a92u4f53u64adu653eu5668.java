/*
 * Declares the script-facing API of a video player component: each @SimpleFunction method is a
 * call a script can make to configure or drive playback, and each @SimpleEvent method is a
 * callback the component raises back into the script. The implementing class forwards every
 * function to one EasyVideoView instance and turns that view's callbacks into these events, so the
 * lists here and the methods there must stay in step.
 */
package com.e4a.runtime.components.impl.android.u9ea6u5b50_u5a92u4f53u64adu653eu5668u7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.VisibleComponent;

/**
 * The permission list is one comma-joined string, so a new permission needs its own comma
 * separator or two names fuse into one entry.
 */
@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET," +
        "android.permission.ACCESS_NETWORK_STATE," +
        "android.permission.SYSTEM_ALERT_WINDOW," +
        "android.permission.VIBRATE")
public interface u9ea6u5b50_u5a92u4f53u64adu653eu5668 extends VisibleComponent {

  // region 方法
  @SimpleFunction void QQ群737094612();
  @SimpleFunction void 置留海屏全屏适配(boolean 是否启用);
  @SimpleFunction void 置控件可视(int 控件组索引, boolean 是否可视);
  @SimpleFunction void 置播放器响应模式(int 模式);
  @SimpleFunction void 置播放模式(int 播放模式);
  @SimpleFunction void 置顶部提示文字(String 提示文字);
  @SimpleFunction void 置播放器长按振动反馈(int 反馈模式, int 振动时长);
  @SimpleFunction void 置播放器长按后滑动回调间距(int 间距阈值);
  @SimpleFunction void 添加自定义封面控件(Object 给我一个参数作为控件);
  @SimpleFunction void 添加自定义顶部提示控件(Object 给我一个参数作为控件);
  /**
   * The implementation treats only 1 as hardware decoding; 0, 2 or any other value switches it
   * off.
   */
  @SimpleFunction void 置解码模式(int 解码模式);
  @SimpleFunction void 置屏幕常亮(boolean 是否常亮);
  @SimpleFunction void 置RTSP流使用协议(int 使用协议);
  @SimpleFunction void 置快进准确度优化(boolean 是否启用);
  @SimpleFunction void 置快进滑动系数(float 滑动系数);
  @SimpleFunction void 置自动播放(boolean 是否自动播放);
  @SimpleFunction void 置全屏方向(int 横竖屏);
  @SimpleFunction int 取全屏方向();
  @SimpleFunction void 置悬浮窗尺寸(int 值);
  @SimpleFunction void 置悬浮窗边距(int 值);
  @SimpleFunction void 置悬浮窗缩放系数(float 值);
  @SimpleFunction void 置悬浮窗动画时间(int 值);
  @SimpleFunction void 置悬浮窗占位控件(Object 给我一个参数作为控件);
  @SimpleFunction void 置自定义控件间距(int 控件点位, int 左边距);
  /**
   * The second object is added as the control itself and the third is handed to the view as its
   * panel view.
   */
  @SimpleFunction void 添加自定义控件(int 控件点位, Object 给我一个参数作为控件, Object 给我一个参数作为全屏控件);
  @SimpleFunction void 添加自定义切换悬浮窗按钮(int 控件点位);
  @SimpleFunction void 添加自定义倍速按钮(int 控件点位, Object 给我一个参数作为控件);
  @SimpleFunction void 添加自定义画面比例按钮(int 控件点位, Object 给我一个参数作为控件);
  @SimpleFunction void 置画面比例(int 画面比例);
  @SimpleFunction void 添加自定义声道切换按钮(int 控件点位, Object 给我一个参数作为控件);
  @SimpleFunction int 取声道数量();
  @SimpleFunction void 添加自定义字幕切换按钮(int 控件点位, Object 给我一个参数作为控件);
  @SimpleFunction int 取字幕数量();
  @SimpleFunction void 切换全屏界面();
  @SimpleFunction void 切换悬浮窗();
  @SimpleFunction boolean 取悬浮窗权限();
  @SimpleFunction void 切换普通界面();
  @SimpleFunction void 返回播放窗口();
  @SimpleFunction void 启用接管事件(int 事件索引);
  @SimpleFunction int 取界面状态();
  /**
   * This and the next three calls differ only in the source type the implementation stamps on the
   * media data: plain and header-carrying URLs share one type, while assets and raw resources each
   * have their own.
   */
  @SimpleFunction void 播放视频(String 地址, String 名称);
  @SimpleFunction void 播放含请求头视频(String 地址, String 名称, String 请求头);
  @SimpleFunction void 播放asset视频(String 路径, String 名称);
  @SimpleFunction void 播放raw视频(String 路径, String 名称);
  /**
   * Returns an empty string rather than null when nothing is loaded or the value is missing; 取播放地址
   * does the same.
   */
  @SimpleFunction String 取播放标题();
  @SimpleFunction String 取播放地址();
  @SimpleFunction void 开始播放();
  @SimpleFunction void 置播放倍速(float 倍速);
  @SimpleFunction float 取播放倍速();
  @SimpleFunction void 暂停播放();
  @SimpleFunction void 重新加载();
  @SimpleFunction void 停止播放();
  @SimpleFunction void 关闭播放器();
  @SimpleFunction long 取视频长度();
  @SimpleFunction void 置播放进度(long 进度);
  @SimpleFunction long 取播放进度();
  @SimpleFunction int 取播放器状态();
  @SimpleFunction void 置播放标题(String 播放标题);
  @SimpleFunction void 置加载提示(String 加载提示);
  @SimpleFunction void 置缓冲提示(String 缓冲提示);
  @SimpleFunction void 显示播放器界面(int 显示时长);
  @SimpleFunction void 隐藏播放器界面();
  @SimpleFunction void 显示指定控件(Object 给我一个参数作为控件);
  @SimpleFunction void 隐藏指定控件(Object 给我一个参数作为控件);
  @SimpleFunction void 删除指定控件(Object 给我一个参数作为控件);

  // endregion 方法

  // region 事件
  @SimpleEvent void 普通界面返回按钮被单击();
  @SimpleEvent void 接管悬浮窗恢复按钮被单击();
  @SimpleEvent void 接管悬浮窗关闭按钮被单击();
  @SimpleEvent void 播放器被长按();
  @SimpleEvent void 播放器被长按后滑动(int 滑动方向);
  @SimpleEvent void 播放器被长按后弹起();
  @SimpleEvent void 接管全屏界面返回按钮被单击();
  @SimpleEvent void 接管全屏界面返回键事件(int 按键动作);
  @SimpleEvent void 切换全屏界面完毕();
  @SimpleEvent void 切换悬浮窗完毕();
  @SimpleEvent void 切换普通界面完毕();
  @SimpleEvent void 播放开始();
  @SimpleEvent void 播放暂停();
  @SimpleEvent void 开始加载();
  /**
   * The flag is true on success, the inverse of the flag the underlying view reports; 播放完毕 follows
   * the same rule.
   */
  @SimpleEvent void 加载完毕(boolean 是否成功);
  @SimpleEvent void 播放完毕(boolean 全部播放完毕);
  // endregion 事件
}
