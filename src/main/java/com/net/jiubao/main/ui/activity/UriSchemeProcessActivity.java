/*
 * Entry point for scheme links. onCreate starts the app's launch activity with the incoming
 * intent's flags. onResume sends a user who isn't logged in to login; otherwise it asks LinkedME
 * to handle the link immediately if the activity was brought to the front, and then finishes.
 */
package com.net.jiubao.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.microquation.linkedme.android.LinkedME;
import com.net.jiubao.login.ui.activity.LoginActivity;
import com.net.jiubao.login.utils.UserUtils;

import io.reactivex.annotations.Nullable;

public class UriSchemeProcessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This returns null if the package has no launcher activity, in which case setFlags
        // throws.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.setFlags(getIntent().getFlags());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!UserUtils.isLogin() ){
            ActivityUtils.startActivity(LoginActivity.class);
            ActivityUtils.finishActivity(this);
            finish();
            return;
        }

        // 判断是否从后台唤醒
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            LinkedME.getInstance().setImmediate(true);
        }
        finish();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so that onResume checks the flags of the newest link.
        setIntent(intent);
    }
}
