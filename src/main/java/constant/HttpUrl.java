/*
 * Builds the server base address and every endpoint URL, plus the success code, content type and
 * channel codes. SERVER comes from the zet.server system property or a local default. It is read
 * once when the class loads, and every URL here is concatenated from it then, so changing the
 * property later changes none of them. Each endpoint path is SERVER plus /soa/ plus the constant's
 * name in lower case, without the _URL suffix where it has one.
 */
package constant;

/**
 * 服务器地址与接口
 */
public final class HttpUrl {

    //服务器地址：系统属性 zet.server，默认本机
    public static final String SERVER = System.getProperty("zet.server", "http://localhost:8080");

    /**
     * Kept as a String so its leading zeros survive; parsed as an int it would be 0.
     */
    public static final String HttpSuccess = "0000";
    /**
     * A JSON media type that names UTF-8, so a body sent under it should be encoded in UTF-8.
     */
    public static final String HttpContentType = "application/json;charset=UTF-8";
    public static final String privateKey = "zet_private_key";

    //商品H5页面
    public static final String Commodity = SERVER + "/commodity";

    //渠道码(HeadCont.Channelcode)
    public static final String CHANNEL_CART = "100101";
    /**
     * Each channel code has an SOA_ service code for the same area in Constants, e.g. CHANNEL_CART
     * with SOA_CART and CHANNEL_NOTICE with SOA_NOTIFY.
     */
    public static final String CHANNEL_COMMODITY = "100102";
    public static final String CHANNEL_LOGIN = "100103";
    public static final String CHANNEL_MEMBER = "100105";
    public static final String CHANNEL_NOTICE = "100106";
    public static final String CHANNEL_ORDER = "100107";
    public static final String CHANNEL_PAY = "100108";
    public static final String CHANNEL_SETTLEMENT = "100109";

