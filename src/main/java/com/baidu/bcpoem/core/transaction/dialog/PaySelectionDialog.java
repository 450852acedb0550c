/*
 * A bottom-anchored dialog that lists pay modes in a vertical RecyclerView and reports the one the
 * user picks. showWithPayModes stores the list, the pay way currently shown and the caller's
 * listener, then shows the fragment. onStart builds the views from those fields, so they must be
 * set before the dialog is shown. Selecting an item fires the adapter's listeners, the caller's
 * among them, and schedules a dismissal 500 ms later, while the close icon dismisses at once. Both
 * dismissal paths clear the adapter's listener list and drop pending handler work.
 */
package com.baidu.bcpoem.core.transaction.dialog;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.base.uibase.AbstractDialogFragment;
import com.baidu.bcpoem.basic.bean.PayMode;
import com.baidu.bcpoem.core.transaction.adapter.PaySelectionAdapter;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import java.util.List;

public class PaySelectionDialog extends AbstractDialogFragment {

    public ImageView closeIcon;

    public RecyclerView recyclerView;
    public PaySelectionAdapter adapter;
    public PaySelectionAdapter.PaySelectionListener selectionListener;
    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment,
     * and it runs the delayed dismissal.
     */
    public Handler handler = new Handler();
    /**
     * showWithPayModes always sets this to false before showing, and it is passed straight to the
     * adapter.
     */
    public boolean isSelectable;
    public List<PayMode> payModes;
    public String selectedPayWay;

    @Override
    public int contentLayoutId() {
        return R.layout.transaction_dialog_layout_pay_selection;
    }

    @Override
    public void initContentView(View contentView) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the views and the adapter are rebuilt, and the caller's
        // listener re-added, each time the dialog becomes visible again.
        initViews();
        bindListeners();
    }

    public void bindListeners() {
        closeIcon.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        if (handler != null) {
            // Dropping every pending post cancels a 500 ms dismissal already scheduled by a
            // selection, so the close does not run twice.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (adapter != null) {
            // Clearing the list stops the caller from being notified once the dialog is closing.
            adapter.listeners.clear();
        }
        try {
            // dismissAllowingStateLoss lets the dismissal go ahead even after the host has saved
            // its state, and any exception is only printed.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    public void initViews() {
        ConstraintLayout layoutDialogTitle = mContentView.findViewById(R.id.layout_dialog_title);
        closeIcon = layoutDialogTitle.findViewById(R.id.icon_close);
        TextView tvDialogTitle = layoutDialogTitle.findViewById(R.id.tv_dialog_title);
        tvDialogTitle.setText("请选择支付方式");

        recyclerView = mContentView.findViewById(R.id.recycler_view_pay_selection);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter's own callback only schedules the close. The caller's listener is added to
        // its listeners.
        adapter = new PaySelectionAdapter(getActivity(), selectedPayWay, payModes, payMode -> onPayModeSelected(payMode), isSelectable);
        if (selectionListener != null) {
            adapter.listeners.add(selectionListener);
        }
        recyclerView.setAdapter(adapter);
    }

    private void onPayModeSelected(PayMode payMode) {
        // Detaching the close icon during the 500 ms wait keeps it from starting a second
        // dismissal.
        closeIcon.setOnClickListener(null);
        handler.postDelayed(() -> dismissDialog(), 500);
    }

    private void dismissDialog() {
        // Unlike onCloseClicked, this keeps the handler instance and only empties its queue.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (adapter != null) {
            adapter.listeners.clear();
        }
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    public void showWithPayModes(FragmentManager fragmentManager, String selectedPayWay, List payModes, PaySelectionAdapter.PaySelectionListener selectionListener) {
        // With a null or empty list it shows a toast and returns without showing, so onStart never
        // builds an adapter over no data.
        if (payModes == null || payModes.size() == 0) {
            ToastHelper.show("数据异常!");
            return;
        }
        isSelectable = false;
        this.payModes = payModes;
        this.selectedPayWay = selectedPayWay;
        this.selectionListener = selectionListener;
        // The fragment is shown under the tag "PaySelection".
        super.show(fragmentManager, "PaySelection");
    }

    @Override
    public boolean cancelable() {
        return false;
    }

    /**
     * Together with height and gravity, this lays the dialog out as a full-width, content-height
     * sheet at the bottom of the screen.
     */
    @Override
    public int width() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int height() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }
}
