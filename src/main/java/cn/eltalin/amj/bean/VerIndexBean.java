/*
 * Wraps a DataBean with two strings, ver and upurl. ver is plain text, so comparing versions as
 * strings would order 1.10 before 1.9 unless they are parsed first.
 */
package cn.eltalin.amj.bean;

/**
 * 版本更新
 */
public class VerIndexBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String ver;
        private String upurl;

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public String getUpurl() {
            return upurl;
        }

        public void setUpurl(String upurl) {
            this.upurl = upurl;
        }
    }
}
