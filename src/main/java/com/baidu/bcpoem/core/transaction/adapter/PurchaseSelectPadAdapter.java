package com.baidu.bcpoem.core.transaction.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.helper.PadLevelHelper;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import androidx.annotation.DrawableRes;
import org.jetbrains.annotations.NotNull;

/**
 * Lists pads with a selection mark. Selection lives on each bean's isSelect flag, not in the
 * adapter.
 */
public final class PurchaseSelectPadAdapter extends RecyclerView.Adapter {

    public FragmentActivity fragment;
    public List<GroupPadDetailBean> pads;
    public int maxSelectCount = Integer.MAX_VALUE;
    public ItemClickListener itemClickListener;
    @DrawableRes
    public int backgroundResId;

    public PurchaseSelectPadAdapter(FragmentActivity fragment) {
        this.fragment = fragment;
    }

    /**
     * Walks the whole list on every call, so cost grows with list size. A null list counts as 0.
     */
    public int getSelectedCount() {
        if (pads == null) {
            return 0;
        }
        int count = 0;
        for (GroupPadDetailBean padBean : pads) {
            if (padBean.isSelect()) {
                count += 1;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return pads == null ? 0 : pads.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SelectPadViewHolder.
        SelectPadViewHolder selectPadViewHolder = (SelectPadViewHolder) holder;
        GroupPadDetailBean groupPadDetailBean = pads.get(position);
        // 0 means keep the layout's own background.
        if (backgroundResId != 0) {
            selectPadViewHolder.rootView.setBackgroundResource(backgroundResId);
        }
        selectPadViewHolder.rootView.setOnClickListener(new PadClickListener(this, groupPadDetailBean));
        // Both branches set an icon because holders are recycled. Setting only one would leave the
        // previous row's mark.
        if (groupPadDetailBean.isSelect()) {
            selectPadViewHolder.mIvPadSelect.setImageResource(R.drawable.basic_icon_choose);
        } else {
            selectPadViewHolder.mIvPadSelect.setImageResource(R.drawable.basic_icon_un_choose);
        }
        // unionType 1 uses a bundled drawable picked by grade name. Any other value loads the icon
        // by URI.
        if (groupPadDetailBean.getUnionType() == 1) {
            selectPadViewHolder.mIvPadIcon.setImageResource(PadLevelHelper.getPadSmallIcon(groupPadDetailBean.getGradeName()));
        } else {
            selectPadViewHolder.mIvPadIcon.setImageURI(PadLevelHelper.getPadSmallIconUri(groupPadDetailBean.getIcons()));
        }
        selectPadViewHolder.mTvPadName.setText(groupPadDetailBean.getUserInstanceName());
        selectPadViewHolder.mTvPadLeftTime.setText(String.format("剩余时间：%s", groupPadDetailBean.getLeftTime()));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Passing parent gives correct layout params; attachToRoot stays false because
        // RecyclerView attaches the view itself.
        return new SelectPadViewHolder(LayoutInflater.from(fragment).inflate(R.layout.transaction_item_renew_pad, parent, false));
    }

    public static class SelectPadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_pad_select)
        public ImageView mIvPadSelect;
        @BindView(R2.id.iv_pad_icon)
        public SimpleDraweeView mIvPadIcon;
        @BindView(R2.id.tv_pad_name)
        public TextView mTvPadName;
        @BindView(R2.id.tv_pad_left_time)
        public TextView mTvPadLeftTime;
        public View rootView;

        public SelectPadViewHolder(@NotNull View itemView) {
            super(itemView);
            // Kept so binding can set the row background and click listener on the whole item.
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
    }
}
