/*
 * Adds nothing to BaseBean; ServiceApi.PLDel emits it as the response of the comment delete call.
 */
package cn.eltalin.amj.bean;

public class PLDelBean extends BaseBean {

}
