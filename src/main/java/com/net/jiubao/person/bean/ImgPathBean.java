/*
 * Carries a single string, the path returned for an image after upload, with no logic of its own.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;

/**
 * Path of an uploaded image (appUploadImgByZimg).
 */
public class ImgPathBean implements Serializable {
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
