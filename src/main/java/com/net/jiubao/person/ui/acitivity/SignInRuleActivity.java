/*
 * Shows the rule text passed in the "name" extra in its own screen. Because back presses are
 * swallowed, the user can leave only through the close button.
 */
package com.net.jiubao.person.ui.acitivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.BaseActivity;

public class SignInRuleActivity extends BaseActivity  {
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.close)
    ImageView close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persion_signin_rule);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // If the extra is absent, data is null and the concatenation displays the text "null".
        String data = getIntent().getStringExtra("name");
        contentTv.setText(""+data);
    }

    @OnClick(R.id.close)
    void close(View view){
        ActivityUtils.finishActivity(this);
    }


    /**
     * The empty body ignores the back key, so the close button is the only way out.
     */
    @Override
    public void onBackPressed() {
    }

}
