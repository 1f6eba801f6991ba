/*
 * Follows group buying through three screens. The first is the open groups on a product's detail
 * page. The second is the group-on page their join button opens. The third is the group detail
 * page opened with the extras the member's group list sends. Countdown text is captured by drawing
 * the view onto a Canvas that records drawText calls. Joining reaches LoginActivity first, then
 * checkout with the group id after storeLogin. Sharing is checked through WXAPIFactory's sent
 * list, which is cleared before use.
 */
package com.bradenor.zhongxingheyi.mvc.home.controller;

import static com.bradenor.zhongxingheyi.mvc.home.controller.HomeFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import cn.iwgang.countdownview.CountdownView;
import com.bradenor.zhongxingheyi.AppTestBase;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.bradenor.zhongxingheyi.mvc.mine.controller.user.LoginActivity;
import com.bradenor.zhongxingheyi.mvc.shopCart.controller.CheckoutActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import constant.Constants;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J12: an open group of the product joined from its detail page; J16: the group page by status. */
@Config(qualifiers = "h4000dp")
public class GroupActivitiesTest extends AppTestBase {

    @Test
    public void anOpenGroupShowsItsMembersAndJoiningTakesItsIdToCheckout() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView home = (ListView) main.findViewById(R.id.home_lv);
        waitUntil("home rows", () -> home.getAdapter().getCount() == 11);
        // Home position 1 is the first product row after the header row.
        shadowOf(home).performItemClick(1);
        ProductDetailActivity detail = next(main, ProductDetailActivity.class);
        final AbsListView groups = (AbsListView) detail.findViewById(R.id.product_group_lv);
        waitUntil("open groups", () -> groups.getAdapter().getCount() == 2);
        // Both open groups show the masked name *0000, two members missing, 剩余 and the join
        // button.
        assertEquals("[*0000|还差2人成团|剩余|去参团, *0000|还差2人成团|剩余|去参团]", rows(groups).toString());
        // A fresh row from the adapter is drawn, so the check does not depend on scroll position.
        View row = groups.getAdapter().getView(0, null, groups);
        assertTrue(drawn(row.findViewById(R.id.group_on_time)).matches(TIME_LEFT));
        row.findViewById(R.id.cantuan_btn).performClick();

        GroupOnActivity group = next(detail, GroupOnActivity.class);
        final View page = group.getWindow().getDecorView();
        // Waits on the member count text because the rest of the page fills in from the same
        // answer.
        waitUntil("the group", () -> text(page, R.id.group_member_count_tv).length() > 0);
        assertEquals("红富士苹果|拼团价：￥29.90|已有1人参团，还差2人成团", text(page, R.id.group_product_name) + "|"
                + text(page, R.id.group_product_price) + "|" + text(page, R.id.group_member_count_tv));
        // Three grid slots for a three-person group, against one joined member in the list.
        assertEquals(3, ((AbsListView) page.findViewById(R.id.group_member_grid)).getAdapter().getCount());
        assertEquals(1, ((AbsListView) page.findViewById(R.id.group_on_member_lv)).getAdapter().getCount());
        long left = ((CountdownView) page.findViewById(R.id.group_on_count_time)).getRemainTime();
        // Between 22 and 23 hours remain, that is 79,200,000 < left ≤ 82,800,000 ms.
        assertTrue(left > 22 * 3600000L && left <= 23 * 3600000L);
        assertTrue(drawn(page.findViewById(R.id.group_on_count_time)).matches(TIME_LEFT));

        // Logged out, joining starts LoginActivity. After storeLogin, the same click reaches
        // checkout.
        page.findViewById(R.id.group_on_jion_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
        storeLogin();
        page.findViewById(R.id.group_on_jion_btn).performClick();
        CheckoutActivity checkout = next(group, CheckoutActivity.class);
        Intent intent = checkout.getIntent();
        assertEquals("G0004", intent.getStringExtra("groupId"));
        // The isCreateGroup default is true, so a missing extra fails this check just as a true
        // one would.
        assertTrue(intent.getBooleanExtra("hasGroup", false) && !intent.getBooleanExtra("isCreateGroup", true));
        assertEquals("￥29.90", text(checkout.getWindow().getDecorView(), R.id.total_price_tv));

        network(false); // the group without network: the page says so
        // A second GroupOnActivity built from the same intent loads with the network off and shows
        // 网络异常 in its exception view.
        View offline = Robolectric.buildActivity(GroupOnActivity.class, group.getIntent()).setup().get().findViewById(R.id.group_on_exception);
        waitUntil("the error view", () -> texts(offline).contains("网络异常"));
    }

