/*
 * Confirms exchanging an item for credits, showing the quantity, the credits needed and the
 * credits available. Callers take the shared instance from getInstance, set a listener and the
 * figures through setParams, then show it. onResume builds the styled text from the stored
 * figures. OK hands control to the listener's onSure, and Cancel finishes the whole host activity
 * rather than only the dialog.
 */
package com.elvetra.barablah.utils.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.course.AtOnceExchangeClickListener;

public class AtOnceExchangeDialogFragment extends DialogFragment {
    private TextView textGoodsNumber;
    private TextView textCreditsRequired;
    private TextView textAvailableCredits;
    public TextView tvCancel;
    public TextView tvOk;
    /**
     * Created on the first getInstance call and reused after that, so one caller's figures and
     * listener stay until they are overwritten.
     */
    private static AtOnceExchangeDialogFragment atOnceExchangeDialogFragment;
    private long mId = 0;
    private long mCnt = 0;
    private long mCreditsRequired = 0;
    private long mAvailableCredits = 0;
    /**
     * Must be set before OK is tapped, because the OK handler calls onSure on it directly.
     */
    AtOnceExchangeClickListener listener;

    public static AtOnceExchangeDialogFragment getInstance() {
        if (atOnceExchangeDialogFragment == null)
            atOnceExchangeDialogFragment = new AtOnceExchangeDialogFragment();
        return atOnceExchangeDialogFragment;
    }

    public void setListener(AtOnceExchangeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_exchange_confirm_dialog_fragment, container, false);
        textGoodsNumber = view.findViewById(R.id.textGoodsNumber);
        textCreditsRequired = view.findViewById(R.id.textCreditsRequired);
        textAvailableCredits = view.findViewById(R.id.textAvailableCredits);
        tvOk = view.findViewById(R.id.tv_ok);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSure();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        return view;
    }

    /**
     * The ints are widened to long when stored. Nothing is drawn here; the text is built from
     * these fields on the next onResume.
     */
    public void setParams(long id, int num, int creditsRequired, int availableCredits) {
        this.mId = id;
        this.mCnt = num;
        this.mCreditsRequired = creditsRequired;
        this.mAvailableCredits = availableCredits;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume from the current fields, so later setParams values appear when
        // the dialog returns. Each line is a fixed label followed by the number in its own color,
        // with a suffix after the two credit figures.
        SpanUtils.with(textGoodsNumber)
                .append("数量：")
                .append(mCnt + "").setForegroundColor(ColorUtils.string2Int("#525252"))
                .create();

        SpanUtils.with(textCreditsRequired)
                .append("需学分：")
                .append(mCreditsRequired + "").setForegroundColor(ColorUtils.string2Int("#D70000"))
                .append("分")
                .create();

        SpanUtils.with(textAvailableCredits)
                .append("可用学分：")
                .append(mAvailableCredits + "").setForegroundColor(ColorUtils.string2Int("#222222"))
                .append("分")
                .create();
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and sizing is skipped
        // in that case.
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width is 90% of the screen width in pixels, truncated, so a 1080 px display
            // gives 972 px. The height follows the content.
            int width = (int) (dm.widthPixels * 0.9);
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
