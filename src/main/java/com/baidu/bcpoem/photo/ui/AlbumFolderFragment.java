/*
 * Shows the folders handed in through newInstance as a list, or an empty-album message when there
 * are none. newInstance stores the list in the fragment arguments, and inflateView reads it back.
 * inflateView then hides the loading spinner and either shows the message in the load layout or
 * builds a PhotoAlbumAdapter on a vertical list with dividers. A tap on a row passes that row's
 * folder to the host activity when the activity implements AlbumViewListener; otherwise the tap
 * does nothing.
 */
package com.baidu.bcpoem.photo.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.base.uibase.fragment.BaseFragment;
import com.baidu.bcpoem.base.widget.DividerItemDecoration;
import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;
import com.baidu.bcpoem.photo.adapter.PhotoAlbumAdapter;
import com.baidu.bcpoem.photo.bean.AlbumFolderInfo;
import com.baidu.bcpoem.photo.presenter.AlbumViewListener;
import com.baidu.packagesdk.R;

import java.io.Serializable;
import java.util.List;

/**
 * The album's folder list, "name(count)" with a cover each; a tap opens the folder's pictures.
 */
public class AlbumFolderFragment extends BaseFragment {
    /**
     * Bundle key that newInstance writes and inflateView reads; the two must match.
     */
    private static final String ARG_FOLDERS = "folders";

    RecyclerView mRecyclerView;
    AVLoadingIndicatorView mLoadGifView;
    RelativeLayout mLoadLayout;
    TextView mLoadTv;

    /**
     * The list must be serializable (an ArrayList is).
     */
    public static AlbumFolderFragment newInstance(List<AlbumFolderInfo> albumFolderInfoList) {
        AlbumFolderFragment fragment = new AlbumFolderFragment();
        Bundle args = new Bundle();
        // The cast throws ClassCastException for a list that is not Serializable, before the
        // fragment is ever shown; a null list passes the cast.
        args.putSerializable(ARG_FOLDERS, (Serializable) albumFolderInfoList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.photo_fragment_album_folder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inflateView(View rootView) {
        // Expects the fragment to have been made by newInstance, since the arguments are read
        // directly; a null list here takes the same path as an empty one.
        final List<AlbumFolderInfo> folders = (List<AlbumFolderInfo>) getArguments().getSerializable(ARG_FOLDERS);
        // The spinner is hidden on both paths; on the empty path only the text part of the load
        // layout stays.
        mLoadGifView.setVisibility(View.GONE);
        if (folders == null || folders.isEmpty()) {
            mLoadLayout.setVisibility(View.VISIBLE);
            mLoadTv.setText("相册里没有图片");
            return;
        }
        mLoadLayout.setVisibility(View.GONE);
        PhotoAlbumAdapter adapter = new PhotoAlbumAdapter(mContext, folders);
        adapter.setOnItemClickListener((view, position, folderName) -> {
            // The position indexes the same folders list the adapter was built on, so a tap on row
            // 2 opens folders.get(2); the folderName the adapter passes is not used.
            if (getActivity() instanceof AlbumViewListener) {
                ((AlbumViewListener) getActivity()).switchAlbumFolder(folders.get(position));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        mRecyclerView.setAdapter(adapter);
    }
}
