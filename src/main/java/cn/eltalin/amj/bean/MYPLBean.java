/*
 * Holds the user's comment list as DataBean entries carrying an int id, the strings did, name,
 * text, addtime and ding, and a boolean state. Each value is read and written through its own
 * getter and setter, with no checks.
 */
package cn.eltalin.amj.bean;

import java.util.List;

/**
 * 我的评论，did 为影片ID，name 为影片名，state 为本地的选中状态
 */
public class MYPLBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id is an int, matching the int id parameter of CommentMeModel.plDel, while did stays a
         * String.
         */
        private int id;
        private String did;
        private String name;
        private String text;
        private String addtime;
        /**
         * ding is kept as a String, so any numeric use has to parse it first.
         */
        private String ding;
        /**
         * state starts as false on every new entry.
         */
        private boolean state;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getDing() {
            return ding;
        }

        public void setDing(String ding) {
            this.ding = ding;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }
}
