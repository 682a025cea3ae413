/*
 * Declares the HTTP endpoints of the shop and member backend as a Retrofit interface, so a
 * Retrofit instance with an RxJava 2 call adapter and a body converter can generate the
 * implementation. Each method maps to one relative path. Calling a method builds a request but
 * sends nothing until the returned Observable is subscribed, and each new subscription sends the
 * request again. The response body is converted into the bean named as the Observable's type and
 * emitted once, then the stream completes; a non-2xx status or a network failure arrives through
 * onError instead. The interface holds no state, so its methods can be called in any order.
 */
package com.example.xlw.api;

import com.example.xlw.bean.AddressBean;
import com.example.xlw.bean.AddressChangeBean;
import com.example.xlw.bean.AddressListResultBean;
import com.example.xlw.bean.AllPingjiaBean;
import com.example.xlw.bean.ApplyJinduListBean;
import com.example.xlw.bean.ApplyQuanyiBean;
import com.example.xlw.bean.BankBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.BaseStringBean;
import com.example.xlw.bean.BuyVipBean;
import com.example.xlw.bean.CarBean;
import com.example.xlw.bean.ChuangkeBannerBean;
import com.example.xlw.bean.ChuangkeHomeBean;
import com.example.xlw.bean.CkTuijianBean;
import com.example.xlw.bean.CommitOrderBean;
import com.example.xlw.bean.CreatOrderBean;
import com.example.xlw.bean.CuxiaoBean;
import com.example.xlw.bean.GoodsDetailBean;
import com.example.xlw.bean.GrownListBean;
import com.example.xlw.bean.HeZuoPinpaiBean;
import com.example.xlw.bean.HistorySearchBean;
import com.example.xlw.bean.HomeBean;
import com.example.xlw.bean.HomeBottomBean;
import com.example.xlw.bean.HotPinpaiBean;
import com.example.xlw.bean.HotSearchBean;
import com.example.xlw.bean.HuiyuanBean;
import com.example.xlw.bean.JinbiListBean;
import com.example.xlw.bean.JinbiShopBean;
import com.example.xlw.bean.LoginBean;
import com.example.xlw.bean.MyBankCardBean;
import com.example.xlw.bean.MyCollectBean;
import com.example.xlw.bean.MyFootBean;
import com.example.xlw.bean.MyGrownQuanyiBean;
import com.example.xlw.bean.MyQuanyiBean;
import com.example.xlw.bean.MyVipBgBean;
import com.example.xlw.bean.MyWuliuBean;
import com.example.xlw.bean.NewAddressListBean;
import com.example.xlw.bean.OrderDetailBean;
import com.example.xlw.bean.OrderListBean;
import com.example.xlw.bean.PaihangBean;
import com.example.xlw.bean.PayOrderBean;
import com.example.xlw.bean.PeizhiBean;
import com.example.xlw.bean.PinpaiGoodsBean;
import com.example.xlw.bean.QianbaoBean;
import com.example.xlw.bean.QianbaoYuerBean;
import com.example.xlw.bean.QiandaoBean;
import com.example.xlw.bean.SearchTypeBean;
import com.example.xlw.bean.SharePicBean;
import com.example.xlw.bean.ShouhouDetailBean;
import com.example.xlw.bean.ShouhouListBean;
import com.example.xlw.bean.ShouyiBean;
import com.example.xlw.bean.TaskBean;
import com.example.xlw.bean.TeMaiShopBean;
import com.example.xlw.bean.TixianListBean;
import com.example.xlw.bean.TixianRuleBean;
import com.example.xlw.bean.TodayTaskBean;
import com.example.xlw.bean.TuanduiInfoBean;
import com.example.xlw.bean.TuanduiListBean;
import com.example.xlw.bean.TuikuanBean;
import com.example.xlw.bean.UpdateAppBean;
import com.example.xlw.bean.WenzhangBean;
import com.example.xlw.bean.WuliuListBean;
import com.example.xlw.bean.YouxuanTypeTabBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 描述：接口服务
 */
public interface ApiService {
    @POST("shop/home/index")
    Observable<HomeBean> getHomeBean();

