package com.bradenor.zhongxingheyi.mvc.shopCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import com.bradenor.zhongxingheyi.AppTestBase;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.bradenor.zhongxingheyi.mvc.home.controller.GroupDetailActivity;
import com.bradenor.zhongxingheyi.mvc.home.controller.ProductDetailActivity;
import com.bradenor.zhongxingheyi.mvc.mine.controller.MineAddressActivity;
import com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivity;
import com.bradenor.zhongxingheyi.mvc.shopCart.controller.CheckoutActivity;
import com.bradenor.zhongxingheyi.mvc.shopCart.controller.PayResultActivity;
import com.bradenor.zhongxingheyi.wxapi.WXPayEntryActivity;
import constant.Constants;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import tool.SharedPreferencesUtil;

/** J23-J25: checkout from the cart (or the group page), payment and the pay result. */
public class CheckoutActivityTest extends AppTestBase {

    /**
     * The usual path: the chosen cart rows, then the checkout screen they open, already loaded.
     */
    static CheckoutActivity checkoutFromCart(int... rows) {
        return open(cartCheckout(rows));
    }

    /** Logged in, the app's cart tab with the given rows selected, then 结算: the screen it starts. */
    static Intent cartCheckout(int... rows) {
        // Stored before MainActivity is built, so every screen built here sees the seeded member
        // as logged in.
        storeLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // The seeded cart has three rows; waiting for three child views, not just an adapter
        // count, means the rows exist and can take item clicks.
        waitUntil("the cart", () -> main.findViewById(R.id.shopcart_lv) != null
                && ((ListView) main.findViewById(R.id.shopcart_lv)).getChildCount() == 3);
        // Row indices are on-screen positions 0 to 2; for example (1, 2) selects the second and
        // third rows.
        for (int row : rows)
            shadowOf((ListView) main.findViewById(R.id.shopcart_lv)).performItemClick(row);
        main.findViewById(R.id.cart_nor_checkout).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so it is returned here
        // rather than read again later.
        return shadowOf(main).getNextStartedActivity();
    }

    static CheckoutActivity open(Intent intent) {
        // Fails at once if 结算 started some other screen instead of checkout.
        assertEquals(CheckoutActivity.class.getName(), intent.getComponent().getClassName());
        CheckoutActivity a = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        // The balance label reads ￥0.00 until the server answers, and the seeded balance is not
        // zero, so a change means it has loaded; a non-empty name means the default address has
        // arrived. A member with no address never meets this condition.
        waitUntil("the balance and address", () -> !text(a, R.id.balance_tv).equals("￥0.00")
                && text(a, R.id.checkout_name_tv).length() > 0);
        return a;
    }

