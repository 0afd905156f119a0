package cn.eltalin.amj.bean;

/**
 * 资料接口
 */
public class UserEditBean extends BaseBean {

}
