/*
 * Lets the user pick a grade from a three-column grid that is filled from the getGradeList
 * request. onCreate builds the grid and adapter first and then starts the request. On success the
 * list is searched for the id returned by MMKVUtils.getGradeScoreId so that grade shows as
 * selected. selectPos is shared by the bind code, the click handler and the response handler. A
 * tap stores the position, hands the grade's id and name to the GradeItemSelect listener if one is
 * set, and closes the dialog.
 */
package com.elvetra.barablah.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.elvetra.barablah.R;
import com.elvetra.barablah.apiUtils.RetrofitCallBack;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.bean.GradeList;
import com.elvetra.barablah.bean.requestBean.NoParamsBean;
import com.elvetra.barablah.utils.MMKVUtils;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;

import java.util.List;

public class GradeDialog extends Dialog {
    Context context;
    CommonRecyclerAdapter adapter;
    /**
     * Adapter position of the highlighted grade, compared with position in onUpdate; the starting
     * value of -1 matches no row, so nothing is highlighted.
     */
    int selectPos = -1;
    /**
     * Set through setGradeItemSelect and may stay null, in which case a tap only updates the
     * highlight and closes.
     */
    GradeItemSelect select;
    /**
     * Passed along with the grade-list request to RxJavaUtils.useInSupportFragment.
     */
    private RxFragment rxFragment;

    public GradeDialog(Context context, RxFragment rxFragment) {
        super(context);
        this.context = context;
        this.rxFragment = rxFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_grade);
        setCanceledOnTouchOutside(true);
        initView();
        // initView has to run first, because the success callback writes into the adapter it
        // creates.
        getStudentSchools();
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.rv);
        // Three columns per row, so for example nine grades fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(
                adapter = new CommonRecyclerAdapter<GradeList.Items>(getContext(), R.layout.item_grade) {
                    @Override
                    public void onUpdate(BaseAdapterHelper helper, GradeList.Items item, int position) {
                        TextView view = helper.getView(R.id.tv_grade);
                        helper.setText(R.id.tv_grade, item.getGradeName());
                        // The highlighted row gets the day_signed colour and the selected state;
                        // every other row is reset to black and unselected, since recycled views
                        // keep their old state.
                        if (selectPos == position) {
                            helper.setTextColor(R.id.tv_grade, context.getResources().getColor(R.color.day_signed));
                            view.setSelected(true);
                        } else {
                            helper.setTextColor(R.id.tv_grade, Color.BLACK);
                            view.setSelected(false);
                        }
                    }
                }
        );
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                // notifyDataSetChanged rebinds all rows so the old highlight is cleared and the
                // new one shown.
                selectPos = position;
                adapter.notifyDataSetChanged();
                if (select != null) {
                    GradeList.Items items = (GradeList.Items) adapter.getItem(position);
                    select.onSelect(items.getId(), items.getGradeName());
                }
                // The dialog closes after every tap, whether or not a listener is set.
                dismiss();
            }
        });

    }


    /**
     * 获取年级列表
     */
    private void getStudentSchools() {
        RxJavaUtils.useInSupportFragment(RetrofitUtils.getApiServer().getGradeList(new NoParamsBean()), rxFragment, new RetrofitCallBack<BaseModel<GradeList>>() {
            @Override
            public void onSuccess(BaseModel<GradeList> model) {
                // A stored id of -1 skips the search. Otherwise the first item with a matching id
                // becomes selectPos: with a stored id of 7 and items whose ids are 5, 6 and 7,
                // selectPos becomes 2. With no match, selectPos keeps its previous value.
                int gradeScoreId = MMKVUtils.getGradeScoreId();
                List<GradeList.Items> items = model.getData().getItems();
                if (gradeScoreId != -1) {
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        if (gradeScoreId == items.get(i).getId()) {
                            selectPos = i;
                            break;
                        }
                    }
                }
                // Loading the items after selectPos is set means the first bind already shows the
                // preselected grade.
                adapter.replaceAll(model.getData().getItems());
            }

            @Override
            public void onRequestError(BaseModel<GradeList> model) {
            }
        });
    }


    public interface GradeItemSelect {
        void onSelect(int id, String gradeName);
    }


    public void setGradeItemSelect(GradeItemSelect select) {
        this.select = select;
    }
}