    /** Runs the main looper and its clock (the pay result is asked for 3 s later) until a screen is started. */
    static Intent next(Activity a) {
        // Each poll moves the clock 200 ms, so a message delayed by seconds does run; peek leaves
        // the intent queued, so the get below can still return it.
        waitUntil("the next screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        return shadowOf(a).getNextStartedActivity();
    }

    /** The pay result screen, then its finish button: the screen it starts. */
    static Intent payResult(Intent intent, String shown) {
        // Built from the intent checkout started, so it sees the same extras, such as pay_result
        // and isGroup.
        PayResultActivity r = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        // The whole text of one view must match, e.g. "订单支付成功".
        assertTrue(texts(r.getWindow().getDecorView()).contains(shown));
        r.findViewById(R.id.pay_result_finish_btn).performClick();
        // The finish button both closes this screen and starts the next one.
        assertTrue(r.isFinishing());
        return shadowOf(r).getNextStartedActivity();
    }

    /** The order list screen the pay result opened: its tab and texts once loaded. */
    static List<String> orders(Intent intent, int tab, String expected) {
        assertEquals(MineNorOrderActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of passing as tab 0.
        assertEquals(tab, intent.getIntExtra("orderIndex", -1));
        MineNorOrderActivity o = Robolectric.buildActivity(MineNorOrderActivity.class, intent).setup().get();
        // Waits for a specific text, such as the order amount, because the list fills only after
        // the server answers.
        waitUntil("the orders", () -> texts(o.getWindow().getDecorView()).contains(expected));
        return texts(o.getWindow().getDecorView());
    }

    /** The balance the app's Mine tab shows. */
    static void assertBalance(String expected) {
        // A fresh MainActivity on tab 3 (Mine) asks the server again, so the balance shown is the
        // one after payment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        waitUntil("the balance " + expected, () -> texts(main.getWindow().getDecorView()).contains(expected));
    }

    @Test
    public void j23_payByBalanceFromTheCart() {
        // Row 0 is 2 × ￥39.90 = ￥79.80.
        CheckoutActivity a = checkoutFromCart(0);
        assertEquals("收货人：张三", text(a, R.id.checkout_name_tv));
        assertEquals("收货地址：北京市市辖区朝阳区建国路88号", text(a, R.id.checkout_address_tv));
        assertEquals("￥79.80", text(a, R.id.total_price_tv));
        assertEquals("￥200.00", text(a, R.id.balance_tv));
        // The ￥200.00 balance covers ￥79.80, so all of it comes from the balance and nothing is
        // left to pay.
        a.findViewById(R.id.use_balance_checkbox).performClick();
        assertEquals("- 余额：￥79.80", text(a, R.id.use_balance_tv));
        assertEquals("￥0.00", text(a, R.id.last_pay_tv));
        ((EditText) a.findViewById(R.id.checkout_ps_et)).setText("放门口");
        a.findViewById(R.id.submit_order_btn).performClick();
        Intent result = next(a);
        assertEquals(Constants.PAY_RESULT_SUCCESS, result.getStringExtra("pay_result"));
        List<String> toSend = orders(payResult(result, "订单支付成功"), 1, "订单金额：￥79.80");
        // In the order list's texts, an order's status sits three entries before its amount.
        assertEquals("订单状态：待发货", toSend.get(toSend.indexOf("订单金额：￥79.80") - 3));
        // ￥200.00 − ￥79.80 = ￥120.20.
        assertBalance("￥120.20");
    }

    /** Logged in, 我也开个团 on the formed group of 赣南脐橙: the checkout it opens. */
    static CheckoutActivity newGroupCheckout() {
        storeLogin();
        Bundle b = new Bundle();
        b.putString("groupId", "G0002");
        b.putString("groupProductSku", "50000004");
        b.putString("last_ctr_name", "MineGroupOrderActivity");
        // G0002 is a formed group, so its button offers 我也开个团 instead of joining.
        GroupDetailActivity formed = Robolectric.buildActivity(GroupDetailActivity.class, new Intent().putExtras(b)).setup().get();
        waitUntil("the formed group", () -> text(formed, R.id.group_detail_count_tv).equals("我也开个团"));
        formed.findViewById(R.id.group_detail_count_tv).performClick();
        // The group checkout waits on the same balance and address as the cart's.
        return open(shadowOf(formed).getNextStartedActivity());
    }

    @Test
    public void j23_groupOrderFromTheGroupPageOpensANewGroup() {
        CheckoutActivity a = newGroupCheckout();
        ListView products = (ListView) a.findViewById(R.id.checkout_product_lv);
        assertEquals(1, products.getAdapter().getCount());
        // One row with the group price and a quantity of 1.
        assertEquals("[赣南脐橙, 拼团价：￥10.90, x1]", texts(products.getChildAt(0)).toString());
        a.findViewById(R.id.use_balance_checkbox).performClick();
        a.findViewById(R.id.submit_order_btn).performClick();
        Intent result = next(a);
        // isGroup makes the finish button open the group page instead of the order list.
        assertTrue(result.getBooleanExtra("isGroup", false));
        Intent group = payResult(result, "订单支付成功");
        assertEquals(GroupDetailActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("50000004", group.getStringExtra("groupProductSku"));
        GroupDetailActivity opened = Robolectric.buildActivity(GroupDetailActivity.class, group).setup().get();
        // The new group has one member so far, so it is still one short.
        waitUntil("the new group", () -> text(opened, R.id.group_detail_count_tv).equals("还差1成团"));
        // ￥200.00 − ￥10.90 = ￥189.10.
        assertBalance("￥189.10");
    }

    @Test
    public void j23_withoutADefaultAddressOneIsPickedFromTheList() {
        // A member of your own with no address yet: checkout asks for one and refuses to submit.
        Intent intent = cartCheckout(1);
        // The UID is switched after the cart has loaded for the seeded member, so only the
        // checkout asks for 10003's default address.
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), Constants.KEY_UID, "10003");
        // Built directly rather than through open, whose wait for a receiver's name would never
        // end without an address.
        CheckoutActivity none = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        // The answer's log line is the only sign it has arrived when no address comes back.
        waitUntil("the default address answer", () -> !ShadowLog.getLogsForTag("用户默认地址---------》").isEmpty());
        assertTrue(none.findViewById(R.id.checkout_no_address_tv).isShown());
        assertFalse(none.findViewById(R.id.checkout_name_tv).isShown());
        none.findViewById(R.id.submit_order_btn).performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        // Back to the seeded member, who has addresses to pick from.
        storeLogin();
        CheckoutActivity a = open(intent);
        a.findViewById(R.id.checkout_address_layout).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertTrue(pick.getBooleanExtra("select_address", false));
        MineAddressActivity list = Robolectric.buildActivity(MineAddressActivity.class, pick).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.mine_address_lv);
        // The seeded member has two addresses; row 1 is the second.
        waitUntil("the addresses", () -> rows.getAdapter().getCount() == 2);
        shadowOf(rows).performItemClick(1);
        // Robolectric does not pass a finished screen's result back, so the list's result code and
        // intent are handed to checkout here.
        shadowOf(a).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("收货人：李四", text(a, R.id.checkout_name_tv));
        assertEquals("收货地址：广东省深圳市南山区科技园路1号", text(a, R.id.checkout_address_tv));
    }

