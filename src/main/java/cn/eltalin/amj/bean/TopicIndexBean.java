package cn.eltalin.amj.bean;

/**
 * 专题专辑
 */
public class TopicIndexBean extends BaseBean {

}
