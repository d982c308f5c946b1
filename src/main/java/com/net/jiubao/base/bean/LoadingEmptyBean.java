/*
 * Carries the image resource and the two texts shown when a list is empty, as plain fields with no
 * validation.
 */
package com.net.jiubao.base.bean;

/**
 * 列表为空时显示的图片和文字
 */
public class LoadingEmptyBean {
    private int image;
    private String text;
    private String descText;

    /**
     * Text-only form: image stays 0 and descText stays null, so callers must handle a missing
     * image and description.
     */
    public LoadingEmptyBean(String text) {
        this.text = text;
    }

    public LoadingEmptyBean(int image, String text, String descText) {
        this.image = image;
        this.text = text;
        this.descText = descText;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDescText() {
        return descText;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }
}
