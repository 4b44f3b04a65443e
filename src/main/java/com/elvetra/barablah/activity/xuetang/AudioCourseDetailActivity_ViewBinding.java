/*
 * Connects eighteen AudioCourseDetailActivity fields to views by ID and clears them again on
 * unbind. The constructor looks up each ID under a root view and casts the result to the field's
 * type. unbind nulls the same fields and drops the target, so it can run only once.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dueeeke.videoplayer.player.VideoView;
import com.elvetra.barablah.R;

public class AudioCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the marker that the binding is
   * still active.
   */
  private AudioCourseDetailActivity target;

  public AudioCourseDetailActivity_ViewBinding(AudioCourseDetailActivity target) {
    // Searches the activity's whole window, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AudioCourseDetailActivity_ViewBinding(AudioCourseDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: ButterKnife's Utils throws when the ID is absent from the layout
    // or the view is not of the stated class, and the quoted field name appears in that error.
    target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_main, "field 'mainRecyclerView'", RecyclerView.class);
    target.subRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_sub, "field 'subRecyclerView'", RecyclerView.class);
    target.textPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'textPrice1'", TextView.class);
    target.textPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'textPrice2'", TextView.class);
    target.textBeginToDubbing = Utils.findRequiredViewAsType(source, R.id.textBeginToDubbing, "field 'textBeginToDubbing'", SuperTextView.class);
    target.textInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'textInfo'", TextView.class);
    target.textInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'textInfo2'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    // The player is bound as the video library's VideoView class, so the layout element with this
    // ID must be that type or a subclass of it.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.live_player, "field 'videoView'", VideoView.class);
    target.textLiveVideoName = Utils.findRequiredViewAsType(source, R.id.textLiveVideoName, "field 'textLiveVideoName'", TextView.class);
    target.textLiveDesc = Utils.findRequiredViewAsType(source, R.id.textLiveDesc, "field 'textLiveDesc'", TextView.class);
    target.textLiveSource = Utils.findRequiredViewAsType(source, R.id.textLiveSource, "field 'textLiveSource'", TextView.class);
    target.liveDifficultyRating = Utils.findRequiredViewAsType(source, R.id.liveDifficultyRating, "field 'liveDifficultyRating'", RatingBar.class);
    target.textLivePlayNumber = Utils.findRequiredViewAsType(source, R.id.textLivePlayNumber, "field 'textLivePlayNumber'", TextView.class);
    target.layoutFavour = Utils.findRequiredViewAsType(source, R.id.layout_favour, "field 'layoutFavour'", LinearLayout.class);
    target.layoutRightInfo = Utils.findRequiredViewAsType(source, R.id.layout_right_info, "field 'layoutRightInfo'", LinearLayout.class);
    target.tvMainListInfo = Utils.findRequiredViewAsType(source, R.id.tv_main_list_info, "field 'tvMainListInfo'", TextView.class);
    target.textVipCouponTip = Utils.findRequiredViewAsType(source, R.id.textVipCouponTip, "field 'textVipCouponTip'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so its view fields can still be
    // nulled after the binding lets go of it.
    AudioCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected while the activity object lives on; any later
    // use of them in the activity sees null.
    target.mainRecyclerView = null;
    target.subRecyclerView = null;
    target.textPrice1 = null;
    target.textPrice2 = null;
    target.textBeginToDubbing = null;
    target.textInfo = null;
    target.textInfo2 = null;
    target.ivInfo = null;
    target.videoView = null;
    target.textLiveVideoName = null;
    target.textLiveDesc = null;
    target.textLiveSource = null;
    target.liveDifficultyRating = null;
    target.textLivePlayNumber = null;
    target.layoutFavour = null;
    target.layoutRightInfo = null;
    target.tvMainListInfo = null;
    target.textVipCouponTip = null;
  }
}
