/*
 * A greenDAO entity for one download task, stored by DownloadVideoDao as a DOWNLOAD_VIDEO row,
 * with one column per field in declaration order. The DAO's two-argument readEntity calls the
 * all-fields constructor, and the three-argument readEntity refills an existing object through the
 * setters. Once saved, the entity carries its row id.
 */
package cn.eltalin.amj.sqlite;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 下载的视频
 */
@Entity
public class DownloadVideo {
    /**
     * Null until the entity is inserted; DownloadVideoDao.updateKeyAfterInsert then writes the
     * SQLite row id back here, and hasKey tests this field.
     */
    @Id
    private Long id;
    /**
     * The int fields map to NOT NULL columns and are always bound, so an unset value is stored as
     * 0.
     */
    private int downloadId;             //下载任务id,也是保存目录名
    /**
     * The String fields may be null; null is stored as SQL NULL and read back as null.
     */
    private String videoId;             //视频id
    private String videoName;
    private String videoPicUrl;
    private int videoZuId;              //播放源
    private int videoJiId;              //集数
    private String downloadSelect;      //选择的集名
    private String downloadUrl;         //下载地址
    private String downloadFilePath;    //保存路径
    private String videoType;           //视频类型(m3u8或文件后缀)
    private String videoSize;           //视频大小
    private int downloadState;          //下载状态,4完成

    /**
     * DownloadVideoDao.readEntity passes cursor columns 0 to 12 to this constructor by position.
     * If two parameters of the same type are reordered here, such as the Strings, their values are
     * silently swapped.
     */
    public DownloadVideo(Long id, int downloadId, String videoId, String videoName,
            String videoPicUrl, int videoZuId, int videoJiId, String downloadSelect,
            String downloadUrl, String downloadFilePath, String videoType, String videoSize,
            int downloadState) {
        this.id = id;
        this.downloadId = downloadId;
        this.videoId = videoId;
        this.videoName = videoName;
        this.videoPicUrl = videoPicUrl;
        this.videoZuId = videoZuId;
        this.videoJiId = videoJiId;
        this.downloadSelect = downloadSelect;
        this.downloadUrl = downloadUrl;
        this.downloadFilePath = downloadFilePath;
        this.videoType = videoType;
        this.videoSize = videoSize;
        this.downloadState = downloadState;
    }

    /**
     * Leaves every int at 0 and every reference null, including id, so an object made this way is
     * inserted as a new row.
     */
    public DownloadVideo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDownloadId() {
        return this.downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return this.videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoPicUrl() {
        return this.videoPicUrl;
    }

    public void setVideoPicUrl(String videoPicUrl) {
        this.videoPicUrl = videoPicUrl;
    }

    public int getVideoZuId() {
        return this.videoZuId;
    }

    public void setVideoZuId(int videoZuId) {
        this.videoZuId = videoZuId;
    }

    public int getVideoJiId() {
        return this.videoJiId;
    }

    public void setVideoJiId(int videoJiId) {
        this.videoJiId = videoJiId;
    }

    public String getDownloadSelect() {
        return this.downloadSelect;
    }

    public void setDownloadSelect(String downloadSelect) {
        this.downloadSelect = downloadSelect;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadFilePath() {
        return this.downloadFilePath;
    }

    public void setDownloadFilePath(String downloadFilePath) {
        this.downloadFilePath = downloadFilePath;
    }

    public String getVideoType() {
        return this.videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getVideoSize() {
        return this.videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public int getDownloadState() {
        return this.downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }
}
