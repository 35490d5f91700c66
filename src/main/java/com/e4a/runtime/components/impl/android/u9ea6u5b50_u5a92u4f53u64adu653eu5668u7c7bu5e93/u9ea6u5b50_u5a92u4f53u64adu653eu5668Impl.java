/*
 * Adapts the EasyVideoView widget into a script component: createView builds the single view,
 * stores it in the easyVideoView field and registers a callback that forwards each view event to
 * the matching event method, which then raises it through EventDispatcher by name. Every function
 * the interface declares is a one-line pass-through to that field, with only small translations
 * such as int-to-boolean flags, building MediaData for playback or replacing null with an empty
 * string. Because the field is set only inside createView, any function called before the view
 * exists dereferences null.
 */
package com.e4a.runtime.components.impl.android.u9ea6u5b50_u5a92u4f53u64adu653eu5668u7c7bu5e93;

import android.view.View;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.alvotix.utils.MediaData;
import com.alvotix.videoview.EasyVideoView;
import com.alvotix.videoview.VideoViewCallBack;

public class u9ea6u5b50_u5a92u4f53u64adu653eu5668Impl extends ViewComponent implements u9ea6u5b50_u5a92u4f53u64adu653eu5668 {

  /**
   * Shared by every method; assigned once in createView and never reset, so calls made after 关闭播放器
   * still reach the same object.
   */
  EasyVideoView easyVideoView;

  /**
   * Only hands the container to ViewComponent; the field stays null here until createView runs.
   */
  public u9ea6u5b50_u5a92u4f53u64adu653eu5668Impl(ComponentContainer container) {
    super(container);
  }

  @Override
  protected View createView() {
    easyVideoView = new EasyVideoView(mainActivity.getContext().获取上下文());
    // One anonymous callback is installed per view and each override calls exactly one event
    // method, so adding a view callback means adding an event method to route it to.
    easyVideoView.setCallBack(new VideoViewCallBack() {
      @Override
      public void onTinyResumeClick() {
        接管悬浮窗恢复按钮被单击();
      }

      @Override
      public void onTinyCloseClick() {
        接管悬浮窗关闭按钮被单击();
      }

      @Override
      public void onNormalBackClick() {
        普通界面返回按钮被单击();
      }

      @Override
      public void onFullBackClick() {
        接管全屏界面返回按钮被单击();
      }

      @Override
      public void onFullKeyBackEvent(int action) {
        接管全屏界面返回键事件(action);
      }

      @Override
      public void onToggleFull() {
        切换全屏界面完毕();
      }

      @Override
      public void onToggleFloat() {
        切换悬浮窗完毕();
      }

      @Override
      public void onToggleNormal() {
        切换普通界面完毕();
      }

      @Override
      public void onPlaying() {
        播放开始();
      }

      @Override
      public void onPaused() {
        播放暂停();
      }

      @Override
      public void onPreparing() {
        开始加载();
      }

      // The view reports failure while the script event reports success, so the flag is negated:
      // onPrepared(false) becomes 加载完毕(true).
      @Override
      public void onPrepared(boolean failed) {
        加载完毕(!failed);
      }

      // Same inversion for completion: onCompletion(true) reaches the script as 播放完毕(false).
      @Override
      public void onCompletion(boolean failed) {
        播放完毕(!failed);
      }

      @Override
      public void onLongTouchDown() {
        播放器被长按();
      }

      @Override
      public void onLongTouchMove(int orientation) {
        // The direction int is forwarded unchanged; its meaning is whatever the view passes.
        播放器被长按后滑动(orientation);
      }

      @Override
      public void onLongTouchUp() {
        播放器被长按后弹起();
      }
    });
    // The returned view and the field are the same object, so the component's view and the target
    // of every function are one widget.
    return easyVideoView;
  }

  @Override
  public void QQ群737094612() {

  }

  /***********************************************属性 ***********************************************/

  @Override
  public void 置留海屏全屏适配(boolean enable) {
    easyVideoView.setRealFullScreen(enable);
  }

