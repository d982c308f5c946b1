/*
 * Connects SearchMusicActivity's annotated fields to views in its layout, routes clicks to its
 * handlers, and undoes all of this in unbind. The constructor looks up each required view and
 * casts it to the field's type. For the back, back2, cancel, top and delete views it also sets a
 * debouncing click listener that calls back, top or deleteAll on the activity. The views that
 * received listeners are kept in fields so unbind can detach them. unbind may run only once for
 * each binding.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchMusicActivity_ViewBinding implements Unbinder {
    private SearchMusicActivity target;

    private View backView;
    private View back2View;
    private View searchBtnView;
    private View topView;
    private View deleteView;

    @UiThread
    public SearchMusicActivity_ViewBinding(SearchMusicActivity target) {
        // The one-argument form searches the whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchMusicActivity_ViewBinding(final SearchMusicActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the layout lacks the id
        // or the view has a different type.
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearEditText.class);
        target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'historyRecycler'", RecyclerView.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
        // back, back2 and cancel_btn all call the same back handler, which closes the activity.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.back2, "field 'back2' and method 'back'");
        target.back2 = Utils.castView(view, R.id.back2, "field 'back2'", LinearLayout.class);
        back2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'searchBtn' and method 'back'");
        target.searchBtn = Utils.castView(view, R.id.cancel_btn, "field 'searchBtn'", TextView.class);
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // These four views need no listeners here; the activity attaches its own in initViews.
        target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.resultRecycler = Utils.findRequiredViewAsType(source, R.id.result_recycler, "field 'resultRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'top'");
        target.top = Utils.castView(view, R.id.top, "field 'top'", ImageView.class);
        topView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.top(p0);
            }
        });
        // delete has no field and is looked up only to attach deleteAll.
        view = Utils.findRequiredView(source, R.id.delete, "method 'deleteAll'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteAll();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchMusicActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and detaching the listeners drops the references between the activity
        // and its views once unbinding is done.
        target.searchEdit = null;
        target.historyRecycler = null;
        target.searchLayout = null;
        target.historyLayout = null;
        target.back = null;
        target.back2 = null;
        target.searchBtn = null;
        target.searchResult = null;
        target.refreshLayout = null;
        target.loading = null;
        target.resultRecycler = null;
        target.top = null;

        backView.setOnClickListener(null);
        backView = null;
        back2View.setOnClickListener(null);
        back2View = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        topView.setOnClickListener(null);
        topView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
