package network.httpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import constant.Constants;
import constant.HttpUrl;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.util.EntityUtils;
import java.math.BigInteger;
import java.security.MessageDigest;
import network.httpmanager.model.CartCountRequestModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestParamsManagerTest {

    @Test
    public void envelopeCarriesChannelCounterAndSign() throws Exception {
        CartCountRequestModel model = new CartCountRequestModel();
        model.setMemberId("m<1>=");
        RequestParamsManager.requestCount = 12344;

        StringEntity entity = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_CART, Constants.SOA_CART, model);

        assertEquals("application/json;charset=UTF-8", entity.getContentType().getValue());
        JsonObject root = JsonParser.parseString(EntityUtils.toString(entity, "UTF-8")).getAsJsonObject()
                .getAsJsonObject("ContractRoot");
        JsonObject head = root.getAsJsonObject("HeadCont");
        String reqTime = head.get("ReqTime").getAsString();
        String transaction = head.get("TransactionID").getAsString();
        assertEquals(HttpUrl.CHANNEL_CART, head.get("Channelcode").getAsString());
        assertEquals(String.valueOf(Constants.SOA_CART), head.get("SrcSysId").getAsString());
        assertEquals("30004", head.getAsJsonObject("SystemChannel").get("code").getAsString());
        // the counter keeps its last four digits
        assertEquals(Constants.SOA_CART + reqTime + "2345", transaction);
        assertEquals("m<1>=", root.getAsJsonObject("BusCont").get("memberId").getAsString());

        String signed = reqTime + HttpUrl.privateKey + transaction + "{\"memberId\":\"m\\u003c1\\u003e\\u003d\"}";
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes("UTF-8"))));
        assertEquals(md5, head.get("SrcSysSign").getAsString());

        RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_CART, Constants.SOA_CART, model);
        assertTrue(RequestParamsManager.requestCount == 12346);
    }
}
