/*
 * Applies the app's common theme colour to images, using resources from the application held by
 * SingletonHolder.
 */
package com.baidu.bcpoem.basic;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.baidu.packagesdk.R;

public class ImageColorUtils {
    public static Drawable getImageThemeColor(int resId) {

        Drawable drawable = SingletonHolder.application.getResources().getDrawable(resId);
        if (drawable != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other users
            // of the same resource.
            drawable = drawable.mutate();
            drawable.setColorFilter(SingletonHolder.application.getResources().getColor(R.color.base_app_common_color), PorterDuff.Mode.SRC_ATOP);
        }
        return drawable;
    }

    public static void setImage(View mImageView, int resId) {
        if (mImageView != null && mImageView instanceof ImageView) {
            ImageView view = (ImageView) mImageView;
            view.setImageResource(resId);
            // A colour of 0 applies a fully transparent SRC_ATOP filter, which leaves the image in
            // its own colours and undoes an earlier theme tint.
            view.setColorFilter(0);
        }
    }

    public static void setImageThemeColor(View mImageView, int resId) {
        if (mImageView != null && mImageView instanceof ImageView) {
            ImageView view = (ImageView) mImageView;
            view.setImageResource(resId);
            // Non-ImageView views and null are silently ignored, as in setImage.
            view.setColorFilter(SingletonHolder.application.getResources().getColor(R.color.base_app_common_color));
        }
    }

}
