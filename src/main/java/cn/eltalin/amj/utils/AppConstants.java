/*
 * Holds the app's shared constants: download limits and selection codes, HTTP timeout values,
 * parameter keys, and a tree of directory paths rooted at the external storage directory. Every
 * path is built by string concatenation during class initialization, so each one is fixed for the
 * rest of the process once this class loads.
 */
package cn.eltalin.amj.utils;

import android.os.Environment;

public class AppConstants {

	public static final String EXIT_MAIN_BY_NOT_INSTALLAPK = "EXIT_MAIN_BY_NOT_INSTALLAPK";

	// 最大同时下载数目
	public static final int MAX_DOWNLOAD_COUNT = 2;

	// 最小回调间隔时间(毫秒 millis)
	public static final int MIN_INTERVAL_MILLIS_CALLBACK_PROCESS = 1000;

	/************************************ Http超时定义 ****************************************/

	public static final Integer HTTP_DOWNLOAD_CONNECTION_TIME_OUT = 120;
	/**
	 * Like the connection timeout above, the write and read timeouts are boxed Integer values of
	 * 120; no unit is fixed here, so the unit depends on how callers apply them.
	 */
	public static final Integer HTTP_DOWNLOAD_WRITE_TIME_OUT = 120;
	public static final Integer HTTP_DOWNLOAD_READ_TIME_OUT = 120;

	/**
	 * Plain int codes 0 to 2, grouped in a nested class so that callers write
	 * DOWNSTAUS.DOWNLOAD_ING.
	 */
	public static final class DOWNSTAUS {
		// 未选择
		public static final int DOWNLOAD_UNSELECT = 0;
		// 选择未下载
		public static final int DOWNLOAD_SELECT = 1;
		// 开始下载
		public static final int DOWNLOAD_ING = 2;
	}

	/************************************
	 * 目录定义
	 ****************************************/
	public static final String DIR_APP = Environment.getExternalStorageDirectory().getAbsolutePath() + "/eltalin_amj/";

	/**
	 * Each subdirectory adds its own leading slash to DIR_APP, which already ends in one, giving
	 * paths such as .../eltalin_amj//cache; the file system reads the doubled separator as a
	 * single one.
	 */
	public static final String DIR_CACHE = DIR_APP + "/cache";
	public static final String DIR_DOWNLOAD = DIR_APP + "/download";
	public static final String DIR_LOG = DIR_APP + "/logs";
	public static final String DIR_SAVE = DIR_APP + "/save";
	public static final String DIR_RESOURCE = DIR_APP + "/res";
	public static final String DIR_THEMES = DIR_APP + "/themes";

	/** 日志子目录定义 */
	public static final String DIR_EXCEPTION = DIR_LOG + "/exception";
	/**
	 * All four log categories, behavior logs included, sit under DIR_EXCEPTION rather than
	 * directly under DIR_LOG.
	 */
	public static final String DIR_LOG_EXCEPTION_HTTP = DIR_EXCEPTION + "/http";
	public static final String DIR_LOG_EXCEPTION_CRASH = DIR_EXCEPTION + "/crash";
	public static final String DIR_LOG_BEHAVIOR = DIR_EXCEPTION + "/behavior";
	public static final String DIR_LOG_EXCEPTION_OTHER = DIR_EXCEPTION + "/other";

	/** 存储日志文件的扩展名. */
	public static final String DIR_LOG_EXCEPTION_EXTENSION = ".amj";

	/************************************
	 * 参数
	 ****************************************/
	public static final class PARAMS {
		public static final String ID = "_id";
		public static final String INDEX = "_index";
		public static final String DATA = "_data";
	}
}
