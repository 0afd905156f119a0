/*
 * Carries a list of categories, each a DataBean holding only a name string; a category has no id
 * in this type, and the list stays null until set.
 */
package cn.eltalin.amj.bean;

import java.util.List;

/**
 * 分类信息
 */
public class TypeIndexBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
