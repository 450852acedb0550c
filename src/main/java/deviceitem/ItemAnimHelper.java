package deviceitem;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * The pad cell's screenshot-loading spinner and frame mask.
 */
public class ItemAnimHelper {

    /** The spinner turns in place of the tip icon until a screenshot shows. */
    public void startLoading(ImageView ivRotate, ImageView ivTips, ImageView screenShotIv) {
        ivTips.setVisibility(View.GONE);
        screenShotIv.setVisibility(View.GONE);
        ivRotate.setVisibility(View.VISIBLE);
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        ivRotate.startAnimation(rotate);
    }

    public void stopLoading(ImageView ivRotate, ImageView ivScreenMask, ImageView screenShotIv) {
        ivRotate.clearAnimation();
        ivRotate.setVisibility(View.GONE);
        ivScreenMask.setVisibility(View.GONE);
    }

    public void hideMask(ImageView ivMask, ImageView ivBgFrame) {
        ivMask.setVisibility(View.GONE);
        ivBgFrame.setVisibility(View.GONE);
    }

    /** The tip icon comes back in place of the spinner. */
    public void resetTips(ImageView ivTips, ImageView ivRotate) {
        ivRotate.clearAnimation();
        ivRotate.setVisibility(View.GONE);
        ivTips.setVisibility(View.VISIBLE);
    }
}
