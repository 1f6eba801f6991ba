/*
 * Static helpers that move between activities with matching slide animations: forward moves slide
 * left and backward moves slide right.
 */
package tool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.MainActivity;

public class IntentUtils
{
    public static void pushToActivity(Activity activity, Class nextCtrl, Bundle bundle)
    {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(activity, nextCtrl);
        activity.startActivity(intent);
        //turn to left
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public static void pushToActivity(Activity activity, Class nextCtrl)
    {
        Intent intent = new Intent();
        intent.setClass(activity, nextCtrl);
        // Unlike the bundle overload, this starts for a result with request code 1, so the
        // caller's onActivityResult can receive what the next screen returns.
        activity.startActivityForResult(intent, 1);
        //turn to left
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public static void popToMainActivity(Activity thisActivity, int index)
    {
        Bundle b = new Bundle();
        b.putInt("select_tab", index);
        Intent intent = new Intent();
        // Clearing the task leaves the new MainActivity as the only activity, and the tab index
        // travels with it under the select_tab key.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(b);
        intent.setClass(thisActivity, MainActivity.class);
        thisActivity.startActivityForResult(intent, 1);
        thisActivity.finish();
        //turn to right
        thisActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    public static void popToActivity(Activity activity)
    {
        // overridePendingTransition must run right after finish or startActivity to change that
        // transition, so it stays last in each helper.
        activity.finish();
        //turn to right
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    public static void popToActivity(Activity activity, Bundle b, int ResultCode)
    {
        Intent data = new Intent();
        data.putExtras(b);
        // 设置resultCode及带回的数据
        activity.setResult(ResultCode, data);
        // setResult has to come before finish for the code and extras to reach the caller's
        // onActivityResult.
        activity.finish();
        //turn to right
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
