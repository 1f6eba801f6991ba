/*
 * Drives the category screens under Robolectric against the running backend server. The main
 * activity's second tab shows a category grid, and clicking a category starts
 * ClassifySecondActivity with that category's id. That screen fills a radio-button tab row and a
 * pull-to-refresh product grid. Because answers arrive asynchronously, each check waits with
 * waitUntil and then asserts on texts, popup state, window alpha or started intents. One test
 * writes extra products into the server's state by reflection so that paging can be exercised, and
 * another opens a category id with no products.
 */
package com.bradenor.zhongxingheyi.mvc.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import backend.RunningShop;
import backend.ShopServer;
import com.bradenor.zhongxingheyi.AppTestBase;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.bradenor.zhongxingheyi.mvc.classify.controller.ClassifySecondActivity;
import com.bradenor.zhongxingheyi.mvc.home.controller.ProductDetailActivity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J19-J20: the category grid of the app's 分类 tab and a category's products by sub-category. */
public class ClassifySecondActivityTest extends AppTestBase {

    /**
     * Unwraps the pull-to-refresh wrapper to the plain GridView whose children and adapter the
     * assertions read.
     */
    private static GridView products(ClassifySecondActivity a) {
        return ((PullToRefreshGridView) a.findViewById(R.id.classify_second_grid)).getRefreshableView();
    }

    /**
     * Builds the screen with the same two extras the category grid puts in its intent. setup()
     * runs the lifecycle through resume, so loading has started before this returns.
     */
    private static ClassifySecondActivity open(String categoryId, String name) {
        Intent intent = new Intent().putExtra("classify_categoryId", categoryId).putExtra("classify_name", name);
        return Robolectric.buildActivity(ClassifySecondActivity.class, intent).setup().get();
    }

    @Test
    public void j19j20_categoryTabsPopupCacheAndDetail() {
        // Tab index 1 holds the category fragment. The grid exists only once that fragment is
        // created, hence the null check inside the wait.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitUntil("the categories", () -> main.findViewById(R.id.classify_first_grid) != null
                && ((GridView) main.findViewById(R.id.classify_first_grid)).getChildCount() == 4);
        GridView categories = (GridView) main.findViewById(R.id.classify_first_grid);
        assertEquals("[新鲜水果, 海外购, 粮油米面, 生鲜蔬菜]", texts(categories).toString());
        // Position 0 is 新鲜水果, which must start the second screen with id c1. That intent is then
        // reused unchanged to build the screen.
        shadowOf(categories).performItemClick(0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("c1", intent.getStringExtra("classify_categoryId"));

        ClassifySecondActivity a = Robolectric.buildActivity(ClassifySecondActivity.class, intent).setup().get();
        RadioGroup tabs = (RadioGroup) a.findViewById(R.id.product_menu_group);
        GridView products = products(a);
        // Three tabs means 全部 plus two sub-categories. Four children is the whole category as
        // shown on the 全部 tab.
        waitUntil("the tabs and products", () -> tabs.getChildCount() == 3 && products.getChildCount() == 4);
        assertTrue(texts(a.findViewById(R.id.classify_second_actionbar)).contains("新鲜水果"));
        assertEquals("[全部, 苹果香梨, 柑橘橙柚]", texts(tabs).toString());
        assertEquals("[[拼团]红富士苹果, ￥29.90, 3人团]", texts(products.getChildAt(0)).toString());

        // Selecting 苹果香梨 narrows the grid to that sub-category's two products.
        tabs.getChildAt(1).performClick();
        waitUntil("苹果香梨", () -> products.getChildCount() == 2);
        assertEquals("[拼团]库尔勒香梨", texts(products.getChildAt(1)).get(0));

        // The arrow opens a popup listing the same three sub-categories and dims the window to
        // alpha 0.5. Picking item 2 closes it, restores alpha 1, checks the matching radio button
        // and loads that sub-category.
        a.findViewById(R.id.product_menu_arrow).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(0.5f, a.getWindow().getAttributes().alpha, 0f);
        GridView menu = (GridView) popup.getContentView().findViewById(R.id.product_type_grid);
        assertEquals(3, menu.getAdapter().getCount());
        // getView with no recycled view renders item 2 on its own, so the check does not depend on
        // the popup's layout.
        assertEquals("[柑橘橙柚]", texts(menu.getAdapter().getView(2, null, menu)).toString());
        shadowOf(menu).performItemClick(2);
        assertFalse(popup.isShowing());
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0f);
        assertTrue(((RadioButton) tabs.getChildAt(2)).isChecked());
        waitUntil("柑橘橙柚", () -> products.getChildCount() == 2 && texts(products).contains("[拼团]四川丑橘"));

