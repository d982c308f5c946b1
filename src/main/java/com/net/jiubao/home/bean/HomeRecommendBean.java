/*
 * Groups the home recommend payload: a rolling headline block, an icon entry list, a banner list
 * and a VIP ware list. Each field is null until its setter runs. The getters hand back the same
 * list references, so changes made through a returned list show up in the bean.
 */
package com.net.jiubao.home.bean;

import com.net.jiubao.main.bean.BannerBean;
import com.net.jiubao.shop.bean.ShopBean;

import java.io.Serializable;
import java.util.List;

public class HomeRecommendBean implements Serializable {

    /**
     * A single RollingBean, not a list, unlike the other three fields.
     */
    private RollingBean headarticle;
    private List<EntranceBean> iconList;
    private List<BannerBean> banaList;
    private List<ShopBean> viplist;

    public RollingBean getHeadarticle() {
        return headarticle;
    }

    public void setHeadarticle(RollingBean headarticle) {
        this.headarticle = headarticle;
    }


    public List<ShopBean> getViplist() {
        return viplist;
    }

    public void setViplist(List<ShopBean> viplist) {
        this.viplist = viplist;
    }

    public List<EntranceBean> getIconList() {
        return iconList;
    }

    public void setIconList(List<EntranceBean> iconList) {
        this.iconList = iconList;
    }

    public List<BannerBean> getBanaList() {
        return banaList;
    }

    public void setBanaList(List<BannerBean> banaList) {
        this.banaList = banaList;
    }


}
