package com.bradenor.zhongxingheyi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import backend.RunningShop;
import constant.Constants;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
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
     * during the next test's start.
     */
    @After
    public void endRequests() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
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
