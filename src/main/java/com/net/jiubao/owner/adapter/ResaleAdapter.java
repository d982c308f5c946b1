/*
 * Binds each ShopBean into an item_resale row. convert fills the row through a chain of display
 * helpers: cover and play icon, tagged title, date, price block, the count line and the action
 * buttons. It then registers child clicks for the row and its three buttons, so the host screen
 * tells them apart by view id. The item's activity type (0 to 4) decides the date text, the price
 * layout and the price label. The adapter's type field only decides which buttons appear. Each
 * helper sets visibility on every bind, because recycled holders keep the state of the item shown
 * before.
 */
package com.net.jiubao.owner.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.AmountTxtUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.MoneyUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.shop.adapter.CountDownTimerViewHolder;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.ShopUtils;
import com.ruffian.library.widget.RTextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * @describe 所售和转售
 */
public class ResaleAdapter extends BaseQuickAdapter<ShopBean, CountDownTimerViewHolder> {

    /**
     * Fixed at construction. With 0 the row shows delete, plus release when shelfFlag is 1. With
     * any other value it shows only the unrelease button.
     */
    int type = 0;

    public ResaleAdapter(@Nullable List<ShopBean> data, int type) {
        super(R.layout.item_resale, data);
        this.type = type;
    }

    @Override
    protected void convert(CountDownTimerViewHolder holder, ShopBean item) {

        View listItemTop = holder.getView(R.id.list_item_top);
        // The top spacer shows only above adapter position 0. It is set on every bind, so a
        // recycled first-row view loses the spacer when reused lower down.
        listItemTop.setVisibility(holder.getAdapterPosition()==0 ? View.VISIBLE : View.GONE);

        //封面 视频标识
        GlideUtils.shopCover(mContext, item.getMainPictureUrl(), (ImageView) holder.getView(R.id.cover));
        displayPlay(holder, item);
        //类型标签 名称
        displayName(holder, item);
        //日期
        displayDate(holder, item);
        //价格描述
        displayPrice(holder, item);
        //货号 已售 库存 收藏
        displayCountDescLayout(holder, item);
        //上架 下架 删除
        displayOptBtn(holder, item);

        // These ids only mark the views as clickable. The host reacts through the adapter's
        // child-click listener, so changing an id here means changing it there too.
        holder.addOnClickListener(R.id.item);
        holder.addOnClickListener(R.id.unReleaseBtn);
        holder.addOnClickListener(R.id.releaseBtn);
        holder.addOnClickListener(R.id.deleteBtn);
    }

