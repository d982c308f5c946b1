/*
 * Shows the user's own videos in the shared baby-video list screen. The first videos come from the
 * "list" intent extra, and later pages come from queryvideoview. reSetDada converts each page of
 * VideoBean.ContentBean items into the BabyVideoBean items the base list shows. getData reloads
 * from page 1 and replaces data, while getLoadMore appends the next page through the adapter. Both
 * share pageNum, which each successful call advances.
 */
package com.net.jiubao.person.ui.acitivity;

import android.os.Bundle;

import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.BabyTypeEnum;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.person.bean.VideoBean;
import com.net.jiubao.sunbaby.bean.BabyVideoBean;
import com.net.jiubao.sunbaby.ui.activity.BaseBabyListActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoManageBabyListActivity extends BaseBabyListActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent list is copied into data before super.onCreate, so data already holds it when
        // the base class's onCreate runs.
        initIntentData();
        super.onCreate(savedInstanceState);
    }

    private void initIntentData() {
        // data is always replaced by a new list, even when the extra is missing or empty, so it is
        // never left null here.
        data = new ArrayList<>();
        List<VideoBean.ContentBean> list = (List<VideoBean.ContentBean>) getIntent().getSerializableExtra("list");
        if(list!=null&&list.size()>0){
            List<BabyVideoBean> reSetDada = reSetDada(list);
            if(reSetDada!=null&&reSetDada.size()>0){
                data.addAll(reSetDada);
            }
        }
    }

    @Override
    public void getData() {
        // A refresh always restarts from page 1; after success pageNum becomes 2, so the next
        // getLoadMore asks for page 2.
        pageNum = 1;
        adapter.stopAll();
        ApiHelper.getApi().queryvideoview(pageNum)
                .map(new JsonResultFilter<VideoBean>())
                .compose(Transformer.<VideoBean>switchSchedulers())
                .subscribe(new CommonObserver<VideoBean>() {
                    @Override
                    protected void onSuccess(VideoBean videoBean) {
                        adapter.setAutoPlay(true);

                        data.clear();
                        // An empty or missing page shows the empty state and returns early.
                        // pageNum stays at 1 and the load-more setting is unchanged, but data has
                        // already been cleared.
                        if(videoBean==null||videoBean.getContent()==null||videoBean.getContent().size()<=0){
                            showEmpty();
                            refreshLayout.finishRefresh();
                            return;
                        }
                        if(videoBean!=null&&videoBean.getContent()!=null&&videoBean.getContent().size()>0){
                            List<BabyVideoBean> reSetDada = reSetDada(videoBean.getContent());
                            if(reSetDada!=null&&reSetDada.size()>0){
                                data.addAll(reSetDada);
                            }
                            loading.showContent();
                        }
                        // As the load-more comment below says, 16 items count as a full page: a
                        // page of 16 enables load more, while a page of 10 disables it because no
                        // further page is expected.
                        if(videoBean.getContent().size()>=16){
                            refreshLayout.setEnableLoadMore(true);
                        }else{
                            refreshLayout.setEnableLoadMore(false);
                        }
                        pageNum++;
                        adapter.stopAll();
                        adapter.setAutoPlay(true);
                        adapter.MyNotifyDataSetChanged(baseActivity);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // A failed refresh leaves data and pageNum as they were, since both are
                        // only changed in onSuccess.
                        servseError();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public BabyTypeEnum getType() {
        return BabyTypeEnum.MY_BABY;
    }

    @Override
    public void getLoadMore() {
        // Uses the current pageNum without resetting it, and appends through adapter.addData
        // rather than replacing data.
        ApiHelper.getApi().queryvideoview(pageNum)
                .map(new JsonResultFilter<VideoBean>())
                .compose(Transformer.<VideoBean>switchSchedulers())
                .subscribe(new CommonObserver<VideoBean>() {
                    @Override
                    protected void onSuccess(VideoBean videoBean) {
                        try {
                            if(videoBean!=null&&videoBean.getContent()!=null&&videoBean.getContent().size()>0){
                                List<BabyVideoBean> reSetDada = reSetDada(videoBean.getContent());
                                if(reSetDada!=null&&reSetDada.size()>0){
                                    adapter.addData(reSetDada);
                                }
                            }
                            // A null body or null content skips the check above but throws here;
                            // the catch then calls servseError and finishes load more without
                            // advancing pageNum. Fewer than 16 items shows the no-more-data state.
                            if(videoBean.getContent().size()<16){  //不足一页时
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }else{
                                refreshLayout.finishLoadMore();
                            }
                            // pageNum moves on only after a page was received, so a failed request
                            // asks for the same page next time.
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
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * 重新组装数据
     */
    private List<BabyVideoBean> reSetDada(List<VideoBean.ContentBean> from) {
        // Each source item becomes one BabyVideoBean in the same order; a null or empty input
        // gives an empty list, never null.
        List<BabyVideoBean> dataTo = new ArrayList<>();
        if (from != null && from.size() > 0) {
            for (int i = 0; i < from.size(); i++) {
                VideoBean.ContentBean bean = from.get(i);
                BabyVideoBean videoBean = new BabyVideoBean();
                videoBean.setUid(bean.getUid()); //视频id
                videoBean.setType(2); //视频
                videoBean.setWaretitle(bean.getVideo_title()); //视频名
                videoBean.setWareabstract(bean.getVideo_details()); //视频描述
                videoBean.setShopvideo(bean.getVideo_url()); //视频链接
                videoBean.setLivestate(bean.getLivestate()); //直播状态
                videoBean.setShopPic(bean.getVideo_pic()); //视频封面
                videoBean.setShareCount(bean.getShareCount()); //视频分享数
                videoBean.setShopuid(bean.getShopuid()); //所属厂商用户id
                videoBean.setCommentCount(bean.getCommentCount()); //视频评论数
                videoBean.setAttentionShop(bean.getAttentionShop()); //是否关注视频
                videoBean.setLiveUid(bean.getLiveUid()); //直播间id
                // Appending "" turns the attention id into a string; if getAttentionId returns a
                // null object, the result is the text "null".
                videoBean.setAttentionId(bean.getAttentionId() + ""); //关注主播id
                videoBean.setCommodityAttention(bean.getCollect_count()); //视频点赞数
                videoBean.setPhotoUrl(bean.getPhoto_url()); //用户头像
                videoBean.setStatus(bean.getStatus()); //是否禁言
                videoBean.setCustomerServiceAccid(bean.getCustomer_service_accid()); //云信id
                dataTo.add(videoBean);
            }
        }
        return dataTo;
    }
}
