/*
 * Wraps a single DataBean whose only value is the payurl string; callers read it as
 * getData().getPayurl(), and data itself is null until set.
 */
package cn.eltalin.amj.bean;

/**
 * 在线充值，payurl 为支付页面
 */
public class PayAddBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String payurl;

        public String getPayurl() {
            return payurl;
        }

        public void setPayurl(String payurl) {
            this.payurl = payurl;
        }
    }
}
