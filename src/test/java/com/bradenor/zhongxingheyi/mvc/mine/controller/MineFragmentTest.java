/*
 * Robolectric tests for the Mine tab of MainActivity: what it shows to a logged-in member and
 * where each entry leads. badge reads an order button's count only while the count view is
 * visible, so a hidden badge gives an empty string. balance reads the wallet view's value text.
 * The entry test taps every entry twice, first logged out and then logged in. The expected screen
 * and orderIndex extra are worked out from each entry's place in a single id array.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.bradenor.zhongxingheyi.mvc.mine.MineTestBase;
import com.bradenor.zhongxingheyi.mvc.mine.controller.user.LoginActivity;
import com.bradenor.zhongxingheyi.mvc.mine.view.MineGroupView;
import com.bradenor.zhongxingheyi.mvc.mine.view.MineOrderButton;
import com.bradenor.zhongxingheyi.mvc.mine.view.MineOrderView;
import com.bradenor.zhongxingheyi.mvc.mine.view.MineTitleView;
import com.bradenor.zhongxingheyi.mvc.mine.view.MineWalletView;
import org.junit.Test;

public class MineFragmentTest extends MineTestBase {

    static String badge(MainActivity main, int id) {
        MineOrderButton b = (MineOrderButton) main.findViewById(id);
        // An empty string stands for a hidden badge, which lets the wait treat it as not yet
        // loaded.
        return b.orderCountTV.getVisibility() == View.VISIBLE ? b.orderCountTV.getText().toString() : "";
    }

    static String balance(MainActivity main) {
        return ((MineWalletView) main.findViewById(R.id.mine_wallet_view)).balanceBtn.valueTV.getText().toString();
    }

    /** J26: the seeded member's name, to-send 2, to-receive 2, one open group and ￥200.00. */
    @Test
    public void loggedInTheTabShowsNameCountsAndBalance() {
        storeLogin();
        MainActivity main = openMine();
        // The balance and two badges are awaited together, so the asserts below run after the
        // counts have loaded.
        waitUntil("counts and balance", () -> balance(main).equals("￥200.00") && !badge(main, R.id.group_on_btn).isEmpty()
                && !badge(main, R.id.mine_unsend_btn).isEmpty());
        assertEquals(PHONE, text(main, R.id.username));
        // Logged in, the name field shows the phone number and is disabled.
        assertFalse(main.findViewById(R.id.username).isEnabled());
        assertEquals("2", badge(main, R.id.mine_unsend_btn));
        assertEquals("2", badge(main, R.id.mine_unrecevice_btn));
        assertEquals("1", badge(main, R.id.group_on_btn));
        // the hotline title is painted in its colour, not in a colour made of the resource id
        TextView tel = ((MineTitleView) main.findViewById(R.id.mine_service_tel)).titleName;
        // The expected colour is resolved from the colour resource and compared with the colour
        // actually applied to the title text.
        assertEquals(main.getResources().getColor(R.color.service_tel_color), tel.getCurrentTextColor());
    }

    /** J27: each entry opens its screen with its extras; logged out, the login screen; the hotline dials. */
    @Test
    public void eachEntryOpensItsScreenAndLoginFirstWhenLoggedOut() {
        // The order of ids fixes the expectations: the first five map one to one onto screens, the
        // next four are group order buttons and the last five are normal order buttons.
        int[] ids = {R.id.user_setting, R.id.mine_address, R.id.mine_front, R.id.mine_collection, R.id.wallet_charge_btn,
                R.id.group_all_btn, R.id.group_on_btn, R.id.group_finish_btn, R.id.group_failure_btn,
                R.id.mine_unpay_btn, R.id.mine_unsend_btn, R.id.mine_unrecevice_btn, R.id.mine_finish_btn, R.id.mine_return_btn};
        Class<?>[] screens = {SettingActivity.class, MineAddressActivity.class, MineFootprintActivity.class,
                MineCollectionActivity.class, ChargeActivity.class};
        // Without storeLogin, every entry, the order buttons included, starts the login screen.
        MainActivity out = openMine();
        for (int id : ids) {
            out.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        }
        storeLogin();
        MainActivity main = openMine();
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            // Indexes 0 to 4 take screens[i], 5 to 8 the group orders and 9 to 13 the normal
            // orders; for example i = 7, group_finish_btn, opens the group orders.
            Class<?> screen = i < 5 ? screens[i] : i < 9 ? MineGroupOrderActivty.class : MineNorOrderActivity.class;
            assertEquals(screen.getName(), started.getComponent().getClassName());
            if (i >= 5)
                assertEquals(i < 9 ? i - 5 : i - 9, started.getIntExtra("orderIndex", -1));
        }
        main.findViewById(R.id.mine_service_tel).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        // The hotline entry starts a dial intent carrying the number as a tel URI, not a direct
        // call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }
}
