/*
 * A fragment listing the user's words for one type, which is sent to the server as the isKnow
 * filter. Each row offers an on-demand translation, pronunciation playback and a button that marks
 * the word and then reloads the list. onCreateView reads the type from the arguments, builds the
 * adapter over data, and only then fetches. Translations come from a separate HTTP call, are
 * stored on the row's item, and trigger a redraw into the expanded state. A single MediaPlayer is
 * reused for every playback and released when the view is destroyed.
 */
package com.elvetra.barablah.activity.mine.xuetangInfo;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.SchoolKnowWordRequest;
import com.elvetra.barablah.bean.requestBean.SchoolMywordRequest;
import com.elvetra.barablah.bean.responseBean.SchoolMywordResponse;
import com.elvetra.barablah.bean.responseBean.SingleIdResponse;
import com.elvetra.barablah.utils.okHttpUtils.CallBackUtil;
import com.elvetra.barablah.utils.okHttpUtils.OkhttpUtil;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

@SuppressLint("ValidFragment")
public class Vp_collection extends BaseFragment {
    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    private CommonRecyclerAdapter<SchoolMywordResponse.ItemsBean> adapter;
    private ArrayList<SchoolMywordResponse.ItemsBean> data = new ArrayList<>();
    /**
     * Filter value for the word list. It is re-read from the arguments in onCreateView, so it
     * survives recreation through the empty constructor.
     */
    private int type;

    /**
     * The framework recreates fragments through this constructor, in which case type comes only
     * from the saved arguments bundle.
     */
    public Vp_collection() {
    }

