package com.e4a.runtime.components.impl.android.u9ea6u5b50_u62e6u622au6309u952eu7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

/**
 * This component exposes key interception: start hooking, receive each key event, and set the long-press
 * duration.
 */
@SimpleComponent
@SimpleObject
public interface u9ea6u5b50_u62e6u622au6309u952e extends Component
{
	/**
	* 空方法，不做任何操作
	*/
	@SimpleFunction
	public void QQ群737094612();

	/**
	* 开始拦截当前界面的按键事件
	*/
	@SimpleFunction
	public void 开始拦截(
	);

	/**
	* 按键按下、松开或长按时触发本事件
	*/
	@SimpleEvent
	public void 按键回调(
		int keyCode,
		int action
	);

	/**
	* 设置长按判定时长，单位毫秒
	*/
	@SimpleFunction
	public void 置长按时长(
		long times
	);

}
