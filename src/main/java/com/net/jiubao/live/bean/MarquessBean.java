package com.net.jiubao.live.bean;

import android.text.SpannableStringBuilder;

/**
 * One queued line of the room's entry banner. type 0 uses the common gradient, any other value the
 * buy gradient.
 */
public class MarquessBean {
    private SpannableStringBuilder content;
    private int type;

    public MarquessBean(SpannableStringBuilder content, int type) {
        this.content = content;
        this.type = type;
    }

    public SpannableStringBuilder getContent() {
        return content;
    }

    public void setContent(SpannableStringBuilder content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
