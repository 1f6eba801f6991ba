/*
 * Robolectric test of logging in from the Mine tab, plus helpers that ForgetPassActivityTest and
 * RegisterActivityTest reuse. stored reads a saved preference, and login fills the form, then
 * waits for either the expected toast or the screen closing.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.bradenor.zhongxingheyi.mvc.mine.MineTestBase;
import com.readystatesoftware.viewbadger.BadgeView;
import constant.Constants;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import tool.SharedPreferencesUtil;

public class LoginActivityTest extends MineTestBase {

    static String stored(String key) {
        // An absent key reads as the empty string, so a missing uid compares equal to "".
        return SharedPreferencesUtil.getValue(RuntimeEnvironment.getApplication(), key, "");
    }

    /** Types the account and password and taps login; waits for the toast, or for the screen to close. */
    static void login(LoginActivity login, String account, String password, String toast) {
        type(login, R.id.username_input, account);
        type(login, R.id.password_input, password);
        // A null toast means success is expected, so the helper waits for the login screen to
        // finish instead of waiting for a toast.
        if (toast != null)
            clickForToast(login, R.id.login_btn, toast);
        else {
            login.findViewById(R.id.login_btn).performClick();
            waitUntil("login", login::isFinishing);
        }
    }

    /** J28: the fields are checked, a wrong password gets the server's word, the right one logs in. */
    @Test
    public void loginFromTheMineTabStoresTheUidAndFillsTheTabAndTheCartBadge() {
        MainActivity main = openMine();
        BadgeView badge = cartBadge(main);
        assertFalse(badge.isShown());
        main.findViewById(R.id.username).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        login(login, "", "", "请输入账号");
        login(login, PHONE, "", "请输入密码");
        login(login, PHONE, "654321", "密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", stored(Constants.KEY_UID));
        login(login, PHONE, "123456", null);
        assertEquals(UID, stored(Constants.KEY_UID));
        // Only the uid is saved; the password key stays empty after a successful login.
        assertEquals("", stored(Constants.KEY_PASSWORD));
        waitUntil("name and badge", () -> PHONE.equals(text(main, R.id.username)) && badge.isShown());
        assertEquals("3", badge.getText().toString());
        // Once logged in, the name view is disabled, and the cart badge shows 3.
        assertFalse(main.findViewById(R.id.username).isEnabled());
    }
}
