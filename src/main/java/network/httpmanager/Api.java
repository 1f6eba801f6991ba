/*
 * Turns each backend operation the app needs into one HTTP POST: login, registration, orders,
 * addresses, home and favourites, products, categories, cart, payment, group buys, returns,
 * search, passwords, comments, top-ups and balance. Most methods wrap a caller-supplied model with
 * RequestParamsManager.getRequestParams, using a channel id from HttpUrl and a service code from
 * Constants picked by business area. They then post that entity to a fixed HttpUrl address with
 * HttpUrl.HttpContentType through the client from HttpManager.getClient(). No state is kept
 * between calls, so they can be made in any order, and every result comes back only through the
 * handler passed in. The three account methods, customPay and searchResult build or send their
 * requests differently.
 */
package network.httpmanager;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.StringEntity;

import network.httpmanager.responsehandler.DialogResponseHandler;
import network.httpmanager.responsehandler.NorResponseHandler;

import tool.L;

/**
 * Holds no fields and needs no instance; every method is static and returns void, so a caller
 * learns the outcome only through the handler's callbacks.
 */
public class Api {

    //============================================用户登录相关======================================================
    public static void login(Context context, String url, HttpEntity entity, String contentType, DialogResponseHandler responseHandler) {
        // The only method whose URL and content type come from the caller; the entity is sent
        // unchanged, without the channel/service wrapping that most other methods apply.
        HttpManager.getClient().post(context, url, entity, contentType, responseHandler);
    }

    /**
     * 注册-获取验证码
     */
    public static void getVerifyCode(Context context, HttpEntity entity, DialogResponseHandler responseHandler) {
        // The caller builds the entity, so this request skips RequestParamsManager; only the
        // registration verify-code URL and the shared content type are fixed here.
        HttpManager.getClient().post(context, HttpUrl.REGISTER_VERIFYCODE_URL, entity, HttpUrl.HttpContentType, responseHandler);
    }

    /**
     * 用户注册
     */
    public static void  userRegister(Context context, HttpEntity entity, DialogResponseHandler responseHandler) {
        // Like getVerifyCode, it posts a caller-built entity unchanged to the registration URL.
        HttpManager.getClient().post(context, HttpUrl.REGISTER_URL, entity, HttpUrl.HttpContentType, responseHandler);
    }


    //==========================================普通订单相关========================================================

