package com.bradenor.zhongxingheyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.loopj.android.http.AsyncHttpClient;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import backend.RunningShop;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.readystatesoftware.viewbadger.BadgeView;
import constant.Constants;
import java.util.concurrent.Callable;
import network.httpmanager.HttpManager;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import tool.SharedPreferencesUtil;

/** Base of the tests that run the app against the backend stand-in. */
@RunWith(ShopTestRunner.class)
public abstract class AppTestBase {

    /** The seeded member (see stubs/backend/seed.json). */
    public static final String UID = "10001";
    public static final String PHONE = "13800000000";

    @Before
    public void resetShop() {
        RunningShop.server().reset();
    }

    /**
     * Answers to requests the test left running are handled while this test's screens exist, not
     * during the next test's start; then the network is back.
     */
    @After
    public void endRequests() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        network(true);
    }

    /** No network (every request refused) or the network back. */
    public static void network(boolean up) throws Exception {
        Field field = HttpManager.class.getDeclaredField("client");
        field.setAccessible(true);
        AsyncHttpClient client = null;
        if (!up) {
            int closed;
            try (ServerSocket socket = new ServerSocket(0)) {
                closed = socket.getLocalPort();
            }
            client = new AsyncHttpClient();
            client.setProxy("localhost", closed);
            client.setMaxRetriesAndTimeout(0, 100);
        }
        field.set(null, client);
    }

    /** The state LoginActivity leaves after a successful login of the seeded member. */
    public static void storeLogin() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.putValue(context, Constants.KEY_USERNAME, PHONE);
        SharedPreferencesUtil.putValue(context, Constants.KEY_UID, UID);
    }

    /**
     * Runs the main looper until the condition holds (HTTP answers are posted to it), or fails. A
     * condition that throws is taken as not yet met (e.g. a list still empty); the last exception is
     * the failure's cause.
     */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        Exception last = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call())
                    return;
            } catch (Exception e) {
                last = e;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(what, e);
            }
        }
        throw new AssertionError("timed out waiting for " + what, last);
    }

    /** The screen the activity started last, checked for its class and started with that intent. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started for " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The cart badge MainActivity puts beside its cart tab. */
    public static BadgeView cartBadge(MainActivity main) {
        ViewGroup parent = (ViewGroup) main.findViewById(R.id.main_cart_count_tv).getParent();
        for (int i = 0; i < parent.getChildCount(); i++)
            if (parent.getChildAt(i) instanceof BadgeView)
                return (BadgeView) parent.getChildAt(i);
        throw new AssertionError("no cart badge");
    }

    /** A finger drags from y0 to y1 on the view and lets go. */
    public static void drag(View view, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 4; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, y1, 0));
    }

    /** The texts of the shown TextViews (buttons included) under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }
}
