/*
 * Drives a playback screen: each time the screen is switched to, it resets to part 1 and downloads
 * u516cu7528u6a21u5757.详情页 with the part number as the p query value. It then cuts the JSON
 * assigned to window.__INITIAL_STATE__ out of the HTML, and fills the labels, cover picture and
 * part list from it. Next it sniffs the same URL and, on the first hit, plays the stream full
 * screen. Clicking a part repeats this chain for that part. Keys drive back navigation, pause and
 * seeking, where a long press runs a timer that moves a preview position in 快进时间 that is applied
 * on release.
 */
package com.elririo.zhuzige;

import com.e4a.runtime.Objects;
import com.e4a.runtime.annotations.SimpleDataElement;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.components.impl.android.JSONu64cdu4f5cu7c7bu5e93.JSONu64cdu4f5c;
import com.e4a.runtime.components.impl.android.JSONu64cdu4f5cu7c7bu5e93.JSONu64cdu4f5cImpl;
import com.e4a.runtime.components.impl.android.WZu7f51u9875u55c5u63a2u7c7bu5e93.WZu7f51u9875u55c5u63a2;
import com.e4a.runtime.components.impl.android.WZu7f51u9875u55c5u63a2u7c7bu5e93.WZu7f51u9875u55c5u63a2Impl;
import com.e4a.runtime.components.impl.android.n1.u6309u94ae;
import com.e4a.runtime.components.impl.android.n1.u6309u94aeImpl;
import com.e4a.runtime.components.impl.android.n12.u65f6u949f;
import com.e4a.runtime.components.impl.android.n12.u65f6u949fImpl;
import com.e4a.runtime.components.impl.android.n3.u6807u7b7e;
import com.e4a.runtime.components.impl.android.n3.u6807u7b7eImpl;
import com.e4a.runtime.components.impl.android.n4.u56feu7247u6846;
import com.e4a.runtime.components.impl.android.n4.u56feu7247u6846Impl;
import com.e4a.runtime.components.impl.android.n42.u591au7ebfu7a0b;
import com.e4a.runtime.components.impl.android.n42.u591au7ebfu7a0bImpl;
import com.e4a.runtime.components.impl.android.n93.u56feu7247u4e0bu8f7du5668;
import com.e4a.runtime.components.impl.android.n93.u56feu7247u4e0bu8f7du5668Impl;
import com.e4a.runtime.components.impl.android.oktvu9009u96c6u5217u8868u6846u7c7bu5e93.oktvu9009u96c6u5217u8868u6846;
import com.e4a.runtime.components.impl.android.oktvu9009u96c6u5217u8868u6846u7c7bu5e93.oktvu9009u96c6u5217u8868u6846Impl;
import com.e4a.runtime.components.impl.android.u7a97u53e3Impl;
import com.e4a.runtime.components.impl.android.u9ea6u5b50_u5a92u4f53u64adu653eu5668u7c7bu5e93.u9ea6u5b50_u5a92u4f53u64adu653eu5668;
import com.e4a.runtime.components.impl.android.u9ea6u5b50_u5a92u4f53u64adu653eu5668u7c7bu5e93.u9ea6u5b50_u5a92u4f53u64adu653eu5668Impl;
import com.e4a.runtime.components.impl.android.u9ea6u5b50_u62e6u622au6309u952eu7c7bu5e93.u9ea6u5b50_u62e6u622au6309u952e;
import com.e4a.runtime.components.impl.android.u9ea6u5b50_u62e6u622au6309u952eu7c7bu5e93.u9ea6u5b50_u62e6u622au6309u952eImpl;
import com.e4a.runtime.components.u7a97u53e3;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.helpers.ConvHelpers;
import com.e4a.runtime.parameters.BooleanReferenceParameter;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.u6587u672cu64cdu4f5c;
import com.e4a.runtime.u65f6u95f4u64cdu4f5c;
import com.e4a.runtime.u7b97u672fu8fd0u7b97;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;
import com.e4a.runtime.u8f6cu6362u64cdu4f5c;
import com.e4a.runtime.variants.DoubleVariant;
import com.e4a.runtime.variants.IntegerVariant;

