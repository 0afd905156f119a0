/*
 * Collects the filter and paging options for the vod/index film list in one object whose setters
 * each return this, so a request can be built in one chained expression. Size starts at 8, page at
 * 1, the four integer ids at 0 and the seven text filters at null. toString turns the object into
 * JSON, which is the form ServiceApi.getVodIndex(String) sends as its params query value.
 */
package cn.eltalin.amj.bean;

import com.google.gson.Gson;

/**
 * 通用请求参数的Bean
 */
public class VodIndexReqParamsBean {
    // 每页的长度，默认为8个
    private int size = 8;
    // 页码，默认第一页
    private int page = 1;
    // 电影分类的ID，默认为0
    private int cid = 0;
    // 专辑的ID，默认为0
    private int zid = 0;
    // 电影标签的ID，默认为0
    private int tid = 0;
    // 合集的ID，默认为0
    private int ztid = 0;
    // 分类的类型，比如动作，喜剧
    private String type = null;
    // 地区，比如中国大陆和 美国
    private String diqu = null;
    // 语言
    private String yuyan = null;
    // 主演
    private String zhuyan = null;
    // 年份
    private String year = null;
    // 搜索的key
    private String key = null;
    // 影片排序方式
    private String desc = null;

    public int getSize() {
        return size;
    }

    /**
     * No range check is made, so a size of 0 or a negative value is stored and sent exactly as
     * given.
     */
    public VodIndexReqParamsBean setSize(int size) {
        this.size = size;
        return this;
    }

    public int getPage() {
        return page;
    }

    /**
     * Pages count from 1, as the default shows; setting 0 is not rejected here.
     */
    public VodIndexReqParamsBean setPage(int page) {
        this.page = page;
        return this;
    }

    public int getCid() {
        return cid;
    }

    public VodIndexReqParamsBean setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public int getZid() {
        return zid;
    }

    public VodIndexReqParamsBean setZid(int zid) {
        this.zid = zid;
        return this;
    }

    public int getTid() {
        return tid;
    }

    public VodIndexReqParamsBean setTid(int tid) {
        this.tid = tid;
        return this;
    }

    public int getZtid() {
        return ztid;
    }

    public VodIndexReqParamsBean setZtid(int ztid) {
        this.ztid = ztid;
        return this;
    }

    public String getType() {
        return type;
    }

    public VodIndexReqParamsBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getDiqu() {
        return diqu;
    }

    public VodIndexReqParamsBean setDiqu(String diqu) {
        this.diqu = diqu;
        return this;
    }

    public String getYuyan() {
        return yuyan;
    }

    public VodIndexReqParamsBean setYuyan(String yuyan) {
        this.yuyan = yuyan;
        return this;
    }

    public String getZhuyan() {
        return zhuyan;
    }

    public VodIndexReqParamsBean setZhuyan(String zhuyan) {
        this.zhuyan = zhuyan;
        return this;
    }

    public String getYear() {
        return year;
    }

    public VodIndexReqParamsBean setYear(String year) {
        this.year = year;
        return this;
    }

    public String getKey() {
        return key;
    }

    public VodIndexReqParamsBean setKey(String key) {
        this.key = key;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public VodIndexReqParamsBean setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call, and with its default settings null fields are left out
        // while the integers are always written, so a bean where only setKey("abc") was called
        // gives JSON with size 8, page 1, the four ids at 0 and key "abc", and no type, diqu,
        // yuyan, zhuyan, year or desc.
        return new Gson().toJson(this);
    }

}
