package com.elvetra.barablah.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds one line of the live classroom's chat ("[user]: text") into a row whose text view has
 * the id android.R.id.text1, such as android.R.layout.simple_list_item_1.
 */
public class LiveRoomTalkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LiveRoomTalkAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(android.R.id.text1, item);
    }
}
