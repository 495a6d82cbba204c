/*
 * Declares the server's endpoints for Retrofit; each returns an RxJava Observable of a BasicModel
 * whose data type is the payload. Form-encoded calls send their arguments as @Field values.
 * Multipart calls send a map of RequestBody parts, which BaseActivity.toRequestBody can build. A
 * caller chains apply() for threading and can subscribe a BaseSubscriber, which sorts each answer
 * by its code into onDoNext or onResultError.
 */
package com.alvebex.hongtaistaff.http;

import com.alvebex.hongtaistaff.bean.BannerBean;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.bean.ClearHistoryBean;
import com.alvebex.hongtaistaff.bean.CompanyNoticeBean;
import com.alvebex.hongtaistaff.bean.DoneBean;
import com.alvebex.hongtaistaff.bean.DoneXjBean;
import com.alvebex.hongtaistaff.bean.ExchangeHistoryBean;
import com.alvebex.hongtaistaff.bean.InspectionListBean;
import com.alvebex.hongtaistaff.bean.JfdhBean;
import com.alvebex.hongtaistaff.bean.LjtBean;
import com.alvebex.hongtaistaff.bean.MessageBean;
import com.alvebex.hongtaistaff.bean.NewsInfoBean;
import com.alvebex.hongtaistaff.bean.OrderListBean;
import com.alvebex.hongtaistaff.bean.SortBean;
import com.alvebex.hongtaistaff.bean.SysInfoBean;
import com.alvebex.hongtaistaff.bean.UnitBean;
import com.alvebex.hongtaistaff.bean.UserBean;
import com.alvebex.hongtaistaff.bean.VillageBean;
import com.alvebex.hongtaistaff.bean.WithdrawHistoryBean;
import com.alvebex.hongtaistaff.bean.XqxwBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Every call is a POST to the method's own name under the server url. uid and open_id come from
 * login; a raw BasicModel answer carries only code and message.
 */
public interface HttpService {

    /**
     * Answers the UserBean whose uid, open_id and type the later calls need; username and password
     * go as plain form fields.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<BasicModel<UserBean>> login(@Field("username") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST("personal_info")
    Observable<BasicModel<UserBean>> personal_info(@Field("uid") String uid, @Field("open_id") String open_id);

    /**
     * Same fields and answer type as personal_info, under its own path.
     */
    @FormUrlEncoded
    @POST("p_info")
    Observable<BasicModel<UserBean>> p_info(@Field("uid") String uid, @Field("open_id") String open_id);

    @FormUrlEncoded
    @POST("change_pwd")
    Observable<BasicModel> change_pwd(@Field("uid") String uid, @Field("open_id") String open_id, @Field("old_pwd") String old_pwd, @Field("new_pwd") String new_pwd);

    /**
     * Same four fields as change_pwd, under its own path.
     */
    @FormUrlEncoded
    @POST("change_pwd_s")
    Observable<BasicModel> change_pwd_s(@Field("uid") String uid, @Field("open_id") String open_id, @Field("old_pwd") String old_pwd, @Field("new_pwd") String new_pwd);

    /**
     * Takes no fields at all, unlike ownorder, which sends uid and open_id.
     */
    @POST("orderList")
    Observable<BasicModel<List<OrderListBean>>> orderList();

