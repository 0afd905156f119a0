/*
 * Describes one recharge option with a name, a value string, an int day count and a boolean flag,
 * as a plain bean that does not extend BaseBean.
 */
package cn.eltalin.amj.bean;

/**
 * 充值套餐，flag 为是否选中
 */
public class PayParamBean {
    private String name;
    private String value;
    /**
     * day is an int, unlike the String day in PayIndexBean.DataBean, so moving a value between the
     * two needs parsing.
     */
    private int day;
    private boolean flag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
