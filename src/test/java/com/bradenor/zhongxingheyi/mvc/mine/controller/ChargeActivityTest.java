/*
 * Recharges with a prepaid card from the Mine tab's wallet. The charge screen checks the card
 * number, then the password, then refuses a wrong password. With the right password it toasts
 * success and finishes. The balance goes from ￥200.00 to ￥300.00, and the same card is refused on
 * a second try.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentTabHost;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.bradenor.zhongxingheyi.mvc.mine.MineTestBase;
import org.junit.Test;

public class ChargeActivityTest extends MineTestBase {

    /** J34: the fields are checked; a card raises the balance by its value once, then is refused. */
    @Test
    public void aPrepaidCardRaisesTheBalanceOnce() {
        storeLogin();
        MainActivity main = openMine();
        waitUntil("balance", () -> MineFragmentTest.balance(main).equals("￥200.00"));
        click(main, R.id.wallet_charge_btn);
        ChargeActivity charge = next(main, ChargeActivity.class);
        clickForToast(charge, R.id.charge_btn, "请输入卡号");
        type(charge, R.id.charge_username_et, "8800000001");
        clickForToast(charge, R.id.charge_btn, "请输入密码");
        type(charge, R.id.charge_password_et, "000000");
        clickForToast(charge, R.id.charge_btn, "卡密码错误");
        type(charge, R.id.charge_password_et, "111111");
        clickForToast(charge, R.id.charge_btn, "充值成功");
        assertTrue(charge.isFinishing());

        FragmentTabHost host = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        // After leaving the Mine tab and returning to it, the balance is expected to read 200 +
        // 100 = ￥300.00.
        host.setCurrentTab(0);
        host.setCurrentTab(3);
        waitUntil("balance raised", () -> MineFragmentTest.balance(main).equals("￥300.00"));

        click(main, R.id.wallet_charge_btn);
        ChargeActivity again = next(main, ChargeActivity.class);
        type(again, R.id.charge_username_et, "8800000001");
        type(again, R.id.charge_password_et, "111111");
        // The card and password that worked before are now refused as already used.
        clickForToast(again, R.id.charge_btn, "该卡已使用");
    }
}
