/*
 * Comments on a product of a finished order. The order's products screen lists one product already
 * commented on and one not. An empty submit is refused. A written comment is sent, and afterwards
 * the order shows the product as commented. Reopening the comment screen shows the text read-only,
 * and the product's detail screen lists it among its comments. products and second are shared
 * steps that wait for the loaded list before tapping.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.fromMine;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.lists;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.row;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.rows;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.bradenor.zhongxingheyi.AppTestBase;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.home.controller.ProductDetailActivity;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J48-J49: the products of a finished order to comment on; writing a comment and reading it back. */
public class MakeCommentActivityTest extends AppTestBase {

    /** From a finished-orders list, the comment button of the order; the products screen once loaded. */
    static ProductCommentListActivity products(MineNorOrderActivity orders) {
        View list = orders.findViewById(R.id.nor_order_lv);
        // Order SP202401050001 must be listed before its operation button can be tapped.
        waitUntil("the finished orders", () -> lists(list, "SP202401050001"));
        row(list, "SP202401050001").findViewById(R.id.nor_order_opration_btn).performClick();
        ProductCommentListActivity products = start(orders, ProductCommentListActivity.class);
        // Returned only once both of the order's products are listed.
        waitUntil("the products", () -> rows(products.findViewById(R.id.product_comment_list_lv)).size() == 2);
        return products;
    }

    /** Taps the comment button of the products screen's second row; the comment screen. */
    static MakeCommentActivity second(ProductCommentListActivity products) {
        // Row index 1 is the product not yet commented on at the start of the test.
        rows(products.findViewById(R.id.product_comment_list_lv)).get(1).findViewById(R.id.comment_product_status_btn).performClick();
        return start(products, MakeCommentActivity.class);
    }

    @Test
    public void aWrittenCommentIsStoredAndShownOnTheOrderAndTheProduct() {
        ProductCommentListActivity products = products(fromMine(MineNorOrderActivity.class, R.id.mine_finish_btn));
        View list = products.findViewById(R.id.product_comment_list_lv);
        assertEquals(Arrays.asList("红富士苹果", "已评论"), texts(rows(list).get(0)));
        assertEquals(Arrays.asList("日本零食礼盒", "发表评论"), texts(rows(list).get(1)));

        MakeCommentActivity write = second(products);
        assertTrue(texts(write.getWindow().getDecorView()).contains("发表评论"));
        write.findViewById(R.id.submit_comment_btn).performClick();
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        // An empty comment only toasts, and no screen is started.
        assertNull(shadowOf(write).peekNextStartedActivity());
        ((EditText) write.findViewById(R.id.make_comment_et)).setText("礼盒很精致，零食种类多");
        write.findViewById(R.id.submit_comment_btn).performClick();
        // A started screen after the second submit is what marks the comment as sent.
        waitUntil("the comment sent", () -> shadowOf(write).peekNextStartedActivity() != null);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // The screen started after sending is an orders list, from which the same order's products
        // are opened again.
        products = products(start(write, MineNorOrderActivity.class));
        assertEquals(Arrays.asList("日本零食礼盒", "已评论"), texts(rows(products.findViewById(R.id.product_comment_list_lv)).get(1)));
        MakeCommentActivity read = second(products);
        EditText text = (EditText) read.findViewById(R.id.make_comment_et);
        // The stored comment is filled in after the screen loads, hence the wait for non-empty
        // text.
        waitUntil("the comment", () -> text.getText().length() > 0);
        assertEquals("礼盒很精致，零食种类多", text.getText().toString());
        // A comment already written is shown read-only: the field is disabled and the submit
        // button is gone.
        assertFalse(text.isEnabled());
        assertEquals(View.GONE, read.findViewById(R.id.submit_comment_btn).getVisibility());
        assertTrue(texts(read.getWindow().getDecorView()).contains("评论内容"));

        // The detail screen is built with sku 50000009 and archive A004 as extras, and its comment
        // list must hold the new text.
        Intent intent = new Intent().putExtra("product_skucode", "50000009").putExtra("product_archiveId", "A004");
        Activity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent.setClass(read, ProductDetailActivity.class)).setup().get();
        waitUntil("the product's comments", () -> rows(detail.findViewById(R.id.comment_lv)).stream()
                .anyMatch(row -> texts(row).contains("礼盒很精致，零食种类多")));
    }
}
