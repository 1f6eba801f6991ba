/*
 * Wraps any business object in a RequestParamsModel envelope and serializes it into a UTF-8 JSON
 * StringEntity. The envelope's head holds a millisecond timestamp, a transaction ID and an MD5
 * digest. The static requestCount is state shared by all calls; each call advances it and folds it
 * into the transaction ID.
 */
package network.httpmanager;

import android.util.Log;

import constant.HttpUrl;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.Date;

import network.httpmanager.model.RequestParamsModel;

import tool.JSONUtils;
import tool.ZETTextUtils;

/**
 * 上传参数管理者
 */
public class RequestParamsManager {

    //请求次数
    public static int requestCount = 0;

    /**
     * @param channelCode 请求码
     * @param model       业务数据
     */
    public static StringEntity getRequestParams(String channelCode, int SrcSysId, Object model) {

        Date date = new Date();
        String currentTime = date.getTime() + "";

        // Pre-increment, so the first call uses 1.
        ++requestCount;
        // 取请求次数的后四位，不足补0
        String countStr = "000" + requestCount;
        // Keeps the last four characters: a count of 7 gives "0007", and 12345 gives "2345".
        String reqeustCountStr = countStr.substring(countStr.length() - 4, countStr.length());

        RequestParamsModel.ContractRootBean.HeadContBean.SystemChannelBean systemChannel = new RequestParamsModel.ContractRootBean.HeadContBean.SystemChannelBean();
        systemChannel.setCode("30004");
        systemChannel.setName("ANDROID_APP");

        RequestParamsModel.ContractRootBean.HeadContBean headCont = new RequestParamsModel.ContractRootBean.HeadContBean();
        headCont.setSystemChannel(systemChannel);
        headCont.setReqTime(currentTime);
        headCont.setSrcSysId(SrcSysId + "");
        headCont.setChannelcode(channelCode);
        // This is string concatenation, not addition, since currentTime is a String: SrcSysId 7,
        // time 1457512540123 and count 0007 give "714575125401230007".
        headCont.setTransactionID(SrcSysId + currentTime + reqeustCountStr);
        // The digest input order is time, HttpUrl.privateKey, transaction ID, then the JSON of
        // model; changing that order changes SrcSysSign.
        headCont.setSrcSysSign(ZETTextUtils.getMD5(currentTime + HttpUrl.privateKey + headCont.getTransactionID() + JSONUtils.toJson(model)));


        Log.i("业务数据 --------- > ", JSONUtils.toJson(model));

        RequestParamsModel.ContractRootBean contractRoot = new RequestParamsModel.ContractRootBean();
        contractRoot.setHeadCont(headCont);
        contractRoot.setBusCont(model);

        RequestParamsModel pModel = new RequestParamsModel();
        pModel.setContractRoot(contractRoot);


        String requestStr = JSONUtils.toJson(pModel);

        Log.i("参数加密 ---------------》 ", requestStr);


        StringEntity entity;

        try {
            entity = new StringEntity(requestStr, "UTF-8");
            // 发送Json格式的数据
            entity.setContentEncoding("UTF-8");
            entity.setContentType("application/json;charset=UTF-8");
        } catch (Exception e) {
            // Any failure returns null, so callers must check the entity before using it.
            entity = null;
            e.printStackTrace();
        }

        return entity;
    }


}
