/*
 * Bottom popup menu that offers two WeChat share targets, chat and friend circle. Callers set the
 * content and target URL through the setters before the user taps a button, and onClick passes
 * those values to ShareUtils, so a value that was never set is passed as null. The popup is full
 * width, 200 pixels tall, focusable and drawn over a translucent dark background, and a touch
 * released above the menu layout closes it.
 */
package com.bradenor.zhongxingheyi.mvc.base.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.bradenor.zhongxingheyi.R;

import tool.ShareUtils;

public class ShareMenu extends PopupWindow implements View.OnClickListener{

    private Context context;

    private View rootView;

    private String shareContent;
    private String shareImageUrl;
    private String shareTargetUrl;

    public ShareMenu(Context context){
        super(context);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.share_menu,null);


        Button shareToWxChatBtn = (Button)rootView.findViewById(R.id.share_wxchat_btn);
        shareToWxChatBtn.setOnClickListener(this);

        Button shareToWXFriendBtn = (Button)rootView.findViewById(R.id.share_wxfriend_btn);
        shareToWXFriendBtn.setOnClickListener(this);

        setContentView(rootView);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(200);
        //设置显示隐藏动画
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        //设置半透明背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

        // Touches land on rootView, and an ACTION_UP whose y is above the top of share_menu_layout
        // counts as a tap outside the menu and dismisses the popup. Example: with the menu top at
        // 120 px, a release at y 80 dismisses and one at y 150 does not. Every event is consumed
        // by returning true.
        rootView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                int height = rootView.findViewById(R.id.share_menu_layout).getTop();
                int y=(int) event.getY();
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public void setShareTargetUrl(String shareTargetUrl) {
        this.shareTargetUrl = shareTargetUrl;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.share_wxchat_btn:
                ShareUtils.getShareUtils(context).sharToWXChact(shareTargetUrl, shareContent,"");
                break;
            case R.id.share_wxfriend_btn:
                ShareUtils.getShareUtils(context).shareToWXFriendCircle(shareTargetUrl, shareContent,"");
                break;
            default:
                break;
        }
    }
}
