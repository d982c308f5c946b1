/*
 * Serializable holder for three String values used together: a path, an upload token and a key.
 * They are only stored and returned, never validated.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;

public class UploadVideoTokenBean implements Serializable {

    private String path;
    private String upToken;
    private String key;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUpToken() {
        return upToken;
    }

    public void setUpToken(String upToken) {
        this.upToken = upToken;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