        tabs.getChildAt(0).performClick(); // from the tab cache, nothing asked
        // The count is back to four at once with no refresh running, so the 全部 products kept from
        // the first load are reused.
        assertEquals(4, products.getAdapter().getCount());
        assertFalse(((PullToRefreshGridView) a.findViewById(R.id.classify_second_grid)).isRefreshing());
        // a tab left before its products come: they stay out of the tab shown
        tabs.getChildAt(1).performClick();
        ((PullToRefreshGridView) a.findViewById(R.id.classify_second_grid)).autoRefresh();
        // Returning to 全部 while the 苹果香梨 refresh is pending. Once it ends, the grid must still
        // hold the four 全部 products, not the late answer's two.
        tabs.getChildAt(0).performClick();
        waitUntil("the answer", () -> !((PullToRefreshGridView) a.findViewById(R.id.classify_second_grid)).isRefreshing());
        assertEquals(4, products.getAdapter().getCount());

        // The adapter count is reached before layout, so this waits for four children before
        // clicking a child position.
        waitUntil("the rows", () -> products.getChildCount() == 4);
        // Item 1 must open the product detail with sku 50000003 and archive A002.
        shadowOf(products).performItemClick(1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("50000003", detail.getStringExtra("product_skucode"));
        assertEquals("A002", detail.getStringExtra("product_archiveId"));
    }

    @Test
    public void j20_pullUpAppendsTheNextPageAndPullDownStartsOver() throws Exception {
        // Eleven more products in c11 give 全部 fifteen in all, more than the ten of the first page.
        addApples(11);
        ClassifySecondActivity a = open("c1", "新鲜水果");
        PullToRefreshGridView grid = (PullToRefreshGridView) a.findViewById(R.id.classify_second_grid);
        RadioGroup tabs = (RadioGroup) a.findViewById(R.id.product_menu_group);
        waitUntil("page 1", () -> grid.getRefreshableView().getAdapter().getCount() == 10 && tabs.getChildCount() == 3);
        // Visiting another tab and coming back checks that the cached 全部 page keeps its paging
        // position.
        tabs.getChildAt(2).performClick();
        waitUntil("柑橘橙柚", () -> grid.getRefreshableView().getAdapter().getCount() == 2);
        tabs.getChildAt(0).performClick(); // page 1 back from the tab cache: pulling up goes on
        pull(grid, true);
        // The second page brings the remaining five, so 10 + 5 = 15.
        waitUntil("page 2", () -> grid.getRefreshableView().getAdapter().getCount() == 15);
        pull(grid, true); // a short page: no more pages to pull
        assertFalse(grid.isRefreshing());
        // Pulling down drops the appended page and reloads page 1, so the count falls back to 10.
        pull(grid, false);
        waitUntil("page 1 again", () -> grid.getRefreshableView().getAdapter().getCount() == 10);
    }

    @Test
    public void j20_aCategoryWithoutProductsSaysSo() {
        // c99 has no products on the server. The screen shows 没有相关商品 in its exception view and
        // only the 全部 tab.
        ClassifySecondActivity a = open("c99", "空分类");
        waitUntil("the empty view", () -> texts(a.findViewById(R.id.classify_second_exception)).contains("没有相关商品")
                && ((RadioGroup) a.findViewById(R.id.product_menu_group)).getChildCount() == 1);
        assertEquals(0, products(a).getAdapter().getCount());
    }

    /** A finger drawn down (or up, at the end of the grid) across the grid, as a pull to refresh. */
    private static void pull(PullToRefreshGridView view, boolean up) {
        GridView grid = view.getRefreshableView();
        // Selecting the last row, or the first, puts the grid at the edge where the wrapper
        // accepts a pull in that direction. Idling 100 ms lets the selection settle before the
        // drag.
        grid.setSelection(up ? grid.getCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The drag spans 200 px from the middle. For an 800 px view the finger starts at 400 and
        // ends at 200 for a pull up, or at 600 for a pull down.
        float y = view.getHeight() / 2f;
        drag(view, y, up ? y - 200 : y + 200);
    }

    /** Input of our own: more products in 苹果香梨, each its own archive and main sku, in the stand-in's state. */
    @SuppressWarnings("unchecked")
    private static void addApples(int n) throws Exception {
        // Reads the running server's private state by reflection. Its archives and skus lists are
        // changed in place, so later requests see the additions.
        Field field = ShopServer.class.getDeclaredField("state");
        field.setAccessible(true);
        Object state = field.get(RunningShop.server());
        Field archives = state.getClass().getDeclaredField("archives"), skus = state.getClass().getDeclaredField("skus");
        archives.setAccessible(true);
        skus.setAccessible(true);
        Gson gson = new Gson();
        // Each i adds archive Xi, named 苹果i in category c11 with main sku 6i, plus a matching sku
        // 6i at price 5. For i = 3 that is archive X3 and sku 63. Gson's lenient parsing accepts
        // the unquoted keys and values.
        for (int i = 0; i < n; i++) {
            ((List<Object>) archives.get(state)).add(gson.fromJson("{archiveId:X" + i + ",commodityName:'苹果" + i
                    + "',categories:[c11],hasGroup:1,mainSku:'6" + i + "',standards:[]}", Class.forName("backend.ShopState$Archive")));
            ((List<Object>) skus.get(state)).add(gson.fromJson("{skuCode:'6" + i + "',archiveId:X" + i + ",sequence:'1',srprice:5}",
                    Class.forName("backend.ShopState$Sku")));
        }
    }
}
