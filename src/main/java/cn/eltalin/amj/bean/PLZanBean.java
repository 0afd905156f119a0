/*
 * Adds nothing to BaseBean; ServiceApi emits it for both PLZan and PLAdd calls.
 */
package cn.eltalin.amj.bean;

public class PLZanBean extends BaseBean {

}
