/*
 * Renders a foldable, sticky-header list of classes and their students on top of the QMUI sticky
 * section adapter. Each section header is bound from a SectionHeader into the it_class layout, and
 * each item is bound from a SectionItem into the it_student layout. Tapping a header's rl_expend
 * area toggles that section's fold state. Binding a header that is unfolded reports its section
 * index to the MyClassExpandListener passed to the constructor.
 */
package com.elvetra.barablah.utils.extensionView;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.mine.MyClassExpandListener;
import com.elvetra.barablah.utils.GlideUtil;

public class MyClassAdapter extends QMUIDefaultStickySectionAdapter<SectionHeader, SectionItem> {

    /**
     * Receives onExpanded whenever an unfolded header is bound. It is called without a null check,
     * so it must be non-null.
     */
    private MyClassExpandListener listener;
    /**
     * Used only as the Glide context when loading header cover images.
     */
    private Activity mActivity;

    public MyClassAdapter(Activity activity, MyClassExpandListener listener) {
        this.mActivity = activity;
        this.listener = listener;
    }

    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(ViewGroup viewGroup) {
        View view = View.inflate(viewGroup.getContext(), R.layout.it_class, null);
        return new ViewHolder(view);
    }

    @Override
    protected ViewHolder onCreateSectionItemViewHolder(ViewGroup viewGroup) {
        View view = View.inflate(viewGroup.getContext(), R.layout.it_student, null);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindSectionHeader(final ViewHolder holder, final int position, QMUISection<SectionHeader, SectionItem> section) {
        ImageView iv_expend = holder.itemView.findViewById(R.id.iv_arrow);
        ImageView iv_cover = holder.itemView.findViewById(R.id.iv_cover);
        TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
        TextView tv_course_name = holder.itemView.findViewById(R.id.tv_course_name);
        TextView tv_off_time = holder.itemView.findViewById(R.id.tv_off_time);
        TextView tv_on_time = holder.itemView.findViewById(R.id.tv_on_time);
        TextView tv_address = holder.itemView.findViewById(R.id.tv_address);
        TextView tv_status = holder.itemView.findViewById(R.id.tv_course_status);
        TextView tv_offline_personal = holder.itemView.findViewById(R.id.tv_info_a);
        TextView tv_online_personal = holder.itemView.findViewById(R.id.tv_info_b);
        SectionHeader sectionHeader = section.getHeader();
        tv_offline_personal.setText(sectionHeader.getOfflineTeacher());//线下老师
        tv_online_personal.setText(sectionHeader.getOnlineTeacher());//线上老师
        GlideUtil.load(mActivity, iv_cover, sectionHeader.getCover(), R.drawable.drawable_bg, R.drawable.drawable_bg);
        tv_title.setText(sectionHeader.getClassName());
        tv_course_name.setText(sectionHeader.getText());//课程名称

        String offLineLessionTime = sectionHeader.getOfflineLessionTime();//线下课时间
        // An empty offline time is shown as 待定. The online time below is shown as given, even when
        // it is empty.
        tv_off_time.setText("".equals(offLineLessionTime) ? "待定" : offLineLessionTime);

        String onLineLessionTime = sectionHeader.getOnlineLessionTime();//线上课时间
        tv_on_time.setText(onLineLessionTime);


        tv_address.setText(sectionHeader.getClassroomAddress());//上课地点
        // Only finish and wait change the status label. finish clears its text, and wait shows 待开课
        // in blue. Any other value leaves the label untouched.
        String classStatus = sectionHeader.getClassStatus();//课程状态：finish(结束)、wait(待开课)
        if (classStatus.equals("finish")) {
            tv_status.setText("");//课程状态
        } else if (classStatus.equals("wait")) {
            tv_status.setText("待开课");
            tv_status.setTextColor(Color.BLUE);
        }
        // The arrow's rotation follows the fold state: 0 degrees when folded, 180 degrees when
        // unfolded.
        if (section.isFold()) {
            iv_expend.setRotation(0);
        } else {
            iv_expend.setRotation(180);
            // This fires on each bind of an unfolded header, including rebinds during scrolling,
            // not only on the tap that expands it. getSectionIndex maps the adapter position to
            // that section's index.
            listener.onExpanded(getSectionIndex(position));
        }
        RelativeLayout relativeLayout = holder.itemView.findViewById(R.id.rl_expend);
        // Each bind sets a new click listener that replaces the previous one, so the click acts on
        // this holder.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current adapter position, not the position captured at
                // bind time.
                int fold_position = holder.getAdapterPosition();
                toggleFold(fold_position, false);
            }
        });
    }

    @Override
    protected void onBindSectionItem(ViewHolder holder, int position, QMUISection<SectionHeader, SectionItem> section, int itemPositionInSection) {
        LinearLayout ll_head = holder.itemView.findViewById(R.id.ll_head);
        TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
        TextView tv_old = holder.itemView.findViewById(R.id.tv_old);
        TextView tv_phone = holder.itemView.findViewById(R.id.tv_phone);
        // itemPositionInSection indexes the section's own item list, which is separate from the
        // adapter position.
        tv_name.setText(section.getItemAt(itemPositionInSection).getName());
        tv_old.setText(section.getItemAt(itemPositionInSection).getAge() + "岁");
        tv_phone.setText(section.getItemAt(itemPositionInSection).getMobileNo());
        // ll_head is shown only above the first item of each section. For example, items 0, 1 and
        // 2 get visible, gone and gone.
        if (itemPositionInSection == 0) {
            ll_head.setVisibility(View.VISIBLE);
        } else {
            ll_head.setVisibility(View.GONE);
        }
    }
}
