/*
 * Connects each view field of DubbingDetailActivity to its view in the layout, and clears the
 * fields again on unbind. The one-argument constructor looks views up from the window's decor
 * view, so it works only after setContentView. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when the id is missing or the view is the wrong type,
 * so a layout change that drops one of these ids breaks binding at once. unbind nulls the target
 * reference first, which makes a second call throw instead of silently doing nothing.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dueeeke.videoplayer.player.VideoView;
import com.elvetra.barablah.R;

public class DubbingDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; null after unbind, which is how a repeated unbind is
     * detected.
     */
    private DubbingDetailActivity target;

    public DubbingDetailActivity_ViewBinding(DubbingDetailActivity target) {
        // Uses the decor view as the search root so every view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public DubbingDetailActivity_ViewBinding(DubbingDetailActivity target, View source) {
        this.target = target;
        // The quoted field name is used only to describe the failure if the view cannot be found
        // or cast.
        target.youLikedRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.youLikedRecyclerView, "field 'youLikedRecyclerView'", RecyclerView.class);
        target.imageFeedback = (ImageView) Utils.findRequiredViewAsType(source, R.id.imageFeedback, "field 'imageFeedback'", ImageView.class);
        target.textFeedback = (TextView) Utils.findRequiredViewAsType(source, R.id.textFeedback, "field 'textFeedback'", TextView.class);
        target.textBeginToDubbing = (SuperTextView) Utils.findRequiredViewAsType(source, R.id.textBeginToDubbing, "field 'textBeginToDubbing'", SuperTextView.class);
        target.textCollection = (TextView) Utils.findRequiredViewAsType(source, R.id.textCollection, "field 'textCollection'", TextView.class);
        target.imageCollection = (ImageView) Utils.findRequiredViewAsType(source, R.id.imageCollection, "field 'imageCollection'", ImageView.class);
        target.constraintDubbingDetail = (ConstraintLayout) Utils.findRequiredViewAsType(source, R.id.constraintDubbingDetail, "field 'constraintDubbingDetail'", ConstraintLayout.class);
        // The layout id live_player fills the field videoView; the names differ, so renaming
        // either side must keep this pair in step.
        target.videoView = (VideoView) Utils.findRequiredViewAsType(source, R.id.live_player, "field 'videoView'", VideoView.class);
        target.textLiveVideoName = (TextView) Utils.findRequiredViewAsType(source, R.id.textLiveVideoName, "field 'textLiveVideoName'", TextView.class);
        target.textLiveDesc = (TextView) Utils.findRequiredViewAsType(source, R.id.textLiveDesc, "field 'textLiveDesc'", TextView.class);
        target.tvPlayNums = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_play_nums, "field 'tvPlayNums'", TextView.class);
        target.textLiveSource = (TextView) Utils.findRequiredViewAsType(source, R.id.textLiveSource, "field 'textLiveSource'", TextView.class);
        target.liveDifficultyRating = (RatingBar) Utils.findRequiredViewAsType(source, R.id.liveDifficultyRating, "field 'liveDifficultyRating'", RatingBar.class);
        target.textLivePlayNumber = (TextView) Utils.findRequiredViewAsType(source, R.id.textLivePlayNumber, "field 'textLivePlayNumber'", TextView.class);
        target.layoutFavour = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.layout_favour, "field 'layoutFavour'", LinearLayout.class);
        target.layoutRightInfo = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.layout_right_info, "field 'layoutRightInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DubbingDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind fails the null check above.
        this.target = null;
        target.youLikedRecyclerView = null;
        target.imageFeedback = null;
        target.textFeedback = null;
        target.textBeginToDubbing = null;
        target.textCollection = null;
        target.imageCollection = null;
        target.constraintDubbingDetail = null;
        // After this, videoView is null, which is the state the activity's lifecycle null checks
        // guard against.
        target.videoView = null;
        target.textLiveVideoName = null;
        target.textLiveDesc = null;
        target.tvPlayNums = null;
        target.textLiveSource = null;
        target.liveDifficultyRating = null;
        target.textLivePlayNumber = null;
        target.layoutFavour = null;
        target.layoutRightInfo = null;
    }
}