@SimpleObject
public class PlayWindow extends u7a97u53e3Impl {

	public PlayWindow() {
		Objects.initializeProperties(this);
		// Called last in the constructor: builds and places every component, registers the
		// handlers and fires their 创建完毕 calls.
		$define();
	}

	@SimpleDataElement
	public static u7a97u53e3 播放窗口;
	@SimpleDataElement
	public  JSONu64cdu4f5c JSON操作1;
	@SimpleDataElement
	public  WZu7f51u9875u55c5u63a2 WZ网页嗅探1;
	@SimpleDataElement
	public  oktvu9009u96c6u5217u8868u6846 oktv选集列表框1;
	@SimpleDataElement
	public  u56feu7247u4e0bu8f7du5668 图片下载器1;
	@SimpleDataElement
	public  u56feu7247u6846 图片框1;
	@SimpleDataElement
	public  u591au7ebfu7a0b 多线程1;
	@SimpleDataElement
	public  u591au7ebfu7a0b 多线程2;
	@SimpleDataElement
	public  u65f6u949f 快进时钟;
	/**
	 * Preview position shared by the fast-forward and rewind timers. A long press loads it from
	 * the player's progress, each tick moves it by 10, release seeks to it, and it is then reset
	 * to 0.
	 */
	@SimpleDataElement
	public  long 快进时间;
	@SimpleDataElement
	public  u65f6u949f 快退时钟;
	@SimpleDataElement
	public  u6309u94ae 按钮1;
	@SimpleDataElement
	public  u6309u94ae 按钮2;
	/**
	 * True from the long press (state 3) that starts a timer until the next state 1 of that key.
	 * It makes that release apply the previewed position instead of a 30 step jump.
	 */
	@SimpleDataElement
	public  boolean 是否长按;
	@SimpleDataElement
	public  u6807u7b7e 标签1;
	@SimpleDataElement
	public  u6807u7b7e 标签2;
	@SimpleDataElement
	public  u6807u7b7e 标签3;
	@SimpleDataElement
	public  u6807u7b7e 标签4;
	@SimpleDataElement
	public  u6807u7b7e 标签5;
	/**
	 * Aspect mode index, starts at 0, cycled through 0..3 by 按钮2 and passed unchanged to 置画面比例.
	 */
	@SimpleDataElement
	public  int 视频比例;
	@SimpleDataElement
	public  u9ea6u5b50_u5a92u4f53u64adu653eu5668 麦子_媒体播放器1;
	@SimpleDataElement
	public  u9ea6u5b50_u62e6u622au6309u952e 麦子_拦截按键1;
	/**
	 * Part number sent as the p query value. It is 1 after 参数初始化 and is later taken from the
	 * clicked list item.
	 */
	@SimpleDataElement
	public  int 项目 = 1;
	/**
	 * These ids are filled as text from videoData and owner in the page callback; of them only 时间戳
	 * is shown on screen.
	 */
	@SimpleDataElement
	public  String bvid = "";
	@SimpleDataElement
	public  String aid = "";
	@SimpleDataElement
	public  String mid = "";
	@SimpleDataElement
	public  String cid = "";
	@SimpleDataElement
	public  String pageVersion = "";
	@SimpleDataElement
	public  String 时间戳 = "";


	public void 播放窗口$创建完毕() {
		// Layout settings are applied first, then key interception is started so 麦子_拦截按键1$按键回调
		// begins receiving keys.
		布局初始化();
		麦子_拦截按键1.开始拦截();
	}

	public void 播放窗口$切换完毕() {
		// Clearing before the fetch drops the part list and part number left from an earlier visit
		// before the new page arrives.
		参数初始化();
		资源获取();
	}

