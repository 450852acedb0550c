/*
 * Captures an activity's window as a bitmap without the status-bar strip, and blurs a bitmap with
 * RenderScript's intrinsic Gaussian blur. The two methods are independent. blur returns a new
 * bitmap at 40% of the input's size rather than at the original size, and each call creates and
 * destroys its own RenderScript context.
 */
package com.baidu.bcpoem.basic.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * @Description RenderScript实现模糊
 */
public class BlurBitmap {

    /**
     * ScriptIntrinsicBlur accepts radii above 0 up to 25, and 15 lies in that range.
     */
    private static final float BLUR_RADIUS = 15f;
    /**
     * Scaling first cuts the pixels to process, and the same radius blurs more of the image. For
     * example, 1080x1920 becomes 432x768.
     */
    private static final float BITMAP_SCALE = 0.4f;

    /**
     * @Description 对activity进行截图
     * @return 截图bitmap
     */
    public static Bitmap activityShot(Activity activity) {
        /*获取windows中最顶层的view*/
        View view = activity.getWindow().getDecorView();
        // Enabling and building the cache makes getDrawingCache return a bitmap of the whole decor
        // view.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        /*获取屏幕宽和高*/
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // The top of the visible display frame is taken as the status-bar height, and the crop
        // starts below it.
        int statusBarHeight = rect.top;
        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        // Size comes from the display metrics. With a 1920-pixel height and a frame top of 72, the
        // crop is 1848 rows starting at y=72.
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeight, width, height-statusBarHeight);
        // Releases and disables the cache again so the view goes back to its earlier drawing-cache
        // state.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bmp;
    }

    /**
     * @Description 图片模糊化
     * @param image  要模糊的图片
     * @return 模糊化以后的bitmap
     */
    public static Bitmap blur(Context context, Bitmap image) {
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);
        Bitmap inputBmp = Bitmap.createScaledBitmap(image, width, height, false);
        // A copy of the scaled image becomes the output target, so the input and output
        // allocations are backed by different bitmaps.
        Bitmap bitmap = Bitmap.createBitmap(inputBmp);
        RenderScript rs = RenderScript.create(context);
        // U8_4 means four bytes per pixel, matching ARGB_8888 bitmaps.
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBmp);
        Allocation tmpOut = Allocation.createFromBitmap(rs, bitmap);
        //设置渲染的模糊程度
        scriptIntrinsicBlur.setRadius(BLUR_RADIUS);
        //设置输入图接
        scriptIntrinsicBlur.setInput(tmpIn);
        //开始执行
        scriptIntrinsicBlur.forEach(tmpOut);
        //将输出到bitmap中
        tmpOut.copyTo(bitmap);
        // Native RenderScript resources are released explicitly on each call, because every call
        // creates its own context.
        tmpIn.destroy();
        tmpOut.destroy();
        scriptIntrinsicBlur.destroy();
        rs.destroy();
        return bitmap;
    }
}
