/*
 * Feeds a sticky-header list of invited friends ranked by position. Each row shows the nickname,
 * order total and amount earned with a ¥ prefix. The first three positions show medal images and
 * the rest a 1-based number, and a bean flagged empty shows a placeholder instead of the content.
 * Rows and headers are recycled through holders stored as view tags, and the header always reads
 * "消费".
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
import com.net.jiubao.person.bean.InviteDetailBean;

import java.util.List;

public class FriendAdapter extends StickAdapter {
    /**
     * The caller's list is held by reference, not copied. The count, items and header ids all read
     * it directly, so changes appear on the next layout.
     */
    List<InviteDetailBean.PageBean.ContentBean> list;
    private BaseActivity mContext;
    public FriendAdapter(BaseActivity mContext, List<InviteDetailBean.PageBean.ContentBean> list) {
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
    public long getHeaderId(int position) {
        // With zero or one entries the header id is fixed at 1 instead of being read from the
        // bean.
        if(list.size()<=1){
            return 1;
        }

        return list.get(position).getHeader();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it does not follow an entry when entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        InviteDetailBean.PageBean.ContentBean bean=list.get(position);
        if (convertView == null) {
            // Inflated without a parent, so the layout's root layout params are not applied. The
            // holder is cached as the view's tag for reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ranking, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            holder.money = convertView.findViewById(R.id.money);
            holder.index_txt =  convertView.findViewById(R.id.index_txt);
            holder.index_icon =  convertView.findViewById(R.id.index_icon);
            holder.empty_layout = convertView.findViewById(R.id.empty_layout);
            holder.content_layout = convertView.findViewById(R.id.content_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset to visible first, because a recycled row may have hidden it for an earlier empty
        // bean.
        holder.content_layout.setVisibility(View.VISIBLE);
        if(bean.isEmpty()){
            holder.empty_layout.setVisibility(View.VISIBLE);
            holder.content_layout.setVisibility(View.GONE);
        }else{
            holder.empty_layout.setVisibility(View.GONE);
        }

        // The text fields are still filled for empty beans, though the placeholder hides them.
        holder.name.setText(bean.getNickName()+"");
        holder.count.setText("¥"+bean.getSumOrderPrice());

        holder.money.setText("¥"+bean.getSumAmount());

        // Positions are 0-based, so position 3 displays rank 4.
        holder.index_txt.setText(""+(position+1));


        // Positions 0 to 2 replace the number with medal images. Every branch sets both views'
        // visibility, so a recycled row never shows both.
        if(position==0){
            holder.index_txt.setVisibility(View.GONE);
            holder.index_icon.setVisibility(View.VISIBLE);
            holder.index_icon.setImageResource(R.mipmap.invite_fired_index_one);
        }else if(position==1){
            holder.index_txt.setVisibility(View.GONE);
            holder.index_icon.setVisibility(View.VISIBLE);
            holder.index_icon.setImageResource(R.mipmap.invite_fired_index_two);
        }else if(position==2){
            holder.index_txt.setVisibility(View.GONE);
            holder.index_icon.setVisibility(View.VISIBLE);
            holder.index_icon.setImageResource(R.mipmap.invite_fired_index_three);
        }else{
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
            // The header is inflated against its parent without attaching, which keeps its root
            // layout params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_friend_head, parent, false);
            holder.tab_invite = convertView.findViewById(R.id.tab_invite);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        holder.tab_invite.setText("消费");

        return convertView;
    }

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
