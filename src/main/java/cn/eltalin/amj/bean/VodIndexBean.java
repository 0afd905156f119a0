/*
 * Holds a list of video entries as DataBean objects whose eleven values, id, name, pic, pic2,
 * info, hits, pf, state, vip, ad and url, are all Strings. Nothing is parsed or checked here, so
 * any value used as a number must be parsed first, and the vip permission must be compared as a
 * String.
 */
package cn.eltalin.amj.bean;

import java.util.List;

/**
 * 影片列表，vip 为观看权限（Constant.VOD_WATCH_PERMISSION_*）
 */
public class VodIndexBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String pic;
        /**
         * pic2 is a second image string kept beside pic, and this class does not choose between
         * them.
         */
        private String pic2;
        private String info;
        private String hits;
        private String pf;
        /**
         * state is a String here, while the state in FavIndexBean and MYPLBean entries is a
         * boolean selection flag, so the two are different values.
         */
        private String state;
        private String vip;
        /**
         * ad and url also appear in ColumnVideoListBean, but the two types share no parent, so
         * copying an entry into a row is done value by value.
         */
        private String ad;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic2() {
            return pic2;
        }

        public void setPic2(String pic2) {
            this.pic2 = pic2;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getPf() {
            return pf;
        }

        public void setPf(String pf) {
            this.pf = pf;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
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
    }
}
