/*
 * Builds the buyer-review section of the goods details header from the comment info in the
 * ShopBean. It shows the review count, the positive rate and a list of reviews, or an empty notice
 * when there are none. Tapping the header, the more link or any child view of a review item opens
 * the full review list for the shop. initReycler must run before initData, because initData fills
 * the list the adapter shares.
 */
package com.net.jiubao.shop.ui.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.R;
import com.net.jiubao.shop.adapter.ShopCommentListAdapter;
import com.net.jiubao.shop.bean.CommentInfoBean;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.ui.activity.ShopCommentListActivity;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentListView implements View.OnClickListener {
    ShopDetailsActivity activity;

    ShopBean shopBean;

    View view;

    RecyclerView recycler;
    TextView comment_num;
    TextView comment_empty;
    TextView comment_piont;
    RelativeLayout more_comment;
    LinearLayout comment_content_layout;

    /**
     * Same list instance the adapter draws from, created in initReycler.
     */
    List<CommentInfoBean.CommentListBean> data;
    ShopCommentListAdapter adapter;

    public ShopCommentListView(ShopDetailsActivity activity, ShopBean shopBean) {
        this.activity = activity;
        this.shopBean = shopBean;
        view = LayoutInflater.from(activity).inflate(R.layout.item_shop_details_header_comment_list, null);
        recycler = view.findViewById(R.id.comment_recycler);
        comment_num = view.findViewById(R.id.comment_num);
        comment_empty = view.findViewById(R.id.comment_empty);
        comment_piont = view.findViewById(R.id.comment_piont);
        more_comment = view.findViewById(R.id.more_comment);
        comment_content_layout = view.findViewById(R.id.comment_content_layout);
        more_comment.setOnClickListener(this);
        view.findViewById(R.id.comment_header).setOnClickListener(this);
        // This order matters: swapping the two calls would make initData use a null list and
        // adapter.
        initReycler();
        initData();
    }

    public void initData() {
        // Comment info is treated as present only when it is non-null and has at least one review;
        // a count alone is not enough.
        if (shopBean.getCommentInfo() != null && shopBean.getCommentInfo().getCommentList() != null && shopBean.getCommentInfo().getCommentList().size() > 0) {
            comment_content_layout.setVisibility(View.VISIBLE);
            comment_empty.setVisibility(View.GONE);
            comment_num.setText("买家评价(" + shopBean.getCommentInfo().getCommentCount() + ")");
            comment_piont.setText("好评" + shopBean.getCommentInfo().getCommentPercent());
            // Clearing before adding means calling initData again replaces the rows instead of
            // duplicating them.
            data.clear();
            data.addAll(shopBean.getCommentInfo().getCommentList());
            adapter.notifyDataSetChanged();
            more_comment.setVisibility(View.VISIBLE);
        } else {
            comment_content_layout.setVisibility(View.GONE);
            comment_empty.setVisibility(View.VISIBLE);
            more_comment.setVisibility(View.GONE);
        }
    }

    public void initReycler() {
        data = new ArrayList<>();
        adapter = new ShopCommentListAdapter(data);
        adapter.setItemClick(true);
        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        // Any child view click in a review opens the full list; the position is not used.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            details();
        });
    }

    public View getView() {
        return view;
    }

    public double getViewHight() {
        return view.getHeight();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both ids fall through to the same action.
            case R.id.comment_header:
            case R.id.more_comment:
                details();
                break;
        }
    }

    public void details() {
        Intent intent = new Intent(activity, ShopCommentListActivity.class);
        // Only the shop uid is passed, under the key "shopUid".
        intent.putExtra("shopUid", shopBean.getShopuid());
        ActivityUtils.startActivity(intent);
    }
}
