/*
 * Groups the recharge options as three string lists, cion, vip and type, plus a cardlink string.
 * Nothing here checks that cion and vip have the same length, so pairing by index, for example
 * cion.get(2) with vip.get(2), assumes the lists arrived aligned.
 */
package cn.eltalin.amj.bean;

import java.util.List;

/**
 * 充值初始信息：cion 与 vip 按套餐一一对应
 */
public class PayInitBean extends BaseBean {
    private List<String> cion;
    private List<String> vip;
    private List<String> type;
    private String cardlink;

    public List<String> getCion() {
        return cion;
    }

    public void setCion(List<String> cion) {
        this.cion = cion;
    }

    public List<String> getVip() {
        return vip;
    }

    public void setVip(List<String> vip) {
        this.vip = vip;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public String getCardlink() {
        return cardlink;
    }

    public void setCardlink(String cardlink) {
        this.cardlink = cardlink;
    }
}
