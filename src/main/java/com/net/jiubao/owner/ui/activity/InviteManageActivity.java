/*
 * Shows the user's invite code with a copy button above two tabs, each holding an
 * InviteManageFragment, and fills the tab titles and per-tab earnings from the server. initViews
 * reads the starting tab and a ShopKeeperBean from the Intent, then runs initFragments, initTbas
 * and getRefreshData in that order. The order matters: initTbas hands mAdapter to the pager, and
 * getRefreshData edits tabs that only exist once the pager is attached. The invite-count response
 * is then split by index, with index 0 for shop keepers and index 1 for exclusive fans, across
 * both the tab titles and the fragments.
 */
package com.net.jiubao.owner.ui.activity;

import android.content.ClipboardManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.adapter.BaseTabsPagerAdapter;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.owner.bean.MyinviteCountBean;
import com.net.jiubao.owner.bean.ShopKeeperBean;
import com.net.jiubao.owner.ui.fragment.InviteManageFragment;

import java.util.ArrayList;

/**
 * 邀请管理
 */
public class InviteManageActivity extends BaseActionBarActivity {
    @BindView(R.id.mPager)
    NoScrollViewPager pager;
    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;
    @BindView(R.id.code)
    TextView code;
    private BaseTabsPagerAdapter mAdapter;
    /**
     * Tab to open first, taken from the "position" extra and applied in initTbas; it defaults to
     * 0, the shop-keeper tab.
     */
    private int pos = 0;                    //跳到第几页 位置
    /**
     * 条目标题
     */
    private String[] mTitles = {"店主", "专属粉丝"};
    /**
     * Order must match mTitles, because getRefreshData casts entries 0 and 1 to
     * InviteManageFragment and gives each its own earnings figure.
     */
    private ArrayList<BaseFragment> mFragments;
    ShopKeeperBean shopKeeperBean;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_invite_manage;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("邀请管理");
        pos = getIntent().getIntExtra("position", 0);
        shopKeeperBean = (ShopKeeperBean) getIntent().getSerializableExtra("bean");
        // The same invite code is read again on each copy click rather than taken from this
        // TextView.
        code.setText(UserUtils.getUserInfo().getInviteCode());
        // initFragments must come first because it creates mAdapter, which initTbas attaches to
        // the pager.
        initFragments();
        initTbas();
        getRefreshData();
    }


    public void initFragments() {
        mFragments = new ArrayList<>();
        // Fragment arguments 0 and 1 line up with the tab indexes used by editTextTab and
        // setTotal_price.
        mFragments.add(InviteManageFragment.newInstance(0));
        mFragments.add(InviteManageFragment.newInstance(1));
        mAdapter = new BaseTabsPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);

    }


    /**
     * 初始化Tabs和ViewPager
     */
    public void initTbas() {
        pager.setAdapter(mAdapter);
        // 让tablayout跟随viewpager滚动
        tabs.setupWithViewPager(pager);
        tabs.setSelectedTabIndicatorWidth(40);
        // Called after setAdapter so the page at pos already exists when it is selected.
        pager.setCurrentItem(pos);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });


    }

    /**
     * 动态编辑 Tab标题
     *
     * @param position Tab位置
     * @param text     Tab标题
     */
    public void editTextTab(int position, String text) {
        // getTabAt can return null for an index with no tab, and the catch absorbs the resulting
        // exception, so a bad position only prints a stack trace and leaves the titles as they
        // were.
        try {
            tabs.getTabAt(position).setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.copyBtn})
    void code(View v) {
        switch (v.getId()) {
            case R.id.copyBtn:
                // The code is copied and the toast is shown only when the clipboard service is
                // obtained.
                ClipboardManager cm = (ClipboardManager) baseActivity.getSystemService(baseActivity.CLIPBOARD_SERVICE);
                //检查是否为空，防止闪退
                if (cm != null && !TextUtils.isEmpty(UserUtils.getUserInfo().getInviteCode() + "")) {
                    cm.setText(UserUtils.getUserInfo().getInviteCode() + "");
                    MyToast.success("复制成功");
                }
                break;
            default:
                break;
        }
    }

    protected void getRefreshData() {
        // Fetches invite totals while loadingDialog is shown through switchSchedulers, and updates
        // the screen only on a non-empty result.
        ApiHelper.getApi().myinviteCount()
                .map(new JsonResultFilter<MyinviteCountBean>())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<MyinviteCountBean>() {
                    @Override
                    protected void onSuccess(MyinviteCountBean myinviteCountBean) {
                        if (ObjectUtils.isNotEmpty(myinviteCountBean)) {
                            // A count is appended in brackets to the fixed title, so a
                            // totalSubNumber of 3 makes tab 0 read "店主(3)".
                            editTextTab(0, "店主" + "(" + myinviteCountBean.getTotalSubNumber() + ")");
                            editTextTab(1, "专属粉丝" + "(" + myinviteCountBean.getTotalFansNumber() + ")");
                            // The ListUtils check skips the earnings update when mFragments is
                            // null or empty.
                            if (ListUtils.isNotEmpty(mFragments)) {
                                ((InviteManageFragment) mFragments.get(0)).setTotal_price(myinviteCountBean.getTotalSubEarnings());
                                ((InviteManageFragment) mFragments.get(1)).setTotal_price(myinviteCountBean.getTotalFanEarnings());
                            }
                        }
                    }
                });
    }
}
