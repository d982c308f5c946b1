/*
 * Describes one guarantee image: its address plus its width and height. The sizes default to 0
 * when never set, so any ratio computed from them needs a zero check.
 */
package com.net.jiubao.shop.bean;

/**
 * 商品保障图片
 */
public class TypePicBean {
    private String imgUrl;
    private int width;
    private int height;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
