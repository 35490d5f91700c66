package com.elririo.zhuzige;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

import launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListWindowTest extends AppTestBase {

    @Test
    public void splashSwitchesToTheListWindowAfterOneSecond() {
        mainActivity activity = Launcher.启动();
        assertTrue(activity.取当前窗口() instanceof u4e3bu7a97u53e3);
        Launcher.运行(1000);
        Object list = u5e94u7528u64cdu4f5c.读取窗口("列表窗口");
        assertTrue(list instanceof ListWindow);
        assertSame(list, activity.取当前窗口());
        assertEquals(9, count(((ListWindow) list).oktv选集列表框1));
        Launcher.运行(2000);
        assertSame(list, u5e94u7528u64cdu4f5c.读取窗口("列表窗口"));
    }
}
