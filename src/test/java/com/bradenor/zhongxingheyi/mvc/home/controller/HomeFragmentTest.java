/*
 * Checks the home tab of MainActivity and holds the list helpers the other home tests import
 * statically. rows renders every adapter position to text, row returns a laid-out child, and
 * server gives the backend address. Each test builds MainActivity and waits for the eleven rows of
 * the first page. It then drives paging by drags, the offline view and its retry, banner and entry
 * clicks through their started intents, and collecting with and without a stored login. The
 * tall-screen qualifier keeps every row laid out, so row() finds children by position.
 */
package com.bradenor.zhongxingheyi.mvc.home.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import com.bradenor.zhongxingheyi.AppTestBase;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.bradenor.zhongxingheyi.mvc.mine.controller.MineCollectionActivity;
import com.bradenor.zhongxingheyi.mvc.mine.controller.user.LoginActivity;
import com.daimajia.slider.library.SliderLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J2-J4: the home tab of MainActivity (a tall screen, so every row is laid out). */
@Config(qualifiers = "h4000dp")
public class HomeFragmentTest extends AppTestBase {

    // ------------------------------------------------------------ helpers shared by the home tests
    /** The texts of every row the list's adapter gives (header rows included). */
    static List<String> rows(AbsListView list) {
        // Each position gets a fresh view from getView with no recycled view, so rows off screen
        // are rendered too. A row's texts are joined with |, as in 收藏|红富士苹果|3人团|￥29.90|￥39.90|去开团.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            out.add(String.join("|", texts(list.getAdapter().getView(i, null, list))));
        return out;
    }

    /** The row at an adapter position as laid out on the screen. */
    static View row(AbsListView list, int position) {
        // Idling the main looper runs pending layout first. The child index is the position minus
        // the first visible one: position 3 with first visible 1 is child 2. A position not laid
        // out gives null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static String server() {
        // Uses the port the running server listens on, so asserted URLs match the ones the app
        // builds.
        return "http://localhost:" + backend.RunningShop.server().getPort();
    }

