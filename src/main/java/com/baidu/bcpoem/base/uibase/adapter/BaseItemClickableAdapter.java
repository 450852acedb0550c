/*
 * Extends BaseRcvAdapter so each row also has one child view, found by the id given to the
 * constructor, whose clicks go to a separate listener with the row position. onCreateViewHolder
 * wraps the base holder's item view in a ChildClickableViewHolder, and onBindViewHolder first lets
 * the base class fill the row, then attaches the child listener. Fast repeated clicks are dropped
 * by ClickUtil.
 */
package com.baidu.bcpoem.base.uibase.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;

import java.util.List;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import org.jetbrains.annotations.NotNull;

public abstract class BaseItemClickableAdapter extends BaseRcvAdapter {

    Handler handler;
    private int mClickableResId;
    private OnClickListener mOnClickListener;

    public BaseItemClickableAdapter() {
    }

    public BaseItemClickableAdapter(Context context, List pageData, @LayoutRes int layoutRes, @IdRes int clickableResId) {
        super(context, pageData, layoutRes);
        mClickableResId = clickableResId;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast holds because every holder here comes from onCreateViewHolder below.
        ChildClickableViewHolder clickableViewHolder = (ChildClickableViewHolder) holder;
        // A new listener is set on each bind and captures the position passed to this bind.
        clickableViewHolder.mClickableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v, position);
                }
            }
        });
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses only the inflated item view; the new holder's constructor looks up the text,
        // image and drawee views again from it.
        return new ChildClickableViewHolder((AbsViewHolder) super.onCreateViewHolder(parent, viewType));
    }

    public void setChileHandler(Handler handler) {
        this.handler = handler;
        super.setAbsHandler(handler);
    }

    public void setOnItemChildClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

  public interface OnClickListener {
        void onClick(View v, int position);
    }

    public class ChildClickableViewHolder extends AbsViewHolder {
        final View mClickableView;

        public ChildClickableViewHolder(View itemView) {
            super(itemView);
            // Throws when the row layout lacks the clickable id, so the error surfaces at the
            // first holder creation.
            mClickableView = itemView.findViewById(mClickableResId);
            if (mClickableView == null) {
                throw new IllegalStateException("can not find clickable resource");
            }
        }

        public ChildClickableViewHolder(AbsViewHolder holder) {
            this(holder.mView);
        }
    }

}