    /**
     * 获取订单数量
     */
    public static void getNorOrderCount(Context context, Object model, NorResponseHandler responseHandler) {
        // The order channel is paired with the order service code here; each method in this class
        // passes a matching channel/service pair, and changing one half alone gives a mismatched
        // pair.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_ORDER, Constants.SOA_ORDER, model);
        // The returned StringEntity becomes the request body, and the content type comes from the
        // same shared HttpUrl constant that almost every method uses.
        HttpManager.getClient().post(context, HttpUrl.NOR_ORDER_COUNT, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 获取拼团订单数量
     */
    public static void getGroupOrderCount(Context context, Object model, NorResponseHandler responseHandler) {
        // Group-order counts are wrapped with the commodity channel and service, not the order
        // pair that getNorOrderCount uses.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        // Posts to the group-order count address; the count comes back through the handler, not as
        // a return value.
        HttpManager.getClient().post(context, HttpUrl.GROUP_ORDER_COUNT, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 获取余额
     */
    public static void getAccountBalance(Context context, Object model, NorResponseHandler responseHandler) {
        // Balance queries go through the member channel and service code.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_MEMBER, Constants.SOA_MEMBER, model);
        HttpManager.getClient().post(context, HttpUrl.USER_BALANCE, requestParams, HttpUrl.HttpContentType, responseHandler);
    }

    /**
     * 获取我的订单列表
     */
    public static void getNorOrderList(Context context, Object model, DialogResponseHandler responseHandler) {
        // Same order-channel wrapping as getNorOrderCount; only the target list URL differs, and
        // this method takes a DialogResponseHandler rather than a NorResponseHandler.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_ORDER, Constants.SOA_ORDER, model);
        HttpManager.getClient().post(context, HttpUrl.NOR_ORDER_LIST_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }

    /**
     * 获取订单详情
     */
    public static void getNorOrderDetail(Context context, Object model, TextHttpResponseHandler responseHandler) {
        // Order detail accepts the library's TextHttpResponseHandler, so a caller may pass any
        // text handler here, while most methods here require one of the project's own handler
        // types.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_ORDER, Constants.SOA_ORDER, model);
        HttpManager.getClient().post(context, HttpUrl.NOR_ORDER_DETAIL_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 完成订单
     */
    public static void finishNorOrder(Context context, Object model, DialogResponseHandler responseHandler) {
        // Finishing an order uses the commodity channel and service, unlike the other normal-order
        // calls above, which use the order pair.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.NOR_ORDER_FINISH_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    //===========================用户地址相关=========================================================================================
    /**
     * 地址列表
     */
    public static void mineAddressList(Context context, Object model, DialogResponseHandler responseHandler) {
        // All address operations from here down to createAddress and updateAddress use the member
        // channel and member service code.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_MEMBER, Constants.SOA_MEMBER, model);
        HttpManager.getClient().post(context, HttpUrl.MINE_ADDRESS_LIST_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 删除地址
     */
    public static void deleteAddress(Context context, Object model, DialogResponseHandler responseHandler) {
        // Deletion sends the same member wrapping; which address to delete is carried only inside
        // the caller's model.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_MEMBER, Constants.SOA_MEMBER, model);
        HttpManager.getClient().post(context, HttpUrl.DELETE_ADDRESS_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 设置默认地址
     */
    public static void setDefaultAddress(Context context, Object model, DialogResponseHandler responseHandler) {
        // The model alone says which address becomes the default; this method only wraps it and
        // posts it.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_MEMBER, Constants.SOA_MEMBER, model);
        HttpManager.getClient().post(context, HttpUrl.DEFAULT_ADDRESS_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 获取省级列表
     */
    public static void getProvinceList(Context context, Object model, NorResponseHandler responseHandler) {
        // The province, city and region lookups share one shape and differ only in the URL they
        // post to.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_MEMBER, Constants.SOA_MEMBER, model);
        HttpManager.getClient().post(context, HttpUrl.PROVINCE_LIST_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 获取城市列表
     */
    public static void getCityList(Context context, Object model, NorResponseHandler responseHandler) {
        // The city lookup uses the same member wrapping as the province list; the parent province,
        // if needed, has to travel in the model.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_MEMBER, Constants.SOA_MEMBER, model);
        HttpManager.getClient().post(context, HttpUrl.CITY_LIST_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 获取地区列表
     */
    public static void getRegionList(Context context, Object model, NorResponseHandler responseHandler) {
        // The region list is the third lookup in the chain, again posted with the member channel
        // and service code.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_MEMBER, Constants.SOA_MEMBER, model);
        HttpManager.getClient().post(context, HttpUrl.REGION_LIST_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }

    /**
     * 创建新的地址
     */
    public static void createAddress(Context context, Object model, DialogResponseHandler responseHandler) {
        // Creating an address sends the whole new address in the model, wrapped with the member
        // pair.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_MEMBER, Constants.SOA_MEMBER, model);
        HttpManager.getClient().post(context, HttpUrl.ADD_ADDRESS_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 更新地址
     */
    public static void updateAddress(Context context, Object model, DialogResponseHandler responseHandler) {
        // Update uses the same wrapping as create; only the target URL tells the two apart.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_MEMBER, Constants.SOA_MEMBER, model);
        HttpManager.getClient().post(context, HttpUrl.UPDATE_ADDRESS_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    //======================主页相关===================================================================

    /**
     * 获取收藏列表
     */
    public static void getCollectionList(Context context, Object model, DialogResponseHandler responseHandler) {
        // The favourites list is fetched through the commodity channel, while getFootprintList
        // below uses the member channel.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.COLLECTION_LIST_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 获取足迹列表
     */
    public static void getFootprintList(Context context, Object model, DialogResponseHandler responseHandler) {
        // Browsing footprints belong to the member service, unlike favourites.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_MEMBER, Constants.SOA_MEMBER, model);
        HttpManager.getClient().post(context, HttpUrl.FOOTPRINT_LIST_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 获取首页商品列表
     */
    public static void getHomeProductList(Context context, Object model, DialogResponseHandler responseHandler) {
        // The home product list uses the commodity channel and service code.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.HOME_PRODUCT_LIST_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 获取首页banner
     */
    public static void getHomeBanner(Context context, Object model, NorResponseHandler responseHandler) {
        // The banner request takes a NorResponseHandler, whereas getHomeProductList requires a
        // DialogResponseHandler.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.HOME_BANNER_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 添加收藏
     */
    public static void addCollection(Context context, Object model, DialogResponseHandler responseHandler) {
        // Adding and removing a favourite use identical wrapping and differ only in URL, so the
        // model must name the item either way.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.COLLECTION_ADD_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 取消收藏
     */
    public static void removeCollection(Context context, Object model, DialogResponseHandler responseHandler) {
        // Removal mirrors addCollection, posting to the favourite-remove URL instead.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.COLLECTION_REMOVE_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 自定义支付
     */
    public static void customPay(Context context, Object model, DialogResponseHandler responseHandler) {
        // The only method that passes literal channel and service values, a string and an int,
        // instead of an HttpUrl/Constants pair; keep both literals together if either changes.
        StringEntity requestParams = RequestParamsManager.getRequestParams("30004", 20014, model);
        // The wrapped body is posted to the custom-pay URL with the shared content type.
        HttpManager.getClient().post(context, HttpUrl.ZET_PAY_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }

    //=========================商品信息============================
    /**
     * 获取商品详情
     */
    public static void getProductInfo(Context context, Object model, TextHttpResponseHandler responseHandler) {
        // Product detail accepts a TextHttpResponseHandler, like getNorOrderDetail and the
        // order-creation calls.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.SKU_DETAIL_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }

    /**
     * 获取商品档案信息
     */
    public static void getMainArchiveInfo(Context context, Object model, NorResponseHandler responseHandler) {
        // This and every product call through getSkuAndStockInfo share the commodity wrapping;
        // only the URL picks the data returned.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.SKU_ARCHIVE_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 获取商品档案分类信息
     */
    public static void getMainArchiveClassifyInfo(Context context, Object model, NorResponseHandler responseHandler) {
        // Fetches archive classification data with the same commodity channel and service.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.ARCHIVE_CLASSIFY_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 获取商品sku 库存信息
     */
    public static void getSkuStockInfo(Context context, Object model, NorResponseHandler responseHandler) {
        // Requests SKU stock with the commodity pair; the model chooses which SKU.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.SKU_STOCK_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 获取商品info stock 信息
     */
    public static void getSkuInfoAndStock(Context context, Object model, NorResponseHandler responseHandler) {
        // Combined info-and-stock request, again posted to its own URL with the commodity pair.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.SKU_INFO_STOCK_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 获取商品评价信息
     */
    public static void getSkuCommentList(Context context, Object model, NorResponseHandler responseHandler) {
        // Comment list for a SKU; any paging has to be carried in the model, since no paging
        // arguments exist here.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.SKU_COMMENT_LIST, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 获取商品拼团信息
     */
    public static void getSkuGroupList(Context context, Object model, NorResponseHandler responseHandler) {
        // Group-buy list for a product, wrapped like the other product calls.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.SKU_GROUP_LIST, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 获取规格信息
     */
    public static void getSkuStandInfo(Context context, Object model, NorResponseHandler responseHandler) {
        // Specification data request, identical in shape to the other product methods.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.SKU_STAND_INFO_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }

    /**
     * 获取商品库存信息
     */
    public static void getSkuAndStockInfo(Context context, Object model, NorResponseHandler responseHandler) {
        // Posts to the stock-info URL, which is a different constant from the SKU_STOCK_URL that
        // getSkuStockInfo uses.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.SKU_STOCK_INFO_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }

    //================================分类相关====================================================
    /**
     * 获取一级分类数据
     */
    public static void getFirstClassifyData(Context context, Object model, DialogResponseHandler responseHandler) {
        // The top-level category request takes a DialogResponseHandler; the two sibling-category
        // calls below take a NorResponseHandler.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.CLASSIFY_FIRST_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 获取同级分类数据
     */
    public static void getClassifyMenuList(Context context, Object model, NorResponseHandler responseHandler) {
        // Sibling category menu, fetched with the commodity channel and service.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.CLASSIFY_MENU_LIST_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 获取同级分类商品数据
     */
    public static void getClassifyProductList(Context context, Object model, NorResponseHandler responseHandler) {
        // Products for a category; the model decides which category and page.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.CLASSIFY_PRODUCT_LIST_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    //=========================查询用户默认地址=========================
    public static void getUserDefaultAddress(Context context, Object model, NorResponseHandler responseHandler) {
        // The default address is looked up through the member channel, like the address calls
        // above.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_MEMBER, Constants.SOA_MEMBER, model);
        HttpManager.getClient().post(context, HttpUrl.USER_DEFAULT_ADDRESS_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    //=========================购物车商品列表查询============================
    public static void getShopCartProductList(Context context, Object model, DialogResponseHandler responseHandler) {
        // Cart operations from here through addToCart all use the cart channel and cart service
        // code.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_CART, Constants.SOA_CART, model);
        HttpManager.getClient().post(context, HttpUrl.SHOPCART_LIST_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }

    /**
     * 获取购物车商品数量
     */
    public static void shopCartProductCount(Context context, Object model, NorResponseHandler responseHandler) {
        // The cart item count uses the same cart pair with a NorResponseHandler.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_CART, Constants.SOA_CART, model);
        HttpManager.getClient().post(context, HttpUrl.SHOP_CART_PRODUCT_COUNT_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }

    //=========================增加购物车商品数量============================
    public static void addCartProductCount(Context context, Object model, DialogResponseHandler responseHandler) {
        // Raising a cart item's quantity sends only the model; the amount and the item are
        // whatever the caller placed there.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_CART, Constants.SOA_CART, model);
        HttpManager.getClient().post(context, HttpUrl.SHOPCART_ADD_COUNT_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    //=========================减少购物车商品数量============================
    public static void reduceCartProductCount(Context context, Object model, DialogResponseHandler responseHandler) {
        // The decrease request mirrors the increase request and posts to the minus-count URL.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_CART, Constants.SOA_CART, model);
        HttpManager.getClient().post(context, HttpUrl.SHOPCART_MINUS_COUNT_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    //=========================删除购物车商品============================
    public static void deleteCartProduct(Context context, Object model, DialogResponseHandler responseHandler) {
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_CART, Constants.SOA_CART, model);
        // Deletion posts to the cart delete URL with the cart pair.
        HttpManager.getClient().post(context, HttpUrl.SHOPCART_DELETE_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    //=========================添加到购物车============================
    public static void addToCart(Context context, Object model, DialogResponseHandler responseHandler) {
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_CART, Constants.SOA_CART, model);
        // Adding to the cart uses the cart channel, not the commodity channel that the product
        // pages use.
        HttpManager.getClient().post(context, HttpUrl.ADD_TO_CART_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    //=======================创建订单============================
    /**
     * 创建普通订单
     */
    public static void createNorOrder(Context context, Object model, TextHttpResponseHandler responseHandler) {
        // Order creation accepts a TextHttpResponseHandler and uses the order channel and service.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_ORDER, Constants.SOA_ORDER, model);
        HttpManager.getClient().post(context, HttpUrl.COMMITE_NOR_ORDER_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 创建拼团订单
     */
    public static void createGroupOrder(Context context, Object model, TextHttpResponseHandler responseHandler) {
        // The group order uses the same order wrapping as createNorOrder, with a different URL.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_ORDER, Constants.SOA_ORDER, model);
        HttpManager.getClient().post(context, HttpUrl.COMMITE_GROUP_ORDER_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 生成普通订单清算
     */
    public static void createOrderSett(Context context, Object model, NorResponseHandler responseHandler) {
        // The settlement for a normal order is created through the order channel, before payment,
        // which uses the settlement channel.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_ORDER, Constants.SOA_ORDER, model);
        HttpManager.getClient().post(context, HttpUrl.CREATE_SETT_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }

    //======================支付相关==============================
    /**
     * 普通订单支付
     */
    public static void norOrderPay(Context context, Object model, NorResponseHandler responseHandler) {
        // Payment of a normal order goes through the settlement channel and settlement service
        // code.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_SETTLEMENT, Constants.SOA_SETTLEMENT, model);
        HttpManager.getClient().post(context, HttpUrl.NOR_ORDER_PAY_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 创建拼团
     */
    public static void createGroup(Context context, Object model, NorResponseHandler responseHandler) {
        // Creating a group buy is sent with the settlement pair, like payment.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_SETTLEMENT, Constants.SOA_SETTLEMENT, model);
        HttpManager.getClient().post(context, HttpUrl.CREATE_GROUP_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 参与拼团
     */
    public static void joinGroup(Context context, Object model, NorResponseHandler responseHandler) {
        // Joining a group buy uses the same settlement wrapping as creating one.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_SETTLEMENT, Constants.SOA_SETTLEMENT, model);
        HttpManager.getClient().post(context, HttpUrl.JOIN_GROUP_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 查询支付结果
     */
    public static void getPayResult(Context context, Object model, NorResponseHandler responseHandler) {
        // The payment result is queried through the order channel, unlike the settlement-channel
        // payment calls above it.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_ORDER, Constants.SOA_ORDER, model);
        HttpManager.getClient().post(context, HttpUrl.GET_PAY_RESULT_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }

    /**
     * 获取拼团详情
     */
    public static void getGroupDetail(Context context, Object model, DialogResponseHandler responseHandler) {
        // Group detail uses the commodity pair with a DialogResponseHandler.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.GROUP_DETAIL_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 获取退货商品
     */
    public static void getReturnProducts(Context context, Object model, DialogResponseHandler responseHandler) {
        // Returnable products are fetched through the order channel.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_ORDER, Constants.SOA_ORDER, model);
        HttpManager.getClient().post(context, HttpUrl.RETURN_PRODUCT_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 上传图片
     */
    public static void uploadImage(Context context, Object model, DialogResponseHandler responseHandler) {
        // The image travels inside the model as part of the same string entity and content type as
        // every other member request; no separate upload handling is done here.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_MEMBER, Constants.SOA_MEMBER, model);
        HttpManager.getClient().post(context, HttpUrl.UPLOAD_IMAGE_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 提交快递退货信息
     */
    public static void sumbitReturnExpressInfo(Context context, Object model, DialogResponseHandler responseHandler) {
        // Return shipping details are posted with the order pair.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_ORDER, Constants.SOA_ORDER, model);
        HttpManager.getClient().post(context, HttpUrl.RETURN_EXPRESS_INFO_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    //======================搜索相关=======================================================================================
    /**
     * 获取搜索热词
     */
    public static void getSearchHotWords(Context context, Object model, DialogResponseHandler responseHandler) {
        // Hot search words come from the commodity channel.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.SEARCH_HOT_WORD_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 搜索结果
     */
    public static void searchResult(Context context, Object model, DialogResponseHandler responseHandler) {
        // Built like the other commodity requests, but logged and sent by a different route below.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        // Logs the search URL and then the entity's string form before sending.
        L.i("搜索地址--------》",HttpUrl.SEARCH_RESULT_URL);
        L.i("搜索--------》",requestParams.toString());
        // The only request sent through the static HttpManager.post instead of getClient().post;
        // any difference in behaviour lies in HttpManager.
        HttpManager.post(context, HttpUrl.SEARCH_RESULT_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    // ===================直销相关========================================================
    /**
     * 获取直销商品
     */
    public static void getDirectProducts(Context context, Object model, DialogResponseHandler responseHandler) {
        // Direct-sale products use the commodity channel and service code.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.DIRECT_PRODUCT_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    // =================修改登录密码===========================================================
    /**
     * 忘记密码-获取验证码
     */
    public static void getForgetPassCode(Context context, Object model, DialogResponseHandler responseHandler) {
        // The forgot-password code goes through the notice channel paired with the notify service
        // code.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_NOTICE, Constants.SOA_NOTIFY, model);
        HttpManager.getClient().post(context, HttpUrl.RESET_SMSCODE_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 重置登录密码
     */
    public static void resetUserPass(Context context, Object model, DialogResponseHandler responseHandler) {
        // The reset itself uses the login channel and login service code, a different pair from
        // the verification-code step.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_LOGIN, Constants.SOA_LOGIN, model);
        HttpManager.getClient().post(context, HttpUrl.RESET_USER_PASS_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    //=========================发表评论===============================================================
    /**
     * 发表产品评论
     */
    public static void sumbitComment(Context context, Object model, DialogResponseHandler responseHandler) {
        // Product comments are submitted through the commodity channel.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.ADD_COMMENT_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    //===================已完成订单============================================================
    /**
     * 已完成订单
     */
    public static void finishOrder(Context context, Object model, DialogResponseHandler responseHandler) {
        // Like finishNorOrder, this order-completion call uses the commodity pair rather than the
        // order pair.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.ORDER_FINISH_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    //====================获取退货待办步骤============================================================
    /**
     * 获取退货待办步骤
     */
    public static void checkReturnStep(Context context, Object model, DialogResponseHandler responseHandler) {
        // Pending return steps are queried through the order channel.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_ORDER, Constants.SOA_ORDER, model);
        HttpManager.getClient().post(context, HttpUrl.CHECK_RETURN_STEP_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    //====================获取退货物流====================================================
    /**
     * 快递公司列表
     */
    public static void logisticsCompanyList(Context context, Object model, DialogResponseHandler responseHandler) {
        // The courier list is fetched with the order pair.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_ORDER, Constants.SOA_ORDER, model);
        HttpManager.getClient().post(context, HttpUrl.LOGISTIC_LIST_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    /**
     * 物流轨迹
     */
    public static void logisticsTrace(Context context, Object model, DialogResponseHandler responseHandler) {
        // The logistics trace uses the same order wrapping; the model identifies the shipment.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_ORDER, Constants.SOA_ORDER, model);
        HttpManager.getClient().post(context, HttpUrl.LOGISTIC_TRACE_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    //===================充值相关==========================================
    /**
     * 用户余额充值
     */
    public static void userCharge(Context context, Object model, DialogResponseHandler responseHandler) {
        // Balance top-up is sent through the order channel and service code, not the member
        // channel that getAccountBalance uses.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_ORDER, Constants.SOA_ORDER, model);
        HttpManager.getClient().post(context, HttpUrl.CHARGE_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
    //===================拼团订单相关========================================================================
    public static void groupOrderList(Context context, Object model, DialogResponseHandler responseHandler) {
        // The group order list uses the commodity pair, matching getGroupOrderCount.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.GROUP_ORDER_LIST_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }

    //===================退货相关========================================================================
    public static void aplyReturnOrder(Context context, Object model, DialogResponseHandler responseHandler) {
        // The return application is posted through the commodity channel and service code.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.RETURN_ORDER_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }

    //====================场景相关=========================================================================
    public static void addFront(Context context, Object model, NorResponseHandler responseHandler) {
        // Posts the caller's model to the add-front URL with the commodity pair and a
        // NorResponseHandler.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_COMMODITY, Constants.SOA_COMMODITY, model);
        HttpManager.getClient().post(context, HttpUrl.ADD_FRONT_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }

    /**
     * The only method that uses the pay channel and pay service pair.
     */
    public static void returnBalance(Context context, Object model, NorResponseHandler responseHandler) {
        // The pay pair wraps the model, which then goes to the return-balance URL.
        StringEntity requestParams = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_PAY, Constants.SOA_PAY, model);
        HttpManager.getClient().post(context, HttpUrl.RETURN_BALANCE_URL, requestParams, HttpUrl.HttpContentType, responseHandler);
    }
}
