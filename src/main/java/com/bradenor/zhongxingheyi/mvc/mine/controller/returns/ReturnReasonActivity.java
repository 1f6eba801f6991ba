/*
 * Collects the reason, remark and up to three photos for a return and submits the return request
 * for one order. setup reads the order number, price and JSON commodity list from the bundle,
 * wires the views and configures the image loader and photo picker. Tapping a photo slot records
 * the slot in imageIndex and opens an action sheet. The chosen source opens the gallery or camera,
 * and selectPicHandler shows the photo in that slot, reveals the next slot, Base64-encodes the
 * file and uploads it. Each successful upload adds or replaces an entry in pictureList, and
 * submitting sends that list with the commodities and text fields.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller.returns;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.reflect.TypeToken;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.base.view.UILImageLoader;
import com.bradenor.zhongxingheyi.mvc.mine.model.ApplyReturnOrderModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.PushImageModel;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

import network.httpmanager.Api;
import network.httpmanager.model.ReturnOrderRequestModel;
import network.httpmanager.model.UploadImageRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;
import tool.SharedPreferencesUtil;
import tool.ZETTextUtils;

/**
 * 填写退货原因
 */
public class ReturnReasonActivity extends BaseActivity implements View.OnClickListener, ActionSheet.ActionSheetListener {

    /**
     * Total as formatted by the product screen; shown after the currency sign and sent unchanged
     * as the money field.
     */
    private String totalPrice;
    private String orderNumber;

    //图片
    private ImageView reasonFirPic, reasonSecPic, reasonThirPic;
    /**
     * Uploaded pictures as server paths, at most one per slot, ordered by when each slot was first
     * uploaded.
     */
    private List<ReturnOrderRequestModel.ImageModel> pictureList;

    /**
     * Products being returned, decoded from the JSON that the product screen put under
     * "return_commodityList".
     */
    private List<ReturnOrderRequestModel.CommodityListModel> commodityListModelList;

    //退货原因
    private EditText reasonET;

    //退货说明
    private EditText descET;

