/*
 * Robolectric tests of the settings screen reached from the Mine tab. The first test writes a file
 * into the app's cache directory, then checks the size the screen shows and what clearing the
 * cache does. The second test logs out and checks that the Mine tab, the cart badge and the stored
 * login all return to the logged-out state.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentTabHost;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.bradenor.zhongxingheyi.mvc.mine.MineTestBase;
import com.bradenor.zhongxingheyi.mvc.mine.controller.user.LoginActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import tool.ZETUserManager;

public class SettingActivityTest extends MineTestBase {

    /** J32: the cache size shows; clearing empties the cache and shows 0.0MB. */
    @Test
    public void theCacheSizeShowsAndClearingEmptiesIt() throws Exception {
        storeLogin();
        MainActivity main = openMine();
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "pic.jpg"))) {
            // 300 * 1024 = 307200 bytes, about 0.29 MiB. The file is written before the settings
            // screen opens so that the shown size includes it, and the assertion expects it as
            // 0.3MB.
            out.write(new byte[300 * 1024]);
        }
        click(main, R.id.user_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        assertEquals("0.3MB", text(setting, R.id.set_value));
        clickForToast(setting, R.id.cache_cell, "清除缓存成功");
        assertEquals("0.0MB", text(setting, R.id.set_value));
        // Clearing removes the files themselves, not only the shown size, so the cache directory
        // ends empty.
        assertEquals(0, main.getCacheDir().listFiles().length);
    }

    /** J33: logout clears the login, the tab shows 用户名 and zeros, the cart badge hides. */
    @Test
    public void logoutResetsTheMineTabAndTheCartBadge() {
        storeLogin();
        MainActivity main = openMine();
        // Waits for the logged-in balance and badges first, so the checks after logout see a real
        // change rather than a tab that never filled.
        waitUntil("logged-in tab", () -> MineFragmentTest.balance(main).equals("￥200.00")
                && cartBadge(main).isShown() && !MineFragmentTest.badge(main, R.id.mine_unsend_btn).isEmpty());
        click(main, R.id.user_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.logout_btn);
        assertTrue(setting.isFinishing());
        waitUntil("logged-out tab", () -> "用户名".equals(text(main, R.id.username)) && !cartBadge(main).isShown());
        assertFalse(ZETUserManager.getZETUserManager().isLogin(main));
        assertTrue(main.findViewById(R.id.username).isEnabled());
        for (int id : new int[]{R.id.mine_unsend_btn, R.id.mine_unrecevice_btn, R.id.group_on_btn})
            assertEquals("", MineFragmentTest.badge(main, id));
        assertEquals("￥0", MineFragmentTest.balance(main));
        // the entries ask for a login again
        click(main, R.id.mine_address);
        next(main, LoginActivity.class);
    }
}
