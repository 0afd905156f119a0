/*
 * Wraps one DownloadVideo record with row state for a download list: a shown status text, a load
 * id, integer load and edit states, and a selection flag. It does no work itself, so the meaning
 * of the integer states is set by whatever code fills it.
 */
package cn.eltalin.amj.bean;

import cn.eltalin.amj.sqlite.DownloadVideo;

public class ShowDownList {

    private String showState;
    private int loadId;
    private int loadState;
    private int editState;
    /**
     * Its accessors are isSelect() and setSelect(), following the boolean bean naming rule.
     */
    private boolean isSelect;
    private DownloadVideo video;

    public String getShowState() {
        return showState;
    }

    public void setShowState(String showState) {
        this.showState = showState;
    }

    public int getLoadId() {
        return loadId;
    }

    public void setLoadId(int loadId) {
        this.loadId = loadId;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public int getEditState() {
        return editState;
    }

    public void setEditState(int editState) {
        this.editState = editState;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public DownloadVideo getVideo() {
        return video;
    }

    public void setVideo(DownloadVideo video) {
        this.video = video;
    }

}
