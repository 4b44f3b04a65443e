/*
 * Finds eight views by id in a SelectedTextbooksActivity's layout and assigns them to its fields:
 * the title bar, the pager, two rows, two labels and two images. Unbind nulls the same eight
 * fields. Each lookup throws if its id is missing or the view has a different type, so the layout
 * must contain every one of these ids.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SelectedTextbooksActivity_ViewBinding implements Unbinder {
  private SelectedTextbooksActivity target;

  public SelectedTextbooksActivity_ViewBinding(SelectedTextbooksActivity target) {
    // Uses the window's decor view as the search root, so the ids may sit anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run after setContentView, otherwise none of the required views can be found.
   */
  public SelectedTextbooksActivity_ViewBinding(SelectedTextbooksActivity target, View source) {
    this.target = target;

    target.selectedTextbooksTitleBar = Utils.findRequiredViewAsType(source, R.id.selectedTextbooksTitleBar, "field 'selectedTextbooksTitleBar'", CommonTitleBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.linearAllTextbooks = Utils.findRequiredViewAsType(source, R.id.linearAllTextbooks, "field 'linearAllTextbooks'", LinearLayout.class);
    target.linearAllStage = Utils.findRequiredViewAsType(source, R.id.linearAllStage, "field 'linearAllStage'", LinearLayout.class);
    target.textAllTextbooks = Utils.findRequiredViewAsType(source, R.id.textAllTextbooks, "field 'textAllTextbooks'", TextView.class);
    target.textAllStage = Utils.findRequiredViewAsType(source, R.id.textAllStage, "field 'textAllStage'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectedTextbooksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of running
    // twice.
    this.target = null;

    target.selectedTextbooksTitleBar = null;
    target.viewpager = null;
    target.linearAllTextbooks = null;
    target.linearAllStage = null;
    target.textAllTextbooks = null;
    target.textAllStage = null;
    target.imgLeft = null;
    target.imgRight = null;
  }
}
