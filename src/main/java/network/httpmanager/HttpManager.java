package network.httpmanager;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.HttpEntity;

/**
 * 共用的网络请求客户端
 */
public class HttpManager {

    private static AsyncHttpClient client;

    public static AsyncHttpClient getClient() {
        if (client == null)
            client = new AsyncHttpClient();
        return client;
    }

    public static void post(Context context, String url, HttpEntity entity, String contentType, ResponseHandlerInterface responseHandler) {
        getClient().post(context, url, entity, contentType, responseHandler);
    }
}
