// Stand-in for the E4A runtime's ComponentContainer: what components are created on (a window).
package com.e4a.runtime.components;

import android.widget.AbsoluteLayout;

public interface ComponentContainer {
    /** The absolutely positioned layout the components' views are placed in. */
    AbsoluteLayout $layout();
}
