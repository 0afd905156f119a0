/*
 * Shared response fields, an int code and a String msg. AdsIndexBean, BuyIndexBean and
 * ColumnListBean inherit them alongside their own data.
 */
package cn.eltalin.amj.bean;

/**
 * 接口返回的公共部分：code 为 0 表示成功，msg 为提示信息
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
