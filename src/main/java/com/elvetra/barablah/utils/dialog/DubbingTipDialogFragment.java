/*
 * Shows a three-choice prompt during dubbing and turns each tap into an event posted through
 * EventBusUtil: ContinueToDubbingEvent, SaveAndDubbingNextEvent or DeleteDraftAndBackEvent.
 * getInstance hands out one shared fragment, onCreateView wires the three buttons to this same
 * listener, and onClick picks the event by the tapped view's id.
 */
package com.elvetra.barablah.utils.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.event.ContinueToDubbingEvent;
import com.elvetra.barablah.event.DeleteDraftAndBackEvent;
import com.elvetra.barablah.event.SaveAndDubbingNextEvent;
import com.elvetra.barablah.utils.EventBusUtil;

public class DubbingTipDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Created on the first getInstance call and kept by the class from then on, so every later
     * call returns this same fragment object.
     */
    private static DubbingTipDialogFragment dubbingTipDialogFragment;
    public SuperTextView textDeleteDraftAndBack;
    public SuperTextView textSaveAndDubbingNext;
    public SuperTextView textContinueToDubbing;

    public static DubbingTipDialogFragment getInstance() {
        if (dubbingTipDialogFragment == null) {
            dubbingTipDialogFragment = new DubbingTipDialogFragment();
        }
        return dubbingTipDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The buttons exist only between onCreateView and onDestroyView, and each of them reports
        // to onClick.
        View v = inflater.inflate(R.layout.layout_fragment_dubbing_tip_dialog, container, false);
        textDeleteDraftAndBack = (SuperTextView) v.findViewById(R.id.textDeleteDraftAndBack);
        textSaveAndDubbingNext = (SuperTextView) v.findViewById(R.id.textSaveAndDubbingNext);
        textContinueToDubbing = (SuperTextView) v.findViewById(R.id.textContinueToDubbing);
        textContinueToDubbing.setOnClickListener(this);
        textSaveAndDubbingNext.setOnClickListener(this);
        textDeleteDraftAndBack.setOnClickListener(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared static instance can outlive its view, so the old view tree is released here
        // rather than held by the fields.
        textDeleteDraftAndBack = null;
        textSaveAndDubbingNext = null;
        textContinueToDubbing = null;
    }


    @Override
    public void onClick(View v) {
        // onClick only posts the event; nothing here dismisses the dialog, so an id outside these
        // three cases does nothing.
        switch (v.getId()) {
            case R.id.textContinueToDubbing://继续配音
                EventBusUtil.sendEvent(new ContinueToDubbingEvent());
                break;
            case R.id.textSaveAndDubbingNext://保存草稿并进入下一步
                EventBusUtil.sendEvent(new SaveAndDubbingNextEvent());

                break;
            case R.id.textDeleteDraftAndBack://删除草稿并返回
                EventBusUtil.sendEvent(new DeleteDraftAndBackEvent());
                break;
        }
    }
}
