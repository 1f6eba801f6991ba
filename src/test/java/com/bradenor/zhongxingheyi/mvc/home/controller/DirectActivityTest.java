/*
 * Tests the topic list screen and the web page screen. The first test opens the topic list from
 * the home header's entry. The second builds it directly from the nav_title, direct_sku and
 * banner_data extras. The first test logs in and checks the rows, an item's intent, collect
 * toggling through toasts, and a banner opening AdverActivity with its URL. The second pages with
 * drags, reloads after a failed pull while the network is off, and checks that collecting without
 * a login starts LoginActivity.
 */
package com.bradenor.zhongxingheyi.mvc.home.controller;

import static com.bradenor.zhongxingheyi.mvc.home.controller.HomeFragmentTest.row;
import static com.bradenor.zhongxingheyi.mvc.home.controller.HomeFragmentTest.rows;
import static com.bradenor.zhongxingheyi.mvc.home.controller.HomeFragmentTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import com.bradenor.zhongxingheyi.AppTestBase;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.bradenor.zhongxingheyi.mvc.mine.controller.user.LoginActivity;
import com.daimajia.slider.library.SliderLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import constant.Constants;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J17: a topic list a home entry opens; J18: the web page its banner (or an entry) opens. */
@Config(qualifiers = "h4000dp")
public class DirectActivityTest extends AppTestBase {

    /**
     * Both screens' layouts carry the title bar under R.id.titleView.
     */
    private static String title(android.app.Activity page) {
        return ((TextView) page.findViewById(R.id.titleView)).getText().toString();
    }

    @Test
    public void theTopicListLoadsItsProductsBannersAndCollects() {
        storeLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView home = (ListView) main.findViewById(R.id.home_lv);
        // Eleven rows and a current slider mean the home list and its header banners have both
        // arrived. The entry button lives in header row 0.
        waitUntil("home rows and banners", () -> home.getAdapter().getCount() == 11 && ((SliderLayout) row(home, 0)
                .findViewById(R.id.slider)).getCurrentSlider() != null);
        row(home, 0).findViewById(R.id.farm_direct).performClick();
        DirectActivity topic = next(main, DirectActivity.class);
        final ListView list = ((PullToRefreshListView) topic.findViewById(R.id.direct_product_lv)).getRefreshableView();
        waitUntil("topic rows", () -> list.getAdapter().getCount() == 5);
        assertEquals("农场直供", title(topic));
        assertEquals("加载完毕", ShadowToast.getTextOfLatestToast());
        // Rows 0 and 1 come before the products, so 2 to 4 are the three products; the subList end
        // 5 is exclusive.
        assertEquals("[收藏|红富士苹果|3人团|￥29.90|￥39.90|去开团, 收藏|东北五常大米|￥49.90|￥59.90, 收藏|散养土鸡蛋|2人团|￥32.00|￥49.00|去开团]",
                rows(list).subList(2, 5).toString());

        shadowOf(list).performItemClick(3);
        Intent intent = shadowOf(topic).getNextStartedActivity();
        assertEquals("50000010|A005", intent.getStringExtra("product_skucode") + "|" + intent.getStringExtra("product_archiveId"));
        // The first click answers 取消成功, so this product starts out collected for the stored login.
        // The second click collects it again.
        row(list, 3).findViewById(R.id.collection_btn).performClick();
        waitUntil("uncollected", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        row(list, 3).findViewById(R.id.collection_btn).performClick();
        waitUntil("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // J18: the topic's second banner is a web page
        SliderLayout banner = (SliderLayout) row(list, 1).findViewById(R.id.direct_banner);
        // Stopping the auto cycle keeps the slider on position 1 until the click lands.
        banner.stopAutoCycle();
        banner.setCurrentPosition(1, false);
        banner.getCurrentSlider().getView().performClick();
        AdverActivity web = next(topic, AdverActivity.class);
        assertEquals("专题", title(web));
        // The expected URL is built from the local server's port through server().
        assertEquals(server() + "/commodity/commoditydetail/getCommoditySynopsisPage?channel=30004&skuCode=50000010&archiveId=A005",
                shadowOf((WebView) web.findViewById(R.id.adver_web)).getLastLoadedUrl());
    }

    @Test
    public void aLongTopicPagesAndLoggedOutCollectGoesToLogin() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirectActivity.class);
        intent.putExtra("nav_title", "全部");
        intent.putExtra("direct_sku", "0");
        // An empty banner_data array gives a topic without banners.
        intent.putExtra("banner_data", "[]");
        DirectActivity topic = Robolectric.buildActivity(DirectActivity.class, intent).setup().get();
        final PullToRefreshListView pull = (PullToRefreshListView) topic.findViewById(R.id.direct_product_lv);
        final ListView list = pull.getRefreshableView();
        waitUntil("page 1", () -> list.getAdapter().getCount() == 12 && !pull.isRefreshing());
        // A pull up starts only once the last row is on screen, so every drag up waits for layout
        // to reach the end.
        waitUntil("laid out", () -> list.getLastVisiblePosition() == list.getCount() - 1);
        network(false); // a pull up that fails is told, and a pull down loads page 1 again
        // Dragging from 600 to 100 moves the finger up, which is a pull up; 100 to 600 is a pull
        // down.
        drag(pull, 600, 100);
        // With the network off, the failed page shows the Constants.HTTP_ERROR toast and
        // refreshing stops.
        waitUntil("the failure", () -> Constants.HTTP_ERROR.equals(ShadowToast.getTextOfLatestToast()) && !pull.isRefreshing());
        network(true);
        list.setSelection(0);
        waitUntil("at the top", () -> list.getFirstVisiblePosition() == 0);
        drag(pull, 100, 600);
        // Refreshing is asserted right after the drag, before any answer arrives.
        assertTrue("pulled down", pull.isRefreshing());
        waitUntil("page 1", () -> list.getAdapter().getCount() == 12 && !pull.isRefreshing());
        waitUntil("laid out", () -> list.getLastVisiblePosition() == list.getCount() - 1);
        drag(pull, 600, 100);
        // Page 2 adds two rows, giving 14. A page that short is the last, so the next pull up
        // starts nothing.
        waitUntil("page 2", () -> list.getAdapter().getCount() == 14 && !pull.isRefreshing());
        waitUntil("laid out", () -> list.getLastVisiblePosition() == list.getCount() - 1);
        drag(pull, 600, 100);
        assertFalse("a short page was the last", pull.isRefreshing());

        // No login is stored in this test, so the collect button starts LoginActivity.
        row(list, 2).findViewById(R.id.collection_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
    }
}
