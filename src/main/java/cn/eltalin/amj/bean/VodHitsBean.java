package cn.eltalin.amj.bean;

/**
 * 点击接口
 */
public class VodHitsBean extends BaseBean {

}
