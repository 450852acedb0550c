/*
 * Binds and releases the five view fields of ActiveLogListActivity. The constructor looks each
 * view up by id inside the given root and casts it to the field's type; Butterknife's
 * findRequiredViewAsType throws if a view is absent. unbind clears every field and the activity
 * reference, so it can succeed only once.
 */
package com.baidu.bcpoem.core.transaction.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ActiveLogListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    public ActiveLogListActivity activity;

    @UiThread
    public ActiveLogListActivity_ViewBinding(ActiveLogListActivity activity, View view) {
        this.activity = activity;
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        activity.mXRefreshView = Utils.findRequiredViewAsType(view, R.id.x_refresh_container, "field 'mXRefreshView'", XRefreshView.class);
        activity.mTextHintView = Utils.findRequiredViewAsType(view, R.id.text_hint, "field 'mTextHintView'", TextView.class);
        activity.mLoadLayout = Utils.findRequiredViewAsType(view,R.id.load_layout, "field 'mLoadLayout'", ConstraintLayout.class);
        activity.mBtnToPay = Utils.findRequiredViewAsType(view, R.id.btn_to_pay, "field 'mBtnToPay'",TextView.class);
    }

    @CallSuper
    @Override
    public final void unbind() {
        ActiveLogListActivity activity = this.activity;
        // A repeated unbind throws instead of silently doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped first, so any later unbind fails at the check above.
        this.activity = null;
        // Nulling the view fields stops the activity from holding the old views.
        activity.mRecyclerView = null;
        activity.mXRefreshView = null;
        activity.mTextHintView = null;
        activity.mLoadLayout = null;
        activity.mBtnToPay = null;
    }
}
