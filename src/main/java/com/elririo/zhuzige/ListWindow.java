/*
 * Shows a TV-style grid of opera videos fetched page by page from a JSON API, with a row of nine
 * category tabs above it. 资源获取 clears the grid and starts an asynchronous fetch for the current 分类
 * and 页数. 多线程1$取网页源码2完毕 then parses the reply, records 总页数 and fills the grid. Tab clicks restart
 * at page 1 with a new category, while the down key (when the grid has focus) and scrolling to the
 * last items advance 页数. Clicking a tile stores a video URL in u516cu7528u6a21u5757.详情页 and
 * switches to a PlayWindow that is created once and then reused.
 */
package com.elririo.zhuzige;

import com.e4a.runtime.Objects;
import com.e4a.runtime.annotations.SimpleDataElement;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.impl.android.JSONu64cdu4f5cu7c7bu5e93.JSONu64cdu4f5c;
import com.e4a.runtime.components.impl.android.JSONu64cdu4f5cu7c7bu5e93.JSONu64cdu4f5cImpl;
import com.e4a.runtime.components.impl.android.n12.u65f6u949f;
import com.e4a.runtime.components.impl.android.n12.u65f6u949fImpl;
import com.e4a.runtime.components.impl.android.n3.u6807u7b7e;
import com.e4a.runtime.components.impl.android.n3.u6807u7b7eImpl;
import com.e4a.runtime.components.impl.android.n4.u56feu7247u6846;
import com.e4a.runtime.components.impl.android.n4.u56feu7247u6846Impl;
import com.e4a.runtime.components.impl.android.n42.u591au7ebfu7a0b;
import com.e4a.runtime.components.impl.android.n42.u591au7ebfu7a0bImpl;
import com.e4a.runtime.components.impl.android.oktvu56feu7247u5217u8868u7c7bu5e93.oktvu56feu7247u5217u8868;
import com.e4a.runtime.components.impl.android.oktvu56feu7247u5217u8868u7c7bu5e93.oktvu56feu7247u5217u8868Impl;
import com.e4a.runtime.components.impl.android.oktvu9009u96c6u5217u8868u6846u7c7bu5e93.oktvu9009u96c6u5217u8868u6846;
import com.e4a.runtime.components.impl.android.oktvu9009u96c6u5217u8868u6846u7c7bu5e93.oktvu9009u96c6u5217u8868u6846Impl;
import com.e4a.runtime.components.impl.android.u7a97u53e3Impl;
import com.e4a.runtime.components.u7a97u53e3;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.helpers.ConvHelpers;
import com.e4a.runtime.parameters.BooleanReferenceParameter;
import com.e4a.runtime.u52a0u5bc6u64cdu4f5c;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.u65f6u95f4u64cdu4f5c;
import com.e4a.runtime.u6b63u5219u8868u8fbeu5f0f;
import com.e4a.runtime.u7b97u672fu8fd0u7b97;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;
import com.e4a.runtime.u7f16u7801u8f6cu6362u7c7b;
import com.e4a.runtime.u7f51u7edcu64cdu4f5c;
import com.e4a.runtime.variants.DoubleVariant;
import com.e4a.runtime.variants.IntegerVariant;

/**
 * Components are created and placed in $define, which the constructor calls; methods named like
 * 列表窗口$创建完毕 or oktv图片列表1$表项被单击 are the handlers matched to the EventDispatcher registrations
 * there.
 */
@SimpleObject
public class ListWindow extends u7a97u53e3Impl {

    @SimpleDataElement
    public static u7a97u53e3 列表窗口;
    @SimpleDataElement
    public oktvu56feu7247u5217u8868 oktv图片列表1;
    @SimpleDataElement
    public u591au7ebfu7a0b 多线程1;
    @SimpleDataElement
    public JSONu64cdu4f5c JSON操作1;
    @SimpleDataElement
    public u56feu7247u6846 图片框1;
    @SimpleDataElement
    public oktvu9009u96c6u5217u8868u6846 oktv选集列表框1;
    @SimpleDataElement
    public u6807u7b7e 标签1;
    @SimpleDataElement
    public u65f6u949f 时钟1;

    /**
     * Runs the layout setup, then loads page 1 of the first category. 分类 is stored URL-encoded
     * because 资源获取 appends it to the query unchanged.
     */
    public void 列表窗口$创建完毕(){
        布局初始化();
        页数 = 1;
        分类 = u7f16u7801u8f6cu6362u7c7b.URL编码("黄梅戏","UTF-8");
        资源获取();
    }
    
    /**
     * Gives focus back to the grid whenever this window is shown again, so remote keys act on the
     * tiles.
     */
    public void 列表窗口$切换完毕(){
        oktv图片列表1.获取焦点();
    }
    
