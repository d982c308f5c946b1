/*
 * Lazy-loading base fragment: onCreateView inflates getLayoutId, binds ButterKnife fields, then
 * runs initView, initData and setListener in that order before checking whether to load. Both
 * onCreateView and setUserVisibleHint go through isCanLoadData. It calls lazyLoad whenever the
 * view exists and the fragment is visible, and stopLoad when the fragment turns hidden after a
 * load.
 */
package com.net.jiubao.base.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 1.因为要实现懒加载使用到了ViewPager+Fragment，所以对ViewPager+Fragment形成的多界面，在ViewPager的切换过程中
 * 按照正常的加载顺序执行，那么每次加载会每当前界面，下一界面，和上一界面的顺序进行加载，影响性能
 * <p>
 * 2因此实现了Fragment的懒加载， 每次进入界面时只加载当前界面的数据，当滑动到其他界面时才加载其他界面的数据
 */

public abstract class BaseFragment extends Fragment {

    protected boolean isInit = false;
    protected boolean isFristInit = false;
    /**
     * Set once lazyLoad has run and never reset, so stopLoad fires on every later hide.
     */
    protected boolean isLoad = false;
    protected final String TAG = "BaseFragment";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        isInit = true;
        View inflate = inflater.inflate(getLayoutId(), container, false);
        isInit = true;
        //Fragment调用Butterknife的特有的绑定
        ButterKnife.bind(this, inflate);
        initView(inflate);
        initData();
        setListener();
        isCanLoadData();
        return inflate;
    }

    /**
     * @param isVisibleToUser 如果fragment可见为true
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager may send the hint before the view is built; isCanLoadData then does nothing
        // and onCreateView checks again.
        isCanLoadData();
    }

    /**
     * 如果是与ViewPager一起使用，调用的是setUserVisibleHint
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        // 所见即所得
        if (getUserVisibleHint()) {
            // Runs on each visible hint, not only the first, so lazyLoad must tolerate repeat
            // calls.
            lazyLoad();
            isLoad = true;
            isFristInit = false;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    protected void setListener() {

    }

    protected void initData() {

    }

    protected abstract int getLayoutId();

    protected abstract void initView(View contentView);

    protected void lazyLoad() {
    }

    protected void stopLoad() {
    }


}
