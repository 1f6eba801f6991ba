/*
 * Holds app-wide constants: service codes, preference keys, number formats, status and payment
 * values, activity request codes, order action labels and broadcast actions. Most are compile-time
 * constants. GROUP_SHARE_URL and the two formats are built when the class is first loaded, and the
 * URL reads HttpUrl's server value at that moment; a caller appends the state value to it.
 */
package constant;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 全局常量
 */
public final class Constants {

    //服务编码(HeadCont.SrcSysId)，与HttpUrl的渠道码成对使用
    public static final int SOA_CART = 20011;
    public static final int SOA_COMMODITY = 20012;
    public static final int SOA_LOGIN = 20013;
    public static final int SOA_MEMBER = 20015;
    public static final int SOA_NOTIFY = 20016;
    public static final int SOA_ORDER = 20017;
    public static final int SOA_PAY = 20018;
    public static final int SOA_SETTLEMENT = 20019;

    //微信开放平台AppID
    public static final String WXAppId = "wx0000000000000000";

    //SharedPreferences
    public static final String KEY_UID = "key_uid";
    /**
     * These are only key names; the stored values live in SharedPreferences under them, so
     * renaming a key loses what was saved before.
     */
    public static final String KEY_USERNAME = "key_username";
    public static final String KEY_PASSWORD = "key_password";

    public static final String HTTP_ERROR = "网络异常";

    /**
     * Both formats use US symbols, so the decimal separator is '.'. With DecimalFormat's default
     * half-even rounding, intDF turns 2.5 into 2 and 3.5 into 4, and priceDF turns 3 into 3.00.
     * DecimalFormat isn't synchronized, so a shared instance belongs to one thread at a time.
     */
    public static final DecimalFormat intDF = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
    public static final DecimalFormat priceDF = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    //hasGroup == 0 为拼团商品
    public static final int PRODUCT_GROUP = 0;

    //收藏状态
    public static final String COLLECTION_ON = "0";
    /**
     * The collection flags are strings, so compare them with equals, not ==.
     */
    public static final String COLLECTION_OFF = "1";

    //支付方式
    public static final String PAY_TYPE_WX = "wx";
    /**
     * Payment types are lower-case strings; a match has to use equals with the exact case.
     */
    public static final String PAY_TYPE_ALIPAY = "alipay";
    public static final String PAY_TYPE_BALANCE = "balance";

    //支付结果
    public static final String PAY_RESULT_SUCCESS = "SUCCESS";
    /**
     * Result values are upper case, so a lower-case "success" does not equal PAY_RESULT_SUCCESS.
     */
    public static final String PAY_RESULT_FAILURE = "FAILURE";

    //请求码与返回码
    public static final int CHECKOUT_SELECT_ADDRESS = 0x101;
    /**
     * The five codes differ from one another, so onActivityResult can tell which screen returned.
     */
    public static final int ADDRESS_CHANGE = 0x102;
    public static final int LOGIN_CALL_BACK = 0x103;
    public static final int SET_CALL_BACK = 0x104;
    public static final int RETURN_SELECT_IMAGE = 0x105;

    //拼团分享地址，末尾接 state 参数
    public static final String GROUP_SHARE_URL = HttpUrl.SERVER + "/wechat/authorize?appid=" + WXAppId + "&state=";

    //订单操作
    public static final String ORDER_OPERATION_PAY = "去支付";
    /**
     * These are display texts, and code that matches on them must use the exact same strings.
     */
    public static final String ORDER_OPERATION_APLY_RETURN = "申请退货";
    public static final String ORDER_OPERATION_CHECK_LOGI = "查看物流";
    public static final String ORDER_OPERATION_CHECK_PROGRESS = "退货进度";
    public static final String ORDER_OPERATION_COMMENT = "去评价";
    public static final String ORDER_OPERATION_CONFIRM_GOODS = "确认收货";

    //广播
    public static final String BROADCAST_CART_COUNT = "com.bradenor.zhongxingheyi.CART_COUNT";
    /**
     * Sender and receiver of each broadcast must use the same action string from here;
     * WXPayEntryActivity, for one, sends BROADCAST_WEBCHATPAY_RESULT.
     */
    public static final String BROADCAST_CART_LIST = "com.bradenor.zhongxingheyi.CART_LIST";
    public static final String BROADCAST_USER_LOGIN = "com.bradenor.zhongxingheyi.USER_LOGIN";
    public static final String BROADCAST_USER_LOGOUT = "com.bradenor.zhongxingheyi.USER_LOGOUT";
    public static final String BROADCAST_NOR_ORDER_LIST = "com.bradenor.zhongxingheyi.NOR_ORDER_LIST";
    public static final String BROADCAST_DEFAULT_ADDRESS = "com.bradenor.zhongxingheyi.DEFAULT_ADDRESS";
    public static final String BROADCAST_EDIT_ADDRESS = "com.bradenor.zhongxingheyi.EDIT_ADDRESS";
    public static final String BROADCAST_DELETE_ADDRESS = "com.bradenor.zhongxingheyi.DELETE_ADDRESS";
    public static final String BROADCAST_WEBCHATPAY_RESULT = "com.bradenor.zhongxingheyi.WEBCHATPAY_RESULT";
}