    @FormUrlEncoded
    @POST("robOrder")
    Observable<BasicModel> robOrder(@Field("uid") String uid, @Field("open_id") String open_id, @Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("ownorder")
    Observable<BasicModel<List<OrderListBean>>> ownorder(@Field("uid") String uid, @Field("open_id") String open_id);

    @FormUrlEncoded
    @POST("clear_unit")
    Observable<BasicModel<List<UnitBean>>> clear_unit(@Field("uid") String uid, @Field("open_id") String open_id);

    /**
     * unit_id goes as a string although UnitBean.unit_id is an int, so a caller passing a chosen
     * unit converts it first.
     */
    @FormUrlEncoded
    @POST("clear_equ")
    Observable<BasicModel<List<LjtBean>>> clear_equ(@Field("uid") String uid, @Field("open_id") String open_id, @Field("unit_id") String unit_id);

    /**
     * uid, open_id, unit_id, sys_id, and type_N / weight_N for each ticked category N.
     */
    @Multipart
    @POST("clear_action")
    Observable<BasicModel> clear_action(@PartMap Map<String, RequestBody> map);

    /**
     * Sends only the id, with no uid or open_id, and answers a SysInfoBean as sys_info does.
     */
    @FormUrlEncoded
    @POST("ttxq")
    Observable<BasicModel<SysInfoBean>> ttxq(@Field("id") String id);

    /**
     * Answers the VillageBean areas that ChooseAddDialog lists by company.
     */
    @FormUrlEncoded
    @POST("xj_area")
    Observable<BasicModel<List<VillageBean>>> xj_area(@Field("uid") String uid, @Field("open_id") String open_id);

    /**
     * uid, open_id, sys_id, and the comma lists id (kept deliveries) and re_id (rejected ones).
     */
    @Multipart
    @POST("xj_action")
    Observable<BasicModel> xj_action(@PartMap Map<String, RequestBody> map);

    /**
     * lat and lng travel as strings; sys_id is a bin id of the same kind as LjtBean.sys_id, the
     * one written in the bin's QR code.
     */
    @FormUrlEncoded
    @POST("sign")
    Observable<BasicModel> sign(@Field("uid") String uid, @Field("open_id") String open_id, @Field("lat") String lat, @Field("lng") String lng, @Field("sys_id") String sys_id);

    /**
     * Sends only the session pair; the result is read from code and message.
     */
    @FormUrlEncoded
    @POST("is_sign")
    Observable<BasicModel> is_sign(@Field("uid") String uid, @Field("open_id") String open_id);

    /**
     * Answers the deliveries into one bin; their ids go back through xj_action as id or re_id.
     */
    @FormUrlEncoded
    @POST("xj_list")
    Observable<BasicModel<List<InspectionListBean>>> xj_list(@Field("uid") String uid, @Field("open_id") String open_id, @Field("sys_id") String sys_id);

    /**
     * args: uid, open_id, id, order_sn, remark, type_N / weight_N; parts: the photos image_N.
     */
    @Multipart
    @POST("receive")
    Observable<BasicModel> receive(@PartMap Map<String, RequestBody> args, @Part List<MultipartBody.Part> parts);

    /**
     * Takes no fields and answers the categories with their points per kilogram, the integral of
     * SortBean.
     */
    @POST("showcat")
    Observable<BasicModel<List<SortBean>>> showcat();

    /**
     * part: the photo "img"; map: uid, open_id, content.
     */
    @Multipart
    @POST("fix")
    Observable<BasicModel> fix(@Part MultipartBody.Part part, @PartMap Map<String, RequestBody> map);

    /**
     * Unlike ttxq, this detail call also sends the session pair.
     */
    @FormUrlEncoded
    @POST("sys_info")
    Observable<BasicModel<SysInfoBean>> sys_info(@Field("id") String id, @Field("uid") String uid, @Field("open_id") String open_id);

    /**
     * page is a string field here, as in every paged list except sys_list.
     */
    @FormUrlEncoded
    @POST("company_notice")
    Observable<BasicModel<List<CompanyNoticeBean>>> company_notice(@Field("uid") String uid, @Field("open_id") String open_id, @Field("page") String page);

    /**
     * Every value, money included, goes as a string, so the caller formats the amount itself.
     */
    @FormUrlEncoded
    @POST("cash")
    Observable<BasicModel> cash(@Field("uid") String uid, @Field("open_id") String open_id, @Field("account") String account, @Field("true_name") String true_name, @Field("money") String money, @Field("type") String type);

    @FormUrlEncoded
    @POST("jf_scan")
    Observable<BasicModel> jf_scan(@Field("uid") String uid, @Field("open_id") String open_id, @Field("user_card") String user_card, @Field("goods") String goods, @Field("cut_integral") String cut_integral);

    /**
     * Answers the merchant's name, avatar and points in one JfdhBean, not a list.
     */
    @FormUrlEncoded
    @POST("jfdh")
    Observable<BasicModel<JfdhBean>> jfdh(@Field("uid") String uid, @Field("open_id") String open_id);

    /**
     * Only the id is sent; the answer's create_time is a number of milliseconds, unlike the string
     * in SysInfoBean.
     */
    @FormUrlEncoded
    @POST("news_info")
    Observable<BasicModel<NewsInfoBean>> news_info(@Field("id") String id);

    @POST("banner")
    Observable<BasicModel<List<BannerBean>>> banner();

    /**
     * data is a bare string rather than an object, so the payload is read directly from getData().
     */
    @POST("fltt")
    Observable<BasicModel<String>> fltt();

    /**
     * Answers one page of finished recyclings, each DoneBean listing its categories in order_info.
     */
    @FormUrlEncoded
    @POST("done")
    Observable<BasicModel<List<DoneBean>>> done(@Field("uid") String uid, @Field("open_id") String open_id, @Field("page") String page);

    @FormUrlEncoded
    @POST("done_xj")
    Observable<BasicModel<List<DoneXjBean>>> done_xj(@Field("uid") String uid, @Field("open_id") String open_id, @Field("page") String page);

    @FormUrlEncoded
    @POST("clear_history")
    Observable<BasicModel<List<ClearHistoryBean>>> clear_history(@Field("uid") String uid, @Field("open_id") String open_id, @Field("page") String page);

    @FormUrlEncoded
    @POST("exchange_h")
    Observable<BasicModel<List<ExchangeHistoryBean>>> exchange_h(@Field("uid") String uid, @Field("open_id") String open_id, @Field("page") String page);

    @FormUrlEncoded
    @POST("withdraw_h")
    Observable<BasicModel<List<WithdrawHistoryBean>>> withdraw_h(@Field("uid") String uid, @Field("open_id") String open_id, @Field("page") String page);

    @FormUrlEncoded
    @POST("message")
    Observable<BasicModel<List<MessageBean>>> message(@Field("uid") String uid, @Field("open_id") String open_id, @Field("page") String page);

    /**
     * This is the only call whose page is an int, and the only one that lists page first. Retrofit
     * sends form fields by name, so the order does not change the keys. It answers MessageBean
     * rows, as message does.
     */
    @FormUrlEncoded
    @POST("sys_list")
    Observable<BasicModel<List<MessageBean>>> sys_list(@Field("page") int page, @Field("uid") String uid, @Field("open_id") String open_id);

    /**
     * All ids to delete travel in the one ids field; how they are joined is up to the caller.
     */
    @FormUrlEncoded
    @POST("del_message")
    Observable<BasicModel> del_message(@Field("uid") String uid, @Field("open_id") String open_id, @Field("ids") String ids);

    @FormUrlEncoded
    @POST("bind_card")
    Observable<BasicModel> bind_card(@Field("uid") String uid, @Field("open_id") String open_id, @Field("user_card") String user_card, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("xqxw")
    Observable<BasicModel<List<XqxwBean>>> xqxw(@Field("uid") String uid, @Field("open_id") String open_id, @Field("page") String page);

    /**
     * Sends content as a text-only form field, whereas fix sends content together with a photo as
     * multipart.
     */
    @FormUrlEncoded
    @POST("feedback")
    Observable<BasicModel> feedback(@Field("uid") String uid, @Field("open_id") String open_id, @Field("content") String content);
}
