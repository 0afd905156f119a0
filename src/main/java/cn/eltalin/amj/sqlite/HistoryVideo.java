/*
 * A greenDAO entity for one watch-history entry. It records which video it is, its videoZuId and
 * videoJiId, the played and total counters, and a selection flag. The entity annotation asks for a
 * unique index on id in descending order, built along with the table, so lookups can walk keys
 * from highest to lowest.
 */
package cn.eltalin.amj.sqlite;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * 观看历史
 */
@Entity(indexes = {@Index(value = "id DESC", unique = true)})
public class HistoryVideo {
    // Null until the entry is first inserted; after that it is the row key the descending index is
    // built on.
    @Id
    private Long id;
    private String videoId;         //视频id
    private String videoName;
    private String videoPicUrl;
    // Free text with no format enforced by this class; it may be null.
    private String videoInfo;
    private int videoZuId;          //播放源
    private int videoJiId;          //集数
    private int played;             //已播放时长
    private int total;              //总时长
    // This field has no @Transient marking, so greenDAO stores it in the table like every other
    // field.
    private boolean state;          //编辑时是否选中

    // Sets all ten fields by position in declaration order; two ints or two Strings passed in
    // swapped order would be stored swapped without any error.
    public HistoryVideo(Long id, String videoId, String videoName, String videoPicUrl,
            String videoInfo, int videoZuId, int videoJiId, int played, int total,
            boolean state) {
        this.id = id;
        this.videoId = videoId;
        this.videoName = videoName;
        this.videoPicUrl = videoPicUrl;
        this.videoInfo = videoInfo;
        this.videoZuId = videoZuId;
        this.videoJiId = videoJiId;
        this.played = played;
        this.total = total;
        this.state = state;
    }

    // Leaves the ints at 0, state false and the references null, including id, so the entry counts
    // as unsaved.
    public HistoryVideo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getVideoInfo() {
        return this.videoInfo;
    }

    public void setVideoInfo(String videoInfo) {
        this.videoInfo = videoInfo;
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

    public int getPlayed() {
        return this.played;
    }

    public void setPlayed(int played) {
        this.played = played;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean getState() {
        return this.state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
