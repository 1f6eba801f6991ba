/*
 * Collects a receiving address through a form and either creates a new address or updates an
 * existing one, depending on the "is_create_address" flag in the launching intent. In edit mode
 * the form and the current province, city and region choices are first filled from a JSON address
 * model passed in the extras. Province, city and region are picked in cascade: the province list
 * is loaded once when the screen starts, while each tap on the city or region field fetches that
 * level for the parent currently held in the selected models, then shows it in a bottom list
 * dialog. On finish, checkInfo gates the submit, and a success response closes the screen with
 * Constants.ADDRESS_CHANGE.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.mine.adapter.AreaSelectAdapter;
import com.bradenor.zhongxingheyi.mvc.mine.model.AddressListModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.CityModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.CreateAddressModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.ProvinceModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.RegionModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.UpdateAddressModel;
import com.bradenor.zhongxingheyi.mvc.mine.view.AddressInputView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.LinkedList;
import java.util.List;

import network.httpmanager.Api;
import network.httpmanager.model.CityListRequestModel;
import network.httpmanager.model.RegionListRequestModel;
import network.httpmanager.model.UpdateAddressRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;
import network.httpmanager.responsehandler.NorResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.SharedPreferencesUtil;
import tool.ZETTextUtils;

/**
 * 创建新地址和编辑旧地址公用
 */
