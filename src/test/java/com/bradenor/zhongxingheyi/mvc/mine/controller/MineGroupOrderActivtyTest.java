/*
 * Robolectric tests for the member's group order screen and a group order's detail, reusing the
 * list and screen helpers of MineNorOrderActivityTest. fromMine logs in, opens the Mine tab and
 * starts the group orders screen. rows lays the list out so its children can be read, and start
 * builds whichever screen the last tap started. The list test checks all three orders, then each
 * status tab narrowing the list to its one order. The detail test checks a formed group's detail
 * and then an open group's, where the group time line is hidden. Both tests end by checking that
 * the group page opened with the group id, sku and caller name.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.fromMine;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.row;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.rows;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.start;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import com.bradenor.zhongxingheyi.AppTestBase;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.home.controller.GroupDetailActivity;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** J54-J55: the member's group orders by status, and a group order's detail. */
public class MineGroupOrderActivtyTest extends AppTestBase {

    /** The group page the activity opened, with its extras checked. */
    static void opensTheGroupPage(Activity from, String groupId, String sku, String caller) {
        // start fails unless the screen started last is GroupDetailActivity; the three extras are
        // compared as one list, so a failure shows all of them.
        Bundle extras = start(from, GroupDetailActivity.class).getIntent().getExtras();
        assertEquals(Arrays.asList(groupId, sku, caller), Arrays.asList(extras.getString("groupId"),
                extras.getString("groupProductSku"), extras.getString("last_ctr_name")));
    }

    @Test
    public void eachStatusTabListsTheMembersGroupOrders() {
        MineGroupOrderActivty groups = fromMine(MineGroupOrderActivty.class, R.id.group_all_btn);
        View list = groups.findViewById(R.id.group_order_lv);
        // The all tab holds three orders, one for each status, listed as failed, formed and open.
        waitUntil("all group orders", () -> rows(list).size() == 3);
        List<String> failed = Arrays.asList("压榨花生油", "3人团", "￥69.90", "组团失败", "查看详情");
        List<String> formed = Arrays.asList("赣南脐橙", "2人团", "￥10.90", "已成团", "查看详情");
        List<String> open = Arrays.asList("红富士苹果", "3人团", "￥29.90", "组团中", "邀请好友", "查看详情");
        // Each row's texts must match its expected list exactly and in order; only the open group
        // has the invite button.
        for (int i = 0; i < 3; i++)
            assertEquals(Arrays.asList(failed, formed, open).get(i), texts(rows(list).get(i)));
        // Each tab pairs a button id with the single row expected under it, and the wait needs
        // both one row and its exact texts.
        Object[][] tabs = {{R.id.group_order_on_btn, open}, {R.id.group_order_suc_btn, formed}, {R.id.group_order_failure_btn, failed}};
        for (Object[] tab : tabs) {
            groups.findViewById((Integer) tab[0]).performClick();
            waitUntil("the tab's orders", () -> rows(list).size() == 1 && texts(rows(list).get(0)).equals(tab[1]));
        }
        groups.findViewById(R.id.group_order_all_btn).performClick();
        // Back on the all tab, the three rows are asserted at once, without a wait.
        assertEquals(3, rows(list).size());
        row(list, "红富士苹果").findViewById(R.id.group_order_share_btn).performClick();
        // The open group's share button opens the group page, passing MineGroupOrderActivty as the
        // caller name.
        opensTheGroupPage(groups, "G0001", "50000001", "MineGroupOrderActivty");
    }

    @Test
    public void theDetailShowsAddressOrderPayTypeAndTimesAndOpensTheGroupPage() {
        MineGroupOrderActivty groups = fromMine(MineGroupOrderActivty.class, R.id.group_all_btn);
        View list = groups.findViewById(R.id.group_order_lv);
        waitUntil("all group orders", () -> rows(list).size() == 3);
        // The formed group's detail button opens that order's detail screen.
        row(list, "赣南脐橙").findViewById(R.id.group_order_detail_btn).performClick();
        GroupOrderDetailActivity detail = start(groups, GroupOrderDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        // The detail counts as loaded once both the order number line and the group time line
        // appear.
        waitUntil("the detail", () -> texts(screen).toString().contains("订单编号：") && texts(screen).toString().contains("成团时间："));
        List<String> shown = texts(screen);
        // The first twelve texts are checked exactly, while the order and group times at indexes
        // 12 and 13 are checked only by their prefixes.
        assertEquals(Arrays.asList("拼团订单", "组团成功\n等待卖家发货", "收货人：张三", "13800000000", "收货地址：北京市市辖区朝阳区建国路88号",
                "赣南脐橙", "组团成功，等待发货", "2人团", "￥10.90", "查看团详情", "订单编号：SP202401060002", "支付方式：微信"),
                shown.subList(0, 12));
        assertTrue(shown.get(12).startsWith("下单时间：") && shown.get(13).startsWith("成团时间："));
        // The detail's check-group line opens the same kind of group page, with
        // GroupOrderDetailActivity as the caller name.
        detail.findViewById(R.id.group_order_detail_check_tv).performClick();
        opensTheGroupPage(detail, "G0002", "50000004", "GroupOrderDetailActivity");

        // Tapping the open group's row itself, not one of its buttons, also opens a detail screen.
        tap(row(list, "红富士苹果"));
        View open = start(groups, GroupOrderDetailActivity.class).getWindow().getDecorView();
        waitUntil("the open group's detail", () -> texts(open).toString().contains("支付方式：余额支付")
                && texts(open).toString().contains("下单时间："));
        assertTrue(texts(open).contains("组团未成功\n让小伙伴都来组团吧~"));
        // An open group has no group time, so that line is GONE rather than shown empty.
        assertEquals(View.GONE, open.findViewById(R.id.group_order_detail_grouptime_tv).getVisibility());
    }
}
