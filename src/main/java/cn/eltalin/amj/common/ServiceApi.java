package cn.eltalin.amj.common;

import cn.eltalin.amj.bean.AdsIndexBean;
import cn.eltalin.amj.bean.AppUpdateBean;
import cn.eltalin.amj.bean.BuyAddBean;
import cn.eltalin.amj.bean.BuyIndexBean;
import cn.eltalin.amj.bean.ColumnListBean;
import cn.eltalin.amj.bean.FavIndexBean;
import cn.eltalin.amj.bean.FavInitBean;
import cn.eltalin.amj.bean.FavIsBean;
import cn.eltalin.amj.bean.MYPLBean;
import cn.eltalin.amj.bean.PLDelBean;
import cn.eltalin.amj.bean.PLIndexBean;
import cn.eltalin.amj.bean.PLZanBean;
import cn.eltalin.amj.bean.PayAddBean;
import cn.eltalin.amj.bean.PayCardBean;
import cn.eltalin.amj.bean.PayIndexBean;
import cn.eltalin.amj.bean.PayInitBean;
import cn.eltalin.amj.bean.TopicIndexBean;
import cn.eltalin.amj.bean.TypeIndexBean;
import cn.eltalin.amj.bean.TypeListsBean;
import cn.eltalin.amj.bean.UserEditBean;
import cn.eltalin.amj.bean.UserIndexBean;
import cn.eltalin.amj.bean.UserLogBean;
import cn.eltalin.amj.bean.UserLogoBean;
import cn.eltalin.amj.bean.UserPassBean;
import cn.eltalin.amj.bean.UserRegBean;
import cn.eltalin.amj.bean.VerIndexBean;
import cn.eltalin.amj.bean.VodHitsBean;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.bean.VodShowBean;
import cn.eltalin.amj.bean.VodSkAddBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 根据path不同，所有API接口的类。
 */
public interface ServiceApi {

    /**
     * 检查APP是否有新版本
     *
     * @return 返回版本检查的实体类
     */
    @GET(ApiUrl.APP_UPDATE_INFOR)
    Observable<AppUpdateBean> getUpdateInfor();

    /**
     * 版本更新接口
     *
     * @return 版本信息的实体类
     */
    @GET(ApiUrl.VER_INDEX)
    Observable<VerIndexBean> checkNewVersion();

    /**
     * 首页的广告
     *
     * @return ADS实体类
     */
    @GET(ApiUrl.ADS_INDEX)
    Observable<AdsIndexBean> getAdBanner();

    /**
     * 分类列表接口
     *
     * @param id 分类ID
     * @return
     */
    @GET(ApiUrl.TYPE_LISTS)
    Observable<TypeListsBean> getTypeLists(@Query("id") int id);

    /**
     * 首页的轮播
     *
     * @return
     */
    @GET(ApiUrl.VOD_INDEX)
    Observable<VodIndexBean> getVodBanner(@Query("zid") int zid, @Query("size") int size, @Query("id") int id);

    /**
     * 影片列表，专题影片
     *
     * @param zid  专题ID
     * @param size 每页展示条数
     * @return vod Bean 对象
     */
    @GET(ApiUrl.VOD_INDEX)
    Observable<VodIndexBean> getVodIndex(@Query("zid") int zid, @Query("size") int size);


    /**
     * 获取影片详情接口
     *
     * @param id 影片ID
     * @return
     */
    @GET(ApiUrl.VOD_SHOW)
    Observable<VodShowBean> getVodShow(@Query("id") String id, @Query("device_token") String device_token);

    /**
     * 获取影片详情接口，带用户账号
     *
     * @param uid   用户id
     * @param token 标记
     * @param id    影片ID
     * @return 返回影片的实体类
     */
    @GET(ApiUrl.VOD_SHOW)
    Observable<VodShowBean> getVodShow(@Query("uid") String uid, @Query("token") String token, @Query("id") String id);

    /**
     * 影片点击接口
     *
     * @param id 影片ID
     * @return 返回状态码
     */
    @FormUrlEncoded
    @POST(ApiUrl.VOD_SKADD)
    Observable<VodSkAddBean> getVodSkAdd(@Field("id") int id);

