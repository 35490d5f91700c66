/*
 * Holds static strings shared by other classes. 资源api ends with an open keyword= parameter
 * awaiting a value, and 播放api ends at the query mark.
 */
package com.elririo.zhuzige;

import com.e4a.runtime.annotations.SimpleDataElement;
import com.e4a.runtime.annotations.SimpleObject;

@SimpleObject
public class u516cu7528u6a21u5757 {
	@SimpleDataElement
	public static String 资源api="https://api.bilibili.com/x/web-interface/search/type?search_type=video&duration=4&keyword=";
	@SimpleDataElement
	public static String 播放api="https://api.bilibili.com/x/player/playurl?";
	@SimpleDataElement
	public static String 详情页="";
}
