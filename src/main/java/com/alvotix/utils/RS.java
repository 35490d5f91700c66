/*
 * Resolves resource ids by name at run time through Resources.getIdentifier, using the Resources
 * and package name captured by init. Each nested class groups one resource type, and its fields
 * are computed once, when that nested class is first used. So init must run before any of them is
 * touched; otherwise getResources() returns null and the initializer throws. A name with no
 * matching resource yields 0, and ids stay as first computed even if init later runs with another
 * context.
 */
package com.alvotix.utils;

import android.content.Context;
import android.content.res.Resources;

public final class RS {
    /**
     * Shared by every nested class's initializers; null until init is called, and only init writes
     * it.
     */
    private static Resources resources;
    /**
     * Package searched by every lookup, taken from the context given to init.
     */
    private static String packageName;

    /**
     * Only static members; the private constructor keeps it from being instantiated.
     */
    private RS() {
    }

    /**
     * Null before init.
     */
    public static String getPackageName() {
        return packageName;
    }

    /**
     * Returns whatever init stored; null before init, which is why the nested classes fail if
     * loaded first.
     */
    public static Resources getResources() {
        return resources;
    }

    /**
     * Call early, with a context of the package that holds the resources, before any nested class
     * is loaded. A later call changes getResources() and getPackageName() but not ids already read
     * into the nested classes.
     */
    public static void init(Context context) {
        resources = context.getResources();
        packageName = context.getPackageName();
    }

    /**
     * Animation ids, looked up with type "anim". Like every group here, the fields are static
     * final but not compile-time constants, so they can't be used as switch case labels.
     */
    public static final class anim {
        private anim() {
        }

        /**
         * Resolved in textual order when anim is first touched; 0 if the package has no animation
         * of this name.
         */
        public static final int mz_right_hide = RS.getResources().getIdentifier("mz_right_hide", "anim", RS.getPackageName());
        public static final int mz_right_show = RS.getResources().getIdentifier("mz_right_show", "anim", RS.getPackageName());
    }

    /**
     * Color ids, looked up with type "color"; pass them to a color-loading call such as
     * Util.getResourcesColor rather than using them as colors.
     */
    public static final class color {
        private color() {
        }

        /**
         * Each of these is 0 when the named color is absent; a 0 id passed on to a resource load
         * fails at that point rather than here.
         */
        public static final int ctl_font = RS.getResources().getIdentifier("ctl_font", "color", RS.getPackageName());
        public static final int ctl_bg = RS.getResources().getIdentifier("ctl_bg", "color", RS.getPackageName());
        public static final int ctl_bg_alpha = RS.getResources().getIdentifier("ctl_bg_alpha", "color", RS.getPackageName());
        public static final int ctl_fore = RS.getResources().getIdentifier("ctl_fore", "color", RS.getPackageName());
        public static final int ctl_option = RS.getResources().getIdentifier("ctl_option", "color", RS.getPackageName());
        public static final int ctl_option_alpha = RS.getResources().getIdentifier("ctl_option_alpha", "color", RS.getPackageName());
        public static final int mz_selector_option_text = RS.getResources().getIdentifier("mz_selector_option_text", "color", RS.getPackageName());

    }

    /**
     * Dimension ids, type "dimen"; the pixel size comes from a later Resources call on the id.
     */
    public static final class dimen {
        private dimen() {
        }

        public static final int ctl_layout_padding = RS.getResources().getIdentifier("ctl_layout_padding", "dimen", RS.getPackageName());
        public static final int option_font_size = RS.getResources().getIdentifier("option_font_size", "dimen", RS.getPackageName());
        public static final int option_margin = RS.getResources().getIdentifier("option_margin", "dimen", RS.getPackageName());
        public static final int option_margin_small = RS.getResources().getIdentifier("option_margin_small", "dimen", RS.getPackageName());
        /**
         * Each field issues its own getIdentifier call, all of them together when dimen is first
         * loaded.
         */
        public static final int option_size = RS.getResources().getIdentifier("option_size", "dimen", RS.getPackageName());
        public static final int seek_padding_w = RS.getResources().getIdentifier("seek_padding_w", "dimen", RS.getPackageName());
        public static final int seek_padding_h = RS.getResources().getIdentifier("seek_padding_h", "dimen", RS.getPackageName());
        public static final int ctl_subtitle_font_size = RS.getResources().getIdentifier("ctl_subtitle_font_size", "dimen", RS.getPackageName());

    }

    /**
     * Drawable ids, type "drawable", looked up in the package given to init.
     */
    public static final class drawable {
        private drawable() {
        }

        public static final int mz_bg_battery = RS.getResources().getIdentifier("mz_bg_battery", "drawable", RS.getPackageName());
        public static final int mz_bg_battery_charge = RS.getResources().getIdentifier("mz_bg_battery_charge", "drawable", RS.getPackageName());
        public static final int mz_bg_bright = RS.getResources().getIdentifier("mz_bg_bright", "drawable", RS.getPackageName());
        public static final int mz_bg_play_back = RS.getResources().getIdentifier("mz_bg_play_back", "drawable", RS.getPackageName());
        public static final int mz_bg_play_go = RS.getResources().getIdentifier("mz_bg_play_go", "drawable", RS.getPackageName());
        public static final int mz_bg_volume = RS.getResources().getIdentifier("mz_bg_volume", "drawable", RS.getPackageName());
        public static final int mz_bg_volume_close = RS.getResources().getIdentifier("mz_bg_volume_close", "drawable", RS.getPackageName());
        public static final int mz_selector_option_bg = RS.getResources().getIdentifier("mz_selector_option_bg", "drawable", RS.getPackageName());
        public static final int mz_selector_pause = RS.getResources().getIdentifier("mz_selector_pause", "drawable", RS.getPackageName());
        public static final int mz_selector_play = RS.getResources().getIdentifier("mz_selector_play", "drawable", RS.getPackageName());
        public static final int mz_selector_to_tiny = RS.getResources().getIdentifier("mz_selector_to_tiny", "drawable", RS.getPackageName());

    }

