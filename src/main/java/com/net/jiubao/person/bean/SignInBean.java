/*
 * Serializable sign-in state: flags and counters for today's sign-in, the continuous streak,
 * reminder status and first-time status, plus a point value, rule text and a list of per-date
 * entries. Flags are stored as ints, and nothing here defines their values or checks them. The
 * nested DateListBean holds one date's sign-in int, time, point and alias text.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;
import java.util.List;

public class SignInBean implements Serializable{



    private int todaySign;
    /**
     * continueSign is a plain int with no bounds enforced here.
     */
    private int continueSign;
    private int reminderStatus;
    /**
     * The point value is kept as a String, so callers must parse it before any arithmetic.
     */
    private String jiubaoPoint;
    private int isFirst;
    private String signRule;
    /**
     * dateList stays null until setDateList is called, so callers must check for null before
     * iterating.
     */
    private List<DateListBean> dateList;

    public int getTodaySign() {
        return todaySign;
    }

    public void setTodaySign(int todaySign) {
        this.todaySign = todaySign;
    }

    public int getContinueSign() {
        return continueSign;
    }

    public void setContinueSign(int continueSign) {
        this.continueSign = continueSign;
    }

    public int getReminderStatus() {
        return reminderStatus;
    }

    public void setReminderStatus(int reminderStatus) {
        this.reminderStatus = reminderStatus;
    }

    public String getJiubaoPoint() {
        return jiubaoPoint;
    }

    public void setJiubaoPoint(String jiubaoPoint) {
        this.jiubaoPoint = jiubaoPoint;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public String getSignRule() {
        return signRule;
    }

    public void setSignRule(String signRule) {
        this.signRule = signRule;
    }

    public List<DateListBean> getDateList() {
        return dateList;
    }

    public void setDateList(List<DateListBean> dateList) {
        this.dateList = dateList;
    }

    /**
     * Must be Serializable, because dateList elements are written when the outer bean is
     * serialized.
     */
    public static class DateListBean implements Serializable {
        private int signin;
        private String time;
        private String point;
        /**
         * timeAlias is stored next to time and is never derived from it.
         */
        private String timeAlias;

        public String getTimeAlias() {
            return timeAlias;
        }

        public void setTimeAlias(String timeAlias) {
            this.timeAlias = timeAlias;
        }

        public int getSignin() {
            return signin;
        }

        public void setSignin(int signin) {
            this.signin = signin;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }
    }
}
