/*
 * Converts bracketed emoji codes in text into display strings, and detects input-method emoji in
 * plain strings. A fixed table maps each code to its display string. getEmojiList wraps that table
 * once into a shared read-only list for the picker, while handlerEmojiText looks codes up in the
 * same table directly. containsEmoji does not use the table and checks single UTF-16 chars.
 */
package com.net.jiubao.base.library.emoji;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情工具：表情以"[名称]"代码收发，显示时换成对应字符
 */
public class EmojiUtil {

    /**
     * Matches an opening bracket, one to six characters that are not brackets, then a closing
     * bracket: "[微笑]" matches, but a seven-character name or a nested bracket does not.
     */
    private static final Pattern EMOJI_CODE = Pattern.compile("\\[[^\\[\\]]{1,6}\\]");

    /**
     * Each row is {code, display string}; a code must fit EMOJI_CODE or it is never replaced, and
     * lookup takes the first row with an equal code.
     */
    private static final String[][] EMOJIS = {
            {"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE04"}, {"[偷笑]", "\uD83D\uDE0A"},
            {"[可爱]", "\uD83D\uDE0B"}, {"[色]", "\uD83D\uDE0D"}, {"[亲亲]", "\uD83D\uDE18"},
            {"[得意]", "\uD83D\uDE0E"}, {"[害羞]", "\uD83D\uDE33"}, {"[流泪]", "\uD83D\uDE22"},
            {"[大哭]", "\uD83D\uDE2D"}, {"[发怒]", "\uD83D\uDE21"}, {"[惊讶]", "\uD83D\uDE2E"},
            {"[疑问]", "\uD83E\uDD14"}, {"[睡]", "\uD83D\uDE34"}, {"[晕]", "\uD83D\uDE35"},
            {"[酷]", "\uD83D\uDE0F"}, {"[再见]", "\uD83D\uDC4B"}, {"[强]", "\uD83D\uDC4D"},
            {"[弱]", "\uD83D\uDC4E"}, {"[握手]", "\uD83E\uDD1D"}, {"[胜利]", "\u270C\uFE0F"},
            {"[抱拳]", "\uD83D\uDE4F"}, {"[OK]", "\uD83D\uDC4C"}, {"[鼓掌]", "\uD83D\uDC4F"},
            {"[爱心]", "\u2764\uFE0F"}, {"[心碎]", "\uD83D\uDC94"}, {"[玫瑰]", "\uD83C\uDF39"},
            {"[礼物]", "\uD83C\uDF81"}, {"[红包]", "\uD83E\uDDE7"}, {"[太阳]", "\u2600\uFE0F"},
            {"[月亮]", "\uD83C\uDF19"}, {"[蛋糕]", "\uD83C\uDF82"}, {"[咖啡]", "\u2615"},
            {"[啤酒]", "\uD83C\uDF7A"}, {"[炸弹]", "\uD83D\uDCA3"}, {"[便便]", "\uD83D\uDCA9"}
    };

    /**
     * Filled lazily by getEmojiList and never reset.
     */
    private static List<Emoji> emojiList;

    /**
     * 全部表情
     */
    public static synchronized List<Emoji> getEmojiList() {
        // The method is synchronized, so concurrent first calls still build only one list;
        // wrapping it as unmodifiable keeps callers from changing the shared copy.
        if (emojiList == null) {
            List<Emoji> list = new ArrayList<>(EMOJIS.length);
            for (String[] e : EMOJIS) {
                list.add(new Emoji(e[0], e[1]));
            }
            emojiList = Collections.unmodifiableList(list);
        }
        return emojiList;
    }

    /**
     * Linear scan over the table; returns null for unknown codes so the caller leaves them as
     * text.
     */
    private static String unicodeOf(String code) {
        for (String[] e : EMOJIS) {
            if (e[0].equals(code)) {
                return e[1];
            }
        }
        return null;
    }

    /**
     * 把文字中的表情代码换成表情字符后显示到TextView
     */
    public static void handlerEmojiText(TextView textView, SpannableStringBuilder builder, Context context) throws IOException {
        if (textView == null) {
            return;
        }
        // A null builder clears the view rather than leaving the old text in place.
        if (builder == null) {
            textView.setText("");
            return;
        }
        // Matching runs on a String snapshot, so every collected range refers to the text as it
        // was before any replacement.
        Matcher matcher = EMOJI_CODE.matcher(builder.toString());
        List<int[]> ranges = new ArrayList<>();
        List<String> replacements = new ArrayList<>();
        while (matcher.find()) {
            String unicode = unicodeOf(matcher.group());
            // Bracketed text that is not a known code, such as "[abc]", stays as typed.
            if (unicode != null) {
                ranges.add(new int[]{matcher.start(), matcher.end()});
                replacements.add(unicode);
            }
        }
        // 从后往前替换，前面的位置不受影响（保留原有的样式）
        for (int i = ranges.size() - 1; i >= 0; i--) {
            builder.replace(ranges.get(i)[0], ranges.get(i)[1], replacements.get(i));
        }
        textView.setText(builder);
    }

    /**
     * 是否含有系统表情符号（输入法表情，不允许提交）
     */
    public static boolean containsEmoji(String source) {
        // Null or empty input returns false.
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        int len = source.length();
        // Checks each UTF-16 char on its own, so a character outside the basic plane is caught at
        // its first surrogate half.
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (isEmojiCharacter(codePoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flags any char outside the allowed set: NUL, tab, line feed, carriage return, 0x20–0xD7FF
     * except 0x2600–0x27BF, and 0xE000–0xFFFD. Surrogates 0xD800–0xDFFF, the other control chars
     * and 0x2600–0x27BF therefore count as emoji, while plain "ab" gives false.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF) && !(codePoint >= 0x2600 && codePoint <= 0x27BF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)));
    }
}