    /**
     * Request codes passed with the picker calls; the picked photo arrives through the
     * selectPicHandler callback given alongside them.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;

    /**
     * Slot, 1 to 3, that the next picked photo belongs to; set on each slot tap and read both when
     * the photo arrives and when its upload starts.
     */
    private int imageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_reason);
        setup();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.RETURN_SELECT_IMAGE) {
            if (resultCode == RESULT_OK) {

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setup() {
        pictureList = new LinkedList<>();
        commodityListModelList = new LinkedList<>();

        Bundle bundle = this.getIntent().getExtras();
        totalPrice = bundle.getString("return_price");
        orderNumber = bundle.getString("return_orderNumber");
        String commdityStr = bundle.getString("return_commodityList");
        Type listType = new TypeToken<List<ReturnOrderRequestModel.CommodityListModel>>() {
        }.getType();
        // Replaces the empty list created above with the decoded one; the TypeToken keeps the
        // generic element type so elements decode as CommodityListModel.
        commodityListModelList = JSONUtils.jsonToList(commdityStr, listType);

        //标题栏
        ActionBar actionBar = (ActionBar) findViewById(R.id.return_reason_actiobar);
        actionBar.setTitle("退货");
        actionBar.setLeftIconResource(R.mipmap.nav_back);
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.popToActivity(ReturnReasonActivity.this);
            }
        });

        //价格
        TextView priceTV = (TextView) findViewById(R.id.return_reason_price);
        priceTV.setText("￥" + totalPrice);

        //原因输入
        reasonET = (EditText) findViewById(R.id.return_reason_et);

        //说明输入
        descET = (EditText) findViewById(R.id.return_desc_et);

        //上传照片
        reasonFirPic = (ImageView) findViewById(R.id.return_reason_pic_one);
        reasonFirPic.setOnClickListener(this);
        reasonSecPic = (ImageView) findViewById(R.id.return_reason_pic_two);
        reasonSecPic.setOnClickListener(this);
        reasonThirPic = (ImageView) findViewById(R.id.return_reason_pic_three);
        reasonThirPic.setOnClickListener(this);

        //提交
        Button sumbitBtn = (Button) findViewById(R.id.return_reason_submit_btn);
        sumbitBtn.setOnClickListener(this);

        //初始化拍照
        setupGalleryFinal();
    }

    //初始化图片加载器
    private void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);

        // Background threads run two below normal priority, memory keeps one size per image, disk
        // files are named by MD5 and capped at 50 MiB, and newest tasks run first.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();

        // Initialises the shared ImageLoader singleton, which setupGalleryFinal runs each time
        // this screen is set up.
        ImageLoader.getInstance().init(config.build());
    }

    private void setupGalleryFinal() {
        initImageLoader(this);
        ThemeConfig theme = ThemeConfig.CYAN;
        // Camera allowed, square crop and rotate enabled, editing and preview turned off.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(false)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(false)
                .build();
        cn.finalteam.galleryfinal.ImageLoader imageloader = new UILImageLoader();
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setFunctionConfig(functionConfig)
                .build();
        GalleryFinal.init(coreConfig);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_reason_pic_one:
                // The three slot cases differ only in imageIndex; the sheet lists the gallery
                // first and the camera second, matching the indexes in onOtherButtonClick.
                imageIndex = 1;
                ActionSheet.createBuilder(this, this.getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("从相册中选取", "拍照")
                        .setCancelableOnTouchOutside(true).setListener(this).show();
                break;
            case R.id.return_reason_pic_two:
                imageIndex = 2;
                ActionSheet.createBuilder(this, this.getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("从相册中选取", "拍照")
                        .setCancelableOnTouchOutside(true).setListener(this).show();
                break;
            case R.id.return_reason_pic_three:
                imageIndex = 3;
                ActionSheet.createBuilder(this, this.getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("从相册中选取", "拍照")
                        .setCancelableOnTouchOutside(true).setListener(this).show();
                break;
            case R.id.return_reason_submit_btn:
                // Only the reason is required: an empty remark and no pictures still submit.
                if (ZETTextUtils.isEmptyString(reasonET.getText().toString())) {
                    HUDManager.getHudManager().showToast(this, "请填写退货原因");
                } else {
                    aplyReturnOrder(orderNumber, totalPrice, descET.getText().toString(), reasonET.getText().toString());
                }
                break;
        }
    }

    //选择图片来源
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Index follows the order given to setOtherButtonTitles, so 0 is the gallery and 1 is the
        // camera.
        switch (index) {
            case 0:  //从相册选取
                GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, selectPicHandler);
                break;
            case 1:  //拍照
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, selectPicHandler);
                break;
        }
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
        actionSheet.dismiss();
    }

    public GalleryFinal.OnHanlderResultCallback selectPicHandler = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.drawable.ic_gf_default_photo)
                    .showImageForEmptyUri(R.drawable.ic_gf_default_photo)
                    .showImageOnLoading(R.drawable.ic_gf_default_photo).build();
            // Only the first result is used, as both pickers are opened for a single photo.
            PhotoInfo photoInfo = resultList.get(0);
            // Slots 1 and 2 show the photo and make the next slot visible; any other index, in
            // practice 3, fills the third slot.
            if (imageIndex == 1) {
                ImageLoader.getInstance().displayImage("file://" + photoInfo.getPhotoPath(), reasonFirPic, options);
                reasonSecPic.setVisibility(View.VISIBLE);
            } else if (imageIndex == 2) {
                ImageLoader.getInstance().displayImage("file://" + photoInfo.getPhotoPath(), reasonSecPic, options);
                reasonThirPic.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.getInstance().displayImage("file://" + photoInfo.getPhotoPath(), reasonThirPic, options);
            }
            try {
                // A read or encoding failure skips the upload, so the slot still shows the photo
                // but pictureList gets no entry for it.
                String base64Str = encodeBase64File(photoInfo.getPhotoPath());
                uploadImage(photoInfo.getPhotoPath(), base64Str);
            } catch (Exception e) {
                HUDManager.getHudManager().showToast(ReturnReasonActivity.this, "图片读取失败");
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * 转base64字符串
     *
     * @param path 路径
     * @return base64
     * @throws Exception 读取文件失败
     */
    public String encodeBase64File(String path) throws Exception {
        // Reads the whole file into one buffer sized from its length, then encodes it with DEFAULT
        // flags, which insert line breaks into the Base64 text.
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    /**
     * 上传图片
     *
     * @param fileName  文件路径
     * @param imageData base64图片数据
     */
    private void uploadImage(String fileName, String imageData) {
        UploadImageRequestModel requestModel = new UploadImageRequestModel();
        // The file name sent is the full local path of the photo.
        requestModel.setFileName(fileName);
        requestModel.setImageDate(imageData);
        // The slot the picture was picked for, kept for the answer.
        final int slot = imageIndex;

        Api.uploadImage(this, requestModel, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(ReturnReasonActivity.this, Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("上传图片--------》", responseString);
                PushImageModel model = JSONUtils.jsonToBean(responseString, PushImageModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    ReturnOrderRequestModel.ImageModel imageModel = new ReturnOrderRequestModel.ImageModel();
                    imageModel.setPicturePath(model.getContractRoot().getBusCont().getImageUrl());
                    // e.g. slot 2 gives "退货2"; this name is the key for the replace-in-place
                    // below.
                    imageModel.setPictureName("退货" + slot);
                    // One picture per slot, named by it: a slot uploaded again replaces its
                    // earlier picture in place, a new slot's picture is appended.
                    int at = pictureList.size();
                    for (int i = 0; i < pictureList.size(); i++) {
                        if (pictureList.get(i).getPictureName().equals(imageModel.getPictureName())) {
                            at = i;
                        }
                    }
                    // at stays equal to the size when no name matched; e.g. entries [退货1, 退货3]
                    // with a new 退货3 upload give at=1 and a replacement at index 1, while 退货2
                    // would be appended at index 2.
                    if (at == pictureList.size()) {
                        pictureList.add(imageModel);
                    } else {
                        pictureList.remove(at);
                        pictureList.add(at, imageModel);
                    }
                } else {
                    HUDManager.getHudManager().showToast(ReturnReasonActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }


    /**
     * 申请退货
     *
     * @param orderNumber 订单号
     * @param totalPrice  退货金额
     * @param remark      退货说明
     * @param reason      退货原因
     */
    private void aplyReturnOrder(final String orderNumber, String totalPrice, String remark, String reason) {
        ReturnOrderRequestModel requestModel = new ReturnOrderRequestModel();
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        requestModel.setOrderNumber(orderNumber);
        requestModel.setReason(reason);
        requestModel.setMoney(totalPrice);
        requestModel.setRemark(remark);
        // Sends whichever uploads have already succeeded; a picture whose upload has not answered
        // yet is not in the list.
        requestModel.setPictureList(pictureList);
        requestModel.setCommodityList(commodityListModelList);

        Api.aplyReturnOrder(this, requestModel, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(ReturnReasonActivity.this, Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("申请退货-------->", responseString);
                ApplyReturnOrderModel model = JSONUtils.jsonToBean(responseString, ApplyReturnOrderModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("return_orderNumber", orderNumber);
                    // On success the order number is broadcast under BROADCAST_NOR_ORDER_LIST
                    // before the audit screen opens.
                    Intent intent = new Intent(Constants.BROADCAST_NOR_ORDER_LIST);
                    intent.putExtras(bundle);
                    sendBroadcast(intent);
                    IntentUtils.pushToActivity(ReturnReasonActivity.this, ReturnAuditActivity.class);
                } else {
                    // On an error code the server's description is shown and the user stays on
                    // this screen with their input.
                    HUDManager.getHudManager().showToast(ReturnReasonActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }
}
