/*
 * Shows one paged list of vocabulary words, filtered by type, and lets the user mark each word as
 * known or not known, look up its meaning and hear it spoken. onCreateView binds the views, builds
 * the adapter over data, registers with EventBus and loads page 1. Pull-to-refresh and load-more
 * both reuse getEnglishWordList, steered by the shared pageNum and isClear values. Marking or
 * unmarking a word calls the server, reloads page 1 and posts UPDATE_WORD_LEARN. Translations are
 * fetched on demand and cached on each item, and one MediaPlayer plays the audio until
 * onDestroyView releases it.
 */
package com.elvetra.barablah.activity.mine.xuetangInfo;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseContent;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.MsgType;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Vp_english extends BaseFragment {


    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    Unbinder unbinder;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    /**
     * The adapter is built over data, and toTranslateWord looks rows up in data by position, so
     * every change to data is paired with a matching adapter call.
     */
    private CommonRecyclerAdapter<SchoolMywordResponse.ItemsBean> adapter;
    private ArrayList<SchoolMywordResponse.ItemsBean> data = new ArrayList<>();
    /**
     * A new player is created in each onCreateView and released in onDestroyView, and player
     * reuses it for every word.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Sent to the server as the isKnow filter. A value of 1 gives rows labelled 取消已掌握 that unmark
     * a word; any other value gives rows labelled 确认已掌握 that mark one.
     */
    private int type;

    public Vp_english() {
    }

    /**
     * Also stores type in the arguments, because onCreateView reads it from there. A fragment
     * rebuilt through the empty constructor still gets its type back from the saved arguments.
     */
    public Vp_english(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        View view = View.inflate(getActivity(), R.layout.vp_kouyu_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        mediaPlayer = new MediaPlayer();
        // setData has to run before getEnglishWordList, because the reply writes into the adapter
        // that setData creates.
        setData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //获取学單单词列表
        getEnglishWordList();
        srData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pageNum at 2, a load more asks for page 3 and appends it. If that
                // request fails, onError steps pageNum back to 2.
                isClear = false;
                pageNum++;
                getEnglishWordList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and flags the next reply to replace the list
                // instead of appending to it.
                pageNum = 1;
                isClear = true;
                getEnglishWordList();
            }
        });
        return view;
    }

    /**
     * Requests page pageNum at size pageSize with the type filter. The reply is applied according
     * to isClear as it stands when the reply arrives, so callers set pageNum and isClear before
     * calling.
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
                // An empty page turns off further load-more, whether it is the first page or a
                // later one.
                if (model.getData().getItems().size() == 0) {
                    srData.setNoMoreData(true);
                }
                // A refresh rebuilds data and hands it to the adapter whole. A load more extends
                // data and the adapter with the same page, which keeps row positions in step with
                // data.
                if (isClear) {
                    data.clear();
                    data.addAll(model.getData().getItems());
                    adapter.replaceAll(data);
                } else {
                    data.addAll(model.getData().getItems());
                    adapter.addAll(model.getData().getItems());
                }
                // The empty view follows the size of the whole list, not just the latest page.
                if (data.size() == 0) {
                    emptyView.show();
                } else {
                    emptyView.hide();
                }
            }

            @Override
            public void onError(String errorMsg) {
                srData.finishRefresh();
                srData.finishLoadMore();
                ToastUtils.showShort(errorMsg);
                // Only a failed load more is rolled back. A failed refresh leaves pageNum at 1.
                if (!isClear) {
                    pageNum--;
                }
            }
        });
    }

    /**
     * Marks the word as known on the server. Only a successful reply triggers the reload, and
     * errors are dropped without a message.
     */
    private void learnedWord(int wordId) {
        SchoolKnowWordRequest request = new SchoolKnowWordRequest();
        request.setWordId(wordId);
        addDisposable(apiServer.getNewWord(request), new BaseObserver<BaseModel<SingleIdResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<SingleIdResponse> model) {
                // Reloading from page 1 drops the word from this list. The posted event also
                // reaches this fragment's own onEvent, which requests page 1 again.
                isClear = true;
                pageNum = 1;
                getEnglishWordList();
                EventBus.getDefault().post(new MsgType(BaseContent.UPDATE_WORD_LEARN));
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * Does the same as learnedWord but calls cancleNewWord. Rows in the type 1 list use it, and it
     * also reloads page 1 and posts the same update event.
     */
    private void cancleLearnedWord(int wordId) {
        SchoolKnowWordRequest request = new SchoolKnowWordRequest();
        request.setWordId(wordId);
        addDisposable(apiServer.cancleNewWord(request), new BaseObserver<BaseModel<SingleIdResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<SingleIdResponse> model) {
                isClear = true;
                pageNum = 1;
                getEnglishWordList();
                EventBus.getDefault().post(new MsgType(BaseContent.UPDATE_WORD_LEARN));
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * Each bind sets the row's label and tap actions from type and the item. It then shows either
     * the collapsed panel or the translation cached on the item.
     */
    private void setData() {
        data.clear();
        rcyData.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonRecyclerAdapter<SchoolMywordResponse.ItemsBean>(mActivity, R.layout.item_english_word, data) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, SchoolMywordResponse.ItemsBean item, int position) {
                LinearLayout llTranslate = helper.getView(R.id.ll_translate);
                LinearLayout llTranslateData = helper.getView(R.id.ll_translate_data);
                TextView sureKnowWord = helper.getView(R.id.sure_know_word);
                if (type == 1) {
                    sureKnowWord.setText("取消已掌握");
                } else {
                    sureKnowWord.setText("确认已掌握");
                }
                // A tap anywhere on the translation panel sends the mark or unmark request for
                // this item's id, depending on type.
                llTranslateData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1) {
                            cancleLearnedWord(item.getId());
                        } else {
                            learnedWord(item.getId());
                        }
                    }
                });
                ImageView ivVoice = helper.getView(R.id.iv_voice);
                TextView tvMean = helper.getView(R.id.tv_mean);
                TextView tvSpell = helper.getView(R.id.tv_spell);
                TextView tvWord = helper.getView(R.id.tv_word);
                tvWord.setText(item.getWord());
                // The panels swap at once. The translation text only appears once
                // toTranslateWord's reply flags the item and the adapter rebinds the row.
                llTranslate.setOnClickListener(v -> {
                    toTranslateWord(item.getWord(), position);
                    llTranslate.setVisibility(View.GONE);
                    llTranslateData.setVisibility(View.VISIBLE);
                });
                // Expanded rows show the stored detail without another request. Other rows are set
                // back to the collapsed panel, because a recycled view may still show another
                // word's translation. A word the dictionary has no basic entry for shows 暂无释义.
                if (item.isIsexpend()) {
                    llTranslate.setVisibility(View.GONE);
                    llTranslateData.setVisibility(View.VISIBLE);
                    EnglishWordInfo.BasicBean basic = item.getDetail().getBasic();
                    tvSpell.setText(basic == null ? "" : basic.getUkphonetic());
                    // Example: the explains "n. apple" and "n. fruit" become "n. apple", a
                    // newline, "n. fruit" and a trailing newline. With no basic entry, the
                    // phonetic is blank and the text is 暂无释义.
                    String explains = basic == null ? "暂无释义" : "";
                    for (String explain : basic == null ? new ArrayList<String>() : basic.getExplains()) {
                        explains += explain + "\n";
                    }
                    tvMean.setText(explains);
                } else {
                    llTranslate.setVisibility(View.VISIBLE);
                    llTranslateData.setVisibility(View.GONE);
                }
                // Plays this word, unless audio is already playing.
                ivVoice.setOnClickListener(v -> {
                    player(item.getWord());
                });
            }
        };
        rcyData.setAdapter(adapter);
    }

    /**
     * The result is stored on the item at this position when the request is made, and the row is
     * flagged as expanded, so later binds reuse it.
     */
    private void toTranslateWord(String word, int position) {
        // The item is taken from data before the request is sent, and the callback updates that
        // same object.
        final SchoolMywordResponse.ItemsBean item = data.get(position);
        // The word is URL-encoded so that spaces and symbols reach the server intact as the q
        // parameter.
        String url = "http://fanyi.youdao.com/openapi.do?keyfrom=YOUR_KEYFROM&key=YOUR_API_KEY&type=data&doctype=json&version=1.1&q=" + Uri.encode(word);
        OkhttpUtil.okHttpPost(url, new HashMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failed lookup only shows the exception text. The item is not flagged, so the
                // next bind shows the collapsed panel again.
                ToastUtils.showShort(e.toString());
            }

            @Override
            public void onResponse(String response) {
                // Parses the reply, caches it on the item and rebinds all rows, so this word's row
                // takes the expanded branch of onUpdate.
                EnglishWordInfo englishWordInfo = GsonUtils.fromJson(response, EnglishWordInfo.class);
                item.setIsexpend(true);
                item.setDetail(englishWordInfo);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String msg) {

    }

    //更新外部状态
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType msg) {
        // Subscribed as sticky on the main thread, so a MsgType that EventBus holds as sticky is
        // also delivered when onCreateView registers.
        if (msg.getType() == BaseContent.UPDATE_WORD_LEARN) {
            isClear = true;
            pageNum = 1;
            // The list starts again from page 1, so loading more works again.
            srData.setNoMoreData(false);
            getEnglishWordList();
        }
    }

    /**
     * A tap while audio is playing is ignored. Otherwise the player is reset, pointed at the
     * word's audio URL and prepared in the background. It starts once prepared and is reset again
     * when playback completes.
     */
    private void player(String word) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return;
        }

        String url = "http://dict.youdao.com/dictvoice?audio=" + Uri.encode(word.trim());

        try {
            // setDataSource is valid only in the idle state, so the player is reset first.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(getActivity(), Uri.parse(url));
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.reset();
                }
            });
        } catch (Exception e) {
            // Exceptions from reset, setDataSource or prepareAsync are shown as a toast with the
            // exception text.
            ToastUtils.showShort("播放错误" + e.toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the view fields and release frees the player, so player must not run after
        // this. Unregistering stops onEvent from reaching the cleared views.
        unbinder.unbind();
        mediaPlayer.release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
