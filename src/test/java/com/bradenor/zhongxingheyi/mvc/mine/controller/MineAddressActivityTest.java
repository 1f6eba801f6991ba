/*
 * Robolectric tests for the address list, reached from the Mine tab and from checkout. Each test
 * calls storeLogin first. addresses opens the list through the Mine entry and waits until the
 * adapter holds the expected count. checkout builds CheckoutActivity straight from an intent and
 * waits for the receiver's name. row builds a fresh view from the adapter, so each call reflects
 * the adapter's current data rather than a view on screen. The expected rows depend on the data
 * served for the stored member: two addresses for the logged-in member and none for uid 10003.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.bradenor.zhongxingheyi.mvc.mine.MineTestBase;
import com.bradenor.zhongxingheyi.mvc.shopCart.controller.CheckoutActivity;
import constant.Constants;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import tool.SharedPreferencesUtil;

public class MineAddressActivityTest extends MineTestBase {

    /**
     * The cast assumes the layout keeps this id on a plain ListView.
     */
    static ListView list(MineAddressActivity screen) {
        return (ListView) screen.findViewById(R.id.mine_address_lv);
    }

    static View row(MineAddressActivity screen, int i) {
        // Asks the adapter for a new view of position i with nothing to recycle, so the texts come
        // from the data held at the time of the call; i must be below the adapter's count.
        return list(screen).getAdapter().getView(i, null, list(screen));
    }

    /** The address list from the Mine tab, loaded. */
    static MineAddressActivity addresses(int rows) {
        // The address entry's tap only records an intent; next takes the screen that tap started,
        // and the wait on the adapter count lets the load finish, so with rows of 0 it waits for
        // an empty adapter.
        MainActivity main = openMine();
        click(main, R.id.mine_address);
        MineAddressActivity screen = next(main, MineAddressActivity.class);
        waitUntil(rows + " addresses", () -> list(screen).getAdapter().getCount() == rows);
        return screen;
    }

    /** The address checkout shows (reached with an empty cart selection). */
    static CheckoutActivity checkout(String name) {
        // The cart flag with an empty product array opens checkout with no product selection,
        // leaving the address block as the only thing to wait on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class)
                .putExtra("isFromCart", true).putExtra("products", "[]");
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        // The name passed in is the address checkout is expected to show first;
        // setDefaultMovesTheMarkAndCheckoutShowsIt relies on this to prove that the new default
        // reached the server.
        waitUntil("checkout address " + name, () -> texts(checkout.findViewById(R.id.checkout_user_view)).contains("收货人：" + name));
        return checkout;
    }

    /** J35: the member's addresses listed; checkout picks one and shows it. */
    @Test
    public void theListShowsTheAddressesAndCheckoutPicksOne() {
        storeLogin();
        MineAddressActivity screen = addresses(2);
        // Row 0 holds the default address, so its text list ends with the default label and the
        // edit and delete buttons; row 1 has the set-default button in that slot instead.
        assertEquals("[张三, 13800000000, 北京市市辖区朝阳区建国路88号, 默认地址, 编辑, 删除]", texts(row(screen, 0)).toString());
        assertEquals("[李四, 13900000001, 广东省深圳市南山区科技园路1号, 设为默认, 编辑, 删除]", texts(row(screen, 1)).toString());

        CheckoutActivity checkout = checkout("张三");
        // Tapping the address block of checkout starts the address list again, this time as a
        // picker for checkout.
        click(checkout, R.id.checkout_address_layout);
        MineAddressActivity pick = next(checkout, MineAddressActivity.class);
        waitUntil("addresses", () -> list(pick).getAdapter().getCount() == 2);
        // Position 1 picks the second address, and the assertion after it checks that a pick
        // finishes the picker.
        list(pick).performItemClick(null, 1, 1);
        assertTrue(pick.isFinishing());
        // Robolectric does not hand activity results back by itself, so the picker's result code
        // and intent are passed to checkout here; only then does checkout's receiver line change
        // to the picked name.
        shadowOf(checkout).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        List<String> shown = texts(checkout.findViewById(R.id.checkout_user_view));
        assertTrue(shown.toString(), shown.contains("收货人：李四"));
    }

    /** J35: a member with no address sees the empty view. */
    @Test
    public void noAddressShowsTheEmptyView() {
        storeLogin();
        // Storing uid 10003 after login makes the list load for a member with no addresses, so
        // addresses(0) waits for an empty adapter.
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), Constants.KEY_UID, "10003");
        MineAddressActivity screen = addresses(0);
        // An empty adapter alone does not prove the empty view is visible, so isShown is polled as
        // well.
        waitUntil("empty view", () -> screen.findViewById(R.id.mine_address_exception).isShown());
        assertTrue(texts(screen.findViewById(R.id.mine_address_exception)).contains("您还没有添加地址"));
    }

    /** J36: set default moves the mark; checkout then offers that address. */
    @Test
    public void setDefaultMovesTheMarkAndCheckoutShowsIt() {
        storeLogin();
        MineAddressActivity screen = addresses(2);
        // The set-default button is clicked on a freshly built view of row 1; the mark has moved
        // only once another fresh view of row 1 carries the default label, and row 0 then offers
        // set-default.
        row(screen, 1).findViewById(R.id.address_item_default).performClick();
        waitUntil("mark moved", () -> texts(row(screen, 1)).contains("默认地址"));
        assertTrue(texts(row(screen, 0)).contains("设为默认"));
        checkout("李四");
    }

    /** J37: delete asks first; cancel keeps the row, confirm removes it from the server too. */
    @Test
    public void deleteAsksThenRemoves() {
        storeLogin();
        MineAddressActivity screen = addresses(2);
        // Delete first opens a confirmation dialog, which is reached through ShadowDialog's latest
        // dialog.
        row(screen, 0).findViewById(R.id.address_item_delete).performClick();
        waitUntil("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认删除该地址吗？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_cancel).performClick();
        // After cancel both rows must still be there, and this is checked at once, without
        // waiting.
        assertEquals(2, list(screen).getAdapter().getCount());

        row(screen, 0).findViewById(R.id.address_item_delete).performClick();
        waitUntil("dialog", () -> ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_confirm).performClick();
        // The second attempt confirms, so the count drops from 2 to 1 and the remaining row is the
        // second address.
        waitUntil("row removed", () -> list(screen).getAdapter().getCount() == 1);
        assertTrue(texts(row(screen, 0)).contains("李四"));
        // Reopening the list from the Mine tab and waiting for one row checks that the delete also
        // happened on the server, not only in the local adapter.
        addresses(1);
    }
}
