package com.net.jiubao.home.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.ShopUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 自己发起砍价后的弹窗: shows the amount the user's own first cut took off (extra "name", the cut
 * price) and lets the user share the bargain with friends so they help cut. Extra "bean" is the
 * bargained goods with its cutId.
 */
public class SelfBargainDailogActivity extends BaseActivity {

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
    ShopBean shopBean;
    String cutPrice;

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
        shopBean = (ShopBean) getIntent().getSerializableExtra("bean");
        cutPrice = getIntent().getStringExtra("name");
        title_one.setText("恭喜您砍了一刀");
        if (TextUtils.isEmpty(cutPrice)) {
            title_two.setText("");
        } else {
            title_two.setText("已砍" + cutPrice + "元");
        }
        btn.setText("邀请好友帮忙砍");
        try {
            UserInfoBean userInfoBean = UserUtils.getUserInfo();
            if (userInfoBean != null) {
                GlideUtils.avatar(this, userInfoBean.getArchivePath(), userHead);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.close)
    void close(View v) {
        ActivityUtils.finishActivity(this);
    }

    @OnClick(R.id.btn)
    void btn(View v) {
        // Same share as the "分享好友" button of BargainDetailsActivity: the cut id is shared.
        if (shopBean != null) {
            shopBean.setActivityType(3);
            shopBean.setUnitprice(shopBean.getPrice());
            shopBean.setUid(shopBean.getCutId());
            shopBean.setBargainShareType(1);
            // The share screen opens over this popup once the poster is ready; the popup stays
            // until closed.
            ShopUtils.shopShare(this, shopBean);
        } else {
            ActivityUtils.finishActivity(this);
        }
    }
}
