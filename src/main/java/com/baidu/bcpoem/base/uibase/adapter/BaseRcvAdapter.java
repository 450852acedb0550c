/*
 * Drives a RecyclerView whose rows are described as maps from view id to string: text values,
 * local image URIs and network image URIs shown in SimpleDraweeView. The constructor calls the
 * bind hooks once per data element to build one map per row, then takes the id lists from the
 * first row's keys; holders find their views by those ids in that order, and onBindViewHolder
 * fills them by the same index. updateDataSet appends maps for more rows, and each bound row gets
 * a click listener and a fade-in.
 */
package com.baidu.bcpoem.base.uibase.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.annotation.LayoutRes;
import org.jetbrains.annotations.NotNull;
import androidx.collection.ArrayMap;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public abstract class BaseRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Ids taken from the first row's text map; their order is the index into each holder's
     * mTextViews.
     */
    public List<Integer> mItemTextResIds;
    public List<Map<Integer, String>> mItemTextMap;
    protected Context mContext;
    private int mItemLayoutResId;
    /**
     * mPageData is the list counted by getItemCount and read by getItem; mUnitData is the list the
     * bind methods iterate, replaced on each updateDataSet.
     */
    private List mPageData;
    private List mUnitData;
    private List<Integer> mItemImageResIds;
    private List<Map<Integer, String>> mItemImageMap;
    private List<Integer> mItemDraweeResIds;
    private List<Map<Integer, String>> mItemDraweeMap;

    private OnItemClickListener mOnItemClickListener;
    private Handler abshandler;

    /**
     * Leaves context, data, layout and row maps unset; only the empty id lists exist.
     */
    public BaseRcvAdapter() {
        mItemTextResIds = new ArrayList<>();
        mItemImageResIds = new ArrayList<>();
        mItemDraweeResIds = new ArrayList<>();
    }

    public BaseRcvAdapter(Context context, List pageData, @LayoutRes int layoutRes) {
        mItemTextResIds = new ArrayList<>();
        mItemImageResIds = new ArrayList<>();
        mItemDraweeResIds = new ArrayList<>();
        mContext = context;
        mPageData = pageData;
        mUnitData = pageData;
        mItemLayoutResId = layoutRes;
        mItemTextMap = new ArrayList<>();
        mItemImageMap = new ArrayList<>();
        mItemDraweeMap = new ArrayList<>();
        mItemTextMap.clear();
        mItemImageMap.clear();
        mItemDraweeMap.clear();
        // These hooks run inside this constructor, before subclass field initializers, so
        // overrides can rely only on the map, the position and getItem, which works because
        // mPageData is already set.
        mItemTextMap = bindTextData();
        mItemImageMap = bindImageData();
        mItemDraweeMap = bindDraweeData();
        getItemResIds();
    }

    /**
     * Only the first row's keys are read, so rows are expected to share the same ids; a text key
     * missing in a later row yields null for that view. If the constructor's data is empty, the id
     * lists stay empty and nothing is ever bound, because this runs only from the constructor.
     */
    private void getItemResIds() {
        if (!mItemTextMap.isEmpty()) {
            Map<Integer, String> textMap = mItemTextMap.get(0);
            for (Integer integer : textMap.keySet()) {
                mItemTextResIds.add(integer);
            }
        }
        if (!mItemImageMap.isEmpty()) {
            Map<Integer, String> ImageMap = mItemImageMap.get(0);
            for (Integer integer : ImageMap.keySet()) {
                mItemImageResIds.add(integer);
            }
        }
        if (!mItemDraweeMap.isEmpty()) {
            Map<Integer, String> DraweeMap = mItemDraweeMap.get(0);
            for (Integer integer : DraweeMap.keySet()) {
                mItemDraweeResIds.add(integer);
            }
        }
    }

    public List<Map<Integer, String>> bindDraweeData() {
        List<Map<Integer, String>> list = new ArrayList<>();
        // Builds one map per element of mUnitData, indexed from 0, so a call from updateDataSet
        // numbers the new elements from 0 as well.
        for (int i = 0; i < mUnitData.size(); i++) {
            Map<Integer, String> map = new ArrayMap<>();
            bindDataForNetworkImageResource(map, i);
            list.add(map);
        }
        return list;
    }

    public List<Map<Integer, String>> bindImageData() {
        List<Map<Integer, String>> list = new ArrayList<>();
        for (int i = 0; i < mUnitData.size(); i++) {
            Map<Integer, String> map = new ArrayMap<>();
            bindDataForLocalImageResource(map, i);
            list.add(map);
        }
        return list;
    }

    public List<Map<Integer, String>> bindTextData() {
        List<Map<Integer, String>> list = new ArrayList<>();
        for (int i = 0; i < mUnitData.size(); i++) {
            Map<Integer, String> map = new ArrayMap<>();
            bindDataForTextResource(map, i);
            list.add(map);
        }
        return list;
    }

    public abstract void bindDataForTextResource(@NotNull Map<Integer, String> map, int position);

    /**
     * Default adds nothing; with no keys in the first row, no ImageView is looked up or bound.
     */
    public void bindDataForLocalImageResource(@NotNull Map<Integer, String> map, int position) {

    }

    public void bindDataForNetworkImageResource(@NotNull Map<Integer, String> map, int position) {

    }

    public Object getItem(int position) {
        return mPageData.get(position);
    }

    @Override
    public int getItemCount() {
        return mPageData.size();
    }

    /**
     * For each id index, reads the row's map at this position and sets that value on the view at
     * the same index; e.g. with text ids [a, b] and position 3, the first TextView gets
     * mItemTextMap.get(3).get(a). Positions beyond the built maps are left unbound.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int fPosition) {
        AbsViewHolder absHolder = (AbsViewHolder) holder;
        int textCount;
        for (textCount = 0; textCount < mItemTextResIds.size(); textCount++) {
            if (mItemTextMap.size() > fPosition) {
                absHolder.mTextViews.get(textCount).setText(mItemTextMap.get(fPosition).get(mItemTextResIds.get(textCount)));
            }
        }
        int imageCount;
        for (imageCount = 0; imageCount < mItemImageResIds.size(); imageCount++) {
            if (mItemImageMap.size() > fPosition) {
                Uri uri = Uri.parse(mItemImageMap.get(fPosition).get(mItemImageResIds.get(imageCount)));
                absHolder.mImageViews.get(imageCount).setImageURI(uri);
            }
        }
        int draweeCount;
        for (draweeCount = 0; draweeCount < mItemDraweeResIds.size(); draweeCount++) {
            if (mItemDraweeMap.size() > fPosition) {
                Uri uri = Uri.parse(mItemDraweeMap.get(fPosition).get(mItemDraweeResIds.get(draweeCount)));
                absHolder.mDraweeViews.get(draweeCount).setImageURI(uri);
            }
        }



        // Replaced on every bind and captures this bind's position; fast repeated clicks are
        // ignored.
        absHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v, fPosition);
                }
            }
        });

        // 淡入动画
        holder.itemView.setAlpha(0.0F);
        ViewCompat.animate(holder.itemView)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(300)
                .alpha(1)
                .start();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params without attaching, as RecyclerView
        // adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(mItemLayoutResId, parent, false);
        RecyclerView.ViewHolder holder = new AbsViewHolder(itemView);
        return holder;
    }

    public void setAbsHandler(Handler handler) {
        this.abshandler = handler;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Appends maps for pageData after the existing ones, so pageData should hold only the new
     * rows, and getItemCount still reads the constructor's list, which has to grow by the same
     * rows for them to show. E.g. 10 rows then 5 more gives 15 maps, with the new ones at 10 to
     * 14.
     */
    public void updateDataSet(List pageData) {
        mUnitData = pageData;
        mItemTextMap.addAll(bindTextData());
        mItemImageMap.addAll(bindImageData());
        mItemDraweeMap.addAll(bindDraweeData());
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * Looks up its views once, by the id lists, so each view list lines up index for index with
     * the matching id list.
     */
    public class AbsViewHolder extends RecyclerView.ViewHolder {
        final List<TextView> mTextViews;
        final List<ImageView> mImageViews;
        final List<SimpleDraweeView> mDraweeViews;
        public final View mView;
        ImageView mImageView;

        public AbsViewHolder(View view) {
            super(view);
            mView = view;
            mTextViews = new ArrayList<>();
            mImageViews = new ArrayList<>();
            mDraweeViews = new ArrayList<>();
            for (int j = 0; j < mItemTextResIds.size(); j++) {
                mTextViews.add((TextView) view.findViewById(mItemTextResIds.get(j)));
            }
            for (int j = 0; j < mItemImageResIds.size(); j++) {
                mImageViews.add((ImageView) view.findViewById(mItemImageResIds.get(j)));
            }
            for (int j = 0; j < mItemDraweeResIds.size(); j++) {
                mDraweeViews.add((SimpleDraweeView) view.findViewById(mItemDraweeResIds.get(j)));
            }
        }
    }
}
