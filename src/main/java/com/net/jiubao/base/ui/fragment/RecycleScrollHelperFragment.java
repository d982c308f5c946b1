/*
 * Base tab fragment that supplies one shared layout with a recycler list, a pull-to-refresh
 * container, a back-to-top image and a loading view. ButterKnife binds these when BaseFragment
 * inflates getLayoutId. Subclasses still provide initView and the other hooks.
 */
package com.net.jiubao.base.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.home.ui.fragment.BaseMainTabsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RecycleScrollHelperFragment extends BaseMainTabsFragment {

    public static final String TAG = "RecycleScrollHelperFragment";
    @BindView(R.id.recycler)
    public RecyclerView recycler; //可滚动的控件

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;//刷新控件

    @BindView(R.id.top)
    public ImageView toTopView;

    @BindView(R.id.loading)
    public LoadingLayout loading;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // Every subclass inherits this layout, so the four bound ids must exist in it or binding
        // fails.
        return R.layout.com_recycler_refresh;
    }
}