    private ListView home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView list = (ListView) main.findViewById(R.id.home_lv);
        // Eleven rows, header included, means the first page has arrived.
        waitUntil("home rows", () -> list.getAdapter().getCount() == 11);
        return list;
    }

    // ------------------------------------------------------------ J2
    @Test
    public void homeRowsShowPricesPullUpLoadsTheNextPagePullDownReloads() {
        ListView list = home();
        List<String> rows = rows(list);
        assertEquals("收藏|红富士苹果|3人团|￥29.90|￥39.90|去开团", rows.get(1));
        assertEquals("收藏|日本零食礼盒|￥88.00|￥108.00", rows.get(4));
        // The drag goes to the parent, the pull-to-refresh wrapper. Going 600 to 100 pulls up and
        // appends page 2, two rows to 13; 100 to 600 pulls down back to 11.
        drag((View) list.getParent(), 600, 100);
        waitUntil("page 2", () -> list.getAdapter().getCount() == 13);
        assertEquals("收藏|韩国即食海苔|￥9.90|￥15.90", rows(list).get(12));
        drag((View) list.getParent(), 100, 600);
        waitUntil("page 1 again", () -> list.getAdapter().getCount() == 11);
    }

    @Test
    public void noNetworkShowsTheNetworkViewAndRetryReloads() throws Exception {
        network(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View error = main.findViewById(R.id.home_exception);
        // The visible exception view marks the failed first load. Retrying after the network
        // returns loads the rows and hides the view.
        waitUntil("network view", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("[网络异常, 重新加载]", texts(error).toString());
        network(true);
        error.findViewById(R.id.exception_btn).performClick();
        final ListView list = (ListView) main.findViewById(R.id.home_lv);
        waitUntil("rows after retry", () -> list.getAdapter().getCount() == 11);
        assertEquals(View.GONE, error.getVisibility());
    }

    // ------------------------------------------------------------ J3
    @Test
    public void bannersAndEntriesOpenTheirScreens() {
        ListView list = home();
        final SliderLayout slider = (SliderLayout) row(list, 0).findViewById(R.id.slider);
        waitUntil("slides", () -> slider.getCurrentSlider() != null);
        Activity main = (Activity) list.getContext();
        // Stopping the auto cycle keeps each setCurrentPosition in place for the click that
        // follows.
        slider.stopAutoCycle();
        // Slide 0 opens a product detail with archive id null. Slide 1 opens a web page with the
        // synopsis URL.
        String[] slides = {"ProductDetailActivity 50000001 null", "AdverActivity 专题 " + server() + "/commodity/commoditydetail/"
                + "getCommoditySynopsisPage?channel=30004&skuCode=50000003&archiveId=A002"};
        for (int i = 0; i < slides.length; i++) {
            slider.setCurrentPosition(i, false);
            slider.getCurrentSlider().getView().performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            // Strips the package from the class name, then appends sku and archive id for slide 0,
            // or title and URL for the other slide.
            assertEquals(slides[i], intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " "
                    + (i == 0 ? intent.getStringExtra("product_skucode") + " " + intent.getStringExtra("product_archiveId")
                    : intent.getStringExtra("nav_title") + " " + intent.getStringExtra("ad_url")));
        }
        int[] entries = {R.id.new_farmer, R.id.abroad_buy, R.id.farm_direct, R.id.vote, R.id.sale_nine, R.id.sale_one};
        String[] expected = {
                "AdverActivity 新农人 http://shop.example//new-pre2.html",
                "ClassifySecondActivity 海外购 626719b3009a4811b76081176ded0c7e",
                "DirectActivity 农场直供 t18 50000015", "AdverActivity 投票活动 http://shop.example//expect.html",
                "DirectActivity 9.9精选 t13 50000003", "DirectActivity 一元速拼 t14 50000007"};
        for (int i = 0; i < entries.length; i++) {
            row(list, 0).findViewById(entries[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            String name = intent.getComponent().getShortClassName();
            // Picks whichever extras the started screen got: nav_title or classify_name, then
            // ad_url, or direct_sku plus the first sku value in banner_data, or the category id.
            // 农场直供 gives DirectActivity 农场直供 t18 50000015.
            String shown = name.substring(name.lastIndexOf('.') + 1) + " "
                    + (intent.hasExtra("nav_title") ? intent.getStringExtra("nav_title") : intent.getStringExtra("classify_name")) + " "
                    + (intent.hasExtra("ad_url") ? intent.getStringExtra("ad_url")
                    : intent.hasExtra("direct_sku") ? intent.getStringExtra("direct_sku") + " "
                    + intent.getStringExtra("banner_data").replaceAll(".*?\"sku\":\"(\\w*)\".*", "$1")
                    : intent.getStringExtra("classify_categoryId"));
            assertEquals(expected[i], shown);
        }
    }

    // ------------------------------------------------------------ J4
    @Test
    public void collectAndUncollectFromHomeChangeTheMembersCollection() {
        storeLogin();
        ListView list = home();
        // Row 1 is the first product. With a stored login, the click collects it and toasts 收藏成功.
        row(list, 1).findViewById(R.id.collection_btn).performClick();
        waitUntil("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A new MineCollectionActivity is built each time so the collection is loaded again from
        // the server.
        MineCollectionActivity mine = Robolectric.buildActivity(MineCollectionActivity.class).setup().get();
        final ListView collected = (ListView) mine.findViewById(android.R.id.list);
        // Collecting makes four rows with this product at 1; uncollecting leaves three without it.
        waitUntil("collection list", () -> collected.getAdapter().getCount() == 4);
        assertTrue(rows(collected).get(1).contains("红富士苹果"));

        row(list, 1).findViewById(R.id.collection_btn).performClick();
        waitUntil("uncollected", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        mine = Robolectric.buildActivity(MineCollectionActivity.class).setup().get();
        final ListView after = (ListView) mine.findViewById(android.R.id.list);
        waitUntil("collection list", () -> after.getAdapter().getCount() == 3);
        assertFalse(rows(after).toString().contains("红富士苹果"));
    }

    @Test
    public void collectLoggedOutGoesToLoginFirst() {
        ListView list = home();
        // Without storeLogin, collecting starts LoginActivity instead.
        row(list, 1).findViewById(R.id.collection_btn).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf((Activity) list.getContext()).getNextStartedActivity().getComponent().getClassName());
    }
}
