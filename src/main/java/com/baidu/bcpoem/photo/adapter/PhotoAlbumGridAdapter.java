/*
 * Shows the images of one album as cells in a RecyclerView. Each image file is loaded through
 * FrescoImageLoader, and taps on an image go to a listener with the position and file path. The
 * Context is taken from the parent in onCreateViewHolder, so binding relies on a holder having
 * been created first, which RecyclerView does before any bind.
 */
package com.baidu.bcpoem.photo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.GalleryImageView;
import com.baidu.bcpoem.photo.bean.ImageInfo;
import com.baidu.bcpoem.photo.utils.FrescoImageLoader;
import com.baidu.packagesdk.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PhotoAlbumGridAdapter extends RecyclerView.Adapter<PhotoAlbumGridAdapter.MyViewHolder> {

    public interface OnItemClickLitener {
        void onItemClick(View view, int position, String imageUrl);
    }

    /**
     * Stays null until the first onCreateViewHolder call.
     */
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;
    private List<ImageInfo> mImageInfoList;

    /**
     * The list is kept by reference; a null list shows as empty through getItemCount.
     */
    public PhotoAlbumGridAdapter(List<ImageInfo> imageInfoList) {
        this.mImageInfoList = imageInfoList;
    }

    @Override
    public int getItemCount() {
        if (mImageInfoList == null) {
            return 0;
        }
        return mImageInfoList.size();
    }


    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public void onBindViewHolder(@NotNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ImageInfo imageInfo = mImageInfoList.get(position);
        // The image File is converted to a file: URI string for the loader.
        String imgPath = imageInfo.getImageFile().toURI().toString();
        try {
            FrescoImageLoader.getInstance(mContext).disPlayImage(mContext, imgPath, holder.imageView);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        } catch (OutOfMemoryError e) {
            // Out-of-memory while loading is logged and a collection requested, so binding
            // continues with the remaining cells.
            Rlog.d("OOM", "error occured while displaying image in PhotoAlbumGridAdapter");
            System.gc();
        }
        // Only the image view is clickable. The callback gets the plain path from getPath rather
        // than the URI used for loading, e.g. /sdcard/a.jpg instead of file:/sdcard/a.jpg.
        if (mOnItemClickLitener != null) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防抖
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    mOnItemClickLitener.onItemClick(holder.itemView, position, imageInfo.getImageFile().getPath());
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // Captured here because the constructor takes no Context, and onBindViewHolder needs one
        // for the loader.
        mContext = viewGroup.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.photo_item_simple_list, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    /**
     * ButterKnife.bind fills imageView through PhotoAlbumGridAdapter$MyViewHolder_ViewBinding,
     * which looks it up by R.id.imageView.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(2308)
        GalleryImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
