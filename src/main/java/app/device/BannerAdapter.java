/*
 * Binds each BannerBean to an item_banner page, loading its picture URL into the page's image with
 * Glide.
 */
package app.device;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brasalia.six.cloud.phone.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.client.bean.BannerBean;

/** Pages of the device list's banner: one picture each. */
public class BannerAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {
    public BannerAdapter() {
        super(R.layout.item_banner);
    }

    @Override
    protected void convert(BaseViewHolder holder, BannerBean item) {
        // The placeholder shows until the picture arrives, so the page is not blank while loading.
        Glide.with(getContext()).load(item.getPicUrl()).placeholder(R.mipmap.item_device_add)
                .into((ImageView) holder.getView(R.id.img_banner));
    }
}
