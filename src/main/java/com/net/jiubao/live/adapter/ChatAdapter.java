/*
 * Renders a one-to-one chat list in which each ChatBean's type picks one of fifteen row layouts
 * registered in the constructor. For every row, convert first decides whether to show the
 * timestamp by comparing the row's date with the previous item's date in mData. It then dispatches
 * on the type to helpers for the avatar, emoji text, image, video or product card. Image and video
 * rows open preview or player screens through their own click listeners. Product rows instead
 * register child-click ids, so the adapter's item-child-click listener handles their taps.
 */
package com.net.jiubao.live.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.ChatItemEnum;
import com.net.jiubao.base.library.emoji.EmojiUtil;
import com.net.jiubao.base.ui.view.photo.PhotoPreviewActivity;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.live.bean.ChatBean;
import com.net.jiubao.live.bean.ChatShopBean;
import com.net.jiubao.live.ui.utils.MsgImageTarget;
import com.net.jiubao.shop.ui.activity.ShopVideoActivity;
import com.net.jiubao.shop.utils.ShopUtils;
import com.net.jiubao.sunbaby.bean.DiscoverBean;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatBean, BaseViewHolder> {


    /**
     * Gap in milliseconds (one minute) below which a row's timestamp is hidden because the
     * previous message is close enough in time.
     */
    public static final int INTERVAL = 60000;

    /**
     * Each addItemType pairs a ChatItemEnum value with a layout; the multi-item base adapter
     * inflates the layout that matches each bean's item type, so every type handled in convert
     * needs an entry here.
     */
    public ChatAdapter(@Nullable List<ChatBean> data) {
        super(data);
        addItemType(ChatItemEnum.NOTICE.value(), R.layout.item_chat_receive_notice);
        addItemType(ChatItemEnum.REMIND.value(), R.layout.item_chat_send_remind);

        addItemType(ChatItemEnum.RECEIVE_TEXT.value(), R.layout.item_chat_receive_text);
        addItemType(ChatItemEnum.SEND_TEXT.value(), R.layout.item_chat_send_text);

        addItemType(ChatItemEnum.RECEIVE_IMG.value(), R.layout.item_chat_receive_img);
        addItemType(ChatItemEnum.SEND_IMG.value(), R.layout.item_chat_send_img);

        addItemType(ChatItemEnum.RECEIVE_VIDEO.value(), R.layout.item_chat_receive_video);
        addItemType(ChatItemEnum.SEND_VIDEO.value(), R.layout.item_chat_send_video);

        addItemType(ChatItemEnum.SEND_SHOP_LINK.value(), R.layout.item_chat_send_shop_link);//发送商品
        addItemType(ChatItemEnum.SEND_SHOP.value(), R.layout.item_chat_send_shop);//发送商品
        addItemType(ChatItemEnum.RECEIVE_SHOP.value(), R.layout.item_chat_receive_shop);
        addItemType(ChatItemEnum.SEND_LIVE_SHOP.value(), R.layout.item_chat_send_live_shop);
        addItemType(ChatItemEnum.RECEIVE_LIVE_SHOP.value(), R.layout.item_chat_receive_live_shop);

        addItemType(ChatItemEnum.SEND_TEXT_KEY_WORDS.value(), R.layout.item_chat_send_key_words);//敏感词汇

    }

    @Override
    protected void convert(BaseViewHolder holder, ChatBean bean) {
        // Runs before the switch, so every row type, including reminders, sets its time view.
        displayTime(holder, bean);
        switch (bean.getType()) {
            case NOTICE:
                displayUserHeader(holder, bean);
                displayContent(holder, bean);
                break;
            case REMIND:
                holder.setText(R.id.remind, bean.getContent());
                break;
            case RECEIVE_TEXT:
            case SEND_TEXT:
                displayUserHeader(holder, bean);
                displayContent(holder, bean);
                break;
            case RECEIVE_IMG:
            case SEND_IMG:
                displayUserHeader(holder, bean);
                displayImg(holder, bean);
                break;
            case RECEIVE_VIDEO:
            case SEND_VIDEO:
                displayUserHeader(holder, bean);
                displayVideo(holder, bean);
                break;
            case SEND_SHOP_LINK:
                displayShopLink(holder, bean);
                break;
            case SEND_SHOP:
            case RECEIVE_SHOP:
                displayUserHeader(holder, bean);
                displayShop(holder, bean.getShopBean());
                // Registers the card as a child-click target; plain item clicks are not used for
                // product rows.
                holder.addOnClickListener(R.id.conten_layout);
                break;
            case SEND_LIVE_SHOP:
            case RECEIVE_LIVE_SHOP:
                displayUserHeader(holder, bean);
                displayShop(holder, bean.getShopBean());
                break;
            case SEND_TEXT_KEY_WORDS:
                displayUserHeader(holder, bean);
                displayContent(holder, bean);//敏感词汇
                break;
        }
    }

    public void displayShop(BaseViewHolder holder, ChatShopBean shopBean) {
        TextView priceSymbolIcon = holder.getView(R.id.price_symbol_icon);
        TextView priceSuffix = holder.getView(R.id.price_suffix);
        // Hidden by default so that only a good_type 4 item with a zero count shows the suffix.
        priceSuffix.setVisibility(View.GONE);

        // good_type arrives as a string and must be numeric, since Integer.parseInt throws
        // NumberFormatException otherwise; the same parse is repeated for the title tag below.
        switch (Integer.parseInt(shopBean.getGood_type())) {
            case 0:
                // If the price text contains the marker "议价", the symbol text is cleared.
                if (!shopBean.getPrice().contains("议价")) {
                    priceSymbolIcon.setText(" ¥");
                } else {
                    priceSymbolIcon.setText("");
                }
                break;
            case 1:
            case 2:
            case 3:
                priceSymbolIcon.setText(" ¥");
                break;
            case 4:
                // For type 4 the count decides the prefix: "0" shows a bare "¥" plus the suffix,
                // while any other number shows "当前 ¥" and hides the suffix.
                if (Integer.parseInt(shopBean.getNumer()) == 0) {
                    priceSymbolIcon.setText("¥");
                    priceSuffix.setVisibility(View.VISIBLE);
                } else {
                    priceSymbolIcon.setText("当前 ¥");
                    priceSuffix.setVisibility(View.GONE);
                }
                break;
        }

        ShopUtils.shopOrderTagTitle(holder.getView(R.id.title),
                Integer.parseInt(shopBean.getGood_type()),
                shopBean.getTitle(), false, 14);

        // The title view is hidden when the title is empty or null, even though shopOrderTagTitle
        // has already been given it.
        holder.getView(R.id.title).setVisibility(!TextUtils.isEmpty(shopBean.getTitle()) ? View.VISIBLE : View.GONE);
        // Appending "" turns a null price into the text "null" instead of passing null to setText.
        holder.setText(R.id.price, shopBean.getPrice() + "");
        GlideUtils.orderCover(mContext, shopBean.getCover(), holder.getView(R.id.img));

    }

    public void displayContent(BaseViewHolder holder, ChatBean bean) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(bean.getContent());
        try {
            // EmojiUtil receives the target view and the builder, so any emoji handling and
            // setting of the text happens there; an IOException is only logged and leaves the
            // content view as it was.
            EmojiUtil.handlerEmojiText(holder.getView(R.id.content), spannableStringBuilder, mContext);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void displayUserHeader(BaseViewHolder holder, ChatBean bean) {
        GlideUtils.avatar(mContext, bean.getUserHeader(), holder.getView(R.id.user_header));
    }

    public void displayImg(BaseViewHolder holder, ChatBean bean) {
        // Decodes the picture as a bitmap limited to 600x600 and uses the same square drawable
        // while loading and on failure; MsgImageTarget applies the bitmap to the image view.
        Glide.with(mContext).asBitmap()
                .load(bean.getImgUrl())
                .apply(new RequestOptions()
                        .override(600, 600)
                        .error(R.drawable.com_img_error_square)
                        .placeholder(R.drawable.com_img_error_square))
                .into(new MsgImageTarget(holder.getView(R.id.img)));
        // A new listener is set on every bind, so a recycled view always opens the current bean's
        // image.
        holder.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> list = new ArrayList<>();
                list.add(bean.getImgUrl());
                Intent toPostOneImage = new Intent(mContext, PhotoPreviewActivity.class);
                // The cast holds because the list was created as an ArrayList; the preview screen
                // gets a one-item list under the "list" extra.
                toPostOneImage.putExtra("list", (ArrayList<String>) list);
                ActivityUtils.startActivity(toPostOneImage);
            }
        });
        displayImgLoading(holder, bean);
    }


    public void displayImgLoading(BaseViewHolder holder, ChatBean bean) {
        // Only sent images have a progress bar to toggle; a fileType of 1 marks the upload as
        // still in progress.
        if (bean.getType() == ChatItemEnum.SEND_IMG) {
            if (bean.getFileType() == 1) {
                holder.getView(R.id.progress_bar).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.progress_bar).setVisibility(View.GONE);
            }
        }
    }

    public void displayVideo(BaseViewHolder holder, ChatBean bean) {
        // The video row shows a still from getImgUrl, while the click handler plays from getPath.
        Glide.with(mContext).asBitmap()
                .load(bean.getImgUrl())
                .apply(new RequestOptions()
                        .override(600, 600)
                        .error(R.drawable.com_img_error_square)
                        .placeholder(R.drawable.com_img_error_square))
                .into(new MsgImageTarget(holder.getView(R.id.img)));
        holder.getView(R.id.img).setOnClickListener(view -> {
            // A DiscoverBean carrying only the playback URL is enough for ShopVideoActivity to
            // play the clip.
            DiscoverBean bean1 = new DiscoverBean();
            bean1.setPlayback_url(bean.getPath());
            ShopVideoActivity.startActivity(mContext, bean1);
        });
        displayVideoLoading(holder, bean);
    }

    public void displayVideoLoading(BaseViewHolder holder, ChatBean bean) {
        if (bean.getType() == ChatItemEnum.SEND_VIDEO) {
            // While the file is marked as in progress (fileType 1) the play icon gives way to the
            // spinner; otherwise the play icon returns.
            if (bean.getFileType() == 1) {
                holder.getView(R.id.play).setVisibility(View.GONE);
                holder.getView(R.id.progress_bar).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.play).setVisibility(View.VISIBLE);
                holder.getView(R.id.progress_bar).setVisibility(View.GONE);
            }
        }
    }


    /**
     * 发送商品
     */
    public void displayShopLink(BaseViewHolder holder, ChatBean shopBean) {
        displayShop(holder, shopBean.getShopBean());
        // The send button's tap is delivered through the adapter's child-click listener.
        holder.addOnClickListener(R.id.send_goods);
    }

    /**
     * 显示时间
     */
    private void displayTime(BaseViewHolder helper, ChatBean chatSendBean) {
        // getDate is a millisecond timestamp; it is formatted here and subtracted from the
        // previous item's date below.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(chatSendBean.getDate());
        helper.setText(R.id.time, time);
        // The first row always shows its time because there is no earlier message to compare with.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.time).setVisibility(View.VISIBLE);
        } else {
            // Example: previous message at 10:00:00 and this one at 10:00:45 gives 45000 < 60000,
            // so the time is hidden; at 10:01:30 the gap is 90000 and the time is shown.
            long interval = chatSendBean.getDate() - mData.get(helper.getAdapterPosition() - 1).getDate();
            if (interval < INTERVAL) {
                helper.getView(R.id.time).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.time).setVisibility(View.VISIBLE);
            }
        }

    }
}
