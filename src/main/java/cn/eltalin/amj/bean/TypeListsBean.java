/*
 * Holds the filter choices for one category in a single DataBean: three string lists, type, diqu
 * and year, and a list of ListBean sub-entries that each pair an id with a name. Each list may be
 * null until set.
 */
package cn.eltalin.amj.bean;

import java.util.List;

/**
 * 分类的筛选条件：类型、地区、年份和子分类
 */
public class TypeListsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<String> type;
        private List<String> diqu;
        private List<String> year;
        /**
         * Each list entry keeps an id beside its name, while the type, diqu and year entries are
         * bare strings.
         */
        private List<ListBean> list;

        public List<String> getType() {
            return type;
        }

        public void setType(List<String> type) {
            this.type = type;
        }

        public List<String> getDiqu() {
            return diqu;
        }

        public void setDiqu(List<String> diqu) {
            this.diqu = diqu;
        }

        public List<String> getYear() {
            return year;
        }

        public void setYear(List<String> year) {
            this.year = year;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * id is a String, although TypeMovieModel.getTypeLists and getVodIndex take int ids,
             * so using it as one of those arguments needs parsing first.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
