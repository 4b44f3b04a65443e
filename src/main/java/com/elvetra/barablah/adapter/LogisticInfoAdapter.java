/*
 * Draws a logistics timeline from maps that hold a "title" and a "time". The row at layout
 * position 0 is styled as the latest step, with its own icon, tighter margins and bold dark text.
 * Every later row uses the regular icon and grey text.
 */
package com.elvetra.barablah.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvetra.barablah.R;

import java.util.List;
import java.util.Map;

public class LogisticInfoAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public LogisticInfoAdapter(int layoutResId, @Nullable List<Map<String, String>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        ImageView imageLogisticItem = helper.getView(R.id.imageLogisticItem);
        TextView textExpressDetailState = helper.getView(R.id.textExpressDetailState);
        ConstraintLayout.LayoutParams imageLayoutParams = (ConstraintLayout.LayoutParams) imageLogisticItem.getLayoutParams();
        ConstraintLayout.LayoutParams textLayoutParams = (ConstraintLayout.LayoutParams) textExpressDetailState.getLayoutParams();
        // Both branches reset the image params and set the icon, margins, text colour and
        // boldness, because a recycled row would otherwise keep the other style. Margins are
        // converted with SizeUtils.dp2px: the image start margin is 19dp on the first row and 27dp
        // on the others, and the text start margin is 15dp against 22dp.
        if (helper.getLayoutPosition() == 0) {
            imageLayoutParams.reset();
            helper.setImageResource(R.id.imageLogisticItem, R.mipmap.nestest_logistic);
            imageLayoutParams.setMargins(SizeUtils.dp2px(19), SizeUtils.dp2px(0), 0, 0);
            textLayoutParams.setMarginStart(SizeUtils.dp2px(15));
            textExpressDetailState.setTextColor(ColorUtils.string2Int("#333333"));
            textExpressDetailState.getPaint().setFakeBoldText(true);
        } else {
            imageLayoutParams.reset();
            helper.setImageResource(R.id.imageLogisticItem, R.mipmap.logistic_item);
            imageLayoutParams.setMargins(SizeUtils.dp2px(27), SizeUtils.dp2px(5), 0, 0);
            textLayoutParams.setMarginStart(SizeUtils.dp2px(22));
            textExpressDetailState.setTextColor(ColorUtils.string2Int("#666666"));
            textExpressDetailState.getPaint().setFakeBoldText(false);
        }
        // A missing key makes item.get return null, and TextView shows null as empty text.
        helper.setText(R.id.textExpressDetailState, item.get("title"))
                .setText(R.id.textExpressItemTime, item.get("time"));
    }
}
