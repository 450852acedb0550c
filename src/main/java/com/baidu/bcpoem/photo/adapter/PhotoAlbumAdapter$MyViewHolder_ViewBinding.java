/*
 * Binds and releases the two views of a PhotoAlbumAdapter row holder. The constructor looks up the
 * image and text views by resource id, and ButterKnife throws if either is missing or of the wrong
 * type. unbind nulls both fields and works once; a second call throws because the target reference
 * is already cleared.
 */
package com.baidu.bcpoem.photo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.bcpoem.libcommon.uiutil.widget.GalleryImageView;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PhotoAlbumAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PhotoAlbumAdapter.MyViewHolder target;

  @UiThread
  public PhotoAlbumAdapter$MyViewHolder_ViewBinding(PhotoAlbumAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", GalleryImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
