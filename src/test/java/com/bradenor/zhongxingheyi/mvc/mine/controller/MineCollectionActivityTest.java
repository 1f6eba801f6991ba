/*
 * Robolectric tests for the collection list opened from the Mine tab. The list is a
 * pull-to-refresh list whose inner ListView adapter counts the pull header as one item. For that
 * reason rows subtracts one, and row and cancel shift each index up by one. open taps the Mine
 * entry and waits until the count matches and no refresh is running, which is how a test knows
 * that a load has ended. The paging test first adds ten collections through Api with counting
 * handlers. It then checks the page size, a failed pull down, the second page and the end of
 * paging.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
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
import network.httpmanager.model.CollectionRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MineCollectionActivityTest extends MineTestBase {

    static PullToRefreshListView list(MineCollectionActivity screen) {
        return (PullToRefreshListView) screen.findViewById(R.id.mine_collection_lv);
    }

    static int rows(MineCollectionActivity screen) {
        // The rows live in the adapter of the wrapped ListView, not in the pull-to-refresh
        // wrapper.
        ListAdapter adapter = list(screen).getRefreshableView().getAdapter();
        return adapter.getCount() - 1; // the pull header
    }

    static MineCollectionActivity open(MainActivity main, int rows) {
        click(main, R.id.mine_collection);
        MineCollectionActivity screen = next(main, MineCollectionActivity.class);
        // Both conditions must hold, so the caller can act on the list knowing no load is still
        // running.
        waitUntil(rows + " collected", () -> rows(screen) == rows && !list(screen).isRefreshing());
        return screen;
    }

    /** J39: ten rows a page, the next page on a pull up, then no more; a row opens its product. */
    @Test
    public void theCollectionPagesAndARowOpensTheProduct() throws Exception {
        storeLogin();
        MainActivity main = openMine();
        AtomicInteger added = new AtomicInteger();
        // The ten added collections plus the member's two existing ones make twelve: a full first
        // page of ten and a second page of two.
        for (String sku : new String[]{"50000001", "50000002", "50000004", "50000005", "50000006", "50000007",
                "50000008", "50000009", "50000011", "50000012"}) {
            CollectionRequestModel model = new CollectionRequestModel();
            model.setSkuCode(sku);
            model.setMemberId(UID);
            // Each add runs asynchronously, and the counter rises only on success, so a failed add
            // keeps the wait below ten and the test fails there.
            Api.addCollection(main, model, new DialogResponseHandler(main) {
                public void onSuccess(int status, Header[] headers, String body) {
                    added.incrementAndGet();
                }

                public void onFailure(int status, Header[] headers, String body, Throwable error) {
                }
            });
        }
        waitUntil("collected", () -> added.get() == 10);
        // Ten rows after opening is the first page, the page size being ten.
        MineCollectionActivity screen = open(main, 10);
        // a pull down that fails keeps the rows, the page count and the pulls
        network(false);
        list(screen).autoRefresh();
        // The wait needs both the error toast and the end of refreshing, so the pull up below does
        // not start while the failed pull is still running.
        waitUntil("the failure", () -> Constants.HTTP_ERROR.equals(ShadowToast.getTextOfLatestToast()) && !list(screen).isRefreshing());
        network(true);
        pullUp(list(screen));
        // The pull up loads page 2 and brings the count to 12, which also shows that the failed
        // pull kept the first ten rows and the page count.
        waitUntil("page 2", () -> rows(screen) == 12);
        pullUp(list(screen));
        // Page 2 held only two rows, fewer than ten, so a further pull up must not start a load.
        assertFalse("no page after the last", list(screen).isRefreshing());

        // Adapter position 12 is row index 11, the last row; its sku 50000010 is not one of the
        // ten added, so it is one of the member's own collections.
        list(screen).getRefreshableView().performItemClick(null, 12, 12);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("50000010", detail.getStringExtra("product_skucode"));
        assertEquals("A005", detail.getStringExtra("product_archiveId"));
    }

    /** J40: the cancel mark takes the row away on the server too; the last one leaves the empty view. */
    @Test
    public void removeTakesTheRowAway() {
        storeLogin();
        MainActivity main = openMine();
        MineCollectionActivity screen = open(main, 2);
        // Row 0 shows one product at first; cancelling its mark removes it, and the other product
        // moves up to row 0.
        assertTrue(row(screen, 0).contains("赣南脐橙"));
        cancel(screen, 0);
        waitUntil("removed", () -> rows(screen) == 1);
        assertTrue(row(screen, 0).contains("东北五常大米"));
        // Opening the screen again and expecting one row checks that the removal happened on the
        // server; cancelling that last row then leaves the empty view.
        MineCollectionActivity again = open(main, 1);
        cancel(again, 0);
        waitUntil("empty view", () -> again.findViewById(R.id.mine_collection_exception).isShown());
        assertTrue(texts(again.findViewById(R.id.mine_collection_exception)).contains("没有收藏商品"));
    }

    static List<String> row(MineCollectionActivity screen, int i) {
        // Position i + 1 skips the pull header, and a new view is built on each call.
        return texts(list(screen).getRefreshableView().getAdapter().getView(i + 1, null, list(screen)));
    }

    static void cancel(MineCollectionActivity screen, int i) {
        // Uses the same header offset as row; the click goes to the mark inside a newly built row
        // view, not to the one on screen.
        list(screen).getRefreshableView().getAdapter().getView(i + 1, null, list(screen))
                .findViewById(R.id.mine_collection_flag).performClick();
    }
}
