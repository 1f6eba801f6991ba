/*
 * Starts from the Mine tab's awaiting-receipt orders, where each order's operation button opens
 * its parcel list. Each of the two orders lists exactly one parcel with its own tracking number.
 * Tapping the parcel of the last order opened shows its trace of 4 events, newest first, and the
 * newest is coloured apart from the rest. The second test starts the parcel list offline and
 * reloads it through the error view's button.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.fromMine;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.lists;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.row;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.rows;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.start;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;
import com.bradenor.zhongxingheyi.AppTestBase;
import com.bradenor.zhongxingheyi.R;
import java.util.Arrays;
import org.junit.Test;

/** J46-J47: an order's parcels and a parcel's trace. */
public class LogisticsListActivityTest extends AppTestBase {

    @Test
    public void theListIsTheOrdersParcelsAndATraceShowsTheNewestFirst() {
        MineNorOrderActivity orders = fromMine(MineNorOrderActivity.class, R.id.mine_unrecevice_btn);
        View list = orders.findViewById(R.id.nor_order_lv);
        // Each entry pairs an order number with its expected tracking line. After the loop,
        // parcelList belongs to the second order, and that order's parcel is the one traced below.
        String[][] parcels = {{"SP202401060002", "快递单号：SF1007654321"}, {"SP202401060001", "快递单号：SF1001234567"}};
        LogisticsListActivity parcelList = null;
        for (String[] order : parcels) {
            // Each pass waits for the order row before tapping its operation button.
            waitUntil("the orders", () -> lists(list, order[0]));
            row(list, order[0]).findViewById(R.id.nor_order_opration_btn).performClick();
            parcelList = start(orders, LogisticsListActivity.class);
            View lv = parcelList.findViewById(R.id.logistics_lv);
            waitUntil("the parcels", () -> rows(lv).size() > 0);
            assertEquals(1, rows(lv).size());
            assertEquals(Arrays.asList("快递公司：顺丰速运", order[1]), texts(rows(lv).get(0)));
        }
        tap(rows(parcelList.findViewById(R.id.logistics_lv)).get(0));
        LogisticsDetailActivity trace = start(parcelList, LogisticsDetailActivity.class);
        View lv = trace.findViewById(R.id.logistics_trace_lv);
        waitUntil("the trace", () -> rows(lv).size() == 4);
        // The first three texts under the status view's parent are the status, the courier and the
        // tracking number.
        assertEquals(Arrays.asList("订单状态：待收货", "快递公司：顺丰速运", "快递单号：SF1001234567"),
                texts((View) trace.findViewById(R.id.logistics_detail_status_tv).getParent()).subList(0, 3));
        // The expected times run from newest to oldest, matching the row order.
        String[] times = {"2024-01-07 10:05:00", "2024-01-07 09:10:00", "2024-01-07 02:30:00", "2024-01-06 18:00:00"};
        for (int i = 0; i < times.length; i++)
            assertEquals(times[i], texts(rows(lv).get(i)).get(1));
        assertEquals("【深圳市】快件派送中，派件员：赵师傅 13600000000", texts(rows(lv).get(0)).get(0));
        // The newest event's text colour must differ from the next one's.
        assertNotEquals(((TextView) rows(lv).get(0).findViewById(R.id.trace_content_tv)).getCurrentTextColor(),
                ((TextView) rows(lv).get(1).findViewById(R.id.trace_content_tv)).getCurrentTextColor());
    }

    /** A failed first load shows the network error, and its button loads the parcels. */
    @Test
    public void aFailedLoadIsToldAndReloads() throws Exception {
        MineNorOrderActivity orders = fromMine(MineNorOrderActivity.class, R.id.mine_unrecevice_btn);
        View list = orders.findViewById(R.id.nor_order_lv);
        waitUntil("the orders", () -> lists(list, "SP202401060001"));
        row(list, "SP202401060001").findViewById(R.id.nor_order_opration_btn).performClick();
        // The network goes off between the tap and start(...), so the wait below expects the
        // parcel screen's load to have failed.
        network(false);
        LogisticsListActivity parcelList = start(orders, LogisticsListActivity.class);
        View error = parcelList.findViewById(R.id.logistics_exception);
        waitUntil("the error", () -> texts(error).contains("网络异常"));
        network(true);
        // With the network back on, the error view's button loads the single parcel.
        error.findViewById(R.id.exception_btn).performClick();
        View lv = parcelList.findViewById(R.id.logistics_lv);
        waitUntil("the parcels", () -> rows(lv).size() == 1);
    }
}
