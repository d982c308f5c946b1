/*
 * Paged list of a shop's videos, built on BaseStoreFragment. getRefreshData restarts at page 1 and
 * replaces the list, while getLoadMore requests the current pageNum and appends. Both advance
 * pageNum after a successful page and treat a page of fewer than 16 items as the last. data is the
 * one list shared by the adapter, getData and the screen opened on item clicks, and a collect
 * toggle updates a single entry in place. A refresh event for a different shop clears the list and
 * reloads, and the event registration made in initView ends in onDestroy.
 */
package com.net.jiubao.shop.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.FollowTypeEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.loading.LoadingDialog;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.collect.CollectListener;
import com.net.jiubao.base.utils.collect.CollectUtils;
import com.net.jiubao.shop.adapter.StoreVideoAdapter;
import com.net.jiubao.shop.bean.CollectResultBean;
import com.net.jiubao.shop.bean.StoreVideoBean;
import com.net.jiubao.shop.ui.activity.StoreBabyListActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreVideoFragment extends BaseStoreFragment {

    StoreVideoAdapter adapter;

    /**
     * Holds every loaded page in order; the adapter wraps this same list, so changes appear once
     * notifyDataSetChanged runs.
     */
    List<StoreVideoBean.PageBean.ContentBean> data;

    public static StoreVideoFragment newInstance(String shopUid){
        Bundle args = new Bundle();
        args.putString("shopUid", shopUid);
        StoreVideoFragment fragment = new StoreVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // shopUid is read before delegating to super.onCreateView, so it is already set during the
        // view creation that follows.
        Bundle arguments = getArguments();
        if (null != arguments) {
            shopUid = arguments.getString("shopUid");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy.
        EventBusUtils.register(this);
        // data and the adapter are created before the recycler, scroll and refresh setup calls
        // that follow.
        data = new ArrayList<>();
        adapter = new StoreVideoAdapter(data);
        initReycler();
        initScrollHelper();
        refreshListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The collect icon toggles collection; a click on any other child view opens
                // StoreBabyListActivity.
                if (view.getId() == R.id.collect_icon) {
                    doCollect(position);
                } else {
                    Intent mIntent = new Intent(getActivity(), StoreBabyListActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast holds because data is an ArrayList. The receiving screen gets the
                    // whole loaded list, the clicked position and pageNum, which already reads 2
                    // after page 1 has loaded and is the next page to fetch.
                    bundle.putSerializable("list", (Serializable) data);
                    bundle.putInt("position", position);
                    bundle.putInt("pageNum",pageNum);
                    bundle.putString("shopUid",shopUid);
                    mIntent.putExtras(bundle);
                    ActivityUtils.startActivity(mIntent);
                }
            }
        });
        initKProgressHUD();
    }

    public ILoadingView loadingDialog;

    private void initKProgressHUD() {
        loadingDialog = new LoadingDialog(getActivity());
    }

    /**
     * The host activity must be a BaseActivity, as the cast requires; the current attentionId is
     * sent as a string with the video uid and the VIDEO type.
     */
    public void doCollect(final int position) {

        CollectUtils.collect((BaseActivity) getActivity(), FollowTypeEnum.VIDEO, data.get(position).getUid(), data.get(position).getAttentionId() + "", new CollectListener() {
            @Override
            public void collect(CollectResultBean bean, int isCollect) {
                // Only results 0 and 1 change the entry, and with 1 the returned message is also
                // shown as an error toast; any other value leaves the item as it was.
                if (isCollect == 0 || isCollect == 1) {
                    //百度
                    BaiduMobEventUtils.eventA15(getActivity(),data.get(position).getUid(),shopUid);
                    // isfollow arrives as text and is parsed into the int attentionId that the
                    // next collect call sends back.
                    data.get(position).setAttentionId(Integer.parseInt(bean.getIsfollow()));
                    data.get(position).setCollect_count(bean.getCount());
                    adapter.notifyDataSetChanged();
                    if (isCollect == 1) {
                        MyToast.error("" + bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void getRefreshData() {
        if (TextUtils.isEmpty(shopUid)) {
            return;
        }
        // Resetting to 1 makes every refresh start from the first page; top is hidden at the same
        // time.
        pageNum = 1;
        top.setVisibility(View.GONE);
        ApiHelper.getApi().queryvideopagelist(pageNum,shopUid)
                .map(new JsonResultFilter<StoreVideoBean>())
                .compose(Transformer.<StoreVideoBean>switchSchedulers())
                .subscribe(new CommonObserver<StoreVideoBean>() {
                    @Override
                    protected void onSuccess(StoreVideoBean result) {
                        try{
                            // The list is cleared before adding, so a refresh replaces it rather
                            // than appending; a null result or an empty page leaves it empty and
                            // shows the empty state.
                            data.clear();
                            if (result != null) {
                                if (result.getPage().getContent() != null && result.getPage().getContent().size() >0 ) {
                                    data.addAll(result.getPage().getContent());
                                }
                            }
                            if (data.size() > 0){
                                loading.showContent();
                                loading.setVisibility(View.GONE);
                                recycler.setVisibility(View.VISIBLE);
                            }else{
                                showEmpty();
                            }
                            // Sixteen items count as a full page: 16 leaves load-more on, while 15
                            // ends it.
                            if(result != null && result.getPage().getContent() != null && result.getPage().getContent().size() >= 16){
                                adapter.setEnableLoadMore(true);
                                adapter.loadMoreComplete();
                            }else{
                                adapter.loadMoreEnd();
                            }
                            // After page 1 succeeds, pageNum is 2, which getLoadMore then
                            // requests.
                            pageNum++;
                        }catch (Exception e){
                            e.printStackTrace();
                            servseError();
                        }finally {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Request failures show the error state and redraw whatever data holds.
                        super.onError(e);
                        servseError();
                        getAdapter().notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void getLoadMore() {
        if (TextUtils.isEmpty(shopUid)) {
            return;
        }
        // No reset happens here: the stored pageNum is requested and its items are appended.
        ApiHelper.getApi().queryvideopagelist(pageNum,shopUid)
                .map(new JsonResultFilter<StoreVideoBean>())
                .compose(Transformer.<StoreVideoBean>switchSchedulers())
                .subscribe(new CommonObserver<StoreVideoBean>() {
                    @Override
                    protected void onSuccess(StoreVideoBean result) {
                        try{
                            if (result != null) {
                                if (result.getPage().getContent() != null && result.getPage().getContent().size() > 0) {
                                    data.addAll(result.getPage().getContent());
                                }
                            }
                            // Example: page 2 returning 5 items appends them, moves pageNum to 3
                            // and ends load-more, since 5 < 16.
                            pageNum++;
                            getAdapter().notifyDataSetChanged();
                            if(result.getPage().getContent().size() < 16){
                                adapter.loadMoreEnd();
                            }else{
                                adapter.loadMoreComplete();
                            }
                        }catch (Exception e){
                            // A failure while appending marks load-more as failed, alongside the
                            // server error state.
                            e.printStackTrace();
                            servseError();
                            getAdapter().notifyDataSetChanged();
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        servseError();
                        // Items already loaded stay visible after a failed page; the empty view
                        // appears only when nothing has loaded.
                        if(data.size() > 0){
                            loading.showContent();
                        }else{
                            loading.showEmpty();
                        }
                        getAdapter().notifyDataSetChanged();
                        adapter.loadMoreFail();
                    }
                });
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public String getType() {
        return "2";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams baseEventbusParams) {
        // Only STROE_DETAILS_REFRESH is handled.
        switch (baseEventbusParams.getTag()) {
            case STROE_DETAILS_REFRESH:
                String shopUid = baseEventbusParams.getStrParam();
                if (!TextUtils.isEmpty(shopUid) && !shopUid.equals(this.shopUid)) {
                    // Clearing and redrawing before the request removes the previous shop's videos
                    // at once, rather than leaving them until the new page arrives.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    this.shopUid = shopUid;
                    if (this.shopUid != null && !TextUtils.isEmpty(this.shopUid)) {
                        getRefreshData();
                    }
                }
                break;
        }
    }

    @Override
    protected List<?> getData() {
        return data;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

}
