/*
 * Robolectric tests of the forgotten-password flow against the test backend ShopServer, whose
 * lastCode gives the code it texted to a phone. One test goes from the Mine tab through the phone
 * checks, the code checks and the reset form, and ends with a login using the new password. The
 * other test shows that a wrong code passes the first screen but is refused at reset, so the old
 * password keeps working.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller.user;

import static org.junit.Assert.assertEquals;

import backend.ShopServer;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.bradenor.zhongxingheyi.mvc.mine.MineTestBase;
import constant.Constants;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgetPassActivityTest extends MineTestBase {

    /** J30-J31: the code for a known phone only; the reset is checked; the new password logs in, the old not. */
    @Test
    public void resetThePasswordWithTheTextedCode() {
        MainActivity main = openMine();
        click(main, R.id.username);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.forget_pass_tv);
        ForgetPassActivity forget = next(login, ForgetPassActivity.class);
        type(forget, R.id.forget_username_et, "1380000");
        // The phone is checked for format, then for registration, and only then is a code sent, so
        // only the registered PHONE gets one.
        clickForToast(forget, R.id.forget_code_button, "手机号格式错误");
        type(forget, R.id.forget_username_et, "13612345678");
        clickForToast(forget, R.id.forget_code_button, "手机号未注册");
        type(forget, R.id.forget_username_et, PHONE);
        clickForToast(forget, R.id.forget_code_button, "验证码已发送");
        // Tapping next before typing any code is refused in the same way as a wrong code.
        clickForToast(forget, R.id.forget_next_btn, "验证码错误");
        type(forget, R.id.forget_code_et, ShopServer.lastCode(PHONE));
        click(forget, R.id.forget_next_btn);
        ResetPassActivity reset = next(forget, ResetPassActivity.class);
        // abc12 has five characters, one short of the six the reset requires. The next pair is
        // long enough but differs in its last character.
        type(reset, R.id.reset_pass_et, "abc12");
        type(reset, R.id.reset_repass_et, "abc12");
        clickForToast(reset, R.id.reset_pass_btn, "密码至少6位数");
        type(reset, R.id.reset_pass_et, "abc123");
        type(reset, R.id.reset_repass_et, "abc124");
        clickForToast(reset, R.id.reset_pass_btn, "两次密码不一致");
        type(reset, R.id.reset_repass_et, "abc123");
        click(reset, R.id.reset_pass_btn);
        waitUntil("reset", reset::isFinishing);

        LoginActivity again = next(reset, LoginActivity.class);
        // After the reset, the old password 123456 is refused and abc123 logs in.
        LoginActivityTest.login(again, PHONE, "123456", "密码错误");
        LoginActivityTest.login(again, PHONE, "abc123", null);
        assertEquals(UID, LoginActivityTest.stored(Constants.KEY_UID));
        waitUntil("the name on the Mine tab", () -> PHONE.equals(text(main, R.id.username)));
    }

    /** J31: a code the server did not text is refused and the password stays. */
    @Test
    public void aWrongCodeIsRefused() {
        ForgetPassActivity forget = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        type(forget, R.id.forget_username_et, PHONE);
        clickForToast(forget, R.id.forget_code_button, "验证码已发送");
        // Picks a six-digit code that is sure to differ from the one texted.
        String wrong = ShopServer.lastCode(PHONE).equals("111111") ? "222222" : "111111";
        type(forget, R.id.forget_code_et, wrong);
        click(forget, R.id.forget_next_btn);
        ResetPassActivity reset = next(forget, ResetPassActivity.class);
        type(reset, R.id.reset_pass_et, "abc123");
        type(reset, R.id.reset_repass_et, "abc123");
        clickForToast(reset, R.id.reset_pass_btn, "验证码错误");
        // Logging in with the old password still succeeds, so the refused reset changed nothing.
        LoginActivityTest.login(Robolectric.buildActivity(LoginActivity.class).setup().get(), PHONE, "123456", null);
    }
}