	public void 布局初始化() {
		// oktv选集列表框
		oktv选集列表框1.置进度条可视(false);
		oktv选集列表框1.置项目高度(50);
		oktv选集列表框1.置列表列数(8);
		oktv选集列表框1.置行间距(0);
		oktv选集列表框1.置列间距(0);
		oktv选集列表框1.置内间距(0, 0, 0, 0);
		oktv选集列表框1.置项目颜色(0);
		oktv选集列表框1.置标题配置(-12364381, -12433579, -1, -3355444, -2);
		oktv选集列表框1.置选中项(0);
		// 初始化图片下载引擎
		图片下载器1.初始化下载引擎(0, 0, 0, 10, false);
		// 标签和图片框不可停留焦点
		标签1.可停留焦点(false);
		标签2.可停留焦点(false);
		标签3.可停留焦点(false);
		标签4.可停留焦点(false);
		标签5.可停留焦点(false);
		图片框1.可停留焦点(false);
	}

	//参数初始化
	public void 参数初始化() {
		项目 = 1;
		oktv选集列表框1.清空项目();
	}

	//获取Video Info
	public void 资源获取() {
		// Asynchronous: the HTML comes back in 多线程1$取网页源码2完毕, which continues the chain through to
		// 取播放数据.
		多线程1.开始取网页源码2(u516cu7528u6a21u5757.详情页+"?p="+Integer.toString(项目), "UTF-8");
	}
	public void 多线程1$取网页源码2完毕(String 源码) {
		String 待操作文本 = 源码;
		// Keeps only the text between the two markers, the object literal assigned in the page
		// script; if either marker is missing, the parse below gets the wrong input.
		待操作文本 = u6587u672cu64cdu4f5c.取指定文本2(待操作文本, "window.__INITIAL_STATE__=", ";(function()");

		// 视频参数解析
		Object js对象 = JSON操作1.解析(待操作文本);
		//获取视频分页版本号
		pageVersion = JSON操作1.取文本值(js对象, "pageVersion");
		//获取视频参数
		Object 视频数据对象 = JSON操作1.取对象(js对象, "videoData");

		// Every value is read as text, numbers such as videos and pubdate included.
		String 标题 = JSON操作1.取文本值(视频数据对象, "title");
		String 图片地址 = JSON操作1.取文本值(视频数据对象, "pic");
		String 专辑数量 = JSON操作1.取文本值(视频数据对象, "videos");
		时间戳 = JSON操作1.取文本值(视频数据对象, "pubdate");
		bvid = JSON操作1.取文本值(视频数据对象, "bvid");
		aid = JSON操作1.取文本值(视频数据对象, "aid");
		cid = JSON操作1.取文本值(视频数据对象, "cid");
		//获取Up主信息
		Object 作者对象 = JSON操作1.取对象(视频数据对象, "owner");
		mid = JSON操作1.取文本值(作者对象, "mid");
		String 作者 = JSON操作1.取文本值(作者对象, "name");
		// Cleared here too because the part-click path calls only 资源获取 and skips 参数初始化, so without
		// this the list would be filled twice.
		oktv选集列表框1.清空项目();
		//获取视频列表
		Object 数组 = JSON操作1.取数组(视频数据对象, "pages");
		// Adds one list item per entry of pages, as (part title, page number text). The member
		// count is re-read on each pass.
		for (int i = 0; i < JSON操作1.取数组内成员数(数组); i++) {
			Object 分页对象 = JSON操作1.取数组内对象(数组, i);
			String 页数 = JSON操作1.取文本值(分页对象, "page");
			String 分标题 = JSON操作1.取文本值(分页对象, "part");
			oktv选集列表框1.添加项目(分标题,页数);
		}
		// 显示面板信息
		标签1.标题(标题);
		标签2.标题("专辑数量："+专辑数量);
		标签3.标题("作者："+作者);
		// The pubdate text stored in 时间戳 is turned into display text by 时间戳到时间文本.
		标签5.标题("更新时间："+u65f6u95f4u64cdu4f5c.时间戳到时间文本(时间戳));
		图片下载器1.加载图片(图片地址,图片框1);
		//获取播放链接
		取播放数据();
	}

