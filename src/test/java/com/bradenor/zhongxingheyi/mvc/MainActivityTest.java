/*
 * Drives MainActivity against the backend. The first test walks the four tabs, checking titles,
 * fragments, a hidden cart badge without a login, and that revisiting tabs adds no broadcast
 * receivers. The second stores the seeded login, opens the cart tab from the select_tab extra and
 * waits for the badge count. It then presses back three times: two presses 2100 ms apart only
 * toast, and a quick third finishes the activity and calls exit with 0.
 */
package com.bradenor.zhongxingheyi.mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;
import com.bradenor.zhongxingheyi.AppTestBase;
import com.bradenor.zhongxingheyi.R;
import com.readystatesoftware.viewbadger.BadgeView;
import constant.Constants;
import org.junit.Test;
import java.security.Permission;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    /**
     * Tab titles double as the fragment tags and tab tags, in tab order.
     */
    private static final String[] TITLES = {"首页", "分类", "购物车", "个人中心"};

    @Test
    public void fourTabsSwitchAndTheBadgeHidesWhenLoggedOut() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost host = (FragmentTabHost) activity.findViewById(android.R.id.tabhost);
        TabWidget tabs = host.getTabWidget();
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < TITLES.length; i++) {
            TextView title = (TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tab_item_title);
            assertEquals(TITLES[i], title.getText().toString());
            host.setCurrentTab(i);
            // A condition that is true at once still idles the main looper once, letting the
            // fragment transaction run.
            waitUntil("tab " + TITLES[i], () -> true);
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(TITLES[i]);
            assertNotNull(shown);
            assertEquals(TITLES[i], host.getCurrentTabTag());
        }
        assertFalse(cartBadge(activity).isShown());
        // each tab's view made again: its fragment's receivers are not doubled
        long login = receivers(Constants.BROADCAST_USER_LOGIN), cartList = receivers(Constants.BROADCAST_CART_LIST);
        for (int i = 0; i < TITLES.length; i++) {
            host.setCurrentTab(i);
            waitUntil("tab " + TITLES[i], () -> true);
        }
        assertEquals(login, receivers(Constants.BROADCAST_USER_LOGIN));
        assertEquals(cartList, receivers(Constants.BROADCAST_CART_LIST));
    }

    /**
     * Counts receivers registered on the application whose filter includes the action, through
     * Robolectric's shadow.
     */
    static long receivers(String action) {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.intentFilter.hasAction(action)).count();
    }

    /** J1: select_tab opens its tab; a member's cart count on the badge; back twice closes the app. */
    @Test
    public void selectTabBadgeCountAndBackTwiceToExit() {
        storeLogin();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("select_tab", 2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        FragmentTabHost host = (FragmentTabHost) activity.findViewById(android.R.id.tabhost);
        assertEquals("购物车", host.getCurrentTabTag());
        assertTrue(com.tencent.mm.sdk.openapi.WXAPIFactory.registered.contains(constant.Constants.WXAppId));
        final BadgeView badge = cartBadge(activity);
        // The count comes over HTTP via the main looper, so poll until the badge is visible.
        waitUntil("the badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Advancing the looper clock 2100 ms lets the first press lapse, so the next press again
        // only shows the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // A security manager that allows everything but exit turns System.exit into a catchable
        // SecurityException, so the JVM running the tests stays alive.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status in the message lets the catch check that exit code 0 was requested.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("the process should end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so later tests run under the original manager even if an
            // assertion fails.
            System.setSecurityManager(before);
        }
        // Because exit threw, this holds only if finish was called before System.exit.
        assertTrue(activity.isFinishing());
        // Runs out the delayed messages still queued within the next 2100 ms before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }
}
