/*
 * Shows album folders in a RecyclerView. Each row displays the folder's cover through
 * FrescoImageLoader with a caption of the folder name and its image count. Taps on the row or its
 * image go to a listener, with the position and folder name. The list is kept by reference, so the
 * caller's list is what gets shown.
 */
package com.baidu.bcpoem.photo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.GalleryImageView;
import com.baidu.bcpoem.photo.bean.AlbumFolderInfo;
import com.baidu.bcpoem.photo.utils.FrescoImageLoader;
import com.baidu.packagesdk.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoAlbumAdapter.MyViewHolder> {

    private Context mContext;
    private List<AlbumFolderInfo> mAlbumFolderInfoList;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String folderName);
    }

    /**
     * Read when a row is bound, so it must be set before binding; rows bound earlier get no click
     * handlers.
     */
    private OnItemClickListener mOnItemClickListener;

    public PhotoAlbumAdapter(Context context, List<AlbumFolderInfo> albumFolderInfos) {
        this.mContext = context;
        this.mAlbumFolderInfoList = albumFolderInfos;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        if (mAlbumFolderInfoList == null) {
            return 0;
        }
        return mAlbumFolderInfoList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NotNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final AlbumFolderInfo albumFolderInfo = mAlbumFolderInfoList.get(position);
        final String folderName = albumFolderInfo.getFolderName();
        // Example: a folder named Camera holding 12 images is captioned "Camera(12)".
        StringBuilder text = new StringBuilder(folderName) //
                .append("(")//
                .append(albumFolderInfo.getImageInfoList().size())//
                .append(")");

        holder.textView.setText(text.toString());
        // The cover File is turned into a file: URI string for the loader.
        String FrontCover = albumFolderInfo.getFrontCover().toURI().toString();
        try {
            FrescoImageLoader.getInstance(mContext).disPlayImage(mContext, FrontCover, holder.imageView);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        } catch (OutOfMemoryError e) {
            Rlog.d("OOM", "error occured while displaying image in PhotoAlbumAdapter");
            System.gc();
        }
        // The image and the whole row both report the tap, each debounced by ClickUtil; position
        // and folderName are the values captured when the row was bound.
        if (mOnItemClickListener != null) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防抖
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    mOnItemClickListener.onItemClick(holder.itemView, position, folderName);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防抖
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    mOnItemClickListener.onItemClick(holder.itemView, position, folderName);
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.photo_item_albumfoler, viewGroup, false);
        return new MyViewHolder(itemView);
    }


    /**
     * ButterKnife.bind fills imageView and textView through
     * PhotoAlbumAdapter$MyViewHolder_ViewBinding, which looks them up by R.id.imageView and
     * R.id.textview.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(2308)
        GalleryImageView imageView;
        @BindView(2555)
        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
