/*
 * Shows a shop's introduction: its description, service text, real-name status and a grid of
 * pictures, all filled from one introduction request keyed by shopUid. The factory stores shopUid
 * in the arguments, and initView reads it back, registers for events, wires the picture grid and
 * loads the data. getRefreshData's success callback fills the text views and rebuilds two picture
 * lists, and only the first four paths reach the grid. A STROE_DETAILS_REFRESH event carrying a
 * different shop id replaces shopUid and reloads, and onDestroy unregisters from the event bus.
 */
package com.net.jiubao.shop.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.loading.LoadingDialog;
import com.net.jiubao.shop.adapter.StroeDescImgAdapter;
import com.net.jiubao.shop.bean.StoreIntroductionBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreDetailsFragment extends BaseFragment {
    public static final String TAG = "StoreDetailsFragment";

    @BindView(R.id.desc)
    TextView desc;

    @BindView(R.id.service_desc)
    TextView service_desc;

    //实名情况
    @BindView(R.id.real_name)
    TextView real_name;

    @BindView(R.id.img_recycler)
    RecyclerView img_recycler;


    protected String shopUid;

    /**
     * shopUid goes through the arguments Bundle rather than a constructor, so the system keeps it
     * when it recreates the fragment; initView reads it back under the same "shopUid" key.
     */
    public static StoreDetailsFragment newInstance(String shopUid){
        Bundle args = new Bundle();
        args.putString("shopUid", shopUid);
        StoreDetailsFragment fragment = new StoreDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_store_details;
    }

    @Override
    protected void initView(View rootView) {
        // Arguments may be absent; shopUid then stays null and getRefreshData sends no request.
        Bundle arguments = getArguments();
        if (null != arguments) {
            shopUid = arguments.getString("shopUid");
        }
        // This registration is undone in onDestroy; between the two calls the fragment receives
        // refresh events.
        EventBusUtils.register(this);
        initKProgressHUD();
        // Both lists exist before getRefreshData runs, because its callback clears and refills
        // them.
        appPicList = new ArrayList<>();
        showPicList = new ArrayList<>();
        // The adapter is built around showPicList, so the grid displays that list.
        imgAdapter = new StroeDescImgAdapter(showPicList);
        // Four columns and at most four entries in showPicList keep the grid to a single row.
        GridLayoutManager mManager = new GridLayoutManager(getActivity(), 4);
        img_recycler.setLayoutManager(mManager);
        img_recycler.setAdapter(imgAdapter);
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The first load is skipped when shopUid is empty.
        getRefreshData();
    }

    List<String> appPicList;
    List<String> showPicList;
    StroeDescImgAdapter imgAdapter;

    public ILoadingView loadingDialog;

    private void initKProgressHUD() {
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams baseEventbusParams) {
        // Only STROE_DETAILS_REFRESH is handled; other tags pass through the switch with no
        // effect.
        switch (baseEventbusParams.getTag()) {
            case STROE_DETAILS_REFRESH:
                String shopUid = baseEventbusParams.getStrParam();
                // Example: while shop "a" is shown, an event carrying "a" or an empty string is
                // ignored, while "b" replaces shopUid and reloads.
                if (!TextUtils.isEmpty(shopUid) && !shopUid.equals(this.shopUid)) {
                    this.shopUid = shopUid;
                    if (this.shopUid != null && !TextUtils.isEmpty(this.shopUid)) {
                        getRefreshData();
                    }
                }
                break;
        }
    }

    /**
     * The request is sent only for a non-empty shopUid; the response passes through
     * JsonResultFilter and the switchSchedulers transformer before onSuccess binds it.
     */
    protected void getRefreshData() {
        if (!TextUtils.isEmpty(shopUid)) {
            ApiHelper.getApi().getintroduction(shopUid)
                    .map(new JsonResultFilter<StoreIntroductionBean>())
                    .compose(Transformer.<StoreIntroductionBean>switchSchedulers())
                    .subscribe(new CommonObserver<StoreIntroductionBean>() {
                        @Override
                        protected void onSuccess(StoreIntroductionBean result) {
                            // A null result leaves the previous content on screen.
                            if (result != null) {
                                // Any exception during binding is printed and the remaining view
                                // updates are skipped, so the screen can end up partly updated.
                                try {
                                    desc.setText("" + result.getAboutStore());


                                    // A personState of 0 shows "not verified"; every other value
                                    // shows "verified".
                                    if (result.getPersonState() == 0) {
                                        real_name.setText("未实名认证");
                                    } else {
                                        real_name.setText("已实名认证");
                                    }
                                    service_desc.setText("" + result.getServiceContent());

                                    // Both lists are cleared first so that a reload for another
                                    // shop does not append to the old pictures.
                                    appPicList.clear();
                                    showPicList.clear();
                                    if (result.getShowPicList() != null && result.getShowPicList().size() > 0) {
                                        // Example: six pictures put all six paths in appPicList
                                        // and the first four in showPicList.
                                        for (int i = 0; i < result.getShowPicList().size(); i++) {
                                            appPicList.add(result.getShowPicList().get(i).getAttachPath());
                                            // only the first four pictures are shown in the grid
                                            if (i < 4) {
                                                showPicList.add(result.getShowPicList().get(i).getAttachPath());
                                            }
                                        }
                                    }
                                    // The full list goes to the adapter through setAllData while
                                    // the grid keeps showing showPicList; notifyDataSetChanged
                                    // then redraws it.
                                    imgAdapter.setAllData(appPicList);
                                    imgAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
