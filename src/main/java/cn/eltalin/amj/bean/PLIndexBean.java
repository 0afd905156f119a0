/*
 * Models a comment thread: data is a list of top-level DataBean comments, and each comment holds
 * its own reply list of ReplyBean entries. Top-level comments carry id, uid, upic, unichen,
 * addtime, text and ding, while a reply carries only upic, unichen, addtime and text. Reading a
 * thread therefore walks two levels, data and then each comment's reply list, and either list may
 * be null until set.
 */
package cn.eltalin.amj.bean;

import java.util.List;

/**
 * 影片的评论及回复
 */
public class PLIndexBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id is an int, while uid, ding and the other values are Strings.
         */
        private int id;
        private String uid;
        private String upic;
        private String unichen;
        private String addtime;
        private String text;
        private String ding;
        /**
         * reply is null until setReply is called, so a comment with no replies may yield null
         * rather than an empty list.
         */
        private List<ReplyBean> reply;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUpic() {
            return upic;
        }

        public void setUpic(String upic) {
            this.upic = upic;
        }

        public String getUnichen() {
            return unichen;
        }

        public void setUnichen(String unichen) {
            this.unichen = unichen;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getDing() {
            return ding;
        }

        public void setDing(String ding) {
            this.ding = ding;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        /**
         * ReplyBean has no id or uid, so a single reply cannot be addressed on its own through
         * this type.
         */
        public static class ReplyBean {
            private String upic;
            private String unichen;
            private String addtime;
            private String text;

            public String getUpic() {
                return upic;
            }

            public void setUpic(String upic) {
                this.upic = upic;
            }

            public String getUnichen() {
                return unichen;
            }

            public void setUnichen(String unichen) {
                this.unichen = unichen;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
