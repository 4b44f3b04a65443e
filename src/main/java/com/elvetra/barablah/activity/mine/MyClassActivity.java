/*
 * Lists the user's classes as sticky sections, and loads a class's members when its section is
 * expanded. getLessonClassData turns each class into a section with an empty item list and hasMore
 * set to true, then shows them all. onExpanded is the MyClassExpandListener hook passed to
 * MyClassAdapter. It asks for that class's sign-up list and replaces the section at the same index
 * with one that holds the members (name, age, mobile number) and has hasMore set to false. The
 * list field is shared by both paths, and positions given to onExpanded index into it.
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
import com.elvetra.barablah.bean.requestBean.GetSignupListRequest;
import com.elvetra.barablah.bean.requestBean.NoParamsBean;
import com.elvetra.barablah.bean.responseBean.GetSignupListResponse;
import com.elvetra.barablah.bean.responseBean.LessonMyclassesResponse;
import com.elvetra.barablah.utils.extensionView.MyClassAdapter;
import com.elvetra.barablah.utils.extensionView.SectionHeader;
import com.elvetra.barablah.utils.extensionView.SectionItem;
import com.elvetra.barablah.utils.widget.EmptyView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

public class MyClassActivity extends BaseActivity implements MyClassExpandListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.section_layout)
    QMUIStickySectionLayout sectionLayout;

    @BindView(R.id.emptyView)
    EmptyView emptyView;

    private MyClassAdapter mAdapter;

    /**
     * Sections in display order. onExpanded reads and replaces entries by index here.
     */
    ArrayList<QMUISection<SectionHeader, SectionItem>> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list.clear();
        setContentView(R.layout.activity_xuefen_detail);
        ButterKnife.bind(this);
        topfinish("我的班级");
        emptyView.setInfo("您还没有加入班级哦～", R.mipmap.icon_no_class);

        sectionLayout.setLayoutManager(new LinearLayoutManager(mActivity));
        // The activity is passed as the MyClassExpandListener whose onExpanded fetches members.
        mAdapter = new MyClassAdapter(mActivity,this);
        sectionLayout.setAdapter(mAdapter, false);
        // The callback hooks do nothing. A long press returns true, so it is reported as handled.
        mAdapter.setCallback(new QMUIStickySectionAdapter.Callback<SectionHeader, SectionItem>() {
            @Override
            public void loadMore(QMUISection<SectionHeader, SectionItem> section, boolean isLoadMore) {
            }

            @Override
            public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {

                return true;
            }



        });

        getLessonClassData();
    }

    private void getLessonClassData() {
        // Clearing before the request keeps a repeated load from stacking duplicate sections.
        list.clear();
        addDisposable(apiServer.getClassList(new NoParamsBean()), new BaseObserver<BaseModel<LessonMyclassesResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<LessonMyclassesResponse> data) {
                for (LessonMyclassesResponse.ItemsBean item : data.getData().getItems()) {
                    // Each class starts with no members and is marked as having more, and members
                    // are filled in only on expansion.
                    list.add(createSection(item.getSectionHeader(), true));
                }
                mAdapter.setData(list);
                // The empty view follows the number of classes returned.
                if (list.size() == 0) {
                    emptyView.show();
                } else {
                    emptyView.hide();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });

    }

    /**
     * Builds a section around the header with a new empty item list.
     */
    private QMUISection<SectionHeader, SectionItem> createSection(SectionHeader sectionHeader, boolean hasMore) {
        ArrayList<SectionItem> list = new ArrayList<>();
        return new QMUISection<>(sectionHeader, list, hasMore);
    }

    @Override
    public void onExpanded(int position) {
        GetSignupListRequest request = new GetSignupListRequest();
        // The class id comes from the header of the section at the expanded position.
        request.setClassId(list.get(position).getHeader().getClassId());
        request.setStudentId("");
        ArrayList<SectionItem> sectionItemsArr = new ArrayList<>();

        addDisposable(apiServer.getSignupList(request), new BaseObserver<BaseModel<GetSignupListResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetSignupListResponse> data) {
                GetSignupListResponse getSignupListResponse = data.getData();
                // The header is read again when the response arrives and reused, so the section
                // keeps its header and gets new items.
                SectionHeader header = list.get(position).getHeader();
                ArrayList<SectionItem> sectionItems = new ArrayList<>();
                for (int i = 0; i < getSignupListResponse.getItems().size(); i++) {
                    SectionItem item = new SectionItem();
                    item.setName(getSignupListResponse.getItems().get(i).getNickname());
                    item.setAge(getSignupListResponse.getItems().get(i).getAge());
                    item.setMobileNo(getSignupListResponse.getItems().get(i).getMobileNo());
                    sectionItems.add(item);
                }

                // hasMore false marks the section as complete once its members are loaded.
                QMUISection<SectionHeader, SectionItem> newSection = new QMUISection<>(header, sectionItems, false);
                // The section is replaced in place, then the whole list is given to the adapter
                // again.
                list.set(position, newSection);
                mAdapter.setData(list);
            }

            // On error the section keeps its empty item list.
            @Override
            public void onError(String msg) {

            }
        });


    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
