/*
 * Shows a bargain result popup built from a BargainDailogInfoBean passed under the "bean" extra.
 * initViews fills the two titles and the avatar from that bean. Because the back key is ignored,
 * the close and main buttons are the only ways out. The main button opens BargainActivity and then
 * finishes this screen.
 */
package com.net.jiubao.home.ui.activity;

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
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.home.bean.BargainDailogInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 砍一刀活动弹窗
 */
public class BargainDailogActivity extends BaseActivity {

    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.title_one)
    TextView title_one;
    @BindView(R.id.title_two)
    TextView title_two;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.btn)
    TextView btn;
    /**
     * Read once from the intent in initViews; null when no "bean" extra was passed.
     */
    BargainDailogInfoBean bean;

    // Back key is ignored; the dialog closes only via its buttons
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_dailog_bargain);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        bean = (BargainDailogInfoBean) getIntent().getSerializableExtra("bean");
        // Without a bean nothing is filled in, so the layout's default text and image stay in
        // place.
        if (bean != null) {
            // Type 0 shows the message as an amount with a 元 suffix, so msg "5" becomes "5元" on
            // the second line. Type 1 puts the message on the first line and blanks the second.
            // Any other type leaves both titles untouched but still loads the avatar.
            if (bean.getType()==0){
                title_one.setText("谢谢您帮我砍了");
                title_two.setText(bean.getMsg() + "元");
            }else if (bean.getType()==1){
                title_one.setText(bean.getMsg());
                title_two.setText("");
            }
            GlideUtils.avatar(this, bean.getPhotoUrl(), userHead);
        }
    }

    @OnClick(R.id.close)
    void close(View v) {
        ActivityUtils.finishActivity(this);
    }

    @OnClick(R.id.btn)
    void btn(View v) {
        ActivityUtils.startActivity(BargainActivity.class);
        // The next screen is started before this one finishes, so the popup closes only after
        // BargainActivity has been launched.
        ActivityUtils.finishActivity(this);
    }
}
