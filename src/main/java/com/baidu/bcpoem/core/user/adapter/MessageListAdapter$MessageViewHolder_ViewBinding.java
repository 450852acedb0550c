/*
 * Connects a message row holder to its inflated layout by assigning the content, time, title,
 * look-more and divider views to the holder's fields. unbind nulls each field and the target.
 */
package com.baidu.bcpoem.core.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

public class MessageListAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  public MessageListAdapter.MessageViewHolder target;

  @UiThread
  public MessageListAdapter$MessageViewHolder_ViewBinding(MessageListAdapter.MessageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView. The quoted field name
    // appears in that error message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnLookMore = Utils.findRequiredViewAsType(source, R.id.btn_look_more, "field 'btnLookMore'", TextView.class);
    // The divider is used only for visibility, so it is looked up as a plain View without a cast.
    target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.MessageViewHolder target = this.target;
    // Guards against a repeated unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.btnLookMore = null;
    target.line = null;
  }
}
