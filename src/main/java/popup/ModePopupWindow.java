/*
 * Fills the option drop-down with five view-mode labels, whose positions are the mode codes; a tap
 * dismisses the popup, re-highlights the picked row, then reports its index to the listener.
 */
package popup;

import android.content.Context;

import com.brasalia.six.cloud.phone.R;

/** Picks the device list's view: single, 4, 9 or 16 grid, or list (0 to 4). */
public class ModePopupWindow extends OptionPopupWindow {
    private OnModeChangeListener listener;

    public interface OnModeChangeListener {
        void onModeChange(int modeType);
    }

    public ModePopupWindow(Context context, int mode) {
        super(context, new int[]{R.string.modeSingle, R.string.modeFour, R.string.modeNine, R.string.modeSixteen,
                R.string.modeList}, mode);
    }

    public void setOnOpClickListener(OnModeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onOption(int index) {
        setMode(index);
        // Without a listener a pick only moves the highlight.
        if (listener != null) listener.onModeChange(index);
    }
}
