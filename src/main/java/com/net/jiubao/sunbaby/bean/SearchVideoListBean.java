/*
 * Pairs two search result lists: matching users as SearchUserBean and topic entries as
 * SearchTopicListBean.ContentBean. Both getters return the stored lists, which stay null until
 * set.
 */
package com.net.jiubao.sunbaby.bean;

import java.util.List;

public class SearchVideoListBean {

    private List<SearchUserBean> customerList;

    private List<SearchTopicListBean.ContentBean> topicList;

    public List<SearchUserBean> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<SearchUserBean> customerList) {
        this.customerList = customerList;
    }

    public List<SearchTopicListBean.ContentBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<SearchTopicListBean.ContentBean> topicList) {
        this.topicList = topicList;
    }
}
