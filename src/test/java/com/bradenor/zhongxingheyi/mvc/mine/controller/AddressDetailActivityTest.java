/*
 * Fills in the new-address form one field at a time, checking the toast the finish button gives
 * for the first field still missing or malformed. It then checks the row that the address list
 * shows afterwards. Province, city and area are chosen from pickers that a touch on the field
 * brings up. pickers and find search the whole window for list views backed by AreaSelectAdapter,
 * and pick keeps touching the field until the wanted name is listed, then clicks it. The list
 * screen receives the form's result through receiveResult, and only then is the new or edited row
 * expected.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.mine.MineTestBase;
import com.bradenor.zhongxingheyi.mvc.mine.adapter.AreaSelectAdapter;
import com.bradenor.zhongxingheyi.mvc.mine.view.AddressInputView;
import constant.Constants;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class AddressDetailActivityTest extends MineTestBase {

    /**
     * The screen's fields are AddressInputView, whose public editText holds the typed value.
     */
    static AddressInputView field(Activity screen, int id) {
        return (AddressInputView) screen.findViewById(id);
    }

    static void fill(Activity screen, int id, String text) {
        field(screen, id).editText.setText(text);
    }

    /**
     * Sends only a single down event at (0, 0); pick relies on it to bring up the field's picker.
     */
    static void touch(Activity screen, int id) {
        field(screen, id).editText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /**
     * A depth-first walk of the view tree. Header-wrapped adapters are unwrapped first, so a
     * picker list counts whether or not it has headers.
     */
    static void pickers(View view, List<ListView> out) {
        if (view instanceof ListView) {
            Adapter adapter = ((ListView) view).getAdapter();
            if (adapter instanceof HeaderViewListAdapter)
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            if (adapter instanceof AreaSelectAdapter)
                out.add((ListView) view);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                pickers(((ViewGroup) view).getChildAt(i), out);
    }

    /** The position of the name in the newest picker that lists it, or -1. */
    static int[] find(Activity screen, String name, ListView[] found) {
        // Lists are collected in tree order and then scanned from the last one back, so the result
        // is an int array of one element. found[0] is set only on a match, and -1 means no list
        // has the name.
        List<ListView> lists = new ArrayList<>();
        pickers(screen.getWindow().getDecorView(), lists);
        for (int l = lists.size() - 1; l >= 0; l--) {
            ListView lv = lists.get(l);
            Adapter adapter = lv.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                // Each row is built through getView, and its area_tv text is compared with the
                // name.
                View row = adapter.getView(i, null, lv);
                if (name.equals(((TextView) row.findViewById(R.id.area_tv)).getText().toString())) {
                    found[0] = lv;
                    return new int[]{i};
                }
            }
        }
        return new int[]{-1};
    }

    /** Taps the field until its picker (filled from the server) lists the name, then picks it. */
    static void pick(Activity screen, int id, String name) {
        ListView[] lv = new ListView[1];
        // Each failed check touches the field again, so the wait keeps asking for the picker until
        // its list, filled from the server, holds the name.
        waitUntil("picker with " + name, () -> {
            if (find(screen, name, lv)[0] >= 0)
                return true;
            touch(screen, id);
            return false;
        });
        // The search runs once more after the wait to get both the position and the list that
        // holds it.
        int position = find(screen, name, lv)[0];
        // The click passes a null view and uses the position as the id too.
        lv[0].performItemClick(null, position, position);
        assertEquals(name, field(screen, id).getInputContent());
    }

    /** J38: each field is checked in order; the pickers come from the server; the new address is listed. */
    @Test
    public void createAnAddressCheckedFieldByField() {
        storeLogin();
        // The list starts with 2 addresses, so the new one becomes row index 2.
        MineAddressActivity list = MineAddressActivityTest.addresses(2);
        list.findViewById(R.id.rightView).performClick();
        AddressDetailActivity form = next(list, AddressDetailActivity.class);
        clickForToast(form, R.id.address_finish_btn, "请输入姓名");
        fill(form, R.id.address_name_input, "王小二");
        clickForToast(form, R.id.address_finish_btn, "请输入手机号");
        fill(form, R.id.address_phone_input, "1391234");
        // Seven digits are refused as a malformed phone number; the 11-digit number below passes.
        clickForToast(form, R.id.address_finish_btn, "手机号格式错误");
        fill(form, R.id.address_phone_input, "13912345678");
        clickForToast(form, R.id.address_finish_btn, "请选择省份");
        touch(form, R.id.address_city_input);
        // Touching city before a province is chosen only toasts.
        waitUntil("city needs a province", () -> "请先选择省份".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        pick(form, R.id.address_provice_input, "上海市");
        clickForToast(form, R.id.address_finish_btn, "请选择城市");
        pick(form, R.id.address_city_input, "市辖区");
        clickForToast(form, R.id.address_finish_btn, "请选择区域");
        pick(form, R.id.address_area_input, "徐汇区");
        clickForToast(form, R.id.address_finish_btn, "请填写地址");
        fill(form, R.id.address_detail_input, "漕溪北路1号");
        clickForToast(form, R.id.address_finish_btn, "请填写邮编");
        fill(form, R.id.address_postcode_input, "200030");
        click(form, R.id.address_finish_btn);
        waitUntil("saved", form::isFinishing);
        // A successful save finishes the form with Constants.ADDRESS_CHANGE as its result code.
        assertEquals(Constants.ADDRESS_CHANGE, shadowOf(form).getResultCode());

        // Hands the form's result to the list screen, as returning from the form would.
        shadowOf(list).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitUntil("listed", () -> MineAddressActivityTest.list(list).getAdapter().getCount() == 3);
        assertEquals("[王小二, 13912345678, 上海市市辖区徐汇区漕溪北路1号, 设为默认, 编辑, 删除]",
                texts(MineAddressActivityTest.row(list, 2)).toString());
    }

    /** J38: edit shows the stored fields, keeps the untouched ones and saves the changed ones. */
    @Test
    public void editKeepsAndChangesFields() {
        storeLogin();
        MineAddressActivity list = MineAddressActivityTest.addresses(2);
        MineAddressActivityTest.row(list, 1).findViewById(R.id.address_item_edit).performClick();
        waitUntil("edit form", () -> shadowOf(list).peekNextStartedActivity() != null);
        AddressDetailActivity form = next(list, AddressDetailActivity.class);
        // The fields in form order, so the shown values can be compared as one list.
        int[] ids = {R.id.address_name_input, R.id.address_phone_input, R.id.address_provice_input, R.id.address_city_input,
                R.id.address_area_input, R.id.address_detail_input, R.id.address_postcode_input};
        List<String> shown = new ArrayList<>();
        for (int id : ids)
            shown.add(field(form, id).getInputContent());
        assertEquals("[李四, 13900000001, 广东省, 深圳市, 南山区, 科技园路1号, 518057]", shown.toString());
        fill(form, R.id.address_name_input, "李小四");
        // Only the area is picked again; province and city keep their stored values.
        pick(form, R.id.address_area_input, "福田区");
        click(form, R.id.address_finish_btn);
        waitUntil("saved", form::isFinishing);

        shadowOf(list).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // The wait is on the new name, since the row is refreshed only after the result is handed
        // back.
        waitUntil("changed", () -> texts(MineAddressActivityTest.row(list, 1)).contains("李小四"));
        assertEquals("[李小四, 13900000001, 广东省深圳市福田区科技园路1号, 设为默认, 编辑, 删除]",
                texts(MineAddressActivityTest.row(list, 1)).toString());
    }
}
