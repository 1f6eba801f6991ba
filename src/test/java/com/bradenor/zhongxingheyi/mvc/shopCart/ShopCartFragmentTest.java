/*
 * Tests the cart tab of MainActivity against the seeded three-row cart: counts, selection totals,
 * both ways to delete, the tab badge and the hand-off to checkout. Each test sets main, and the
 * helpers read the list's child views through it, so row indices are on-screen positions that move
 * after a delete. openCart forces a reload from the server, which checks that changes were saved.
 */
package com.bradenor.zhongxingheyi.mvc.shopCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.bradenor.zhongxingheyi.AppTestBase;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.readystatesoftware.viewbadger.BadgeView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J21-J22: the member's cart on the app's cart tab, and on to checkout. */
public class ShopCartFragmentTest extends AppTestBase {

    /**
     * Set at the start of each test; every helper reads through it.
     */
    private MainActivity main;

    /**
     * Looked up on every call, because reopening the tab may replace the list view.
     */
    private ListView rows() {
        return (ListView) main.findViewById(R.id.shopcart_lv);
    }

    private List<String> row(int i) {
        return texts(rows().getChildAt(i));
    }

    private String total() {
        return ((TextView) main.findViewById(R.id.cart_nor_total_price)).getText().toString();
    }

    private void click(int row, int button) {
        rows().getChildAt(row).findViewById(button).performClick();
    }

    /** The cart badge on the tab bar: its count, or null when hidden. */
    private String badge() {
        // A hidden badge gives null, so waits can compare it directly with a count.
        BadgeView badge = cartBadge(main);
        return badge.isShown() ? badge.getText().toString() : null;
    }

    /** A finger drawn leftwards across the row. */
    private void swipeLeft(int row) {
        View view = rows().getChildAt(row);
        // The gesture starts at 80% of the row's width and halfway down it, with getTop putting it
        // in the list's coordinates.
        float x = view.getWidth() * 0.8f, y = view.getTop() + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Moves 150 px left twice, then lifts at the last point, e.g. a 600 px row gives x = 480,
        // 330, 180, 180.
        for (int i = 0; i < actions.length; i++)
            rows().dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], x - 150 * Math.min(i, 2), y, 0));
    }

    /** Opens (again) the cart tab, which loads the cart from the server, and waits for its rows. */
    private void openCart(int count) {
        FragmentTabHost host = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        // Tab 0 first, since setting the tab that is already current does nothing and would not
        // reload.
        host.setCurrentTab(0);
        host.setCurrentTab(2);
        // rows() is null until the cart fragment's view exists.
        waitUntil("the cart's " + count + " rows", () -> rows() != null && rows().getChildCount() == count);
    }

    @Test
    public void j21_countsSelectionAndDeletes() {
        storeLogin();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openCart(3);
        // Each row reads name, price, count.
        assertEquals("[红富士苹果, ￥39.90, 2]", row(0).toString());
        assertEquals("[日本零食礼盒, ￥88.00, 1]", row(1).toString());
        assertEquals("[有机西兰花, ￥16.90, 3]", row(2).toString());
        // The badge counts rows, not pieces.
        waitUntil("the badge", () -> "3".equals(badge()));

        click(0, R.id.cart_add);
        waitUntil("plus", () -> row(0).contains("3"));
        click(2, R.id.cart_minus);
        waitUntil("minus", () -> row(2).contains("2"));
        click(1, R.id.cart_minus); // at one: nothing is sent
        // Lets any pending request go out before the tab is reloaded.
        waitUntil("the looper", () -> true);
        openCart(3);
        // The reloaded counts show that plus and minus were saved and that minus at one was
        // ignored.
        assertEquals("[3, 1, 2]", "[" + row(0).get(2) + ", " + row(1).get(2) + ", " + row(2).get(2) + "]");

        shadowOf(rows()).performItemClick(0);
        // 3 × ￥39.90 = ￥119.70 after the plus.
        assertEquals("合计：￥119.70", total());
        main.findViewById(R.id.cart_nor_all_select).performClick();
        // ￥119.70 + ￥88.00 + 2 × ￥16.90 = ￥241.50.
        assertEquals("合计：￥241.50", total());
        main.findViewById(R.id.cart_nor_all_select).performClick();
        assertEquals("合计：￥0.00", total());

        main.findViewById(R.id.rightView_tv).performClick();
        assertTrue(main.findViewById(R.id.cart_edit_menu).isShown());
        main.findViewById(R.id.cart_edit_delete).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Selecting all twice left nothing selected, so only row 1 is selected now.
        shadowOf(rows()).performItemClick(1);
        main.findViewById(R.id.cart_edit_delete).performClick();
        waitUntil("the edit delete", () -> rows().getChildCount() == 2 && "2".equals(badge()));
        // The third row has moved up to position 1.
        assertEquals("有机西兰花", row(1).get(0));

        swipeLeft(0);
        ArrayList<View> menu = new ArrayList<>();
        // The swipe menu is found by its 删除 text.
        rows().getChildAt(0).findViewsWithText(menu, "删除", View.FIND_VIEWS_WITH_TEXT);
        menu.get(0).performClick();
        waitUntil("the swipe delete", () -> rows().getChildCount() == 1 && "1".equals(badge()));
        assertEquals("有机西兰花", row(0).get(0));

        main.findViewById(R.id.cart_edit_all_select).performClick();
        main.findViewById(R.id.cart_edit_delete).performClick();
        // Deleting the last row shows the empty-cart message and hides both menus.
        waitUntil("the empty cart", () -> texts(main.findViewById(R.id.shopcart_exception)).contains("购物车空空如也~"));
        assertFalse(main.findViewById(R.id.cart_edit_menu).isShown());
        assertFalse(main.findViewById(R.id.cart_nor_menu).isShown());
        waitUntil("the badge hidden", () -> badge() == null);
        openCart(0);
        waitUntil("the empty cart reloaded", () -> texts(main.findViewById(R.id.shopcart_exception)).contains("购物车空空如也~"));
    }

    @Test
    public void j22_checkoutTakesTheSelectedRowsOnly() {
        storeLogin();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openCart(3);
        // With nothing selected, no screen starts.
        main.findViewById(R.id.cart_nor_checkout).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(rows()).performItemClick(0);
        shadowOf(rows()).performItemClick(2);
        main.findViewById(R.id.cart_nor_checkout).performClick();
        android.app.Activity checkout = CheckoutActivityTest.open(shadowOf(main).getNextStartedActivity());
        ListView products = (ListView) checkout.findViewById(R.id.checkout_product_lv);
        assertEquals(2, products.getAdapter().getCount());
        assertEquals("[红富士苹果, ￥39.90, x2]", texts(products.getChildAt(0)).toString());
        assertEquals("￥130.50", text(checkout, R.id.total_price_tv));
    }
}
