/*
 * Sends web-page shares to WeChat through one IWXAPI created and registered with the app id on the
 * first getShareUtils call. Each share wraps the target URL in a media message with a fixed title,
 * the given description and a thumbnail, then sends it either to a single chat or to the timeline.
 * getShareUtils has to be called before any share, because it also sets the static context used to
 * decode thumbnails.
 */
package tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bradenor.zhongxingheyi.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import constant.Constants;

public class ShareUtils
{
    private static ShareUtils shareUtils = null;

    private static IWXAPI api;

    private static Context mContext;

    public static ShareUtils getShareUtils(Context context)
    {
        // The context is replaced on every call, even when the instance already exists, while api
        // stays bound to the context of the first call.
        mContext = context;
        if (shareUtils == null)
        {
            shareUtils = new ShareUtils();
            api = WXAPIFactory.createWXAPI(context, Constants.WXAppId);
            api.registerApp(Constants.WXAppId);
        }

        return shareUtils;
    }

    public void sharToWXChact(String targetUrl, String content, int picId)
    {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = targetUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "绿净生活";
        msg.description = content;
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), picId);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // WXSceneSession sends the message to a single chat chosen inside WeChat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // The current time in milliseconds serves as the transaction id that tags this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        api.sendReq(req);
    }

    public void sharToWXChact(String targetUrl, String content, String imageUrl)
    {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = targetUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "绿净生活";
        msg.description = content;
        // An empty image URL falls back to the launcher icon as thumbnail; otherwise thumbData is
        // taken from the imageData of a WXImageObject that holds that URL.
        if (ZETTextUtils.isEmptyString(imageUrl))
        {
            Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
            msg.setThumbImage(thumb);
        }
        else
        {
            WXImageObject imageObject = new WXImageObject();
            imageObject.imageUrl = imageUrl;
            msg.thumbData = imageObject.imageData;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        api.sendReq(req);
    }

    public void shareToWXFriendCircle(String targetUrl, String content, String imageUrl)
    {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = targetUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "绿净生活";
        msg.description = content;
        if (ZETTextUtils.isEmptyString(imageUrl))
        {
            Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
            msg.setThumbImage(thumb);
        }
        else
        {
            WXImageObject imageObject = new WXImageObject();
            imageObject.imageUrl = imageUrl;
            msg.thumbData = imageObject.imageData;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // WXSceneTimeline posts to the friend circle instead of a chat; everything else matches
        // the chat share.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        api.sendReq(req);
    }
}
