// Stand-in for the E4A permission operations component (权限操作): the API level, and a request for
// every permission the app's manifest asks for.
package com.e4a.runtime.components.impl.android.u6743u9650u64cdu4f5cu7c7bu5e93;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;

public class u6743u9650u64cdu4f5cImpl extends ComponentImpl implements u6743u9650u64cdu4f5c {
    public u6743u9650u64cdu4f5cImpl(ComponentContainer container) {
        super(container);
    }

    @Override
    public int 取系统版本号() {
        return Build.VERSION.SDK_INT;
    }

    /** Asks (API 23+) for every permission the manifest requests. */
    @Override
    public void 申请全部权限() {
        mainActivity a = mainActivity.getContext();
        try {
            PackageInfo info = a.getPackageManager().getPackageInfo(a.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null && info.requestedPermissions.length > 0) {
                a.requestPermissions(info.requestedPermissions, 1);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no package information: nothing to ask for
        }
    }
}
