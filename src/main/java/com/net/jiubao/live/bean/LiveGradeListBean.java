/*
 * Carries the user's current score grade together with two task lists: daily tasks, each with an
 * id, button text and a finish flag, and extra tasks that have only a name and a description.
 * Scores arrive as strings while the grade levels are ints.
 */
package com.net.jiubao.live.bean;

import java.util.List;

/**
 * The user's score ("宝值") grade and score tasks (getscoretaskinfo).
 */
public class LiveGradeListBean {
    /**
     * Score needed for the next grade; "-1" when the user already has the top grade.
     */
    private String nextScore;
    /**
     * Kept as a string like nextScore, so any arithmetic between the two needs parsing first, and
     * nextScore's top-grade value has to be checked before it is used.
     */
    private String jiubaoScore;  //当前宝值
    private int vipLevel;        //当前等级
    private int nextLevel;       //下一等级
    private List<PerDayTaskListBean> perDayTaskList;  //每日任务
    private List<ExtraTaskListBean> extraTaskList;    //额外任务

    public String getNextScore() {
        return nextScore;
    }

    public void setNextScore(String nextScore) {
        this.nextScore = nextScore;
    }

    public String getJiubaoScore() {
        return jiubaoScore;
    }

    public void setJiubaoScore(String jiubaoScore) {
        this.jiubaoScore = jiubaoScore;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public List<PerDayTaskListBean> getPerDayTaskList() {
        return perDayTaskList;
    }

    public void setPerDayTaskList(List<PerDayTaskListBean> perDayTaskList) {
        this.perDayTaskList = perDayTaskList;
    }

    public List<ExtraTaskListBean> getExtraTaskList() {
        return extraTaskList;
    }

    public void setExtraTaskList(List<ExtraTaskListBean> extraTaskList) {
        this.extraTaskList = extraTaskList;
    }

    /**
     * One daily task; unlike an extra task it has an id, button text and a finish flag, so only
     * daily tasks can be told apart and shown as done.
     */
    public static class PerDayTaskListBean {
        /**
         * "T004" is the share task.
         */
        private String id;
        private String taskName;
        private String taskDesc;
        private String operaDesc;  //按钮文字
        /**
         * Only 0 is given a meaning here, so a done check that compares against 0 covers every
         * other value.
         */
        private int isFinish;      //0 未完成

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public void setTaskDesc(String taskDesc) {
            this.taskDesc = taskDesc;
        }

        public String getOperaDesc() {
            return operaDesc;
        }

        public void setOperaDesc(String operaDesc) {
            this.operaDesc = operaDesc;
        }

        public int getIsFinish() {
            return isFinish;
        }

        public void setIsFinish(int isFinish) {
            this.isFinish = isFinish;
        }
    }

    /**
     * One extra task: only a name and a description, with no id or finish state, so it can be
     * shown but not tracked.
     */
    public static class ExtraTaskListBean {
        private String taskName;
        private String taskDesc;

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public void setTaskDesc(String taskDesc) {
            this.taskDesc = taskDesc;
        }
    }
}