	//获取播放地址数据
	public void 取播放数据(){
		// Sniffs the same URL as the page fetch, so the stream found belongs to the part in 项目.
		// The toast shows while the sniff runs.
		WZ网页嗅探1.开始嗅探(u516cu7528u6a21u5757.详情页+"?p="+Integer.toString(项目), true);
		u5e94u7528u64cdu4f5c.弹出提示("正在嗅探播放");
	}
	
	public void WZ网页嗅探1$嗅探成功(String url, u54c8u5e0cu8868 headers) {
		// Sniffing stops on the first success so later hits do not restart playback. 标签1 already
		// holds the title set by the page callback.
		WZ网页嗅探1.停止嗅探();
		u5e94u7528u64cdu4f5c.弹出提示("嗅探成功！开始播放");
		麦子_媒体播放器1.播放视频(url,标签1.标题());
		//切换到全屏界面
		麦子_媒体播放器1.切换全屏界面();

	}

	// ★★★★★★当在选集列表里单击了某个选集
	public void oktv选集列表框1$表项被单击(int 项目索引) {
		// Items were added as (分标题, 页数), so the value at index 1 is converted as the page number.
		// Playback and any running sniff are stopped before the new part is fetched.
		项目 = ConvHelpers.string2integer(oktv选集列表框1.取项目内容(项目索引, 1));
		麦子_媒体播放器1.停止播放();
		WZ网页嗅探1.停止嗅探();
		资源获取();
	}
	
	// ★★返回键：全屏时切回普通界面，否则停止播放并切换到列表窗口
	public void 播放窗口$按下某键(int 键代码, BooleanReferenceParameter 屏蔽) {
		// 屏蔽参数说明： true=屏蔽掉本次操作，false=不能屏蔽本次操作，由系统响应。
		boolean 是否屏蔽 = 屏蔽.get();
		// 4 is the Android back key code. It is always consumed here, whichever branch runs, and
		// all other keys leave the flag unchanged.
		if (键代码 == 4) {
			是否屏蔽 = true;
			if (麦子_媒体播放器1.取界面状态() == 1) {
				麦子_媒体播放器1.切换普通界面();
			}else{
				WZ网页嗅探1.停止嗅探();
				麦子_媒体播放器1.停止播放();
				// The list window is created on the first back press that needs it and saved under
				// 列表窗口. Later presses reuse the saved window.
				if (u5e94u7528u64cdu4f5c.读取窗口("列表窗口") == null) {
					u5e94u7528u64cdu4f5c.保存窗口("列表窗口",new ListWindow());
				}
				u5e94u7528u64cdu4f5c.切换窗口((u7a97u53e3)u5e94u7528u64cdu4f5c.读取窗口("列表窗口"));
			}
		}
		// The back key is blocked, so the system does not also act on it; other keys keep the flag
		// as it was read.
		屏蔽.set(是否屏蔽);
	}


	//全屏按钮
	public void 按钮1$被单击() {
		麦子_媒体播放器1.切换全屏界面();
	}