    /**
     * 1-based page index sent as the page parameter. 总页数 comes from the latest reply's numPages
     * and is 0 until the first reply arrives, so an early page advance only shows the all-loaded
     * prompt.
     */
    @SimpleDataElement
    public int 页数;
    @SimpleDataElement
    public int 总页数;
    /**
     * Uptime recorded at the last back-key press that showed the exit prompt; read in 列表窗口$按下某键.
     */
    @SimpleDataElement
    public long 启动时间;
    @SimpleDataElement
    public String 分类 = "";
    public void 布局初始化(){
        oktv图片列表1.置列数(5);
        oktv图片列表1.置行间距(15);
        oktv图片列表1.置列间距(15);
        oktv图片列表1.置项目背景色((byte)0,0xFF000000,(byte)0);
        // Uses the list height set in $define: with 0.8 × 1080 = 864, (864 − 130) / 2 = 367 in
        // integer division.
        oktv图片列表1.置项目图片高度((oktv图片列表1.高度()-130)/2);
        oktv图片列表1.置标题配置(12, 0xFFFFFFFF, 50);
        图片框1.可停留焦点(false);
        oktv选集列表框1.置进度条可视(false);
        oktv选集列表框1.置项目高度(50);
        oktv选集列表框1.置列表列数(9);
        oktv选集列表框1.置行间距(0);
        oktv选集列表框1.置列间距(0);
        oktv选集列表框1.置内间距(0,0,0,0);
        oktv选集列表框1.置项目颜色(0);
        oktv选集列表框1.置标题配置(0xFF4355A3,0xFF424755,0xFFFFFFFF,0xFFCCCCCC,-2);
        // The second argument is each tab's index string; only column 0, the display name, is read
        // back when a tab is clicked.
        oktv选集列表框1.添加项目("黄梅戏","0");
        oktv选集列表框1.添加项目("花鼓戏","1");
        oktv选集列表框1.添加项目("京剧","2");
        oktv选集列表框1.添加项目("越剧","3");
        oktv选集列表框1.添加项目("昆剧","4");
        oktv选集列表框1.添加项目("潮剧","5");
        oktv选集列表框1.添加项目("楚剧","6");
        oktv选集列表框1.添加项目("豫剧","7");
        oktv选集列表框1.添加项目("沪剧","8");
        标签1.可停留焦点(false);
    }
    
    /**
     * Switching category always restarts at page 1; the tab's column-0 text is URL-encoded to
     * become the new 分类.
     */
    public void oktv选集列表框1$表项被单击(int 项目索引){
        页数 = 1;
        分类 = u7f16u7801u8f6cu6362u7c7b.URL编码(oktv选集列表框1.取项目内容(项目索引, 0),"UTF-8");
        资源获取();
    }
    
    /**
     * Clears the grid before each fetch, so each page replaces the previous one rather than adding
     * to it. Cookies are set from an RC4-decrypted constant before the request. The URL is 资源api +
     * encoded 分类 + "&page=" + 页数, so page 3 ends in "&page=3". The reply arrives later in
     * 多线程1$取网页源码2完毕.
     */
    public void 资源获取(){
        oktv图片列表1.清空项目();
        u7f51u7edcu64cdu4f5c.置cookies(u52a0u5bc6u64cdu4f5c.RC4解密("6BF90FF9CD6FD8D7B5031E5C239B8066A50A17A6253C15B2094D7EA3843A00E219AA5A99208B8C276B18BBD01C0FD59C6EAB2A9D5B","RC4_KEY_PLACEHOLDER"));
        多线程1.开始取网页源码2(u516cu7528u6a21u5757.资源api+分类+"&page=" +Integer.toString(页数),"UTF-8");
    }
    
    /**
     * Expects an object holding data.numPages and data.result; each reply refreshes 总页数.
     */
    public void 多线程1$取网页源码2完毕(String 源码){
        Object js对象 = JSON操作1.解析(源码);
        Object 数据对象 = JSON操作1.取对象(js对象,"data");
        总页数 = ConvHelpers.string2integer(JSON操作1.取文本值(数据对象,"numPages"));
        Object 数据组 = JSON操作1.取数组(数据对象,"result");
        // An empty result array leaves the grid empty, since 资源获取 already cleared it.
        for (int 计次=0; 计次<JSON操作1.取数组内成员数(数据组); 计次+=1)
        {
            Object 数组内对象 = JSON操作1.取数组内对象(数据组,计次);
            String 标题 = 取中文(JSON操作1.取文本值(数组内对象,"title"));
            String 图片地址 = "https:"+JSON操作1.取文本值(数组内对象,"pic");
            // The bvid goes into column 3 of the item, which oktv图片列表1$表项被单击 reads to build the
            // video URL.
            String 跳转地址 = JSON操作1.取文本值(数组内对象,"bvid");
            oktv图片列表1.添加项目(图片地址, 标题, "", 跳转地址);
        }
    }
    
