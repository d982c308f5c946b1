/*
 * Shows the user's accumulated and pending promotion income and a list of reward categories, each
 * opening its own detail screen. initViews sets the title and builds the list. The list is backed
 * by the data field, which is shared with PromotionRewardAdapter and filled once by the shopkeeper
 * request. When that request succeeds, the two income TextViews are set, the reward entries are
 * appended to data and the adapter is refreshed.
 */
package com.net.jiubao.owner.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.owner.adapter.PromotionRewardAdapter;
import com.net.jiubao.owner.bean.PromotionRewardBean;
import com.net.jiubao.owner.bean.ShopKeeperBean;
import com.net.jiubao.shop.utils.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PromotionRewardActivity extends BaseActionBarActivity {
    @Override
    protected int setContentViewId() {
        // BaseActionBarActivity inflates this layout.
        return R.layout.activity_promotion_reward;
    }
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.cumulative_income)
    TextView cumulative_income;
    @BindView(R.id.waiting_income)
    TextView waiting_income;
    PromotionRewardAdapter adapter;
    /**
     * The same list instance is given to the adapter, so filling it and calling
     * notifyDataSetChanged updates the display.
     */
    List<PromotionRewardBean> data;
    @Override
    public void initViews() {
        setToolbarTitleTv("累计收益");
        initReycler();
    }


    public void initReycler() {
        data=new ArrayList<>();
        adapter =new PromotionRewardAdapter(data);
        RecyclerViewUtils.recyclerLinearLayout(baseActivity, recycler);
        recycler.setAdapter(adapter);
        // The child-click position chooses the screen: 0 shop commission, 1 invite commission, 2
        // team reward, 3 train reward, 4 sales reward. Any other position does nothing.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (position){
                case 0:
                    ActivityUtils.startActivity(ShopCommissionActivity.class);
                    break;
                case 1:
                    ActivityUtils.startActivity(InviteCommissionActivity.class);
                    break;
                case 2:
                    ActivityUtils.startActivity(TeamRewardActivity.class);

                    break;
                case 3:
                    ActivityUtils.startActivity(TrainRewardActivity.class);

                    break;
                case 4:
                    ActivityUtils.startActivity(SalesRewardActivity.class);
                    break;
            }
        });

        // The request is sent after the adapter is attached, so onSuccess always has an adapter to
        // notify.
        shopkeeper();
    }

    public void shopkeeper() {
        // Fetches the shopkeeper summary; the result passes through JsonResultFilter, and
        // Transformer.switchSchedulers sets the threads on which the request and the callbacks
        // run.
        ApiHelper.getApi()
                .shopkeeper()
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ShopKeeperBean>() {
                    @Override
                    protected void onSuccess(ShopKeeperBean result) {
                        // Concatenating with "" turns each value into text before it is shown.
                        cumulative_income.setText(result.getPromote()+"");
                        waiting_income.setText(result.getWaitRecorded()+"");
                        // addAll appends the entries, so a second successful call would list them
                        // twice. Only initReycler calls this method.
                        data.addAll(PromotionRewardBean.setPromotionRewardList(result.getShopGear()));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }
}
