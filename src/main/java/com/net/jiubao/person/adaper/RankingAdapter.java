/*
 * Binds a list of rebate-ranking entries to the rows and sticky headers of a StickAdapter list.
 * getView inflates a row or reuses one, keeping its child views in a ViewHolder stored as the view
 * tag. It then switches between an empty placeholder and the content area. It shows the rank as a
 * medal icon for the first three positions and as a 1-based number for all others. The header is
 * always the same "邀请" tab, and getHeaderId decides which rows share a header.
 */
package com.net.jiubao.person.adaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.stickynavigation.StickAdapter;
import com.net.jiubao.person.bean.RebateRankingListBean;

import java.util.List;

public class RankingAdapter extends StickAdapter {
    /**
     * Held by reference and read directly by getCount, getItem, getView and getHeaderId, so it
     * must be non-null for every call.
     */
    List<RebateRankingListBean.PageBean.ContentBean> list ;
    private BaseActivity mContext;

    public RankingAdapter(BaseActivity mContext, List<RebateRankingListBean.PageBean.ContentBean> list) {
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
        // The id is just the position, so an id follows the slot rather than the entry when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        RebateRankingListBean.PageBean.ContentBean bean = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so layout parameters declared on the root of
            // item_ranking are not applied to the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ranking, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            holder.money = (TextView) convertView.findViewById(R.id.money);
            holder.index_txt = (TextView) convertView.findViewById(R.id.index_txt);
            holder.index_icon = (ImageView) convertView.findViewById(R.id.index_icon);
            holder.empty_layout = (LinearLayout) convertView.findViewById(R.id.empty_layout);
            holder.content_layout = (LinearLayout) convertView.findViewById(R.id.content_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Content is made visible first because a recycled row may still be hidden from an earlier
        // empty bean; only the empty branch hides it again.
        holder.content_layout.setVisibility(View.VISIBLE);
        if (bean.isEmpty()) {
            holder.empty_layout.setVisibility(View.VISIBLE);
            holder.content_layout.setVisibility(View.GONE);
        } else {
            holder.empty_layout.setVisibility(View.GONE);
        }

        // The "" + concatenation turns a null nickname into the text "null" instead of passing
        // null to setText.
        holder.name.setText("" + bean.getNickName());
        holder.count.setText(bean.getSumCnt() + "人");
        holder.money.setText("¥" + bean.getSumAmount());

        // Ranks are 1-based: position 0 gives "1" and position 3 gives "4". The text is set even
        // when it is hidden, so a recycled row that switches to the text branch already shows the
        // right number.
        holder.index_txt.setText((position + 1) + "");
        // Every branch sets both index_txt and index_icon visibility because a recycled row may
        // carry the other state.
        if (position == 0) {
            holder.index_txt.setVisibility(View.GONE);
            holder.index_icon.setVisibility(View.VISIBLE);
            holder.index_icon.setImageResource(R.mipmap.invite_fired_index_one);
        } else if (position == 1) {
            holder.index_txt.setVisibility(View.GONE);
            holder.index_icon.setVisibility(View.VISIBLE);
            holder.index_icon.setImageResource(R.mipmap.invite_fired_index_two);
        } else if (position == 2) {
            holder.index_txt.setVisibility(View.GONE);
            holder.index_icon.setVisibility(View.VISIBLE);
            holder.index_icon.setImageResource(R.mipmap.invite_fired_index_three);
        } else {
            holder.index_txt.setVisibility(View.VISIBLE);
            holder.index_icon.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_friend_head, parent, false);
            holder.tab_invite = (TextView) convertView.findViewById(R.id.tab_invite);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }


        holder.tab_invite.setText("邀请");

        return convertView;
    }

    @Override
    public long getHeaderId(int headerPosition) {
        // With zero or one entries the id is always 1 and the list is not read. Otherwise it is
        // the getHeader value of the bean at that position.
        if (list.size() <= 1) {
            return 1;
        }
        return list.get(headerPosition).getHeader();
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    class ViewHolder {
        TextView name;
        TextView count;
        TextView money;

        TextView index_txt;
        ImageView index_icon;

        LinearLayout empty_layout;
        LinearLayout content_layout;
    }

    class HeaderViewHolder {
        TextView tab_invite;
    }
}
