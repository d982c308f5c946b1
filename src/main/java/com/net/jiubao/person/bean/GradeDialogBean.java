/*
 * Holds one grade-reward message in a single nested content object with two string fields, other
 * and score.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;

/**
 * Grade-reward push message: content.other is the grade text, content.score the reward score.
 */
public class GradeDialogBean implements Serializable {
    /**
     * Null until set, so other and score can only be read through a non-null content.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }


    public static class ContentBean implements Serializable {
        private String other;
        /**
         * Kept as a String, so any arithmetic on the score needs parsing first.
         */
        private String score;

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
