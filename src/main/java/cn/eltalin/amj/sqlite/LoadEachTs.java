/*
 * Holds the record for one ts segment as a greenDAO entity, which LoadEachTsDao stores in the
 * LOAD_EACH_TS table. It has plain fields with getters and setters and no other logic.
 */
package cn.eltalin.amj.sqlite;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 视频每一段ts的信息以及下载状态
 */

@Entity
public class LoadEachTs {
    /**
     * A null tsId on insert lets the database assign the next autoincrement value, which
     * LoadEachTsDao then writes back through setTsId.
     */
    @Id(autoincrement=true)
    private Long tsId;              //每一段ts的id,自增
    private int videoLoadId;        //对应的视频id
    /**
     * position, sum and tsState are stored as NOT NULL integers, and no range is checked anywhere
     * in this class.
     */
    private int position;
    private int sum;
    @Property
    private String tsLoadUrl;       //每一段ts的下载地址
    private String tsName;          //选择性,
    private String tsSaveDir;       //每一段ts的保存地址
    @Property
    private String tsType;          //ts当前类型（点播/直播）
    private int tsState;          //ts当前下载状态

    /**
     * Parameter order matches the table's column order, and LoadEachTsDao.readEntity calls this
     * constructor with columns 0 to 8.
     */
    public LoadEachTs(Long tsId, int videoLoadId, int position, int sum,
            String tsLoadUrl, String tsName, String tsSaveDir, String tsType,
            int tsState) {
        this.tsId = tsId;
        this.videoLoadId = videoLoadId;
        this.position = position;
        this.sum = sum;
        this.tsLoadUrl = tsLoadUrl;
        this.tsName = tsName;
        this.tsSaveDir = tsSaveDir;
        this.tsType = tsType;
        this.tsState = tsState;
    }

    /**
     * Leaves tsId null and the int fields at 0, so saving such an object inserts a new row with a
     * database-assigned id.
     */
    public LoadEachTs() {
    }

    public Long getTsId() {
        return tsId;
    }

    public void setTsId(Long tsId) {
        this.tsId = tsId;
    }

    public int getVideoLoadId() {
        return videoLoadId;
    }

    public void setVideoLoadId(int videoLoadId) {
        this.videoLoadId = videoLoadId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public String getTsLoadUrl() {
        return this.tsLoadUrl;
    }

    public void setTsLoadUrl(String tsLoadUrl) {
        this.tsLoadUrl = tsLoadUrl;
    }

    public String getTsName() {
        return this.tsName;
    }

    public void setTsName(String tsName) {
        this.tsName = tsName;
    }

    public String getTsSaveDir() {
        return this.tsSaveDir;
    }

    public void setTsSaveDir(String tsSaveDir) {
        this.tsSaveDir = tsSaveDir;
    }

    public String getTsType() {
        return this.tsType;
    }

    public void setTsType(String tsType) {
        this.tsType = tsType;
    }

    public int getTsState() {
        return this.tsState;
    }

    public void setTsState(int tsState) {
        this.tsState = tsState;
    }
}
