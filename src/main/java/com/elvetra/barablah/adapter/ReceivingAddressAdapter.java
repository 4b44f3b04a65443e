/*
 * Binds saved delivery addresses with the receiver's name, address and phone. An extra of "1"
 * marks the default address: its radio button is checked and its label names it the default, while
 * other rows show a prompt to set them as default.
 */
package com.elvetra.barablah.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.TestBean;

import java.util.List;

public class ReceivingAddressAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {
    public ReceivingAddressAdapter(int layoutResId, @Nullable List<TestBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        // extra must be non-null, since equals is called on it.
        helper.setText(R.id.textReceiverName, item.text).
                setText(R.id.textReceivingAddress, item.label).
                setText(R.id.textReceiverPhone, item.subText).
                setText(R.id.textDefaultAddressLabel, item.extra.equals("1") ? "默认地址" : "设为默认").
                setChecked(R.id.radioDefaultAddress, item.extra.equals("1"));

    }
}
