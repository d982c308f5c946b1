/*
 * Holds one page of coin-history rows for the sign-in screen, each with a memo, a creation time,
 * an operation type and a point amount. It sits in the activity package, so other code imports it
 * from there rather than from the bean package.
 */
package com.net.jiubao.person.ui.acitivity;

import java.io.Serializable;
import java.util.List;

/**
 * Coin history of the sign-in screen (getsignpointinfo). operaType 0 adds points, anything else
 * takes them away.
 */
public class SignPointInfoBean implements Serializable {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }


    public static class PageBean implements Serializable {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }


        public static class ContentBean implements Serializable {
            private String memo;
            private String createTime;
            /**
             * An int that reads 0 when absent, which the class rule counts as adding points, so a
             * row with no operaType counts as a gain.
             */
            private int operaType;
            /**
             * A string, so totals need parsing; whether points are added or removed comes from
             * operaType, not from this value.
             */
            private String point;

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getOperaType() {
                return operaType;
            }

            public void setOperaType(int operaType) {
                this.operaType = operaType;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }
        }
    }
}
