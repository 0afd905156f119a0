/*
 * Adds nothing to BaseBean; both getVodSkAdd overloads in ServiceApi emit it.
 */
package cn.eltalin.amj.bean;

public class VodSkAddBean extends BaseBean {

}
