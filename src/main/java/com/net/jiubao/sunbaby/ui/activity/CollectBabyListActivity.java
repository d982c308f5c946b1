/*
 * Plays the signed-in user's collected videos, using the base paged video list. The rows passed in
 * the intent are converted into `data` before the base onCreate builds the adapter. getData
 * reloads page 1 of queryvideolist for the user's uId and replaces the list, while getLoadMore
 * requests pageNum and appends the rows. Each response goes through reSetDada, and pageNum
 * advances after a successful response that has rows.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.os.Bundle;

import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.BabyTypeEnum;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.person.bean.CollectVideoBean;
import com.net.jiubao.sunbaby.bean.BabyVideoBean;

import java.util.ArrayList;
import java.util.List;

public class CollectBabyListActivity extends BaseBabyListActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before super.onCreate, because the base onCreate reaches initReycler,
        // which reads `data` to build the adapter and choose between content and the empty view.
        initIntentData();
        super.onCreate(savedInstanceState);
    }

    private void initIntentData() {
        // `data` is always a new list here, even when the intent carries no rows.
        data = new ArrayList<>();
        // A missing or empty "list" extra leaves `data` empty, so the base shows the empty view.
        List<CollectVideoBean.ContentBean> list = (List<CollectVideoBean.ContentBean>) getIntent().getSerializableExtra("list");
        List<BabyVideoBean> entities;
        if (list != null && list.size() > 0) {
            entities = reSetDada(list);
            if (entities != null && entities.size() > 0) {
                data.addAll(entities);
            }
        }
    }

    @Override
    public void getData() {
        pageNum = 1;
        // All videos are stopped before the list is replaced by the reload.
        adapter.stopAll();
        ApiHelper.getApi().queryvideolist(pageNum, userInfoBean.getuId())
                .map(new JsonResultFilter<CollectVideoBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<CollectVideoBean>() {
                    @Override
                    protected void onSuccess(CollectVideoBean collectVideoBean) {
                        adapter.setAutoPlay(true);
                        // The list is cleared before the response is checked. An empty response
                        // then shows the empty view and returns before pageNum++, so pageNum stays
                        // 1.
                        data.clear();
                        if (collectVideoBean == null || collectVideoBean.getContent() == null || collectVideoBean.getContent().size() <= 0) {
                            showEmpty();
                            refreshLayout.finishRefresh();
                            return;
                        } else if (collectVideoBean != null && collectVideoBean.getContent() != null && collectVideoBean.getContent().size() > 0) {
                            List<BabyVideoBean> list = reSetDada(collectVideoBean.getContent());
                            if (list != null && list.size() > 0) {
                                data.addAll(list);
                            }
                            loading.showContent();
                        }
                        // For example, a 16-row page enables load-more and leaves pageNum at 2,
                        // while a 10-row page disables it.
                        if (collectVideoBean.getContent().size() >= 16) {
                            //可以加载更多
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        pageNum++;
                        adapter.MyNotifyDataSetChanged(baseActivity);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // servseError finishes the spinners and shows the error view, whose retry
                        // calls autoRefresh again.
                        servseError();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public BabyTypeEnum getType() {
        return BabyTypeEnum.COLLET;
    }

    @Override
    public void getLoadMore() {
        // pageNum is not reset here. After a refresh that left it at 2, this requests page 2.
        ApiHelper.getApi().queryvideolist(pageNum, userInfoBean.getuId())
                .map(new JsonResultFilter<CollectVideoBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<CollectVideoBean>() {
                    @Override
                    protected void onSuccess(CollectVideoBean collectVideoBean) {
                        try {
                            // Rows go straight to adapter.addData, which appends them after the
                            // current rows.
                            if (collectVideoBean != null && collectVideoBean.getContent() != null && collectVideoBean.getContent().size() > 0) {
                                List<BabyVideoBean> list = reSetDada(collectVideoBean.getContent());
                                if (list != null && list.size() > 0) {
                                    adapter.addData(list);
                                }
                            }
                            // Fewer than 16 rows puts the footer in the no-more-data state, and 16
                            // or more just ends the load. Any exception in this block, including
                            // one from a null response or null content, is caught below and shows
                            // the server error view.
                            if (collectVideoBean.getContent().size() < 16) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            // The page advances only when the block above completes without an
                            // exception.
                            pageNum++;
                        } catch (Exception e) {
                            e.printStackTrace();
                            servseError();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // listError stops the spinners; the view is then set back to content, or
                        // to empty if nothing is loaded.
                        listError();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Copies each ContentBean into a new BabyVideoBean field by field, and every row gets type 2.
     * Null or empty input yields an empty list, never null.
     */
    private List<BabyVideoBean> reSetDada(List<CollectVideoBean.ContentBean> list) {
        List<BabyVideoBean> mlist = new ArrayList<>();
        BabyVideoBean babyVideoBean;
        if (list != null && list.size() > 0) {
            for (CollectVideoBean.ContentBean bean : list) {
                babyVideoBean = new BabyVideoBean();
                babyVideoBean.setUid(bean.getUid());
                babyVideoBean.setType(2);
                babyVideoBean.setWaretitle(bean.getVideo_title());
                babyVideoBean.setWareabstract(bean.getVideo_details());
                babyVideoBean.setShopvideo(bean.getVideo_url());
                babyVideoBean.setShopPic(bean.getVideo_pic());
                babyVideoBean.setShareCount(bean.getShareCount());
                babyVideoBean.setShopuid(bean.getShopuid());
                babyVideoBean.setCommentCount(bean.getCommentCount());
                babyVideoBean.setAttentionShop(bean.getAttentionShop());
                babyVideoBean.setLiveUid(bean.getLiveUid());
                babyVideoBean.setLivestate(bean.getLivestate());
                // Concatenating with "" turns the attention id into the String the setter takes.
                babyVideoBean.setAttentionId(bean.getAttentionId()+"");
                babyVideoBean.setCommodityAttention(bean.getCollect_count());
                babyVideoBean.setPhotoUrl(bean.getPhoto_url());
                babyVideoBean.setCustomerServiceAccid(bean.getCustomer_service_accid());
                mlist.add(babyVideoBean);
            }
        }
        return mlist;
    }
}
