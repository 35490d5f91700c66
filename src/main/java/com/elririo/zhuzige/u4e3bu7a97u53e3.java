/*
 * Builds the first window using the com.e4a.runtime classes. $define sets the window's properties
 * and creates 时钟1 and 权限操作1 with 时钟周期 0. It then registers their handlers and fires 创建完毕 on all
 * three. The 创建完毕 handler raises 时钟周期 to 1000 and calls 申请全部权限 when 取系统版本号 is at least 23.
 */
package com.elririo.zhuzige;

import com.e4a.runtime.Objects;
import com.e4a.runtime.annotations.SimpleDataElement;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.impl.android.n12.u65f6u949f;
import com.e4a.runtime.components.impl.android.n12.u65f6u949fImpl;
import com.e4a.runtime.components.impl.android.u6743u9650u64cdu4f5cu7c7bu5e93.u6743u9650u64cdu4f5c;
import com.e4a.runtime.components.impl.android.u6743u9650u64cdu4f5cu7c7bu5e93.u6743u9650u64cdu4f5cImpl;
import com.e4a.runtime.components.impl.android.u7a97u53e3Impl;
import com.e4a.runtime.components.u7a97u53e3;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;
import com.e4a.runtime.variants.IntegerVariant;

@SimpleObject
public class u4e3bu7a97u53e3 extends u7a97u53e3Impl {

	@SimpleDataElement
	public static u7a97u53e3 主窗口;

	@SimpleDataElement
	public u65f6u949f 时钟1;

	@SimpleDataElement
	public u6743u9650u64cdu4f5c 权限操作1;

	public u4e3bu7a97u53e3() {
		Objects.initializeProperties(this);
		$define();
	}

	public void $define() {
		主窗口 = this;
		主窗口.标题("E4A");
		主窗口.背景颜色(-1);
		主窗口.布局(IntegerVariant.getIntegerVariant(4));
		主窗口.显示方式(1);
		主窗口.背景图片("kptv.png");
		主窗口.可否滚动(false);
		u65f6u949fImpl clockImpl = new u65f6u949fImpl(主窗口);
		Objects.initializeProperties(clockImpl);
		时钟1 = clockImpl;
		时钟1.时钟周期(0);
		u6743u9650u64cdu4f5cImpl permissionImpl = new u6743u9650u64cdu4f5cImpl(主窗口);
		Objects.initializeProperties(permissionImpl);
		权限操作1 = permissionImpl;
		EventDispatcher.registerEvent(this, "时钟1", "周期事件");
		EventDispatcher.registerEvent(this, "主窗口", "创建完毕");
		主窗口.创建完毕();
		时钟1.创建完毕();
		权限操作1.创建完毕();
	}

	public void 主窗口$创建完毕() {
		u7cfbu7edfu76f8u5173u7c7b.优化内存();
		时钟1.时钟周期(1000);
		if (权限操作1.取系统版本号() >= 23) {
			权限操作1.申请全部权限();
		}
	}

	public void 时钟1$周期事件() {
		// A ListWindow is stored under "列表窗口" only when 读取窗口 returns null for that name, so later
		// ticks reuse the stored one.
		if (u5e94u7528u64cdu4f5c.读取窗口("列表窗口") == null) {
			u5e94u7528u64cdu4f5c.保存窗口("列表窗口", new ListWindow());
		}
		主窗口.开启特效(3, 1000, true);
		u5e94u7528u64cdu4f5c.切换窗口((u7a97u53e3) 
				u5e94u7528u64cdu4f5c.读取窗口("列表窗口"));
		// Sets 时钟周期 back to 0, the value $define starts with, after switching windows.
		时钟1.时钟周期(0);
	}

}