    @Test
    public void j24_weChatLeavesTheOrderUnpaidAndReturnsTheBalance() {
        // All three rows: ￥79.80 + ￥88.00 + 3 × ￥16.90 = ￥218.50.
        CheckoutActivity a = checkoutFromCart(0, 1, 2);
        assertEquals("￥218.50", text(a, R.id.total_price_tv));
        a.findViewById(R.id.use_balance_checkbox).performClick();
        // The balance is capped at the ￥200.00 there is, leaving ￥18.50 for the third party.
        assertEquals("- 余额：￥200.00", text(a, R.id.use_balance_tv));
        assertEquals("￥18.50", text(a, R.id.last_pay_tv));
        a.findViewById(R.id.submit_order_btn).performClick();
        // No pay type was clicked, and the screen started is WeChat's.
        Intent weChat = next(a);
        assertEquals(WXPayEntryActivity.class.getName(), weChat.getComponent().getClassName());
        // Setting up the WeChat entry screen reports the outcome back to checkout, which then
        // starts the pay result.
        Robolectric.buildActivity(WXPayEntryActivity.class, weChat).setup();
        Intent result = next(a);
        assertEquals(Constants.PAY_RESULT_FAILURE, result.getStringExtra("pay_result"));
        orders(payResult(result, "订单支付失败"), 0, "订单金额：￥218.50");
        // The balance is back at ￥200.00 while the order stays unpaid.
        assertBalance("￥200.00");
    }

    @Test
    public void j24_alipayWithoutTheBalanceLeavesTheOrderUnpaid() {
        // Row 1 alone is ￥88.00, with the balance left unticked.
        CheckoutActivity a = checkoutFromCart(1);
        a.findViewById(R.id.alipay_pay_view).performClick();
        a.findViewById(R.id.submit_order_btn).performClick();
        Intent result = next(a);
        assertEquals(Constants.PAY_RESULT_FAILURE, result.getStringExtra("pay_result"));
        orders(payResult(result, "订单支付失败"), 0, "订单金额：￥88.00");
        assertBalance("￥200.00");
    }