    /**
     * 影片点击接口
     *
     * @param id           影片ID
     * @param device_token 设备标志符
     * @return 返回状态码
     */
    @GET(ApiUrl.VOD_SKADD)
    Observable<VodSkAddBean> getVodSkAdd(@Query("id") int id, @Query("device_token") String device_token);

    /**
     * 收藏接口，收藏影片 @initFav
     */
    @FormUrlEncoded
    @POST(ApiUrl.FAV_INIT)
    Observable<FavInitBean> initFav(@Field("uid") String uid, @Field("token") String token, @Field("id") String id);


    /**
     * 收藏接口，获取所有收藏影片 @FavIndexBean
     */
    @GET(ApiUrl.FAV_INDEX)
    Observable<FavIndexBean> getFavIndex(@Query("uid") String uid, @Query("token") String token,
                                         @Query("size") int size, @Query("page") int page);

    /**
     * 收藏接口，查看是否收藏 @getFavIs
     */
    @GET(ApiUrl.FAV_IS)
    Observable<FavIsBean> getFavIs(@Query("uid") String uid, @Query("token") String token, @Query("id") String id);

    /**
     * 点赞接口，给影片点赞 @initzan
     */
    @FormUrlEncoded
    @POST(ApiUrl.ZAN_INIT)
    Observable<FavInitBean> initZan(@Field("uid") String uid, @Field("token") String token, @Field("id") String id);

    /**
     * 点赞接口，查看是否点赞 @getZanIs
     */
    @GET(ApiUrl.ZAN_IS)
    Observable<FavIsBean> getZanIs(@Query("uid") String uid, @Query("token") String token, @Query("id") String id);

    /**
     * 点赞接口，获取所有点赞的影片 @getZanIndex
     */
    @GET(ApiUrl.ZAN_INDEX)
    Observable<FavIndexBean> getZanIndex(@Query("uid") String uid, @Query("token") String token,
                                         @Query("size") int size, @Query("page") int page);

    /**
     * 影片列表，按分类和排序方式
     *
     * @return
     */
    @GET(ApiUrl.VOD_INDEX)
    Observable<VodIndexBean> getLikeVod(@Query("size") int size, @Query("page") int page,@Query("cid") String cid, @Query("desc") String desc
    );

    /**
     * 购买接口，获取已购买的影片 @getBuyIndex
     */
    @GET(ApiUrl.BUY_INDEX)
    Observable<BuyIndexBean> getBuyIndex(@Query("uid") String uid, @Query("token") String token,
                                         @Query("page") int page, @Query("size") int size);

    /**
     * 购买接口，购买影片 @buyAdd
     */
    @FormUrlEncoded
    @POST(ApiUrl.BUY_ADD)
    Observable<BuyAddBean> buyAdd(@Field("uid") String uid, @Field("token") String token, @Field("id") String id);

    /**
     * 专题列表
     *
     * @param size   每页展示条数
     * @param vsize  影片列表长度
     * @param pageid 专题列表页码
     * @return
     */
    @GET(ApiUrl.TOPIC_INDEX)
    Observable<ColumnListBean> getTopicIndex(@Query("size") int size, @Query("vsize") int vsize, @Query("page") int pageid);

    /**
     * 专题专辑接口
     *
     * @param size 每页展示条数
     * @return
     */
    @GET(ApiUrl.TOPIC_INDEX)
    Observable<TopicIndexBean> getTopicIndex(@Query("size") int size);

    /**
     * 分类信息接口
     *
     * @param size 每页展示条数
     * @param vsize 影片列表长度
     * @return
     */
    @GET(ApiUrl.TYPE_INDEX)
    Observable<ColumnListBean> getTypeIndex(@Query("size") int size, @Query("vsize") int vsize);

    /**
     * 分类信息接口
     *
     * @param size 每页展示条数
     * @param vsize 影片列表长度
     * @param id 影片分类
     * @return
     */
    @GET(ApiUrl.TYPE_INDEX)
    Observable<ColumnListBean> getTypeHome(@Query("size") int size, @Query("vsize") int vsize,@Query("id") int id);



    /**
     * 分类信息接口
     *
     * @param size 每页展示条数
     * @param vsize 影片列表长度
     * @param id 影片分类
     * @return
     */
    @GET(ApiUrl.TYPE_INDEX)
    Observable<TypeIndexBean> getTypeIndex(@Query("size") int size, @Query("vsize") int vsize,@Query("id") int id);




