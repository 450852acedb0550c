/*
 * Fills the option drop-down with three sort labels whose positions are the sort codes; a tap
 * dismisses the popup, re-highlights the picked row, then passes its index to the listener if one
 * is set.
 */
package popup;

import android.content.Context;

import com.brasalia.six.cloud.phone.R;

/** Picks the device list's order: default, newest first or oldest first (0 to 2). */
public class SortPopupWindow extends OptionPopupWindow {
    private OnSortChangeListener listener;

    public interface OnSortChangeListener {
        void onSortChange(int sort);
    }

    public SortPopupWindow(Context context, int sort) {
        super(context, new int[]{R.string.sortDefault, R.string.sortDesc, R.string.sortAsc}, sort);
    }

    public void setOnOpClickListener(OnSortChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onOption(int index) {
        setMode(index);
        if (listener != null) listener.onSortChange(index);
    }
}
