/*
 * Binds recorded reading items with a score, the text that was read, its translation, a sequence
 * number and a duration. The score in text picks an evaluation image and a gradient for the score
 * text. extra holds the recording length in seconds and feeds both the duration label and the
 * progress bar maximum. Start/pause and playback taps reach the host as child clicks.
 */
package com.elvetra.barablah.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.TestBean;
import com.elvetra.barablah.custom_widget.NumberProgressBar;

import java.util.List;

public class RecordContentAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {
    public RecordContentAdapter(int layoutResId, @Nullable List<TestBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        SuperTextView textScore = helper.getView(R.id.textScore);
        SpanUtils sp = SpanUtils.with((TextView) helper.getView(R.id.textVipTip));
        // The VIP hint is rebuilt on every bind, with the VIP logo placed inline between its two
        // text parts.
        sp.append("开通").appendImage(R.mipmap.vip_logo).append("无限次评分").create();
        // text must parse as a float, or parseFloat throws NumberFormatException. Scores of 90 and
        // up are excellent, 80 to under 90 good, 60 to under 80 pass, and anything lower fail. For
        // example, "85.5" gets the good image and the blue gradient and shows "85.5分", while NaN
        // matches no comparison and falls to fail.
        float score = Float.parseFloat(item.text);
        if (score >= 90) {
            helper.setImageResource(R.id.imageEvaluate, R.mipmap.excellent);
            textScore.setTextShaderStartColor(ColorUtils.string2Int("#FC7E5C"));
            textScore.setTextShaderEndColor(ColorUtils.string2Int("#F7572C"));
        } else if (score < 90 && score >= 80) {
            helper.setImageResource(R.id.imageEvaluate, R.mipmap.good);
            textScore.setTextShaderStartColor(ColorUtils.string2Int("#68C7FD"));
            textScore.setTextShaderEndColor(ColorUtils.string2Int("#2CB6F7"));
        } else if (score < 80 && score >= 60) {
            helper.setImageResource(R.id.imageEvaluate, R.mipmap.pass);
            textScore.setTextShaderStartColor(ColorUtils.string2Int("#FF995B"));
            textScore.setTextShaderEndColor(ColorUtils.string2Int("#FF7C3C"));
        } else {
            helper.setImageResource(R.id.imageEvaluate, R.mipmap.fail);
            textScore.setTextShaderStartColor(ColorUtils.string2Int("#999999"));
            textScore.setTextShaderEndColor(ColorUtils.string2Int("#666666"));
        }
        textScore.setText(item.text.concat("分"));
        // textSort shows property over quantity, for example "3 / 10".
        helper.setText(R.id.textSort, item.property+" / "+item.quantity).
                setText(R.id.textRecordContent, item.label).
                setText(R.id.textTranslateContent, item.subText).
                setText(R.id.textCurrentRecordDuration, item.extra+"s").
                addOnClickListener(R.id.imageStartOrPauseRecord).
                addOnClickListener(R.id.imagePlayRecording);
        NumberProgressBar seekBar = helper.getView(R.id.recordSeekBar);
        seekBar.setEnabled(false);
        // The maximum uses the same duration as the label, so extra must also parse as a float.
        // For example, "12" shows "12s" and sets the maximum to 12.
        seekBar.setMax(Float.parseFloat(item.extra));
    }
}
