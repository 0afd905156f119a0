package cn.eltalin.amj.bean;

/**
 * 购买视频接口
 */
public class BuyAddBean extends BaseBean {

}
