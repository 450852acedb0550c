/*
 * Runs after a message row is bound, once the content text has been laid out, and shows the
 * look-more button only if that text was cut short.
 */
package com.baidu.bcpoem.core.user.adapter;

import android.text.Layout;
import android.view.View;

/**
 * 内容被省略时显示“查看更多”按钮
 */
public final class EllipsisChecker implements Runnable {
    public final MessageListAdapter.MessageViewHolder holder;

    public EllipsisChecker(MessageListAdapter.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        Layout layout = this.holder.tvContent.getLayout();
        if (null != layout) {
            // Only the last line is checked because the line cap cuts text off at the end. A null
            // layout means the text is not laid out yet, and then the button is left as it was.
            int ellipsisCount = layout.getEllipsisCount(this.holder.tvContent.getLineCount() - 1);
            this.holder.btnLookMore.setVisibility(ellipsisCount == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
