/*
 * Shows a full-width list of campuses with each one's name, address, icon and credit score, loaded
 * from the getStudentSchool request. onCreate inflates the layout, sets up the adapter and close
 * button, makes that view the window content and starts the request. The response fills both the
 * adapter and schoolList, and taps are resolved against schoolList, so the two must stay in the
 * same order. Tapping a campus passes its id and CreditExchangeShopMallActivity to
 * BaseUtils.toActivity and closes the dialog.
 */
package com.elvetra.barablah.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.shop.CreditExchangeShopMallActivity;
import com.elvetra.barablah.apiUtils.RetrofitCallBack;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.bean.requestBean.NoParamsBean;
import com.elvetra.barablah.bean.responseBean.LessonCampusResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeExchangeDialog extends Dialog {
    private CommonRecyclerAdapter<LessonCampusResponse.ItemsBean> adapter;
    /**
     * Copy of the adapter's items, read by position in the click handler.
     */
    private List<LessonCampusResponse.ItemsBean> schoolList = new ArrayList<>();
    private RxFragment rxFragment;

    /**
     * The first two constructors leave rxFragment null, and onCreate still hands it to the campus
     * request.
     */
    public HomeExchangeDialog(@NonNull Context context) {
        super(context);
    }

    public HomeExchangeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public HomeExchangeDialog(@NonNull Context context, RxFragment rxFragment) {
        super(context);
        this.rxFragment = rxFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent because it is set as the window content further down.
        View view = View.inflate(getContext(), R.layout.dialog_exchange, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView rcy_school = view.findViewById(R.id.rcy_school);

        rcy_school.setLayoutManager(new LinearLayoutManager(getContext()));
        rcy_school.setAdapter(adapter = new CommonRecyclerAdapter<LessonCampusResponse.ItemsBean>(getContext(), R.layout.item_exchange_dialog) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, LessonCampusResponse.ItemsBean item, int position) {
                helper.setText(R.id.tv_schoolName, item.getCampusName());
                helper.setText(R.id.tv_address, item.getAddress());
                TextView tv_score = helper.getView(R.id.tv_score);
                ImageView ivImg = helper.getView(R.id.iv_img);
                GlideUtil.load(getContext(), ivImg, item.getIcon());
                // With no score the label is followed only by a space, so the line never shows a
                // number.
                if (item.getScore() == null) {
                    SpanUtils.with(tv_score).append("我的学分：").append(" ").create();
                } else {
                    // With a score, the value is shown at size 15 in #D00000 between the label and
                    // the unit "分"; a score of "120" reads as the label, then 120, then 分.
                    SpanUtils.with(tv_score)
                            .append("我的学分：")
                            .append(item.getScore())
                            .setFontSize(15, true)
                            .setForegroundColor(ColorUtils.string2Int("#D00000"))
                            .append("分")
                            .create();
                }
            }
        });
        // The tap only goes through when BaseUtils.fastClick() returns true. The position is
        // looked up in schoolList, which works only because it holds the same items in the same
        // order as the adapter.
        adapter.setOnItemClickListener((holder, view1, position) -> {
            if (BaseUtils.fastClick()) {
                BaseUtils.toActivity(getContext(), CreditExchangeShopMallActivity.class, schoolList.get(position).getId());
                dismiss();
            }
        });

        iv_close.setOnClickListener(view12 -> dismiss());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));//去掉原先的边框颜色
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题。。。
        window.setContentView(view);
        // The default display's width in pixels is written into the window attributes' width.
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = display.getWidth();
        // The request starts last, once the adapter it fills exists.
        getStudentSchools();
    }

    /**
     * 获取校区列表
     */
    private void getStudentSchools() {
        RxJavaUtils.useInSupportFragment(RetrofitUtils.getApiServer().getStudentSchool(new NoParamsBean()), rxFragment, new RetrofitCallBack<BaseModel<LessonCampusResponse>>() {
            @Override
            public void onSuccess(BaseModel<LessonCampusResponse> model) {
                // Clearing before adding keeps schoolList equal to the list given to replaceAll,
                // even if the request succeeds more than once.
                schoolList.clear();
                schoolList.addAll(model.getData().getItems());
                adapter.replaceAll(model.getData().getItems());
            }

            @Override
            public void onRequestError(BaseModel<LessonCampusResponse> model) {
            }
        });
    }
}
