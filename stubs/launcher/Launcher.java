// Stand-in for the TV device and its remote: runs the app under Robolectric (the device, whose
// android.media.MediaPlayer plays any stream given media info), sends remote keys and prints what the
// screen shows. stubs/start runs it; the tests start the app through it too.
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    /** Length of every stream the device plays: 10 minutes. */
    public static final int 视频长度毫秒 = 600_000;
    static final Map<String, Integer> KEYS = Map.of("up", KeyEvent.KEYCODE_DPAD_UP, "down", KeyEvent.KEYCODE_DPAD_DOWN,
            "left", KeyEvent.KEYCODE_DPAD_LEFT, "right", KeyEvent.KEYCODE_DPAD_RIGHT,
            "ok", KeyEvent.KEYCODE_DPAD_CENTER, "back", KeyEvent.KEYCODE_BACK);

    /** Starts the app as the device does: a TV has no touch mode, its player knows every stream. */
    public static mainActivity 启动() {
        ActivityThread.currentActivityThread().getInstrumentation().setInTouchMode(false);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(视频长度毫秒, 0));
        return Robolectric.buildActivity(mainActivity.class).setup().get();
    }

    /** Lets the device run for the given time: the main looper's clock moves on, fetches finish meanwhile. */
    public static void 运行(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            pause(5);
        }
    }

    /** Runs the device in small steps until the condition holds (at most 10 s of real time). */
    public static boolean 等到(BooleanSupplier 条件) {
        long end = System.currentTimeMillis() + 10_000;
        while (!条件.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            pause(10);
        }
        return true;
    }

    /** A key press (down and up) as the remote sends it, to the window on top. */
    public static void 按键(int code) {
        发送(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        发送(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /** One key event as the remote sends it, to the window on top. */
    public static void 发送(KeyEvent event) {
        // through the input stages of the window on top, as a device delivers keys: only that window
        // has the window focus, and keys no view takes move the focus
        Window activity = mainActivity.getContext().getWindow();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Window top = dialog != null && dialog.isShowing() ? dialog.getWindow() : activity;
        窗口焦点(activity, top == activity);
        窗口焦点(top, true);
        top.getDecorView().getViewRootImpl().dispatchInputEvent(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void 窗口焦点(Window window, boolean focus) {
        shadowOf(Looper.getMainLooper()).idle();
        if (window.getDecorView().hasWindowFocus() != focus) {
            ((ShadowViewRootImpl) Shadow.extract(window.getDecorView().getViewRootImpl())).callWindowFocusChanged(focus);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of the visible text views in the view tree, in drawing order. */
    public static List<String> 文本(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void start() throws Exception {
        mainActivity activity = 启动();
        运行(1000);
        // the splash has switched; the list window takes the focus once its first page is in
        等到(() -> activity.getWindow().getDecorView().findFocus() != null);
        String[] keys = System.getProperty("keys", "").trim().split("\\s+");
        for (int n = 0; n < keys.length; n++) {
            String key = keys[n];
            if (!key.isEmpty()) {
                Integer code = KEYS.get(key.replace("hold-", ""));
                if (code == null) {
                    throw new IllegalArgumentException("unknown key " + key + ", known: " + KEYS.keySet() + " and hold-<key>");
                }
                发送(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                if (key.startsWith("hold-")) {
                    运行(1000);
                    屏幕(activity, n + "-held", "while holding " + key);
                }
                发送(new KeyEvent(KeyEvent.ACTION_UP, code));
            }
            运行(1500);
            屏幕(activity, String.valueOf(n), key.isEmpty() ? "" : "after " + key);
        }
    }

    int toasts;

    /** Prints what the screen shows (window and dialog texts, new toasts) and saves it as target/screen-N.png. */
    void 屏幕(mainActivity activity, String n, String when) throws Exception {
        View focus = activity.getWindow().getDecorView().findFocus();
        System.out.println("== screen " + n + " " + when + ": "
                + (activity.isFinishing() ? "app ended" : activity.取当前窗口().getClass().getSimpleName())
                + (focus == null ? "" : ", focus on " + focus.getClass().getName()));
        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs lists a dialog once per show()
            if (d.isShowing() && !windows.contains(d.getWindow().getDecorView())) {
                windows.add(d.getWindow().getDecorView());
            }
        }
        for (View w : windows) {
            System.out.println((w == windows.get(0) ? "window: " : "dialog: ") + String.join(" | ", 文本(w)));
        }
        List<Toast> shown = shadowOf(activity.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
        }
        View root = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View w : windows) {
            w.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen-" + n + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen-" + n + ".png");
    }

    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

}
