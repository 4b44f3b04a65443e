/*
 * Binds SettingActivity to its layout. Eleven views are stored in the activity's fields, and seven
 * clickable views get a debounced listener that forwards every click to the single method
 * onViewClicked, which must tell them apart by the view passed in. Two clickable views, btnLogOut
 * and tv_area_name, are also fields, and the other five are kept only here. Unbind clears the
 * fields, then detaches each listener through the views this class kept.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each clickable view is kept here, apart from the activity's fields, so unbind can remove its
   * listener even for views the activity never stores.
   */
  private View btnLogOutView;
  private View tvAreaNameView;
  private View relativeSexContainerView;
  private View relativeUserBirthdayContainerView;
  private View btnSaveUserInfoView;
  private View relativeHeadImgContainerView;
  private View rlSafeView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView only checks that the id exists, and castView then checks the type. The
    // message names both the field and the method, so a failure points at whichever binding needs
    // the view.
    view = Utils.findRequiredView(source, R.id.btnLogOut, "field 'btnLogOut' and method 'onViewClicked'");
    target.btnLogOut = Utils.castView(view, R.id.btnLogOut, "field 'btnLogOut'", TextView.class);
    btnLogOutView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled it
    // after the previous click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no listener, so only the field is set.
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.imageHead, "field 'imageHead'", SuperTextView.class);
    target.textBindMobileNo = Utils.findRequiredViewAsType(source, R.id.textBindMobileNo, "field 'textBindMobileNo'", TextView.class);
    target.textNickName = Utils.findRequiredViewAsType(source, R.id.textNickName, "field 'textNickName'", TextView.class);
    target.textUserEnglishName = Utils.findRequiredViewAsType(source, R.id.textUserEnglishName, "field 'textUserEnglishName'", TextView.class);
    target.textUserBirthdayTime = Utils.findRequiredViewAsType(source, R.id.textUserBirthdayTime, "field 'textUserBirthdayTime'", TextView.class);
    target.textStudentNo = Utils.findRequiredViewAsType(source, R.id.textStudentNo, "field 'textStudentNo'", TextView.class);
    target.textUserSex = Utils.findRequiredViewAsType(source, R.id.textUserSex, "field 'textUserSex'", TextView.class);
    target.textVipGradeName = Utils.findRequiredViewAsType(source, R.id.textVipGradeName, "field 'textVipGradeName'", TextView.class);
    target.textweChat = Utils.findRequiredViewAsType(source, R.id.textweChat, "field 'textweChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_area_name, "field 'tvAreaName' and method 'onViewClicked'");
    target.tvAreaName = Utils.castView(view, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
    tvAreaNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This container has no field on the activity, and the binding needs it only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.relativeSexContainer, "method 'onViewClicked'");
    relativeSexContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeUserBirthdayContainer, "method 'onViewClicked'");
    relativeUserBirthdayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveUserInfo, "method 'onViewClicked'");
    btnSaveUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeHeadImgContainer, "method 'onViewClicked'");
    relativeHeadImgContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_safe, "method 'onViewClicked'");
    rlSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first. The listeners below are removed through this class's own
    // references, because five of these views were never held by the activity.
    target.btnLogOut = null;
    target.imageHead = null;
    target.textBindMobileNo = null;
    target.textNickName = null;
    target.textUserEnglishName = null;
    target.textUserBirthdayTime = null;
    target.textStudentNo = null;
    target.textUserSex = null;
    target.textVipGradeName = null;
    target.textweChat = null;
    target.tvAreaName = null;

    // Detaching each listener drops the anonymous listener's reference to the activity, so the
    // view tree no longer keeps the activity alive.
    btnLogOutView.setOnClickListener(null);
    btnLogOutView = null;
    tvAreaNameView.setOnClickListener(null);
    tvAreaNameView = null;
    relativeSexContainerView.setOnClickListener(null);
    relativeSexContainerView = null;
    relativeUserBirthdayContainerView.setOnClickListener(null);
    relativeUserBirthdayContainerView = null;
    btnSaveUserInfoView.setOnClickListener(null);
    btnSaveUserInfoView = null;
    relativeHeadImgContainerView.setOnClickListener(null);
    relativeHeadImgContainerView = null;
    rlSafeView.setOnClickListener(null);
    rlSafeView = null;
  }
}
