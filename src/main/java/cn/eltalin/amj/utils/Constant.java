/*
 * Gathers string keys and integer codes shared across the app: SharedPreferences names and keys,
 * extras for web views, playback, menus and downloads, server codes for VIP type, viewing
 * permission and payment, and download and edit state numbers. Almost everything is a compile-time
 * constant. The exceptions are WECHAT_APP_ID, read once through SharedPreferencesUtil when the
 * class first loads, and VIDEO_LOAD_BASE_URL, computed from the external storage directory at that
 * same point. Two download-state numbering schemes coexist and share values, so a bare int does
 * not by itself say which scheme it belongs to.
 */
package cn.eltalin.amj.utils;

import android.os.Environment;

/**
 * 公共变量
 */
public final class Constant {
    /**
     * Private so that this holder of constants cannot be instantiated.
     */
    private Constant() {
    }

    /**
     * 微信方面
     */
    public static String WECHAT_APP_ID= SharedPreferencesUtil.getWeChatAppId();
    public static final String SUCCESS = "ok";
    public static final String FAIL = "fail";

    /**
     * sharedPreferences
     */
    public static final String PREFERENCE_USER_INFO = "eltalin_user_infor";
    //ct登录状态
    public static final String PREFERENCE_ME_USER_TOKEN = "token";
    public static final String PREFERENCE_CY_TOKEN = "cy_token";
    public static final String PREFERENCE_CY_EXPIRES_IN = "cy_expires_in";
    public static final String PREFERENCE_USER_ID = "user_id";
    //是否需要更新
    public static final String PREFERENCE_USER_NEED_REFRESH = "user_need_refresh";
    /**
     * 获取wx参数
     */
    public static final String PREFERENCE_WECHAT_APP_KEY="wechat_app_key";
    public static final String PREFERENCE_WECHAT_APP_ID="wechat_app_id";


    /**
     * 用户类型
     */
    public static final String USER_VIP_TYPE_NORMAL = "0";
    public static final String USER_VIP_TYPE_VIP = "1";


    /**
     * vod观看权限
     */
    public static final String VOD_WATCH_PERMISSION_NO_LIMIT = "0";
    /**
     * Viewing-permission codes are strings rather than ints, so they must be compared with equals;
     * they run from "0" (no limit, declared above) to "4".
     */
    public static final String VOD_WATCH_PERMISSION_VOD = "1";
    public static final String VOD_WATCH_PERMISSION_50_PERCENT = "2";
    public static final String VOD_WATCH_PERMISSION_VIP_FREE = "3";
    public static final String VOD_WATCH_PERMISSION_VIP_FREE_NORMAL_VOD = "4";

    /**
     * 支付方式
     */
    public static final String USER_PAY_TYPE_ALIPAY = "alipay";
    public static final String USER_PAY_TYPE_WXPAY = "wxpay";
    public static final String USER_PAY_TYPE_CIONPAY = "cionpay";

    /**
     * 充值记录类型
     */
    public static final String USER_PAY_RECHARGE_TYPE_VIP = "vip";
    public static final String USER_PAY_RECHARGE_TYPE_CION = "cion";
    public static final String USER_PAY_RECHARGE_TYPE_CARD = "card";
    /**
     * 充值列表类型
     */
    public static final String USER_PAY_CID_TYPE_VIP = "2";
    /**
     * In these charge-list category codes, coin is "1" and VIP is "2", the reverse of their
     * declaration order.
     */
    public static final String USER_PAY_CID_TYPE_COIN = "1";
    public static final String USER_PAY_CID_TYPE_ALL = "";


    /**
     * 未完成状态
     */
    public static final String USER_PAY_LIST_STATUS_UNSUCCESS = "未完成";


    /**
     * 登录状态
     */
    public static final String USER_LOGIN_STATE = "user_login_state";

    /**
     * 搜索与启动广告
     */
    public static final String SEARCH_POSITION = "search_position";
    public static final String SEARCH_KEY = "search_key";
    public static final String SEARCH_TOP_TITLE = "search_top_title";
    public static final String AD_KEY = "ad_key";
    public static final String APP_IS_OVERDUE="app_is_overdue";//app是否过期
    public static final String APP_BASE_DATA_TIME="app_base_data_time";
    public static final String APP_START_PIC_URL="app_start_pic_url";//application启动时的广告图
    public static final String APP_START_LOGO_URL="app_start_logo_url";//application启动时的logo
    public static final String Splash_Ads_Pic = "splash_ads_pic";
    public static final String Splash_Ads_Url = "splash_ads_url";

    /**
     * webview
     */
    public static final String WEBVIEW_URL = "url";
    public static final String WEBVIEW_TITLE = "title";

    /**
     * 视频id
     */
    public static final String VIDEO_ID = "video_id";
    public static final String VIDEO_ZU_ID = "zuid";
    public static final String VIDEO_JI_ID = "jiid";
    public static final String VIDEO_PLAY_OFFLINE = "offline";

