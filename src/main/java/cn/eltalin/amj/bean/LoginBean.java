/*
 * Login result with a code and message but no accessors, so only toString exposes them.
 */
package cn.eltalin.amj.bean;

/**
 * 用户登录的实体类
 */
public class LoginBean extends BaseBean {
    private int code;
    private String msg;

    @Override
    public String toString() {
        return "LoginBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
