/*
 * Binds Fragment_fill_multiple_blank's input box, content text, name and score texts, audio
 * player, image and video player from its root view, and nulls them in unbind(). No clicks are
 * wired here. Every lookup is required and typed, so the layout must hold all seven ids with these
 * classes, or binding throws. This includes the VideoView under live_player and the PlayMp3View
 * under audioPlay.
 */
package com.elvetra.barablah.activity.homework;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.dueeeke.videoplayer.player.VideoView;
import com.elvetra.barablah.activity.homework.customView.PlayMp3View;
import com.elvetra.barablah.R;

/**
 * Binds the views and clicks that Fragment_fill_multiple_blank declares with @BindView and @OnClick.
 */
public class Fragment_fill_multiple_blank_ViewBinding implements Unbinder {
    private Fragment_fill_multiple_blank target;

    public Fragment_fill_multiple_blank_ViewBinding(Fragment_fill_multiple_blank target, View source) {
        this.target = target;

        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWinScore = Utils.findRequiredViewAsType(source, R.id.tv_win_score, "field 'tvWinScore'", TextView.class);
        target.audioPlay = Utils.findRequiredViewAsType(source, R.id.audioPlay, "field 'audioPlay'", PlayMp3View.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.live_player, "field 'videoView'", VideoView.class);
    }

    @Override
    public void unbind() {
        Fragment_fill_multiple_blank target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields makes a second unbind() fail fast at the check
        // above.
        this.target = null;

        target.mEtInput = null;
        target.mTvContent = null;
        target.tvName = null;
        target.tvWinScore = null;
        target.audioPlay = null;
        target.ivImage = null;
        target.videoView = null;
    }
}
