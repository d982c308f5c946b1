package com.net.jiubao.home.bean;

import java.io.Serializable;

/**
 * One rolling bargain message: the user's avatar path and the message text.
 */
public class BargainRollingBean implements Serializable {

    private String archivePath;
    private String content;

    public String getArchivePath() {
        return archivePath;
    }

    public void setArchivePath(String archivePath) {
        this.archivePath = archivePath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