    /**
     * 微信登录接口
     *
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("user/frontsession/appLogin")
    Observable<LoginBean> wxLogin(@Field("code") String code);

    /**
     * 获取限时抢购商品
     *
     * @return
     */
    @POST("product/product/seckillProductList")
    Observable<CuxiaoBean> seckillProductList();

    /**
     * 获取优选tab
     *
     * @return
     */
    @POST("product/product/findSelfCatList")
    Observable<YouxuanTypeTabBean> getYouxuanTab();

    @POST("product/product/findMakerHomeData")
    Observable<ChuangkeHomeBean> findMakerHomeData();

    /**
     * 创客月推荐
     *
     * @return
     */
    @FormUrlEncoded
    @POST("product/product/findMakerHomeMonthData")
    Observable<CkTuijianBean> findMakerHomeMonthData(@Field("page") int page,@Field("pageSize") int pageSize);


    /**
     * 首页商品列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("product/product/homeCommonProductList")
    Observable<HomeBottomBean> homeCommonProductList(@Field("categoryID") int categoryId, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 搜索商品列表
     */
    @FormUrlEncoded
    @POST("product/product/homeCommonProductList")
    Observable<HomeBottomBean> searchGoodsList(@Field("categoryID") String categoryID, @Field("sortType") String sortType, @Field("ProductCatID") String productCatID, @Field("searchData") String searchData,
                                               @Field("page") int page, @Field("pageSize") int pageSize, @Field("type") String type);

    /**
     * 活动商品列表
     */
    @FormUrlEncoded
    @POST("product/yunYinProduct/getCommonProductListByTypeId")
    Observable<HomeBottomBean> huodongGoodsList(@Field("sortType") String sortType, @Field("typeId") String typeId, @Field("searchData") String searchData,
                                                @Field("page") int page, @Field("pageSize") int pageSize, @Field("type") String type);

    /**
     * 扫码绑定推荐人
     */
    @FormUrlEncoded
    @POST("user/member/bindInviteCode")
    Observable<BaseBoolenBean> bindInviteCode(@Field("inviteCode") String recCode);

