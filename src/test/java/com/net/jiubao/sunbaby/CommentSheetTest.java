/*
 * Drives the comment sheet of the feed's first video through writing, replying, liking, copying
 * and deleting, checking each step on screen and against the server list that serverComments
 * fetches. The input field lives in a fragment tagged comment, so input() finds it again after
 * letting the looper run. Rows are addressed by index: after writing, row 0 holds the new comment
 * and row 1 someone else's, and the tall screen gives the list room to lay out both.
 */
package com.net.jiubao.sunbaby;

import com.net.jiubao.AppTestBase;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.ui.view.ComDialog;
import com.net.jiubao.base.ui.view.dialog.CommentDialog;
import com.net.jiubao.shop.bean.VideoCommentBean;
import com.net.jiubao.sunbaby.ui.activity.BabyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;

/** The comment sheet (CommentDialog) of the feed's first video (w1), on a tall screen. */
@Config(qualifiers = "w360dp-h1400dp")
public class CommentSheetTest extends AppTestBase {

    /** Clicks a row of the latest action sheet. */
    static void chooseSheetItem(int position) {
        // Searches the latest dialog's view tree depth-first for the first ListView and clicks the
        // row at this position, so row index and position must match, as they do in an unscrolled
        // list.
        ListView lv = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        lv.performItemClick(lv.getChildAt(position), position, position);
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** The input sheet's text field (the sheet makes a new view each time it is shown). */
    private static EditText input(BabyActivity a) {
        // Runs the looper so a newly shown sheet's fragment has its view before the lookup.
        advance(100);
        return a.getSupportFragmentManager().findFragmentByTag("comment").getView().findViewById(R.id.comment);
    }

    private static void send(BabyActivity a, String text) {
        EditText et = input(a);
        et.setText(text);
        // Sends through the editor action, the same path as the keyboard's send key.
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static List<VideoCommentBean.PageBean.ContentBean> serverComments() {
        // Fetches page 1 of w1's comments from the server on each call, so it reflects every
        // change made so far.
        return ApiHelper.getApi().getvideocommentlist(1, "w1").blockingFirst().getResultData().getData().getPage().getContent();
    }

    @Test
    public void writeReplyLikeCopyDelete() {
        loginAs("13300000011");
        BabyActivity a = VideoFeedTest.feed();
        View item = VideoFeedTest.first(a);
        item.findViewById(R.id.comment).performClick();
        CommentDialog d = (CommentDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = d.findViewById(R.id.recycler);
        TextView total = d.findViewById(R.id.comment_total_count);
        // Waits up to 8 s for at least two rows, as later steps use rows 0 and 1.
        assertTrue(waitFor(() -> list.getChildCount() >= 2, 8000));
        // The total before writing; after the delete it must return to this value.
        int count = Integer.parseInt(total.getText().toString());
        assertEquals(serverComments().size(), list.getAdapter().getItemCount());

        // write: an empty text is refused, then the comment goes to the top
        d.findViewById(R.id.input_icon).performClick();
        assertEquals("神评我来造...", input(a).getHint().toString());
        // A text of only spaces is refused with a toast.
        send(a, "   ");
        assertEquals("不能发送空消息~", ShadowToast.getTextOfLatestToast());
        send(a, "水头足");
        // Sending one comment raises the shown total from count to count + 1.
        assertTrue(waitFor(() -> total.getText().toString().equals("" + (count + 1)), 5000));
        advance(100);
        assertEquals("水头足", text(list.getChildAt(0), R.id.content));
        assertEquals("水头足", serverComments().get(0).getContent());
        // The feed card's count must match the server's comment count for w1.
        assertEquals(VideoFeedTest.serverW1().getCommentCount() + "", text(item, R.id.comment_count));

        // reply to someone else's comment (row 1): it shows as the row's footer reply
        View other = list.getChildAt(1);
        // The uid is read before replying so that comment's replies can be fetched afterwards.
        String otherUid = serverComments().get(1).getUid();
        other.findViewById(R.id.content).performClick();
        assertTrue(input(a).getHint().toString().startsWith("回复"));
        // opening and closing the emoji panel keeps the reply target
        View face = a.getSupportFragmentManager().findFragmentByTag("comment").getView().findViewById(R.id.face);
        face.performClick();
        face.performClick();
        send(a, "同感");
        // The reply may show either as the row's footer or in its head area.
        assertTrue(waitFor(() -> "同感".equals(text(list.getChildAt(1), R.id.footer_content))
                || "同感".equals(text(list.getChildAt(1), R.id.head_content)), 5000));
        List<VideoCommentBean.PageBean.ContentBean.ReplyInfoBean> replies = ApiHelper.getApi()
                .getvideocommentreplylist(1, 20, otherUid, null).blockingFirst().getResultData().getData().getPage().getContent();
        // The newest reply is the last one on the first page of 20.
        assertEquals("同感", replies.get(replies.size() - 1).getReplyContent());

        // like someone else's comment
        int likes = Integer.parseInt(text(list.getChildAt(1), R.id.collect_count));
        list.getChildAt(1).findViewById(R.id.collect_icon).performClick();
        assertTrue(waitFor(() -> text(list.getChildAt(1), R.id.collect_count).equals("" + (likes + 1)), 5000));
        // After the like the server marks the comment with isAttention 1.
        assertEquals(1, serverComments().get(1).getIsAttention());

        // copy, then delete, my own comment (long press)
        list.getChildAt(0).findViewById(R.id.content).performLongClick();
        // On the long-press sheet row 0 copies and row 1 deletes.
        chooseSheetItem(0);
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("水头足", cm.getText().toString());
        list.getChildAt(0).findViewById(R.id.content).performLongClick();
        chooseSheetItem(1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ComDialog);
        confirm.findViewById(R.id.tv_right).performClick();
        // After confirming, the list and the total fall back to count and the text is gone from
        // the server.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == count, 5000));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("" + count, total.getText().toString());
        for (VideoCommentBean.PageBean.ContentBean c : serverComments()) assertNotEquals("水头足", c.getContent());
    }
}
