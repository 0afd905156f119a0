package cn.eltalin.amj.bean;

/**
 * 用户注册
 */
public class UserRegBean extends BaseBean {

}