    //接口
    public static final String ADD_ADDRESS_URL = SERVER + "/soa/add_address";
    /**
     * Endpoints are listed in alphabetical order of constant name; keeping that order makes a
     * duplicate easy to spot.
     */
    public static final String ADD_COMMENT_URL = SERVER + "/soa/add_comment";
    public static final String ADD_FRONT_URL = SERVER + "/soa/add_front";
    public static final String ADD_TO_CART_URL = SERVER + "/soa/add_to_cart";
    public static final String ARCHIVE_CLASSIFY_URL = SERVER + "/soa/archive_classify";
    public static final String CHARGE_URL = SERVER + "/soa/charge";
    public static final String CHECK_RETURN_STEP_URL = SERVER + "/soa/check_return_step";
    public static final String CITY_LIST_URL = SERVER + "/soa/city_list";
    public static final String CLASSIFY_FIRST_URL = SERVER + "/soa/classify_first";
    public static final String CLASSIFY_MENU_LIST_URL = SERVER + "/soa/classify_menu_list";
    public static final String CLASSIFY_PRODUCT_LIST_URL = SERVER + "/soa/classify_product_list";
    public static final String COLLECTION_ADD_URL = SERVER + "/soa/collection_add";
    public static final String COLLECTION_LIST_URL = SERVER + "/soa/collection_list";
    public static final String COLLECTION_REMOVE_URL = SERVER + "/soa/collection_remove";
    public static final String COMMITE_GROUP_ORDER_URL = SERVER + "/soa/commite_group_order";
    public static final String COMMITE_NOR_ORDER_URL = SERVER + "/soa/commite_nor_order";
    public static final String CREATE_GROUP_URL = SERVER + "/soa/create_group";
    public static final String CREATE_SETT_URL = SERVER + "/soa/create_sett";
    public static final String DEFAULT_ADDRESS_URL = SERVER + "/soa/default_address";
    public static final String DELETE_ADDRESS_URL = SERVER + "/soa/delete_address";
    public static final String DIRECT_PRODUCT_URL = SERVER + "/soa/direct_product";
    public static final String FOOTPRINT_LIST_URL = SERVER + "/soa/footprint_list";
    public static final String GET_PAY_RESULT_URL = SERVER + "/soa/get_pay_result";
    public static final String GROUP_DETAIL_URL = SERVER + "/soa/group_detail";
    /**
     * GROUP_ORDER_COUNT, NOR_ORDER_COUNT, SKU_COMMENT_LIST, SKU_GROUP_LIST and USER_BALANCE have
     * no _URL suffix, but they are full endpoint URLs like the rest.
     */
    public static final String GROUP_ORDER_COUNT = SERVER + "/soa/group_order_count";
    public static final String GROUP_ORDER_LIST_URL = SERVER + "/soa/group_order_list";
    public static final String HOME_BANNER_URL = SERVER + "/soa/home_banner";
    public static final String HOME_PRODUCT_LIST_URL = SERVER + "/soa/home_product_list";
    public static final String JOIN_GROUP_URL = SERVER + "/soa/join_group";
    public static final String LOGIN_URL = SERVER + "/soa/login";
    public static final String LOGISTIC_LIST_URL = SERVER + "/soa/logistic_list";
    public static final String LOGISTIC_TRACE_URL = SERVER + "/soa/logistic_trace";
    public static final String MINE_ADDRESS_LIST_URL = SERVER + "/soa/mine_address_list";
    public static final String NOR_ORDER_COUNT = SERVER + "/soa/nor_order_count";
    public static final String NOR_ORDER_DETAIL_URL = SERVER + "/soa/nor_order_detail";
    /**
     * NOR_ORDER_FINISH_URL and ORDER_FINISH_URL are different paths, so using one in place of the
     * other reaches another endpoint.
     */
    public static final String NOR_ORDER_FINISH_URL = SERVER + "/soa/nor_order_finish";
    public static final String NOR_ORDER_LIST_URL = SERVER + "/soa/nor_order_list";
    public static final String NOR_ORDER_PAY_URL = SERVER + "/soa/nor_order_pay";
    public static final String ORDER_FINISH_URL = SERVER + "/soa/order_finish";
    public static final String PROVINCE_LIST_URL = SERVER + "/soa/province_list";
    public static final String REGION_LIST_URL = SERVER + "/soa/region_list";
    public static final String REGISTER_URL = SERVER + "/soa/register";
    public static final String REGISTER_VERIFYCODE_URL = SERVER + "/soa/register_verifycode";
    public static final String RESET_SMSCODE_URL = SERVER + "/soa/reset_smscode";
    public static final String RESET_USER_PASS_URL = SERVER + "/soa/reset_user_pass";
    /**
     * The four RETURN_ constants share the return_ path prefix, and each one is still its own
     * endpoint.
     */
    public static final String RETURN_BALANCE_URL = SERVER + "/soa/return_balance";
    public static final String RETURN_EXPRESS_INFO_URL = SERVER + "/soa/return_express_info";
    public static final String RETURN_ORDER_URL = SERVER + "/soa/return_order";
    public static final String RETURN_PRODUCT_URL = SERVER + "/soa/return_product";
    public static final String SEARCH_HOT_WORD_URL = SERVER + "/soa/search_hot_word";
    public static final String SEARCH_RESULT_URL = SERVER + "/soa/search_result";
    /**
     * The SHOPCART_ constants and SHOP_CART_PRODUCT_COUNT_URL are spelled differently, and each
     * path follows its own constant's spelling.
     */
    public static final String SHOPCART_ADD_COUNT_URL = SERVER + "/soa/shopcart_add_count";
    public static final String SHOPCART_DELETE_URL = SERVER + "/soa/shopcart_delete";
    public static final String SHOPCART_LIST_URL = SERVER + "/soa/shopcart_list";
    public static final String SHOPCART_MINUS_COUNT_URL = SERVER + "/soa/shopcart_minus_count";
    public static final String SHOP_CART_PRODUCT_COUNT_URL = SERVER + "/soa/shop_cart_product_count";
    /**
     * SKU_STOCK_URL, SKU_STOCK_INFO_URL and SKU_INFO_STOCK_URL are three separate paths, despite
     * their near-identical names.
     */
    public static final String SKU_ARCHIVE_URL = SERVER + "/soa/sku_archive";
    public static final String SKU_COMMENT_LIST = SERVER + "/soa/sku_comment_list";
    public static final String SKU_DETAIL_URL = SERVER + "/soa/sku_detail";
    public static final String SKU_GROUP_LIST = SERVER + "/soa/sku_group_list";
    public static final String SKU_INFO_STOCK_URL = SERVER + "/soa/sku_info_stock";
    public static final String SKU_STAND_INFO_URL = SERVER + "/soa/sku_stand_info";
    public static final String SKU_STOCK_INFO_URL = SERVER + "/soa/sku_stock_info";
    public static final String SKU_STOCK_URL = SERVER + "/soa/sku_stock";
    public static final String UPDATE_ADDRESS_URL = SERVER + "/soa/update_address";
    public static final String UPLOAD_IMAGE_URL = SERVER + "/soa/upload_image";
    public static final String USER_BALANCE = SERVER + "/soa/user_balance";
    public static final String USER_DEFAULT_ADDRESS_URL = SERVER + "/soa/user_default_address";
    public static final String ZET_PAY_URL = SERVER + "/soa/zet_pay";
}
