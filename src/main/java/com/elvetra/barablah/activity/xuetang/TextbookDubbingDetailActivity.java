/*
 * Builds a detail screen that shows a three-entry list in a RecyclerView, with a title-bar back
 * button, a button that opens a dubbing dialog, and an add-to-textbook action. onCreate binds
 * views through ButterKnife, then initView wires the listeners and initData fills the adapter from
 * locally built TestBean objects. The activity registers with the default EventBus in onStart and
 * unregisters in onDestroy. While it is registered, a sticky MsgType whose type equals
 * BaseContent.UPDATE_PAGE3 reruns initData, which replaces the adapter with a freshly built one.
 */
package com.elvetra.barablah.activity.xuetang;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.adapter.TextbookDubbingDetailAdapter;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.BaseContent;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.MsgType;
import com.elvetra.barablah.bean.TestBean;
import com.elvetra.barablah.utils.dialog.BeginToDubbingDialogFragment;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextbookDubbingDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.textbookDubbingDetailTitleBar)
    CommonTitleBar textbookDubbingDetailTitleBar;
    @BindView(R.id.textbookDubbingRecyclerView)
    RecyclerView textbookDubbingRecyclerView;
    @BindView(R.id.textBeginToDubbing)
    SuperTextView textBeginToDubbing;
    @BindView(R.id.textCollection)
    TextView textCollection;
    @BindView(R.id.imageCollection)
    ImageView imageCollection;
    @BindView(R.id.imageFeedback)
    ImageView imageFeedback;
    @BindView(R.id.textAddTextbookLabel)
    TextView textAddTextbookLabel;
    @BindView(R.id.constraintTextbookDubbingDetail)
    ConstraintLayout constraintTextbookDubbingDetail;

    /**
     * Replaced with a new instance each time initData runs.
     */
    private TextbookDubbingDetailAdapter textbookDubbingDetailAdapter;
    /**
     * Created once in initView and reused for every tap on the dubbing button.
     */
    private BeginToDubbingDialogFragment beginToDubbingDialogFragment;

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen runs without a presenter from BaseActivity.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textbook_dubbing_detail);
        // Binding must come after setContentView so the annotated fields resolve against this
        // layout, and before initView, which reads them.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {

        beginToDubbingDialogFragment = BeginToDubbingDialogFragment.getInstance();

        // The back icon is looked up inside the title bar's left custom view and the label inside
        // its center custom view, so both custom views must contain those ids.
        View centerCustomView = textbookDubbingDetailTitleBar.getLeftCustomView();
        View rightCustomView = textbookDubbingDetailTitleBar.getCenterCustomView();
        ImageView imageBack = centerCustomView.findViewById(R.id.image_back);
        TextView textView = rightCustomView.findViewById(R.id.textLabel);
        textView.setText("教材配音详情");
        // Back closes the screen through ActivityUtils by class rather than by calling finish() on
        // this instance.
        imageBack.setOnClickListener(v -> ActivityUtils.finishActivity(TextbookDubbingDetailActivity.class));

        textAddTextbookLabel.setOnClickListener(this);
        imageFeedback.setOnClickListener(this);
        // The same fragment instance is shown on each tap, with an empty tag.
        textBeginToDubbing.setOnClickListener(v -> beginToDubbingDialogFragment.show(getSupportFragmentManager(), ""));
    }

    private void initData() {

        // Eleven rows that become the nested list of the third adapter entry.
        List<TestBean> testBeans = new ArrayList<>();

        testBeans.add(new TestBean("http://res.suning.cn/public/v3/images/yfb-top-code.png",
                "Alice", "2019-05-08 13:15", "50"));
        testBeans.add(new TestBean("http://res.suning.cn/public/v3/images/yfb-top-code.png",
                "Bob", "2019-05-09 15:43", "45"));
        testBeans.add(new TestBean("http://res.suning.cn/public/v3/images/yfb-top-code.png",
                "Cindy", "2019-05-07 09:12", "41"));
        testBeans.add(new TestBean("http://res.suning.cn/public/v3/images/yfb-top-code.png",
                "Bill", "2019-05-07 09:12", "39"));
        testBeans.add(new TestBean("http://res.suning.cn/public/v3/images/yfb-top-code.png",
                "Bill", "2019-05-07 09:12", "39"));
        testBeans.add(new TestBean("http://res.suning.cn/public/v3/images/yfb-top-code.png",
                "Bill", "2019-05-07 09:12", "39"));
        testBeans.add(new TestBean("http://res.suning.cn/public/v3/images/yfb-top-code.png",
                "Bill", "2019-05-07 09:12", "39"));
        testBeans.add(new TestBean("http://res.suning.cn/public/v3/images/yfb-top-code.png",
                "Bill", "2019-05-07 09:12", "39"));
        testBeans.add(new TestBean("http://res.suning.cn/public/v3/images/yfb-top-code.png",
                "Bill", "2019-05-07 09:12", "39"));
        testBeans.add(new TestBean("http://res.suning.cn/public/v3/images/yfb-top-code.png",
                "Bill", "2019-05-07 09:12", "39"));
        testBeans.add(new TestBean("http://res.suning.cn/public/v3/images/yfb-top-code.png",
                "Bill", "2019-05-07 09:12", "39"));

        // Eight image addresses, some repeated, which are carried by the second adapter entry.
        List<String> imagesList = new ArrayList<>();

        imagesList.add("http://statics.itc.cn/web/static/images/pic/sohu-logo/logo-144.png");
        imagesList.add("https://img.alicdn.com/tps/i3/T1OjaVFl4dXXa.JOZB-114-114.png");
        imagesList.add("http://statics.itc.cn/web/static/images/pic/sohu-logo/logo-144.png");
        imagesList.add("http://statics.itc.cn/web/static/images/pic/sohu-logo/logo-144.png");
        imagesList.add("http://res.suning.cn/public/v3/images/yfb-top-code.png");
        imagesList.add("http://res.suning.cn/public/v3/images/yfb-top-code.png");
        imagesList.add("http://res.suning.cn/public/v3/images/yfb-top-code.png");
        imagesList.add("http://statics.itc.cn/web/static/images/pic/sohu-logo/logo-144.png");

        List<TestBean> testBeanList = new ArrayList<>();

        // The three top-level beans take 1, 2 and 3 as their first argument, and each uses a
        // different constructor. The first holds header text plus two number-like strings, the
        // second holds the image list, and the third holds the row list with an empty trailing
        // string.
        testBeanList.add(new TestBean(1,
                "http://statics.itc.cn/web/static/images/pic/sohu-logo/logo-144.png",
                "People of the world",
                "自然界人类的介绍",
                "视频片段摘自：哈哈哈",
                "2.5","1000w"));
        testBeanList.add(new TestBean(2,imagesList));
        testBeanList.add(
                new TestBean(3,testBeans,""));

        // The adapter receives only the three top-level beans; the nested lists travel inside
        // beans 2 and 3.
        textbookDubbingDetailAdapter = new TextbookDubbingDetailAdapter(testBeanList);
        textbookDubbingRecyclerView.setAdapter(textbookDubbingDetailAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the two ids below are handled; a click on any other view has no effect.
        switch (v.getId()) {
            case R.id.imageFeedback:
            // Both views share one action: a toast built from a custom layout, the label greyed to
            // #CCCCCC with its text changed, and the feedback icon hidden. Because the icon is set
            // to GONE, it stops taking space and can no longer be tapped. Tapping the label again
            // shows the toast again and reapplies the same state.
            case R.id.textAddTextbookLabel:
                ToastUtils.make().show(ViewUtils.layoutId2View(R.layout.layout_add_my_textbook_toast_));
                textAddTextbookLabel.setTextColor(ColorUtils.string2Int("#CCCCCC"));
                imageFeedback.setVisibility(View.GONE);
                textAddTextbookLabel.setText("已加入我的教材");
                break;
        }
    }

    /**
     * 接收EventBus的粘性事件，刷新页面数据
     *
     * @param msgType
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType msgType) {
        // Any other type is ignored. Because the subscription is sticky, a matching event posted
        // before registration is delivered as soon as onStart registers.
        if (msgType.getType() == BaseContent.UPDATE_PAGE3) {
            initData();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check keeps repeated onStart calls, such as after returning from
        // another screen, from registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解绑EventBus的注册
        if (EventBus.getDefault().isRegistered(this)) {
            // Guarded so unregister is only called while this activity is actually registered.
            EventBus.getDefault().unregister(this);
        }
    }
}
