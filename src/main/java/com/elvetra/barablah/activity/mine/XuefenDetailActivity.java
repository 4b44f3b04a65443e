/*
 * Shows a list of sticky sections, each a header with its detail rows. onCreate attaches a linear
 * layout manager and a QDGridSectionAdapter to the section layout, gives the adapter the
 * still-empty list, and then calls getScoreList. getScoreList requests the balance with no
 * parameters. Its success callback rebuilds the shared list field, making one section from each
 * returned header with that header's details as the rows, and hands the list to the adapter again.
 * Failed requests change nothing.
 */
package com.elvetra.barablah.activity.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.LearnScoreSectionHeader;
import com.elvetra.barablah.bean.LearnScoreSectionItem;
import com.elvetra.barablah.bean.requestBean.NoParamsBean;
import com.elvetra.barablah.bean.responseBean.MineCreditsResponse;
import com.elvetra.barablah.utils.extensionView.QDGridSectionAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class XuefenDetailActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.section_layout)
    QMUIStickySectionLayout sectionLayout;

    private QDGridSectionAdapter mAdapter;
    /**
     * Backing list shared by onCreate and the success callback: the adapter gets it empty first,
     * and it is rebuilt once the response arrives.
     */
    private ArrayList<QMUISection<LearnScoreSectionHeader, LearnScoreSectionItem>> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuefen_detail);
        ButterKnife.bind(this);
        topfinish("学分明细");
        sectionLayout.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new QDGridSectionAdapter();
        sectionLayout.setAdapter(mAdapter, false);
        // Long clicks are consumed by returning true, while plain clicks and load-more requests do
        // nothing, so the sections are display only.
        mAdapter.setCallback(new QMUIStickySectionAdapter.Callback<LearnScoreSectionHeader, LearnScoreSectionItem>() {
            @Override
            public boolean onItemLongClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                return true;
            }

            @Override
            public void loadMore(QMUISection<LearnScoreSectionHeader, LearnScoreSectionItem> section, boolean isLoadMoreHeader) {

            }

            @Override
            public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {

            }
        });
        // Gives the adapter a data set, empty at this point, before the asynchronous request is
        // started.
        mAdapter.setData(list);
        //获取列表
        getScoreList();
    }

    private void getScoreList() {
        addDisposable(apiServer.getMyLearnBalance(new NoParamsBean()), new BaseObserver<BaseModel<MineCreditsResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<MineCreditsResponse> baseModel) {
                // Cleared before refilling, so calling getScoreList again replaces the sections
                // instead of stacking duplicates.
                list.clear();
                List<LearnScoreSectionHeader> data = baseModel.getData().getItems();
                // Each returned header becomes exactly one section, kept in response order.
                for (LearnScoreSectionHeader header : data) {
                    list.add(createSection(header, true));
                }
                // setData is called again after the rebuild so the adapter picks up the new
                // sections.
                mAdapter.setData(list);
            }

            // Errors are ignored: the list keeps whatever sections it already had, which on the
            // first load means it stays empty.
            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * Wraps the header and its own details list in a QMUISection. The boolean is passed straight
     * to the section constructor, and the only caller passes true.
     */
    private QMUISection<LearnScoreSectionHeader, LearnScoreSectionItem> createSection(LearnScoreSectionHeader header, boolean small) {
        ArrayList<LearnScoreSectionItem> details = header.getDetails();
        return new QMUISection<>(header, details, small);
    }

    /**
     * This screen uses no presenter, so null is returned.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
