/*
 * Keeps token as a top-level value beside BaseBean rather than inside a data object.
 */
package cn.eltalin.amj.bean;

/**
 * 修改密码，返回新的token
 */
public class UserPassBean extends BaseBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
