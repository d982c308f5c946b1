/*
 * Serializable pair linking an emoji's text code to the string shown for it; EmojiUtil builds
 * these from its table and FaceFragment displays them.
 */
package com.net.jiubao.base.library.emoji;

import java.io.Serializable;

/**
 * 表情：content为输入框/消息中的文字代码（如"[微笑]"），unicode为显示用的字符
 */
public class Emoji implements Serializable {
    private String content;
    private String unicode;

    public Emoji(String content, String unicode) {
        this.content = content;
        this.unicode = unicode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUnicode() {
        return unicode;
    }

    public void setUnicode(String unicode) {
        this.unicode = unicode;
    }
}