    /**
     * Keeps only characters in U+4E00–U+9FA5, matched one at a time and joined in order, so
     * "【黄梅戏】天仙配 HD" gives "黄梅戏天仙配". A title with no such characters returns "". The expression is
     * created anew on each call before 开始匹配 runs on this title.
     */
    public String 取中文(String 标题){
        String 匹配文字 = "";
        u6b63u5219u8868u8fbeu5f0f.创建表达式("[\u4e00-\u9fa5]",true,true);
        u6b63u5219u8868u8fbeu5f0f.开始匹配(标题);
        while (u6b63u5219u8868u8fbeu5f0f.匹配下一个())
        {
            匹配文字 = 匹配文字+u6b63u5219u8868u8fbeu5f0f.取匹配文本();
        }
        return 匹配文字;
    }

    /**
     * Builds the video page URL from the tile's column-3 bvid into the shared 详情页 field before
     * switching. The play window is constructed only when 读取窗口 finds none saved under "播放窗口";
     * later clicks reuse it.
     */
    public void oktv图片列表1$表项被单击(int 项目索引){
        u516cu7528u6a21u5757.详情页 = "https://www.bilibili.com/video/"+oktv图片列表1.取项目内容(项目索引, 3);
        if(u5e94u7528u64cdu4f5c.读取窗口("播放窗口")==null){
            u5e94u7528u64cdu4f5c.保存窗口("播放窗口",new PlayWindow());
        }
        u5e94u7528u64cdu4f5c.切换窗口((u7a97u53e3)u5e94u7528u64cdu4f5c.读取窗口("播放窗口"));
    }
    
    public void 列表窗口$按下某键(int 键码,BooleanReferenceParameter 屏蔽参数){
        // The block flag is read here and written back at the end; only the back key is blocked, so
        // the system does not also close the window on it.
        boolean 屏蔽 = 屏蔽参数.get();
        // 4: back key, a second press within 2 seconds exits
        if (键码==4)
        {
            屏蔽 = true;
            // With 启动时间 at 0, a first press at uptime 50000 gives 50000 > 2000, so it shows the
            // prompt and records 50000. A second press at 51200 gives 1200, which exits.
            if (u65f6u95f4u64cdu4f5c.取启动时间()-启动时间>2000)
            {
                u5e94u7528u64cdu4f5c.弹出提示("再按一次退出程序");
                启动时间=u65f6u95f4u64cdu4f5c.取启动时间();
            }else
            {
                u5e94u7528u64cdu4f5c.结束程序();
            }
        }
    // 20: down key, loads the next page while the image list has focus
    if(键码==20 && 有焦点){
            // 屏蔽 is left unchanged here, so the down key is not blocked.
            页数 = 页数+1;
            // 页数 is raised before the check, so once it passes 总页数 each further press raises it
            // again and only repeats the prompt.
            if(页数>总页数){
                u5e94u7528u64cdu4f5c.弹出提示("已加载全部内容");
            }else{
                资源获取();
            }
        }
        // The handler works on the copy in 屏蔽; this set is what hands the result back to the
        // caller.
        屏蔽参数.set(屏蔽);
    }
    /**
     * Set and cleared by the grid's focus events, so the down key pages only while the grid, not
     * the tab row, has focus.
     */
    @SimpleDataElement
    public boolean 有焦点;
    /**
     * Loads the next page when the first visible index equals total minus visible, meaning the
     * last items are in view. For example, 40 items with 10 visible trigger at index 30. Because
     * 资源获取 clears the grid, the new page replaces these items.
     */
    public void oktv图片列表1$表项被滚动(int 初始索引,int 可见项目数,int 总项目数){
        if (初始索引==(总项目数-可见项目数))
        {
            页数+=1;
            if (页数>总页数){
                u5e94u7528u64cdu4f5c.弹出提示("已加载全部内容");
            }else{
                资源获取();
            }
        }
    }
    
    public void oktv图片列表1$获得焦点(){
        有焦点 = true;
    }
    
    public void oktv图片列表1$失去焦点(){
        有焦点 = false;
    }
    
