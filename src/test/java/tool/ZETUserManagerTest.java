package tool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import constant.Constants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZETUserManagerTest {

    @Test
    public void loginStateFollowsTheStoredUid() {
        Context context = RuntimeEnvironment.getApplication();
        ZETUserManager manager = ZETUserManager.getZETUserManager();
        assertFalse(manager.isLogin(context));

        SharedPreferencesUtil.putValue(context, Constants.KEY_UID, "10001");
        assertTrue(manager.isLogin(context));

        manager.clearUserData(context);
        assertFalse(manager.isLogin(context));
    }
}
