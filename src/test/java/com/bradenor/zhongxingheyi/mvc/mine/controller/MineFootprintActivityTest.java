/*
 * Robolectric tests for the footprint list, the products the member has viewed, opened from the
 * Mine tab. It is a pull-to-refresh list whose header takes adapter position 0, so rows subtracts
 * one and row adds one to the index. open waits for the expected count with no refresh running.
 * refreshUntilFirst keeps starting pull downs until a given product is listed first, because after
 * a product is viewed the tests reload the list by pulling rather than waiting for the screen. The
 * tests cover newest-first order, paging by ten with a short last page, and the empty and error
 * views.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.bradenor.zhongxingheyi.mvc.home.controller.ProductDetailActivity;
import com.bradenor.zhongxingheyi.mvc.mine.MineTestBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import constant.Constants;
import cz.msebera.android.httpclient.Header;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import network.httpmanager.Api;
import network.httpmanager.model.AddFrontRequestModel;
import network.httpmanager.responsehandler.NorResponseHandler;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import tool.SharedPreferencesUtil;

public class MineFootprintActivityTest extends MineTestBase {

    static PullToRefreshListView list(MineFootprintActivity screen) {
        return (PullToRefreshListView) screen.findViewById(R.id.mine_footprint_lv);
    }

    static int rows(MineFootprintActivity screen) {
        return list(screen).getRefreshableView().getAdapter().getCount() - 1; // the pull header
    }

    static List<String> row(MineFootprintActivity screen, int i) {
        return texts(list(screen).getRefreshableView().getAdapter().getView(i + 1, null, list(screen)));
    }

    static MineFootprintActivity open(MainActivity main, int rows) {
        click(main, R.id.mine_front);
        MineFootprintActivity screen = next(main, MineFootprintActivity.class);
        waitUntil(rows + " footprints", () -> rows(screen) == rows && !list(screen).isRefreshing());
        return screen;
    }

    /** Pulls the list down until its first row shows the name. */
    static void refreshUntilFirst(MineFootprintActivity screen, String name) {
        // Each poll either finds the name in row 0 or, when no pull is running, starts a new one;
        // a pull still in progress is left alone, so pulls never overlap.
        waitUntil(name + " first", () -> {
            if (rows(screen) > 0 && row(screen, 0).contains(name))
                return true;
            if (!list(screen).isRefreshing())
                list(screen).autoRefresh();
            return false;
        });
    }

    /** J41: the products viewed, newest first; a row opens its product, which becomes the newest. */
    @Test
    public void footprintsAreTheProductsViewed() {
        storeLogin();
        MainActivity main = openMine();
        // The logged-in member starts with two footprints, listed newest first.
        MineFootprintActivity screen = open(main, 2);
        assertTrue(row(screen, 0).contains("红富士苹果"));
        assertTrue(row(screen, 1).contains("压榨花生油"));
        // Position 2 is the second row after the header, and opening its product records a new
        // view of it.
        list(screen).getRefreshableView().performItemClick(null, 2, 2);
        next(screen, ProductDetailActivity.class);
        // After a refresh the product just opened is first, and the one that was first drops to
        // row 1.
        refreshUntilFirst(screen, "压榨花生油");
        assertTrue(row(screen, 1).contains("红富士苹果"));
    }

    /** J41: ten a page; the last, short page ends the paging. */
    @Test
    public void footprintsPageByPageAndStopAfterTheLast() {
        storeLogin();
        MainActivity main = openMine();
        AtomicInteger added = new AtomicInteger();
        // The ten added footprints plus the two existing ones make twelve: a full first page of
        // ten and a second page of two.
        for (String sku : new String[]{"50000003", "50000005", "50000007", "50000009", "50000010", "50000013",
                "50000015", "50000016", "50000017", "50000018"}) {
            AddFrontRequestModel model = new AddFrontRequestModel();
            model.setSkuCode(sku);
            model.setMemberId(UID);
            // The counter rises only on success, so a failed add keeps the wait below ten.
            Api.addFront(main, model, new NorResponseHandler() {
                public void onSuccess(int status, Header[] headers, String body) {
                    added.incrementAndGet();
                }
            });
        }
        waitUntil("viewed", () -> added.get() == 10);
        MineFootprintActivity screen = open(main, 10);
        // Clearing the toasts ensures the toast awaited below comes from the page 2 load and not
        // from an earlier one.
        ShadowToast.reset();
        pullUp(list(screen));
        // Page 2 holds two rows, fewer than ten, so this load shows the all-loaded toast and ends
        // the paging.
        waitUntil("page 2", () -> rows(screen) == 12 && "加载完毕".equals(ShadowToast.getTextOfLatestToast()));
        pullUp(list(screen));
        // The pull up after the last page must not start a refresh.
        assertFalse("no page after the last", list(screen).isRefreshing());
    }

    /** J41: no footprint shows the empty view. */
    @Test
    public void noFootprintShowsTheEmptyView() {
        // Only the uid is stored here, set to 10003, a member whose footprint list is empty.
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), Constants.KEY_UID, "10003");
        MineFootprintActivity screen = open(openMine(), 0);
        waitUntil("empty view", () -> screen.findViewById(R.id.mine_footprint_exception).isShown());
        assertTrue(texts(screen.findViewById(R.id.mine_footprint_exception)).contains("没有足迹"));
        // a pull down the server refuses (the member no longer known) ends the pull
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), Constants.KEY_UID, "");
        list(screen).autoRefresh();
        // The error text appears in the same exception view that showed the empty text, and the
        // pull must still have ended.
        waitUntil("the error view", () -> texts(screen.findViewById(R.id.mine_footprint_exception)).contains("系统错误"));
        assertFalse(list(screen).isRefreshing());
    }
}