    private void displayOptBtn(BaseViewHolder holder, ShopBean item) {
        RTextView releaseBtn = holder.getView(R.id.releaseBtn);
        RTextView unReleaseBtn = holder.getView(R.id.unReleaseBtn);
        RTextView deleteBtn = holder.getView(R.id.deleteBtn);

        // All three buttons are hidden first, so a recycled row never keeps a button from the item
        // it showed before.
        releaseBtn.setVisibility(View.GONE);
        unReleaseBtn.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);
        if (type==0) {
            if (item.getShelfFlag() == 1) {
                releaseBtn.setVisibility(View.VISIBLE);
            }else {
                releaseBtn.setVisibility(View.GONE);
            }
            deleteBtn.setVisibility(View.VISIBLE);
        } else {
            unReleaseBtn.setVisibility(View.VISIBLE);
        }

    }

    private void displayDate(BaseViewHolder holder, ShopBean item) {
        TextView dateTxt = holder.getView(R.id.date_txt);
        RelativeLayout priceLayout = holder.getView(R.id.price_layout);
        // The price layout is forced visible on every bind. No path in this adapter hides it.
        priceLayout.setVisibility(View.VISIBLE);
        // Activity type 4 shows the end time after the "截拍时间" label. Every other type shows only
        // the publish time. Both use the pattern yyyy-MM-dd HH:mm in the device's default time
        // zone.
        if (item.getActivityType() == 4) {
            String str = "截拍时间 "
                    + TimeUtils.millis2String(Long.valueOf(item.getEndTime()), new SimpleDateFormat("yyyy-MM-dd HH:mm"));
            dateTxt.setText(str);
        } else {
            String dateStr = TimeUtils.millis2String(item.getPublishtime(), new SimpleDateFormat("yyyy-MM-dd HH:mm"));
            dateTxt.setText(dateStr);
        }
    }

    private void displayCountDescLayout(BaseViewHolder holder, ShopBean item) {
        TextView orderNo = holder.getView(R.id.order_no);
        orderNo.setVisibility(View.VISIBLE);
        String no = "" + item.getUid();
        String salesVolume = "" + item.getSalesvolume();
        String stock = "" + item.getStock();
        String attention = "" + item.getCommodityAttention();
        // The four values are joined with four spaces between each. Only the attention count goes
        // through collectFormat. For example, uid 88, sold 3, stock 10 and attention 12345 give
        // "货号:88    已售:3    库存:10    收藏:1.2w".
        String str = "货号:" + no + "    已售:" + salesVolume + "    库存:" + stock + "    收藏:" + collectFormat("" + attention);
        orderNo.setText(str);
    }

    /**
     * 显示关注人数时使用
     */
    public static String collectFormat(String num) {
        // The input is parsed as a double and formatted with groups of four digits, because the
        // pattern has four digits after its last comma; the result is rounded to a whole number.
        // With no comma (under 10000) the plain number comes back, e.g. "9999". Otherwise the text
        // is cut one digit past the last comma and "w" is added: 12345 gives "1,2345", then
        // "1,2w", then "1.2w". Text that is not a number comes back unchanged. Because the return
        // sits in finally, anumber is the result on every path.
        String anumber = num;
        try {
            anumber = new DecimalFormat("##,###0").format(Double.parseDouble(num));
            if (!anumber.contains(",")) return anumber;
            String aa = anumber.substring(0, anumber.lastIndexOf(",") + 2) + "w";
            anumber = aa.replace(",", ".");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } finally {
            return anumber;
        }
    }

    /**
     * 显示 右上角 类型 和 描述
     */
    private void displayPrice(BaseViewHolder holder, ShopBean item) {
        TextView pinCurrentPrice = holder.getView(R.id.com_price);
        TextView pinBasePriceTxt = holder.getView(R.id.market_price);
        TextView nopassReasonTxt = holder.getView(R.id.brokerage);
        TextView tvrightDesc = holder.getView(R.id.date_right_desc);

        // These are the starting states. Each activity branch then adjusts them. For a type
        // outside 0 to 4 no branch runs, so the views keep this visibility and whatever text the
        // recycled row held.
        pinCurrentPrice.setVisibility(View.VISIBLE);
        pinBasePriceTxt.setVisibility(View.VISIBLE);
        nopassReasonTxt.setVisibility(View.VISIBLE);
        tvrightDesc.setVisibility(View.GONE);

        // For type 0 a bargain item shows the word "议价" in place of a price, and hides the market
        // price and brokerage views. A non-bargain item shows its unit price and keeps both views
        // visible.
        if (item.getActivityType() == 0) {
            String textShowPrice = item.getBargain() ? "议价" : item.getUnitprice() + "";
            pinCurrentPrice.setText(textShowPrice);

            //价格前缀
            String prefixType = item.getBargain() ? "议价" : item.getUnitprice();
            AmountTxtUtils.leftTxtShopAmount(pinCurrentPrice, getPricePrefixType(item), prefixType);

            pinBasePriceTxt.setText("市场价 ¥ " + item.getMarketPrice());
            MoneyUtils.deleteLine(pinBasePriceTxt);
            if (item.getBargain()) {
                pinBasePriceTxt.setVisibility(View.GONE);
                nopassReasonTxt.setVisibility(View.GONE);
            } else {
                pinBasePriceTxt.setVisibility(View.VISIBLE);
                nopassReasonTxt.setVisibility(View.VISIBLE);
            }
        } else if (item.getActivityType() == 1) {
            AmountTxtUtils.leftTxtShopAmount(pinCurrentPrice, getPricePrefixType(item), item.getUnitprice() + "");
            pinBasePriceTxt.setText("市场价 ¥ " + item.getMarketPrice());
            MoneyUtils.deleteLine(pinBasePriceTxt);

        } else if (item.getActivityType() == 2) {
            AmountTxtUtils.leftTxtShopAmount(pinCurrentPrice, getPricePrefixType(item), item.getUnitprice() + "");
            pinBasePriceTxt.setText("市场价 ¥ " + item.getMarketPrice());
            MoneyUtils.deleteLine(pinBasePriceTxt);

        } else if (item.getActivityType() == 3) {
            AmountTxtUtils.leftTxtShopAmount(pinCurrentPrice, getPricePrefixType(item), item.getUnitprice() + "");
            pinBasePriceTxt.setText("市场价 ¥ " + item.getMarketPrice());
            MoneyUtils.deleteLine(pinBasePriceTxt);

            // For type 3 the brokerage view shows only when bargainType is 1. The right-hand text
            // depends on cutState. When it is 1 the text reads "有N人正在砍" in red. Otherwise it reads
            // "约M人砍完" in grey. The count is enlarged to size 16.
            SimplifySpanBuild pintagBuilder = new SimplifySpanBuild();
            if (item.getBargainType() == 1) {
                nopassReasonTxt.setVisibility(View.VISIBLE);
            } else {
                nopassReasonTxt.setVisibility(View.GONE);
            }
            if (item.getCutState() == 1) {
                pintagBuilder.append("有").append(new SpecialTextUnit(item.getNum() + "人").setTextSize(16)).append("正在砍");
                tvrightDesc.setTextColor(ResUtils.getColor(R.color.red_color));
            } else {
                pintagBuilder.append("约").append(new SpecialTextUnit(item.getCutNum() + "人").setTextSize(16)).append("砍完");
                tvrightDesc.setTextColor(ResUtils.getColor(R.color.text_color_999999));
            }

            if (item.getPaystate() == 1) {
                tvrightDesc.setVisibility(View.VISIBLE);
            }
            tvrightDesc.setText(pintagBuilder.build());
        } else if (item.getActivityType() == 4) {
            // Auction rows show the current top bid and the bid count instead of a market price.
            AmountTxtUtils.leftTxtShopAmount(pinCurrentPrice, getPricePrefixType(item), item.getActTopPrice() + "");
            pinBasePriceTxt.setText("出价次数 " + item.getActBidNum());
            // Paint flags are reset to 0. This removes any line that MoneyUtils.deleteLine added
            // when this recycled view last showed a type 0 to 3 item.
            pinBasePriceTxt.getPaint().setFlags(0);

        }
    }

    /**
     * 文字前 描述
     */
    public String getPricePrefixType(ShopBean item) {
        // This label is the default for type 3 and for any type outside 0 to 4. Type 0 shows "价格"
        // when bargaining, else this label.
        String prefixType = "久宝价";
        if (item.getActivityType() == 0) {
            prefixType = item.getBargain() ? "价格" : "久宝价";
        } else if (item.getActivityType() == 1) {
            prefixType = "秒杀价";
        } else if (item.getActivityType() == 2) {
            prefixType = "新人价";
        } else if (item.getActivityType() == 3) {
            prefixType = "久宝价";
        } else if (item.getActivityType() == 4) {
            prefixType = "当前价";
        }
        return prefixType;
    }

    public void displayPlay(BaseViewHolder holder, ShopBean infoEntrity) {
        ImageView play = holder.getView(R.id.play);
        // The play icon shows only for a non-empty video URL. TextUtils.isEmpty also treats null
        // as empty.
        if (!TextUtils.isEmpty(infoEntrity.getVideoUrl())) {
            play.setVisibility(View.VISIBLE);
        } else {
            play.setVisibility(View.GONE);
        }
    }

    public void displayName(BaseViewHolder holder, ShopBean infoEntrity) {

        TextView name = holder.getView(R.id.name);
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();

        // The activity tag is added before the title only when ShopUtils returns a non-empty
        // label. Concatenating with "" turns a null title into the text "null".
        String typeTitle = ShopUtils.shopTitleType(infoEntrity.getActivityType(), false);
        if (ObjectUtils.isNotEmpty(typeTitle))
            simplifySpanBuild.append(ShopUtils.shopTagStyle(name, typeTitle, 14));
        simplifySpanBuild.append("" + infoEntrity.getWaretitle());
        name.setText(simplifySpanBuild.build());

    }
}
