package adapter;

import android.view.View;

import com.baidu.bcpoem.core.transaction.bean.BannerBean;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * The banner's pages: one picture each, carrying its BannerBean as the view tag for the click
 * listener, which decides what a tap opens.
 */
public class BannerPagerAdapter extends BannerImageAdapter<BannerBean> {
    public final View.OnClickListener listener;

    public BannerPagerAdapter(List<BannerBean> bannerBeans, View.OnClickListener listener) {
        super(bannerBeans);
        this.listener = listener;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
        Glide.with(holder.imageView).load(data.getBannerUrl()).into(holder.imageView);
        holder.imageView.setTag(data);
        holder.imageView.setOnClickListener(listener);
    }
}
