package com.elririo.zhuzige;

import android.widget.GridView;

import com.e4a.runtime.components.impl.android.ViewComponent;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import videosite.VideoSite;

/** The video-site stand-in over plain HTTP on this machine, and the app's settings pointed at it. */
public abstract class AppTestBase {
    static VideoSite site;

    @BeforeClass
    public static void startSite() throws Exception {
        // Port 0 takes any free port; site.port() gives the one chosen.
        site = VideoSite.start(0);
    }

    @AfterClass
    public static void stopSite() {
        site.stop();
    }

    @Before
    public void pointAppAtSite() {
        // This is reset before each test because some tests point 资源api elsewhere.
        u516cu7528u6a21u5757.资源api = site.base() + "/x/web-interface/search/type?search_type=video&duration=4&keyword=";
    }

    /** The grid view behind a picture grid or an episode list component. */
    static GridView grid(Object component) {
        android.view.View view = ((ViewComponent) component).getView();
        // The component's view is either the grid itself or a group whose first child is the grid.
        return view instanceof GridView ? (GridView) view : (GridView) ((android.view.ViewGroup) view).getChildAt(0);
    }

    static int count(Object component) {
        return grid(component).getAdapter().getCount();
    }
}
