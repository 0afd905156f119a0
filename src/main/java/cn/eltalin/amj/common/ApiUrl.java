/*
 * Holds the server endpoint paths as compile-time constants, so the Retrofit annotations in
 * ServiceApi can name them. Every path but APP_UPDATE_INFOR is relative and carries no leading
 * slash, so when BASE_URL, which ends in a slash, is the base, VOD_INDEX resolves to the base
 * followed by vod/index. APP_UPDATE_INFOR is a full URL and so replaces the base host and path
 * entirely.
 */
package cn.eltalin.amj.common;

/**
 * 管理API接口,直接获取已有常量
 */
public final class ApiUrl {
    /**
     * The trailing slash matters, since Retrofit requires a base URL to end in one before relative
     * paths can be appended.
     */
    public static final String BASE_URL = "https://mjapp.example/index.php/app/android/";

    //检查版本
    public static final String APP_UPDATE_INFOR = "http://update.example/app.php?bname=cn.eltalin.demo";

    //广告
    public static final String ADS_INDEX = "ads/index";
    //专题
    public static final String TOPIC_INDEX = "topic/index";
    //分类信息
    public static final String TYPE_INDEX = "type/index";
    /**
     * Takes an id query parameter in ServiceApi.getTypeLists to pick the category.
     */
    public static final String TYPE_LISTS = "type/lists";
    //影片
    public static final String VOD_INDEX = "vod/index";
    /**
     * Used by both getVodShow overloads, one sending device_token and the other uid and token.
     */
    public static final String VOD_SHOW = "vod/show";
    public static final String VOD_HITS = "vod/hits";
    //充值
    public static final String PAY_CARD = "pay/card";
    public static final String PAY_INIT = "pay/init";
    public static final String PAY_INDEX = "pay/index";
    public static final String PAY_ADD = "pay/add";
    //用户
    public static final String USER_LOG = "user/log";
    public static final String USER_EDIT = "user/edit";
    public static final String USER_INDEX = "user/index";
    public static final String USER_REG = "user/reg";
    public static final String USER_LOGO = "user/logo";
    public static final String USER_PASS = "user/pass";
    //评论
    public static final String PL_INDEX = "pl/index";
    /**
     * Its name does not follow the PL_ prefix of its neighbours, but its path is still under pl.
     */
    public static final String MY_PL = "pl/my";
    public static final String PL_ADD = "pl/add";
    public static final String PL_DEL = "pl/del";
    public static final String PL_ZAN = "pl/zan";

    //会员收藏
    public static final String VOD_SKADD = "vod/skadd";
    public static final String FAV_INDEX = "fav/index";
    public static final String FAV_IS = "fav/is";
    public static final String FAV_INIT = "fav/init";
    /**
     * The buy and zan paths below also sit under the favourites heading; each takes uid and token
     * in ServiceApi.
     */
    public static final String BUY_INDEX = "buy/index";
    public static final String BUY_ADD = "buy/add";
    public static final String ZAN_INDEX = "zan/index";
    public static final String ZAN_IS = "zan/is";
    public static final String ZAN_INIT = "zan/init";
    //版本更新
    public static final String VER_INDEX = "ver/index";
}
