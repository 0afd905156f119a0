/*
 * Describes one video's full detail: data holds a DataBean of descriptive strings, the int price
 * cion, the buy marker, the int tid and a zu list of sources, each ZuBean holding a name and a ji
 * list of episodes. Playing an episode walks data, then zu.get(i), then ji.get(j) for its purl.
 * Each JiBean also keeps curPlay and downType, which live only on the bean in memory, so a freshly
 * built bean starts with false and 0.
 */
package cn.eltalin.amj.bean;

import java.util.List;

/**
 * 影片详情：vip 为观看权限（Constant.VOD_WATCH_PERMISSION_*），cion 为购买所需金币，
 * buy 为 "1" 时当前用户已购买；zu 为播放源，ji 为剧集，curPlay 与 downType 为本地状态
 */
public class VodShowBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String pic;
        private String type;
        private String diqu;
        private String year;
        private String daoyan;
        private String zhuyan;
        private String text;
        private String hits;
        private String state;
        private String vip;
        /**
         * cion is an int, so an unset price reads as 0 rather than null.
         */
        private int cion;
        /**
         * buy is a String, so testing it against "1" needs "1".equals(buy), which also handles
         * null without throwing.
         */
        private String buy;
        private String pf;
        private String addtime;
        /**
         * tid is an int and, like pf and addtime, has a getter but no setter in this class.
         */
        private int tid;
        /**
         * zu is null until setZu is called, and an empty list means no source and so no ji to
         * play.
         */
        private List<ZuBean> zu;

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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDiqu() {
            return diqu;
        }

        public void setDiqu(String diqu) {
            this.diqu = diqu;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getDaoyan() {
            return daoyan;
        }

        public void setDaoyan(String daoyan) {
            this.daoyan = daoyan;
        }

        public String getZhuyan() {
            return zhuyan;
        }

        public void setZhuyan(String zhuyan) {
            this.zhuyan = zhuyan;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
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

        public String getBuy() {
            return buy;
        }

        public String getPf() {
            return pf;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getTid() {
            return tid;
        }

        public void setBuy(String buy) {
            this.buy = buy;
        }

        public List<ZuBean> getZu() {
            return zu;
        }

        public void setZu(List<ZuBean> zu) {
            this.zu = zu;
        }

        /**
         * ZuBean groups the episodes of one source under its name, so the same episode name can
         * appear under several ZuBean entries with different purl values.
         */
        public static class ZuBean {
            private String name;
            private List<JiBean> ji;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<JiBean> getJi() {
                return ji;
            }

            public void setJi(List<JiBean> ji) {
                this.ji = ji;
            }

            /**
             * JiBean pairs an episode name with its purl and adds two local values.
             */
            public static class JiBean {
                private String name;
                private String purl;
                /**
                 * Marking a new episode as playing means clearing curPlay on the previous one,
                 * since nothing here keeps a single true value across the list.
                 */
                private boolean curPlay;
                /**
                 * downType is a bare int with no named values in this class, and it starts at 0.
                 */
                private int downType;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPurl() {
                    return purl;
                }

                public void setPurl(String purl) {
                    this.purl = purl;
                }

                public boolean isCurPlay() {
                    return curPlay;
                }

                public void setCurPlay(boolean curPlay) {
                    this.curPlay = curPlay;
                }

                public int getDownType() {
                    return downType;
                }

                public void setDownType(int downType) {
                    this.downType = downType;
                }
            }
        }
    }
}
