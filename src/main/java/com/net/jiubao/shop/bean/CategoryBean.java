/*
 * Holds one top-level product category with its name and a list of child categories, each child
 * carrying a uid, a name and an icon path. There are only getters and setters, and nothing is
 * validated or copied.
 */
package com.net.jiubao.shop.bean;

import java.util.List;

/**
 * 商品分类（一级分类及其子分类）
 */
public class CategoryBean {
    private String typename;
    /**
     * Returned as stored, so it is null when never set; callers iterating it must check for null
     * first.
     */
    private List<ChildrenListBean> childrenList;

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public List<ChildrenListBean> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<ChildrenListBean> childrenList) {
        this.childrenList = childrenList;
    }

    /**
     * Child entry; its uid is the value that identifies the category, kept apart from the display
     * name.
     */
    public static class ChildrenListBean {
        private String uid;
        private String typename;
        private String typeIcon;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getTypeIcon() {
            return typeIcon;
        }

        public void setTypeIcon(String typeIcon) {
            this.typeIcon = typeIcon;
        }
    }
}
