package com.net.jiubao.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.login.ui.activity.LoginActivity;
import com.net.jiubao.login.utils.UserUtils;

/**
 * LinkedME 深度链接落地页: opens the main screen (or login when logged out) and closes. When the
 * splash is still showing it is told through LINKED_START to close without opening a second main
 * screen.
 */
public class LinkedMeMiddleActivity extends AppCompatActivity {

    /**
     * Set while a link opened the app during the splash; StartActivity reads and clears it.
     */
    public static boolean LINKED_START = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LINKED_START = ActivityUtils.isActivityExistsInStack(StartActivity.class);
        Intent intent = new Intent(this, UserUtils.isLogin() ? MainActivity.class : LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
