/*
 * Static helpers for an emoji keyboard that edits an EditText. One inserts an emoji's text at the
 * cursor; the other removes either a trailing bracketed emoji token in one step or a single
 * character.
 */
package com.net.jiubao.live.ui.utils;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

import com.net.jiubao.base.library.emoji.Emoji;

public class LiveEmojiUtils {
    /**
     * 在光标处插入表情
     */
    public static void emojiClick(Emoji bean, EditText ed) {
        if (bean != null) {
            // getSelectionStart is negative when the field has no cursor, and the emoji is then
            // appended at the end instead.
            int index = ed.getSelectionStart();
            Editable editable = ed.getEditableText();
            if (index < 0) {
                editable.append(bean.getContent());
            } else {
                editable.insert(index, bean.getContent());
            }
        }
    }

    /**
     * 删除键
     */
    public static void emojiDelete(EditText ed) {
        String content = ed.getText().toString();
        if (content.isEmpty())
            return;

        // Only the end of the whole text is checked, not the cursor; e.g. "hi[smile]" ends in "]"
        // and lastIndexOf("[") is 2, so characters 2 to 9 are removed at once.
        String lastStr = content.substring(content.length() - 1, content.length());
        if ("]".equals(lastStr)) {
            int start = content.lastIndexOf("[");

            // A "]" with no "[" before it is treated as plain text and removed one character at a
            // time.
            if (start == -1) {
                KeyEvent event1 = new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL);
                ed.onKeyDown(KeyEvent.KEYCODE_DEL, event1);

                return;
            }

            ed.getText().delete(start, content.length());

            return;
        }

        // Any other ending is removed by simulating a DEL key press, so the EditText deletes as it
        // would for the keyboard's own delete key.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL);
        ed.onKeyDown(KeyEvent.KEYCODE_DEL, event);

    }

}
