/*
 * Text HTTP handler that shows a maskless progress HUD when a request starts and dismisses it when
 * the request finishes; subclasses still supply the success and failure callbacks.
 */
package network.httpmanager.responsehandler;

import android.content.Context;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.loopj.android.http.TextHttpResponseHandler;

public abstract class DialogResponseHandler extends TextHttpResponseHandler
{
    public SVProgressHUD mSVProgressHUD;
    public DialogResponseHandler(Context context)
    {
        super();
        // Each handler builds its own HUD from the context it is given.
        mSVProgressHUD = new SVProgressHUD(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        mSVProgressHUD.showWithMaskType(SVProgressHUD.SVProgressHUDMaskType.None);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        mSVProgressHUD.dismiss();
    }
}