    @Test
    public void j24_aNewGroupIsListedOnlyOnceItsChiefPaid() {
        CheckoutActivity a = newGroupCheckout();
        a.findViewById(R.id.alipay_pay_view).performClick();
        a.findViewById(R.id.submit_order_btn).performClick();
        // The group chief's payment fails.
        assertEquals(Constants.PAY_RESULT_FAILURE, next(a).getStringExtra("pay_result"));
        Intent product = new Intent().putExtra("product_skucode", "50000004").putExtra("product_archiveId", "A002");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, product).setup().get();
        // An empty group list gives nothing else to wait on, so the answer's log line is awaited.
        waitUntil("the groups", () -> !ShadowLog.getLogsForTag("团列表--------->").isEmpty());
        // The unpaid group is not listed.
        assertEquals(0, ((AbsListView) detail.findViewById(R.id.product_group_lv)).getAdapter().getCount());
    }

    @Test
    public void balanceSplitAndPayTypeChoice() {
        // Rows 1 and 2: ￥88.00 + 3 × ￥16.90 = ￥138.70.
        CheckoutActivity a = checkoutFromCart(1, 2);
        assertEquals("￥138.70", text(a, R.id.total_price_tv));
        a.findViewById(R.id.use_balance_checkbox).performClick();
        assertEquals("- 余额：￥138.70", text(a, R.id.use_balance_tv));
        assertEquals("￥0.00", text(a, R.id.last_pay_tv));
        // Unticking puts the whole total back on the third party.
        a.findViewById(R.id.use_balance_checkbox).performClick();
        assertEquals("- 余额：￥0.00", text(a, R.id.use_balance_tv));
        assertEquals("￥138.70", text(a, R.id.last_pay_tv));
        // The balance covers the total: it pays by balance whatever third party is chosen.
        a.findViewById(R.id.alipay_pay_view).performClick();
        a.findViewById(R.id.use_balance_checkbox).performClick();
        a.findViewById(R.id.submit_order_btn).performClick();
        Intent result = next(a);
        assertEquals(Constants.PAY_RESULT_SUCCESS, result.getStringExtra("pay_result"));
        // ￥200.00 − ￥138.70 = ￥61.30.
        assertBalance("￥61.30");
    }

    @Test
    public void j25_finishGoesToTheOrderTabTheGroupPageOrHome() {
        // Each pair is isGroup and the pay result, covering all four combinations.
        String[][] cases = {{"false", Constants.PAY_RESULT_SUCCESS}, {"false", Constants.PAY_RESULT_FAILURE},
                {"true", Constants.PAY_RESULT_SUCCESS}, {"true", Constants.PAY_RESULT_FAILURE}};
        // Screen and argument for each case: the order tab (1 paid, 0 unpaid), the group page with
        // its id, or home on tab 0.
        String[] expected = {"MineNorOrderActivity 1", "MineNorOrderActivity 0", "GroupDetailActivity G9", "MainActivity 0"};
        for (int i = 0; i < cases.length; i++) {
            // Built by hand without a checkout, so only these extras decide where the finish
            // button leads.
            Intent intent = new Intent().putExtra("pay_result", cases[i][1]).putExtra("isGroup", Boolean.parseBoolean(cases[i][0]))
                    .putExtra("groupId", "G9").putExtra("group_product_sku", "50000001");
            Intent next = payResult(intent, cases[i][1].equals(Constants.PAY_RESULT_SUCCESS) ? "支付成功" : "支付失败");
            // The group page carries groupId; the others carry orderIndex or, for MainActivity,
            // select_tab, and -1 if neither is set.
            String arg = next.hasExtra("groupId") ? next.getStringExtra("groupId")
                    : "" + next.getIntExtra("orderIndex", next.getIntExtra("select_tab", -1));
            // Keeps only the simple class name, e.g. ".mvc.MainActivity" becomes "MainActivity".
            assertEquals(expected[i], next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + arg);
        }
    }
}
