/*
 * Response whose data is a list of DataBean entries. DataBean declares no fields, so each entry
 * holds nothing beyond its identity.
 */
package cn.eltalin.amj.bean;

import java.util.List;

/**
 * 已购买的影片
 */
public class BuyIndexBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

    }
}
