/*
 * Shows one image-recognition dictation question as a grid, where each cell loads its picture with
 * Glide and has an EditText for the answer. The CommonProblem is stored in the fragment arguments
 * under "problem" and read back in onCreateView, and setData then fills the title, the score label
 * and the grid adapter. While the problem's answerId is zero, typed text is written into the
 * matching item of mProblems. Otherwise each cell shows the stored answer, coloured against the
 * correct one, and the field is locked.
 */
package com.elvetra.barablah.activity.homework;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.CommonProblem;

public class Fragment_fillword extends BaseFragment
{

    Unbinder unbinder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_win_score)
    TextView tvWinScore;
    @BindView(R.id.gv_data)
    GridView gvData;

    private CommonProblem mProblems;
    private int mWinScore = 0;
    private int selectPosition = -1;

    private CommonAdapter<CommonProblem.CommonProblemItem> adapter;

    /**
     * Empty public constructor, which the framework uses when it recreates the fragment; the
     * problem then comes only from the saved arguments.
     */
    public Fragment_fillword()
    {
    }

    /**
     * Puts the problem into the arguments Bundle so that onCreateView can read it back on both
     * normal creation and recreation.
     */
    Fragment_fillword(CommonProblem data, int position)
    {
        mProblems = data;
        Bundle args = new Bundle();
        args.putSerializable("problem", data);
        setArguments(args);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Relies on the arguments set by the two-argument constructor; a fragment built with the
        // empty constructor alone has null arguments here.
        mProblems = (CommonProblem) getArguments().getSerializable("problem");
        //初始化Fragment布局
        View rootView = View.inflate(getActivity(), R.layout.homework_single, null);
        unbinder = ButterKnife.bind(this, rootView);
        setData();
        return rootView;
    }

    private void setData()
    {
        tvName.setText(mProblems.getName());
        // A score of 0 shows only the plain label; a score of 5, for example, appends "本题(5分)".
        if (mProblems.getScore() == 0)
        {
            tvWinScore.setText("识图默写");
        }
        else
        {
            tvWinScore.setText("识图默写: " + "本题(" + mProblems.getScore() + "分)");
        }
        adapter = new CommonAdapter<CommonProblem.CommonProblemItem>(mActivity, R.layout.item_fill_word, mProblems.getProblems())
        {
            @Override
            public void onUpdate(BaseAdapterHelper helper, CommonProblem.CommonProblemItem item, final int position)
            {
                final EditText etv_answer = helper.getView(R.id.etv_answer);
                // GridView recycles cell views, so the watcher added for an earlier position is
                // kept as a view tag and removed here. Otherwise typing into the reused cell would
                // also overwrite that earlier item's answer.
                Object oldWatcher = etv_answer.getTag(R.id.etv_answer);
                if (oldWatcher instanceof TextWatcher)
                {
                    etv_answer.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                final ImageView imageView = helper.getView(R.id.iv_image);
                CardView cardView = helper.getView(R.id.cardview);
                RelativeLayout rlImage = helper.getView(R.id.rl_image);

                Glide.with(mActivity).asBitmap().load(item.getProblem()).placeholder(R.drawable.drawable_bg).into(imageView);

                // This text is set before any new watcher is attached, so filling a recycled cell
                // does not get recorded as typed input.
                if (item.getAnswer() != null && !item.getAnswer().equals(""))
                {
                    etv_answer.setText(item.getAnswer());
                }
                else
                {
                    etv_answer.setText("");
                }
                int padding = ConvertUtils.dp2px(1);

                // Copies the existing layout params and adds a 1dp margin on every side, so the
                // grey card background shows as a thin border around the image.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rlImage.getLayoutParams());
                layoutParams.setMargins(padding, padding, padding, padding);

                rlImage.setLayoutParams(layoutParams);
                cardView.setCardBackgroundColor(getResources().getColor(R.color.eee));
                if (mProblems.getAnswerId() == 0)
                {
                    // not yet answered: keep typed text in the problem item
                    TextWatcher watcher = new TextWatcher()
                    {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after)
                        {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count)
                        {
                            // Empty text is skipped, so clearing the field keeps the last
                            // non-empty answer in the item rather than erasing it.
                            if (!etv_answer.getText().toString().equals(""))
                            {
                                // The position captured for this bind indexes the same list the
                                // adapter was built from.
                                mProblems.getProblems().get(position).setAnswer(etv_answer.getText().toString());
                            }
                        }


                        @Override
                        public void afterTextChanged(Editable s)
                        {

                        }
                    };
                    etv_answer.setTag(R.id.etv_answer, watcher);
                    etv_answer.addTextChangedListener(watcher);
                }
                else
                {
                    // A missing stored answer is shown as wrong, with an empty answer text.
                    if (item.getAnswer() != null && item.getAnswer().equals(item.getCorrect()))
                    {
                        // A matching answer appears in blue, followed by the correct text in grey
                        // brackets; for answer "cat" and correct "cat", the field shows cat(cat).
                        etv_answer.setText(Html.fromHtml("<span style ='color:#72C7F2'>" +
                                item.getAnswer() + "</span><span style ='color:#666666'>" +
                                "(" + item.getCorrect() + ")" + "</span>"));
                    }
                    else
                    {
                        // A wrong answer appears in red before the grey correct text. With answer
                        // "dog" and correct "cat", the field shows dog(cat).
                        etv_answer.setText(Html.fromHtml("<span style ='color:#E60012'>" +
                                (item.getAnswer() == null ? "" : item.getAnswer()) + "</span><span style ='color:#666666'>" +
                                "(" + item.getCorrect() + ")" + "</span>"));
                    }
                    // Once the problem is answered, the field is read-only and no watcher is
                    // attached, so the stored answers cannot change from this view.
                    etv_answer.setEnabled(false);
                }

            }
        };
        gvData.setAdapter(adapter);

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView, since the view hierarchy is
        // gone.
        unbinder.unbind();
    }

    @Override
    protected BasePresenter createPresenter()
    {
        // Returns no presenter, so this fragment works without the MVP layer.
        return null;
    }


    @Override
    public void showError(String msg)
    {

    }


}