    /**
     * 影片列表，同分类推荐
     * ---------------------------------------------
     *
     * @param tid 标签ID
     * @param size 每页展示条数
     * @return
     */
    @GET(ApiUrl.VOD_INDEX)
    Observable<VodIndexBean> getVodReco(@Query("tid") int tid,@Query("size") int size );

    /**
     * 影片列表，按排序方式
     * ---------------------------------------------
     *
     * @param size 每页展示条数
     * @param desc 排序方式
     * @return
     */
    @GET(ApiUrl.VOD_INDEX)
    Observable<VodIndexBean> getVodIndex(@Query("size") int size,@Query("desc") String desc);

    /**
     * 影片列表，列表参数
     * ---------------------------------------------
     *
     * @param cid  影片分类
     * @param desc 排序方式
     * @param diqu 地区
     * @param type 类型
     * @param year 年份
     * @param ztid 合集ID
     * @return
     */
    @GET(ApiUrl.VOD_INDEX)
    Observable<VodIndexBean> getVodIndex(
            @Query("size") int size,
            @Query("page") int page,
            @Query("id") int cid,
            @Query("desc") String desc,
            @Query("diqu") String diqu,
            @Query("type") String type,
            @Query("year") String year,
            @Query("ztid") int ztid


    );





    /**
     * 影片列表，搜索接口
     * ---------------------------------------------
     *
     * @return
     */
    @GET(ApiUrl.VOD_INDEX)
    Observable<VodIndexBean> getVodIndex(@Query("size") int size, @Query("page") int page, @Query("key") String key);

    /**
     * 影片列表，通用请求，参数为VodIndexReqParamsBean的JSON
     * ---------------------------------------------
     *
     * @return
     */
    @GET(ApiUrl.VOD_INDEX)
    Observable<VodIndexBean> getVodIndex(@Query("params") String paramsJson);

    /**
     * 影片点击接口
     *
     * @param id 影片ID
     * @return 返回状态码
     */
    @GET(ApiUrl.VOD_HITS)
    Observable<VodHitsBean> getVodHits(@Query("id") String id);

    /**
     * 用户登录接口
     *
     * @param name 账号
     * @param pass 密码
     * @return 返回用户信息和让app存储登录信息的TOKEN
     */
    @FormUrlEncoded
    @POST(ApiUrl.USER_LOG)
    Observable<UserLogBean> login(@Field("name") String name, @Field("pass") String pass);

    /**
     * 会员卡充值接口
     *
     * @param uid   用户UID
     * @param token 用户token
     * @param kh    卡号
     * @param pass  密码
     * @return 返回用户成功或失败
     */
    @FormUrlEncoded
    @POST(ApiUrl.PAY_CARD)
    Observable<PayCardBean> payCard(@Field("uid") String uid, @Field("token") String token,
                                    @Field("kh") String kh, @Field("pass") String pass);

    /**
     * 用户注册接口
     *
     * @param name  账号
     * @param pass  密码
     * @param email 邮箱
     * @return 返回注册的成功或者是失败
     */
    @FormUrlEncoded
    @POST(ApiUrl.USER_REG)
    Observable<UserRegBean> registerPass(@Field("name") String name, @Field("pass") String pass, @Field("email") String email);

    /**
     * 获取用户信息
     *
     * @param uid   用户的ID
     * @param token 用户登录时返回的token
     * @return
     */
    @GET(ApiUrl.USER_INDEX)
    Observable<UserIndexBean> getUserIndex(@Query("uid") String uid, @Query("token") String token);

    /**
     * 修改用户信息
     *
     * @param uid    用户的ID
     * @param token  用户登录时返回的token
     * @param nichen 昵称
     * @param email  邮箱
     * @param qq     QQ号码
     * @param tel    手机号码
     * @param sex    性别
     * @return
     */
    @FormUrlEncoded
    @POST(ApiUrl.USER_EDIT)
    Observable<UserEditBean> editUserInfo(@Field("uid") String uid, @Field("token") String token, @Field("nichen") String nichen, @Field("email") String email,
                                          @Field("qq") String qq, @Field("tel") String tel, @Field("sex") int sex);