  @Override
  public void 置控件可视(int index, boolean visibility) {
    // Index and visibility go to setViewState unchanged; no range check is done here, so
    // out-of-range indexes are left to the view.
    easyVideoView.setViewState(index, visibility);
  }

  @Override
  public void 置播放器响应模式(int mode) {
    easyVideoView.setResponseMode(mode);
  }

  @Override
  public void 置播放模式(int playModel) {
    easyVideoView.setPlayModel(playModel);
  }

  @Override
  public void 置顶部提示文字(String text) {
    easyVideoView.setTopHintText(text);
  }

  @Override
  public void 置播放器长按振动反馈(int flag, int duration) {
    easyVideoView.setLongTouchFeedback(flag, duration);
  }

  @Override
  public void 置播放器长按后滑动回调间距(int threshold) {
    easyVideoView.setLongTouchMoveThreshold(threshold);
  }


  /********************************************* 外观添加 *********************************************/

  @Override
  public void 添加自定义封面控件(Object view) {
    easyVideoView.addCoverView(view);
  }

  @Override
  public void 添加自定义顶部提示控件(Object view) {
    easyVideoView.addTopHintView(view);
  }


  /*********************************************** 媒体 ***********************************************/

  @Override
  public void 置解码模式(int model) {
    // 1 = hardware decoding
    easyVideoView.setUsingMediaCodec(model == 1);
  }

  @Override
  public void 置屏幕常亮(boolean keep) {
    easyVideoView.setKeepScreenOn(keep);
  }

  /**
   * Only 1 selects TCP; 0 or any other value passes false.
   */
  @Override
  public void 置RTSP流使用协议(int model) {
    // 1 = TCP
    easyVideoView.setRtspUsingTCP(model == 1);
  }

  @Override
  public void 置快进准确度优化(boolean enable) {
    easyVideoView.setUsingAccurateSeek(enable);
  }

  @Override
  public void 置快进滑动系数(float ratio) {
    easyVideoView.setSeekRatio(ratio);
  }

  @Override
  public void 置自动播放(boolean enable) {
    easyVideoView.setAutoPlay(enable);
  }

  @Override
  public void 置全屏方向(int direction) {
    easyVideoView.setFullScreenOrientation(direction);
  }

  @Override
  public int 取全屏方向() {
    return easyVideoView.getFullScreenOrientation();
  }


  /********************************************** 悬浮窗 **********************************************/

  @Override
  public void 置悬浮窗尺寸(int dp) {
    easyVideoView.setFloatSize(dp);
  }

  @Override
  public void 置悬浮窗边距(int dp) {
    easyVideoView.setFloatMargin(dp);
  }

  @Override
  public void 置悬浮窗缩放系数(float ratio) {
    easyVideoView.setFloatScaleRatio(ratio);
  }

  @Override
  public void 置悬浮窗动画时间(int milliSecond) {
    easyVideoView.setFloatAnimatorDuration(milliSecond);
  }

  @Override
  public void 置悬浮窗占位控件(Object view) {
    // The placeholder object is passed untyped as the view's heir; this class does not check that
    // it is a view.
    easyVideoView.setHeir(view);
  }


  /********************************************** 控件组 **********************************************/

  @Override
  public void 置自定义控件间距(int index, int px) {
    easyVideoView.setDiyLeftMargin(index, px);
  }

  @Override
  public void 添加自定义控件(int index, Object view, Object panelView) {
    // No type checks here: whatever the script passes, including null, reaches addOption as is.
    easyVideoView.addOption(index, view, panelView);
  }

  @Override
  public void 添加自定义切换悬浮窗按钮(int index) {
    easyVideoView.addToggleFloat(index);
  }

  @Override
  public void 添加自定义倍速按钮(int index, Object view) {
    easyVideoView.addSpeed(index, view);
  }

  @Override
  public void 添加自定义画面比例按钮(int index, Object view) {
    easyVideoView.addAspectRatio(index, view);
  }

  @Override
  public void 置画面比例(int ratio) {
    easyVideoView.setAspectRatio(ratio);
  }

