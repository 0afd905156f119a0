package cn.eltalin.amj.bean;

/**
 * 收藏/点赞（再次调用即取消）
 */
public class FavInitBean extends BaseBean {

}
