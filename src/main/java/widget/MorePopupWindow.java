/*
 * The device list's "more" menu, which turns a tapped option's index into one of four listener
 * calls.
 */
package widget;

import android.app.Activity;
import android.view.View;

import com.brasalia.six.cloud.phone.R;

import popup.OptionPopupWindow;

/** The device list's "more" menu: groups, add phone, add time, search. */
public class MorePopupWindow extends OptionPopupWindow {
    private final MorePopupListener listener;

    public interface MorePopupListener {
        void onOperation();

        void onAddPhone();

        void onAddTime();

        void onSearch();
    }

    public MorePopupWindow(Activity activity, View anchor, MorePopupListener listener) {
        // The string ids give the options in index order 0 to 3, which onOption relies on.
        super(activity, new int[]{R.string.groupOperation, R.string.addPhone, R.string.deviceAddTime, R.string.search}, -1);
        this.listener = listener;
    }

    @Override
    protected void onOption(int index) {
        // Index 3, and any index outside 0 to 2, goes to onSearch.
        switch (index) {
            case 0: listener.onOperation(); break;
            case 1: listener.onAddPhone(); break;
            case 2: listener.onAddTime(); break;
            default: listener.onSearch();
        }
    }
}
