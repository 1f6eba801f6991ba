/*
 * Robolectric tests of registration against the ShopServer test backend. One test goes through
 * every check of the form in order, requests a code, waits for the countdown, and ends by logging
 * in as the new phone. The other test shows that an already registered phone is refused a code.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import backend.ShopServer;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.bradenor.zhongxingheyi.mvc.mine.MineTestBase;
import constant.Constants;
import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterActivityTest extends MineTestBase {

    /** J29: each check in order, the code sent and counting down, then the new phone logs in. */
    @Test
    public void registerANewPhoneWithTheTextedCodeThenLogIn() {
        MainActivity main = openMine();
        click(main, R.id.username);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.user_register_tv);
        RegisterActivity register = next(login, RegisterActivity.class);
        String phone = "13612345678";
        // The register and code buttons share the phone checks, so each state is tried on both
        // buttons and must give the same toast.
        clickForToast(register, R.id.register_btn, "请输入手机号");
        clickForToast(register, R.id.time_button, "请输入手机号");
        type(register, R.id.register_username_input, "1361234");
        clickForToast(register, R.id.register_btn, "手机号格式不对");
        clickForToast(register, R.id.time_button, "手机号格式不对");
        type(register, R.id.register_username_input, phone);
        clickForToast(register, R.id.register_btn, "请输入验证码");
        clickForToast(register, R.id.time_button, "验证码已发送");
        // After the code is sent, the code button is disabled and its label turns into a
        // countdown, which the test waits to see at 59s.
        assertFalse(register.findViewById(R.id.time_button).isEnabled());
        waitUntil("countdown", () -> text(register, R.id.time_button).equals("59s"));
        String code = ShopServer.lastCode(phone);
        // A code certain to differ from the one texted, so the server's code check is exercised.
        type(register, R.id.register_code_input, code.equals("111111") ? "222222" : "111111");
        clickForToast(register, R.id.register_btn, "验证码错误");
        type(register, R.id.register_code_input, code);
        clickForToast(register, R.id.register_btn, "请输入密码");
        type(register, R.id.register_pass_input, "pass99");
        clickForToast(register, R.id.register_btn, "注册成功");
        waitUntil("back to login", register::isFinishing);

        LoginActivityTest.login(login, phone, "pass99", null);
        // The new account gets uid 10004 from the test backend.
        assertEquals("10004", LoginActivityTest.stored(Constants.KEY_UID));
        waitUntil("the new name on the Mine tab", () -> phone.equals(text(main, R.id.username)));
    }

    /** J29: a phone already registered gets no code: the server refuses it. */
    @Test
    public void anExistingPhoneIsRefused() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.register_username_input, PHONE);
        clickForToast(register, R.id.time_button, "该手机号已注册");
        // The refused request leaves the button on its initial label, with no countdown.
        assertEquals("获取验证码", text(register, R.id.time_button));
    }
}
