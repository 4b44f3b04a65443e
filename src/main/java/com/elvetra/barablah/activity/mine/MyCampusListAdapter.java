/*
 * RecyclerView adapter that shows campuses, with an icon, a name, a remark and an address prefixed
 * by "地址：". It reads the caller's list directly, so getItemCount and the bound rows follow
 * whatever that list holds when the RecyclerView asks.
 */
package com.elvetra.barablah.activity.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.responseBean.LessonCampusResponse;
import com.elvetra.barablah.utils.GlideUtil;

import java.util.List;

public class MyCampusListAdapter extends RecyclerView.Adapter<MyCampusListAdapter.ViewHolder> {

    /**
     * The caller's list, stored by reference with no copy. Changes to it show only after the
     * caller notifies this adapter.
     */
    private List<LessonCampusResponse.ItemsBean> mData;

    private Context context;

    public MyCampusListAdapter(Context context, List<LessonCampusResponse.ItemsBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyCampusListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = mInflater.inflate(R.layout.item_my_campus, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyCampusListAdapter.ViewHolder holder, int position) {
        GlideUtil.load(context, holder.iv_Image, mData.get(position).getIcon());
        holder.tv_Title.setText(mData.get(position).getCampusName());
        holder.tv_SubTitle.setText(mData.get(position).getRemark());
        // String concatenation turns a null address into the text "null" after the prefix.
        holder.tv_Adderss.setText("地址：" + mData.get(position).getAddress());


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the four views once per inflated row, so binding does no further view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_Title;
        TextView tv_SubTitle;
        TextView tv_Adderss;

        ImageView iv_Image;

        ViewHolder(View itemView) {
            super(itemView);
            tv_Title = itemView.findViewById(R.id.tv_title);
            tv_SubTitle = itemView.findViewById(R.id.tv_sub_title);
            tv_Adderss = itemView.findViewById(R.id.tv_address);
            iv_Image = itemView.findViewById(R.id.iv_image);
        }
    }


}
