/*
 * Exercises the product detail screen reached from a home row. It covers the info, pictures and
 * comments, the bottom buttons, and the spec popup that sets price, stock and the sku bought. It
 * also covers adding to the cart, buying alone or as a new group, collecting, sharing to WeChat
 * and the full comment list. fromHome builds the main screen, taps a row and returns the detail
 * screen once its info shows text. It keeps the main screen in a field so that the cart test can
 * read the badge and the cart tab. specMenu and pick are static helpers that take any screen or
 * menu view. Tests without storeLogin expect the login screen, or a refusal, in place of each
 * action.
 */
package com.bradenor.zhongxingheyi.mvc.home.controller;

import static com.bradenor.zhongxingheyi.mvc.home.controller.HomeFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import com.bradenor.zhongxingheyi.AppTestBase;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.bradenor.zhongxingheyi.mvc.mine.controller.MineCollectionActivity;
import com.bradenor.zhongxingheyi.mvc.mine.controller.MineFootprintActivity;
import com.bradenor.zhongxingheyi.mvc.mine.controller.user.LoginActivity;
import com.bradenor.zhongxingheyi.mvc.shopCart.controller.CheckoutActivity;
import com.daimajia.slider.library.SliderLayout;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J7-J11, J13-J15: the product detail page a home row opens. */
@Config(qualifiers = "h4000dp")
public class ProductDetailActivityTest extends AppTestBase {

    /**
     * Set by fromHome and read by the cart test for the badge and the cart tab, so it is
     * meaningful only after fromHome has run in the same test.
     */
    private MainActivity main;

