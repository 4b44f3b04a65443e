/*
 * Binds a list of work items to rows that each hold a heading, a title and a video player.
 * onCreateViewHolder inflates the row layout and caches its views in ViewHolder. onBindViewHolder
 * fills them from mData at the given position and gives the player a new controller.
 * onViewDetachedFromWindow stops a video that is playing when its row leaves the screen.
 */
package com.elvetra.barablah.activity.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.responseBean.SchoolMyexampleResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    /**
     * Looks up the three views once per inflated row, so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_heading, tv_title;
        VideoView videoView;

        ViewHolder(View view) {
            super(view);
            videoView = (VideoView) view.findViewById(R.id.video_player);
            tv_heading = (TextView) view.findViewById(R.id.tv_a);
            tv_title = (TextView) view.findViewById(R.id.tv_b);
        }
    }

    private Context context;
    /**
     * Prefix shown in every row's heading; it is the same value for all rows.
     */
    private String mTime = "";
    private List<SchoolMyexampleResponse.SchoolMyexampleItem.WorkData> mData;

    /**
     * data must not be null, since getItemCount calls size on it; the list is kept as given, so
     * later changes to it show through.
     */
    public VideoListAdapter(Context context, List<SchoolMyexampleResponse.SchoolMyexampleItem.WorkData> data,String time) {
        this.context = context;
        this.mData = data;
        this.mTime=time;
    }

    @Override
    public VideoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = inflater.inflate(R.layout.layout_calendar_video_item, parent, false);
        VideoListAdapter.ViewHolder viewHolder = new VideoListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(VideoListAdapter.ViewHolder holder, final int position) {

        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        // Display a date in day, month, year format
        DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        String today = formatter.format(date);
        // Every row gets the same heading: with time T it reads T followed by the fixed label.
        holder.tv_heading.setText(mTime+" 我的打卡作品");
        holder.tv_title.setText(mData.get(position).getTitle());

        // Set the video url.
        holder.videoView.setUrl(mData.get(position).getLinkUrl());
        // A new controller is made on each bind, so a recycled row does not keep the previous
        // item's controller.
        StandardVideoController controller = new StandardVideoController(context);
        controller.addDefaultControlComponent("直播课详情",false);
        holder.videoView.setVideoController(controller);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Only a playing video is paused and released; a paused or idle player is left as it is.
        if (holder.videoView.isPlaying()) {
            holder.videoView.pause();
            holder.videoView.release();

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
