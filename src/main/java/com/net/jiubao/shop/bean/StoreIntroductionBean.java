/*
 * Serializable data holder for a store's introduction: an int state, service-content and
 * about-store text, customer and shop identifiers, and a list of picture entries. Every field is a
 * plain getter/setter pair with no validation, so nulls pass through unchanged. Serializing an
 * instance also serializes the picture list and its elements, which is why the nested picture type
 * implements Serializable as well.
 */
package com.net.jiubao.shop.bean;

import java.io.Serializable;
import java.util.List;

public class StoreIntroductionBean implements Serializable {

    private int personState;
    private String serviceContent;
    private String customerUid;
    private String aboutStore;
    private String shopUid;
    /**
     * Stays null until setShowPicList is called; the getter hands back this same list reference,
     * so changes made by a caller affect this bean.
     */
    private List<ShowPicListBean> showPicList;

    public int getPersonState() {
        return personState;
    }

    public void setPersonState(int personState) {
        this.personState = personState;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public String getCustomerUid() {
        return customerUid;
    }

    public void setCustomerUid(String customerUid) {
        this.customerUid = customerUid;
    }

    public String getAboutStore() {
        return aboutStore;
    }

    public void setAboutStore(String aboutStore) {
        this.aboutStore = aboutStore;
    }

    public String getShopUid() {
        return shopUid;
    }

    public void setShopUid(String shopUid) {
        this.shopUid = shopUid;
    }

    public List<ShowPicListBean> getShowPicList() {
        return showPicList;
    }

    public void setShowPicList(List<ShowPicListBean> showPicList) {
        this.showPicList = showPicList;
    }

    /**
     * One picture entry, holding an attachment path and an attachment id as plain strings.
     */
    public static class ShowPicListBean implements Serializable{

        private String attachPath;
        private String attachId;

        public String getAttachPath() {
            return attachPath;
        }

        public void setAttachPath(String attachPath) {
            this.attachPath = attachPath;
        }

        public String getAttachId() {
            return attachId;
        }

        public void setAttachId(String attachId) {
            this.attachId = attachId;
        }
    }
}
