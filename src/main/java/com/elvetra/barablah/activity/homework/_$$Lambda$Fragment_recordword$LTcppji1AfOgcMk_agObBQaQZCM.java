package com.elvetra.barablah.activity.homework;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvetra.barablah.activity.homework.customView.PlayMp3View;

/**
 * Click listener that hands the click, together with the five views captured when it was created,
 * to the fragment's _lambda$showBottomSheetDialog$1$Fragment_recordword handler.
 */
public final /* synthetic */ class _$$Lambda$Fragment_recordword$LTcppji1AfOgcMk_agObBQaQZCM implements View.OnClickListener {
    private final /* synthetic */ Fragment_recordword f$0;
    private final /* synthetic */ TextView f$1;
    private final /* synthetic */ PlayMp3View f$2;
    private final /* synthetic */ ImageView f$3;
    private final /* synthetic */ ImageButton f$4;
    private final /* synthetic */ ImageButton f$5;

    public /* synthetic */ _$$Lambda$Fragment_recordword$LTcppji1AfOgcMk_agObBQaQZCM(Fragment_recordword fragment_recordword, TextView textView, PlayMp3View playMp3View, ImageView imageView, ImageButton imageButton, ImageButton imageButton2) {
        this.f$0 = fragment_recordword;
        this.f$1 = textView;
        this.f$2 = playMp3View;
        this.f$3 = imageView;
        this.f$4 = imageButton;
        this.f$5 = imageButton2;
    }

    @Override
    public final void onClick(View view) {
        // Argument order must match that handler's parameter list: text view, player view, image
        // view, both buttons, then the clicked view.
        this.f$0._lambda$showBottomSheetDialog$1$Fragment_recordword(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
    }
}
