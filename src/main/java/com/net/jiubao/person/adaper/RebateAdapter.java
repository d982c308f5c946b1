/*
 * Binds rebate-detail entries to rows and sticky month headers of a StickAdapter list. getView
 * reuses rows through a tagged ViewHolder, toggles between an empty placeholder and the content
 * area, and fills in the friend, order price and commission text. getHeaderView reads the month
 * and income total from the entry at the header position. When the list has at most one entry, the
 * header text is blanked and getHeaderId returns a fixed id.
 */
package com.net.jiubao.person.adaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.stickynavigation.StickAdapter;
import com.net.jiubao.person.bean.RebateDetailBean;

import java.util.List;

public class RebateAdapter extends StickAdapter {
    /**
     * Held by reference; every adapter method reads it directly, so it must be non-null.
     */
    List<RebateDetailBean.PageBean.ContentBean> list ;
    private BaseActivity mContext;

    public RebateAdapter(BaseActivity mContext, List<RebateDetailBean.PageBean.ContentBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        RebateDetailBean.PageBean.ContentBean bean = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            // A null parent means the root layout parameters from item_rebate are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rebate, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.money = (TextView) convertView.findViewById(R.id.money);
            holder.empty_layout = (LinearLayout) convertView.findViewById(R.id.empty_layout);
            holder.content_layout = (LinearLayout) convertView.findViewById(R.id.content_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reset to visible first so that a recycled row hidden by an earlier empty bean shows
        // content again for a non-empty one.
        holder.content_layout.setVisibility(View.VISIBLE);
        if (bean.isEmpty()) {
            holder.empty_layout.setVisibility(View.VISIBLE);
            holder.content_layout.setVisibility(View.GONE);
        } else {
            holder.empty_layout.setVisibility(View.GONE);
        }

        // Example: nickname "A" with order price 10 gives "好友A消费10元"; a null value would print as
        // "null".
        holder.name.setText("好友" + bean.getNickName() + "消费" + bean.getOrderPrice() + "元");
        holder.time.setText("" + bean.getCreateTime());
        holder.money.setText("佣金¥" + bean.getAmount());

        return convertView;
    }

    private static final int VIEW_TYPE_ITEM_TITLE = 1;
    /**
     * 0 is the header id that getHeaderId returns for lists with at most one entry.
     */
    private static final int VIEW_TYPE_ITEM_CONTENT = 0;
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rebate_title, parent, false);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.total_money = (TextView) convertView.findViewById(R.id.total_money);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // The header takes its month and total from the entry at the given position, so that entry
        // must carry the values for its whole group.
        RebateDetailBean.PageBean.ContentBean bean = list.get(position);

        // With one entry or none both texts are cleared, so a recycled header does not keep
        // showing an earlier month.
        if (list.size() <= 1) {
            holder.date.setText("");
            holder.total_money.setText("");
        } else {
            holder.date.setText(bean.getSmonth());
            holder.total_money.setText("收入  ¥" + bean.getSumAmount());
        }

        return convertView;
    }

    @Override
    public long getHeaderId(int headerPosition) {
        if (list.size() <= 1) {
            return VIEW_TYPE_ITEM_CONTENT;
        }
        // With two or more entries, rows whose beans return the same getHeader value get the same
        // header id.
        return list.get(headerPosition).getHeader();
    }

    /**
     * Caches the row's child views in the view tag so they are looked up only once per inflated
     * row.
     */
    class ViewHolder {
        TextView name;
        TextView time;
        TextView money;
        LinearLayout empty_layout;
        LinearLayout content_layout;
    }

    class HeaderViewHolder {
        TextView date;
        TextView total_money;
    }
}
