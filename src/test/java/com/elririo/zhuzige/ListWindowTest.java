/*
 * Runs the whole app against the local video site from AppTestBase and checks its list window: the
 * splash switch after one second, a picture grid filled with pages of 20 results, paging by DOWN
 * or by scrolling to the last item, a category click reloading page one, a picture click opening
 * the play window, and BACK twice to quit. Fetched results are awaited with Launcher.等到, and each
 * test asserts its boolean result.
 */
package com.elririo.zhuzige;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.GridView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

import java.util.Arrays;

import launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListWindowTest extends AppTestBase {
    mainActivity activity;

    /** Starts the app and waits until the list window shows the first page of 黄梅戏. */
    ListWindow list() {
        activity = Launcher.启动();
        // One second lets the splash switch to the list window.
        Launcher.运行(1000);
        ListWindow list = (ListWindow) u5e94u7528u64cdu4f5c.读取窗口("列表窗口");
        assertTrue(Launcher.等到(() -> count(list.oktv图片列表1) == 20));
        return list;
    }

    /**
     * Column 3 of a grid item holds the video id, and the first item's id tells pages apart in the
     * tests below.
     */
    static String firstBvid(ListWindow list) {
        return list.oktv图片列表1.取项目内容(0, 3);
    }

    /**
     * The main window shows a bitmap background and asks for INTERNET and SYSTEM_ALERT_WINDOW;
     * after one second 列表窗口 is saved and current with 9 categories, and two more seconds do not
     * replace it.
     */
    @Test
    public void splashSwitchesToTheListWindowAfterOneSecond() {
        mainActivity activity = Launcher.启动();
        assertTrue(activity.取当前窗口() instanceof u4e3bu7a97u53e3);
        assertTrue(activity.取当前窗口().$layout().getBackground() instanceof BitmapDrawable);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList("android.permission.INTERNET", "android.permission.SYSTEM_ALERT_WINDOW")));
        Launcher.运行(1000);
        Object list = u5e94u7528u64cdu4f5c.读取窗口("列表窗口");
        assertTrue(list instanceof ListWindow);
        assertSame(list, activity.取当前窗口());
        assertEquals(9, count(((ListWindow) list).oktv选集列表框1));
        Launcher.运行(2000);
        assertSame(list, u5e94u7528u64cdu4f5c.读取窗口("列表窗口"));
    }

    @Test
    public void browseFillsTheGridWithPageOneAndTheClockTicks() throws InterruptedException {
        ListWindow list = list();
        // Columns used here: 0 holds the cover address, 1 the title and 3 the id, with 3 pages in
        // all.
        assertEquals("黄梅戏天仙配高清严凤英王少舫版", list.oktv图片列表1.取项目内容(0, 1));
        assertEquals("https://127.0.0.1:" + site.port() + "/bfs/archive/BV1rH45UA7pD.png", list.oktv图片列表1.取项目内容(0, 0));
        assertEquals("BV1rH45UA7pD", firstBvid(list));
        assertEquals(3, list.总页数);
        Launcher.运行(1000);
        String time = list.标签1.标题();
        assertTrue(time, time.matches("\\d\\d:\\d\\d:\\d\\d"));
        // A real one-second sleep as well as a test-clock second, so the shown time changes
        // whichever clock the label reads.
        Thread.sleep(1000);
        Launcher.运行(1000);
        assertNotEquals(time, list.标签1.标题());
        // neither the emptied list nor the first layout counts as a scroll to the end
        assertEquals(1, list.页数);
    }

    @Test
    public void aCategoryClickReloadsPageOneOfThatCategory() {
        ListWindow list = list();
        GridView categories = grid(list.oktv选集列表框1);
        categories.performItemClick(categories.getChildAt(2), 2, 2);
        // The click empties the grid at once, before the new page arrives.
        assertEquals(0, count(list.oktv图片列表1));
        assertTrue(Launcher.等到(() -> count(list.oktv图片列表1) == 4));
        assertEquals("京剧霸王别姬梅兰芳", list.oktv图片列表1.取项目内容(0, 1));
        // Category 8 has no results, so 总页数 drops to 0 and the grid stays empty.
        categories.performItemClick(categories.getChildAt(8), 8, 8);
        assertTrue(Launcher.等到(() -> list.总页数 == 0));
        assertEquals(0, count(list.oktv图片列表1));
    }

    @Test
    public void downWithTheGridFocusedLoadsTheNextPageUntilTheLast() {
        ListWindow list = list();
        assertTrue(list.有焦点);
        // onKeyDown is called directly, so the key goes to the window's 按下某键 as mainActivity hands
        // it on, skipping view dispatch.
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(Launcher.等到(() -> "BV1eub8nE471".equals(firstBvid(list))));
        assertEquals(20, count(list.oktv图片列表1));
        // page 3 of 3 is the last real page
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(Launcher.等到(() -> "BV11RTacawFN".equals(firstBvid(list))));
        assertEquals(5, count(list.oktv图片列表1));
        // Loading the last page shows no toast; only a DOWN beyond it does.
        assertNull(ShadowToast.getTextOfLatestToast());
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals("已加载全部内容", ShadowToast.getTextOfLatestToast());
        Launcher.运行(500);
        // Still page 3 half a second later, so that DOWN fetched nothing.
        assertEquals("BV11RTacawFN", firstBvid(list));
        // without the grid's focus DOWN does not page
        grid(list.oktv选集列表框1).requestFocus();
        assertFalse(list.有焦点);
        int page = list.页数;
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(page, list.页数);
    }

    @Test
    public void scrollingToTheLastItemLoadsTheNextPage() {
        ListWindow list = list();
        // Selecting item 19, the last of 20, must load page 2 just as DOWN does.
        grid(list.oktv图片列表1).setSelection(19);
        assertTrue(Launcher.等到(() -> "BV1eub8nE471".equals(firstBvid(list))));
        assertEquals(2, list.页数);
    }

    /**
     * The first BACK is consumed and toasts. A second BACK more than two seconds later counts as a
     * new first press and toasts again, and one more right after it ends the activity.
     */
    @Test
    public void backTwiceWithinTwoSecondsEndsTheApp() throws InterruptedException {
        list();
        // blocked, so the system does not also act on it
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 取启动时间 is the wall clock
        Thread.sleep(2100);
        Launcher.按键(KeyEvent.KEYCODE_BACK);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        Launcher.按键(KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGridClickOpensThePlayWindowCreatedOnce() {
        ListWindow list = list();
        GridView pictures = grid(list.oktv图片列表1);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        // The click builds 详情页 from the item's id and switches to the play window.
        assertEquals("https://www.bilibili.com/video/BV1rH45UA7pD", u516cu7528u6a21u5757.详情页);
        Object play = activity.取当前窗口();
        assertTrue(play instanceof PlayWindow);
        Launcher.按键(KeyEvent.KEYCODE_BACK);
        assertSame(list, activity.取当前窗口());
        // A second click from the list reuses the same PlayWindow object.
        pictures.performItemClick(pictures.getChildAt(1), 1, 1);
        assertEquals("https://www.bilibili.com/video/" + list.oktv图片列表1.取项目内容(1, 3), u516cu7528u6a21u5757.详情页);
        assertSame(play, activity.取当前窗口());
    }

    @Test
    public void aFailedFetchLeavesAnEmptyGrid() {
        ListWindow list = list();
        u516cu7528u6a21u5757.资源api = "http://127.0.0.1:1/search?keyword=";
        // Preset to -1 so that its change to 0 shows the failed fetch was handled.
        list.总页数 = -1;
        // A null view still delivers position 2 to the category grid's click handler.
        grid(list.oktv选集列表框1).performItemClick(null, 2, 2);
        assertTrue(Launcher.等到(() -> list.总页数 == 0));
        assertEquals(0, count(list.oktv图片列表1));
    }
}
