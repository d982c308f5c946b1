/*
 * Container class for small nested enums used across the app.
 */
package com.net.jiubao.base.enumstate;

public class ComEnum {
    /**
     * 引导页
     */
    public enum Guide {
        HOME,
        PERSON
    }
}
