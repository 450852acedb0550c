/*
 * Lists payment modes and lets the user pick one, once. Each row shows the mode's icon, its name
 * and a selected or unselected mark, chosen by comparing the mode's name with selectedPayName. A
 * row tap goes to selectItem, which records the new name and locks further selection. It then
 * reports the PayMode to each registered listener, drops all listeners and redraws the list.
 */
package com.baidu.bcpoem.core.transaction.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.bcpoem.basic.bean.PayMode;
import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * des  支付选择适配器
 */
public final class PaySelectionAdapter extends RecyclerView.Adapter {


    public List<PayMode> payModes;

    /**
     * Filled from the constructor when a listener is given, and emptied after the first selection,
     * so each listener is called at most once.
     */
    public ArrayList<PaySelectionListener> listeners = new ArrayList<PaySelectionListener>(2);
    public Context context;
    public String selectedPayName;

    /**
     * Starts true; the first selectItem sets it false, and every later tap is ignored.
     */
    public boolean selectable = true;

    public PaySelectionAdapter(Context context, String defaultMode, List<PayMode> list, PaySelectionListener listener, boolean needEncrypt) {
        this.enabled = needEncrypt;
        this.context = context;
        if (listener != null)
            listeners.add(listener);
        // defaultMode decides, by name, which row is first marked as selected.
        this.selectedPayName = defaultMode;
        payModes = list;
    }

    public interface PaySelectionListener {
        void onPaySelected(PayMode payMode);
    }

    public boolean enabled;

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new PaySelectionViewHolder(LayoutInflater.from(context).inflate(R.layout.transaction_item_pay_selection, parent, false));
    }


    public static class PaySelectionViewHolder extends RecyclerView.ViewHolder {
        public PaySelectionViewHolder(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.icon_pay_way) public SimpleDraweeView imageIcon;
        @BindView(R.id.tv_pay_way) public TextView tvPayWay;
        @BindView(R.id.icon_select_state) public ImageView imgSelection;
        @BindView(R.id.tv_pay_desc) public TextView tvPayDesc;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return payModes == null ? 0 : payModes.size();
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The generic overload casts the holder and forwards to the typed overload below.
        onBindViewHolder((PaySelectionViewHolder) holder, position);
    }

    public final void onBindViewHolder(@NotNull PaySelectionViewHolder holder, final int position) {
        if (payModes == null || payModes.size() <= position) return;

        PayMode model = payModes.get(position);
        if (model == null) {
            return;
        }
        String iconurl = model.getPayModePicture();

        String name = model.getPayModeName();
        int resLogo;

        // Selection is by name: every mode whose name equals selectedPayName gets the selected
        // icon, so two modes sharing a name would both show it.
        if (selectedPayName.equals(model.getPayModeName())) {
            resLogo = R.drawable.transaction_icon_pay_selected;
        } else {
            resLogo = R.drawable.transaction_icon_pay_unselected;
        }
        // An empty icon URL leaves the image untouched, so a recycled row can keep the icon of the
        // mode it showed before.
        if (!TextUtils.isEmpty(iconurl))
            holder.imageIcon.setImageURI(Uri.parse(iconurl));
        holder.tvPayWay.setText(name);
        holder.imgSelection.setImageResource(resLogo);
        holder.tvPayDesc.setText("");

        holder.tvPayWay.setTextColor(Color.parseColor("#434343"));
        holder.tvPayDesc.setTextColor(Color.parseColor("#434343"));
        // The lambda captures the bound position; notifyDataSetChanged rebinds every row, which
        // keeps the captured positions current.
        holder.itemView.setOnClickListener(v -> selectItem(position, v));

    }

    private void selectItem(int newPosition, View view) {
        if (!selectable) return;
        if (payModes == null || newPosition >= payModes.size()) return;
        selectedPayName = payModes.get(newPosition).getPayModeName();
        // Locking before the callbacks means a second tap, even one that happens during a
        // callback, is ignored.
        selectable = false;

        if (listeners != null && listeners.size() > 0) {
            for (PaySelectionListener listener : listeners) {
                if (listener != null)
                    listener.onPaySelected(payModes.get(newPosition));
            }
            listeners.clear();
        }

        // Redraws all rows so the old mark turns off and the new one turns on.
        notifyDataSetChanged();
    }
}
