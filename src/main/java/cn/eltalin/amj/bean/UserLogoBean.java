package cn.eltalin.amj.bean;

/**
 * 上传头像
 */
public class UserLogoBean extends BaseBean {

}