public class AddressDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Top bar whose left icon pops this screen without saving anything.
     */
    private ActionBar mActionBar;

    /**
     * Province, city and area fields are tap-only pickers; their text is what checkInfo validates,
     * while the ids sent to the server come from the selected models.
     */
    private AddressInputView provinceInputView;
    private AddressInputView cityInputView;
    private AddressInputView areaInputView;
    private AddressInputView nameInputView;
    private AddressInputView detailInputView;
    private AddressInputView phoneInputView;
    private AddressInputView postcodeInputView;

    /**
     * Address being edited, parsed from the "address_model" extra; only set when isCreateAddress
     * is false, and its id is what updateAddress sends.
     */
    private AddressListModel.ContractRootModel.BusContModel.ReceivingListModel editAddressModel;

    /**
     * Backing lists for the three picker dialogs; each is cleared and refilled in place from a
     * successful response, and item clicks index into them by dialog position.
     */
    private List<ProvinceModel.ContractRootModel.BusContModel.ProvinceListModel> provinceList;
    private List<CityModel.ContractRootModel.BusContModel.CityListModel> cityList;
    List<RegionModel.ContractRootModel.BusContModel.AreaListModel> regionList;

    /**
     * Current picks for each level; their ids and names are what get submitted, and the city and
     * region pickers read the parent pick to decide which list to fetch.
     */
    private ProvinceModel.ContractRootModel.BusContModel.ProvinceListModel selectedProvinceModel; // 选中的省
    private CityModel.ContractRootModel.BusContModel.CityListModel selectCityModel; // 选中的市
    private RegionModel.ContractRootModel.BusContModel.AreaListModel selectRegionModel; // 选中的区


    private boolean isCreateAddress; // 是新建还是编辑


    /**
     * Builds the form first, then starts the province request, so provinceList already exists when
     * the response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_detail);

        setup();

        getProvinceList();
    }

    /**
     * 初始化信息
     */
    private void setup() {
        // Lists start empty and the selected models start as blank objects, so later checks read a
        // model's name rather than a null reference.
        provinceList = new LinkedList<>();
        cityList = new LinkedList<>();
        regionList = new LinkedList<>();
        selectedProvinceModel = new ProvinceModel.ContractRootModel.BusContModel.ProvinceListModel();
        selectCityModel = new CityModel.ContractRootModel.BusContModel.CityListModel();
        selectRegionModel = new RegionModel.ContractRootModel.BusContModel.AreaListModel();

        // Precondition: the launching intent must carry extras, because the boolean is read from
        // this bundle without a null check.
        Bundle arguments = getIntent().getExtras();
        isCreateAddress = arguments.getBoolean("is_create_address");

        // ActionBar
        mActionBar = (ActionBar) findViewById(R.id.address_detail_actionbar);
        mActionBar.setTitle("地址详情");
        mActionBar.setLeftIconResource(R.mipmap.nav_back);
        mActionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.popToActivity(AddressDetailActivity.this);
            }
        });

        // One input method manager is shared by the three picker listeners to hide the soft
        // keyboard before a dialog opens.
        final InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // 名字输入框
        nameInputView = (AddressInputView) findViewById(R.id.address_name_input);
        nameInputView.setInputTitle("姓名：");
        // 电话输入框
        phoneInputView = (AddressInputView) findViewById(R.id.address_phone_input);
        phoneInputView.setInputTitle("手机：");
        // 省份输入框
        provinceInputView = (AddressInputView) findViewById(R.id.address_provice_input);
        provinceInputView.setInputTitle("省份：");
        // On press, shows the province dialog if the list has already loaded; otherwise it
        // re-requests the list, so the user has to tap again once it arrives.
        provinceInputView.setOnInputTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (provinceList.size() > 0) {
                        // Hides the keyboard and sets TYPE_NULL so the field takes taps but no
                        // typing, then passes the event on to the edit text by hand.
                        imm.hideSoftInputFromWindow(provinceInputView.editText.getWindowToken(), 0);
                        provinceInputView.editText.setInputType(InputType.TYPE_NULL);
                        provinceInputView.editText.onTouchEvent(event);

                        AreaSelectAdapter adapter = new AreaSelectAdapter(AddressDetailActivity.this, provinceList, 0);

                        // Bottom sheet one third of the display tall, for example 640 pixels on a
                        // 1920-pixel-high display, listing items through the shared area adapter.
                        DialogPlus dialog = DialogPlus.newDialog(AddressDetailActivity.this)
                                .setContentHolder (new ListHolder())
                                .setContentHeight (getWindowManager().getDefaultDisplay().getHeight()/3)
                                .setAdapter(adapter)
                                .setGravity(Gravity.BOTTOM)
                                .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                        dialog.dismiss();

                                        // A new province makes the old city and area invalid, so
                                        // both texts are cleared; checkInfo then refuses to submit
                                        // until both are picked again.
                                        selectedProvinceModel = provinceList.get (position);
                                        provinceInputView.setInputValue(selectedProvinceModel.getProvincename());
                                        cityInputView.setInputValue("");
                                        areaInputView.setInputValue("");
                                    }
                                })
                                .setExpanded(false)
                                .create();

                        dialog.show();
                    } else {
                        getProvinceList();
                    }
                }

                // Returning false leaves the event unconsumed, so the field's normal touch
                // handling still runs.
                return false;
            }
        });
        // 城市输入框
        cityInputView = (AddressInputView) findViewById(R.id.address_city_input);
        cityInputView.setInputTitle("城市：");
        // The city list is fetched fresh on every press, for the province id held in
        // selectedProvinceModel; the dialog itself is shown from the response handler.
        cityInputView.setOnInputTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    imm.hideSoftInputFromWindow(cityInputView.editText.getWindowToken(), 0);
                    cityInputView.editText.setInputType(InputType.TYPE_NULL);
                    cityInputView.editText.onTouchEvent(event);

                    // Without a province name there is no parent to query, so a toast asks for a
                    // province instead of making a request.
                    if (TextUtils.isEmpty(selectedProvinceModel.getProvincename())) {
                        HUDManager.getHudManager().showToast(AddressDetailActivity.this, "请先选择省份");
                    } else {
                        // The int id becomes the request string by concatenation, for example 12
                        // becomes "12".
                        getCityList(selectedProvinceModel.getProvinceid() + "");
                    }

                }

                return false;
            }
        });
        // 区域输入框
        areaInputView = (AddressInputView) findViewById(R.id.address_area_input);
        areaInputView.setInputTitle("区域：");
        // Same pattern as the city field one level down: requires a picked city name, then
        // requests regions for selectCityModel's id.
        areaInputView.setOnInputTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    imm.hideSoftInputFromWindow(cityInputView.editText.getWindowToken(), 0);
                    areaInputView.editText.setInputType(InputType.TYPE_NULL);
                    areaInputView.editText.onTouchEvent(event);

                    if (TextUtils.isEmpty(selectCityModel.getCityname())) {
                        HUDManager.getHudManager().showToast(AddressDetailActivity.this, "请先选择城市");
                    } else {
                        getRegionList(selectCityModel.getCityid() + "");
                    }
                }
                return false;
            }
        });
        // 地址输入
        detailInputView = (AddressInputView) findViewById(R.id.address_detail_input);
        detailInputView.setInputTitle("地址：");
        // 邮编
        postcodeInputView = (AddressInputView) findViewById(R.id.address_postcode_input);
        postcodeInputView.setInputTitle("邮编：");
        // 完成按钮
        Button finishBtn = (Button) findViewById(R.id.address_finish_btn);
        finishBtn.setOnClickListener(this);

        // Edit mode copies the stored address into both the selected models and the visible
        // fields, so submitting unchanged data resends the same ids and names.
        if (!isCreateAddress) { // 编辑地址，模型以json传入
            editAddressModel = JSONUtils.jsonToBean(arguments.getString("address_model") ,
                    AddressListModel.ContractRootModel.BusContModel.ReceivingListModel.class);
            // Province and city ids are stored as strings and must parse as integers here; a
            // non-numeric value throws NumberFormatException.
            selectedProvinceModel.setProvinceid(Integer.parseInt(editAddressModel.getProvince()));
            selectedProvinceModel.setProvincename(editAddressModel.getProvinceName());
            selectCityModel.setCityid(Integer.parseInt(editAddressModel.getCity()));
            selectCityModel.setCityname(editAddressModel.getCityName());
            // The region id may be absent, so it is parsed only when non-empty; otherwise
            // selectRegionModel keeps the id of the fresh model built in setup.
            if (!ZETTextUtils.isEmptyString(editAddressModel.getRegion())) {
                 selectRegionModel.setAreaid(Integer.parseInt(editAddressModel.getRegion()));
             }
            // The region name is copied whether or not an id was present.
            selectRegionModel.setAreaname(editAddressModel.getRegionName());

            nameInputView.setInputValue(editAddressModel.getPersonName());
            phoneInputView.setInputValue(editAddressModel.getPhone());
            provinceInputView.setInputValue(editAddressModel.getProvinceName());
            cityInputView.setInputValue(editAddressModel.getCityName());
            areaInputView.setInputValue(editAddressModel.getRegionName());
            detailInputView.setInputValue(editAddressModel.getAddress());
            postcodeInputView.setInputValue(editAddressModel.getPostalcode());
        }
    }


    /**
     * Only the finish button is handled; nothing is sent unless checkInfo passes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_finish_btn: {
                // Both branches send the same ten values taken from the input fields and the
                // selected models; ids are turned into strings by concatenation.
                if (checkInfo()) {
                    if (isCreateAddress) { // 创建新地址
                        createAddress(nameInputView.getInputContent(),
                                phoneInputView.getInputContent(),
                                selectedProvinceModel.getProvinceid() + "",
                                selectedProvinceModel.getProvincename(),
                                selectCityModel.getCityid() + "",
                                selectCityModel.getCityname(),
                                selectRegionModel.getAreaid() + "",
                                selectRegionModel.getAreaname(),
                                detailInputView.getInputContent(),
                                postcodeInputView.getInputContent()
                        );
                    } else { // 编辑旧地址
                        // The edit branch also passes the stored address id so the server updates
                        // that record rather than creating one.
                        updateAddress(editAddressModel.getId(),
                                nameInputView.getInputContent(),
                                phoneInputView.getInputContent(),
                                selectedProvinceModel.getProvinceid() + "",
                                selectedProvinceModel.getProvincename(),
                                selectCityModel.getCityid() + "",
                                selectCityModel.getCityname(),
                                selectRegionModel.getAreaid() + "",
                                selectRegionModel.getAreaname(),
                                detailInputView.getInputContent(),
                                postcodeInputView.getInputContent());
                    }

                }
            }
            break;
        }
    }

    /**
     * 检查信息是否完整
     * @return 是否完整
     */
    private boolean checkInfo() {
        // Checks run in a fixed order and only the first failure is reported; for example, with a
        // name given and a phone number that isMobileNO rejects, the toast says the phone format
        // is wrong and the later fields are not checked.
        if (ZETTextUtils.isEmptyString(nameInputView.getInputContent())) {
            HUDManager.getHudManager().showToast(AddressDetailActivity.this, "请输入姓名");
        } else if (ZETTextUtils.isEmptyString(phoneInputView.getInputContent())) {
            HUDManager.getHudManager().showToast(AddressDetailActivity.this, "请输入手机号");
        } else if (!ZETTextUtils.isMobileNO(phoneInputView.getInputContent())) {
            HUDManager.getHudManager().showToast(AddressDetailActivity.this, "手机号格式错误");
        } else if (ZETTextUtils.isEmptyString(provinceInputView.getInputContent())) {
            HUDManager.getHudManager().showToast(AddressDetailActivity.this, "请选择省份");
        } else if (ZETTextUtils.isEmptyString(cityInputView.getInputContent())) {
            HUDManager.getHudManager().showToast(AddressDetailActivity.this, "请选择城市");
        } else if (ZETTextUtils.isEmptyString(areaInputView.getInputContent())) {
            HUDManager.getHudManager().showToast(AddressDetailActivity.this, "请选择区域");
        } else if (ZETTextUtils.isEmptyString(detailInputView.getInputContent())) {
            HUDManager.getHudManager().showToast(AddressDetailActivity.this, "请填写地址");
        } else if (ZETTextUtils.isEmptyString(postcodeInputView.getInputContent())) {
            HUDManager.getHudManager().showToast(AddressDetailActivity.this, "请填写邮编");
        } else {
            // Reached only when every field is filled and the phone passes isMobileNO.
            return true;
        }

        // Every branch that showed a toast falls through to here.
        return false;
    }

    /**
     * 获得省列表
     */
    private void getProvinceList() {
        // The province request has no parameters, so an empty Object is passed as the request
        // body.
        Object model = new Object();

        // Loads provinces in the background without opening a dialog; the province field's touch
        // listener shows them later.
        Api.getProvinceList(AddressDetailActivity.this, model, new NorResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("省份列表----------》", responseString);
                ProvinceModel model = JSONUtils.jsonToBean(responseString, ProvinceModel.class);
                // Only a response whose code equals HttpUrl.HttpSuccess replaces the list; any
                // other code, or a failed request, leaves the previous list untouched.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    // Cleared before refilling so repeated loads do not duplicate entries.
                    provinceList.clear();
                    List<ProvinceModel.ContractRootModel.BusContModel.ProvinceListModel> list = model.getContractRoot().getBusCont().getProvinceList();
                    provinceList.addAll(list);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * 获得城市列表
     * @param proviceId 省份id
     */
    private void getCityList(String proviceId) {
        // The request carries only the province id, as a string.
        CityListRequestModel requestModel = new CityListRequestModel();
        requestModel.setProvinceId(proviceId);

        Api.getCityList(AddressDetailActivity.this, requestModel, new NorResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Unlike the province load, this success handler opens the picker straight away,
                // so each response on a city tap opens a new dialog.
                CityModel model = JSONUtils.jsonToBean(responseString, CityModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    // Refilled in place so the dialog's item positions line up with cityList.
                    cityList.clear();
                    List<CityModel.ContractRootModel.BusContModel.CityListModel> list = model.getContractRoot().getBusCont().getCityList();
                    cityList.addAll(list);

                    // Same adapter as the province picker, built with 1 in place of 0 as its third
                    // argument.
                    AreaSelectAdapter adapter = new AreaSelectAdapter(AddressDetailActivity.this, cityList, 1);

                    DialogPlus dialog = DialogPlus.newDialog(AddressDetailActivity.this)
                            .setContentHolder(new ListHolder())
                            .setContentHeight(getWindowManager().getDefaultDisplay().getHeight() / 3)
                            .setAdapter(adapter)
                            .setGravity(Gravity.BOTTOM)
                            .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
                                @Override
                                public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                    dialog.dismiss();

                                    // Picking a city replaces the whole selected model and clears
                                    // the area text, so the region has to be picked again for this
                                    // city.
                                    selectCityModel = cityList.get(position);
                                    cityInputView.setInputValue(selectCityModel.getCityname());
                                    areaInputView.setInputValue("");
                                }
                            })
                            .setExpanded(false)
                            .create();

                    dialog.show();
                } else {
                    // A non-success code shows the server's own description text.
                    HUDManager.getHudManager().showToast(AddressDetailActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Transport failures show the shared HTTP error message.
                HUDManager.getHudManager().showToast(AddressDetailActivity.this, Constants.HTTP_ERROR);
            }
        });
    }

    /**
     * 获得区列表
     * @param cityId 城市id
     */
    private void getRegionList(String cityId) {
        // The request carries only the city id, as a string.
        RegionListRequestModel requestModel = new RegionListRequestModel();
        requestModel.setCityId(cityId);

        Api.getRegionList(AddressDetailActivity.this, requestModel, new NorResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Parses the response and, on success, refills regionList and opens the region
                // picker; a non-success code opens no dialog and shows no message.
                RegionModel model = JSONUtils.jsonToBean(responseString, RegionModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    regionList.clear();
                    List<RegionModel.ContractRootModel.BusContModel.AreaListModel> list = model.getContractRoot().getBusCont().getAreaList();
                    regionList.addAll(list);

                    // Third adapter argument is 2 for the region level.
                    AreaSelectAdapter adapter = new AreaSelectAdapter(AddressDetailActivity.this, regionList, 2);

                    DialogPlus dialog = DialogPlus.newDialog(AddressDetailActivity.this)
                            .setContentHolder(new ListHolder())
                            .setContentHeight(getWindowManager().getDefaultDisplay().getHeight() / 3)
                            .setAdapter(adapter)
                            .setGravity(Gravity.BOTTOM)
                            .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
                                @Override
                                public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                    dialog.dismiss();

                                    // Picking a region is the last level, so only the area text
                                    // changes.
                                    selectRegionModel = regionList.get(position);
                                    areaInputView.setInputValue(selectRegionModel.getAreaname());
                                }
                            })
                            .setExpanded(false)
                            .create();

                    dialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(AddressDetailActivity.this, Constants.HTTP_ERROR);
            }
        });
    }

    /**
     * 创建新地址
     * @param name 名字
     * @param phone 电话
     * @param provinceId 省id
     * @param provinceName 省 名字
     * @param cityId 市 id
     * @param cityName 市 名字
     * @param areaId 区 id
     * @param areaName 区 名字
     * @param address 详细地址
     * @param postCode 邮编
     */
    private void createAddress(String name,
                               String phone,
                               String provinceId,
                               String provinceName,
                               String cityId,
                               String cityName,
                               String areaId,
                               String areaName,
                               String address,
                               String postCode) {
        // The same request model class serves creation; no id is set, which separates it from
        // updateAddress.
        UpdateAddressRequestModel requestModel = new UpdateAddressRequestModel();
        requestModel.setPersonName(name);
        requestModel.setPhone(phone);
        requestModel.setProvince(provinceId);
        requestModel.setProvinceName(provinceName);
        requestModel.setCity(cityId);
        requestModel.setCityName(cityName);
        // The region is sent through the request model's area setters.
        requestModel.setArea(areaId);
        requestModel.setAreaName(areaName);
        requestModel.setAddress(address);
        requestModel.setPostalcode(postCode);

        // The member id is read from shared preferences under Constants.KEY_UID, with an empty
        // string when no value is stored.
        String memberId = SharedPreferencesUtil.getValue (this, Constants.KEY_UID, "");

        requestModel.setMemberId(memberId);

        // The response is parsed as CreateAddressModel and only its response code decides between
        // closing the screen and showing the server message.
        Api.createAddress(AddressDetailActivity.this, requestModel, new DialogResponseHandler(AddressDetailActivity.this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("新建地址--------->", responseString);

                CreateAddressModel model = JSONUtils.jsonToBean(responseString, CreateAddressModel.class);

                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {

                    // On success the screen pops with an empty bundle and
                    // Constants.ADDRESS_CHANGE.
                    IntentUtils.popToActivity(AddressDetailActivity.this, new Bundle (), Constants.ADDRESS_CHANGE);
                } else {
                    // Failure codes keep the user on the form, showing the server's description.
                    HUDManager.getHudManager().showToast(AddressDetailActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Network failure also keeps the form open so the user can retry with the button.
                HUDManager.getHudManager().showToast(AddressDetailActivity.this, Constants.HTTP_ERROR);
            }
        });
    }

    /**
     * 修改旧地址
     * @param id 地址id
     * @param name 名字
     * @param phone 电话
     * @param provinceId 省id
     * @param provinceName 省 名字
     * @param cityId 市 id
     * @param cityName 市 名字
     * @param areaId 区 id
     * @param areaName 区 名字
     * @param address 详细地址
     * @param postCode 邮编
     */
    private void updateAddress(String id,
                               String name,
                               String phone,
                               String provinceId,
                               String provinceName,
                               String cityId,
                               String cityName,
                               String areaId,
                               String areaName,
                               String address,
                               String postCode) {
        // Fills the request like createAddress, adding the stored address id first.
        UpdateAddressRequestModel requestModel = new UpdateAddressRequestModel();
        requestModel.setId(id);
        requestModel.setPersonName(name);
        requestModel.setPhone(phone);
        requestModel.setProvince(provinceId);
        requestModel.setProvinceName(provinceName);
        requestModel.setCity(cityId);
        requestModel.setCityName(cityName);
        requestModel.setArea(areaId);
        requestModel.setAreaName(areaName);
        requestModel.setAddress(address);
        requestModel.setPostalcode(postCode);

        // Member id comes from the same preference key as in createAddress.
        String memberId = SharedPreferencesUtil.getValue (this, Constants.KEY_UID, "");

        requestModel.setMemberId(memberId);

        // Sends the update and reads the reply as UpdateAddressModel; a success code closes the
        // screen exactly as creation does.
        Api.updateAddress(AddressDetailActivity.this, requestModel, new DialogResponseHandler(AddressDetailActivity.this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                UpdateAddressModel model = JSONUtils.jsonToBean(responseString, UpdateAddressModel.class);

                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {

                    // Returning Constants.ADDRESS_CHANGE for both create and edit gives the caller
                    // one code for any saved address.
                    IntentUtils.popToActivity(AddressDetailActivity.this, new Bundle (), Constants.ADDRESS_CHANGE);
                } else {
                    // Shows the server's description on a non-success code and leaves the screen
                    // open.
                    HUDManager.getHudManager().showToast(AddressDetailActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(AddressDetailActivity.this, Constants.HTTP_ERROR);
            }
        });
    }

}