    /**
     * With the 1000 period set in $define, the label shows the current time text, joined with ":",
     * updated on each tick.
     */
    public void 时钟1$周期事件(){
        标签1.标题(u65f6u95f4u64cdu4f5c.取现行时间文本(":"));
    }
    /**
     * Creates a new component.
     */
    public ListWindow(){
        Objects.initializeProperties(this);
this.$define();
    }
    /**
     * Builds each component against this window in the same steps: create, initialize properties,
     * assign the field, then set position and look. Sizes are fractions of the screen. On a
     * 1920×1080 screen the grid starts at 0.02 × 1920 = 38.4 across and 0.167 × 1080 = 180.36 down
     * before 取整. That puts it below the tab row, which starts at 0.083 × 1080 = 89.64, and the
     * logo at the top.
     */
    public void $define(){
        列表窗口 = this;
        列表窗口.标题("E4A");
        列表窗口.背景颜色(0xFFFFFFFF);
        列表窗口.布局(IntegerVariant.getIntegerVariant(4));
        列表窗口.显示方式(1);
        列表窗口.背景图片("bjt.png");
        列表窗口.可否滚动(false);
        oktvu56feu7247u5217u8868Impl 图片列表实现 = new oktvu56feu7247u5217u8868Impl(列表窗口);
        Objects.initializeProperties(图片列表实现);
        oktv图片列表1 = 图片列表实现;
        oktv图片列表1.左边((int)u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.02 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
        oktv图片列表1.顶边((int)u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.167 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
        oktv图片列表1.宽度((int)u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.96 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
        oktv图片列表1.高度((int)u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.8 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
        oktv图片列表1.可视(true);
        u591au7ebfu7a0bImpl 多线程实现 = new u591au7ebfu7a0bImpl(列表窗口);
        Objects.initializeProperties(多线程实现);
        多线程1 = 多线程实现;
        JSONu64cdu4f5cImpl JSON实现 = new JSONu64cdu4f5cImpl(列表窗口);
        Objects.initializeProperties(JSON实现);
        JSON操作1 = JSON实现;
        u56feu7247u6846Impl 图片框实现 = new u56feu7247u6846Impl(列表窗口);
        Objects.initializeProperties(图片框实现);
        图片框1 = 图片框实现;
        图片框1.左边((int)u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.02 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
        图片框1.顶边((int)u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
        图片框1.宽度((int)u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.13 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
        图片框1.高度((int)u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.083 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
        图片框1.背景颜色(0);
        图片框1.显示方式(1);
        图片框1.图像("logo.png");
        图片框1.可视(true);
        oktvu9009u96c6u5217u8868u6846Impl 选集列表框实现 = new oktvu9009u96c6u5217u8868u6846Impl(列表窗口);
        Objects.initializeProperties(选集列表框实现);
        oktv选集列表框1 = 选集列表框实现;
        oktv选集列表框1.左边((int)u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.02 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
        oktv选集列表框1.顶边((int)u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.083 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
        oktv选集列表框1.宽度((int)u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.96 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
        oktv选集列表框1.高度((int)u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.083 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
        oktv选集列表框1.可视(true);
        u6807u7b7eImpl 标签实现 = new u6807u7b7eImpl(列表窗口);
        Objects.initializeProperties(标签实现);
        标签1 = 标签实现;
        标签1.左边((int)u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.83 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
        标签1.顶边((int)u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
        标签1.宽度((int)u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.14 * u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度())));
        标签1.高度((int)u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.083 * u7cfbu7edfu76f8u5173u7c7b.取屏幕高度())));
        标签1.标题("");
        标签1.背景颜色(0);
        标签1.字体颜色(0xFFFFFF00);
        标签1.粗体(false);
        标签1.斜体(false);
        标签1.对齐方式(10);
        标签1.字体大小(12.0f);
        标签1.透明度(255);
        标签1.可视(true);
        u65f6u949fImpl 时钟实现 = new u65f6u949fImpl(列表窗口);
        Objects.initializeProperties(时钟实现);
        时钟1 = 时钟实现;
        时钟1.时钟周期(1000);
        // Each pair names a component and one of its events, matching a method here named
        // component$event, e.g. 多线程1 with 取网页源码2完毕 for 多线程1$取网页源码2完毕.
        EventDispatcher.registerEvent(this,"oktv图片列表1","获得焦点");
        EventDispatcher.registerEvent(this,"oktv图片列表1","失去焦点");
        EventDispatcher.registerEvent(this,"列表窗口","切换完毕");
        EventDispatcher.registerEvent(this,"oktv图片列表1","表项被滚动");
        EventDispatcher.registerEvent(this,"oktv图片列表1","表项被单击");
        EventDispatcher.registerEvent(this,"时钟1","周期事件");
        EventDispatcher.registerEvent(this,"列表窗口","创建完毕");
        EventDispatcher.registerEvent(this,"列表窗口","按下某键");
        EventDispatcher.registerEvent(this,"oktv选集列表框1","表项被单击");
        EventDispatcher.registerEvent(this,"多线程1","取网页源码2完毕");

        // These 创建完毕 calls come only after every registration above, the window first and then the
        // components in creation order.
        列表窗口.创建完毕();
        oktv图片列表1.创建完毕();
        多线程1.创建完毕();
        JSON操作1.创建完毕();
        图片框1.创建完毕();
        oktv选集列表框1.创建完毕();
        标签1.创建完毕();
        时钟1.创建完毕();

}

}