  @Override
  public void 添加自定义声道切换按钮(int index, Object view) {
    easyVideoView.addSoundTrack(index, view);
  }

  @Override
  public int 取声道数量() {
    // Counts come from the view directly; nothing is cached here, so each call reflects what the
    // view holds at that moment.
    return easyVideoView.getSoundTrackCount();
  }

  @Override
  public void 添加自定义字幕切换按钮(int index, Object view) {
    easyVideoView.addSubtitleTrack(index, view);
  }

  @Override
  public int 取字幕数量() {
    return easyVideoView.getSubtitleTrackCount();
  }


  /********************************************** 界面切换 *********************************************/

  @Override
  public void 切换全屏界面() {
    easyVideoView.toggleFull();
  }

  @Override
  public void 切换悬浮窗() {
    easyVideoView.toggleFloat();
  }

  @Override
  public boolean 取悬浮窗权限() {
    return easyVideoView.canFloat();
  }

  @Override
  public void 切换普通界面() {
    easyVideoView.toggleNormal();
  }

  @Override
  public void 返回播放窗口() {
    easyVideoView.resumeActivity();
  }

  @Override
  public void 启用接管事件(int index) {
    // The index goes to setEventEnable as is; the 接管 event methods below dispatch whenever the
    // view calls them, this class does no filtering of its own.
    easyVideoView.setEventEnable(index);
  }

  @Override
  public int 取界面状态() {
    return easyVideoView.getScreenState();
  }

  /********************************************** 播放控制 *********************************************/

  // MediaData source type: 0 = stream/url, 1 = asset, 2 = raw resource

  @Override
  public void 播放视频(String url, String title) {
    // MediaData takes the title before the path, the reverse of this method's parameter order;
    // keep that in mind when editing these four calls.
    easyVideoView.openVideo(new MediaData(title, url, MediaData.NORMAL));
  }

  @Override
  public void 播放含请求头视频(String url, String title, String headers) {
    // The headers string is passed through whole as the fourth MediaData argument; no parsing
    // happens in this class.
    easyVideoView.openVideo(new MediaData(title, url, MediaData.NORMAL, headers));
  }

  @Override
  public void 播放asset视频(String assetPath, String title) {
    easyVideoView.openVideo(new MediaData(title, assetPath, MediaData.ASSET));
  }

  @Override
  public void 播放raw视频(String rawPath, String title) {
    easyVideoView.openVideo(new MediaData(title, rawPath, MediaData.RAW));
  }

  @Override
  public String 取播放标题() {
    final MediaData data = easyVideoView.getMediaData();
    // Null-safe in two steps: no media data yet, or data without a name, both give an empty
    // string, so scripts never see null.
    return data != null && data.getName() != null ? data.getName() : "";
  }

  @Override
  public String 取播放地址() {
    final MediaData data = easyVideoView.getMediaData();
    return data != null && data.getPath() != null ? data.getPath() : "";
  }

  @Override
  public void 开始播放() {
    easyVideoView.start();
  }

  @Override
  public void 置播放倍速(float speed) {
    easyVideoView.setSpeed(speed);
  }

  @Override
  public float 取播放倍速() {
    return easyVideoView.getSpeed();
  }

  @Override
  public void 暂停播放() {
    easyVideoView.pause();
  }

  @Override
  public void 重新加载() {
    easyVideoView.reload();
  }

  @Override
  public void 停止播放() {
    // Stopping maps to reset while 关闭播放器 maps to release, so the two script calls reach different
    // view methods.
    easyVideoView.reset();
  }

  @Override
  public void 关闭播放器() {
    easyVideoView.release();
  }

  @Override
  public long 取视频长度() {
    return easyVideoView.getDuration();
  }

  @Override
  public void 置播放进度(long position) {
    easyVideoView.seekTo(position);
  }

  @Override
  public long 取播放进度() {
    return easyVideoView.getCurrentPosition();
  }

  @Override
  public int 取播放器状态() {
    return easyVideoView.getPlayerState();
  }

