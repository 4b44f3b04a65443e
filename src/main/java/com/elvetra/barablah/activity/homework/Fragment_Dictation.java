/*
 * Shows one dictation question: a title, a score label and a grid in which each row has an audio
 * player view and an answer field. The question comes in through the fragment arguments and is
 * read back in onCreateView. setData then builds a CommonAdapter whose onUpdate sets up each row.
 * While the question's answerId is 0, the fields are editable and typed text is written straight
 * into the shared CommonProblem items; otherwise the stored answers are shown coloured against the
 * correct ones and locked. The player views gathered by onUpdate are stopped when the fragment is
 * hidden.
 */
package com.elvetra.barablah.activity.homework;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.homework.customView.PlayMp3View;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.CommonProblem;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Dictation extends BaseFragment {
    private ArrayList<String> data = new ArrayList<>();
    private MediaPlayer player;
    private CommonAdapter<CommonProblem.CommonProblemItem> adapter;
    @BindView(R.id.gv_data)
    GridView gvData;
    Unbinder unbinder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_win_score)
    TextView tvWinScore;
    /**
     * The question being shown, replaced in onCreateView by the copy held in the arguments;
     * answers typed by the user are written into its items.
     */
    private CommonProblem mProblems;
    private PlayMp3View mplayMp3View;
    /**
     * Player views indexed by row position, filled by onUpdate and emptied at the start of
     * setData; onHiddenChanged walks it to stop playback.
     */
    private List<PlayMp3View> mp3PlayerList = new ArrayList<>();
    private int selectPosition=-1;

    /**
     * Public empty constructor so the framework can re-create the fragment; the question then
     * comes only from the saved arguments.
     */
    public Fragment_Dictation() {
    }

    /**
     * The question is also stored in the arguments under "problem", because onCreateView reads it
     * from there rather than from mProblems.
     */
    Fragment_Dictation(CommonProblem problems, int position) {
        mProblems = problems;
        Bundle args = new Bundle();
        args.putSerializable("problem", problems);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mProblems = (CommonProblem) getArguments().getSerializable("problem");
        View view = View.inflate(getActivity(), R.layout.homework_single_rect, null);
        // Binding has to happen before setData, which writes to tvName, tvWinScore and gvData.
        unbinder = ButterKnife.bind(this, view);
        setData();
        return view;
    }

    private void setData() {
        tvName.setText(mProblems.getName());
        mp3PlayerList .clear();
        // A score of 0 shows only the label; any other score is appended in parentheses.
        if (mProblems.getScore() == 0) {
            tvWinScore.setText("听写题");
        } else {
            tvWinScore.setText("听写题: 本题(" + mProblems.getScore() + "分)");
        }
        adapter = new CommonAdapter<CommonProblem.CommonProblemItem>(mActivity, R.layout.item_dictation_rect, mProblems.getProblems()) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, CommonProblem.CommonProblemItem item, int position) {
                PlayMp3View view = helper.getView(R.id.mp3_play_view);
                mp3PlayerList .add(position,view);
                final EditText etv_answer = helper.getView(R.id.etv_answer);
                // Grid rows are recycled, so the watcher left by an earlier position is kept as a
                // tag under the etv_answer id and removed before setText. Otherwise, setting this
                // row's text would fire the old watcher and copy the text into the other item's
                // answer.
                Object oldWatcher = etv_answer.getTag(R.id.etv_answer);
                if (oldWatcher instanceof TextWatcher) {
                    etv_answer.removeTextChangedListener((TextWatcher) oldWatcher);
                }

                if (item.getAnswer() != null&&!item.getAnswer().equals("")) {
                    etv_answer.setText(item.getAnswer());
                } else {
                    etv_answer.setText("");
                }
                // An answerId of 0 means the answer is still open for input; each new watcher is
                // saved as the tag so the next rebind can detach it.
                if (mProblems.getAnswerId() == 0) {
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Empty text is written back too, so a cleared field leaves the item
                            // blank.
                            mProblems.getProblems().get(position).setAnswer(etv_answer.getText().toString());
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    };
                    etv_answer.addTextChangedListener(watcher);
                    etv_answer.setTag(R.id.etv_answer, watcher);
                } else {
                    // In review, a matching answer is drawn in light blue and a wrong one in red,
                    // each followed by the correct answer in grey parentheses. For example, answer
                    // "cat" with correct "cap" shows a red "cat" and then a grey "(cap)". A null
                    // answer keeps the empty text set above.
                    if (item.getAnswer() != null) {
                        if (item.getAnswer().equals(item.getCorrect())) {

                            etv_answer.setText(Html.fromHtml("<span style ='color:#72C7F2'>" + item.getAnswer() + "</span>" + "<span style ='color:#666666'>(" + item.getCorrect() + ")</span>"));
                        } else {
                            etv_answer.setText(Html.fromHtml("<span style ='color:#E60012'>" + item.getAnswer() + "</span>" + "<span style ='color:#666666'>(" + item.getCorrect() + ")</span>"));
                        }
                    }
                    // No watcher is attached in this branch, and the field is disabled so stored
                    // answers can't be edited once answerId is set.
                    etv_answer.setEnabled(false);
                }
                // Hands the item's problem to the row's player view.
                view.setData(item.getProblem());
            }

        };
        gvData.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String errorMsg) {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {

        if(hidden){
            for(int i=0;i<mp3PlayerList.size();i++){
                if(mp3PlayerList.get(i)!=null){
                    mp3PlayerList.get(i).stopPlayMp3();
                }
            }

        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView.
        unbinder.unbind();
    }
}
