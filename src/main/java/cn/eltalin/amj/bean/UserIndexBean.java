/*
 * Nests the user's profile three levels deep: the response's data holds a DataBean, which holds a
 * UserBean with the actual values. Reading any value means getData().getUser() and then a getter,
 * and both data and user are null until set, so each step needs a null check. Every profile value
 * is a String except cion, which is an int.
 */
package cn.eltalin.amj.bean;

/**
 * 用户信息，vip 见 Constant.USER_VIP_TYPE_*，cion 为金币数
 */
public class UserIndexBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * user is the only value in DataBean, so this layer adds nesting but no data of its own.
         */
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {
            private String name;
            private String nichen;
            private String pic;
            private String sex;
            private String email;
            private String qq;
            private String tel;
            /**
             * vip is kept as a String, and this class does not check it against any set of allowed
             * values.
             */
            private String vip;
            /**
             * cion is a primitive int, so when never set it reads as 0 rather than null.
             */
            private int cion;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNichen() {
                return nichen;
            }

            public void setNichen(String nichen) {
                this.nichen = nichen;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getVip() {
                return vip;
            }

            public void setVip(String vip) {
                this.vip = vip;
            }

            public int getCion() {
                return cion;
            }

            public void setCion(int cion) {
                this.cion = cion;
            }
        }
    }
}
