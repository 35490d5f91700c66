/*
 * Checks that ResourceUtils maps a resource name of each kind to the app's generated R id, returns
 * 0 for a name it cannot find and null for an unknown styleable, and takes a styleable's attribute
 * ids from a given class by name. Everything runs under Robolectric, with the app started through
 * Launcher before the first lookup.
 */
package com.calnero.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elririo.zhuzige.R;

import launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceUtilsTest {

    @Test
    public void givesTheAppsResourceIdsByNameAndNothingForUnknownNames() {
        Launcher.启动(); // before ResourceUtils first loads: it keeps the context it finds then
        assertEquals(R.layout.mz_controller, ResourceUtils.getLayoutId("mz_controller"));
        assertEquals(R.color.ctl_bg, ResourceUtils.getColorId("ctl_bg"));
        assertEquals(R.dimen.option_size, ResourceUtils.getDimenId("option_size"));
        assertEquals(R.drawable.mz_selector_play, ResourceUtils.getDrawableId("mz_selector_play"));
        assertEquals(R.style.mz_full_dialog, ResourceUtils.getStyleId("mz_full_dialog"));
        assertEquals(R.id.controller, ResourceUtils.getId("controller"));
        assertEquals(R.anim.mz_right_show, ResourceUtils.getAnimId("mz_right_show"));
        assertEquals(R.layout.mz_seek, ResourceUtils.getRsId("layout", "mz_seek"));
        // An unknown name comes back as 0 from both the string lookup and the layout lookup, not
        // as an exception.
        assertEquals(0, ResourceUtils.getStringId("no_such_name"));
        assertEquals(0, ResourceUtils.getLayoutId("no_such_name"));
        assertNull(ResourceUtils.getStyleableIntArray("NoSuchStyleable"));
        // styleables whose names begin with the asked one lend it no fields (no attr "a": id 0)
        assertArrayEquals(new int[1], ResourceUtils.getStyleableIntArray(Styleables.class, "Pair"));
    }

    /**
     * Laid out like a generated styleable class: an int array for each styleable and an index
     * field for each attribute, named array_attr. PairWide_b and Pair_Sub_c both begin with
     * "Pair", and Pair_Sub_c even begins with "Pair_", so the one-entry result checks that neither
     * is picked up.
     */
    public static class Styleables {
        public static final int[] Pair = {0};
        public static final int Pair_a = 0;
        public static final int[] PairWide = {0};
        public static final int PairWide_b = 0;
        public static final int[] Pair_Sub = {0};
        public static final int Pair_Sub_c = 0;
    }
}
