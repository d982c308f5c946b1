/*
 * User grades, each bundling its level, display name, background array resource and icon resource;
 * getLiveStateEnumCode maps any vipLevel to one of them.
 */
package com.net.jiubao.base.enumstate;

import com.net.jiubao.R;

/**
 * 用户等级
 */
public enum UserGradeEnum {
    BAOYOU(0, "宝友", R.array.anchor_bg_baoyou, R.mipmap.gear_level_one),
    GRADE_ONE(1, "铜牌宝友", R.array.user_grade_bg_one, R.mipmap.gear_level_one),
    GRADE_TWO(2, "银牌宝友", R.array.user_grade_bg_two, R.mipmap.gear_level_two),
    GRADE_THREE(3, "金牌宝友", R.array.user_grade_bg_three, R.mipmap.gear_level_three);

    private final int level;
    private final String msg;
    private final int bgResId;
    private final int resId;

    UserGradeEnum(int level, String msg, int bgResId, int resId) {
        this.level = level;
        this.msg = msg;
        this.bgResId = bgResId;
        this.resId = resId;
    }

    /**
     * 按vipLevel取等级，未知等级按最近的已知等级处理
     */
    public static UserGradeEnum getLiveStateEnumCode(int vipLevel) {
        // Starts at BAOYOU, so levels below 0 still get a grade.
        UserGradeEnum result = BAOYOU;
        // Scans in declaration order and keeps the last grade whose level is not above vipLevel,
        // so the constants must stay in ascending level order; for example 2 gives GRADE_TWO and 7
        // gives GRADE_THREE.
        for (UserGradeEnum grade : values()) {
            if (vipLevel >= grade.level) {
                result = grade;
            }
        }
        return result;
    }

    public int getBgResId() {
        return bgResId;
    }

    public String getMsg() {
        return msg;
    }

    public int getResId() {
        return resId;
    }
}
