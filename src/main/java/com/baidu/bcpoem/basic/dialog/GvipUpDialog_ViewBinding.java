/*
 * Binds a GvipUpDialog to its layout with ButterKnife. The constructor fills the title, image,
 * shortfall-text and button fields from the source view and sends both button clicks to
 * onViewClicked. It keeps the two clickable views so unbind can detach their listeners. unbind
 * clears every field and may run only once per binding.
 */
package com.baidu.bcpoem.basic.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class GvipUpDialog_ViewBinding implements Unbinder {
    private GvipUpDialog target;

    private View view2169;

    private View view2414;

    @UiThread
    public GvipUpDialog_ViewBinding(final GvipUpDialog target, View source) {
        this.target = target;

        View view;
        target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
        // The image field is typed as Fresco's SimpleDraweeView, so the layout's view with this id
        // must be of that type or the cast fails.
        target.mDialogIv = Utils.findRequiredViewAsType(source, R.id.dialog_center_image, "field 'mDialogIv'", SimpleDraweeView.class);
        target.mMoneyLackView = Utils.findRequiredViewAsType(source, R.id.money_lack, "field 'mMoneyLackView'", TextView.class);
        // Both buttons feed one onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancelView' and method 'onViewClicked'");
        target.mCancelView = Utils.castView(view, R.id.cancel, "field 'mCancelView'", TextView.class);
        view2169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok, "field 'mOkView' and method 'onViewClicked'");
        target.mOkView = Utils.castView(view, R.id.ok, "field 'mOkView'", TextView.class);
        view2414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GvipUpDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind throws IllegalStateException.
        this.target = null;

        target.mTitleContent = null;
        target.mDialogIv = null;
        target.mMoneyLackView = null;
        target.mCancelView = null;
        target.mOkView = null;

        // Removing the listeners drops the views' references to the dialog.
        view2169.setOnClickListener(null);
        view2169 = null;
        view2414.setOnClickListener(null);
        view2414 = null;
    }
}
