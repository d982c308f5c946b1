/*
 * Plain holder for one boolean, isok, read through isIsok; it is false until set.
 */
package com.net.jiubao.person.bean;

public class DeleteVideoBean {


    private boolean isok;

    public boolean isIsok() {
        return isok;
    }

    public void setIsok(boolean isok) {
        this.isok = isok;
    }
}
