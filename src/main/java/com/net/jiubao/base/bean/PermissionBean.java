/*
 * Pairs a permission name with whether it was granted; both values are set in the constructor and
 * can be changed later through setters.
 */
package com.net.jiubao.base.bean;

/**
 * 权限名称及是否已授予
 */
public class PermissionBean {
    private String name;
    private boolean granted;

    public PermissionBean(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }
}
