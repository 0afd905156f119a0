/*
 * Wraps a single int data flag on top of BaseBean; it reads as 0 until set.
 */
package cn.eltalin.amj.bean;

/**
 * 是否已收藏/点赞：data 为 1 是，0 否
 */
public class FavIsBean extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
