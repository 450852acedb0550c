/*
 * Image helpers: sample-size math and two-pass file decoding for downsampled bitmaps, a full-size
 * resource decode, and a Fresco thumbnail loader that resizes to a requested size.
 */
package com.baidu.bcpoem.basic.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.controller.BaseControllerListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageUtil {

    /**
     * Takes the larger of the two rounded ratios, so the decoded image is roughly no larger than
     * requested on either side. For example, 4000x3000 with 1000x1000 requested gives ratios 4 and
     * 3, so the result is 4 and about 1000x750. A requested side of zero that the image exceeds
     * gives Integer.MAX_VALUE.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        } else {
            inSampleSize = 1;
        }
        return inSampleSize;
    }

    public static Bitmap getBitmapFormResources(Context context, int ResourcesId) {
        return BitmapFactory.decodeResource(context.getResources(), ResourcesId);
    }

    public static Bitmap getIconResource(String iconPath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass only reads the dimensions into options. If the file cannot be decoded
        // they stay -1, so for positive requested sizes the sample size is 1 and the second decode
        // returns null.
        BitmapFactory.decodeFile(iconPath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(iconPath, options);
    }

    public static void showThumb(SimpleDraweeView simpleDraweeView, String url, int reqWidth, int reqHeight) {
        if (url == null || "".equals(url)) {
            return;
        }
        if (simpleDraweeView == null) {
            return;
        }
        // ResizeOptions lets Fresco decode near the requested size, and passing the old controller
        // lets Fresco reuse it instead of building a new one.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setResizeOptions(new ResizeOptions(reqWidth, reqHeight)).build();
        simpleDraweeView.setController(
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(simpleDraweeView.getController())
                        .setControllerListener(new BaseControllerListener<>())
                        .build());
    }

}