    /**
     * 短信验证码账号登录
     */
    @FormUrlEncoded
    @POST("user/frontsession/byMobile")
    Observable<LoginBean> byMobile(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 密码账号登录
     */
    @FormUrlEncoded
    @POST("user/frontsession/byAccount")
    Observable<LoginBean> byAccount(@Field("account") String account, @Field("password") String password, @Field("passwordMd5") String passwordMd5);

    /**
     * 绑定手机号
     *
     * @param mobile
     * @param wxtoken
     * @return
     */
    @FormUrlEncoded
    @POST("user/frontsession/bindMobile")
    Observable<LoginBean> bindMobile(@Field("mobile") String mobile, @Field("uuid") String wxtoken);

    /**
     * 更换手机号
     */
    @FormUrlEncoded
    @POST("user/member/updateMobile")
    Observable<BaseStringBean> changeMobile(@Field("mobile") String mobile, @Field("code") String code);


    /**
     * 获取商品分类
     */
    @POST("product/productClassify/findProductCatList")
    Observable<SearchTypeBean> getGoodsType();


    /**
     * 获取购物车列表
     */
    @FormUrlEncoded
    @POST("order/orderCheckOut/findCheckOutList")
    Observable<CarBean> getCarList(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 修改购物车数量
     */
    @FormUrlEncoded
    @POST("order/orderCheckOut/changeQuantity")
    Observable<BaseBoolenBean> changeQuantity(@Field("num") int num, @Field("id") String id);

    /**
     * 更改勾选状态
     */
    @FormUrlEncoded
    @POST("order/orderCheckOut/changeSelectStatus")
    Observable<BaseBoolenBean> changeSelectStatus(@Field("type") int type, @Field("id") String id);


    /**
     * 购物车根据id删除商品
     *
     * @param ids
     * @return
     */
    @FormUrlEncoded
    @POST("order/orderCheckOut/delByList")
    Observable<BaseBoolenBean> delByList(@Field("ids") String ids);

    /**
     * 加载商品详情
     */
    @FormUrlEncoded
    @POST("product/product/detail")
    Observable<GoodsDetailBean> goodsDetail(@Field("ProductID") String productID);

    /**
     * 收藏商品
     */
    @FormUrlEncoded
    @POST("product/productCollect/doCollection")
    Observable<BaseBoolenBean> doCollection(@Field("productId") String productId, @Field("type") int type);

    /**
     * The form keys in the annotations, not the Java parameter names, are what the server
     * receives. Here the value passed as orderDetailId is sent under the key OrderDetailID. The keys are
     * case-sensitive, so ProductID here and productId in doCollection are different keys. lStar is
     * a primitive int, so a star value is always sent; when nothing was chosen, 0 goes out rather
     * than the field being left out. Any String argument that is null is dropped from the form
     * entirely.
     */
    @FormUrlEncoded
    @POST("product/product/productComment")
    Observable<BaseObjectBean> pingJia(@Field("OrderID") String orderID, @Field("ProductID") String ProductID, @Field("sComment") String sComment, @Field("sPic") String sPic, @Field("lStar") int lStar, @Field("OrderDetailID") String orderDetailId);

    /**
     * Loads a page of comments for one product. The Java parameter named type is sent under the
     * form key rank, and the key, not the name, is what the server reads. page and pageSize are
     * primitive ints, so they are always sent. A null ProductID or type is left out of the body,
     * and all values are URL-encoded before sending. For example, pingjiaList("12", "1", 2, 10)
     * posts ProductID=12&rank=1&page=2&pageSize=10 to product/product/findProductCommentList, and
     * the reply is parsed into AllPingjiaBean.
     */
    @FormUrlEncoded
    @POST("product/product/findProductCommentList")
    Observable<AllPingjiaBean> pingjiaList(@Field("ProductID") String ProductID, @Field("rank") String type, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 金币商城首页
     */
    @POST("product/yunYinProduct/getGoldCoinMallHome")
    Observable<JinbiShopBean> getGoldCoinMallHome();

    @GET("order/order/consumptionList")
    Observable<PaihangBean> consumptionList(@Query("timestamp") String timestamp, @Query("listType") int listType, @Query("limit") int limit);

    /**
     * 获取热门品牌
     */
    @FormUrlEncoded
    @POST("product/product/findHotBrandList")
    Observable<HotPinpaiBean> findHotBrandList(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * Pages through the brand list using the same page and pageSize form fields as
     * findHotBrandList above. It posts to a different path and is parsed into HeZuoPinpaiBean
     * rather than HotPinpaiBean, so the two lists do not share a result type. Both numbers are
     * primitive ints and are always sent, so passing 0 sends 0 rather than leaving the field out.
     * For instance, heZuoPinpaiList(1, 20) posts page=1&pageSize=20 to
     * product/product/findCooperationBrandList. No bounds are checked here; any limits are left to
     * the server.
     */
    @FormUrlEncoded
    @POST("product/product/findCooperationBrandList")
    Observable<HeZuoPinpaiBean> heZuoPinpaiList(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 获取热门品牌商品列表
     */
    @FormUrlEncoded
    @POST("product/product/findBrandProductList")
    Observable<PinpaiGoodsBean> pinpaiGoodsList(@Field("page") int page, @Field("pageSize") int pageSize, @Field("BrandId") String brandId);


    /**
     * 获取推荐 搜索关键字
     */
    @POST("product/searchhistory/findSearchRelate")
    Observable<HotSearchBean> findSearchRelate();

    /**
     * 获取个人历史搜索关键字
     */
    @POST("product/searchhistory/findUserSearch")
    Observable<HistorySearchBean> findUserSearch();

    /**
     * 清空搜索历史
     */
    @POST("product/searchhistory/delSearchList")
    Observable<BaseBoolenBean> delSearchList();


    /**
     * The Java names differ from the keys sent: id goes out as ProductID and num as lQuantity.
     * changeQuantity takes its count as an int, but the quantity here is a String, so it is sent
     * exactly as given, with no check that it holds a number. A null num or sSKU drops that field
     * from the body rather than sending an empty value. For example, addCar("88", "2", "red")
     * posts ProductID=88&lQuantity=2&sSKU=red to order/orderCheckOut/innerShoppingTrolley and
     * parses the reply as BaseBoolenBean.
     */
    @FormUrlEncoded
    @POST("order/orderCheckOut/innerShoppingTrolley")
    Observable<BaseBoolenBean> addCar(@Field("ProductID") String id, @Field("lQuantity") String num, @Field("sSKU") String sSKU);

    /**
     * 获取用户默认地址
     */
    @POST("user/memberAddress/getUserDefaultAddress")
    Observable<AddressBean> getUserDefaultAddress();

    /**
     * 新增用户收货地址
     */
    @FormUrlEncoded
    @POST("user/memberAddress/addAddress")
    Observable<AddressBean> addMemberAddress(@Field("sName") String sName, @Field("MemberID") String MemberID, @Field("sProvince") String sProvince, @Field("sCity") String sCity, @Field("sArea") String sArea, @Field("bDefault") String bDefault,
                                             @Field("sMobile") String sMobile, @Field("sAddress") String sAddress, @Field("location") String location, @Field("StreetID") String StreetID, @Field("CommunityID") String CommunityID);

    /**
     * 编辑用户收货地址
     */
    @FormUrlEncoded
    @POST("user/memberAddress/edtAddress")
    Observable<BaseBoolenBean> changeMemberAddress(@Field("sName") String sName, @Field("MemberID") String MemberID, @Field("sProvince") String sProvince, @Field("sCity") String sCity, @Field("sArea") String sArea, @Field("bDefault") String bDefault,
                                                   @Field("sMobile") String sMobile, @Field("sAddress") String sAddress, @Field("location") String location, @Field("lID") String lID, @Field("StreetID") String StreetID, @Field("CommunityID") String CommunityID);

    /**
     * 获取用户地址列表
     */
    @POST("user/memberAddress/addressList")
    Observable<AddressListResultBean> getMemberAddress();

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("user/memberAddress/delAddress")
    Observable<BaseBoolenBean> deleteAddress(@Field("lID") String lID);

    /**
     * 根据地区类型获取地区列表
     */
    @GET("base/area/getAreaListByType")
    Observable<NewAddressListBean> getAreaListByType(@Query("type") String type, @Query("id") String id);


    /**
     * 查询商品配送情况
     */
    @FormUrlEncoded
    @POST("product/product/getProductShip")
    Observable<BaseBoolenBean> getProductShip(@Field("ProductID") String ProductID, @Field("Province") String Province, @Field("City") String City, @Field("Area") String Area);

    /**
     * 获取地址详情
     */
    @FormUrlEncoded
    @POST("user/memberAddress/getAddressDetail")
    Observable<AddressChangeBean> getAddressDetail(@Field("lID") String lID);

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("order/order/create")
    Observable<CommitOrderBean> createOrder(@Field("info") String info, @Field("AddressID") String AddressID, @Field("orderCheckStatus") String orderCheckStatus, @Field("note") String note, @Field("orderState") String orderState, @Field("sLocation") String sLocation);

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("order/order/create")
    Observable<CreatOrderBean> createOrderLast(@Field("info") String info, @Field("AddressID") String AddressID, @Field("orderCheckStatus") String orderCheckStatus, @Field("note") String note, @Field("orderState") String orderState, @Field("sLocation") String sLocation);

    /**
     * 获取支付商户号
     */
    @FormUrlEncoded
    @POST("base/pay/create")
    Observable<PayOrderBean> payOrder(@Field("sTradeNo") String sTradeNo, @Field("fCashAmount") String fCashAmount, @Field("fCommissionAmount") String fCommissionAmount, @Field("fGoldAmount") String fGoldAmount,
                                      @Field("TypeID") String TypeID, @Field("ClientType") String ClientType);

    /**
     * 获取我的订单列表
     */
    @FormUrlEncoded
    @POST("order/order/list")
    Observable<OrderListBean> orderList(@Field("StatusID") String StatusID, @Field("page") int page, @Field("pageSize") int pageSize);


    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("order/order/detail")
    Observable<OrderDetailBean> orderDetail(@Field("OrderID") String OrderID);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("order/order/cancel")
    Observable<BaseObjectBean> cancelOrder(@Field("OrderID") String OrderID);

    /**
     * 签收订单
     */
    @FormUrlEncoded
    @POST("order/order/confirm")
    Observable<BaseObjectBean> confirmShouhuo(@Field("OrderID") String OrderID);

    /**
     * 再次购买
     */
    @FormUrlEncoded
    @POST("order/order/buyAgain")
    Observable<BaseObjectBean> buyAgain(@Field("OrderID") String OrderID);

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("order/order/del")
    Observable<BaseObjectBean> delOrder(@Field("OrderID") String OrderID);

    /**
     * 提醒发货
     */
    @FormUrlEncoded
    @POST("order/order/remind")
    Observable<BaseObjectBean> remindOrder(@Field("OrderID") String OrderID);

    /**
     * 修改订单收货地址
     */
    @FormUrlEncoded
    @POST("order/order/updateAddress")
    Observable<BaseObjectBean> updateAddress(@Field("OrderID") String OrderID, @Field("AddressID") String AddressID);

    /**
     * 订单物流信息
     */
    @FormUrlEncoded
    @POST("order/order/logistics")
    Observable<MyWuliuBean> getWuliuInfo(@Field("OrderID") String OrderID);

    /**
     * 获取应用更新信息
     */
    @POST("base/mallconfig/androidinfo")
    Observable<UpdateAppBean> getUpdateApp();

    /**
     * 获取轮播图列表
     */
    @FormUrlEncoded
    @POST("base/banner/list")
    Observable<ChuangkeBannerBean> findBannerList(@Field("type") String type);


    /**
     * 获取购买vip信息
     */
    @FormUrlEncoded
    @POST("order/order/buyVip")
    Observable<BuyVipBean> buyVip(@Field("vipNO") String vipNO);

    /**
     * Fetches one item chosen by the type form field. getPrivacyAgreementInfo and findBannerList
     * also post a key named type, but each goes to its own path and is parsed into its own bean. A
     * type value therefore only has meaning for the endpoint it is sent to. A null type removes
     * the only field, yet the request still goes out with an empty form body, and the reply is
     * parsed into WenzhangBean.
     */
    @FormUrlEncoded
    @POST("shop/toutiao/detail")
    Observable<WenzhangBean> getWenzhang(@Field("type") String type);

    /**
     * 获取协议文章
     */
    @FormUrlEncoded
    @POST("user/member/getPrivacyAgreementInfo")
    Observable<PeizhiBean> getPrivacyAgreementInfo(@Field("type") String type);

    /**
     * 获取钱包
     */
    @POST("user/member/wallet")
    Observable<QianbaoBean> wallet();

    /**
     * 获取我的会员
     */
    @POST("user/member/memberCentre")
    Observable<HuiyuanBean> memberCentre();

    /**
     * 获取我的VIP信息
     */
    @POST("user/member/myVip")
    Observable<MyVipBgBean> myVipBg();


    /**
     * 获取我的收益
     */
    @POST("user/member/myIncome")
    Observable<ShouyiBean> myIncome();

    /**
     * 获取我的权益
     */
    @POST("user/member/myEquities")
    Observable<MyQuanyiBean> myEquities();

    /**
     * 获取会员的成长权益
     */
    @POST("user/member/growthEquities")
    Observable<MyGrownQuanyiBean> grouthEquities();


    /**
     * 退款页面
     */
    @FormUrlEncoded
    @POST("order/refund/applyPage")
    Observable<TuikuanBean> applyPage(@Field("sDetailId") String sDetailId, @Field("num") String num);

    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("order/refund/apply")
    Observable<BaseBoolenBean> applyTuikuan(@Field("lDetailId") String lDetailId, @Field("sRefundType") String sRefundType, @Field("sReason") String sReason, @Field("sPics") String sPics,
                                            @Field("fRefundApply") String fRefundApply, @Field("num") String num);

    /**
     * 售后详情
     */
    @FormUrlEncoded
    @POST("order/refund/detail")
    Observable<ShouhouDetailBean> shouhouDetail(@Field("lID") String lID);

    /**
     * 退款列表
     */
    @FormUrlEncoded
    @POST("order/refund/findList")
    Observable<ShouhouListBean> shouhouList(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 添加物流信息
     */
    @FormUrlEncoded
    @POST("order/refund/saveLogisticsNumber")
    Observable<BaseBoolenBean> saveLogisticsNumber(@Field("lID") String lID, @Field("code") String code, @Field("sName") String sName, @Field("numberNo") String numberNo);

    /**
     * 获取快递公司列表
     */
    @POST("order/refund/findExpressCompanyList")
    Observable<WuliuListBean> getWuliuName();

    /**
     * 获取金币流水列表
     */
    @FormUrlEncoded
    @POST("user/membergoldflow/findGoldflowList")
    Observable<JinbiListBean> findGoldflowList(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 获取佣金流水列表
     */
    @FormUrlEncoded
    @POST("user/member/findCommissionList")
    Observable<QianbaoYuerBean> findCommissionList(@Field("page") int page, @Field("pageSize") int pageSize);


    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("base/sms/send")
    Observable<BaseBoolenBean> smsSend(@Field("mobile") String mobile, @Field("type") String type);

    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST("base/sms/verifySms")
    Observable<BaseBoolenBean> verifySms(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/member/updatePassword")
    Observable<BaseStringBean> updatePassword(@Field("password") String password, @Field("mobile") String mobile, @Field("code") String code);

    /**
     * 添加银行卡
     */
    @FormUrlEncoded
    @POST("user/bankcard/add")
    Observable<BaseBoolenBean> addBankCard(@Field("lBank") String lBank, @Field("sName") String sName, @Field("sBankCardNo") String sBankCardNo, @Field("sMobile") String sMobile, @Field("sBankPart") String sBankPart, @Field("smsCode") String smsCode);

    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("user/member/setPayPassWord")
    Observable<BaseStringBean> setPayPassWord(@Field("sPaypassword") String sPaypassword, @Field("sPayconfirmpassword") String sPayconfirmpassword, @Field("code") String code);


    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("user/member/updatePaypassword")
    Observable<BaseBoolenBean> updatePaypassword(@Field("oldPassword") String oldPassword, @Field("password") String password);

    /**
     * 获取银行列表
     */
    @POST("user/bankcard/bankList")
    Observable<BankBean> bankList();

    /**
     * 更新头像
     */
    @FormUrlEncoded
    @POST("user/member/updateAvatar")
    Observable<BaseBoolenBean> updateAvatar(@Field("avatar") String avatar);

    /**
     * 更新昵称
     */
    @FormUrlEncoded
    @POST("user/member/updateName")
    Observable<BaseStringBean> updateName(@Field("name") String name);

    /**
     * 更新签名
     */
    @FormUrlEncoded
    @POST("user/member/updateSignature")
    Observable<BaseStringBean> updateSignature(@Field("note") String note);


    /**
     * 更新性别
     */
    @FormUrlEncoded
    @POST("user/member/updateSex")
    Observable<BaseStringBean> updateSex(@Field("sexType") String sexType);


    /**
     * 获取银行卡列表
     */
    @POST("user/bankcard/list")
    Observable<MyBankCardBean> getMyBankCardList();

    /**
     * 删除银行卡
     */
    @FormUrlEncoded
    @POST("user/bankcard/del")
    Observable<BaseBoolenBean> delBankCard(@Field("id") String id, @Field("password") String password);


    /**
     * Loads this home data with an empty POST. It has the same shape as getGoldCoinMallHome and
     * shares its product/yunYinProduct prefix. huodongGoodsList, also under that prefix, is the
     * form-encoded call that pages and filters by typeId. The reply is parsed into TeMaiShopBean.
     * As with each method here, nothing is sent until the Observable is subscribed, and
     * subscribing twice sends two requests. A caller that wants one result should subscribe once
     * or share the stream.
     */
    @POST("product/yunYinProduct/getSaleVenueHome")
    Observable<TeMaiShopBean> getSaleVenueHome();


    /**
     * 获取申请权益
     */
    @FormUrlEncoded
    @POST("shop/seller/findEquities")
    Observable<ApplyQuanyiBean> findEquities(@Field("type") int type);


    /**
     * 判断是否可以提现
     */
    @POST("user/memberwithdraw/getWithdrawalRule")
    Observable<TixianRuleBean> getWithdrawalRule();

    /**
     * 验证支付密码
     */
    @FormUrlEncoded
    @POST("user/member/verityPayPassWord")
    Observable<BaseBoolenBean> verityPayPassWord(@Field("sPaypassword") String sPaypassword);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("user/memberwithdraw/withdrawalCommission")
    Observable<BaseBoolenBean> tixian(@Field("fAmount") String fAmount, @Field("CardId") String cardId);


    /**
     * 提现记录列表
     */
    @FormUrlEncoded
    @POST("user/memberwithdraw/listPage")
    Observable<TixianListBean> getTixianList(@Field("page") int page, @Field("pageSize") int pageSize);


    /*
     * 退出登录
     */
    @POST("user/member/logout")
    Observable<BaseBoolenBean> zhuXiao();

    /*
     * 获取分享图片列表
     */
    @POST("user/sharePic/findSharePicList")
    Observable<SharePicBean> findSharePicList();


    /*
     * 认证
     */
    @FormUrlEncoded
    @POST("user/realnameauthentication/authentication")
    Observable<BaseBoolenBean> authentication(@Field("sFrontPicPath") String sFrontPicPath,@Field("sBackPicPath") String sBackPicPath,@Field("sNum") String sNum,@Field("sName") String sName);

    /*
     * 获取任务列表
     */
    @FormUrlEncoded
    @POST("user/task/findTaskList")
    Observable<TaskBean> findTaskList(@Field("type") String type);

    /*
     *完成任务
     */
    @FormUrlEncoded
    @POST("user/task/doTaskComplete")
    Observable<BaseBoolenBean> doTaskComplete(@Field("taskType") String taskType);


    /*
     *签到
     */
    @POST("user/signRecord/doSign")
    Observable<BaseBoolenBean> doSign();

    /*
     *
     * 获取今日任务完成情况
     */
    @FormUrlEncoded
    @POST("user/task/getTodayTaskCompleteInfo")
    Observable<TodayTaskBean> getTodayTaskCompleteInfo(@Field("taskType") String taskType);


    /*
     *领取奖励
     */
    @FormUrlEncoded
    @POST("user/task/doReceiveRewards")
    Observable<BaseObjectBean> doReceiveRewards(@Field("taskId") String taskId);


    /*
     *我的团队
     */
    @FormUrlEncoded
    @POST("user/member/myTeam")
    Observable<TuanduiListBean> myteam(@Field("page") int page, @Field("pageSize") int pageSize, @Field("type")String type);


    /*
     *团队成员消费信息
     */
    @FormUrlEncoded
    @POST("user/member/myTeamMemberConsumeInfo")
    Observable<TuanduiInfoBean> myTeamMemberConsumeInfo(@Field("id") String id);


    /*
     * 获取签到信息
     */
    @POST("user/signRecord/getSignInfo")
    Observable<QiandaoBean> getSignInfo();


    /*
     * 成长值流水记录
     */
    @FormUrlEncoded
    @POST("user/membergrouthflow/findList")
    Observable<GrownListBean> grownList(@Field("page") int page, @Field("pageSize") int pageSize,
                                        @Field("startDate") String startDate, @Field("endDate") String endDate);


    /**
     * 获取我的足迹列表
     */
    @FormUrlEncoded
    @POST("product/productBrowseRecords/findProductBrowseRecordsList")
    Observable<MyFootBean> getFootList(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 删除我的足迹列表
     */
    @FormUrlEncoded
    @POST("product/productBrowseRecords/doBrowseRemove")
    Observable<BaseBoolenBean> delFoot(@Field("ids") String ids);

    /**
     * 获取我的收藏列表
     */
    @FormUrlEncoded
    @POST("product/productCollect/findProductCollectList")
    Observable<MyCollectBean> getCollectList(@Field("sortType") int sortType,@Field("productCatId") int productCatId,@Field("stockType") int stockType,@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 删除我的收藏列表
     */
    @FormUrlEncoded
    @POST("product/productCollect/doCollectionRemove")
    Observable<BaseBoolenBean> delCollect(@Field("ids") String ids);


    /*
     * 商家申请进度列表
     */
    @FormUrlEncoded
    @POST("shop/seller/sellerPageList")
    Observable<ApplyJinduListBean> sellerPageList(@Field("page") int page, @Field("pageSize") int pageSize);

    /*
     * 申请城市合作商
     */
    @FormUrlEncoded
    @POST("shop/seller/applyCityPartner")
    Observable<BaseBoolenBean> applyCityPartner(@Field("sName") String sName,@Field("sMobile") String sMobile,
                                                @Field("sEmail") String sEmail, @Field("sIDCard") String sIDCard,@Field("sIDCardPositivePath") String sIDCardPositivePath
            ,@Field("sIDCardBackPath") String sIDCardBackPath,@Field("sellerType") String sellerType,
            @Field("provinceID") String provinceID,@Field("cityID") String cityID
            ,@Field("areaID") String areaID,@Field("sRelevantQualifications") String sRelevantQualifications);

    /*
     * 申请社区合作商/h5
     */
    @FormUrlEncoded
    @POST("shop/seller/applyCommunityPartner")
    Observable<BaseBoolenBean> applyCommunityPartner(@Field("sName") String sName,@Field("sMobile") String sMobile,
                                                @Field("sEmail") String sEmail, @Field("sIDCard") String sIDCard,@Field("sIDCardPositivePath") String sIDCardPositivePath
            ,@Field("sIDCardBackPath") String sIDCardBackPath,
            @Field("provinceID") String provinceID,@Field("cityID") String cityID
            ,@Field("areaID") String areaID,@Field("streetID") String streetID
            ,@Field("communityID") String communityID,@Field("screenshotPath") String screenshotPath);


    /*
     * 申请行业合作商/h5
     */
    @FormUrlEncoded
    @POST("shop/seller/applyIndustryPartner")
    Observable<BaseBoolenBean> applyHangye(@Field("sName") String sName,
                                           @Field("sMobile") String sMobile,
                                           @Field("sEmail") String sEmail,
                                           @Field("sIDCard") String sIDCard,
                                           @Field("sIDCardPositivePath") String sIDCardPositivePath,
                                           @Field("sIDCardBackPath") String sIDCardBackPath,
                                           @Field("sEnterpriseName") String sEnterpriseName,
                                           @Field("sEnterpriseNature") String sEnterpriseNature,
                                           @Field("dRegTime") String dRegTime,
                                           @Field("sRegCapital") String sRegCapital,
                                           @Field("sOperatingPeriod") String sOperatingPeriod,
                                           @Field("sEnterpriseScale") String sEnterpriseScale,
                                           @Field("sAgentManage") String sAgentManage,
                                           @Field("sCooperationIntention") String sCooperationIntention);

    /**
     * Posts the argument named id under the key lID. deleteAddress, shouhouDetail and the two
     * refund calls below use that same key, so the key alone does not say which kind of record is
     * meant; the path does. A null id drops the field and sends an empty form. The reply is parsed
     * into BaseBoolenBean, whereas the two calls below use BaseObjectBean, so their results are
     * read through different types.
     */
    @FormUrlEncoded
    @POST("shop/seller/cancelSellerApply")
    Observable<BaseBoolenBean> cancelSellerApply(@Field("lID") String id);

    /**
     * The path segment cancle must stay exactly as written, because Retrofit sends it verbatim and
     * the server matches on it. This call posts the same single lID field as delShouhou below and
     * differs from it only in path, so which action happens depends entirely on which of the two
     * methods is called. The reply type BaseObjectBean decides how the body is parsed. Changing it
     * to another bean would change what the converter fills, not what the server sends.
     */
    @FormUrlEncoded
    @POST("order/refund/cancle")
    Observable<BaseObjectBean> cancleShouhou(@Field("lID") String id);

    /**
     * Posts the same single form field and expects the same BaseObjectBean reply as cancleShouhou,
     * only to order/refund/del. For example, delShouhou("7") posts lID=7 to that path. As with the
     * other calls, a failed HTTP status surfaces through onError rather than as a bean. A
     * subscriber that supplies no error handler gets an OnErrorNotImplementedException, which
     * RxJava routes to its global error handler instead of delivering a result.
     */
    @FormUrlEncoded
    @POST("order/refund/del")
    Observable<BaseObjectBean> delShouhou(@Field("lID") String id);
}
