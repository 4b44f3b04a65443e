/*
 * Offers a choice between audio-only and video dubbing, then opens DubbingActivity in the chosen
 * mode. A caller fetches the shared instance, loads the item details with one of the setIDInfo
 * overloads and shows it. The fields stay on the instance and are read only when an option is
 * tapped. Tapping either the icon or the label of an option dismisses the dialog and builds the
 * launch intent in toPeiyin.
 */
package com.elvetra.barablah.utils.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.xuetang.DubbingActivity;

public class BeginToDubbingDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * One instance serves all callers and is created on first request. Its fields carry over
     * between showings until they are set again.
     */
    private static BeginToDubbingDialogFragment beginToDubbingDialogFragment;
    private String id;
    private int type;
    private ImageView imageAudio;
    private ImageView imageVideo;
    private TextView textAudioDubbing;
    private TextView textVideoDubbing;
    private String title;
    private String cover;

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    /**
     * Starts as an empty string rather than null; the four-argument setIDInfo also resets it to
     * empty.
     */
    private String exerciseId = "";

    public String getVedioId() {
        return vedioId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public void setVedioId(String vedioId) {
        this.vedioId = vedioId;
    }

    private String vedioId;

    public static BeginToDubbingDialogFragment getInstance() {
        if (beginToDubbingDialogFragment == null)
            beginToDubbingDialogFragment = new BeginToDubbingDialogFragment();
        return beginToDubbingDialogFragment;
    }

    /**
     * Clears exerciseId so that a value left by an earlier five-argument call on the shared
     * instance is not sent with this item.
     */
    public void setIDInfo(String id, int type, String cover, String title) {
        this.id = id;
        this.type = type;
        this.exerciseId = "";
        this.cover = cover;
        this.title = title;
    }

    /**
     * Works like the four-argument form but also records the exercise the dubbing belongs to.
     */
    public void setIDInfo(String id, String exerciseId, int type, String cover, String title) {
        this.id = id;
        this.exerciseId = exerciseId;
        this.type = type;
        this.cover = cover;
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_begin_to_dubbing_dialog_fragment, container, false);
        imageAudio = view.findViewById(R.id.imageAudio);
        imageVideo = view.findViewById(R.id.imageVideo);
        textAudioDubbing = view.findViewById(R.id.textAudioDubbing);
        textVideoDubbing = view.findViewById(R.id.textVideoDubbing);
        imageAudio.setOnClickListener(this);
        imageVideo.setOnClickListener(this);
        textAudioDubbing.setOnClickListener(this);
        textVideoDubbing.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The instance is static and outlives its views, so these references are dropped here to
        // let the old view tree be freed.
        imageAudio = null;
        imageVideo = null;
        textAudioDubbing = null;
        textVideoDubbing = null;
    }

    @Override
    public void onClick(View v) {
        // The icon and the label of each option share a case, so the pair acts as one button.
        switch (v.getId()) {
            case R.id.imageAudio:
            case R.id.textAudioDubbing:
                dismiss();
                toPeiyin(false);
                break;
            case R.id.imageVideo:
            case R.id.textVideoDubbing:
                dismiss();
                toPeiyin(true);
                break;
        }
    }

    /**
     * needCamera is true for the video option and false for the audio one. The other extras come
     * from the fields set by setIDInfo or by the setters.
     */
    private void toPeiyin(boolean needCamera) {
        Intent intent = new Intent(getContext(), DubbingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("needCamera", needCamera);
        intent.putExtra("cover", cover);
        intent.putExtra("title", title);
        intent.putExtra("exerciseId", exerciseId);
        startActivity(intent);
    }
}