    /** Opens the product of a home row, as a tap on it does. */
    private ProductDetailActivity fromHome(int position) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView list = (ListView) main.findViewById(R.id.home_lv);
        // All 11 home rows must be present before the tap; a position past the loaded rows would
        // have nothing to click.
        waitUntil("home rows", () -> list.getAdapter().getCount() == 11);
        shadowOf(list).performItemClick(position);
        final ProductDetailActivity detail = next(main, ProductDetailActivity.class);
        // Returning only once the info view shows text gives callers a screen whose product has
        // loaded.
        waitUntil("the product", () -> texts(detail.findViewById(R.id.product_info)).size() > 0);
        return detail;
    }

    /** Taps a bottom button and returns the spec menu it opens, once the skus have arrived. */
    static View specMenu(Activity detail, int button, final String price) {
        detail.findViewById(button).performClick();
        // The popup opened by the button is the newest one recorded by the shadow application, and
        // its content view holds the sku controls.
        final View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The price text reaching the caller's expected value marks the skus as arrived. The
        // values used here are ￥9.90 for buying alone, ￥8.80 for a group before any pick, and
        // ￥13.90 for a group of the sku picked earlier.
        waitUntil("the skus", () -> text(menu, R.id.sku_price).equals(price));
        return menu;
    }

    /** Picks value `value` of spec row `spec` in the spec menu. */
    static void pick(View menu, int spec, int value) {
        ListView specs = (ListView) menu.findViewById(R.id.sku_lv);
        // The row for spec index `spec` is built through the adapter's getView, and the click goes
        // to the value grid inside that row.
        GridView grid = (GridView) specs.getAdapter().getView(spec, null, specs).findViewById(R.id.product_stand_grid);
        shadowOf(grid).performItemClick(value);
    }

    @Test
    public void detailShowsTheProductAndRecordsAFootprint() {
        storeLogin();
        final ProductDetailActivity detail = fromHome(2);
        View info = detail.findViewById(R.id.product_info);
        waitUntil("attributes", () -> text(info, R.id.attr_tv).length() > 0);
        // The replace makes the comparison pass whether the sold count is shown with or without
        // spaces around 512.
        assertEquals("[赣南脐橙, 果园直发 现摘现发, ￥8.80, ￥19.90, 已售512件, 产地：江西赣州\t\t\t\t保质期：20天\t\t\t\t]",
                texts(info).toString().replace("已售 512 件", "已售512件"));
        final View comments = detail.findViewById(R.id.product_comment_view);
        waitUntil("comments", () -> text(comments, R.id.comment_count_tv).equals("共1条评论"));
        assertTrue(texts(comments).toString().contains("酸甜适中，汁水很多。"));
        final SliderLayout pictures = (SliderLayout) detail.findViewById(R.id.product_detail_banner);
        waitUntil("pictures", () -> pictures.getCurrentSlider() != null);
        // Auto-cycling is stopped first so that the slider stays on position 1 while its picture
        // URL is read.
        pictures.stopAutoCycle();
        pictures.setCurrentPosition(1, false);
        assertTrue(pictures.getCurrentSlider().getUrl().endsWith("/img/p11.png"));
        assertEquals("[首页, 收藏, ￥9.90\n单独购买, ￥8.80\n2人团]", texts(detail.findViewById(R.id.detail_menu)).toString());
        // The description page is loaded with channel 30004, sku code 50000003 and archive id A002
        // in its query.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.product_detail_web)).getLastLoadedUrl()
                .endsWith("getCommodityDetialPage?channel=30004&skuCode=50000003&archiveId=A002"));

        // Viewing the product while logged in recorded a footprint: the list now has 4 rows, and
        // the orange is the second.
        MineFootprintActivity footprints = Robolectric.buildActivity(MineFootprintActivity.class).setup().get();
        final ListView list = (ListView) footprints.findViewById(android.R.id.list);
        waitUntil("footprints", () -> list.getAdapter().getCount() == 4);
        assertTrue(rows(list).get(1).contains("赣南脐橙"));
    }

    @Test
    public void theSpecPickedSetsPriceAndStockAndIsTheSkuBought() {
        storeLogin();
        ProductDetailActivity detail = fromHome(2);
        // Buying alone starts at ￥9.90 with 200 in stock, before any value is picked.
        final View menu = specMenu(detail, R.id.detail_nor_buy, "￥9.90");
        assertEquals("库存200件", text(menu, R.id.sku_stock));
        // Value 1 of spec row 0 changes the sku: price ￥15.90, stock 80 and the content text.
        pick(menu, 0, 1);
        assertEquals("￥15.90|库存80件|  5斤装  65-70mm", text(menu, R.id.sku_price) + "|"
                + text(menu, R.id.sku_stock) + "|" + text(menu, R.id.sku_content));
        // Value 1 of spec row 1 gives a sku with no stock, which disables the buy-alone button.
        pick(menu, 1, 1);
        assertEquals("库存不足", text(menu, R.id.sku_stock));
        assertFalse(menu.findViewById(R.id.sku_menu_nor_buy_btn).isEnabled());
        // Value 0 of spec row 1 restores a buyable sku, the one later found in the cart and in
        // checkout as 50000005 at ￥15.90.
        pick(menu, 1, 0);

        // J9: into the cart, the badge rises and the cart holds the sku picked
        final TextView badge = (TextView) ((android.view.ViewGroup) main.findViewById(R.id.main_cart_count_tv).getParent()).getChildAt(1);
        // The badge is the second child of the cart-count view's parent; it reads 3 before the
        // add.
        waitUntil("the badge", () -> "3".contentEquals(badge.getText()));
        menu.findViewById(R.id.sku_menu_add_cart_btn).performClick();
        waitUntil("added", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("the badge rises", () -> "4".contentEquals(badge.getText()));
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // The cart list exists only after the cart tab has been shown, hence the null check before
        // its count is read.
        waitUntil("the cart", () -> main.findViewById(R.id.shopcart_lv) != null
                && ((ListView) main.findViewById(R.id.shopcart_lv)).getAdapter().getCount() == 4);
        ListView cart = (ListView) main.findViewById(R.id.shopcart_lv);
        // The fourth row is the sku just added: its name, ￥15.90 and quantity 1.
        assertEquals("赣南脐橙|￥15.90|1", rows(cart).get(3));

        // J10: bought alone
        menu.findViewById(R.id.sku_menu_nor_buy_btn).performClick();
        CheckoutActivity checkout = next(detail, CheckoutActivity.class);
        Intent intent = checkout.getIntent();
        assertTrue(intent.getStringExtra("products").contains("\"skuCode\":\"50000005\""));
        // The default of true means that a false here comes from the intent itself.
        assertFalse(intent.getBooleanExtra("hasGroup", true));
        assertEquals("￥15.90", text(checkout.getWindow().getDecorView(), R.id.total_price_tv));

        // J11: a new group of the sku picked, at its group price
        ((PopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).dismiss();
        // The group menu for the sku picked above is priced ￥13.90, not the ￥8.80 a group costs
        // before any pick.
        View groupMenu = specMenu(detail, R.id.detail_group_buy, "￥13.90");
        assertEquals(View.GONE, groupMenu.findViewById(R.id.sku_menu_nor_buy_layout).getVisibility());
        groupMenu.findViewById(R.id.sku_menu_group_buy_btn).performClick();
        checkout = next(detail, CheckoutActivity.class);
        intent = checkout.getIntent();
        // Both defaults are false, so a true result means both extras were set: group buying and
        // creating a new group.
        assertTrue(intent.getBooleanExtra("hasGroup", false) && intent.getBooleanExtra("isCreateGroup", false));
        assertEquals("￥13.90", text(checkout.getWindow().getDecorView(), R.id.total_price_tv));
    }

    @Test
    public void loggedOutBuyingGoesToLoginFirst() {
        // No storeLogin, so each of the three buy actions below should lead to the login screen.
        ProductDetailActivity detail = fromHome(2);
        View menu = specMenu(detail, R.id.detail_nor_buy, "￥9.90");
        menu.findViewById(R.id.sku_menu_add_cart_btn).performClick();
        menu.findViewById(R.id.sku_menu_nor_buy_btn).performClick();
        ((PopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).dismiss();
        specMenu(detail, R.id.detail_group_buy, "￥8.80").findViewById(R.id.sku_menu_group_buy_btn).performClick();
        // Each action queued one started intent, and getNextStartedActivity takes them off one at
        // a time, so three loops check all three.
        for (int i = 0; i < 3; i++)
            assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectUncollectShareAndAllComments() {
        storeLogin();
        // Row 1 is the product that appears in the collection as the Fuji apple.
        ProductDetailActivity detail = fromHome(1);
        final View collect = detail.findViewById(R.id.detail_collection_btn);
        collect.performClick();
        // The button's selected state is what shows the product as collected.
        waitUntil("collected", () -> collect.isSelected());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        MineCollectionActivity mine = Robolectric.buildActivity(MineCollectionActivity.class).setup().get();
        final ListView collected = (ListView) mine.findViewById(android.R.id.list);
        waitUntil("collection", () -> collected.getAdapter().getCount() == 4);
        assertTrue(rows(collected).get(1).contains("红富士苹果"));
        collect.performClick();
        waitUntil("uncollected", () -> !collect.isSelected());
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

        // J14
        WXAPIFactory.sent.clear();
        // The sent list is cleared first so that only the two shares below are counted.
        detail.findViewById(R.id.rightView).performClick();
        View share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        share.findViewById(R.id.share_wxchat_btn).performClick();
        share.findViewById(R.id.share_wxfriend_btn).performClick();
        assertEquals(2, WXAPIFactory.sent.size());
        // The chat button sends to a session and the friends button to the timeline, in the order
        // clicked.
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline};
        for (int i = 0; i < 2; i++) {
            SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sent.get(i);
            assertEquals(scenes[i], req.scene);
            assertEquals("http://share.example/app.html", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        }

        // J15
        final View comments = detail.findViewById(R.id.product_comment_view);
        waitUntil("comments", () -> text(comments, R.id.comment_count_tv).equals("共2条评论"));
        comments.findViewById(R.id.comment_layout).performClick();
        AllCommentActivity all = next(detail, AllCommentActivity.class);
        AdapterView<?> list = (AdapterView<?>) all.findViewById(R.id.all_comment_lv);
        assertEquals(2, list.getAdapter().getCount());
        // The second comment, built through getView, has a rating of 4.
        assertEquals(4f, ((RatingBar) list.getAdapter().getView(1, null, list).findViewById(R.id.comment_start)).getRating(), 0);
        assertEquals(View.GONE, all.findViewById(R.id.all_comment_exception).getVisibility());
    }

    @Test
    public void noCommentsShowTheEmptyViewAndLoggedOutCollectIsRefused() {
        // The product of row 4 has no comments, so both the count and the all-comments screen show
        // the empty text.
        ProductDetailActivity detail = fromHome(4);
        final View comments = detail.findViewById(R.id.product_comment_view);
        waitUntil("no comments", () -> text(comments, R.id.comment_count_tv).equals("共0条评论"));
        assertEquals("暂无评论", text(comments, R.id.no_comment_tv));
        comments.findViewById(R.id.comment_layout).performClick();
        AllCommentActivity all = next(detail, AllCommentActivity.class);
        assertEquals("[暂无评论]", texts(all.findViewById(R.id.all_comment_exception)).toString());

        detail.findViewById(R.id.detail_collection_btn).performClick();
        // Logged out, collecting is refused with a toast and the button stays unselected.
        waitUntil("refused", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.findViewById(R.id.detail_collection_btn).isSelected());
        detail.findViewById(R.id.now_buy_btn).performClick();
        // The now-buy button goes straight to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
