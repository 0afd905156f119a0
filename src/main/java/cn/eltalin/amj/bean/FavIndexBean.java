/*
 * Carries a page of favourite entries as a list of DataBean, each with id, name, pic, zhuyan and
 * type strings plus a boolean state. Every value is a plain property, and the class adds nothing
 * over BaseBean except the data list.
 */
package cn.eltalin.amj.bean;

import java.util.List;

/**
 * 收藏/点赞的影片列表，state 为本地的选中状态
 */
public class FavIndexBean extends BaseBean {
    /**
     * data is null until setData is called, so callers iterating it should check for null as well
     * as for an empty list.
     */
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
        private String zhuyan;
        private String type;
        /**
         * state defaults to false and changes only through setState.
         */
        private boolean state;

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

        public String getZhuyan() {
            return zhuyan;
        }

        public void setZhuyan(String zhuyan) {
            this.zhuyan = zhuyan;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }
}
