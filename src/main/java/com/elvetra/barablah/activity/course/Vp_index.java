/*
 * Shows a fragment with a single-selection list of live-course lesson items that arrive through an
 * event keyed "lessonIndex" rather than from a request of its own. receiveEvent fills the shared
 * data list, preselects the first item and stores the purchase flag. The adapter's onUpdate reads
 * that flag and each item's free and selected state to pick the status label and row colour.
 * Tapping a row moves the selection to that row, redraws the list and posts a sticky MsgType
 * carrying the tapped position for other screens to act on.
 */
package com.elvetra.barablah.activity.course;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseContent;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.MsgType;
import com.elvetra.barablah.bean.PostMessage;
import com.elvetra.barablah.bean.responseBean.GetLastLiveCourseResponse;
import com.elvetra.barablah.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Vp_index extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;
    IndexListItemClickListener listener;
    private CommonRecyclerAdapter<GetLastLiveCourseResponse.ItemsBean> adapter;
    /**
     * This list is filled in place by receiveEvent and changed in place by row clicks, and it is
     * the list the adapter is built with.
     */
    private ArrayList<GetLastLiveCourseResponse.ItemsBean> data = new ArrayList<>();
    /**
     * Set from the last "lessonIndex" payload and read during every row bind, so a purchased
     * course labels every row the same way.
     */
    private boolean isBuy=false;
    /**
     * Android recreates fragments through a public no-argument constructor; when this path is
     * used, listener stays null.
     */
    public Vp_index(){
    }
    Vp_index(IndexListItemClickListener listener){
        this.listener=listener;
    }
    @Override
    protected BasePresenter createPresenter() {

        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout is not attached here and is returned for the
        // framework to place.
        View view = View.inflate(getActivity(), R.layout.vp_kouyu_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // Both gestures are switched off because the list content comes only from events, so there
        // is nothing to refresh or page.
        srData.setEnableRefresh(false);
        srData.setEnableLoadMore(false);
        setData();
        return view;
    }

    private void setData() {
        rcyData.setLayoutManager(new LinearLayoutManager(getActivity()));
        (adapter = new CommonRecyclerAdapter<GetLastLiveCourseResponse.ItemsBean>(mActivity, R.layout.item_index, data) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, GetLastLiveCourseResponse.ItemsBean item, int position) {
                TextView tv_title = helper.getView(R.id.tv_title);
                TextView tv_sub_title = helper.getView(R.id.tv_sub_title);
                TextView tv_status = helper.getView(R.id.tv_status);
                RelativeLayout rlItem = helper.getView(R.id.rlItem);
                // The three conditions exclude one another, so exactly one label is set. For
                // example, isBuy false and an item with isFree true takes the third branch.
                if(isBuy)
                    tv_status.setText("己购买");
                if(!isBuy&&!item.isFree())
                    tv_status.setText("收费");
                if(!isBuy&&item.isFree())
                    tv_status.setText("试听");
                // Both colours are set explicitly so that a recycled row never keeps the highlight
                // of the item it showed before.
                if (data.get(position).isClick())
                    rlItem.setBackgroundColor(Color.parseColor("#E0F2F7"));
                else
                    rlItem.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_title.setText(item.getTitle());
                tv_sub_title.setText(item.getSubtitle());
                // The listener is replaced on every bind, and it captures this bind's position.
                rlItem.setOnClickListener(v -> {
                    if (BaseUtils.fastClick()) {

                        // This keeps a single selection: with 4 items and a tap on position 2,
                        // only item 2 ends with click true and items 0, 1 and 3 become false.
                        for (int i = 0; i < data.size(); i++) {
                            if(i==position)
                                data.get(i).setClick(true);
                            else
                                data.get(i).setClick(false);
                            }

                        if(adapter!=null)
                            adapter.replaceAll(data);
                        // The position is sent as text, for example "2". Because the event is
                        // sticky, a subscriber that registers later still receives the most recent
                        // selection.
                        EventBus.getDefault().postSticky(new MsgType(BaseContent.CONTROLL_LIVE_COURSE, position+""));

                    }
                });
            }


        }).setOnItemClickListener((holder, v, position) -> {
            if (BaseUtils.fastClick()) {
            }
        });

        rcyData.setAdapter(adapter);

    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(PostMessage event) {
        super.receiveEvent(event);
        Log.d("dsadfasdfasdfadafwe","PostMessage");
        String key = event.getKey();
        Object o = event.getObject();
        // Only "lessonIndex" events are handled, and their object is cast to
        // GetLastLiveCourseResponse.
        if (key.equals("lessonIndex")) {
            isBuy=((GetLastLiveCourseResponse) o).getIsBuy();
            List<GetLastLiveCourseResponse.ItemsBean> items = ((GetLastLiveCourseResponse) o).getItems();
            // The first lesson starts selected. A payload of 3 items yields click flags true,
            // false, false.
            for (int i = 0; i < items.size(); i++) {
                if(i==0)
                    items.get(i).setClick(true);
                else items.get(i).setClick(false);
            }
            // The list is refilled even when the adapter does not exist yet; the redraw only
            // happens once an adapter is present.
            data.clear();
            data.addAll(items);
            if(adapter!=null)
                adapter.replaceAll(data);
    }}

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they are not used after the view is gone.
        unbinder.unbind();
    }
}
