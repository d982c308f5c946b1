package com.net.jiubao.sunbaby.bean;

import java.util.List;

/**
 * One page of users found by a video-user search.
 */
public class SearchUserListBean {

    private List<SearchUserBean> content;

    public List<SearchUserBean> getContent() {
        return content;
    }

    public void setContent(List<SearchUserBean> content) {
        this.content = content;
    }
}