    @SuppressLint("ValidFragment")
    public Vp_collection(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Precondition: the fragment was created with an arguments bundle holding "type", as the
        // one-argument constructor provides.
        type = getArguments().getInt("type");
        View view = View.inflate(getActivity(), R.layout.vp_collection_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // setData must come before the fetch, because the success callback uses adapter.
        setData();
        getEnglishWordList();

        return view;
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Uses the inherited pageNum, pageSize and isClear, none of which this class changes. The
     * reply either replaces or appends depending on isClear, and an empty page turns off
     * load-more.
     */
    private void getEnglishWordList() {
        SchoolMywordRequest request = new SchoolMywordRequest();
        request.setIsKnow(type);
        request.setPageNo(pageNum);
        request.setSize(pageSize);
        addDisposable(apiServer.getNewWordsList(request), new BaseObserver<BaseModel<SchoolMywordResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<SchoolMywordResponse> model) {
                srData.finishRefresh();
                srData.finishLoadMore();
                if (model.getData().getItems().size() == 0) {
                    srData.setNoMoreData(true);
                }
                if (isClear) {
                    data.clear();
                    data.addAll(model.getData().getItems());
                    adapter.replaceAll(data);
                } else {
                    data.addAll(model.getData().getItems());
                    adapter.addAll(model.getData().getItems());
                }
                if (data.size() == 0) {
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
     * Sends the word id. On success the whole list is fetched again, so the rows reflect the
     * server's state for the current filter.
     */
    private void learnedWord(int id) {
        SchoolKnowWordRequest request = new SchoolKnowWordRequest();
        request.setWordId(id);
        addDisposable(apiServer.getNewWord(request), new BaseObserver<BaseModel<SingleIdResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<SingleIdResponse> model) {
                getEnglishWordList();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Sends the word id to the cancel endpoint. Both success and error replies are ignored.
     */
    private void cancleLearnedWord(int id) {
        SchoolKnowWordRequest request = new SchoolKnowWordRequest();
        request.setWordId(id);
        addDisposable(apiServer.cancleNewWord(request), new BaseObserver<BaseModel<SingleIdResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<SingleIdResponse> model) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the player stops any clip still playing when the view goes away. Nulling the
        // field makes the next playback create a fresh player.
        unbinder.unbind();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    // 播放单词发音
    private MediaPlayer mediaPlayer;

    private void setData() {
        data.clear();
        rcyData.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built over the same data list that the fetch callbacks fill. onUpdate
        // rebuilds every row from its item, including the listeners.
        adapter = new CommonRecyclerAdapter<SchoolMywordResponse.ItemsBean>(mActivity, R.layout.item_english_word, data) {

            @Override
            public void onUpdate(BaseAdapterHelper baseAdapterHelper, SchoolMywordResponse.ItemsBean item, int position) {
                LinearLayout llTranslate = baseAdapterHelper.getView(R.id.ll_translate);
                LinearLayout llTranslateData = baseAdapterHelper.getView(R.id.ll_translate_data);
                ImageView ivVoice = baseAdapterHelper.getView(R.id.iv_voice);
                TextView tv_mean = baseAdapterHelper.getView(R.id.tv_mean);
                TextView tv_spell = baseAdapterHelper.getView(R.id.tv_spell);
                TextView tv_word = baseAdapterHelper.getView(R.id.tv_word);
                TextView sureKnowWord = baseAdapterHelper.getView(R.id.sure_know_word);
                tv_word.setText(item.getWord());
                // A tap flips the row to the translation layout at once, before any reply arrives.
                // The fields fill in when onResponse stores the result and triggers a redraw.
                llTranslate.setOnClickListener(v -> {
                    toTranslateWord(item.getWord(), position);
                    llTranslate.setVisibility(View.GONE);
                    llTranslateData.setVisibility(View.VISIBLE);
                });
                // isexpend is set once a translation is stored. Each explain gets its own line, so
                // ["a","b"] gives "a\nb\n". A word the dictionary has no basic entry for shows
                // 暂无释义.
                if (item.isIsexpend()) {
                    llTranslate.setVisibility(View.GONE);
                    llTranslateData.setVisibility(View.VISIBLE);
                    // When the translation reply has no basic section, basic is null. The row then
                    // shows an empty phonetic field.
                    EnglishWordInfo.BasicBean basic = item.getDetail().getBasic();
                    tv_spell.setText(basic == null ? "" : basic.getUkphonetic());
                    String meanString = basic == null ? "暂无释义" : "";
                    for (Object object : basic == null ? new ArrayList<String>() : basic.getExplains()) {
                        meanString += object + "\n";
                    }
                    tv_mean.setText(meanString);
                } else {
                    llTranslate.setVisibility(View.VISIBLE);
                    llTranslateData.setVisibility(View.GONE);

                }
                // The word's own text is what gets spoken.
                ivVoice.setOnClickListener(v -> player(item.getWord()));
                sureKnowWord.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        learnedWord(item.getId());
                    }
                });

            }
        };
        rcyData.setAdapter(adapter);
    }

    /**
     * The result is stored on the item found at position when the request is made, even if data
     * shifts before the reply.
     */
    private void toTranslateWord(String word, int position) {
        final SchoolMywordResponse.ItemsBean item = data.get(position);
        // Posts an empty form with the word appended to the query. The JSON reply is parsed into
        // EnglishWordInfo.
        OkhttpUtil.okHttpPost("http://fanyi.youdao.com/openapi.do?keyfrom=YOUR_KEYFROM&key=YOUR_API_KEY&type=data&doctype=json&version=1.1&q=" + word, new HashMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On failure only a toast appears. The item keeps isexpend false, so a redraw
                // shows the translate button again.
                ToastUtils.showShort(e.toString());
            }

            @Override
            public void onResponse(String response) {
                EnglishWordInfo englishWordInfo = GsonUtils.fromJson(response, EnglishWordInfo.class);

                // Setting the flag and detail and then redrawing the whole list sends this row's
                // onUpdate into the expanded branch.
                item.setIsexpend(true);
                item.setDetail(englishWordInfo);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void player(String url) {

        // Taps are ignored while a clip is playing. The completion listener's reset clears
        // isPlaying so that the next tap can play.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                return;
            }
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // The trimmed word is appended to the speech endpoint, so each word has its own audio URL.
        final String result = "http://dict.youdao.com/dictvoice?audio=" + url.trim();
        Uri uri = Uri.parse(result);
        try {
            // A reused player must go back to the idle state before setDataSource accepts a new
            // source, hence the reset on every call.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(getActivity(), uri);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    player.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // Resetting after playback returns the shared player to idle, ready for the
                    // next call's setDataSource.
                    mediaPlayer.reset();
                }
            });
        } catch (Exception e) {

            ToastUtils.showShort("播放错误" + e.toString());
        }
    }

}
