/*
 * One review filter tag holding a key, a vaule string and a mutable selected flag.
 */
package com.net.jiubao.shop.bean;

/**
 * 评价筛选标签
 */
public class HotValsBean {
    private boolean select;
    private String key;
    private String vaule;

    /**
     * Only the constructor sets the initial selection; setSelect changes it later, for example to
     * mark one tag as chosen.
     */
    public HotValsBean(boolean select, String key, String vaule) {
        this.select = select;
        this.key = key;
        this.vaule = vaule;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVaule() {
        return vaule;
    }

    public void setVaule(String vaule) {
        this.vaule = vaule;
    }
}