	//全屏界面下：确认键暂停/继续播放，左右键快进/快退
	public void 麦子_拦截按键1$按键回调(int 键代码, int 状态) {
		// Acts only while the player's interface state is 1; in any other state every key reaches
		// this callback and nothing is done.
		if (麦子_媒体播放器1.取界面状态() == 1){
			// 23 and 66 are the Android center and enter codes, acted on at state 1. Player state
			// 3 is the one treated as running: it pauses and shows the controls with a status
			// text. Any other state clears the text and resumes.
			if ((键代码 == 23 || 键代码 == 66) && 状态 == 1) {//确认键
				if (麦子_媒体播放器1.取播放器状态() == 3) {
					麦子_媒体播放器1.暂停播放();
					麦子_媒体播放器1.显示播放器界面(0);
					麦子_媒体播放器1.置顶部提示文字("播放暂停中");
				}else{
					麦子_媒体播放器1.置顶部提示文字("");
					麦子_媒体播放器1.隐藏播放器界面();
					麦子_媒体播放器1.开始播放();
				}
				return;
			}

			// 22 is right and 21 is left. State 3 pauses, copies the progress into 快进时间 and starts
			// the matching timer with period 50. A later state 1 either applies the preview or,
			// with no long press, jumps 30.
			switch (键代码){
			case 22:
				if (状态 == 3) {//快进
					麦子_媒体播放器1.暂停播放();
					麦子_媒体播放器1.显示播放器界面(0);
					快进时间 = 麦子_媒体播放器1.取播放进度();
					快进时钟.时钟周期(50);
					是否长按 = true;
				}else{
					if (状态 == 1) {
						if (是否长按) {
							快进时钟.时钟周期(0);
							是否长按 = false;
							快进时钟.时钟周期(0);
							麦子_媒体播放器1.置顶部提示文字("");
							麦子_媒体播放器1.隐藏播放器界面();
							// Example: a long press at progress 100 followed by six ticks leaves
							// 快进时间 at 160, so the release seeks to 160 and resumes playback.
							麦子_媒体播放器1.置播放进度(快进时间);
							麦子_媒体播放器1.开始播放();
							快进时间 = 0;
						}else{
							// Short press: no pause and no timer; the current progress plus 30 is
							// set at once.
							麦子_媒体播放器1.置播放进度(麦子_媒体播放器1.取播放进度() + 30);
						}
					}
				}
				return;
			case 21:
				if (状态 == 3) {//快退
					麦子_媒体播放器1.暂停播放();
					麦子_媒体播放器1.显示播放器界面(0);
					快进时间 = 麦子_媒体播放器1.取播放进度();
					快退时钟.时钟周期(50);
					是否长按 = true;
				}else{
					if (状态 == 1) {
						if (是否长按) {
							快退时钟.时钟周期(0);
							是否长按 = false;
							麦子_媒体播放器1.置顶部提示文字("");
							麦子_媒体播放器1.隐藏播放器界面();
							// Rewind uses the same 快进时间 field as fast forward and applies it the
							// same way on release.
							麦子_媒体播放器1.置播放进度(快进时间);
							麦子_媒体播放器1.开始播放();
							快进时间 = 0;
						}else{
							麦子_媒体播放器1.置播放进度(麦子_媒体播放器1.取播放进度() - 30);
						}
					}
				}

				return;
			}

		}
	}

	//处理快进快退时钟事件
	public void 快进时钟$周期事件() {
		// Each tick advances the preview by 10 and shows it against the video length. At or past
		// the length it is clamped and the timer stops, but the seek itself waits for the key's
		// release.
		快进时间 = 快进时间 + 10;
		if (快进时间 >= 麦子_媒体播放器1.取视频长度()) {
			快进时间 = 麦子_媒体播放器1.取视频长度();
			快进时钟.时钟周期(0);
			麦子_媒体播放器1.置顶部提示文字("快进>>" + 时间转换(快进时间) + "/" + 时间转换(麦子_媒体播放器1.取视频长度()));
		}else{
			麦子_媒体播放器1.置顶部提示文字("快进>>" + 时间转换(快进时间) + "/" + 时间转换(麦子_媒体播放器1.取视频长度()));
		}
	}
	
