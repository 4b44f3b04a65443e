/*
 * Shows the outcome of a composed dubbing and lets the user open the finished work. onCreate reads
 * the ComposeTaskProgressResponse passed as the "vedioInfo" parcelable extra, binds the views,
 * then wires the release button and formats the VIP prompt. The button reads that response's id
 * only at click time and opens MyDubbingDetailActivity with it. The score and label views are
 * bound here but not filled by this code.
 */
package com.elvetra.barablah.activity.xuetang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.responseBean.ComposeTaskProgressResponse;

public class DubbingResultActivity extends BaseActivity {
    @BindView(R.id.imageAsDraftLogo)
    ImageView imageAsDraftLogo;
    @BindView(R.id.imageBigThump)
    ImageView imageBigThump;
    @BindView(R.id.imageShareLogo)
    ImageView imageShareLogo;
    @BindView(R.id.linearFriendsCircle)
    LinearLayout linearFriendsCircle;
    @BindView(R.id.linearJingQueDu)
    LinearLayout linearJingQueDu;
    @BindView(R.id.linearLiuLiDu)
    LinearLayout linearLiuLiDu;
    @BindView(R.id.linearWanZhengDu)
    LinearLayout linearWanZhengDu;
    @BindView(R.id.textAsDraftLabel)
    TextView textAsDraftLabel;
    @BindView(R.id.textBecomeVip)
    TextView textBecomeVip;
    @BindView(R.id.textComprehensiveAssessmentLabel)
    TextView textComprehensiveAssessmentLabel;
    @BindView(R.id.textDubbingSuccessTip)
    TextView textDubbingSuccessTip;
    @BindView(R.id.textJingQueDuLabel)
    TextView textJingQueDuLabel;
    @BindView(R.id.textJingQueDuScore)
    SuperTextView textJingQueDuScore;
    @BindView(R.id.textLiuLiDuLabel)
    TextView textLiuLiDuLabel;
    @BindView(R.id.textLiuLiDuScore)
    SuperTextView textLiuLiDuScore;
    @BindView(R.id.textReleaseAndShare)
    SuperTextView textReleaseAndShare;
    @BindView(R.id.textScore)
    SuperTextView textScore;
    @BindView(R.id.textWanZhengDuLabel)
    TextView textWanZhengDuLabel;
    @BindView(R.id.textWanZhengDuScore)
    SuperTextView textWanZhengDuScore;
    /**
     * Set once in onCreate from the intent; it is null if the "vedioInfo" extra is absent.
     */
    ComposeTaskProgressResponse vedioInfo;
    @BindView(R.id.view_1dp_3ba2f6)
    View view1dp3ba2f6;
    @BindView(R.id.view_1dp_left)
    View view1dpLeft;

    /**
     * No presenter; this screen makes no requests of its own.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and bound before initView, because initView puts a listener on a bound
        // view.
        setContentView(R.layout.activity_dubbing_result);
        ButterKnife.bind(this);
        setToolBar("配音", "");
        // Read before initView so the field is set before the button can be tapped.
        this.vedioInfo = (ComposeTaskProgressResponse) getIntent().getParcelableExtra("vedioInfo");
        initView();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initView() {
        // This listener is set in code rather than through @OnClick. It opens
        // MyDubbingDetailActivity on the composed work, whose id it reads as a long "id".
        this.textReleaseAndShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(DubbingResultActivity.this, MyDubbingDetailActivity.class);
                // Long.parseLong throws NumberFormatException when the id is null or not a plain
                // decimal number, and the click then fails.
                intent.putExtra("id", Long.parseLong(vedioInfo.getId()));
                ActivityUtils.startActivity(intent);
            }
        });
    }

    private void initData() {
        // Builds one spanned line of text, then an inline image, then more text; create() applies
        // the result to textBecomeVip.
        SpanUtils.with(this.textBecomeVip).append("开通").appendImage(R.mipmap.vip_logo).append("无限次评分").create();
    }

    @OnClick({R.id.textBecomeVip})
    public void onViewClicked() {
    }
}
