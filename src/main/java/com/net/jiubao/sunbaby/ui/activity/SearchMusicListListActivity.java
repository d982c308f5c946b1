/*
 * Shows a paged list of videos for one music item, first seeded from the launching intent and then
 * loaded from the server. onCreate reads the intent's "list", "id" and "type" before the
 * superclass setup runs. getData fetches page 1 and replaces data, and getLoadMore fetches the
 * current pageNum and appends the results through the adapter. The two methods share pageNum,
 * which goes up by one after each successful page. A page of 16 or more items keeps load-more
 * enabled, and a shorter page ends it.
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

public class SearchMusicListListActivity extends BaseBabyListActivity {

	private String uid="";
	private int type=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initIntentData must run before super.onCreate so that data, uid and type are set before
		// the base activity's creation code runs.
		initIntentData();
		super.onCreate(savedInstanceState);
	}

	private void initIntentData() {
		// data is replaced with a fresh list, and the raw "list" extra is copied in only when it
		// is non-empty. A missing "id" leaves uid null, and a missing "type" falls back to 0.
		data=new ArrayList<>();
		List list= (List) getIntent().getSerializableExtra("list");
		uid=getIntent().getStringExtra("id");
		type=getIntent().getIntExtra("type",0);
		if(list != null && list.size() > 0){
			data.addAll(list);
		}
	}

	@Override
	public void getData() {
		// A refresh always restarts at page 1, and adapter.stopAll runs before the request is
		// sent.
		pageNum=1;
		adapter.stopAll();
		// type is sent as text, so for example 2 becomes "2".
		ApiHelper.getApi().queryvoicevideolist(pageNum,uid,type+"")
				.map(new JsonResultFilter<BabyBean>())
				.compose(Transformer.<BabyBean>switchSchedulers())
				.subscribe(new CommonObserver<BabyBean>() {
					@Override
					protected void onSuccess(BabyBean bean) {
						adapter.setAutoPlay(true);
						data.clear();
						// When content is null or empty, data stays cleared, the empty state is
						// shown, the refresh ends and pageNum is left at 1.
						if (bean == null || bean.getContent()==null||bean.getContent().size()<=0) {
							showEmpty();
							refreshLayout.finishRefresh();
							return;
						}
						if (bean!=null&&bean.getContent()!=null&&bean.getContent().size()>0) {
							data.addAll(bean.getContent());
							loading.showContent();
						}

						// 16 acts as the full-page size: 20 items keep load-more on, while 10
						// items turn it off.
						if(bean.getContent().size()>= 16){
							refreshLayout.setEnableLoadMore(true);
						}else{
							refreshLayout.setEnableLoadMore(false);
						}
						// After page 1 loads, pageNum becomes 2, which is the page getLoadMore
						// asks for next.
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
		return BabyTypeEnum.SEARCH_MUSIC;
	}

	@Override
	public void getLoadMore() {
		// pageNum is not reset here, and it only advances after a successful reply.
		ApiHelper.getApi().queryvoicevideolist(pageNum,uid,type+"")
				.map(new JsonResultFilter<BabyBean>())
				.compose(Transformer.<BabyBean>switchSchedulers())
				.subscribe(new CommonObserver<BabyBean>() {
					@Override
					protected void onSuccess(BabyBean bean) {
						try {
							if (bean!=null&&bean.getContent()!=null&&bean.getContent().size()>0) {
								adapter.addData(bean.getContent());
							}
							// A page with fewer than 16 items marks the list as having no more
							// data. If anything in this handler throws, the catch still ends the
							// loading spinner.
							if(bean.getContent().size()<16){
								refreshLayout.finishLoadMoreWithNoMoreData();
							}else{
								refreshLayout.finishLoadMore();
							}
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
						listError();
						refreshLayout.finishLoadMore();

					}
				});
	}

}
