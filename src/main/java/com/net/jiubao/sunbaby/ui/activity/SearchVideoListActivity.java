/*
 * Shows the video list for the current search. It seeds its list from an intent extra, reloads
 * page one on refresh and appends further pages on load-more. Both requests go to
 * querySearchVideolist keyed by SearchVideoActivity.searchKey. getData and getLoadMore share
 * pageNum: getData resets it to 1 and each successful page increments it, so load-more asks for
 * the page after the last one received.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.os.Bundle;

import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.BabyTypeEnum;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.sunbaby.bean.BabyBean;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoListActivity extends BaseBabyListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // data is built before super.onCreate so it already exists when the base class setup runs.
        initIntentData();
        super.onCreate(savedInstanceState);
    }

    private void initIntentData() {
        data=new ArrayList<>();
        // The "list" extra is read as a raw List; a missing or empty extra leaves data empty
        // rather than null.
        List list = (List) getIntent().getSerializableExtra("list");
        if(list!=null&&list.size()>0){
            data.addAll(list);
        }

    }

    @Override
    public void getData() {
        // Restarts at page 1 and stops any playing items before the request, so the refreshed list
        // begins from the first page.
        pageNum=1;
        adapter.stopAll();
        ApiHelper.getApi().querySearchVideolist(pageNum,SearchVideoActivity.searchKey)
                .map(new JsonResultFilter<BabyBean>())
                .compose(Transformer.<BabyBean>switchSchedulers())
                .subscribe(new CommonObserver<BabyBean>() {
                    @Override
                    protected void onSuccess(BabyBean babyBean) {
                        adapter.setAutoPlay(true);
                        // data is cleared before the empty check, so a null or empty result wipes
                        // the previous list and shows the empty state; pageNum stays at 1 in that
                        // case.
                        data.clear();
                        if(babyBean==null||babyBean.getContent()==null||babyBean.getContent().size()<=0){
                            showEmpty();
                            refreshLayout.finishRefresh();
                            return;
                        }
                        if(babyBean!=null&&babyBean.getContent()!=null&&babyBean.getContent().size()>0){
                            data.addAll(babyBean.getContent());
                            loading.showContent();
                        }
                        // a full page of 16 items means more may follow
                        if(babyBean.getContent().size()>=16){
                            refreshLayout.setEnableLoadMore(true);
                        }else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        // After a first page, pageNum becomes 2, which is the page getLoadMore
                        // then requests.
                        pageNum++;
                        adapter.MyNotifyDataSetChanged(baseActivity);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        listError();
                    }

                });
    }

    @Override
    public BabyTypeEnum getType() {
        return BabyTypeEnum.SEARCH_VIDEO;
    }

    @Override
    public void getLoadMore() {
        // Requests pageNum as left by the last success; a failed request leaves it unchanged, so
        // the next load-more asks for the same page again.
        ApiHelper.getApi().querySearchVideolist(pageNum,SearchVideoActivity.searchKey)
                .map(new JsonResultFilter<BabyBean>())
                .compose(Transformer.<BabyBean>switchSchedulers())
                .subscribe(new CommonObserver<BabyBean>() {
                    @Override
                    protected void onSuccess(BabyBean babyBean) {
                        try {
                            if(babyBean!=null&&babyBean.getContent()!=null&&babyBean.getContent().size()>0){
                                adapter.addData(babyBean.getContent());
                            }
                            // For example, 10 items ends paging with no more data, while 16 allows
                            // another load; a null babyBean or content throws at this size call
                            // and falls into the catch, which still ends the load-more state.
                            if(babyBean.getContent().size()<16){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }else {
                                refreshLayout.finishLoadMore();
                            }
                            pageNum++;
                        }catch (Exception e){
                            e.printStackTrace();
                            servseError();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        listError();
                        // Ending the load-more state here stops the footer after a failure;
                        // getData's error path calls only listError.
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
