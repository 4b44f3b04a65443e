/*
 * Captures one dubbing sentence row's position, progress bar, duration and item when it is built,
 * and forwards them, together with the clicked view, to the dubbing sentence adapter's
 * onItemClick.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;

import com.elvetra.barablah.bean.responseBean.MineAudioExerciseSectionResponse;
import com.elvetra.barablah.custom_widget.NumberProgressBar;

public final class DubbingClickListener implements View.OnClickListener {
    private final DubbingActivity.DubbingSentenceAdapter adapter;
    private final int position;
    private final NumberProgressBar progressBar;
    private final long duration;
    private final MineAudioExerciseSectionResponse.ItemsBean item;

    public DubbingClickListener(DubbingActivity.DubbingSentenceAdapter adapter, int position, NumberProgressBar progressBar, long duration, MineAudioExerciseSectionResponse.ItemsBean item) {
        this.adapter = adapter;
        this.position = position;
        this.progressBar = progressBar;
        this.duration = duration;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // All values are fixed at construction, so a row that is rebound to another position or
        // item needs a new listener to report the new values.
        this.adapter.onItemClick(this.position, this.progressBar, this.duration, this.item, view);
    }
}
