package com.bradenor.zhongxingheyi.mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;
import com.bradenor.zhongxingheyi.AppTestBase;
import com.bradenor.zhongxingheyi.R;
import com.readystatesoftware.viewbadger.BadgeView;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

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
            waitUntil("tab " + TITLES[i], () -> true);
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(TITLES[i]);
            assertNotNull(shown);
            assertEquals(TITLES[i], host.getCurrentTabTag());
        }
        final View target = activity.findViewById(R.id.main_cart_count_tv);
        BadgeView badge = null;
        ViewGroupScan:
        for (int i = 0; i < ((android.view.ViewGroup) target.getParent()).getChildCount(); i++) {
            View child = ((android.view.ViewGroup) target.getParent()).getChildAt(i);
            if (child instanceof BadgeView) {
                badge = (BadgeView) child;
                break ViewGroupScan;
            }
        }
        assertNotNull(badge);
        assertFalse(badge.isShown());
    }
}
