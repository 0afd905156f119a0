/*
 * Carries one crash report's fields and turns them into JSON with Gson.
 */
package cn.eltalin.amj.utils.crash;

import com.google.gson.Gson;

/**
 * 奔溃信息
 *
 */
public class CrashInfoBean {
	public String appVersion;
	public String osVersion;
	public String sdkVersion;
	public String sourceFlag;
	public String imei;
	public String contents;
	
	/**
	 * Being transient, this is left out of the JSON that toJson produces.
	 */
	public transient String filePath;

	public String toJson() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
