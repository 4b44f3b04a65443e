/*
 * Looks up views by id under a source view, stores them in the fragment's fields, and attaches
 * click listeners that forward taps to the fragment's openDialog, quickIn, dongtai and
 * onViewClicked methods. The constructor does every lookup at once, and each lookup throws if its
 * id is missing or has the wrong type. The private view fields keep each clicked view so unbind
 * can later detach its listener. unbind clears the fragment's fields and the listeners, and a
 * second call throws.
 */
package com.elvetra.barablah.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.elvetra.barablah.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Held only so unbind can remove the tv_grade listener. The other view fields below serve the
   * same purpose for their own ids.
   */
  private View tvGradeView;

  private View rlTiyanView;

  private View rlTestDataView;

  private View llOnlineView;

  private View llWorkView;

  private View llPeiyinView;

  private View llShopView;

  private View tvDongtaiMoreView;

  private View tvHotPeiView;

  private View tvHotBookView;

  /**
   * Must run on the UI thread once the layout holding every id below exists, since each required
   * lookup throws if its view is absent.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Each view is saved to its own field before the
    // variable moves on to the next id.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.rcyHotPeiyin = Utils.findRequiredViewAsType(source, R.id.rcy_hot_peiyin, "field 'rcyHotPeiyin'", RecyclerView.class);
    target.tvDongtaiDesc = Utils.findRequiredViewAsType(source, R.id.tv_dongtai_desc, "field 'tvDongtaiDesc'", TextView.class);
    target.rcyHotJiaocai = Utils.findRequiredViewAsType(source, R.id.rcy_hot_jiaocai, "field 'rcyHotJiaocai'", RecyclerView.class);
    target.rcyTuijian = Utils.findRequiredViewAsType(source, R.id.rcy_tuijian, "field 'rcyTuijian'", RecyclerView.class);
    target.textWelcomeLabel = Utils.findRequiredViewAsType(source, R.id.textWelcomeLabel, "field 'textWelcomeLabel'", TextView.class);
    target.textDongTaiTime = Utils.findRequiredViewAsType(source, R.id.textDongTaiTime, "field 'textDongTaiTime'", TextView.class);
    target.rlDongtaiItem = Utils.findRequiredViewAsType(source, R.id.rl_dongtai_item, "field 'rlDongtaiItem'", RelativeLayout.class);
    // tv_grade is both a field and a click target. It is found once as a plain View, cast to
    // TextView for the field, and kept uncast for its listener.
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'openDialog'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    tvGradeView = view;
    // The debouncing listener filters rapid repeat taps before openDialog is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDialog(p0);
      }
    });
    // rl_tiyan and rl_testData share openDialog with tv_grade, so openDialog must tell them apart
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_tiyan, "method 'openDialog'");
    rlTiyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_testData, "method 'openDialog'");
    rlTestDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDialog(p0);
      }
    });
    // The four ll_ views all route to quickIn, which receives the tapped view and must branch on
    // it to tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_online, "method 'quickIn'");
    llOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quickIn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work, "method 'quickIn'");
    llWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quickIn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_peiyin, "method 'quickIn'");
    llPeiyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quickIn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'quickIn'");
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quickIn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dongtai_more, "method 'dongtai'");
    tvDongtaiMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dongtai(p0);
      }
    });
    // tv_hot_pei and tv_hot_book share onViewClicked the same way, passing the tapped view along.
    view = Utils.findRequiredView(source, R.id.tv_hot_pei, "method 'onViewClicked'");
    tvHotPeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_book, "method 'onViewClicked'");
    tvHotBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment's fields can still be nulled
    // after this binding drops its reference.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the fragment holding no references to the bound views.
    target.banner = null;
    target.ivImg = null;
    target.rcyHotPeiyin = null;
    target.tvDongtaiDesc = null;
    target.rcyHotJiaocai = null;
    target.rcyTuijian = null;
    target.textWelcomeLabel = null;
    target.textDongTaiTime = null;
    target.rlDongtaiItem = null;
    target.tvGrade = null;

    // Listeners are removed too. Each anonymous listener captures the fragment through target, so
    // a view that outlives the binding would otherwise keep the fragment reachable.
    tvGradeView.setOnClickListener(null);
    tvGradeView = null;
    rlTiyanView.setOnClickListener(null);
    rlTiyanView = null;
    rlTestDataView.setOnClickListener(null);
    rlTestDataView = null;
    llOnlineView.setOnClickListener(null);
    llOnlineView = null;
    llWorkView.setOnClickListener(null);
    llWorkView = null;
    llPeiyinView.setOnClickListener(null);
    llPeiyinView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
    tvDongtaiMoreView.setOnClickListener(null);
    tvDongtaiMoreView = null;
    tvHotPeiView.setOnClickListener(null);
    tvHotPeiView = null;
    tvHotBookView.setOnClickListener(null);
    tvHotBookView = null;
  }
}
