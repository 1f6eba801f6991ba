/*
 * Robolectric tests of the return flow from the Mine tab: choosing an order's products, giving a
 * reason with up to three photos that upload one at a time, submitting, then following the
 * return's progress screens and sending the parcel back. The helpers withText, uploaded and pick
 * drive photo picking as a user would. pick taps a slot, chooses an action-sheet entry and answers
 * the picker's gallery or camera request. It then waits until the reason screen's private picture
 * list grows or the network error toast appears.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller.returns;

import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.buttons;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.fromMine;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.lists;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.row;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.rows;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.start;
import static com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivityTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import cn.finalteam.galleryfinal.PhotoPickActivity;
import com.bradenor.zhongxingheyi.AppTestBase;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivity;
import constant.Constants;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import network.httpmanager.model.ReturnOrderRequestModel.ImageModel;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J50-J53: choosing products to return, the reason with photos, the return's steps, the parcel sent back. */
public class ReturnJobsTest extends AppTestBase {

    /** The shown view with that text under the root. */
    static View withText(View root, String text) {
        // Depth-first search: a node matches only if it is a TextView, its text equals the string
        // exactly, and it is shown. Children are searched in index order, and the first match
        // wins; the search returns null when nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown())
            return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    /** The photos the reason screen has uploaded, by slot. */
    @SuppressWarnings("unchecked")
    static List<ImageModel> uploaded(ReturnReasonActivity reason) throws Exception {
        // Reads the private pictureList field by reflection. Renaming that field makes this throw
        // NoSuchFieldException, which fails every photo test.
        Field field = ReturnReasonActivity.class.getDeclaredField("pictureList");
        field.setAccessible(true);
        return (List<ImageModel>) field.get(reason);
    }

    /** Taps the photo slot and picks the photo from the gallery (or takes it with the camera), as the user does. */
    static void pick(ReturnReasonActivity reason, int slot, String source, File photo) throws Exception {
        // The size before the pick lets the final wait tell a new upload apart from the photos
        // already there.
        int before = uploaded(reason).size();
        // Clears earlier toasts, so that an old network error toast cannot end the wait below
        // before this upload has run.
        ShadowToast.reset();
        reason.findViewById(slot).performClick();
        View content = reason.findViewById(android.R.id.content);
        waitUntil("the action sheet", () -> withText(content, source) != null);
        withText(content, source).performClick();
        Activity picker = start(reason, PhotoPickActivity.class);
        // The picker's request is taken from the queue of activities started for a result, and the
        // next line checks that the plain started-activity queue yields an equal intent.
        Intent asked = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(asked, shadowOf(picker).getNextStartedActivity());
        Intent answer = new Intent().setData(Uri.fromFile(photo));
        // A camera request gets no data back: the photo must already be in the file the request
        // named, so the answer intent is dropped. A gallery request gets the photo's file uri as
        // its data instead.
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            // the camera writes the photo where the output uri points: the app's cache file of that name
            Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The target is the cache-directory file named by the output uri's last path segment.
            // Files.copy without options throws if that file already exists.
            Files.copy(photo.toPath(), new File(reason.getCacheDir(), output.getLastPathSegment()).toPath());
            answer = null;
        } else {
            assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        }
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, answer);
        // Ends on either outcome: the list grew, or an offline pick showed the network error toast
        // and left the list unchanged.
        waitUntil("the upload", () -> uploaded(reason).size() > before
                || Constants.HTTP_ERROR.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aReturnOfChosenProductsWithPhotosMarksTheOrderReturning() throws Exception {
        MineNorOrderActivity orders = fromMine(MineNorOrderActivity.class, R.id.mine_return_btn);
        View list = orders.findViewById(R.id.nor_order_lv);
        waitUntil("the orders", () -> lists(list, "SP202401060001"));
        row(list, "SP202401060001").findViewById(R.id.nor_order_opration_btn).performClick();
        ReturnProductActivity products = start(orders, ReturnProductActivity.class);
        View productList = products.findViewById(R.id.return_product_lv);
        waitUntil("the products", () -> rows(productList).size() == 2);
        assertEquals(Arrays.asList("压榨花生油", "x1", "价格：￥79.90"), texts(rows(productList).get(0)));
        products.findViewById(R.id.return_reply_btn).performClick();
        assertEquals("请选择退货商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(products).peekNextStartedActivity());
        tap(rows(productList).get(0));
        products.findViewById(R.id.return_reply_btn).performClick();

        ReturnReasonActivity reason = start(products, ReturnReasonActivity.class);
        assertTrue(texts(reason.getWindow().getDecorView()).contains("￥79.9"));
        File photo = new File("stubs/backend/img/p1.png").getAbsoluteFile();
        // With the network off, the first pick fails to upload and the list stays empty. The
        // second slot is still visible afterwards.
        network(false);
        pick(reason, R.id.return_reason_pic_one, "从相册中选取", photo);
        assertEquals(0, uploaded(reason).size());
        network(true);
        assertEquals(View.VISIBLE, reason.findViewById(R.id.return_reason_pic_two).getVisibility());
        // Slots are filled out of order, camera first on slot two. The list keeps pick order, and
        // the names 退货2, 退货1, 退货3 follow each slot's number, not its place in the list.
        pick(reason, R.id.return_reason_pic_two, "拍照", photo);
        pick(reason, R.id.return_reason_pic_one, "从相册中选取", photo);
        pick(reason, R.id.return_reason_pic_three, "从相册中选取", photo);
        assertEquals(Arrays.asList("退货2", "退货1", "退货3"),
                uploaded(reason).stream().map(ImageModel::getPictureName).collect(Collectors.toList()));
        for (int slot : new int[] {R.id.return_reason_pic_one, R.id.return_reason_pic_two, R.id.return_reason_pic_three})
            waitUntil("the preview", () -> ((ImageView) reason.findViewById(slot)).getDrawable().getIntrinsicWidth() == 64);
        // Each uploaded picture path is fetched over its URL and must match the local file byte
        // for byte.
        for (ImageModel image : uploaded(reason))
            try (InputStream in = new URL(image.getPicturePath()).openStream()) {
                assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
            }

        reason.findViewById(R.id.return_reason_submit_btn).performClick();
        assertEquals("请填写退货原因", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.return_reason_et)).setText("花生油漏了");
        reason.findViewById(R.id.return_reason_submit_btn).performClick();
        waitUntil("the audit screen", () -> shadowOf(reason).peekNextStartedActivity() != null);
        assertTrue(texts(start(reason, ReturnAuditActivity.class).getWindow().getDecorView()).contains("退货流程"));
        // After submission, the order row's operation button changes to the progress label, and
        // tapping it now opens the audit screen.
        waitUntil("the order marked", () -> buttons(row(list, "SP202401060001")).equals("退货进度"));
        row(list, "SP202401060001").findViewById(R.id.nor_order_opration_btn).performClick();
        waitUntil("its progress", () -> shadowOf(orders).peekNextStartedActivity() != null);
        start(orders, ReturnAuditActivity.class);
    }

    /** Taps the order's return progress button; the screen the return's step opens. */
    static Activity progress(MineNorOrderActivity orders, String orderNumber, Class<? extends Activity> screen) {
        // Waits for the row to be listed, taps its operation button and waits for a started
        // activity. It then passes that request to start together with the screen class the caller
        // expects.
        View list = orders.findViewById(R.id.nor_order_lv);
        waitUntil("the order " + orderNumber, () -> lists(list, orderNumber));
        row(list, orderNumber).findViewById(R.id.nor_order_opration_btn).performClick();
        waitUntil("its progress", () -> shadowOf(orders).peekNextStartedActivity() != null);
        return start(orders, screen);
    }

    @Test
    public void progressOpensTheScreenOfTheStepAndTheSentParcelMovesTheReturnOn() {
        MineNorOrderActivity orders = fromMine(MineNorOrderActivity.class, R.id.mine_return_btn);
        // Each order number is at a different return step, so the same button opens the audit,
        // finish or handle screen.
        assertTrue(texts(progress(orders, "SP202401030001", ReturnAuditActivity.class).getWindow().getDecorView()).contains("退货流程"));
        Activity finish = progress(orders, "SP202401020001", ReturnFinishActivity.class);
        assertTrue(texts(finish.getWindow().getDecorView()).contains("退货完成"));
        // A completed return hides once_reply_btn, which the last test shows visible on a refused
        // return.
        assertEquals(View.GONE, finish.findViewById(R.id.once_reply_btn).getVisibility());

        Activity handle = progress(orders, "SP202401040001", ReturnHandleActivity.class);
        // The handle screen receives the return's own number as the salesReturnNumber extra,
        // separate from the order number.
        assertEquals("SH202401070001", handle.getIntent().getStringExtra("salesReturnNumber"));
        View send = handle.findViewById(R.id.return_handle_submit_btn);
        // The send checks run in order, company name first and then tracking number; each is
        // refused with its own toast until filled.
        send.performClick();
        assertEquals("请填写快递公司名称", ShadowToast.getTextOfLatestToast());
        ((EditText) handle.findViewById(R.id.return_hanle_express_et)).setText("顺丰速运");
        send.performClick();
        assertEquals("请填写快递单号", ShadowToast.getTextOfLatestToast());
        ((EditText) handle.findViewById(R.id.return_hanle_express_number_et)).setText("SF2009876543");
        send.performClick();
        waitUntil("the parcel sent", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // step 3 (the parcel on its way) opens the same screen, and the return takes no second parcel
        handle = progress(orders, "SP202401040001", ReturnHandleActivity.class);
        ((EditText) handle.findViewById(R.id.return_hanle_express_et)).setText("顺丰速运");
        ((EditText) handle.findViewById(R.id.return_hanle_express_number_et)).setText("SF2009876543");
        // Filling both fields again still fails, because the backend answers that the parcel's
        // details were already submitted.
        handle.findViewById(R.id.return_handle_submit_btn).performClick();
        waitUntil("the answer", () -> "已提交过退货快递信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void allProductsChosenReturnTheirWholePriceAndARefusedReturnShowsWhy() {
        storeLogin();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnProductActivity.class).putExtra("orderNumber", "SP202401060001");
        ReturnProductActivity products = Robolectric.buildActivity(ReturnProductActivity.class, intent).setup().get();
        waitUntil("the products", () -> rows(products.findViewById(R.id.return_product_lv)).size() == 2);
        View all = products.findViewById(R.id.return_all_select);
        // Select-all picks both products. With the first at ￥79.90, the expected total of ￥118.9
        // leaves ￥39.00 for the second.
        all.performClick();
        products.findViewById(R.id.return_reply_btn).performClick();
        ReturnReasonActivity reason = start(products, ReturnReasonActivity.class);
        assertTrue(texts(reason.getWindow().getDecorView()).contains("￥118.9"));
        // The chosen products reach the reason screen as a JSON array of SKU and count, one entry
        // per product, each with count 1.
        assertEquals("[{\"commoditySku\":\"50000012\",\"itemCount\":\"1\"},{\"commoditySku\":\"50000015\",\"itemCount\":\"1\"}]",
                reason.getIntent().getStringExtra("return_commodityList"));
        // A second tap on select-all clears the choice, so applying again is refused.
        all.performClick();
        products.findViewById(R.id.return_reply_btn).performClick();
        assertEquals("请选择退货商品", ShadowToast.getTextOfLatestToast());

        // A return_result of "1" makes the finish screen show the refused outcome with
        // once_reply_btn visible.
        intent = new Intent(RuntimeEnvironment.getApplication(), ReturnFinishActivity.class).putExtra("return_result", "1");
        ReturnFinishActivity refused = Robolectric.buildActivity(ReturnFinishActivity.class, intent).setup().get();
        assertTrue(texts(refused.getWindow().getDecorView()).contains("哎呀，退货失败"));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.once_reply_btn).getVisibility());
    }
}
