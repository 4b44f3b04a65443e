/*
 * Plays one audio source with a play/pause button, a seek bar and an elapsed/total time label
 * inflated from a layout. setData creates the MediaPlayer, shows the total time and wires the seek
 * bar and button; clicks start or pause playback, and while playing the UpdateSongTime runnable
 * reposts itself on myHandler to refresh the label and bar. Completion or stopPlayMp3 goes through
 * clearMediaPlayer, which releases the player and nulls it, so the next click creates a new one
 * from the stored URL. mediaPlayer and isPlaying are shared by the listeners, the runnable and the
 * stop path.
 */
package com.elvetra.barablah.activity.homework.customView;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elvetra.barablah.R;

import java.util.concurrent.TimeUnit;

public class PlayMp3View extends LinearLayout {
    MediaPlayer mediaPlayer;

    private Context context;
    private TextView txtDuration;
    private SeekBar seek;
    private ImageView imgView;
    private String  strMp3Url;
    /**
     * Created with the view, so it posts to the looper of the thread that constructed it, normally
     * the main thread.
     */
    private Handler myHandler = new Handler();
    private long cntSec= 0;
    private boolean isPlaying = false;
    public PlayMp3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context =context;
        this.setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_play_mp3,this,true);
        // init must follow the inflate, since it looks up child views the layout adds.
        init();
    }

    public void stopPlayMp3(){
        if(mediaPlayer != null){
            // A paused player is left untouched; only active playback is stopped and released.
            if( mediaPlayer.isPlaying()){
                clearMediaPlayer();
            }
        }
    }

    public void setData(String strUrl){
        isPlaying = false;
        strMp3Url = strUrl;
        mediaPlayer = MediaPlayer.create(context, Uri.parse(strUrl));
        if (mediaPlayer == null) {
            // When the player cannot be created, setData stops here without wiring the seek bar or
            // the button.
            return;
        }

        // Formats the duration as minutes and leftover seconds: 125000 ms gives 2 minutes and 125
        // - 120 = 5 seconds, shown as "00:00 / 02:05".
        txtDuration.setText("00:00 / " + String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes((long) mediaPlayer.getDuration()),
                TimeUnit.MILLISECONDS.toSeconds((long) mediaPlayer.getDuration()) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) mediaPlayer.getDuration())))
        );
        // The bar's range is in milliseconds, so a progress value can be passed straight to
        // seekTo.
        seek.setMax((int) mediaPlayer.getDuration());
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; progress set by the runnable reports fromUser false and
                // must not seek the player back.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        imgView.setOnClickListener(new OnClickListener(){
            public void onClick(View v) {
                if(isPlaying){
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            // Stops the refresh loop before pausing; pause keeps the position, so
                            // the next click resumes from there.
                            myHandler.removeCallbacks(UpdateSongTime);
                            imgView.setImageDrawable(getResources().getDrawable(R.drawable.ic_vod_play_normal));
                            mediaPlayer.pause();
                            isPlaying = false;
                        }
                    }
                }else{
                    isPlaying = true;
                    // Recreated here after clearMediaPlayer has released and nulled the previous
                    // player.
                    if(mediaPlayer == null){
                        mediaPlayer= MediaPlayer.create(context, Uri.parse(strUrl));
                        if (mediaPlayer == null) {
                            isPlaying = false;
                            return;
                        }
                    }
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            seek.setProgress(0);
                            txtDuration.setText("00:00 / " + String.format("%02d:%02d",
                                    TimeUnit.MILLISECONDS.toMinutes((long) mediaPlayer.getDuration()),
                                    TimeUnit.MILLISECONDS.toSeconds((long) mediaPlayer.getDuration()) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) mediaPlayer.getDuration())))
                            );
                            isPlaying = false;
                            clearMediaPlayer();
                        }
                    });
                    imgView.setImageDrawable(getResources().getDrawable(R.drawable.ic_vod_pause_normal));
                    mediaPlayer.start();
                    // The first refresh comes after 100 ms; later ones are scheduled by the
                    // runnable itself.
                    myHandler.postDelayed(UpdateSongTime, 100);
                }
            }
        });
    }

    private void clearMediaPlayer() {
        // Callbacks are removed first so the runnable cannot run against the player once it is
        // released and nulled.
        myHandler.removeCallbacks(UpdateSongTime);
        imgView.setImageDrawable(getResources().getDrawable(R.drawable.ic_vod_play_normal));
        seek.setProgress(0);
        isPlaying = false;
        if(mediaPlayer == null){
            return;
        }
        txtDuration.setText("00:00 / " + String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes((long) mediaPlayer.getDuration()),
                TimeUnit.MILLISECONDS.toSeconds((long) mediaPlayer.getDuration()) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) mediaPlayer.getDuration())))
        );
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }
    // Refreshes the elapsed / total time and the seek bar once a second while playing.
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            // Both values are in milliseconds; cntSec holds a position, not a count of seconds.
            cntSec = mediaPlayer.getCurrentPosition();
            int total =  mediaPlayer.getDuration();
            txtDuration.setText(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(cntSec),
                    TimeUnit.MILLISECONDS.toSeconds(cntSec) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(cntSec))) + " / "
                            +  String.format("%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes((long) total),
                            TimeUnit.MILLISECONDS.toSeconds((long) total) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) total)))
            );
            seek.setProgress((int) cntSec);
            // Reposting keeps the loop alive until a pause or clearMediaPlayer removes it.
            myHandler.postDelayed(this, 1000);
        }
    };

    private void init(){
        seek =findViewById(R.id.seek_bar);
        txtDuration = findViewById(R.id.txt_duration);
        imgView =  findViewById(R.id.iv_play);
        imgView.setImageDrawable(getResources().getDrawable(R.drawable.ic_vod_play_normal));
        txtDuration.setText("");
    }

}
