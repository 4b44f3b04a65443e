/*
 * Shows the user's test reports grouped by campus, one row per campus with its icon, its name and
 * a collapsible list of that campus's tests. onCreate binds the views and starts the campus
 * request through getSchools. It then builds the outer adapter over testSchools, and onSuccess
 * refills that list and hands it to the adapter. Each outer row builds its own inner adapter for
 * the campus's tests, and tapping a test opens LearningReportDetailsActivity with that test's id.
 * Which rows are open is kept in expandedSchools, so a row view that is reused for another campus
 * shows that campus's own state.
 */
package com.elvetra.barablah.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.NoParamsBean;
import com.elvetra.barablah.bean.responseBean.LessonMytestingResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.GlideUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MineSchoolLearnReportActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.rcy_data)
    RecyclerView rcyData;

    private CommonRecyclerAdapter<LessonMytestingResponse.ItemsBean> adapter;

    /**
     * Backing list for the outer adapter. It is cleared and refilled only when a response has at
     * least one campus.
     */
    private ArrayList<LessonMytestingResponse.ItemsBean> testSchools = new ArrayList<>();

    /**
     * Campuses whose rows are currently expanded.
     */
    private final Set<LessonMytestingResponse.ItemsBean> expandedSchools = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_school_learn_report);
        ButterKnife.bind(this);
        topfinish("我的学习报告");
        getSchools();
        // With no item animator, rebound rows are redrawn in place instead of running change
        // animations.
        rcyData.setItemAnimator(null);
        rcyData.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonRecyclerAdapter<LessonMytestingResponse.ItemsBean>(this, R.layout.item_learn_report, testSchools) {
            @Override
            public void onUpdate(BaseAdapterHelper baseAdapterHelper, LessonMytestingResponse.ItemsBean itemsBean, int i) {
                RelativeLayout rlOp = baseAdapterHelper.getView(R.id.rl_op);
                LinearLayout llExpend = baseAdapterHelper.getView(R.id.ll_expend);

                baseAdapterHelper.<TextView>getView(R.id.tv_campus_name).setText(itemsBean.getCampusName());//校区名称
                CircleImageView profileImage = baseAdapterHelper.getView(R.id.profile_image);
                GlideUtil.load(mActivity, profileImage,itemsBean.getIcon());
                ImageView ivArrow = baseAdapterHelper.getView(R.id.iv_arrow);
                // Visibility and arrow rotation are set on every bind from the set, because a
                // reused row view would otherwise keep the state of the campus it showed before.
                // Membership is decided by ItemsBean's equals and hashCode.
                boolean expanded = expandedSchools.contains(itemsBean);
                llExpend.setVisibility(expanded ? View.VISIBLE : View.GONE);
                ivArrow.setRotation(expanded ? 180 : 0);

                RecyclerView rcyItem = baseAdapterHelper.getView(R.id.rcy_item);
                // A new layout manager and inner adapter are created on each bind, so the nested
                // list always shows the tests of the campus now bound.
                rcyItem.setLayoutManager(new LinearLayoutManager(mActivity));

                CommonRecyclerAdapter<LessonMytestingResponse.ItemsBean.TestingItem> adapter = new CommonRecyclerAdapter<LessonMytestingResponse.ItemsBean.TestingItem>(mActivity, R.layout.item_paper_report, itemsBean.getTests()) {
                    @Override
                    public void onUpdate(BaseAdapterHelper baseAdapterHelper, LessonMytestingResponse.ItemsBean.TestingItem sampleItem, int i) {
                        baseAdapterHelper.<TextView>setText(R.id.tv_testName, sampleItem.getPaperName());
                        // A missing end time shows a single space, which also clears any date left
                        // from a reused row.
                        if (sampleItem.getEndTime() == null) {
                            baseAdapterHelper.<TextView>setText(R.id.tv_testTime, " ");
                        } else {
                            // The end time is turned into a string by concatenation and then
                            // formatted by BaseUtils.getTimeFormat with the pattern yyyy-MM-dd.
                            baseAdapterHelper.<TextView>setText(R.id.tv_testTime, BaseUtils.getTimeFormat(sampleItem.getEndTime() + "", "yyyy-MM-dd"));
                        }
                    }
                };
                rcyItem.setAdapter(adapter);
                // The position is an index into this campus's tests. For example, a tap on the
                // second test passes the id of getTests().get(1), as a string, to the details
                // screen.
                adapter.setOnItemClickListener((holder, itemView, position) -> {
                    // The details screen is opened only when BaseUtils.fastClick() returns true.
                    if (BaseUtils.fastClick()) {
                        BaseUtils.toActivity(mActivity, LearningReportDetailsActivity.class, itemsBean.getTests().get(position).getId() + "");
                    }
                });


                // The expanded state is kept per campus in expandedSchools: the list is visible with the
                // arrow at 180 degrees, and hidden with the arrow at 0.
                rlOp.setOnClickListener(v -> {
                    // The current visibility decides the direction of the toggle. The set is
                    // updated in the same step so that a later rebind shows the same state.
                    if (llExpend.getVisibility() == View.VISIBLE) {
                        expandedSchools.remove(itemsBean);
                        llExpend.setVisibility(View.GONE);
                        ivArrow.setRotation(0);
                    } else {
                        expandedSchools.add(itemsBean);
                        llExpend.setVisibility(View.VISIBLE);
                        ivArrow.setRotation(180);
                    }
                });
            }
        };

        rcyData.setAdapter(adapter);

    }

    /**
     * 校区列表
     */
    private void getSchools() {
        // The request carries a NoParamsBean. addDisposable registers the subscription, and
        // onSuccess runs with the parsed campus list.
        addDisposable(apiServer.getTestSchools(new NoParamsBean()), new BaseObserver<BaseModel<LessonMytestingResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<LessonMytestingResponse> data) {
                // An empty item list leaves the rows already shown untouched. Only a non-empty
                // response replaces them.
                if (data.getData().getItems().size() != 0) {
                    testSchools.clear();
                    testSchools.addAll(data.getData().getItems());
                    adapter.replaceAll(testSchools);
                }
            }

            // Errors are ignored, so the list keeps whatever it showed before.
            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * No presenter is used, and the screen calls apiServer directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
