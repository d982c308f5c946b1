/*
 * Popup for a pushed coupon, built on the dialog library's BaseDialog. onCreateView inflates and
 * binds the layout at 80% width with rounded white corners. setUiBeforShow then fills in the
 * amount, usage condition, scope and validity period from the bean. Touching outside does not
 * close it. The look button dismisses the dialog and opens CouponActivity; the close button only
 * dismisses it.
 */
package com.net.jiubao.base.ui.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.dialog.utils.CornerUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.BigDecimalUtils;
import com.net.jiubao.person.bean.CouponPushBean;
import com.net.jiubao.person.ui.acitivity.CouponActivity;
import com.ruffian.library.widget.RTextView;

/**
 * 收到优惠券的提示：金额、使用条件、适用范围、有效期；"查看"打开我的优惠券
 */
public class CouponDialog extends com.flyco.dialog.widget.base.BaseDialog<CouponDialog> {

    @BindView(R.id.look)
    RTextView look;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.money_layout)
    LinearLayout moneyLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.close)
    ImageView close;

    private final CouponPushBean.ContentBean bean;

    public CouponDialog(Activity context, CouponPushBean.ContentBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        View inflate = View.inflate(mContext, R.layout.dialog_push_coupon, null);
        ButterKnife.bind(this, inflate);
        // The white background with 8 dp rounded corners is built in code rather than taken from
        // the layout.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(8)));
        setCanceledOnTouchOutside(false);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // A null bean leaves the layout's default texts in place.
        if (bean == null) {
            return;
        }
        // Concatenating with "" turns the amount into its string form.
        money.setText("" + bean.getAmountDiscount());
        desc.setText(condition());
        title.setText(range());
        time.setText("有效期：" + nullToEmpty(bean.getExpiryStart()) + " - " + nullToEmpty(bean.getExpiryEnd()));
    }

    /**
     * 使用条件：未设最低金额时为"减免金额+0.01"
     */
    private String condition() {
        try {
            // Limit "100" gives "满100可用". Limit "0" with discount "10" shows 10 + 0.01 as summed
            // by BigDecimalUtils.add. A null or non-numeric value lands in the catch, where an
            // empty limit gives "" and any other limit text is shown raw.
            double limit = Double.parseDouble(bean.getAmountLimit());
            if (limit <= 0) {
                return "满" + BigDecimalUtils.add(Double.parseDouble(bean.getAmountDiscount()), 0.01) + "可用";
            }
            return "满" + bean.getAmountLimit() + "可用";
        } catch (Exception e) {
            return TextUtils.isEmpty(bean.getAmountLimit()) ? "" : "满" + bean.getAmountLimit() + "可用";
        }
    }

    private String range() {
        // Type 1 is checked first, so it wins over any usable range. Other types map ALL and LIVE
        // to their labels and fall back to the platform label.
        if (bean.getType() == 1) {
            return "店铺优惠券";
        }
        if ("ALL".equals(bean.getUsableRange())) {
            return "全场通用";
        } else if ("LIVE".equals(bean.getUsableRange())) {
            return "直播商品可用";
        }
        return "平台优惠券";
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    @OnClick(R.id.look)
    void look(View v) {
        // Dismisses first, then opens the coupon list.
        dismiss();
        ActivityUtils.startActivity(CouponActivity.class);
    }

    @OnClick(R.id.close)
    void close(View v) {
        dismiss();
    }
}
