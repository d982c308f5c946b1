package com.net.jiubao.owner.bean;

/**
 * One tool of the shop-owner tool grid. Type: 1 lucky bags, 2 resale goods.
 */
public class ShopUtilBean {

    private String imgUrl;
    private String name;
    private int type;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
