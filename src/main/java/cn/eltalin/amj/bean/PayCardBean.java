package cn.eltalin.amj.bean;

/**
 * 卡密充值
 */
public class PayCardBean extends BaseBean {

}
