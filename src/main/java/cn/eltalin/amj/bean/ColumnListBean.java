/*
 * Response whose data is a list of columns, each with string id, name, ad, url and pic plus a
 * nested list of videos. Each video in turn has string id, name, pic, info and hits. Every value
 * is a String, hits included, so any numeric use needs parsing by the caller.
 */
package cn.eltalin.amj.bean;

import java.util.List;

/**
 * 专题/分类及其影片
 */
public class ColumnListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One column; every field stays null until its setter is called.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String ad;
        private String url;
        private String pic;
        /**
         * Null until setVod is called, so code that loops over a column's videos needs a null
         * check first.
         */
        private List<VodBean> vod;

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

        public List<VodBean> getVod() {
            return vod;
        }

        public void setVod(List<VodBean> vod) {
            this.vod = vod;
        }

        /**
         * One video inside a column; like the column, it holds only strings and is filled through
         * its setters.
         */
        public static class VodBean {
            private String id;
            private String name;
            private String pic;
            private String info;
            /**
             * Held as a String. Sorting or adding by this value needs a parse first, and
             * Integer.parseInt throws NumberFormatException on a non-numeric value.
             */
            private String hits;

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
        }
    }
}
