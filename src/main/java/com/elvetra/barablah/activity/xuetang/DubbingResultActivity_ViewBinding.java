/*
 * Looks up the result screen's views in a root view and assigns each to its field on
 * DubbingResultActivity. It also attaches a debounced click listener to the liveContent view that
 * calls target.onViewClicked(). The constructor must run after the activity's layout is in place,
 * because every lookup is required. unbind() reverses the work once: it nulls the fields, detaches
 * the listener and marks the binding as cleared.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;

public class DubbingResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() sets it to null, and unbind() uses that null to reject a
   * second call.
   */
  private DubbingResultActivity target;

  /**
   * The liveContent view is not stored on the activity, so this reference is the only way unbind()
   * can reach it to remove its click listener.
   */
  private View liveContentView;

  /**
   * Uses the window's decor view as the search root, so the activity's setContentView must already
   * have run or the required lookups fail.
   */
  public DubbingResultActivity_ViewBinding(DubbingResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails if its id is missing from the source tree, and the quoted
   * description names the field or method in that failure message; the typed variants also cast
   * the view to the given class.
   */
  public DubbingResultActivity_ViewBinding(final DubbingResultActivity target, View source) {
    this.target = target;

    View view;
    target.textDubbingSuccessTip = Utils.findRequiredViewAsType(source, R.id.textDubbingSuccessTip, "field 'textDubbingSuccessTip'", TextView.class);
    target.view1dpLeft = Utils.findRequiredView(source, R.id.view_1dp_left, "field 'view1dpLeft'");
    target.imageBigThump = Utils.findRequiredViewAsType(source, R.id.imageBigThump, "field 'imageBigThump'", ImageView.class);
    target.textScore = Utils.findRequiredViewAsType(source, R.id.textScore, "field 'textScore'", SuperTextView.class);
    target.textBecomeVip = Utils.findRequiredViewAsType(source, R.id.textBecomeVip, "field 'textBecomeVip'", TextView.class);
    target.textComprehensiveAssessmentLabel = Utils.findRequiredViewAsType(source, R.id.textComprehensiveAssessmentLabel, "field 'textComprehensiveAssessmentLabel'", TextView.class);
    target.textWanZhengDuLabel = Utils.findRequiredViewAsType(source, R.id.textWanZhengDuLabel, "field 'textWanZhengDuLabel'", TextView.class);
    target.textWanZhengDuScore = Utils.findRequiredViewAsType(source, R.id.textWanZhengDuScore, "field 'textWanZhengDuScore'", SuperTextView.class);
    target.linearWanZhengDu = Utils.findRequiredViewAsType(source, R.id.linearWanZhengDu, "field 'linearWanZhengDu'", LinearLayout.class);
    target.textLiuLiDuLabel = Utils.findRequiredViewAsType(source, R.id.textLiuLiDuLabel, "field 'textLiuLiDuLabel'", TextView.class);
    target.textLiuLiDuScore = Utils.findRequiredViewAsType(source, R.id.textLiuLiDuScore, "field 'textLiuLiDuScore'", SuperTextView.class);
    target.linearLiuLiDu = Utils.findRequiredViewAsType(source, R.id.linearLiuLiDu, "field 'linearLiuLiDu'", LinearLayout.class);
    target.textJingQueDuLabel = Utils.findRequiredViewAsType(source, R.id.textJingQueDuLabel, "field 'textJingQueDuLabel'", TextView.class);
    target.textJingQueDuScore = Utils.findRequiredViewAsType(source, R.id.textJingQueDuScore, "field 'textJingQueDuScore'", SuperTextView.class);
    target.linearJingQueDu = Utils.findRequiredViewAsType(source, R.id.linearJingQueDu, "field 'linearJingQueDu'", LinearLayout.class);
    target.view1dp3ba2f6 = Utils.findRequiredView(source, R.id.view_1dp_3ba2f6, "field 'view1dp3ba2f6'");
    target.imageShareLogo = Utils.findRequiredViewAsType(source, R.id.imageShareLogo, "field 'imageShareLogo'", ImageView.class);
    target.linearFriendsCircle = Utils.findRequiredViewAsType(source, R.id.linearFriendsCircle, "field 'linearFriendsCircle'", LinearLayout.class);
    target.imageAsDraftLogo = Utils.findRequiredViewAsType(source, R.id.imageAsDraftLogo, "field 'imageAsDraftLogo'", ImageView.class);
    target.textAsDraftLabel = Utils.findRequiredViewAsType(source, R.id.textAsDraftLabel, "field 'textAsDraftLabel'", TextView.class);
    target.textReleaseAndShare = Utils.findRequiredViewAsType(source, R.id.textReleaseAndShare, "field 'textReleaseAndShare'", SuperTextView.class);
    // The description names the click handler rather than a field, because this view exists only
    // to route clicks.
    view = Utils.findRequiredView(source, R.id.liveContent, "method 'onViewClicked'");
    liveContentView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the next frame, so
    // a quick double tap calls onViewClicked() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DubbingResultActivity target = this.target;
    // A second unbind() call reaches here with a null target and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared first; the local copy still lets the fields below be nulled on
    // the activity.
    this.target = null;

    target.textDubbingSuccessTip = null;
    target.view1dpLeft = null;
    target.imageBigThump = null;
    target.textScore = null;
    target.textBecomeVip = null;
    target.textComprehensiveAssessmentLabel = null;
    target.textWanZhengDuLabel = null;
    target.textWanZhengDuScore = null;
    target.linearWanZhengDu = null;
    target.textLiuLiDuLabel = null;
    target.textLiuLiDuScore = null;
    target.linearLiuLiDu = null;
    target.textJingQueDuLabel = null;
    target.textJingQueDuScore = null;
    target.linearJingQueDu = null;
    target.view1dp3ba2f6 = null;
    target.imageShareLogo = null;
    target.linearFriendsCircle = null;
    target.imageAsDraftLogo = null;
    target.textAsDraftLabel = null;
    target.textReleaseAndShare = null;

    // The anonymous listener holds the activity through its captured target, so removing it stops
    // the view from keeping the activity reachable.
    liveContentView.setOnClickListener(null);
    liveContentView = null;
  }
}
