/*
 * Models one row of a product detail list for a multi-type adapter: text, a title with text, or an
 * image with its size. One constructor builds text rows from key and value, the other builds image
 * rows from a URL, width and height. getItemType reports the row's layout through
 * ShopEnum.ItemType.
 */
package com.net.jiubao.shop.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.net.jiubao.base.enumstate.ShopEnum;

/**
 * 商品详情列表的一行：文字、标题+文字或图片。由商品描述 JSON（type/key/value/width/height）解析，
 * 或由参数/保障图片构造；layoutType 决定行布局。
 */
public class ShopDetailsListBean implements MultiItemEntity {
    /**
     * text / details / image
     */
    private String type;
    private String key;
    /**
     * 文字内容或图片地址
     */
    private String value;
    private int width;
    private int height;
    private ShopEnum.ItemType layoutType;

    public ShopDetailsListBean(String key, String value, ShopEnum.ItemType layoutType) {
        this.key = key;
        this.value = value;
        this.layoutType = layoutType;
    }

    /**
     * The image address goes into value, the same field text rows use for their content, so what
     * value means depends on layoutType; key stays null here.
     */
    public ShopDetailsListBean(String imgUrl, int width, int height, ShopEnum.ItemType layoutType) {
        this.value = imgUrl;
        this.width = width;
        this.height = height;
        this.layoutType = layoutType;
    }

    /**
     * A row without a layout type (not yet set after parsing) is shown as plain text.
     */
    @Override
    public int getItemType() {
        // Goes through getLayoutType rather than the field, so a null layoutType never throws
        // here.
        return getLayoutType().value();
    }

    /**
     * type is set only through its setter; neither constructor fills it.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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

    public ShopEnum.ItemType getLayoutType() {
        return layoutType == null ? ShopEnum.ItemType.TEXT : layoutType;
    }

    public void setLayoutType(ShopEnum.ItemType layoutType) {
        this.layoutType = layoutType;
    }
}
