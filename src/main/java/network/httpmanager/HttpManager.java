/*
 * Provides one process-wide AsyncHttpClient shared by all callers. getClient builds it on first
 * use and returns the same instance afterwards, so settings put on it apply to every request. post
 * goes through getClient and delivers the response to the given handler asynchronously.
 */
package network.httpmanager;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * 共用的网络请求客户端
 */
public class HttpManager {

    private static AsyncHttpClient client;

    public static AsyncHttpClient getClient() {
        if (client == null)
            client = new AsyncHttpClient() {
                // Each request gets its own context over the shared one: requests running at the
                // same time would otherwise find each other's connection in it.
                @Override
                protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext, HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
                    // A BasicHttpContext with a parent reads attributes from itself first and then
                    // from the parent, and it writes only to itself.
                    return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
                }
            };
        return client;
    }

    public static void post(Context context, String url, HttpEntity entity, String contentType, ResponseHandlerInterface responseHandler) {
        // Passing the Context lets AsyncHttpClient group the request under it, so cancelRequests
        // with that Context can cancel it.
        getClient().post(context, url, entity, contentType, responseHandler);
    }
}