    /**
     * 首页菜单
     */
    public static final String MENU_KEY = "menu_key";
    public static final String MENU_ID = "menu_type";
    public static final String Menu_Film_ID = "menu_film_id";
    public static final String Menu_Film_Name = "menu_film_name";
    public static final String Menu_Tv_ID = "menu_tv_id";
    public static final String Menu_Tv_Name = "menu_tv_name";


    /**
     * 播放页
     */
    public static final String FROM_CODE = "from_code";
    public static final String FROM_CODE_POSITION = "from_code_position";

    /***************************视频下载参数*********************************************/
    public static final String DOWNLOAD_ID = "download_id";
    public static final String DOWNLOAD_STATE = "download_state";
    public static final String DOWNLOAD_TOTAL_BYTES = "download_total_bytes";
    public static final String DOWNLOAD_SO_FAR_BYTES = "download_so_far_bytes";
    public static final String DOWNLOAD_SPEECH = "download_speech";
    public static final String DOWNLOAD_STORAGE = "download_storage";
    public static final String DOWNLOAD_VIDEO_SIZE = "download_video_size";

    /**
     * Name of the playlist used for offline playback; VIDEO_OFFLINE_FILE_NAME below ends in a dot,
     * so it forms a full file name only once an extension is appended.
     */
    public static final String VIDEO_OFFLINE_M3U8_NAME = "index.m3u8";
    public static final String VIDEO_OFFLINE_FILE_NAME = "index.";
    public static final String HEADER_REFERER = "Referer";

    /**
     * 批量编辑状态
     */
    public static final int EDIT_STATE_CANCEL = 0;
    /**
     * The -1 value keeps the none state distinct from both cancel (0) and edit (1).
     */
    public static final int EDIT_STATE_EDIT = 1;
    public static final int EDIT_STATE_NONE = -1;
    /***************************下载状态*********************************************/
    public static final int DOWNLOAD_STATE_NONE = 0;
    /**
     * Each state is the previous one plus one, giving NONE 0, STARTED 1, DONE 2, PROGRESS 3,
     * COMPLETED 4, PAUSED 5, INFOR 6, ERROR 7 and WAIT 8; inserting a state into this chain
     * changes every value after it.
     */
    public static final int DOWNLOAD_STATE_STARTED = DOWNLOAD_STATE_NONE + 1;
    public static final int DOWNLOAD_STATE_DONE = DOWNLOAD_STATE_STARTED + 1;
    public static final int DOWNLOAD_STATE_PROGRESS = DOWNLOAD_STATE_DONE + 1;
    public static final int DOWNLOAD_STATE_COMPLETED = DOWNLOAD_STATE_PROGRESS + 1;
    public static final int DOWNLOAD_STATE_PAUSED = DOWNLOAD_STATE_COMPLETED + 1;
    public static final int DOWNLOAD_STATE_INFOR = DOWNLOAD_STATE_PAUSED + 1;
    public static final int DOWNLOAD_STATE_ERROR = DOWNLOAD_STATE_INFOR + 1;
    public static final int DOWNLOAD_STATE_WAIT = DOWNLOAD_STATE_ERROR + 1;

    //自定义
    public static final int DOWNLOAD_STATE_PENDING = 0;
    /**
     * This second scheme reuses the same numbers: PENDING 0 equals DOWNLOAD_STATE_NONE, DOING 1
     * equals STARTED, and CONNECTED (PENDING + 2) evaluates to 2, the same as DOWNLOAD_STATE_DONE;
     * CHECK_COMPLETED at 10001 lies far outside both ranges.
     */
    public static final int DOWNLOAD_STATE_DOING = 1;
    public static final int DOWNLOAD_STATE_CONNECTED = DOWNLOAD_STATE_PENDING + 2;
    public static final int DOWNLOAD_STATE_CHECK_COMPLETED = 10001;

    public static final String USER_DOWNLOAD_NO_WIFI = "download_no_wifi";

    public static final String DOWNLOAD_SERVICE_SEND = "download_service_send";
    public static final String DOWNLOAD_SERVICE_RECEIVED = "download_service_received";
    public static final String DOWNLOAD_SERVICE_ORDER = "download_service_order";
    /**
     * Command codes 1 to 3 for the download service; the value 0 matches none of them.
     */
    public static final int SERVICE_ORDER_DELETE = 1;
    public static final int SERVICE_ORDER_STOP = 2;
    public static final int SERVICE_ORDER_START = 3;


    public static final String ADD_DOWN_LOAD_TASK = "add_down_load_task";

    /**
     * Built like AppConstants.DIR_APP but through File.toString instead of getAbsolutePath, and
     * evaluated only once when this class loads, so a later change of storage location in the same
     * process is not reflected.
     */
    public static final String VIDEO_LOAD_BASE_URL = Environment.getExternalStorageDirectory() + "/eltalin_amj/";
    /**
     * 搜索历史
     */
    public static final String Search_History = "search_History";


}