    /**
     * 上传头像
     *
     * @param id    用户的ID
     * @param token 用户TOKEN
     * @param part  处理之后的文件请求
     * @return 上传之后返回的状态Bean
     */
    @Multipart
    @POST(ApiUrl.USER_LOGO)
    Observable<UserLogoBean> uploadUserLogo(@Part("uid") RequestBody id, @Part("token") RequestBody token,
                                            @Part MultipartBody.Part part);

    /**
     * 修改用户密码的接口，返回修改成功与否
     *
     * @param uid   用户的ID
     * @param token 用户TOKEN
     * @param pass  用户的密码
     * @return 成功与否的实体类
     */
    @FormUrlEncoded
    @POST(ApiUrl.USER_PASS)
    Observable<UserPassBean> updateUserPass(@Field("uid") String uid, @Field("token") String token, @Field("pass") String pass);


    /**
     * 获取充值初始信息
     *
     * @param uid   用户唯一标志
     * @param token 用户TOKEN
     * @return
     */
    @GET(ApiUrl.PAY_INIT)
    Observable<PayInitBean> getPayInit(@Query("uid") String uid, @Query("token") String token);

    /**
     * 获取充值记录列表页
     *
     * @param page  页码
     * @param size  每页展示条数
     * @param cid   分类
     * @param token 用户TOKEN
     * @param uid   用户唯一标志
     * @return
     */
    @GET(ApiUrl.PAY_INDEX)
    Observable<PayIndexBean> getPayIndex(@Query("uid") String uid, @Query("token") String token,
                                         @Query("page") int page, @Query("size") int size, @Query("cid") int cid);

    /**
     * 在线充值接口
     *
     * @param uid   用户唯一标志
     * @param token 用户TOKEN
     * @param type  充值的分类
     * @param pay   支付的方式
     * @param rmb   充值的金额
     * @param day   时长
     * @return
     */
    @GET(ApiUrl.PAY_ADD)
    Observable<PayAddBean> getPayAdd(@Query("uid") String uid, @Query("token") String token,
                                     @Query("type") String type, @Query("rmb") int rmb,
                                     @Query("day") int day, @Query("pay") String pay);

    /**
     * 获取评论接口
     *
     * @param page 页码
     * @param size 每页展示数量
     * @param id   影片ID
     * @return
     */
    @GET(ApiUrl.PL_INDEX)
    Observable<PLIndexBean> PLIndex(@Query("id") String id, @Query("page") int page, @Query("size") int size);

    /**
     * 获取评论接口
     *
     * @param page 页码
     * @param id   影片ID
     * @return
     */
    @GET(ApiUrl.PL_INDEX)
    Observable<PLIndexBean> PLIndex(@Query("id") String id, @Query("page") int page);

    /**
     * 获取我的评论接口
     *
     * @param page  页码
     * @param size  每页展示条数
     * @param uid   用户唯一标志
     * @param token 用户TOKEN
     * @return
     */
    @GET(ApiUrl.MY_PL)
    Observable<MYPLBean> getMyPl(@Query("uid") String uid, @Query("token") String token, @Query("page") int page, @Query("size") int size);

    /**
     * 评论添加接口
     *
     * @param uid   用户唯一标志
     * @param token 用户TOKEN
     * @param id    影片ID
     * @param text  评论信息
     * @param fid   fid参数
     * @return
     */
    @FormUrlEncoded
    @POST(ApiUrl.PL_ADD)
    Observable<PLZanBean> PLAdd(@Field("uid") String uid, @Field("token") String token,
                                @Field("id") String id, @Field("text") String text, @Field("fid") String fid);

    /**
     * 删除评论接口
     *
     * @param uid   用户唯一标志
     * @param token 用户TOKEN
     * @param id    ID
     * @return
     */
    @FormUrlEncoded
    @POST(ApiUrl.PL_DEL)
    Observable<PLDelBean> PLDel(@Field("uid") String uid, @Field("token") String token, @Field("id") int id);

    /**
     * 给评论点赞接口
     *
     * @param uid   用户唯一标志
     * @param token 用户TOKEN
     * @param id    ID
     * @return
     */
    @FormUrlEncoded
    @POST(ApiUrl.PL_ZAN)
    Observable<PLZanBean> PLZan(@Field("uid") String uid, @Field("token") String token, @Field("id") String id);
}
