/*
 * Fills OnLineCourseDetailActivity's view fields from a source view: the window decor view by
 * default, or a view passed in. Each lookup must find a view of the stated class under its id.
 * This binding attaches no click listeners, so unbind only clears the target and every field. A
 * second unbind throws.
 */
package com.elvetra.barablah.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.Tablayout.CommonTabLayout;
import com.elvetra.barablah.utils.widget.StarView.StarBarView;

public class OnLineCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private OnLineCourseDetailActivity target;

  public OnLineCourseDetailActivity_ViewBinding(OnLineCourseDetailActivity target) {
    // Uses the decor view as the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OnLineCourseDetailActivity_ViewBinding(OnLineCourseDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws when the id is absent or the view is not the given class;
    // the quoted field name appears in that message.
    target.sbvStarbar = Utils.findRequiredViewAsType(source, R.id.sbv_starbar, "field 'sbvStarbar'", StarBarView.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.rl01 = Utils.findRequiredViewAsType(source, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
    target.rl02 = Utils.findRequiredViewAsType(source, R.id.rl_02, "field 'rl02'", RelativeLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    // The field svip_tip_ll is bound to the id svip_tip, so the layout must provide svip_tip as a
    // RelativeLayout.
    target.svip_tip_ll = Utils.findRequiredViewAsType(source, R.id.svip_tip, "field 'svip_tip_ll'", RelativeLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    // svipOpenBtn is found as a LinearLayout, so the layout element with id svip_open_btn must be
    // one.
    target.svipOpenBtn = Utils.findRequiredViewAsType(source, R.id.svip_open_btn, "field 'svipOpenBtn'", LinearLayout.class);
    target.rlPurchase = Utils.findRequiredViewAsType(source, R.id.rl_purchase, "field 'rlPurchase'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivCollectState = Utils.findRequiredViewAsType(source, R.id.iv_collect_state, "field 'ivCollectState'", ImageView.class);
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherId = Utils.findRequiredViewAsType(source, R.id.tv_teacherId, "field 'tvTeacherId'", TextView.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    target.tvPopularCount = Utils.findRequiredViewAsType(source, R.id.tv_popularCount, "field 'tvPopularCount'", TextView.class);
    target.tvTlTitle = Utils.findRequiredViewAsType(source, R.id.tv_tl_title, "field 'tvTlTitle'", TextView.class);
    target.tvTlRight = Utils.findRequiredViewAsType(source, R.id.tv_tl_right, "field 'tvTlRight'", TextView.class);
    target.tvSvipPrice = Utils.findRequiredViewAsType(source, R.id.tv_svip_price, "field 'tvSvipPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btBuy = Utils.findRequiredViewAsType(source, R.id.bt_buy, "field 'btBuy'", QMUIButton.class);
    // Found without a type check, so any view class with id iv_audio_tag is accepted.
    target.ivAudioTag = Utils.findRequiredView(source, R.id.iv_audio_tag, "field 'ivAudioTag'");
    // Bound through the id tv_grageName as spelled, which must match the layout's resource id
    // exactly.
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grageName, "field 'tvGradeName'", TextView.class);
    target.btComment = Utils.findRequiredViewAsType(source, R.id.bt_comment, "field 'btComment'", QMUIButton.class);
    // The player view must be this library's VideoView class, or the lookup throws.
    target.livePlayer = Utils.findRequiredViewAsType(source, R.id.live_player, "field 'livePlayer'", VideoView.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnLineCourseDetailActivity target = this.target;
    // Stops a second unbind, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field is null, so activity code that runs after unbind and touches
    // these views gets null.
    target.sbvStarbar = null;
    target.tlTab = null;
    target.vp = null;
    target.rl01 = null;
    target.rl02 = null;
    target.ll1 = null;
    target.svip_tip_ll = null;
    target.rlComment = null;
    target.svipOpenBtn = null;
    target.rlPurchase = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivCollectState = null;
    target.rlCollect = null;
    target.ivHead = null;
    target.tvTeacherName = null;
    target.tvTeacherId = null;
    target.tvPingfen = null;
    target.tvPopularCount = null;
    target.tvTlTitle = null;
    target.tvTlRight = null;
    target.tvSvipPrice = null;
    target.tvVipPrice = null;
    target.tvPrice = null;
    target.btBuy = null;
    target.ivAudioTag = null;
    target.tvGradeName = null;
    target.btComment = null;
    target.livePlayer = null;
    target.ll_share = null;
  }
}
