/*
 * Opens StartActivity as the launcher would, with no login, and checks that the first screen
 * started within 12 s is LoginActivity. It extends AppTestBase directly because it uses none of
 * MainTestBase's helpers.
 */
package com.net.jiubao.main;

import android.app.Activity;
import android.content.Intent;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.login.ui.activity.LoginActivity;
import com.net.jiubao.main.ui.activity.StartActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsSplashThenLoginForLoggedOutUser() {
        Activity splash = open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.net.jiubao", StartActivity.class.getName()));
        assertTrue(splash instanceof StartActivity);
        Intent[] next = new Intent[1];
        // The next[0] array lets the lambda keep the intent it took, since a lambda cannot assign
        // a local variable.
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null, 12000));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
