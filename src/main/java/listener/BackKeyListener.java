package listener;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back on a function menu closes it with its animation instead of at once.
 */
public class BackKeyListener implements DialogInterface.OnKeyListener {
    public interface AnimatedDialog {
        void dismissWithAnimation();
    }

    private final AnimatedDialog dialog;

    public BackKeyListener(AnimatedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) dialog.dismissWithAnimation();
        return true;
    }
}
