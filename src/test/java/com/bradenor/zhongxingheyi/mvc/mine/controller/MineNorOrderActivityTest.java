/*
 * Robolectric tests for the member's normal order screen: status tabs with paging, paying,
 * confirming receipt, the order detail and the adapter's buttons for each row. The shared helpers,
 * also used by the group order tests, drive the app the way a user does. fromMine starts a screen
 * from the Mine tab, start builds the activity that was started last, rows forces a layout so list
 * children exist, and row, lists and tap find and press rows by their text. placeOrder posts an
 * order straight to the server named by the zet.server system property. pay follows the app to the
 * pay result, passing through the WeChat entry screen when the app opens it.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.bradenor.zhongxingheyi.AppTestBase;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.bradenor.zhongxingheyi.mvc.mine.adapter.NorOrderListAdater;
import com.bradenor.zhongxingheyi.mvc.mine.model.NorOrderListModel.ContractRootBean.BusContBean.OrderListBean;
import com.bradenor.zhongxingheyi.mvc.shopCart.controller.PayResultActivity;
import com.bradenor.zhongxingheyi.wxapi.WXPayEntryActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import tool.JSONUtils;

/** J42-J45: the member's orders by status, paying, confirming receipt, the order detail. */
public class MineNorOrderActivityTest extends AppTestBase {

    /** Logs the seeded member in, opens the app's Mine tab and taps the button; the screen it opens. */
    public static <T extends Activity> T fromMine(Class<T> screen, int button) {
        // Login is stored before MainActivity is built, so the Mine buttons open their screens
        // instead of the login screen.
        storeLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // Tab 3 is selected by the line above, and the button exists only once that tab's view has
        // been created, so the code waits for it.
        waitUntil("the Mine tab", () -> main.findViewById(button) != null);
        main.findViewById(button).performClick();
        // The tap only records the started intent; start turns that intent into a running
        // activity.
        return start(main, screen);
    }

