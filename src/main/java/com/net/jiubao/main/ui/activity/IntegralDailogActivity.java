/*
 * Shows a points-gift message passed in the Intent and closes on either button; a missing or empty
 * extra leaves the text blank.
 */
package com.net.jiubao.main.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.BaseActivity;

/**
 * 获赠积分弹窗, opened by the IM points notification (MainUtils.registerJBTIntegralObserver) with
 * the text to show in "integral_dailog_content".
 */
public class IntegralDailogActivity extends BaseActivity {

    @BindView(R.id.integral_content)
    TextView integralContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        standardImmersionBar = false;
        initSetFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_dailog);
        initViews();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, and the next line maps that to "".
        String content = getIntent().getStringExtra("integral_dailog_content");
        integralContent.setText(TextUtils.isEmpty(content) ? "" : content);
    }

    /**
     * Both buttons only finish the screen; neither reports a choice back.
     */
    @OnClick({R.id.integral_ok, R.id.integral_close})
    void close(View view) {
        ActivityUtils.finishActivity(this);
    }
}
