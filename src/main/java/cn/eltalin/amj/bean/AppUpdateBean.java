/*
 * Holds the app-update check result as six plain string fields on top of whatever BaseBean
 * declares, each with a getter and setter, and ServiceApi.getUpdateInfor emits this type.
 */
package cn.eltalin.amj.bean;

/**
 * 检查APP是否有新版本的实体类
 */
public class AppUpdateBean extends BaseBean {

    private String logo;
    private String pic;
    private String endtime;
    private String adkey;
    private String wxapp_id;
    private String wxapp_key;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getAdkey() {
        return adkey;
    }

    public void setAdkey(String adkey) {
        this.adkey = adkey;
    }

    public String getWxapp_id() {
        return wxapp_id;
    }

    public void setWxapp_id(String wxapp_id) {
        this.wxapp_id = wxapp_id;
    }

    public String getWxapp_key() {
        return wxapp_key;
    }

    public void setWxapp_key(String wxapp_key) {
        this.wxapp_key = wxapp_key;
    }

    @Override
    public String toString() {
        // Prints only the six fields declared here, so nothing inherited from BaseBean shows up in
        // the text, and a field never set prints as null.
        return "AppUpdateBean{" +
                "logo='" + logo + '\'' +
                ", pic='" + pic + '\'' +
                ", endtime='" + endtime + '\'' +
                ", adkey='" + adkey + '\'' +
                ", wxapp_id='" + wxapp_id + '\'' +
                ", wxapp_key='" + wxapp_key + '\'' +
                '}';
    }
}
