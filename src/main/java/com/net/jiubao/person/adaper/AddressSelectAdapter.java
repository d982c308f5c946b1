/*
 * Binds addresses for the selection list, where the checkbox follows isLastCheck rather than the
 * default flag. A default address gets a "[默认地址]" prefix drawn in the theme colour. The text is
 * first set plain and then useSpan rereads it to add the colour, so these two steps must stay in
 * that order.
 */
package com.net.jiubao.person.adaper;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.person.bean.AddressBean;
import com.net.jiubao.person.utils.AddressUtils;

import java.util.List;

public class AddressSelectAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public AddressSelectAdapter(@Nullable List<AddressBean> data) {
        super(R.layout.item_person_select_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.name, item.getConsignee());
        TextView address = helper.getView(R.id.address);
        String phone = item.getConsigneePhone();
        // Masks the phone the same way as the address list, keeping the first three and last four
        // characters around ****. A phone shorter than four characters throws.
        helper.setText(R.id.phone, phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()));
        CheckBox checkBox = (CheckBox) helper.getView(R.id.select_address);
        StringBuilder sb = new StringBuilder();
        if (item.getIfCheck() == 1) { //1 设置默认 0 不是默认
            sb.append("[默认地址]");
        }
        if (item.isLastCheck()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        boolean useSpan=false;
        if(item.getIfCheck()==1){
            useSpan=true;
        }
        sb.append(AddressUtils.filterAddress(item,true));
        address.setText(sb.toString());
        useSpan(address, useSpan);
        helper.addOnClickListener(R.id.item);
    }

    /**
     * Rewraps the view's current text and colours characters 0 to 6, which is exactly the
     * six-character "[默认地址]" prefix. It is called with true only when that prefix was appended;
     * otherwise the text is set back unchanged.
     */
    private void useSpan(TextView tv, boolean useSpan) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(tv.getText());
        if (useSpan) {
            spanBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.theme_color)), 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tv.setText(spanBuilder);
    }
}
