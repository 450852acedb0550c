/*
 * Builds a wrap-content popup holding a white vertical column of text rows, one per label resource
 * in array order. Tapping a row dismisses the popup and then passes the row's position to
 * onOption, which does nothing here and which subclasses override. setMode recolours every row so
 * only the one at the selected index gets the main colour; an index outside the rows leaves all of
 * them grey.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brasalia.six.cloud.phone.R;

/** A drop-down list of options; the option at the selected index is shown in the main colour. */
public class OptionPopupWindow extends PopupWindow {
    private final LinearLayout options;
    private int selected;

    public OptionPopupWindow(Context context, int[] labels, int selected) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        options = new LinearLayout(context);
        options.setOrientation(LinearLayout.VERTICAL);
        options.setBackgroundColor(Color.WHITE);
        // Twelve density-independent pixels converted to pixels; at density 2.0 this is 24.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < labels.length; i++) {
            TextView option = new TextView(context);
            option.setText(labels[i]);
            option.setPadding(pad, pad, pad, pad);
            // Copied so the click lambda captures this row's position as an effectively final
            // value.
            int index = i;
            option.setOnClickListener(v -> {
                dismiss();
                onOption(index);
            });
            options.addView(option);
        }
        setContentView(options);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setMode(selected);
    }

    protected void onOption(int index) {
    }

    public void setMode(int mode) {
        selected = mode;
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = (TextView) options.getChildAt(i);
            option.setTextColor(option.getContext().getColor(i == selected ? R.color.main_color : R.color.color_FF5B5B5B));
        }
    }
}
