/*
 * Holds a list of recharge records, each a DataBean of six string values: dingdan, cid, rmb, day,
 * zt and addtime. No value is parsed or validated here, so amounts and day counts stay text.
 */
package cn.eltalin.amj.bean;

import java.util.List;

/**
 * 充值记录
 */
public class PayIndexBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String dingdan;
        private String cid;
        /**
         * rmb and day are Strings, so arithmetic on them needs parsing first, and Integer.parseInt
         * throws NumberFormatException on non-numeric text.
         */
        private String rmb;
        private String day;
        /**
         * zt is stored raw, and this class does not interpret its values.
         */
        private String zt;
        private String addtime;

        public String getDingdan() {
            return dingdan;
        }

        public void setDingdan(String dingdan) {
            this.dingdan = dingdan;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getRmb() {
            return rmb;
        }

        public void setRmb(String rmb) {
            this.rmb = rmb;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
