package network.httpmanager.responsehandler;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * No HUD: the caller handles the outcome in onSuccess and onFailure.
 */
public abstract class NorResponseHandler extends TextHttpResponseHandler
{
    public NorResponseHandler()
    {
        super();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        if (throwable != null)
            throwable.printStackTrace();
    }
}
