/*
 * Shows a contact page built from a ContactInfo passed in the launching intent, and offers helpers
 * to save an image from a URL into the device gallery and to prompt the user to grant storage
 * permission. onCreate fills the text and image views only for non-empty fields and closes the
 * screen when no contact is supplied. A long press on the image is handed to
 * SaveImageLongClickListener, which receives this activity and the contact. saveImageToGallery
 * does all network and storage work on a pool thread and reports the outcome through the supplied
 * callback on that same thread, so any view work in the callback needs its own switch to the main
 * thread.
 */
package com.baidu.bcpoem.core.common.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.bcpoem.base.uibase.dialog.BasicDialog;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseMvpActivity2;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.core.common.bean.ContactInfo;
import com.baidu.bcpoem.libcommon.RFThreadPool;
import com.baidu.bcpoem.libcommon.data.ImageUtil;
import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 联系我们页面
 */
public class ContactCustomerActivity extends BaseMvpActivity2 {
    /**
     * Used as the connection timeout in saveImageToGallery; HttpURLConnection treats 0 as no
     * timeout, so the connect step waits without limit.
     */
    public static final int DEFAULT_CODE = 0;//默认值

    @Override
    public final int getMainViewLayoutId() {
        return R.layout.common_fragment_contact;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.basic_activity_new_layout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUpToolBar(R.id.title, getResources().getString(R.string.common_contact));
        findViewById(R.id.ll_content).setBackgroundColor(ContextCompat.getColor(this, R.color.basic_color_e9ebff));

        // The contact arrives as a Parcelable extra under the key "contact"; with no such extra
        // contactInfo is null and the activity finishes at once.
        Bundle bundle = getIntent().getExtras();
        ContactInfo contactInfo = bundle.getParcelable("contact");
        if (contactInfo != null) {
            TextView tvContactContent = findViewById(R.id.tv_contact_content);
            SimpleDraweeView ivContact = findViewById(R.id.iv_contact_img);
            if (!TextUtils.isEmpty(contactInfo.getContactText())) {
                tvContactContent.setText(contactInfo.getContactText());
            }
            // The image view is made visible and given the save listener only when a URL is
            // present; an empty URL leaves it as the layout defines it, with no long-press saving.
            if (!TextUtils.isEmpty(contactInfo.getContactImageUrl())) {
                ivContact.setImageURI(contactInfo.getContactImageUrl());
                ivContact.setVisibility(View.VISIBLE);
                SaveImageLongClickListener saveListener = new SaveImageLongClickListener(this,contactInfo);
                ivContact.setOnLongClickListener(saveListener);
            }
        } else {
            finish();
        }
    }

    @Override
    public final void onDestroy(){
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * 从 url 下载图片，通过 MediaStore 保存到外部 Pictures 目录
     */
    public final void saveImageToGallery(Context context, String url, final ImageUtil.SaveResultCallback listener) {
        RFThreadPool.runInPool(() -> {
            // A 14-digit stamp down to the second plus ".png", so two saves within the same second
            // get the same display name.
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            String fileName = timeStamp + ".png";
            HttpURLConnection conn = null;
            InputStream is = null;
            Bitmap bitmap = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(DEFAULT_CODE);
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A null bitmap means the response could not be decoded as an image; failure is
                // reported, and the finally block still closes the stream and connection.
                bitmap = BitmapFactory.decodeStream(is, null, options);
                if (bitmap == null) {
                    listener.onSavedFailed();
                    return;
                }

                ContentValues values = new ContentValues();
                // 设置文件名
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                // 设置文件类型
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                // Puts the new entry under the shared Pictures directory; the entry exists before
                // any bytes are written, and a null Uri from insert means the provider did not
                // create it.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                ContentResolver contentResolver = context.getContentResolver();
                Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    listener.onSavedFailed();
                    return;
                }
                // Try-with-resources closes the output stream even when compress or flush throws;
                // the quality value 100 has no effect because PNG is lossless.
                try (OutputStream outputStream = contentResolver.openOutputStream(uri); ) {
                    // 将图片通过字节流写入 MediaStore 对应的 Uri
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    listener.onSavedSuccess();
                } catch (IOException exception) {
                    listener.onSavedFailed();
                    SystemPrintUtil.out(exception.getMessage());
                }
            } catch (IOException e) {
                listener.onSavedFailed();
                SystemPrintUtil.out(e.getMessage());
            } catch (OutOfMemoryError e) {
                listener.onSavedFailed();
                SystemPrintUtil.out(e.getMessage());
            } finally {
                // Runs on every path, including the early returns after a failed decode or insert,
                // so the network stream and connection are always released.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        SystemPrintUtil.out(e.getMessage());
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
    }

    /**
     * 储存权限被禁止的提示
     */

    public final void showStoragePermissionDialog() {
        BasicDialog dialog = new BasicDialog();
        // Confirming opens the system app-details screen for this application's package, where the
        // user can grant storage permission by hand.
        dialog.setOkClickListener(new BasicDialog.OkClickListener() {
            @Override
            public void onOkClicked() {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", SingletonHolder.application.getPackageName(), null));
                startActivity(intent);
            }
        });
        String content = "储存权限是必需的，否则我们无法为你下载图片";
        Bundle argumentsBundle = dialog.getArgumentsBundle(BasicDialog.REQUEST_TYPE, content, null, null, null, "获取权限", "不用了");
        openDialog(dialog, argumentsBundle);
    }

    /**
     * Static accessor that returns the given activity's mContext, which is declared outside this
     * class.
     */
    public static Context getActivityContext(ContactCustomerActivity activity){
        return activity.mContext;
    }
}
