/*
 * Screen that lists textbooks in a single-page ViewPager and filters them through two bottom-sheet
 * menus. onCreate runs initView first, which builds an empty first-level sheet, and then fetches
 * the category tree, whose top-level entries fill that sheet. Picking a first-level entry builds
 * the second-level sheet from that entry's children. A pick at either level writes the item's id
 * string into the shown fragment's loadType and reloads it. secondMenus and secondtypeDialog are
 * replaced on every first-level pick, so the second sheet always matches the latest first-level
 * choice.
 */
package com.elvetra.barablah.activity.xuetang;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.mine.xuetangInfo.MyJiaocaiActivity;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.NoParamsBean;
import com.elvetra.barablah.bean.responseBean.EduDubmaterialCatTreeResponse;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectedTextbooksActivity extends BaseActivity {

    @BindView(R.id.selectedTextbooksTitleBar)
    CommonTitleBar selectedTextbooksTitleBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.linearAllTextbooks)
    LinearLayout linearAllTextbooks;
    @BindView(R.id.linearAllStage)
    LinearLayout linearAllStage;
    @BindView(R.id.textAllTextbooks)
    TextView textAllTextbooks;
    @BindView(R.id.textAllStage)
    TextView textAllStage;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;

    /**
     * The only page in the pager, so both menus retarget and reload this one fragment.
     */
    public TextbooksFragment allTextbooksFragment;


    /**
     * textbooksFragment
     */

    private List<TextbooksFragment> textbooksFragmentList = new ArrayList<>();
    /**
     * Holds entries in the order they were added to typeDialog, so a sheet index maps directly to
     * an entry here.
     */
    private ArrayList<EduDubmaterialCatTreeResponse.Tree> firstMenus = new ArrayList<>();
    /**
     * Children of the latest first-level pick; it starts empty, so the second sheet stays closed
     * until a first-level entry with children is chosen.
     */
    public List<EduDubmaterialCatTreeResponse.Tree> secondMenus = new ArrayList<>();
    private QMUIBottomSheet.BottomListSheetBuilder typeDialog;
    private QMUIBottomSheet.BottomListSheetBuilder secondtypeDialog;

    /**
     * Keyed by entry name, so when two top-level entries share a name the later one's children
     * replace the earlier.
     */
    private HashMap<String, List<EduDubmaterialCatTreeResponse.Tree>> itemMap = new HashMap<>();
    /**
     * adapter
     */

    private TextbooksPagerAdapter textbooksPagerAdapter;

    /**
     * Set to the index of the latest first-level pick.
     */
    int firstMenuIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_textbooks);
        ButterKnife.bind(this);
        initView();
        getEduDubmaterialCatTree();
    }

    private void initView() {
        View leftCustomView = selectedTextbooksTitleBar.getLeftCustomView();
        View centerCustomView = selectedTextbooksTitleBar.getCenterCustomView();
        ConstraintLayout rightCustomView = selectedTextbooksTitleBar.getRightCustomView().findViewById(R.id.linearMyTextbook);
        rightCustomView.setOnClickListener(v -> ActivityUtils.startActivity(MyJiaocaiActivity.class));
        ((TextView) centerCustomView.findViewById(R.id.textLabel)).setText("精选教材");
        ((ImageView) leftCustomView.findViewById(R.id.image_back)).setOnClickListener(v -> ActivityUtils.finishActivity(SelectedTextbooksActivity.class));

        textAllTextbooks.setTextColor(ColorUtils.string2Int("#333333"));
        textAllStage.setTextColor(ColorUtils.string2Int("#9B9B9B"));
        allTextbooksFragment = new TextbooksFragment();
        // An empty loadType sends an empty category id, which is what the first request uses
        // before any menu pick.
        allTextbooksFragment.loadType = "";
        TextbooksFragment textbooksFragment = new TextbooksFragment();
        textbooksFragment.loadType= "2";
        textbooksFragmentList.add(allTextbooksFragment);


        // Starts with no items; getEduDubmaterialCatTree adds them later, so it must exist before
        // that call runs.
        typeDialog = new QMUIBottomSheet.BottomListSheetBuilder(this.mContext);
        typeDialog.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            // The String parameter is the tag given to addItem, here the category id, so it
            // becomes the fragment's loadType.
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView,int index,String loadType) {
                //二级
                firstMenuIndex = index;
                textAllTextbooks.setText(firstMenus.get(index).getName());
                // Looks up children by name; null when no entry of that name was stored, and the
                // null check below then leaves the new sheet empty.
                secondMenus = itemMap.get(firstMenus.get(index).getName());
                secondtypeDialog = new QMUIBottomSheet.BottomListSheetBuilder(SelectedTextbooksActivity.this.mContext);
                if (secondMenus != null) {
                    for (EduDubmaterialCatTreeResponse.Tree tree : secondMenus) {
                        secondtypeDialog.addItem(tree.getName(),tree.getId()+"").build();
                    }
                }
                secondtypeDialog.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int index,String loadType) {
                        // The index is taken against the secondMenus that was current when this
                        // sheet was built, which is the same list its items came from.
                        textAllStage.setText(secondMenus.get(index).getName());
                        allTextbooksFragment.loadType = loadType;
                        allTextbooksFragment.getAudioCourseAllByCat();
                        dialog.dismiss();
                    }
                });
                // The first-level pick alone reloads with its own id, before any second-level
                // choice is made.
                dialog.dismiss();
                allTextbooksFragment.loadType = loadType;
                allTextbooksFragment.getAudioCourseAllByCat();
            }
        });

        // Gives the right-hand controls a builder to call before any first-level pick; the size
        // check in their listeners keeps this empty sheet from opening.
        secondtypeDialog = new QMUIBottomSheet.BottomListSheetBuilder(SelectedTextbooksActivity.this.mContext);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image and the label on the left both open the same first-level sheet.
                typeDialog.build().show();
            }
        });
        textAllTextbooks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeDialog.build().show();
            }
        });

        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens only when the current first-level entry has children; a null or empty list
                // means there is nothing to pick.
                if (secondMenus != null && secondMenus.size() > 0) {
                    secondtypeDialog.build().show();
                }

            }
        });
        textAllStage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondMenus != null && secondMenus.size() > 0) {
                    secondtypeDialog.build().show();
                }

            }
        });
        textbooksPagerAdapter = new TextbooksPagerAdapter(getSupportFragmentManager());

        viewpager.setAdapter(textbooksPagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the textbook label and position 1 the stage label; any
                // other position leaves both colours unchanged.
                if (position == 0) {
                    textAllTextbooks.setTextColor(ColorUtils.string2Int("#333333"));
                    textAllStage.setTextColor(ColorUtils.string2Int("#9B9B9B"));
                } else if (position == 1) {
                    textAllTextbooks.setTextColor(ColorUtils.string2Int("#9B9B9B"));
                    textAllStage.setTextColor(ColorUtils.string2Int("#333333"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Requests the category tree with no parameters; failures are ignored, so both menus then stay
     * empty.
     */
    private void getEduDubmaterialCatTree() {
        addDisposable(apiServer.getEduDubmaterialCatTree(new NoParamsBean()),
                new BaseObserver<BaseModel<EduDubmaterialCatTreeResponse>>(this) {
                    @Override
                    public void onSuccess(BaseModel<EduDubmaterialCatTreeResponse> model) {
                        if (model != null) {
                            Log.e("nbzhouxxxxxx==xst=",(new Gson()).toJson(model));
                            List<EduDubmaterialCatTreeResponse.Tree> xst = model.getData().getChildren();
                            Log.e("nbzhouxxxxxx==first=",(new Gson()).toJson(xst));
                            // For each top-level entry, appends it to firstMenus and to typeDialog
                            // in the same step, which keeps their indexes aligned. It also stores
                            // the entry's children under its name.
                            for (EduDubmaterialCatTreeResponse.Tree tree : xst) {
                                Log.e("nbzhouxxxxxx==111=",tree.getName());
                                firstMenus.add(tree);
                                typeDialog.addItem(tree.getName(),tree.getId()+"");
                                if (tree != null) {
                                    itemMap.put(tree.getName(),tree.getChildren());
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(String msg) { }
                });
    }


    private void initData() {
    }


    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; the screen talks to apiServer directly.
        return null;
    }

    /**
     * Page count and pages come straight from textbooksFragmentList, so it shows exactly the
     * fragments added to that list.
     */
    private class TextbooksPagerAdapter extends FragmentStatePagerAdapter {

        public TextbooksPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return textbooksFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return textbooksFragmentList.size();
        }
    }
}
