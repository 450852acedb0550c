/*
 * Binds the single image view of a PhotoAlbumGridAdapter cell. The constructor looks it up by
 * R.id.imageView and throws if it is missing or is not a GalleryImageView. unbind clears it once
 * and throws on any second call.
 */
package com.baidu.bcpoem.photo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.bcpoem.libcommon.uiutil.widget.GalleryImageView;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PhotoAlbumGridAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PhotoAlbumGridAdapter.MyViewHolder target;

  @UiThread
  public PhotoAlbumGridAdapter$MyViewHolder_ViewBinding(
      PhotoAlbumGridAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", GalleryImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumGridAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
