/*
 * Shows one folder's images in a three-column grid and turns a tap into a crop request. The image
 * list arrives through the arguments set by newInstance and is read back in inflateView, which
 * then builds the adapter. A tapped file is wrapped in a FileProvider URI and passed to
 * CircleImageUtil.startActionCrop with value 1. The URI that call returns is kept as a path that
 * AlbumActivity reads through getFilePath. During flings the shared ImageLoader is paused when
 * heap use is high, and it is resumed when scrolling changes and when the fragment is destroyed.
 */
package com.baidu.bcpoem.photo.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.fragment.BaseFragment;
import com.baidu.bcpoem.base.widget.DividerItemDecoration;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.photo.adapter.PhotoAlbumGridAdapter;
import com.baidu.bcpoem.photo.bean.ImageInfo;
import com.baidu.bcpoem.photo.utils.CircleImageUtil;
import com.baidu.packagesdk.R;

import imageloader.ImageLoader;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import androidx.annotation.Nullable;

public class AllPhotoFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private String mFolder;
    private List<ImageInfo> mImageInfoList;

    private int memoryClassInMegabytes = 0;
    private static final float PAUSE_LOADING_THRESHOLD = 0.5f;
    private static final int MB_BYTE_COUNT = 1024 * 1024;

    public static AllPhotoFragment newInstance(List<ImageInfo> param1) {
        AllPhotoFragment fragment = new AllPhotoFragment();
        Bundle args = new Bundle();
        // The list must itself be Serializable, such as an ArrayList, or this cast throws
        // ClassCastException.
        args.putSerializable(ARG_PARAM1, (Serializable) param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.photo_fragment_all_layout;
    }

    public String getFilePath() {
        // Null until a tap gets a non-null URI back from startActionCrop. Each later such tap
        // overwrites it.
        return absolutePicPath;
    }

    @Override
    public void inflateView(View content) {
        if (getArguments() != null) {
            mImageInfoList = (List<ImageInfo>) getArguments().getSerializable(ARG_PARAM1);
            if (mImageInfoList != null) {
                Rlog.d("AlbumPhoto", "二级目录" + "  inflateView mAlbumFolderInfoList:" + mImageInfoList.size());
            }
        }
        // 动态设置adapter
        initAdapter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private String absolutePicPath;

    private void initAdapter() {


        PhotoAlbumGridAdapter adapter = new PhotoAlbumGridAdapter(mImageInfoList);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter.setOnItemClickLitener((view, position, absolutePath) -> {
            File file = new File(absolutePath);
            Uri uri = null;
            try {
                // getUriForFile throws when the file lies outside the provider's configured paths.
                // The tap is then ignored.
                uri = FileProvider.getUriForFile(mContext, AppBuildConfig.authority, file);
            } catch (Exception e) {
                SystemPrintUtil.out(e.getMessage());
            }
            Rlog.d("actionCrop", "onItemClick:" + file.length());
            if (uri == null) {
                return;
            }

            uri = CircleImageUtil.startActionCrop(uri, getActivity(), 1);
            if (uri != null) {
                absolutePicPath = uri.getPath();
            }
        });

        mRecyclerView.setAdapter(adapter);
        // Read once here. If the service is missing the value stays 0, which turns pausing off.
        ActivityManager am = (ActivityManager) mContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            memoryClassInMegabytes = am.getMemoryClass();
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only flinging (SETTLING) may pause loading. Dragging or idle resumes it, so
                // cells load once the finger is down or the list stops.
                if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
                    resumeImageLoading();
                } else {
                    pauseImageLoading();
                }
            }
        });
    }

    private void pauseImageLoading() {
        long useMemoryInBytes = Runtime.getRuntime().totalMemory();
        // Counts whole megabytes, since the division is on longs. Example: 100 MB of heap against
        // a 192 MB memory class gives about 0.52, at or above 0.5, so loading pauses; 80 MB gives
        // about 0.42 and loading goes on.
        float useMemoryInMegabytes = useMemoryInBytes / MB_BYTE_COUNT;
        if (memoryClassInMegabytes != 0) {// 使用memory/memoryClassInMegabytes 超过阈值时停止加载图片
            if (useMemoryInMegabytes / memoryClassInMegabytes >= PAUSE_LOADING_THRESHOLD) {
                if (!ImageLoader.getInstance().isPaused()) {
                    ImageLoader.getInstance().pause();
                }
            }
        }
    }

    private void resumeImageLoading() {
        if (ImageLoader.getInstance().isPaused()) {
            ImageLoader.getInstance().resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // ImageLoader is a shared instance, so a pause left over from a fling is undone here
            // and does not carry over to other screens.
            if (ImageLoader.getInstance().isPaused()) {
                ImageLoader.getInstance().resume();
            }
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());

        }
    }

}
