/*
 * Drives the login screen under Robolectric by tapping its links and keys, then checks the next
 * started activity intent, the latest toast and whether a screen is finishing. Each test opens a
 * fresh LoginActivity through loginScreen. The feedback test and the expired-session test go on to
 * open the intent that was produced and keep working on that screen. The back-key test briefly
 * installs a SecurityManager so that the app's exit call shows up as an exception instead of
 * stopping the test JVM, and it restores the previous manager in a finally block.
 */
package com.net.jiubao.login;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.*;
import com.net.jiubao.R;
import com.net.jiubao.main.MainTestBase;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.ui.activity.base.ComShareWebActivity;
import com.net.jiubao.login.ui.activity.*;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.main.utils.MainUtils;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.*;

/** Report a login problem, agreement and privacy pages, back twice leaves, forced re-login. */
public class LoginScreenTest extends MainTestBase {

    static LoginActivity loginScreen() {
        return open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /**
     * Collects every ClickableSpan across the whole text in getSpans order and clicks the one at
     * index. The view's text must be Spanned and must hold more than index spans, or this throws.
     */
    static void tapLink(TextView view, int index) {
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        spans[index].onClick(view);
    }

    @Test
    public void loginProblemIsReported() {
        LoginActivity login = loginScreen();
        tapLink(login.findViewById(R.id.login_feedback), 0);
        Intent intent = waitStarted();
        assertEquals(LoginFeedbackActivity.class.getName(), intent.getComponent().getClassName());
        LoginFeedbackActivity feedback = open(intent);
        EditText phone = feedback.findViewById(R.id.phone);
        EditText desc = feedback.findViewById(R.id.desc);

        phone.setText("13600000301");
        // An empty description is refused with a toast, and the screen stays open.
        desc.setText("");
        feedback.findViewById(R.id.commit).performClick();
        assertEquals("问题描述不能空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // The condition never holds, so this call only waits out its full time before the next
        // step.
        waitFor(() -> false, 50);

        desc.setText("收不到验证码");
        // The counter follows the description length: the text set just above has 6 characters, so
        // it shows "6".
        assertEquals("6", ((TextView) feedback.findViewById(R.id.count)).getText().toString());
        feedback.findViewById(R.id.commit).performClick();
        // Submission finishes the screen asynchronously, so the test polls for up to 5000 ms
        // instead of checking at once.
        assertTrue(waitFor(feedback::isFinishing, 5000));
        assertEquals("反馈提交成功，我们会尽快联系您", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() {
        LoginActivity login = loginScreen();
        TextView protocol = login.findViewById(R.id.protocol);
        tapLink(protocol, 0);
        Intent agreement = waitStarted();
        assertEquals(ComShareWebActivity.class.getName(), agreement.getComponent().getClassName());
        // Both links open the same web activity and differ only in the URL's active parameter: the
        // first span gives 1 and the second gives 2.
        assertTrue(agreement.getStringExtra(ComShareWebActivity.EXTRA_URL).endsWith("agreement?active=1"));
        tapLink(protocol, 1);
        Intent privacy = waitStarted();
        assertTrue(privacy.getStringExtra(ComShareWebActivity.EXTRA_URL).endsWith("agreement?active=2"));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        LoginActivity login = loginScreen();
        // The first press is not consumed and only shows the warning toast.
        assertFalse(login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // 2100 ms is past the 2-second window, so the next press counts as a first press again.
        advance(2100);
        // the window has closed: this press only warns again
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(login.isFinishing());
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // The empty checkPermission lets every other check through, including the one that
            // restores the previous manager in the finally block.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Turns the exit call into an exception that carries its status, so the test can
                // read the status and keep running.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            throw new AssertionError("the second press should end the app");
        } catch (SecurityException expected) {
            // The second press within the window exits with status 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
            advance(2100);
        }
        // The press that ended the app also finished the activity.
        assertTrue(login.isFinishing());
    }

    @Test
    public void expiredSessionSendsTheUserToLogin() {
        loginAs("13600000302");
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Waits 300 ms and then empties the queue of activities the main screen started on its
        // own, so the next waitStarted sees only the activity caused by the expired session.
        waitFor(() -> false, 300);
        while (nextStarted() != null) {
            // whatever the main screen opened by itself
        }
        // The app keeps its token while the server drops the session, so the next API call gets
        // the logged-out answer.
        ApiHelper.getApi().loginOut().blockingFirst(); // the server forgets the session
        MainUtils.addUserScore(com.net.jiubao.base.enumstate.ScoreEnum.SHARE_VIDEO);
        Intent login = waitStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // on the login screen itself the same answer does not open another one
        LoginActivity screen = open(login);
        MainUtils.addUserScore(com.net.jiubao.base.enumstate.ScoreEnum.SHARE_VIDEO);
        // Nothing is started within 1500 ms, and the open login screen stays up.
        assertFalse(waitFor(() -> nextStarted() != null, 1500));
        assertFalse(screen.isFinishing());
    }
}
