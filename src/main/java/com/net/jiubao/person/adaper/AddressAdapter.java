/*
 * Binds each saved delivery address to an item_person_address row with the consignee, the address
 * text from AddressUtils, a masked phone and a default-address checkbox. It registers the default,
 * edit and delete areas as child-click targets, which the hosting screen handles through the
 * adapter's child-click listener.
 */
package com.net.jiubao.person.adaper;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.person.bean.AddressBean;
import com.net.jiubao.person.utils.AddressUtils;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public AddressAdapter(@Nullable List<AddressBean> data) {
        super(R.layout.item_person_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.name, item.getConsignee());

        helper.setText(R.id.address, AddressUtils.filterAddress(item,true));
        String phone = item.getConsigneePhone();
        // Keeps the first three and last four characters around ****, so 12345678901 shows as
        // 123****8901. A phone shorter than four characters makes substring throw.
        helper.setText(R.id.phone, phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()));
        CheckBox setDefaultAddress = (CheckBox) helper.getView(R.id.set_default_address);
        if (item.getIfCheck() == 1) {
            setDefaultAddress.setChecked(true);
        } else {
            setDefaultAddress.setChecked(false);
        }
        helper.addOnClickListener(R.id.set_default_address_layout);
        helper.addOnClickListener(R.id.edit);
        helper.addOnClickListener(R.id.delete);
    }

}
