/*
 * Lets the user write a comment on one order item, or read the one already posted. setup takes the
 * order number and the item's JSON from the intent extras, loads the item picture with Glide, then
 * branches on commentFlag. With "0" the editor and the submit button are enabled; with "1" the
 * editor is locked, the button hidden and getSingleComment fills in the existing text. Submitting
 * sends the item fields, the typed text, a fixed star level of "5" and the stored member id and
 * name. A successful submit and the hardware back key both start MineNorOrderActivity with
 * orderIndex 3 and finish this screen.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.home.model.CommentModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.AddCommentModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.NorOrderDetailModel;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import network.httpmanager.Api;
import network.httpmanager.model.SingleCommentRequestModel;
import network.httpmanager.model.SubmitCommentRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;
import network.httpmanager.responsehandler.NorResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;
import tool.SharedPreferencesUtil;
import tool.ZETTextUtils;

/**
 * 评价
 */
public class MakeCommentActivity extends BaseActivity{

    /**
     * Parsed from the comment_model extra; supplies the archive id, SKU, standard values, main
     * picture and the commentFlag that decides edit or read-only mode.
     */
    private NorOrderDetailModel.ContractRootModel.BusContModel.CommdityListModel commdityListModel;
    private EditText commentET;
    private String orderNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_comment);
        setup();
    }

    private void setup(){
        commdityListModel=new NorOrderDetailModel.ContractRootModel.BusContModel.CommdityListModel();
        Bundle bundle=getIntent().getExtras();
        orderNumber=bundle.getString("orderNumber");
        // The instance assigned just above is replaced here by one parsed from the JSON extra, so
        // every later read uses the passed item.
        commdityListModel= JSONUtils.jsonToBean(bundle.getString("comment_model"),
                NorOrderDetailModel.ContractRootModel.BusContModel.CommdityListModel.class);

        ActionBar actionBar= (ActionBar) findViewById(R.id.make_comment_actionbar);
        actionBar.setLeftIconResource(R.mipmap.nav_back);
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.popToActivity(MakeCommentActivity.this);
            }
        });

        ImageView iv= (ImageView) findViewById(R.id.make_comment_pic);
        Glide.with(MakeCommentActivity.this)
                .load(commdityListModel.getMainPic())
                .centerCrop()
                .placeholder(R.mipmap.product_loading)
                .crossFade()
                .into(iv);

        L.i("评论----------》", JSONUtils.toJson(commdityListModel));

        commentET= (EditText) findViewById(R.id.make_comment_et);
        Button submitBtn= (Button) findViewById(R.id.submit_comment_btn);
        // The listener is attached before the mode check, but in read-only mode the button is set
        // to GONE, so it can only fire in edit mode.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input only raises a toast; no request is sent.
                if (ZETTextUtils.isEmptyString(commentET.getText().toString())) {
                    HUDManager.getHudManager().showToast(MakeCommentActivity.this,"请填写评论内容");
                }else{
                    // Arguments follow submitComment's order: order number, archive id, SKU,
                    // standard values, picture, then a star level fixed at "5" rather than chosen
                    // by the user.
                    submitComment(orderNumber,commdityListModel.getArchiveId(),commdityListModel.getSku(),commdityListModel.
                            getStandardValues(),commdityListModel.getMainPic(),"5");
                }
            }
        });

        // commentFlag "0" is edit mode and "1" is read-only; any other value only clears the title
        // and leaves the editor and button as the layout defines them.
        if (commdityListModel.getCommentFlag().equals("0")){
            actionBar.setTitle("发表评论");

            commentET.setEnabled(true);
            submitBtn.setVisibility(View.VISIBLE);
        }else if (commdityListModel.getCommentFlag().equals("1")){
            actionBar.setTitle("评论内容");

            commentET.setEnabled(false);
            submitBtn.setVisibility(View.GONE);
            // The existing comment is fetched only in read-only mode, where the disabled editor
            // serves as the display.
            getSingleComment(orderNumber, commdityListModel.getSku(), commdityListModel.getArchiveId());
        }else{
            actionBar.setTitle("");
        }

    }

    private void getSingleComment(String orderNumber, String skuCode, String archiveId) {
        SingleCommentRequestModel requestModel=new SingleCommentRequestModel();
        requestModel.setArchiveId(archiveId);
        requestModel.setSkuCode(skuCode);
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        requestModel.setOrderNumber(orderNumber);
        // Asks for page "1" with an empty rows value; only the first returned entry is ever used.
        requestModel.setPage("1");
        requestModel.setRows("");

        Api.getSkuCommentList(this, requestModel, new NorResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("单个评论----------》",responseString);
                CommentModel commentModel= JSONUtils.jsonToBean(responseString,CommentModel.class);
                if (commentModel.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    // The count check guards get(0); with a count of zero the editor stays empty.
                    if (commentModel.getContractRoot().getBusCont().getCount()>0)
                        commentET.setText(commentModel.getContractRoot().getBusCont().getDatas().get(0).getCommentContent());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * 提交评论
     */
    private void submitComment(String orderNumber,String archiveId,String skuCode,String standardValues,String mainPic,String starLevel){
        // Builds the request from the item fields and the live editor text, then posts it through
        // a dialog-showing handler.
        SubmitCommentRequestModel requestModel=new SubmitCommentRequestModel();
        requestModel.setArchiveId(archiveId);
        requestModel.setOrderNumber(orderNumber);
        requestModel.setSkuCode(skuCode);
        requestModel.setStandardValues(standardValues);
        requestModel.setMainPicture(mainPic);
        requestModel.setStarLevel(starLevel);
        requestModel.setCommentContent(commentET.getText().toString());
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this,Constants.KEY_UID,""));
        // Member id and name come from shared preferences, each falling back to an empty string
        // when unset.
        requestModel.setMemberName(SharedPreferencesUtil.getValue(this,Constants.KEY_USERNAME,""));

        Api.sumbitComment(this, requestModel, new DialogResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("提交评论--------->", responseString);
                AddCommentModel model = JSONUtils.jsonToBean(responseString, AddCommentModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    HUDManager.getHudManager().showToast(MakeCommentActivity.this, "评论成功");

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // orderIndex 3 is the same value onKeyDown sends, so both ways out of this
                    // screen open MineNorOrderActivity with identical extras.
                    bundle.putInt("orderIndex",3);
                    intent.putExtras(bundle);
                    intent.setClass(MakeCommentActivity.this,MineNorOrderActivity.class);
                    startActivityForResult(intent, 1);
                    // Finishing right after starting the order screen removes this one from the
                    // back stack; the transition override that follows applies the slide animation
                    // to the switch.
                    MakeCommentActivity.this.finish();
                    MakeCommentActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    // On a non-success code the server's respDesc is shown and the screen stays
                    // open, so the user can submit again.
                    HUDManager.getHudManager().showToast(MakeCommentActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(MakeCommentActivity.this, Constants.HTTP_ERROR);
            }
        });
    }

    /*点击手机返回键的方法*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is intercepted so that, instead of the default pop, the order screen is
        // opened with orderIndex 3 and this activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("orderIndex",3);
            intent.putExtras(bundle);
            intent.setClass(this,MineNorOrderActivity.class);
            startActivityForResult(intent, 1);

            this.finish();
            this.overridePendingTransition(R.anim.push_left_in,
                    R.anim.push_left_out);
            // Returns false even though the back press was acted on; all other keys fall through
            // to the default handling.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);// default back operation
        }
    }
}
