/*
 * Keeps the logged-in user's data in a static field and judges login state from the member id
 * saved in shared preferences. The two are independent: isLogin reads only the stored id, while
 * clearUserData empties both.
 */
package tool;

import android.content.Context;

import com.bradenor.zhongxingheyi.mvc.mine.model.LoginModel;

import constant.Constants;

public class ZETUserManager
{
    public static ZETUserManager userManager = null;
    public static LoginModel.ContractRootBean.BusContBean userData;

    public static ZETUserManager getZETUserManager()
    {
        if (userManager == null)
            userManager = new ZETUserManager();

        return userManager;
    }

    public static void setUserData(LoginModel.ContractRootBean.BusContBean userData)
    {
        ZETUserManager.userData = userData;
    }

    public static LoginModel.ContractRootBean.BusContBean getUserData()
    {
        return userData;
    }

    public boolean isLogin(Context context)
    {
        String memberId = SharedPreferencesUtil
                .getValue(context, Constants.KEY_UID, "");
        // A missing key yields the empty default, so absent and blank ids both count as logged
        // out.
        if (ZETTextUtils.isEmptyString(memberId))
            return false;
        else
            return true;
    }

    public void clearUserData(Context context)
    {
        //清空用户数据
        SharedPreferencesUtil.putValue(context, Constants.KEY_USERNAME, "");
        SharedPreferencesUtil.putValue(context, Constants.KEY_UID, "");
        SharedPreferencesUtil.putValue(context, Constants.KEY_PASSWORD, "");
        // Nulling the static data makes getUserData return null until setUserData runs again.
        userData = null;
    }
}
