// Stand-in for the E4A timer component (时钟): raises 周期事件 every 时钟周期 milliseconds.
package com.e4a.runtime.components.impl.android.n12;

import com.e4a.runtime.components.Component;

public interface u65f6u949f extends Component {
    /** A period > 0 (ms) starts or restarts the timer, 0 stops it. */
    void 时钟周期(int 周期);

    void 周期事件();
}
