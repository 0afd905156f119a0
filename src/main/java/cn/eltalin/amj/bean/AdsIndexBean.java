/*
 * Response carrying one DataBean with a pic string and a url string, beside the code and msg
 * inherited from BaseBean. Both strings stay null until set.
 */
package cn.eltalin.amj.bean;

/**
 * 广告
 */
public class AdsIndexBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String pic;
        private String url;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
