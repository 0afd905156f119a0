/*
 * Wraps the login result in a data object holding two strings, uid and token, read as
 * getData().getUid() and getData().getToken(); data is null until set, so callers must check it
 * before reading either.
 */
package cn.eltalin.amj.bean;

/**
 * 用户登录
 */
public class UserLogBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String uid;
        private String token;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
