/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app, not served): there is no Alipay here, so a pay
 * request is never paid; it answers at once in the SDK's result form with status 6001 (not paid,
 * as when the user backs out), never 9000.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Runs on the caller's thread; showLoading has nothing to show, as nothing is loaded. */
    public String pay(String orderInfo, boolean showLoading) {
        Log.i("PayTask", "pay " + orderInfo);
        return "resultStatus={6001};memo={Payment not made: no Alipay client};result={}";
    }
}
