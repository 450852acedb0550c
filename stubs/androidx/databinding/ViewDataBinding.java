// Stand-in for the data-binding runtime (not served here). A hand-written binding extends it, finds its views in
// its constructor and writes its variables to the views in executeBindings(); the stand-in runs that pass when a
// variable changes (requestRebind) or when asked (executePendingBindings), on the root view's thread.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding extends BaseObservable {
    private final View root;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private final Observable.OnPropertyChangedCallback rebindOnChange = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            requestRebind();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /** Writes the variables to the views. */
    protected abstract void executeBindings();

    /** Watches an observable variable: each change of it runs the bindings again. */
    protected void observe(Observable observable) {
        if (observable != null) {
            observable.removeOnPropertyChangedCallback(rebindOnChange);
            observable.addOnPropertyChangedCallback(rebindOnChange);
        }
    }

    public void invalidateAll() {
        requestRebind();
    }

    protected void requestRebind() {
        if (pendingRebind) {
            return;
        }
        pendingRebind = true;
        root.post(this::executePendingBindings);
    }

    public void executePendingBindings() {
        pendingRebind = false;
        executeBindings();
    }
}
