/*
 * Serializable holder for a list of sensitive words; the list is null until set, and the getter
 * returns the stored list itself rather than a copy.
 */
package com.net.jiubao.base.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 敏感词
 */
public class LlegalKeyWords implements Serializable {
    private ArrayList<String> illegal;

    public ArrayList<String> getIllegal() {
        return illegal;
    }

    public void setIllegal(ArrayList<String> illegal) {
        this.illegal = illegal;
    }
}