    /**
     * View ids, type "id", resolved the first time any of them is read, which must be after init.
     */
    public static final class id {
        private id() {
        }

        /**
         * e.g. if init ran with a context whose package defines a view id named controller, this
         * holds that id; otherwise 0.
         */
        public static final int controller = RS.getResources().getIdentifier("controller", "id", RS.getPackageName());
        public static final int controller_bottom = RS.getResources().getIdentifier("controller_bottom", "id", RS.getPackageName());
        public static final int controller_bottom_flag = RS.getResources().getIdentifier("controller_bottom_flag", "id", RS.getPackageName());
        public static final int controller_bottom_goto_full = RS.getResources().getIdentifier("controller_bottom_goto_full", "id", RS.getPackageName());
        public static final int controller_bottom_left_diy = RS.getResources().getIdentifier("controller_bottom_left_diy", "id", RS.getPackageName());
        public static final int controller_bottom_tiny_start = RS.getResources().getIdentifier("controller_bottom_tiny_start", "id", RS.getPackageName());
        public static final int controller_bottom_play = RS.getResources().getIdentifier("controller_bottom_play", "id", RS.getPackageName());
        public static final int controller_bottom_tiny_end = RS.getResources().getIdentifier("controller_bottom_tiny_end", "id", RS.getPackageName());
        public static final int controller_bottom_right_diy = RS.getResources().getIdentifier("controller_bottom_right_diy", "id", RS.getPackageName());
        public static final int controller_bottom_seekbar = RS.getResources().getIdentifier("controller_bottom_seekbar", "id", RS.getPackageName());
        public static final int controller_lock = RS.getResources().getIdentifier("controller_lock", "id", RS.getPackageName());
        public static final int controller_top = RS.getResources().getIdentifier("controller_top", "id", RS.getPackageName());
        public static final int controller_top_back = RS.getResources().getIdentifier("controller_top_back", "id", RS.getPackageName());
        public static final int controller_top_battery = RS.getResources().getIdentifier("controller_top_battery", "id", RS.getPackageName());
        public static final int controller_top_bt = RS.getResources().getIdentifier("controller_top_bt", "id", RS.getPackageName());
        public static final int controller_top_right_diy = RS.getResources().getIdentifier("controller_top_right_diy", "id", RS.getPackageName());
        public static final int controller_top_system_time = RS.getResources().getIdentifier("controller_top_system_time", "id", RS.getPackageName());
        public static final int controller_top_tiny_close = RS.getResources().getIdentifier("controller_top_tiny_close", "id", RS.getPackageName());
        public static final int controller_top_tiny_resume = RS.getResources().getIdentifier("controller_top_tiny_resume", "id", RS.getPackageName());
        public static final int controller_top_title = RS.getResources().getIdentifier("controller_top_title", "id", RS.getPackageName());
        public static final int controller_unlock = RS.getResources().getIdentifier("controller_unlock", "id", RS.getPackageName());
        public static final int buffering_flag = RS.getResources().getIdentifier("buffering_flag", "id", RS.getPackageName());
        public static final int seek_flag = RS.getResources().getIdentifier("seek_flag", "id", RS.getPackageName());
        public static final int seek_img = RS.getResources().getIdentifier("seek_img", "id", RS.getPackageName());
        public static final int vl_img = RS.getResources().getIdentifier("vl_img", "id", RS.getPackageName());
        public static final int vl_progress = RS.getResources().getIdentifier("vl_progress", "id", RS.getPackageName());
    }

    /**
     * Layout ids, type "layout"; 0 if the layout is missing.
     */
    public static final class layout {
        private layout() {
        }

        public static final int mz_controller = RS.getResources().getIdentifier("mz_controller", "layout", RS.getPackageName());
        public static final int mz_buffering = RS.getResources().getIdentifier("mz_buffering", "layout", RS.getPackageName());
        public static final int mz_seek = RS.getResources().getIdentifier("mz_seek", "layout", RS.getPackageName());
        public static final int mz_vl = RS.getResources().getIdentifier("mz_vl", "layout", RS.getPackageName());
        public static final int mz_progress = RS.getResources().getIdentifier("mz_progress", "layout", RS.getPackageName());
    }

    /**
     * Style ids, type "style"; as in the other groups, a style missing from the package gives 0.
     */
    public static final class style {
        private style() {
        }

        public static final int mz_full_dialog = RS.getResources().getIdentifier("mz_full_dialog", "style", RS.getPackageName());
        public static final int mz_show_dialog = RS.getResources().getIdentifier("mz_show_dialog", "style", RS.getPackageName());
    }
}