	public void 快退时钟$周期事件() {
		快进时间 = 快进时间 - 10;
		// Clamps at 0 and stops the timer. The fixed text 0:00:00 matches what 时间转换(0) returns.
		if (快进时间 <= 0) {
			快进时间 = 0;
			快退时钟.时钟周期(0);
			麦子_媒体播放器1.置顶部提示文字("快退<<0:00:00/" + 时间转换(麦子_媒体播放器1.取视频长度()));
		}else{
			麦子_媒体播放器1.置顶部提示文字("快退<<" + 时间转换(快进时间) + "/" + 时间转换(麦子_媒体播放器1.取视频长度()));
		}
	}
	
	/**
	 * 将视频秒转换为时分秒
	 * @param 时间 秒数
	 * @return 时:分:秒 格式的文本
	 */
	public String 时间转换(long 时间){
		// Example with 3725: 3725/3600 is 1.03, giving hours 1. The minutes base is then 3725-3600
		// = 125, and 125/60 is 2.08, giving minutes 2.
		String 小时 = u8f6cu6362u64cdu4f5c.整数到文本((int)u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(时间/3600.0)));
		int 待计算分钟 = (int)(时间-(u8f6cu6362u64cdu4f5c.到整数(小时)*3600));
		String 分 = u8f6cu6362u64cdu4f5c.整数到文本((int)u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(待计算分钟/60.0)));
		// The seconds are the remainder of the minutes base by 60, so 125 gives 5.
		String 秒 = u8f6cu6362u64cdu4f5c.整数到文本((int)u7b97u672fu8fd0u7b97.求余数(待计算分钟,60.0));
		// Minutes and seconds are padded to two digits but hours are not, so 3725 gives 1:02:05.
		if (u6587u672cu64cdu4f5c.取文本长度(分) == 1){
			分 = "0"+分;
		}
		if (u6587u672cu64cdu4f5c.取文本长度(秒) == 1){
			秒 = "0"+秒;
		}
		return 小时+":"+分+":"+秒;
	}

	//画面比例
	public void 按钮2$被单击() {
		// Cycles 0, 1, 2, 3, 0. For example, from 3 the increment gives 4, which wraps to 0, so
		// the button shows 默认 and the player gets mode 0.
		视频比例++;
		if (视频比例 > 3) {
			视频比例 = 0;
		}
		if (视频比例 == 0) {
			按钮2.标题("比例：默认");
		}else{
			if (视频比例 == 1) {
				按钮2.标题("比例：拉伸");
			}else{
				if (视频比例 == 2) {
					按钮2.标题("比例：全屏");
				}else{
					if (视频比例 == 3) {
						按钮2.标题("比例：宽屏");
					}
				}
			}
		}
		麦子_媒体播放器1.置画面比例(视频比例);
	}

	public void $define() {

		// Set before any component is built because each Impl constructor below receives 播放窗口 as
		// its parent.
		播放窗口 = this;

		播放窗口.标题("E4A");
		播放窗口.背景颜色(0x000000);
		播放窗口.布局(IntegerVariant.getIntegerVariant(4));
		播放窗口.显示方式(1);
		播放窗口.背景图片("bjt.png");
		播放窗口.可否滚动(false);

		麦子_媒体播放器1 = new u9ea6u5b50_u5a92u4f53u64adu653eu5668Impl(播放窗口);
		Objects.initializeProperties(麦子_媒体播放器1);
		// Positions and sizes are fractions of the screen size, passed through 取整 and cast to int.
		// For example, on a screen 1920 wide the player is 0.55*1920 = 1056 wide.
		麦子_媒体播放器1.左边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.01 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		麦子_媒体播放器1.顶边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.033 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		麦子_媒体播放器1.宽度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.55 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		麦子_媒体播放器1.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.5 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		麦子_媒体播放器1.可视(true);

		oktv选集列表框1 = new oktvu9009u96c6u5217u8868u6846Impl(播放窗口);
		Objects.initializeProperties(oktv选集列表框1);
		oktv选集列表框1.左边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.01 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		oktv选集列表框1.顶边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.567 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		oktv选集列表框1.宽度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.98 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		oktv选集列表框1.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.35 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		oktv选集列表框1.可视(true);

		多线程1 = new u591au7ebfu7a0bImpl(播放窗口);
		Objects.initializeProperties(多线程1);

		JSON操作1 = new JSONu64cdu4f5cImpl(播放窗口);
		Objects.initializeProperties(JSON操作1);

		标签1 = new u6807u7b7eImpl(播放窗口);
		Objects.initializeProperties(标签1);
		标签1.左边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.74 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		标签1.顶边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.033 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		标签1.宽度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.29 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		标签1.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.117 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		标签1.标题("");
		标签1.背景颜色(0);
		标签1.字体颜色(-1);
		标签1.粗体(false);
		标签1.斜体(false);
		标签1.对齐方式(3);
		标签1.字体大小(12);
		标签1.透明度(255);
		标签1.可视(true);

		标签2 = new u6807u7b7eImpl(播放窗口);
		Objects.initializeProperties(标签2);
		标签2.左边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.74 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		标签2.顶边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.2 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		标签2.宽度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.29 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		标签2.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.067 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		标签2.标题("");
		标签2.背景颜色(0);
		标签2.字体颜色(-1);
		标签2.粗体(false);
		标签2.斜体(false);
		标签2.对齐方式(4);
		标签2.字体大小(9);
		标签2.透明度(255);
		标签2.可视(true);

		图片框1 = new u56feu7247u6846Impl(播放窗口);
		Objects.initializeProperties(图片框1);
		图片框1.左边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.57 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		图片框1.顶边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.033 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		图片框1.宽度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.16 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		图片框1.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.367 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		图片框1.背景颜色(0);
		图片框1.显示方式(1);
		图片框1.可视(true);

		标签3 = new u6807u7b7eImpl(播放窗口);
		Objects.initializeProperties(标签3);
		标签3.左边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.74 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		标签3.顶边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.333 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		标签3.宽度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.26 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		标签3.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.067 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		标签3.标题("");
		标签3.背景颜色(0);
		标签3.字体颜色(-1);
		标签3.粗体(false);
		标签3.斜体(false);
		标签3.对齐方式(4);
		标签3.字体大小(9);
		标签3.透明度(255);
		标签3.可视(true);

		图片下载器1 = new u56feu7247u4e0bu8f7du5668Impl(播放窗口);
		Objects.initializeProperties(图片下载器1);
		多线程2 = new u591au7ebfu7a0bImpl(播放窗口);
		Objects.initializeProperties(多线程2);
		WZ网页嗅探1 = new WZu7f51u9875u55c5u63a2Impl(播放窗口);
		Objects.initializeProperties(WZ网页嗅探1);
		按钮1 = new u6309u94aeImpl(播放窗口);
		Objects.initializeProperties(按钮1);
		按钮1.左边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.57 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		按钮1.顶边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.45 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		按钮1.宽度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.1 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		按钮1.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.083 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		按钮1.标题("全屏");
		按钮1.字体颜色(-16777216);
		按钮1.粗体(false);
		按钮1.斜体(false);
		按钮1.对齐方式(7);
		按钮1.字体大小(9);
		按钮1.图片("");
		按钮1.按下图片("");
		按钮1.弹起图片("");
		按钮1.可用(true);
		按钮1.透明度(255);
		按钮1.可视(true);

		标签4 = new u6807u7b7eImpl(播放窗口);
		Objects.initializeProperties(标签4);
		标签4.左边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		标签4.顶边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.917 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		标签4.宽度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(1 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		标签4.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.083 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		标签4.标题("CopyRight示例作者 202207");
		标签4.背景颜色(0);
		标签4.字体颜色(-1);
		标签4.粗体(false);
		标签4.斜体(false);
		标签4.对齐方式(7);
		标签4.字体大小(9);
		标签4.透明度(255);
		标签4.可视(true);

		标签5 = new u6807u7b7eImpl(播放窗口);
		Objects.initializeProperties(标签5);
		标签5.左边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.74 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		标签5.顶边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.267 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		标签5.宽度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.26 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		标签5.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.067 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		标签5.标题("");
		标签5.背景颜色(0);
		标签5.字体颜色(-1);
		标签5.粗体(false);
		标签5.斜体(false);
		标签5.对齐方式(4);
		标签5.字体大小(9);
		标签5.透明度(255);
		标签5.可视(true);

		麦子_拦截按键1 = new u9ea6u5b50_u62e6u622au6309u952eImpl(播放窗口);
		Objects.initializeProperties(麦子_拦截按键1);
		按钮2 = new u6309u94aeImpl(播放窗口);
		Objects.initializeProperties(按钮2);
		按钮2.左边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.67 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		按钮2.顶边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.45 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		按钮2.宽度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.1 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
		按钮2.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.083 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
		按钮2.标题("画面比例");
		按钮2.字体颜色(-16777216);
		按钮2.粗体(false);
		按钮2.斜体(false);
		按钮2.对齐方式(7);
		按钮2.字体大小(9);
		按钮2.图片("");
		按钮2.按下图片("");
		按钮2.弹起图片("");
		按钮2.可用(true);
		按钮2.透明度(255);
		按钮2.可视(true);

		快进时钟 = new u65f6u949fImpl(播放窗口);
		Objects.initializeProperties(快进时钟);
		// Both timers start with period 0. Only a long press in the key callback gives them period
		// 50, and the tick handlers or the release set 0 again.
		快进时钟.时钟周期(0);

		快退时钟 = new u65f6u949fImpl(播放窗口);
		Objects.initializeProperties(快退时钟);
		快退时钟.时钟周期(0);
		// Each of the twelve registered pairs matches a handler method in this class named
		// component$event.
		EventDispatcher.registerEvent(this, "多线程2", "取网页源码2完毕");
		EventDispatcher.registerEvent(this, "播放窗口", "创建完毕");
		EventDispatcher.registerEvent(this, "按钮1", "被单击");
		EventDispatcher.registerEvent(this, "快进时钟", "周期事件");
		EventDispatcher.registerEvent(this, "快退时钟", "周期事件");
		EventDispatcher.registerEvent(this, "按钮2", "被单击");
		EventDispatcher.registerEvent(this, "WZ网页嗅探1", "嗅探成功");
		EventDispatcher.registerEvent(this, "oktv选集列表框1", "表项被单击");
		EventDispatcher.registerEvent(this, "播放窗口", "按下某键");
		EventDispatcher.registerEvent(this, "多线程1", "取网页源码2完毕");
		EventDispatcher.registerEvent(this, "播放窗口", "切换完毕");
		EventDispatcher.registerEvent(this, "麦子_拦截按键1", "按键回调");
		// 创建完毕 is called on the window and then on each component in creation order, after every
		// handler above has been registered.
		播放窗口.创建完毕();
		麦子_媒体播放器1.创建完毕();
		oktv选集列表框1.创建完毕();
		多线程1.创建完毕();
		JSON操作1.创建完毕();
		标签1.创建完毕();
		标签2.创建完毕();
		图片框1.创建完毕();
		标签3.创建完毕();
		图片下载器1.创建完毕();
		多线程2.创建完毕();
		WZ网页嗅探1.创建完毕();
		按钮1.创建完毕();
		标签4.创建完毕();
		标签5.创建完毕();
		麦子_拦截按键1.创建完毕();
		按钮2.创建完毕();
		快进时钟.创建完毕();
		快退时钟.创建完毕();
	}

	/**
	 * Empty body, so a 多线程2 result causes no action here.
	 */
	public void 多线程2$取网页源码2完毕(String 源码) {}
}
