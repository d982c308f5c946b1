/*
 * Shows a shop's videos using the list behaviour of BaseBabyListActivity, converting each
 * StoreVideoBean item into a BabyVideoBean. Items passed in the intent's "list" extra fill data
 * before the base class is created. getData reloads from page 1 and getLoadMore appends the next
 * page; both share pageNum, which only advances after a page is handled. A page with fewer than 16
 * items marks the end of the list. Without a shopUid, refresh and load-more just finish with no
 * request.
 */
package com.net.jiubao.shop.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.BabyTypeEnum;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.shop.bean.StoreVideoBean;
import com.net.jiubao.sunbaby.bean.BabyVideoBean;
import com.net.jiubao.sunbaby.ui.activity.BaseBabyListActivity;

import java.util.ArrayList;
import java.util.List;

public class StoreBabyListActivity extends BaseBabyListActivity {
    protected String shopUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so shopUid and data are already set when the base class's
        // creation code runs.
        initIntentData();
        super.onCreate(savedInstanceState);

    }

    private void initIntentData() {
        shopUid = getIntent().getStringExtra("shopUid");
        // data is replaced with a new list; a null or empty intent list leaves it empty.
        data = new ArrayList<>();
        List<StoreVideoBean.PageBean.ContentBean> list= (List<StoreVideoBean.PageBean.ContentBean>) getIntent().getSerializableExtra("list");
        if (list!=null&&list.size()>0){
            List<BabyVideoBean> temp = reSetDada(list);
            if (temp!=null&&temp.size()>0)
                data.addAll(temp);
        }

    }

    @Override
    public void getData() {
        if (TextUtils.isEmpty(shopUid)) {
            refreshLayout.finishRefresh();
            return;
        }
        // A refresh always restarts at page 1 and stops all adapter playback before the request is
        // sent.
        pageNum = 1;
        adapter.stopAll();
        ApiHelper.getApi().queryvideopagelist(pageNum, shopUid)
                .map(new JsonResultFilter<StoreVideoBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<StoreVideoBean>() {
                    @Override
                    protected void onSuccess(StoreVideoBean bean) {
                        adapter.setAutoPlay(true);
                        // data is cleared only on success, so after a failed refresh the earlier
                        // items stay on screen.
                        data.clear();
                        // An empty page shows the empty state and returns without advancing
                        // pageNum or notifying the adapter.
                        if (bean != null&&bean.getPage().getContent()!=null&&bean.getPage().getContent().size()>0){
                            List<BabyVideoBean> babyVideoBeans=reSetDada(bean.getPage().getContent());
                            if (babyVideoBeans!=null&&babyVideoBeans.size()>0){
                                data.addAll(babyVideoBeans);
                           }
                            loading.showContent();
                        }else {
                            showEmpty();
                            refreshLayout.finishRefresh();
                            return;
                        }
                        // A full page of 16 or more items enables load-more; for example 16 items
                        // turn it on and pageNum becomes 2, while 10 items turn it off.
                        if (bean.getPage().getContent().size() >= 16) {
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        // pageNum now names the next page getLoadMore will request.
                        pageNum++;
                        adapter.MyNotifyDataSetChanged(baseActivity);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listError();
                        refreshLayout.finishRefresh();
                    }
                });

    }

    @Override
    public BabyTypeEnum getType() {
        return BabyTypeEnum.STROE_VIDEO;
    }

    @Override
    public void getLoadMore() {
        if (TextUtils.isEmpty(shopUid)) {
            refreshLayout.finishLoadMore();
            return;
        }
        // Requests the current pageNum without resetting it, continuing from where the last
        // successful fetch left off.
        ApiHelper.getApi().queryvideopagelist(pageNum, shopUid)
                .map(new JsonResultFilter<StoreVideoBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<StoreVideoBean>() {
                    @Override
                    protected void onSuccess(StoreVideoBean bean) {
                        // Any exception while reading the response is caught and reported with
                        // servseError; pageNum is then not advanced, so the same page is asked for
                        // next time.
                        try {
                            if (bean != null&&bean.getPage().getContent()!=null&&bean.getPage().getContent().size()>0){
                                List<BabyVideoBean> babyVideoBeans = reSetDada(bean.getPage().getContent());
                                if (babyVideoBeans != null && babyVideoBeans.size() > 0){
                                    // New items go through adapter.addData instead of data, so the
                                    // adapter handles the append.
                                    adapter.addData(babyVideoBeans);
                                }
                            }
                            // With 7 items the list finishes with no more data; with exactly 16 it
                            // finishes normally and the next call asks for the following page.
                            if (bean.getPage().getContent().size() < 16) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }

                            pageNum++;

                        } catch (Exception e) {
                            e.printStackTrace();
                            servseError();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    // Unlike getData's observer, this override receives an ApiException and runs
                    // the base observer's handling before showing the list error.
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        listError();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Returns an empty list, never null, for null or empty input; every converted item gets type
     * 2, and attentionId becomes a string through concatenation.
     */
    private List<BabyVideoBean> reSetDada(List<StoreVideoBean.PageBean.ContentBean> beans) {
        List<BabyVideoBean> list = new ArrayList<>();
        if (beans != null && beans.size() > 0) {
            for (StoreVideoBean.PageBean.ContentBean bean : beans) {
                BabyVideoBean babyVideoBean = new BabyVideoBean();
                babyVideoBean.setUid(bean.getUid());
                babyVideoBean.setType(2);
                babyVideoBean.setWaretitle(bean.getVideo_title());
                babyVideoBean.setWareabstract(bean.getVideo_details());
                babyVideoBean.setShopvideo(bean.getVideo_url());
                babyVideoBean.setLivestate(bean.getLivestate());
                babyVideoBean.setShopuid(bean.getShopuid());
                babyVideoBean.setShareCount(bean.getShareCount());
                babyVideoBean.setShopuid(bean.getShopuid());
                babyVideoBean.setCommentCount(bean.getCommentCount());
                babyVideoBean.setAttentionShop(bean.getAttentionShop());
                babyVideoBean.setShopPic(bean.getVideo_pic());
                babyVideoBean.setLiveUid(bean.getLiveUid());
                babyVideoBean.setAttentionId("" + bean.getAttentionId());
                babyVideoBean.setCommodityAttention(bean.getCollect_count());
                babyVideoBean.setPhotoUrl(bean.getPhoto_url());
                babyVideoBean.setCustomerServiceAccid(bean.getCustomer_service_accid());
                list.add(babyVideoBean);
            }
        }
        return list;
    }
}
