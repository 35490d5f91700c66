/*
 * Static helpers for byte-size and clock-time formatting, dp conversion, screen and brightness
 * queries and changes, status and navigation bar hiding, network type, focus and soft keyboard
 * handling, and click detection. Most window-related helpers reach the window through
 * scanForActivity, so they need a context backed by an Activity; with any other context that call
 * yields null and the helper throws. Two pieces of static state are shared across calls. One is
 * the press point, set on ACTION_DOWN and read on ACTION_UP by isClick; the other is the system UI
 * flags that hideVirtualKey saves and showVirtualKey restores.
 */
package com.alvotix.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class Util {
    /**
     * The press point is static, so one gesture's DOWN and UP must reach isClick in turn; gestures
     * on different views share it.
     */
    private static int pressX = 0;//记录点击X坐标
    private static int pressY = 0;//记录点击Y坐标
    /**
     * Starts as the visible flag, so calling showVirtualKey before any hideVirtualKey clears all
     * system UI flags.
     */
    @SuppressLint("InlinedApi")
    private static int savedSystemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE;

    /**
     * Units step by 1024, and above 100 in M or K the decimal is dropped. e.g. 1536 gives "1.5K",
     * 153600 gives "150K", 5368709120 gives "5.0G" and 512 gives "512B".
     */
    public static String sizeFormat(long size) {
        String result;
        if (size >= 1024 * 1024 * 1024L)//GB
            result = String.format(Locale.CHINA, "%.1fG", (float) size / (1024 * 1024 * 1024L));
        else if (size >= 1024 * 1024L) {//MB
            float megabytes = (float) size / (1024 * 1024L);
            // At exactly 100.0 the test is false, so 100 MB prints "100.0M"; GB values always keep
            // one decimal.
            result = String.format(Locale.CHINA, megabytes > 100 ? "%.0fM" : "%.1fM", megabytes);
        } else if (size >= 1024L) {//KB
            float kilobytes = (float) size / 1024L;
            result = String.format(Locale.CHINA, kilobytes > 100 ? "%.0fK" : "%.1fK", kilobytes);
        } else//Byte Size
            result = String.format(Locale.CHINA, "%dB", size);
        return result;
    }

    /**
     * Detaches a view so it can be added to another parent; nothing happens for null or for a
     * parent that isn't a ViewGroup.
     */
    public static void clearParent(View inner) {
        if (inner != null) {
            ViewParent vp = inner.getParent();
            if (vp instanceof ViewGroup)
                ((ViewGroup) vp).removeView(inner);
        }
    }

    /**
     * 根据手机的分辨率从 dp(像素) 的单位 转成为 px(像素),转化像素密度之间单位
     *
     * @param context 上下文
     * @param dp      需转换的值
     * @return 转换值
     */
    public static int dip2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive input; e.g. 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * scale + 0.5f);
    }

    public static DisplayMetrics getAppMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getBrightness(Context context) {
        float brightness = scanForActivity(context).getWindow().getAttributes().screenBrightness;
        // A window with no brightness override holds a negative value, so any value outside 0..1
        // falls back to the system setting. Otherwise it is scaled to 0..255, e.g. 0.5 gives 127.
        if (!(brightness >= 0 && brightness <= 1))//系统亮度
            return getDefaultBrightness(context);
        else
            return (int) (brightness * 255);
    }

    public static int getBrightnessMax() {
        try {
            Resources system = Resources.getSystem();
            // Reads the platform's configured maximum; 255 is the fallback when the resource is
            // missing or the lookup throws.
            int resourceId = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (resourceId != 0)
                return system.getInteger(resourceId);
        } catch (Exception ignored) {
        }
        return 255;
    }

    public static int getDefaultBrightness(Context context) {
        int result;
        try {
            float brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            float max = getBrightnessMax();
            // Maps the system setting onto 0..255 against that maximum, e.g. 512 of 1023 gives
            // 127. A reading above the maximum, or any failure such as a missing setting, gives
            // 125.
            result = brightness <= max ? (int) (brightness / max * 255) : 125;
        } catch (Exception ignored) {
            result = 125;
        }
        return result;
    }

    public static int getNavigationBarHeight(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int result = 0;
        // Nonzero only when the platform defines the dimension and the device has no permanent
        // menu key.
        if (resourceId > 0 && !hasMenuKey)
            result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    /**
     * 获取网络类型
     */
    @SuppressLint("MissingPermission")
    public static int getNetworkType(Context context) {
        // Returns the legacy TYPE_WIFI or TYPE_MOBILE constants on both paths, with Wi-Fi taking
        // priority. It returns -1 when there is no usable network, when another transport is
        // active, or when an exception occurs.
        int result = -1;
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn != null) {
            try {
                // From API 29 the active network's capabilities are checked; older releases use
                // the NetworkInfo path, which also requires isConnected().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    NetworkCapabilities nc = conn.getNetworkCapabilities(conn.getActiveNetwork());
                    if (nc != null) {
                        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                            result = ConnectivityManager.TYPE_WIFI;
                        else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                            result = ConnectivityManager.TYPE_MOBILE;
                    }
                } else {
                    NetworkInfo ni = conn.getActiveNetworkInfo();
                    if (ni != null && ni.isConnected()) {
                        if (ni.getType() == ConnectivityManager.TYPE_WIFI)
                            result = ConnectivityManager.TYPE_WIFI;
                        else if (ni.getType() == ConnectivityManager.TYPE_MOBILE)
                            result = ConnectivityManager.TYPE_MOBILE;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static int getResourcesColor(Context context, int resId) {
        // API 23 added Context.getColor, which applies the context's theme; older releases fall
        // back to Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return context.getColor(resId);
        else
            return context.getResources().getColor(resId);
    }

    /**
     * 获得资源ID
     *
     * @param name string name
     * @param type string type
     */
    public static int getResourcesIndex(Context context, String name, String type) {
        // Like RS, resolves by name in the context's own package; 0 when nothing matches.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static DisplayMetrics getScreenMetrics(Context context) {
        // Measures the default display through WindowManager, unlike getAppMetrics, which returns
        // the metrics held by the context's Resources.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the platform's own status bar dimension, in pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 获得 View
     *
     * @param view View 或者封装了 View 类
     */
    public static View getView(Object view) {
        View result = null;
        if (view != null)
            if (view instanceof View) {
                result = (View) view;
            } else {
                try {
                    // For a non-View wrapper, calls its public no-arg getView() by reflection. If
                    // the method is missing, the call fails or the result isn't a View, the stack
                    // trace is printed and null is returned.
                    result = (View) view.getClass().getMethod("getView").invoke(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        return result;
    }

    public static void hideSoftInputMethod(Context context) {
        Activity act = scanForActivity(context);
        View view = act.getCurrentFocus();
        // Only a focused EditText triggers hiding; with any other focus the keyboard is left as
        // is.
        if (view instanceof EditText) {
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    public static void hideStatusBar(Context context) {
        scanForActivity(context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @SuppressLint("NewApi")
    public static void hideVirtualKey(Context context) {
        View decorView = scanForActivity(context).getWindow().getDecorView();
        // Saves the current flags for showVirtualKey before overwriting them. A second call before
        // showing saves the already hidden flags, so hide and show should alternate.
        savedSystemUiVisibility = decorView.getSystemUiVisibility();
        // Immersive sticky hides the status and navigation bars and lets a swipe show them
        // briefly; the layout flags let content extend under them.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    public static boolean isActivityForeground(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // True when the top activity of the most recent task has this activity's class name.
        return am.getRunningTasks(1).get(0).topActivity.getClassName().equals(activity.getClass().getName());
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null)
            return false;
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        // True only when a process named after the package is at foreground importance; a null
        // manager or process list gives false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses)
            if (appProcess.processName.equals(context.getPackageName()) && appProcess.importance ==
                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                return true;
        return false;
    }

    /**
     * 判断按下到弹起属于单击事件
     *
     * @param event event
     * @return boolean
     */
    public static boolean isClick(MotionEvent event) {
        float eventX, eventY;
        boolean result = false;
        // DOWN records the point and returns false. UP returns true when it lands less than 50 px
        // away on each axis, e.g. DOWN at (100,200) and UP at (140,230) is a click, but UP at
        // (160,200) is not. Every other action returns false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressX = (int) event.getX();
                pressY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                eventX = event.getX();
                eventY = event.getY();
                if (Math.abs(eventX - pressX) < 50 && Math.abs(eventY - pressY) < 50)
                    result = true;
                break;
        }
        return result;
    }

    public static void requestFocus(ViewGroup container) {
        // The keyboard is hidden first. The container is then made focusable and, with
        // FOCUS_BEFORE_DESCENDANTS, takes focus itself before its children, pulling focus off any
        // EditText.
        hideSoftInputMethod(container.getContext());
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);
        container.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        container.requestFocus();
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found; null when there is none.
     */
    public static Activity scanForActivity(Context context) {
        Activity act;
        if (context instanceof Activity)
            act = (Activity) context;
        else if (context instanceof ContextWrapper)
            act = scanForActivity(((ContextWrapper) context).getBaseContext());
        else
            act = null;
        return act;
    }

    public static void setBrightness(Context context, float brightness) {
        WindowManager.LayoutParams lp = scanForActivity(context).getWindow().getAttributes();
        // Takes brightness on a 0..255 scale and divides it into the window's 0..1 scale, e.g. 51
        // gives 0.2. A value of 0 or below passes through unchanged, and a negative one returns
        // the window to system brightness.
        lp.screenBrightness = brightness > 0 ? brightness / 255 : brightness;
        scanForActivity(context).getWindow().setAttributes(lp);
    }

    public static void setScreenOrientation(Context context, int screenOrientation) {
        // Takes an ActivityInfo orientation constant.
        scanForActivity(context).setRequestedOrientation(screenOrientation);
    }

    /**
     * 换成秒，格式化时分秒
     *
     * @param time 秒
     */
    public static String stringForTime(long time) {
        // This holds whole minutes; e.g. 3725 seconds gives 62 minutes and prints "1:02:05", while
        // 125 gives "02:05".
        int totalMinutes = (int) (time / 60);
        StringBuilder stringBuilder = new StringBuilder();
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        // Hours are not capped, e.g. 90000 seconds gives "25:00:00"; the formatter uses the
        // default locale for digits.
        return totalMinutes >= 60 ? formatter.format("%d:%02d:%02d", totalMinutes / 60, totalMinutes % 60,
                time % 60).toString() : formatter.format("%02d:%02d", totalMinutes, time % 60).toString();
    }

    /**
     * Clears the flag set by hideStatusBar.
     */
    public static void showStatusBar(Context context) {
        scanForActivity(context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @SuppressLint("NewApi")
    public static void showVirtualKey(Context context) {
        // Restores the flags saved by the last hideVirtualKey, or the visible flag if it never
        // ran.
        scanForActivity(context).getWindow().getDecorView().setSystemUiVisibility(savedSystemUiVisibility);
    }

    /**
     * @param activity 包含要跳转到的Activity的class
     */
    public static void startActivity(Context context, Activity activity) {
        // Only the class of the passed instance is used. CLEAR_TOP closes activities above an
        // existing instance, and NEW_TASK lets a non-Activity context start it.
        Intent intent = new Intent(context, activity.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
