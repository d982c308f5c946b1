/*
 * Serializable wrapper that holds a single ListShopBean in its page field.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;

public class ListShopPageBean implements Serializable{




    private ListShopBean page;

    public ListShopBean getPage() {
        return page;
    }

    public void setPage(ListShopBean page) {
        this.page = page;
    }

}
