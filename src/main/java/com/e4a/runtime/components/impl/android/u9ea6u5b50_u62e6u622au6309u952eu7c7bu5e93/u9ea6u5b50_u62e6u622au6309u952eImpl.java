/*
 * Bridges the component to HookKeyEvent: 开始拦截 hooks the app's current context and forwards every
 * key, including long-press action 3, to 按键回调, which raises the event of that name.
 */
package com.e4a.runtime.components.impl.android.u9ea6u5b50_u62e6u622au6309u952eu7c7bu5e93;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

public class u9ea6u5b50_u62e6u622au6309u952eImpl extends ComponentImpl implements u9ea6u5b50_u62e6u622au6309u952e
{
	public u9ea6u5b50_u62e6u622au6309u952eImpl(ComponentContainer container) {
		super(container);
	}

	@Override
	public void QQ群737094612() {
	}

	@Override
	public void 开始拦截() {
		HookKeyEvent.hook(mainActivity.getContext().获取上下文(), new HookKeyEvent.OnKeyCallBack() {
			@Override
			public void onKey(int keyCode, int action) {
				按键回调(keyCode, action);
			}
		});
	}

	@Override
	public void 置长按时长(long time) {
		// The delay is static, so it applies to every hook, even one already started.
		HookKeyEvent.setLongPressTime(time);
	}

	@Override
	public void 按键回调(int keyCode, int action) {
		EventDispatcher.dispatchEvent(this, "按键回调", keyCode, action);
	}
}
