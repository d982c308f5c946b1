/*
 * Keeps a banned-word set in BaseApplication.keyWord and screens text against it. The set is
 * loaded from a Base64-serialized list stored in SPUtils under "LlegalKeyWords". findKeyWords
 * reports true when the text contains any banned word as a substring. Failing that, it reports
 * true when checkNickName finds a mobile-number pattern in the text's digits. setLlegalKeyWords
 * should therefore run before screening, or only the number check applies.
 */
package com.net.jiubao.base.utils;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.net.jiubao.main.ui.activity.BaseApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LlegalKeyWordsUtils {


    /**
     * The map is cleared and refilled only when the stored value decodes to a non-empty list, with
     * each word as both key and value. A missing, undecodable or empty value leaves the previous
     * words in place.
     */
    public static void setLlegalKeyWords(Context context) {
        SPUtils spUtils = SPUtils.getInstance();
        String llegalKeyWords = spUtils.getString("LlegalKeyWords");

        List<String> list = (List<String>) ObjectUtil.baseStringToObject(llegalKeyWords);

        if (list != null && list.size() > 0) {
            BaseApplication.keyWord.clear();
            for (String s : list) {
                BaseApplication.keyWord.put(s, s);
            }
        }
    }

    /**
     * key must be non-null. Example: with no banned word matching, "call 138 0013 8000" returns
     * true, because its digits "13800138000" form a matching number and checkNickName returns
     * false.
     */
    public static boolean findKeyWords(String key) {
        if (BaseApplication.keyWord != null && BaseApplication.keyWord.size() > 0) {
            Set<String> strings = BaseApplication.keyWord.keySet();
            Iterator<String> sIterator = strings.iterator();
            while (sIterator.hasNext()) {
                String next = sIterator.next();
                if (key.contains(next)) return true;
            }
        }
        return !checkNickName(key);
    }


    public static boolean checkNickName(String str) {
        // 去掉特殊符号 和 英文字母
        Pattern p_digtal = Pattern.compile("[^0-9]");
        Matcher m_digtal = p_digtal.matcher(str.trim());
        String s_dig = m_digtal.replaceAll("");
        // 如果去掉特殊字符和英文字母，少于11位，肯定不是手机号
        if (s_dig.length() < 11) return true;
        if (s_dig.length() > 11) return true;
        // 把组成11位手机号可能组成的号码都列出来
        char[] chars = s_dig.toCharArray();
        StringBuilder sb;
        ArrayList<String> phoneList = new ArrayList<>();
        // Only exactly 11 digits reach this point, so the 11-character window fills only at i = 0
        // and phoneList holds just the whole digit string.
        for (int i = 0; i < chars.length; i++) {
            sb = new StringBuilder();
            for (int j = 0; j < 11; j++) {
                if (i + j < chars.length)
                    sb.append(chars[i + j]);
            }
            if (sb.length() == 11)
                phoneList.add(sb.toString());
        }
        List<String> patterns = new ArrayList<>();
        patterns.add("^1(3[0-9]|5[0-35-9]|8[025-9])\\d{8}$");
        patterns.add("^1(34[0-8]|(3[5-9]|5[017-9]|8[2378])\\d)\\d{7}$");
        patterns.add("^1(3[0-2]|5[256]|8[56])\\d{8}$");
        patterns.add("^1((33|53|8[019])[0-9]|349)\\d{7}$");

        for (String s : phoneList) {
            for (String pattern : patterns) {
                Pattern pattern1 = Pattern.compile(pattern);
                Matcher matcher = pattern1.matcher(s);
                // Any window matching any pattern marks the text as containing a number. For
                // example, "13800138000" matches the first pattern through "38" followed by eight
                // digits, so false is returned.
                if (matcher.matches()) {
                    return false;
                }
            }
        }
        return true;
    }

}
