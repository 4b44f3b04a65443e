/*
 * Shows the user's works in a two-column staggered grid whose source depends on kind_id. With
 * kind_id 2 the rows are built from entries in DubbingRubblishHelper, and a sticky MsgType event
 * of type UPDATE_DRAFTS rebuilds them. Any other kind_id asks apiServer.mineVideoWorkList for
 * pages of ten, and kind_id 1 adds bottom-of-list paging and long-press deletion through
 * apiServer.mediaDelete. onCreateView must run before any load, because initRcyData creates the
 * adapter that every result is written into.
 */
package com.elvetra.barablah.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.course.GridItemDecoration;
import com.elvetra.barablah.activity.xuetang.DubbingActivity;
import com.elvetra.barablah.activity.xuetang.MyDubbingDetailActivity;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.MsgType;
import com.elvetra.barablah.bean.requestBean.IdRequest;
import com.elvetra.barablah.bean.requestBean.MineVideoWorkListRequest;
import com.elvetra.barablah.bean.responseBean.MineVideoWorkListResponse;
import com.elvetra.barablah.bean.responseBean.UnStoreUpResponse;
import com.elvetra.barablah.db.entity.DubbingRubbishBean;
import com.elvetra.barablah.db.helper.DubbingRubblishHelper;
import com.elvetra.barablah.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Vp_myCreation extends BaseFragment {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String msg) {

    }

    @BindView(R.id.rcy_info)
    RecyclerView rcyInfo;
    private CommonRecyclerAdapter<MineVideoWorkListResponse.MineVideoWorkListItem> adapter;
    private ArrayList<MineVideoWorkListResponse.MineVideoWorkListItem> data = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Page last asked of the server. It starts at 1 for each new view, goes up on each bottom
     * scroll for kind_id 1, and goes back down when that request fails.
     */
    private int mPageNum = 1;
    /**
     * True from a server page request until its answer, so scroll events at the bottom ask for
     * one page at a time.
     */
    private boolean isLoading;
    /**
     * Set by the one-argument constructor and kept in the arguments, from which onCreateView reads
     * it again when the system recreates the fragment.
     */
    private int kind_id;

    public Vp_myCreation() {
    }

    public Vp_myCreation(int kind_id) {
        this.kind_id = kind_id;
        Bundle args = new Bundle();
        args.putInt("kind_id", kind_id);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments bundle must hold kind_id, as the one-argument constructor sets it. When no
        // arguments were set, getArguments() returns null here.
        kind_id = getArguments().getInt("kind_id");
        View inflate = View.inflate(getActivity(), R.layout.vp_rcy, null);
        unbinder = ButterKnife.bind(this, inflate);
        // A recreated view starts from an empty list and page 1, so rows kept from an earlier view
        // are not shown again.
        data.clear();
        initUI();
        initRcyData();
        mPageNum = 1;
        getStudentWorksByKindId(mPageNum);
        return inflate;
    }

    private void initUI() {
        if (kind_id == 1) {
            rcyInfo.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // canScrollVertically(1) is false once the list cannot move further down. This
                    // fires on every scroll event at the bottom; the next page is asked for only
                    // when no page is still loading.
                    if (!recyclerView.canScrollVertically(1) && !isLoading) {
                        mPageNum += 1;
                        getStudentWorksByKindId(mPageNum);
                    }
                }

            });
        }
    }

    /**
     * The parameter shadows the field. It is either the page to send or, for kind_id 2, the 666
     * passed by updateList. The field itself changes only in the scroll listener and in onError.
     */
    private void getStudentWorksByKindId(final int mPageNum) {
        if (kind_id == 2) {
            //配音
            List<DubbingRubbishBean> dubbingRubbishBeans = DubbingRubblishHelper.getsInstance().findAllBooks();
            data.clear();
            for (DubbingRubbishBean dubbingRubbishBean : dubbingRubbishBeans) {
                MineVideoWorkListResponse.MineVideoWorkListItem item = new MineVideoWorkListResponse.MineVideoWorkListItem();
                item.setCoverUrl(dubbingRubbishBean.getIcon());
                item.setId(Long.parseLong(dubbingRubbishBean.getLessonId()));
                item.setNeedCamera(dubbingRubbishBean.getNeedCamera());
                item.setTitle(dubbingRubbishBean.getTitle());
                item.setType(Integer.parseInt(dubbingRubbishBean.getType()));
                data.add(item);
            }
            // updateList passes 666, so the rebuilt rows replace what is shown. The first load
            // from onCreateView passes 1 and appends to the adapter, which is still empty at that
            // point.
            if (mPageNum == 666)
                adapter.replaceAll(data);
            else
                adapter.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            MineVideoWorkListRequest mineVideoWorkListRequest = new MineVideoWorkListRequest();
            mineVideoWorkListRequest.setPageNo(mPageNum);
            mineVideoWorkListRequest.setSize(10);
            // Set before the request and cleared in both callbacks, so the scroll listener skips
            // bottom events until this page answers.
            isLoading = true;
            addDisposable(apiServer.mineVideoWorkList(mineVideoWorkListRequest), new BaseObserver<BaseModel<MineVideoWorkListResponse>>(this) {
                @Override
                public void onSuccess(BaseModel<MineVideoWorkListResponse> listBaseModel) {
                    isLoading = false;
                    // After this, data holds only the newest page, and addAll appends that page to
                    // the rows already shown.
                    data.clear();
                    data.addAll(listBaseModel.getData().getItems());
                    adapter.addAll(data);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String msg) {
                    isLoading = false;
                    // Rolls back the scroll listener's increment so the next bottom scroll asks
                    // for the same page. For example, if page 3 fails, the field drops to 2 and
                    // the next request is page 3 again. Page 1 is never lowered.
                    if (Vp_myCreation.this.mPageNum != 1) {
                        Vp_myCreation.this.mPageNum--;
                    }
                }
            });
        }
    }

    private void initRcyData() {
        rcyInfo.setFocusable(false);
        adapter = new CommonRecyclerAdapter<MineVideoWorkListResponse.MineVideoWorkListItem>(mActivity, R.layout.item_student_work1, data) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, MineVideoWorkListResponse.MineVideoWorkListItem item, int position) {
                ImageView img = helper.getView(R.id.iv_img);
                GlideUtil.load(mContext, img, item.getCoverUrl());
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getSubTitle());
                helper.getView().setOnClickListener(view -> {
                    // Rows for kind_id 2 reopen DubbingActivity with the id as a string plus type,
                    // camera flag, cover and title. Other rows open MyDubbingDetailActivity with
                    // the numeric id and sourceId.
                    if (kind_id == 2) {
                        Intent intent = new Intent(getActivity(), DubbingActivity.class);
                        intent.putExtra("id", item.getId() + "");
                        intent.putExtra("type", item.getType());
                        intent.putExtra("needCamera", item.isNeedCamera());
                        intent.putExtra("cover", item.getCoverUrl());
                        intent.putExtra("title", item.getTitle());
                        startActivity(intent);
                    } else {
                        //已完成配音
                        Intent intent = new Intent(getActivity(), MyDubbingDetailActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("sourceId", item.getSourceId());
                        startActivity(intent);
                    }
                });
            }
        };
        if (kind_id == 1) {
            // Only kind_id 1 offers deletion, and returning true consumes the long press.
            adapter.setOnItemLongClickListener((holder, itemView, position) -> {
                showDelDialog(position);
                return true;
            });
        }
        // Two columns of uneven height, with 10 dp spacing from GridItemDecoration.
        StaggeredGridLayoutManager linearLayoutManager2 = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        rcyInfo.setLayoutManager(linearLayoutManager2);
        rcyInfo.addItemDecoration(new GridItemDecoration(SmartUtil.dp2px(10)));
        rcyInfo.setAdapter(adapter);
    }

    /**
     * 显示删除弹窗
     */
    private void showDelDialog(final int pos) {
        // Only the positive button acts. It deletes the position captured at the long press.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确定要删除？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delData(pos);
            }
        });
        builder.create().show();
    }

    /**
     * 删除数据
     */
    private void delData(final int pos) {
        IdRequest unStoreRequest = new IdRequest();
        // The id is read from the row at pos when the request is built, and on success the row at
        // that same pos is removed. So pos has to still point at that row when the answer arrives.
        unStoreRequest.setId(String.valueOf(adapter.getData().get(pos).getId()));
        addDisposable(apiServer.mediaDelete(unStoreRequest), new BaseObserver<BaseModel<UnStoreUpResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<UnStoreUpResponse> listBaseModel) {
                // A row is removed only when the server reports a true result. Errors leave the
                // list as it is.
                if (listBaseModel.getData().isResult()) {
                    adapter.getData().remove(pos);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Because sticky is true, the last posted MsgType is also delivered when the fragment
     * registers, so a draft update posted while it was unregistered still reloads the list. Only
     * kind_id 2 reacts, and only to UPDATE_DRAFTS.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateList(MsgType msg) {
        if (kind_id == 2 && msg.getType() == DubbingActivity.UPDATE_DRAFTS) {
            getStudentWorksByKindId(666);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground, so this check keeps the fragment to one
        // registration. Unregistering waits until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
