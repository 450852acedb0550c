/*
 * Shows messages in a list that has a load-more footer. Each row shows the title, the time and the
 * content, which is capped at four lines until the message is expanded. After each bind of a
 * collapsed row, a posted EllipsisChecker decides whether the look-more button appears. Tapping
 * that button reads the row position from the button's tag, sets that bean's expanded flag and
 * rebinds the row. The expanded flag therefore lives on each MessageBean and survives recycling of
 * the views.
 */
package com.baidu.bcpoem.core.user.adapter;

import message.MessageBean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.bcpoem.base.uibase.adapter.BaseRecyclerLoadMoreAdapter;
import com.baidu.bcpoem.libcommon.commonutil.TimeUtil;
import com.baidu.packagesdk.R;

import java.util.List;

public final class MessageListAdapter extends BaseRecyclerLoadMoreAdapter<MessageBean> implements View.OnClickListener {
    public MessageListAdapter(Context context, List<MessageBean> dataArr) {
        super(context, dataArr);
        // Hint text shown by the footer while more messages can still be loaded.
        getFooter().setLoadMoreReady("上拉获取更多消息");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isFooter) {
        return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.message_item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int realPosition, boolean isFooter) {
        // Any holder that is not a message row is skipped here, and so is a position past the end
        // of the data.
        if (!(holder1 instanceof MessageViewHolder)) {
            return;
        }
        MessageViewHolder holder = (MessageViewHolder) holder1;
        List<MessageBean> dataArr = getData();
        if (null == dataArr || dataArr.size() <= realPosition) {
            return;
        }
        MessageBean item = dataArr.get(realPosition);
        if (null == holder || null == item) {
            return;
        }
        //顶部标题文字
        holder.tvTitle.setText(item.getTitle());
        //时间
        String timeDetailStr = TimeUtil.longToDateTime(item.getCreateTime());
        holder.tvTime.setText(timeDetailStr);
        //内容
        holder.tvContent.setMaxLines(item.expanded ? Integer.MAX_VALUE : 4);//展开后显示全部内容
        holder.tvContent.setText(item.getContent());
        holder.btnLookMore.setOnClickListener(this);
        // The tag records the position from this bind, and onClick reads it back, because the
        // adapter itself is the one shared click listener for all rows.
        holder.btnLookMore.setTag(realPosition);
        if (!item.expanded) {
            // Posting waits until the text view has been laid out, because before that getLayout
            // returns null and no ellipsis can be measured.
            holder.tvContent.post(new EllipsisChecker(holder));
        } else {
            holder.btnLookMore.setVisibility(View.GONE);
        }
        // The divider is hidden only for the last item; for example, with 5 messages only position
        // 4 has no line.
        holder.line.setVisibility(realPosition == dataArr.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Unboxes the position stored at bind time and checks it against the current data size
        // before using it.
        int position = (int) v.getTag();
        if (getData() == null || getData().size() <= position) {
            return;
        }
        // Expanding is one-way: nothing in this adapter sets the flag back to false.
        getData().get(position).expanded = true;
        notifyItemChanged(position);
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.btn_look_more)
        public TextView btnLookMore;
        @BindView(R.id.view_line)
        public View line;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
