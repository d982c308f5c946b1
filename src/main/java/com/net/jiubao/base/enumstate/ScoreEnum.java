/*
 * Score tasks, each carrying the task id string that the server expects.
 */
package com.net.jiubao.base.enumstate;

/**
 * 积分任务，value为adduserscore的taskId
 */
public enum ScoreEnum {
    SHARE_VIDEO("1"),//分享视频
    SHARE_REDPACKET("2");//分享红包

    private final String value;

    ScoreEnum(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
