/*
 * Drives the home search flow through Robolectric. The main screen's search field opens the search
 * screen, and both its hot-word grid and its search button start a result screen for a keyword.
 * The result grid then loads further pages as it is dragged. The second test builds the result
 * screen straight from an intent and checks its empty view, its network view and the retry button.
 * Each assertion on loaded data comes after waitUntil has seen the expected count or visibility.
 */
package com.bradenor.zhongxingheyi.mvc.home.controller;

import static com.bradenor.zhongxingheyi.mvc.home.controller.HomeFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import com.bradenor.zhongxingheyi.AppTestBase;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J5-J6: search from the home tab, its hot words and its results page by page. */
@Config(qualifiers = "h4000dp")
public class HomeSearchTest extends AppTestBase {

    /**
     * Skips the search screen by passing the keyword as the "key_word" extra; setup() takes the
     * activity through create, start and resume before it is returned.
     */
    private static HomeSearchResultActivity results(String keyWord) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchResultActivity.class);
        intent.putExtra("key_word", keyWord);
        return Robolectric.buildActivity(HomeSearchResultActivity.class, intent).setup().get();
    }

    @Test
    public void hotWordsKeywordsAndResultsPageByPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_search_et).performClick();
        HomeSearchActivity search = next(main, HomeSearchActivity.class);
        final GridView words = (GridView) search.findViewById(R.id.hot_word_grid);
        // The grid's rows are compared only once all six words have arrived; position 1 in that
        // list is the word whose single result is checked below.
        waitUntil("hot words", () -> words.getAdapter().getCount() == 6);
        assertEquals("[苹果, 脐橙, 牛奶, 大米, 鸡蛋, 海苔]", rows(words).toString());

        search.findViewById(R.id.hot_search_btn).performClick();
        // With the keyword field still empty, the button only toasts, and the assertNull proves no
        // result screen was started.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        shadowOf(words).performItemClick(1);
        HomeSearchResultActivity result = next(search, HomeSearchResultActivity.class);
        final GridView grid = ((PullToRefreshGridView) result.findViewById(R.id.search_result_grid)).getRefreshableView();
        waitUntil("results for 脐橙", () -> grid.getAdapter().getCount() == 1);
        assertEquals("[[拼团]赣南脐橙|￥8.80|2人团]", rows(grid).toString());
        shadowOf(grid).performItemClick(0);
        // Tapping the only result starts a screen carrying that product's sku code under
        // "product_skucode".
        assertEquals("50000003", shadowOf(result).getNextStartedActivity().getStringExtra("product_skucode"));

        // a keyword of one's own: every title has a space, so 12 products in pages of 10
        ((EditText) search.findViewById(R.id.hot_search_et)).setText(" ");
        search.findViewById(R.id.hot_search_btn).performClick();
        result = next(search, HomeSearchResultActivity.class);
        final PullToRefreshGridView pull = (PullToRefreshGridView) result.findViewById(R.id.search_result_grid);
        // Page 1 is full at 10 of the 12 matches.
        waitUntil("page 1", () -> pull.getRefreshableView().getAdapter().getCount() == 10);
        // The drag needs a laid-out grid that is not mid-refresh; otherwise the pull may not start
        // a load.
        waitUntil("laid out", () -> !pull.isRefreshing() && pull.getRefreshableView().getChildCount() == 10);
        // Dragging from y 600 up to y 100 pulls for the next page, which adds the remaining 2
        // products: 10 + 2 = 12.
        drag(pull, 600, 100);
        waitUntil("page 2", () -> pull.getRefreshableView().getAdapter().getCount() == 12);
        waitUntil("laid out", () -> !pull.isRefreshing() && pull.getRefreshableView().getChildCount() == 12);
        drag(pull, 600, 100);
        // Page 2 held 2 items, fewer than the page size of 10, so a further pull must not start a
        // refresh.
        assertFalse("a short page was the last", pull.isRefreshing());
    }

    @Test
    public void noMatchShowsTheEmptyViewAndNoNetworkOffersRetry() throws Exception {
        HomeSearchResultActivity result = results("榴莲");
        final View empty = result.findViewById(R.id.search_result_exception);
        waitUntil("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("[没有相关商品]", texts(empty).toString());

        // With the network off, the same screen shows the network text and a retry button instead
        // of the empty text.
        network(false);
        result = results("苹果");
        final View error = result.findViewById(R.id.search_result_exception);
        waitUntil("the network view", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("[网络异常, 重新加载]", texts(error).toString());
        // The network is restored before the retry so that the reload can succeed.
        network(true);
        error.findViewById(R.id.exception_btn).performClick();
        final GridView grid = ((PullToRefreshGridView) result.findViewById(R.id.search_result_grid)).getRefreshableView();
        waitUntil("results after retry", () -> grid.getAdapter().getCount() == 1);
        // Once results arrive, the error view is hidden again.
        assertEquals(View.GONE, error.getVisibility());
    }
}
