/*
 * An empty class that declares no fields or methods.
 */
package cn.eltalin.amj.widgets;

public class Constant {
}
