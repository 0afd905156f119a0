/*
 * Represents one filter option, built in a single constructor call from an id, an int type and a
 * message, all of which setters can change afterwards.
 */
package cn.eltalin.amj.bean;

/**
 * 筛选项：type 1 为选中
 */
public class VideoTypeBean {
    private String id;
    /**
     * Moving the selection means setting the old option's type to a value other than 1 and the new
     * one's to 1; nothing here keeps only one option selected.
     */
    private int type;
    private String message;

    public VideoTypeBean(String id, int type, String message) {
        this.id = id;
        this.type = type;
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
