/*
 * Binds order rows that show goods details and a summary line of count and amounts, with four
 * layouts keyed by item types 0 to 3. The base adapter picks each row's layout from the type its
 * TestBean reports, then calls convert. convert never branches on that type, so all four layouts
 * must hold every view id it looks up.
 */
package com.elvetra.barablah.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.TestBean;

import java.util.List;

public class ReplacementOfGoodsAdapter extends BaseMultiItemQuickAdapter<TestBean, BaseViewHolder> {


    public ReplacementOfGoodsAdapter(List<TestBean> data) {
        super(data);
        addItemType(0x00, R.layout.apply_return_goodsing_layout);
        addItemType(0x01, R.layout.to_be_returned_goods_layout);
        addItemType(0x02, R.layout.returning_goods_layout);
        addItemType(0x03, R.layout.return_goods_finish_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {

        SuperTextView textGoodsImageShow = helper.getView(R.id.textGoodsImageShow);
        TextView textReplacementGoodsInventory = helper.getView(R.id.textReplacementGoodsInventory);

        textGoodsImageShow.setUrlImage(item.b);


        // String.concat throws on null, so f must be non-null here, unlike a, which + would print
        // as "null"; with f equal to "3" the count reads "x3".
        helper.setText(R.id.textOrderProduceTime, "下单时间：" + item.a)
                .setText(R.id.textGoodsNameShow, item.c)
                .setText(R.id.textIsPromotion, item.d)
                .setText(R.id.textPromotionPrice, item.g)
                .setText(R.id.textGoodsPacking, item.e)
                .setText(R.id.textGoodsNumber, "x".concat(item.f));

        // Each setForegroundColor colours only the span appended just before it, so the label text
        // takes the first colour and j alone the second; create() writes the result into the view.
        SpanUtils.with(textReplacementGoodsInventory)
                .append("共".concat(item.h).concat("件，交易金额：").concat(item.i).concat("，退款金额："))
                .setForegroundColor(ColorUtils.string2Int("#333333"))
                .append(item.j)
                .setForegroundColor(ColorUtils.string2Int("#F34F4F"))
                .create();

    }
}