    /** Starts the screen the activity started last, which must be of that class. */
    public static <T extends Activity> T start(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each started screen is built
        // once; a later call sees the next intent, or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup runs the new activity through create, start and resume with the recorded intent.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The rows of a list (a pull-to-refresh one's header left out), all laid out. */
    public static List<View> rows(View view) {
        // A pull-to-refresh list wraps a ListView, while a plain ListView is used as it is.
        ListView list = view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
        // An exact 480 by 20000 pixel measure and layout makes the list create children for as
        // many rows as fit, including rows that would lie off screen; a list that was never laid
        // out has no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<View> out = new ArrayList<>();
        // Children start after the header views, so for a pull-to-refresh list index 0 is the
        // first data row.
        for (int i = list.getHeaderViewsCount(); i < list.getChildCount(); i++)
            out.add(list.getChildAt(i));
        return out;
    }

    /** Whether a row of the list shows that text. */
    public static boolean lists(View list, String text) {
        // Matching is done on the joined texts, so a substring such as an order number inside a
        // longer line is enough.
        return rows(list).stream().anyMatch(row -> texts(row).toString().contains(text));
    }

    /** The row showing that text. */
    public static View row(View list, String text) {
        // Returns the first matching row; when none matches, the test fails at once instead of
        // returning null.
        for (View row : rows(list))
            if (texts(row).toString().contains(text))
                return row;
        throw new AssertionError("no row shows " + text);
    }

    /** Taps a row as the user does. */
    public static void tap(View row) {
        // The row must be a direct child of a ListView, which the views returned by rows are.
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        // Passes the row view, its position and its id, as a real tap does, so an item listener
        // that reads any of them sees real values.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Places an order of the seeded member through the shop's order URL, as checkout does; its number. */
    static String placeOrder(String payType) throws Exception {
        // The zet.server system property must name the server, and the order goes to its
        // commite_nor_order path.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zet.server") + "/soa/commite_nor_order").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The body nests the order under ContractRoot and BusCont: the seeded member,
            // receiving id 1, the given pay type and one item of sku 50000003.
            out.write(("{\"ContractRoot\":{\"BusCont\":{\"memberId\":\"" + UID + "\",\"receivingId\":\"1\",\"payType\":\"" + payType
                    + "\",\"commodityList\":[{\"commoditySku\":\"50000003\",\"itemCount\":\"1\"}]}}}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter reads the whole response as one token, and the regex keeps only the
            // orderNumber value; when that field is missing the whole body is returned unchanged.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next().replaceAll(".*\"orderNumber\":\"(\\w+)\".*", "$1");
        }
    }

    /** Lets the clock run, a second a step, until the condition holds (the pay result is asked after 3 s). */
    static void waitOn(String what, Callable<Boolean> condition) {
        waitUntil(what, () -> {
            // Each poll advances the main looper's clock by one second before checking, so a post
            // delayed by 3 seconds runs within about three polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.call();
        });
    }

    /** Pulls the list up from its end, as a finger does, which loads the next page. */
    static void pullUp(View ptr) {
        // rows is called for its layout, so the drag acts on a list whose rows are in place.
        rows(ptr);
        // The finger moves up 200 density-independent pixels from y = 1000; at a density of 1.5,
        // for example, it ends at 700.
        drag(ptr, 1000, 1000 - 200 * ptr.getResources().getDisplayMetrics().density);
    }

    /** The labels of the row's shown buttons, left to right. */
    public static String buttons(View row) {
        List<String> shown = new ArrayList<>();
        // btn1 is read before btn, so a row showing both gives them left to right, joined by a bar
        // as in the expected strings.
        for (int id : new int[] {R.id.nor_order_opration_btn1, R.id.nor_order_opration_btn})
            if (row.findViewById(id).getVisibility() == View.VISIBLE)
                shown.add(texts(row.findViewById(id)).get(0));
        // When no button is visible the result is an empty string.
        return String.join("|", shown);
    }

    /** Taps the order's pay button and follows the app to the pay result; that screen. */
    static PayResultActivity pay(MineNorOrderActivity orders, String orderNumber) {
        View list = orders.findViewById(R.id.nor_order_lv);
        waitUntil("the order " + orderNumber, () -> lists(list, orderNumber));
        // The main action button of an unpaid row is its pay button.
        row(list, orderNumber).findViewById(R.id.nor_order_opration_btn).performClick();
        // peekNextStartedActivity only looks at the intent without removing it, so start can still
        // take it.
        waitOn("the pay result", () -> shadowOf(orders).peekNextStartedActivity() != null);
        // When the app opens the WeChat pay entry first, that screen is built and the wait repeats
        // until the next screen is started.
        if (shadowOf(orders).peekNextStartedActivity().getComponent().getClassName().equals(WXPayEntryActivity.class.getName())) {
            start(orders, WXPayEntryActivity.class);
            waitOn("the pay result", () -> shadowOf(orders).peekNextStartedActivity() != null);
        }
        // start fails the test if the screen started last is not PayResultActivity.
        return start(orders, PayResultActivity.class);
    }

    /** After the pay result's button, the order list it opens shows the order in that state. */
    static void assertListed(PayResultActivity result, String orderNumber, String state) {
        // The pay result's finish button opens the order list, which must then show the order in
        // the given state.
        result.findViewById(R.id.pay_result_finish_btn).performClick();
        View list = start(result, MineNorOrderActivity.class).findViewById(R.id.nor_order_lv);
        waitUntil("the order " + orderNumber, () -> lists(list, orderNumber));
        assertTrue(texts(row(list, orderNumber)).contains("订单状态：" + state));
    }

    @Test
    public void eachStatusTabListsTheOrdersWithTheirButtonsPagedAndCached() throws Exception {
        // With ten more orders, the unpaid list reaches eleven, one page of ten plus one row, so
        // the member already had one unpaid order.
        for (int i = 0; i < 10; i++)
            placeOrder("balance");
        MineNorOrderActivity orders = fromMine(MineNorOrderActivity.class, R.id.mine_unpay_btn);
        View list = orders.findViewById(R.id.nor_order_lv);
        waitUntil("a page of unpaid orders", () -> rows(list).size() == 10);
        network(false); // a pull down that fails keeps the rows, the page count and the pulls
        ((PullToRefreshListView) list).autoRefresh();
        // Only the end of the failed refresh is awaited; the next-page wait then shows that the
        // ten rows and the page count were kept.
        waitUntil("the failure", () -> !((PullToRefreshListView) list).isRefreshing());
        network(true);
        pullUp(list);
        // The pull up brings 11 rows, and every unpaid row must show the cancel notice, the unpaid
        // state and the pay button.
        waitUntil("the next page", () -> rows(list).size() == 11);
        for (View row : rows(list))
            assertTrue(texts(row).containsAll(Arrays.asList("2小时后订单自动取消，请及时付款", "订单状态：未支付", "去支付")));

        // tab, its orders, their state, the buttons of each row
        String[][] tabs = {{"" + R.id.nor_order_unsend_btn, "SP202401080002|SP202401070001", "待发货", ""},
                {"" + R.id.nor_order_unreceive_btn, "SP202401060001|SP202401060002", "待收货", "确认收货|查看物流"},
                {"" + R.id.nor_order_finish_btn, "SP202401050001", "已完成", "去评价"},
                {"" + R.id.nor_order_return_btn, "SP202401080002|SP202401070001|SP202401060001|SP202401060002|SP202401050001"
                        + "|SP202401040001|SP202401030001|SP202401020001", "", "申请退货|申请退货|申请退货|申请退货|申请退货|退货进度|退货进度|退货进度"}};
        for (String[] tab : tabs) {
            orders.findViewById(Integer.parseInt(tab[0])).performClick();
            String[] numbers = tab[1].split("\\|");
            // Each tab waits for its exact row count before its rows are checked in order.
            waitUntil(tab[1], () -> rows(list).size() == numbers.length);
            for (int i = 0; i < numbers.length; i++) {
                View row = rows(list).get(i);
                // The first text of every row is its order number line.
                assertEquals("订单编号：" + numbers[i], texts(row).get(0));
                assertTrue(tab[2].isEmpty() || texts(row).contains("订单状态：" + tab[2]));
                // When the expected buttons contain the return text, they are split by bar and
                // taken per row; otherwise every row must show the same buttons, and the to-send
                // tab none at all.
                assertEquals(tab[3].contains("退货") ? tab[3].split("\\|")[i] : tab[3], buttons(row));
            }
        }

        // One more order is placed after the unpaid tab was loaded, so the server now has 12
        // unpaid orders.
        placeOrder("balance");
        orders.findViewById(R.id.nor_order_unpay_btn).performClick();
        waitUntil("the cached unpaid rows", () -> rows(list).size() > 0);
        // The wait is only for some rows, and the exact check for 11 fails if the tab showed the
        // 12 now on the server instead of the rows loaded before.
        assertEquals(11, rows(list).size());
    }

    @Test
    public void payingByBalanceSendsTheOrderOn() throws Exception {
        // The order is placed with balance pay, so the result screen reports success and the list
        // then shows it as waiting to be sent.
        String number = placeOrder("balance");
        PayResultActivity result = pay(fromMine(MineNorOrderActivity.class, R.id.mine_unpay_btn), number);
        assertTrue(texts(result.getWindow().getDecorView()).containsAll(Arrays.asList("支付成功", "订单支付成功")));
        assertListed(result, number, "待发货");
    }

    @Test
    public void weChatAndAlipayStandInsLeaveTheOrderUnpaid() throws Exception {
        String alipay = placeOrder("alipay");
        // The member's listed order SP202401080001 and a fresh alipay order both end on the
        // failure screen and stay unpaid.
        for (String number : new String[] {"SP202401080001", alipay}) {
            // fromMine runs once per order, logging in and building a new main screen, so each
            // payment starts from a fresh order list.
            PayResultActivity result = pay(fromMine(MineNorOrderActivity.class, R.id.mine_unpay_btn), number);
            assertTrue(texts(result.getWindow().getDecorView()).containsAll(Arrays.asList("支付失败", "订单支付失败")));
            assertListed(result, number, "未支付");
        }
    }

    @Test
    public void confirmingReceiptAsksThenFinishesTheOrder() {
        MineNorOrderActivity orders = fromMine(MineNorOrderActivity.class, R.id.mine_unrecevice_btn);
        View list = orders.findViewById(R.id.nor_order_lv);
        for (String number : new String[] {"SP202401060001", "SP202401060002"}) {
            waitUntil("the order " + number, () -> lists(list, number));
            // On a to-receive row, btn1 is the confirm receipt button, and it asks in a dialog
            // before doing anything.
            row(list, number).findViewById(R.id.nor_order_opration_btn1).performClick();
            Dialog ask = ShadowDialog.getLatestDialog();
            assertTrue(texts(ask.getWindow().getDecorView()).containsAll(Arrays.asList("提示", "确定收货吗？")));
            // Confirming removes the row from the to-receive tab, shows the success toast and
            // closes the dialog.
            ask.findViewById(R.id.alert_confirm).performClick();
            waitUntil("the receipt", () -> !lists(list, number));
            assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
            assertFalse(ask.isShowing());
        }
        orders.findViewById(R.id.nor_order_finish_btn).performClick();
        // The finished tab now holds three orders: SP202401050001, finished before, plus the two
        // just confirmed.
        waitUntil("the finished orders", () -> rows(list).size() == 3);
        assertTrue(texts(row(list, "SP202401060001")).contains("订单状态：已完成"));
        orders.findViewById(R.id.nor_order_unreceive_btn).performClick();
        View empty = orders.findViewById(R.id.nor_order_exception);
        // With both orders confirmed, the to-receive tab is empty and shows its empty view.
        waitUntil("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        assertTrue(texts(empty).contains("没有相关订单"));
    }

    @Test
    public void theOrderDetailShowsNumberDateStateCostPaymentAddressAndProducts() {
        MineNorOrderActivity orders = fromMine(MineNorOrderActivity.class, R.id.mine_unrecevice_btn);
        View list = orders.findViewById(R.id.nor_order_lv);
        waitUntil("the orders", () -> lists(list, "SP202401060001"));
        // Tapping the row itself opens that order's detail screen.
        tap(row(list, "SP202401060001"));
        NorOrderDetailActivity detail = start(orders, NorOrderDetailActivity.class);
        View products = detail.findViewById(R.id.nor_order_product_list);
        // The detail has loaded once its product list lays out two rows.
        waitUntil("the detail", () -> rows(products).size() == 2);
        // The whole text list is checked in order; the balance part 18.90 and the Alipay part
        // 100.00 add up to the goods amount 118.90, which is also 79.90 + 39.00 for the two
        // products.
        assertEquals(Arrays.asList("订单详情", "订单编号：SP202401060001", "下单时间：2024-01-06 11:00:00", "订单状态：待收货",
                "商品金额：￥118.90", "余额支付：￥18.90", "支付宝：￥100.00", "收货人：李四", "联系电话：13900000001",
                "收货地址：广东省深圳市南山区科技园路1号", "备注：", "压榨花生油", "容量:5L", "￥79.90", "x1", "散养土鸡蛋", "规格:30枚",
                "￥39.00", "x1"), texts(detail.getWindow().getDecorView()));
    }

    @Test
    public void rowButtonsFollowTheStatusAndTheTab() {
        List<OrderListBean> data = new ArrayList<>();
        List<String> pressed = new ArrayList<>();
        // The adapter is handed the list that the test refills, so data changed between getView
        // calls is what gets bound; the callback records the label of each pressed operation.
        NorOrderListAdater adapter = new NorOrderListAdater(RuntimeEnvironment.getApplication(), data, "0",
                (operation, position) -> pressed.add(operation));
        // status, refund, tab, the buttons shown (a row view is bound again and again, as a list recycles it)
        String[][] cases = {{"1", "0", "1", ""}, {"0", "0", "0", "去支付"}, {"5", "0", "0", ""}, {"4", "0", "0", ""}, {"6", "0", "0", ""}, {"2", "0", "2", "确认收货|查看物流"},
                {"5", "1", "3", ""}, {"3", "0", "3", "去评价"}, {"1", "0", "4", "申请退货"}, {"2", "1", "4", "退货进度"},
                {"3", "0", "4", "申请退货"}, {"5", "1", "4", "退货进度"}, {"0", "0", "1", "去支付"}};
        // One row view is handed back as the convertView each time, so a button shown for an
        // earlier case must be hidden or shown correctly again; the last case, status 0 on tab 1,
        // must bring the pay button back.
        View row = null;
        for (String[] c : cases) {
            data.clear();
            // Each case binds one order parsed from JSON, with only its number, amount, status and
            // refund set.
            data.add(JSONUtils.jsonToBean("{\"orderNumber\":\"SP1\",\"payAmount\":\"9.9\",\"status\":\"" + c[0] + "\",\"refund\":\""
                    + c[1] + "\"}", OrderListBean.class));
            adapter.setContentOrderType(c[2]);
            row = adapter.getView(0, row, new LinearLayout(RuntimeEnvironment.getApplication()));
            // The case is used as the failure message, so a failing case is named.
            assertEquals(Arrays.toString(c), c[3], buttons(row));
        }
        // The last bound row shows the pay button, and clicking it must report that operation to
        // the callback exactly once.
        row.findViewById(R.id.nor_order_opration_btn).performClick();
        assertEquals(Arrays.asList("去支付"), pressed);
    }
}
