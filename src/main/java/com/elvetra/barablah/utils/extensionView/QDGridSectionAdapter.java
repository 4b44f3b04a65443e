/*
 * Shows a score ledger grouped by campus as foldable sticky sections. Each header gives a campus
 * name and its remaining total, and each item shows one score change with its time, amount,
 * balance and a source label. Headers bind a LearnScoreSectionHeader into it_head, and items bind
 * a LearnScoreSectionItem into it_content. Tapping a header's rl_item area toggles that section's
 * fold state through the parent QMUI adapter.
 */
package com.elvetra.barablah.utils.extensionView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.LearnScoreSectionHeader;
import com.elvetra.barablah.bean.LearnScoreSectionItem;
import com.elvetra.barablah.utils.BaseUtils;

public class QDGridSectionAdapter extends QMUIDefaultStickySectionAdapter<LearnScoreSectionHeader, LearnScoreSectionItem> {

    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(ViewGroup viewGroup) {
        View view = View.inflate(viewGroup.getContext(), R.layout.it_head, null);

        return new ViewHolder(view);
    }

    @Override
    protected ViewHolder onCreateSectionItemViewHolder(ViewGroup viewGroup) {
        View view = View.inflate(viewGroup.getContext(), R.layout.it_content, null);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindSectionHeader(ViewHolder holder, final int position, QMUISection<LearnScoreSectionHeader, LearnScoreSectionItem> section) {
        ImageView iv_expend = holder.itemView.findViewById(R.id.iv_arrow);
        TextView tv_content = holder.itemView.findViewById(R.id.tv_01);
        TextView tv_yue = holder.itemView.findViewById(R.id.tv_yue);

        tv_content.setText(section.getHeader().getCampusName());
        // The header total gets the prefix 现余：, so a total of 120 shows as 现余：120.
        tv_yue.setText("现余：" + section.getHeader().getTotalScore());
        // The arrow sits at 0 degrees when folded and turns 180 degrees when unfolded. Unlike
        // MyClassAdapter, this adapter notifies no listener on expansion.
        if (section.isFold()) {
            iv_expend.setRotation(0);
        } else {
            iv_expend.setRotation(180);
        }
        RelativeLayout relativeLayout = holder.itemView.findViewById(R.id.rl_item);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 吸顶头部使用绑定时的位置，否则取当前适配器位置
                int fold_position = holder.isForStickyHeader ? position : holder.getAdapterPosition();
                toggleFold(fold_position, false);
            }
        });
    }

    @Override
    protected void onBindSectionItem(ViewHolder holder, int position, QMUISection<LearnScoreSectionHeader, LearnScoreSectionItem> section, int itemPositionInSection) {
        TextView tvGetway = holder.itemView.findViewById(R.id.tv_getway);
        TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
        TextView tvCount = holder.itemView.findViewById(R.id.tv_count);
        TextView tv_yue = holder.itemView.findViewById(R.id.tv_yue);
        LearnScoreSectionItem sectionItem = section.getItemAt(itemPositionInSection);
        long createdAt = sectionItem.getCreatedAt();
        // The long timestamp is concatenated into a string because BaseUtils.getTimeFormat takes
        // its input as text. It is then formatted with the given pattern.
        tvTime.setText(BaseUtils.getTimeFormat(createdAt + "", "yyyy-MM-dd HH:mm:ss"));
        // The plain score set here is overwritten in the default case below.
        tvCount.setText(sectionItem.getScore() + "");
        tv_yue.setText(String.valueOf(sectionItem.getBalance()));

        // Each listed type maps to a fixed label. A non-null reason is appended in parentheses, so
        // type Comment with reason quiz shows 老师奖励(quiz), and a null reason adds nothing.
        switch (sectionItem.getType()) {
            case "OnlineLesson":
                tvGetway.setText("线上课奖励" + (sectionItem.getReason() != null ? "(" + sectionItem.getReason() + ")" : ""));
                break;
            case "Comment":
                tvGetway.setText("老师奖励" + (sectionItem.getReason() != null ? "(" + sectionItem.getReason() + ")" : ""));
                break;
            case "Homework":
                tvGetway.setText("完成作业奖励" + (sectionItem.getReason() != null ? "(" + sectionItem.getReason() + ")" : ""));
                break;
            case "Admin":
                tvGetway.setText("管理员修改" + (sectionItem.getReason() != null ? "(" + sectionItem.getReason() + ")" : ""));
                break;
            case "Exchange":
                tvGetway.setText("礼品兑换" + (sectionItem.getReason() != null ? "(" + sectionItem.getReason() + ")" : ""));
                break;
            case "No_Exchange":
                tvGetway.setText("取消兑换" + (sectionItem.getReason() != null ? "(" + sectionItem.getReason() + ")" : ""));
                break;
            default:
                // Any unlisted type shows the score with a leading minus, so 30 becomes -30. Its
                // label is a fixed 礼品兑换 with no reason appended.
                tvCount.setText("-" + sectionItem.getScore());
                tvGetway.setText("礼品兑换");
                break;
        }
    }
}