  @Override
  public void 置播放标题(String title) {
    easyVideoView.setTitle(title);
  }


  /********************************************** 播放添加 *********************************************/

  @Override
  public void 置加载提示(String text) {
    // Names cross over: the loading hint sets the view's opening text, while 缓冲提示 below sets its
    // loading text.
    easyVideoView.setOpeningText(text);
  }

  @Override
  public void 置缓冲提示(String text) {
    easyVideoView.setLoadingText(text);
  }


  /********************************************** 显示隐藏 *********************************************/

  @Override
  public void 显示播放器界面(int timeoutMs) {
    // The duration argument goes straight to show without any conversion.
    easyVideoView.show(timeoutMs);
  }

  @Override
  public void 隐藏播放器界面() {
    easyVideoView.hide();
  }

  @Override
  public void 显示指定控件(Object view) {
    easyVideoView.showView(view);
  }

  @Override
  public void 隐藏指定控件(Object view) {
    easyVideoView.hideView(view);
  }

  @Override
  public void 删除指定控件(Object view) {
    easyVideoView.remove(view);
  }


  /********************************************** 回调事件 *********************************************/

  @Override
  public void 普通界面返回按钮被单击(){
    // Each dispatch passes this component and a string equal to the event method's own name; keep
    // the string identical when renaming an event.
    EventDispatcher.dispatchEvent(this, "普通界面返回按钮被单击");
  }

  @Override
  public void 接管悬浮窗恢复按钮被单击(){
    EventDispatcher.dispatchEvent(this, "接管悬浮窗恢复按钮被单击");
  }

  @Override
  public void 接管悬浮窗关闭按钮被单击() {
    EventDispatcher.dispatchEvent(this, "接管悬浮窗关闭按钮被单击");
  }

  @Override
  public void 播放器被长按() {
    EventDispatcher.dispatchEvent(this, "播放器被长按");
  }

  @Override
  public void 播放器被长按后滑动(int orientation) {
    // The direction from onLongTouchMove travels as the event's single argument.
    EventDispatcher.dispatchEvent(this, "播放器被长按后滑动", orientation);
  }

  @Override
  public void 播放器被长按后弹起() {
    EventDispatcher.dispatchEvent(this, "播放器被长按后弹起");
  }

  @Override
  public void 接管全屏界面返回按钮被单击(){
    EventDispatcher.dispatchEvent(this, "接管全屏界面返回按钮被单击");
  }

  @Override
  public void 接管全屏界面返回键事件(int action){
    // The key action from the view is passed through unchanged for the script to inspect.
    EventDispatcher.dispatchEvent(this, "接管全屏界面返回键事件", action);
  }
  @Override
  public void 切换全屏界面完毕() {
    EventDispatcher.dispatchEvent(this, "切换全屏界面完毕");
  }

  @Override
  public void 切换悬浮窗完毕() {
    EventDispatcher.dispatchEvent(this, "切换悬浮窗完毕");
  }

  @Override
  public void 切换普通界面完毕() {
    EventDispatcher.dispatchEvent(this, "切换普通界面完毕");
  }

  /**
   * Raised from the view's onPlaying callback; 播放暂停 below comes from onPaused.
   */
  @Override
  public void 播放开始() {
    EventDispatcher.dispatchEvent(this, "播放开始");
  }

  @Override
  public void 播放暂停() {
    EventDispatcher.dispatchEvent(this, "播放暂停");
  }

  /**
   * Raised from onPreparing, while the matching 加载完毕 comes from onPrepared.
   */
  @Override
  public void 开始加载() {
    EventDispatcher.dispatchEvent(this, "开始加载");
  }

  @Override
  public void 加载完毕(boolean success) {
    // true when the video loaded; the view's onPrepared flag means the opposite (ended in an error).
    EventDispatcher.dispatchEvent(this, "加载完毕", success);
  }

  @Override
  public void 播放完毕(boolean completed) {
    // true at the real end; the view's onCompletion flag means the opposite (ended in an error).
    EventDispatcher.dispatchEvent(this, "播放完毕", completed);
  }

}
