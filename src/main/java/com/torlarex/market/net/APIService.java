/*
 * Declares the market's HTTP endpoints as a Retrofit interface, with each method returning an
 * RxJava Flowable of a response wrapper. BaseObjectBean wraps single results, BaseArrayBean wraps
 * lists, and BasePageBean or BasePageBean2 wrap paged results. The paths are relative, so they
 * resolve against the base URL of the Retrofit instance that creates the service. GET methods pass
 * arguments as @Query parameters. @FormUrlEncoded POSTs pass them as @Field form fields, and the
 * remaining POSTs send a RequestBody built by the caller. No request is made until the returned
 * Flowable is subscribed to.
 */
package com.torlarex.market.net;

import com.torlarex.market.net.bean.AddressBean;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.BasePageBean;
import com.torlarex.market.net.bean.BasePageBean2;
import com.torlarex.market.net.bean.CollectBean;
import com.torlarex.market.net.bean.CouponBean;
import com.torlarex.market.net.bean.CustomerBean;
import com.torlarex.market.net.bean.CustomerCouponBean;
import com.torlarex.market.net.bean.Dictronary;
import com.torlarex.market.net.bean.DistributionBean;
import com.torlarex.market.net.bean.ElectronicInvoiceBean;
import com.torlarex.market.net.bean.FeedBackBean;
import com.torlarex.market.net.bean.GoodsCategoryInfoBean;
import com.torlarex.market.net.bean.GoodsCommentBean;
import com.torlarex.market.net.bean.GoodsDetail;
import com.torlarex.market.net.bean.GoodsES;
import com.torlarex.market.net.bean.GoodsSon;
import com.torlarex.market.net.bean.HotGoodsBean;
import com.torlarex.market.net.bean.IntegralDeliveryInfo;
import com.torlarex.market.net.bean.IntegralDetail;
import com.torlarex.market.net.bean.IntegralGoodsBean;
import com.torlarex.market.net.bean.IntegralOrderBean;
import com.torlarex.market.net.bean.MineInfoBean;
import com.torlarex.market.net.bean.MyMessageBean;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.net.bean.OrderFlowBean;
import com.torlarex.market.net.bean.VersionEditionBean;
import com.torlarex.market.net.bean.WechatPayBean;
import com.torlarex.market.net.bean.WxPayOrderQueryResult;
import com.torlarex.market.net.bean.home.HomePageBean;
import com.torlarex.market.net.bean.home.HomepageModule;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIService {

    /**
     * OTA升级信息
     */
    @GET("homePage/getEdition")
    Flowable<BaseObjectBean<VersionEditionBean>> getVersionEdition(@Query("systemDif") String systemDif);

    /**
     * 更新图片
     *
     * @param requestBody
     * @return
     */
    @POST("file/upload")
    Flowable<BaseObjectBean<String>> updateImage(@Body RequestBody requestBody);

    /**
     * 获取验证码
     *
     * @return
     */
    @POST("sms/getAuthentication")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> getAuthentication(@Field("phoneNo") String phoneNo);

    /**
     * 验证验证码
     *
     * @param phoneNo
     * @param smsVerification
     * @return
     */
    @POST("customer/customerLogin")
    @FormUrlEncoded
    Flowable<BaseObjectBean<CustomerBean>> customerLogin(@Field("phoneNo") String phoneNo, @Field("smsVerification") String smsVerification);

    /**
     * 微信登录
     *
     * @param code
     * @return
     */
    @POST("customer/weChatLogin")
    @FormUrlEncoded
    Flowable<BaseObjectBean<CustomerBean>> weChatLogin(@Field("code") String code);

    /**
     * 绑定手机号
     *
     * @param infoId
     * @param phoneNo
     * @param smsVerification
     * @return
     */
    @POST("customer/bindingPhoneNo")
    @FormUrlEncoded
    Flowable<BaseObjectBean<CustomerBean>> bindingPhoneNo(@Field("infoId") String infoId, @Field("phoneNo") String phoneNo, @Field("smsVerification") String smsVerification);

    /**
     * 退出登录
     *
     * @return
     */
    @POST("customer/customerLogout")
    Flowable<BaseObjectBean<Object>> customerLogout();

    /**
     * 修改用户信息
     *
     * @param requestBody
     * @return
     */
    @POST("customer/updateCustomerInfo")
    Flowable<BaseObjectBean<CustomerBean>> updateCustomerInfo(@Body RequestBody requestBody);


    /**
     * 验证原手机号获取验证码
     */
    @POST("sms//getOldPhoneNoAuthentication")
    Flowable<BaseObjectBean<Object>> getOldPhoneNoAuthentication();

    /**
     * 原手机号验证验证码
     */
    @POST("customer/customerCheckOldPhoneNo")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> customerCheckOldPhoneNo(@Field("smsVerification") String smsVerification);

    /**
     * 新手机号获取验证码
     *
     * @param phoneNo
     * @return
     */
    @POST("sms/getNewPhoneNoAuthentication")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> getNewPhoneNoAuthentication(@Field("phoneNo") String phoneNo);

    /**
     * 设置新手机号
     *
     * @param newPhoneNo
     * @param smsVerification
     * @return
     */
    @POST("customer/customerSetNewPhoneNo")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> customerSetNewPhoneNo(@Field("newPhoneNo") String newPhoneNo, @Field("smsVerification") String smsVerification);


    /**
     * 意见反馈提交
     *
     * @param requestBody
     * @return
     */
    @POST("feedback/summitFeedback")
    Flowable<BaseObjectBean<Object>> summitFeedback(@Body RequestBody requestBody);

    /**
     * 获取意见反馈列表
     *
     * @return
     */
    @GET("feedback/getFeedbackList")
    Flowable<BaseArrayBean<FeedBackBean>> getFeedbackList();


    /**
     * 获取配置地址列表
     *
     * @return
     */
    @GET("address/getAddressList")
    Flowable<BaseArrayBean<AddressBean>> getAddressList();

    /**
     * 获取默认地址
     *
     * @return
     */
    @GET("address/getDefaultAddress")
    Flowable<BaseObjectBean<AddressBean>> getDefaultAddress();

    /**
     * 新增地址
     *
     * @return
     */
    @POST("address/addAddress")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> addAddress(@Field("longitude") Double longitude, @Field("latitude") Double latitude, @Field("administrativeCode") String administrativeCode, @Field("zipCode") String zipCode, @Field("addressPua") String addressPua, @Field("addressDetail") String addressDetail, @Field("name") String name, @Field("gender") Integer gender, @Field("phoneNo") String phoneNo, @Field("label") String label, @Field("defaultFlag") Integer defaultFlag);


    /**
     * 删除地址
     *
     * @param addressId
     * @return
     */
    @POST("address/deleteAddress")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> deleteAddress(@Field("addressId") Long addressId);


    /**
     * 编辑地址
     *
     * @param addressId
     * @param longitude
     * @param latitude
     * @param administrativeCode
     * @param zipCode
     * @param addressPua
     * @param addressDetail
     * @param name
     * @param gender
     * @param phoneNo
     * @param label
     * @param defaultFlag
     * @return
     */
    @POST("address/updateAddress")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> updateAddress(@Field("addressId") Long addressId, @Field("longitude") Double longitude, @Field("latitude") Double latitude, @Field("administrativeCode") String administrativeCode, @Field("zipCode") String zipCode, @Field("addressPua") String addressPua, @Field("addressDetail") String addressDetail, @Field("name") String name, @Field("gender") Integer gender, @Field("phoneNo") String phoneNo, @Field("label") String label, @Field("defaultFlag") Integer defaultFlag);

    /**
     * 设置默认地址
     *
     * @param addressId
     * @return
     */
    @POST("address/updateDefaultAddress")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> updateDefaultAddress(@Field("addressId") Long addressId);

    /**
     * 根据经纬度获取门店ID
     *
     * @param longitude
     * @param latitude
     * @return
     */
    @GET("address/getShopIdByLongandla")
    Flowable<BaseObjectBean<Long>> getShopIdByLongandla(@Query("longitude") double longitude, @Query("latitude") double latitude, @Query("administrativeCode") String administrativeCode);


    /**
     * 获取热搜词
     *
     * @param contentCode
     * @return
     */
    @GET("order/getHotSearch")
    Flowable<BaseArrayBean<Dictronary>> getHotSearch(@Query("contentCode") String contentCode);


    /**
     * 获取商品分类列表
     *
     * @param shopId
     * @return
     */
    @GET("goods/getCategoryList")
    Flowable<BaseArrayBean<GoodsCategoryInfoBean>> getCategoryList(@Query("shopId") Long shopId);

    /**
     * 获取子分类和产品
     *
     * @param shopId
     * @return
     */
    @POST("goods/getGoodsList")
    @FormUrlEncoded
    Flowable<BaseArrayBean<GoodsSon>> getGoodsList(@Field("shopId") Long shopId, @Field("goodsCategoryId") Long goodsCategoryId);

    /**
     * 关键词搜索商品
     *
     * @param shopId
     * @return
     */
    @GET("goods/searchGoods")
    Flowable<BaseArrayBean<GoodsES>> searchGoods(@Query("shopId") Long shopId, @Query("searchKeywords") String searchKeywords);


    /**
     * 查看商品详情
     *
     * @param shopId
     * @param goodsId
     * @return
     */
    @GET("goods/getGoodInfo")
    Flowable<BaseObjectBean<GoodsDetail>> getGoodInfo(@Query("shopId") Long shopId, @Query("goodsId") Long goodsId);


    /**
     * 加入购物车 or 修改购物车商品数量
     *
     * @param requestBody
     * @return
     */
    @POST("shoppingCart/addCart")
    @Headers("Content-type:application/json")
    Flowable<BaseObjectBean<Object>> updateCart(@Body RequestBody requestBody);


    /**
     * 获取购物车
     *
     * @return
     */
    @GET("shoppingCart/getCart")
    Flowable<BaseArrayBean<GoodsES>> getCart(@Query("shopId") Long shopId);


    /**
     * 猜你喜欢
     *
     * @param shopId
     * @return
     */
    @GET("shoppingCart/getGuessLike")
    Flowable<BaseArrayBean<HotGoodsBean>> getGuessLike(@Query("shopId") Long shopId);


    /**
     * 创建订单
     * @param requestBody
     * @return
     */
    @POST("order/createOrder")
    Flowable<BaseObjectBean<OrderBean>> createOrder(@Body RequestBody requestBody);

    /**
     * 获取配送费信息
     * @return
     */
    @GET("order/getDistributionFee")
    Flowable<BaseObjectBean<DistributionBean>> getDistributionFee();

    /**
     * 获取订单详情
     * @return
     */
    @GET("order/getOrderDetail")
    Flowable<BaseObjectBean<OrderBean>> getOrderDetail(@Query("orderId") Long orderId);


    /**
     * 获取个人中心信息
     * @return
     */
    @GET("customer/getMineInfo")
    Flowable<BaseObjectBean<MineInfoBean>> getMineInfo();

    /**
     * 获取未使用的优惠卷
     * @return
     */
    @GET("coupon/getCouponList")
    Flowable<BaseArrayBean<CustomerCouponBean>> getCouponList();

    /**
     * 获取可兑换的优惠卷
     * @return
     */
    @GET("coupon/getExchangeCouponList")
    Flowable<BaseArrayBean<CouponBean>> getExchangeCouponList();

    /**
     * 获取已失效的优惠卷
     * @return
     */
    @GET("coupon/getExpiredCouponList")
    Flowable<BaseArrayBean<CustomerCouponBean>> getExpiredCouponList();

    /**
     * 兑换优惠卷
     * @return
     */
    @POST("coupon/exchangeCoupon")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> exchangeCoupon(@Field("couponId") Long couponId);

    /**
     * 获取已使用的优惠卷
     * @return
     */
    @GET("coupon/getIsUsedList")
    Flowable<BaseArrayBean<CustomerCouponBean>> getUsedCouponList();


    /**
     * 查询订单列表
     * @param current 当前页
     * @param size 页面大小
     * @param orderStatus 订单状态
     * @return
     */
    @GET("order/getOrderIPage")
    Flowable<BasePageBean<OrderBean>> getOrderIPage(@Query("current") Integer current, @Query("size") Integer size, @Query("orderStatus") Integer orderStatus);


    /**
     * 订单取消原因及流程
     */
    @GET("order/orderCancelTechnologicalProcess")
    Flowable<BaseArrayBean<OrderFlowBean>> orderCancelTechnologicalProcess(@Query("orderId") Long orderId);

    /**
     * 取消订单
     * @return
     */
    @POST("order/cancelOrder")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> cancelOrder(@Field("orderId") Long orderId,@Field("cancelReason") String cancelReason);


    /**
     * 删除订单
     * @return
     */
    @POST("order/delOrder")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> deleteOrder(@Field("orderId") Long orderId);

    /**
     * 提醒发货
     * @return
     */
    @POST("order/remindOrder")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> remindOrder(@Field("orderId") Long orderId);


    /**
     * 订单评价
     * @return
     */
    @POST("order/evaluationOrder")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> evaluationOrder(@Field("orderId") Long orderId, @Field("anonymousEvaluationFlag") Integer anonymousEvaluationFlag, @Field("logisticsEvaluation") Integer logisticsEvaluation, @Field("attitudeEvaluation") Integer attitudeEvaluation, @Field("goodsCommentListJson") String goodsCommentListJson);


    /**
     * 获取推荐商品
     *
     * @param shopId  门店ID
     * @param goodsId 商品ID
     * @return
     */
    @GET("goods/getRecommend")
    Flowable<BaseArrayBean<GoodsES>> getRecommend(@Query("shopId") Long shopId, @Query("goodsId") Long goodsId);



    /**
     * 微信支付预下单接口
     * @param body
     * @param totalFee
     * @param ip
     * @return
     */
    @POST("wxpay/getAdvancedOrder")
    @FormUrlEncoded
    Flowable<BaseObjectBean<WechatPayBean>> getWechatAdvancedOrder(@Field("body") String body, @Field("totalFee") String totalFee, @Field("ip") String ip,@Field("orderNo") String orderNo);


    /**
     * 微信支付查询订单
     *
     *
     * @param transactionId 微信订单号
     * @param outTradeNo    商户订单号
     * @return
     */
    @GET("wxpay/queryOrder")
    Flowable<BaseObjectBean<WxPayOrderQueryResult>> queryWechatOrder(@Query("transactionId") String transactionId, @Query("outTradeNo") String outTradeNo);

    /**
     * 阿里支付预下单
     * @param orderId
     * @return
     */
    @POST("alipay/alipay")
    @FormUrlEncoded
    Flowable<BaseObjectBean<String>> createAlipayOrder(@Field("orderId") Long orderId);


    /**
     * 阿里查询支付结果
     * @param orderId
     * @return
     */
    @POST("alipay/queryAlipayStatus")
    @FormUrlEncoded
    Flowable<BaseObjectBean<String>> queryAlipayStatus(@Field("orderId") Long orderId);
    
    /**
     *   获取我的点评列表
     */
    @GET("customer/getMyComments")
    Flowable<BasePageBean<GoodsCommentBean>> getMyComments(@Query("current") Integer current);

    /**
     *  获取商品的评价数量和点赞数和列表
     * @param current
     * @param size
     * @return
     */
    @GET("goods/getComment")
    Flowable<BasePageBean2<GoodsCommentBean>> getComment(@Query("goodsId") Long goodsId,@Query("current") Integer current,@Query("size") Integer size);

    /**
     * 获取首页商品组 和插图
     * @return
     */
    @GET("homePage/homePageInit")
    Flowable<BaseObjectBean<HomePageBean>> homePageInit(@Query("shopId") Long shopId,
                                                        @Query("moduleGroupName") String moduleGroupName);
    /**
     * 获取首页模块列表
     * @return
     */
    @GET("homePage/homePageModuleList")
    Flowable<BaseArrayBean<HomepageModule>> homePageModuleList(@Query("shopId") Long shopId);

    /**
     * Fetches one integral goods item by its id, wrapped in BaseObjectBean like the other
     * single-result calls. The id is a boxed Long, so passing null sends the request with no
     * integralGoodsId parameter at all rather than failing on the client.
     */
    @GET("integral/getIntegralGoodsById")
    Flowable<BaseObjectBean<IntegralGoodsBean>> getIntegralGoodsById(@Query("integralGoodsId") Long integralGoodsId);

    /**
     * Fetches one page of integral goods. Only the page number is sent, with no size parameter,
     * unlike getOrderIPage or getSystemMessageList. Because current is a primitive int, it is
     * always present in the query, and callers cannot leave it out by passing null.
     */
    @GET("integral/getIntegralGoodsIPage")
    Flowable<BasePageBean<IntegralGoodsBean>> getIntegralGoodsIPage(@Query("current") int current);


    /**
     * Fetches one page of integral orders filtered by integralOrderStatus. Both arguments are
     * primitive ints, so the status filter is always sent. getOrderIPage differs here: its Integer
     * orderStatus can be null and is then dropped from the query.
     */
    @GET("integral/getIntegralOrderIPage")
    Flowable<BasePageBean<IntegralOrderBean>> getIntegralOrderIPage(@Query("current") int current,
                                                                    @Query("integralOrderStatus") int integralOrderStatus);



    /**
     * 获取收藏列表
     * @return
     */
    @GET("goods/getCollections")
    Flowable<BaseArrayBean<CollectBean>> getCollections(@Query("current") int current,
                                                      @Query("shopId") Long shopId);
   /**
     * 收藏商品
     */
    @POST("goods/collectGoods")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> collectGoods(@Field("goodsId") Long goodsId);

    /**
     * 删除收藏
     */
    @POST("goods/deletCollections")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> deletCollections(@Field("goodsIds")List<Long> goodsIds);


    /**
     * 获取我的消息列表
     * @return
     */
    @GET("systemMessage/getSystemMessageList")
    Flowable<BasePageBean<MyMessageBean>> getSystemMessageList(@Query("current") Integer current,
                                                                 @Query("size") Integer size);




    /**
     * Fetches delivery information for one integral goods item at a location. Here longitude and
     * latitude are Strings, whereas getShopIdByLongandla and addAddress take double or Double.
     * Callers therefore decide how coordinates are formatted, and Retrofit sends the text as given
     * after URL-encoding it. A null coordinate string is left out of the query.
     */
    @GET("integral/getIntegralDeliveryInfo")
    Flowable<BaseObjectBean<IntegralDeliveryInfo>> getIntegralDeliveryInfo(@Query("integralGoodsId")Long integralGoodsId,
                                                                           @Query("longitude") String longitude,
                                                                           @Query("latitude") String latitude);

    /**
     * 获取用户积分相信信息
     * @return
     */
    @GET("integral/getMyIntegral")
    Flowable<BaseObjectBean<IntegralDetail>> getMyIntegral();

    /**
     * 申请电子发票
     * @return
     */
    @POST("electronicInvoice/applicationInvoice")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> applicationInvoice(@Field("orderId") Long orderId,@Field("orderNo") String orderNo, @Field("invoiceTitle") Integer invoiceTitle, @Field("buyername") String buyerName, @Field("buyertaxnum") String buyerTaxNum, @Field("buyertel") String buyerTel, @Field("buyeraddress") String buyerAddress,
                                                        @Field("buyeraccount") String buyerAccount, @Field("buyerphone") String buyerPhone,@Field("email") String email);

    /**
     * 获取历史电子发票
     * @return
     */
    @GET("electronicInvoice/selectInvoiceByPage")
    Flowable<BasePageBean<ElectronicInvoiceBean>> selectInvoiceByPage(@Query("current") Integer current,
                                                      @Query("size") Integer size);

    /**
     * 获取可开发票的订单
     * @return
     */
    @GET("electronicInvoice/selectInvoiceOrderByPage")
    Flowable<BasePageBean<OrderBean>> selectInvoiceOrderByPage(@Query("current") Integer current,
                                                      @Query("size") Integer size);


}
