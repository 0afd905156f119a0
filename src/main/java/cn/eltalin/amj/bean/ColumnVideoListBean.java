/*
 * Holds one row of a column listing, either a header or a video entry, as plain values read and
 * written through getters and setters. A video row can also carry a VodBean from ColumnListBean
 * beside its own id, title, pic, ad and url.
 */
package cn.eltalin.amj.bean;

/**
 * 栏目列表的一行：type 1 为栏目标题，2 为影片
 */
public class ColumnVideoListBean {
    /**
     * position is stored as given, and nothing in this class ties it to the row's place in any
     * list.
     */
    private int position;
    private int type;
    private String id;
    private String title;
    private String ad;
    private String url;
    private String pic;
    /**
     * bean stays null until setBean is called, so code reading a row should not assume every row
     * carries one.
     */
    private ColumnListBean.DataBean.VodBean bean;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public ColumnListBean.DataBean.VodBean getBean() {
        return bean;
    }

    public void setBean(ColumnListBean.DataBean.VodBean bean) {
        this.bean = bean;
    }
}