    /**
     * Two digits of days, then hh:mm:ss, for example 00天22:59:58.
     */
    private static final String TIME_LEFT = "\\d\\d天\\d\\d:\\d\\d:\\d\\d";

    /** The text a countdown draws: days, then the time of day. */
    private static String drawn(View countdown) {
        StringBuilder drawn = new StringBuilder();
        // The overridden drawText appends every string the view paints, in draw order. The 400x50
        // bitmap only gives the canvas a surface. Text drawn by other Canvas methods is not
        // recorded.
        countdown.draw(new Canvas(Bitmap.createBitmap(400, 50, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        });
        return drawn.toString();
    }

    /** The group page as "我的拼团" opens it. */
    private static GroupDetailActivity groupPage(String groupId, String sku) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupProductSku", sku);
        intent.putExtra("last_ctr_name", "MineGroupOrderActivty");
        // Builds the page with the three extras that list sends, then waits for the member count
        // text before returning.
        final GroupDetailActivity page = Robolectric.buildActivity(GroupDetailActivity.class, intent).setup().get();
        waitUntil("the group", () -> text(page.getWindow().getDecorView(), R.id.group_detail_member_count_tv).length() > 0);
        return page;
    }

    private static String status(GroupDetailActivity page) {
        View root = page.getWindow().getDecorView();
        // Joins the member count text, the count button text, and "countdown" or "ended" from the
        // countdown layout's visibility. An open group gives 已有1人参团，还差2人成团|还差2成团|countdown.
        return text(root, R.id.group_detail_member_count_tv) + "|" + text(root, R.id.group_detail_count_tv) + "|"
                + (root.findViewById(R.id.countdown_layout).getVisibility() == View.VISIBLE ? "countdown" : "ended");
    }

    @Test
    public void theGroupPageReflectsFormedOpenAndFailedGroups() {
        // Formed group G0002 has nobody missing, its button offers a new group, and the countdown
        // is hidden.
        assertEquals("已有2人参团，还差0人成团|我也开个团|ended", status(groupPage("G0002", "50000004")));

        GroupDetailActivity open = groupPage("G0001", "50000001");
        assertEquals("已有1人参团，还差2人成团|还差2成团|countdown", status(open));
        assertTrue(drawn(open.findViewById(R.id.group_detail_time)).matches(TIME_LEFT));
        // Clearing first makes index 0 this share's request.
        WXAPIFactory.sent.clear();
        // On an open group the count button opens the share popup, and its WeChat button sends the
        // request.
        open.findViewById(R.id.group_detail_count_tv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.share_wxchat_btn).performClick();
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sent.get(0);
        // The URL is GROUP_SHARE_URL followed by sku, group id and 30002, separated by |.
        assertEquals(Constants.GROUP_SHARE_URL + "50000001|G0001|30002#wechat_redirect",
                ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertTrue(req.message.description.startsWith("红富士苹果，只要29.90元"));

        GroupDetailActivity failed = groupPage("G0003", "50000012");
        // Failed group G0003 still lacks two members but has ended. Its button starts a new group
        // at checkout with isCreateGroup true and that product's price.
        assertEquals("已有1人参团，还差2人成团|我也开个团|ended", status(failed));
        failed.findViewById(R.id.group_detail_count_tv).performClick();
        CheckoutActivity checkout = next(failed, CheckoutActivity.class);
        assertTrue(checkout.getIntent().getBooleanExtra("isCreateGroup", false));
        assertEquals("￥69.90", text(checkout.getWindow().getDecorView(), R.id.total_price_tv));
    }
}
