/*
 * Declares nothing beyond BaseBean, so it only gives responses a separate type name.
 */
package cn.eltalin.amj.bean;

public class PLAddBean extends BaseBean {

}
