/*
 * Serves a ViewPager with caller-supplied page views, each showing a vertical list of the groups
 * in the matching entry of groupLists. instantiateItem gives the page's rv_list RecyclerView a new
 * vertical layout manager and a PlayerGroupListAdapter built from that page's groups and groupId.
 * That adapter's selections are forwarded through notifyGroupSelected to the listener if one is
 * set. Each page view is also its own key object, which isViewFromObject compares by identity and
 * destroyItem removes from the container. Both lists are read at the same position, so groupLists
 * needs at least as many entries as pageViews.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.packagesdk.R;

import java.util.List;

import androidx.annotation.NonNull;

public final class PlayerGroupViewPagerAdapter extends PagerAdapter {
    public Context context;
    public List<View> pageViews;/*存储view的集合*/
    public List<List<GroupBean>> groupLists;//分组列表
    public long groupId;
    public OnGroupSelectListener listener;

    public interface OnGroupSelectListener {
        void onGroupSelected(GroupBean groupBean);
    }

    public PlayerGroupViewPagerAdapter(Context context, List<View> views, List<List<GroupBean>> groupBeans, long currentGroupId) {
        pageViews = views;
        groupLists = groupBeans;
        this.context = context;
        groupId = currentGroupId;
    }

    // 销毁position位置的界面
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is not read; the same view is found again by position, which matches
        // because instantiateItem returns that view.
        container.removeView(pageViews.get(position));
    }

    // 获得当前界面数
    @Override
    public int getCount() {
        // A null page list gives an empty pager instead of an exception.
        if (pageViews == null) {
            return 0;
        }
        return pageViews.size();
    }

    // 初始化position位置的界面
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewHolder holder = new ViewHolder();
        View view = pageViews.get(position);
        holder.recyclerView = view.findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.recyclerView.setLayoutManager(layoutManager);
        view.setTag(holder);
        // A fresh list adapter is built on every instantiation, so a page rebuilt after
        // destroyItem reflects groupLists and groupId as they are at that moment.
        PlayerGroupListAdapter playerGroupListAdapter = new PlayerGroupListAdapter(context, groupLists.get(position), groupId);
        holder.recyclerView.setAdapter(playerGroupListAdapter);
        // The list adapter's listener is replaced here, so group taps always go through this
        // pager's own listener field.
        playerGroupListAdapter.listener = (groupBean) -> {
            notifyGroupSelected(groupBean);
        };
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    private void notifyGroupSelected(GroupBean groupBean) {
        if (listener != null) {
            listener.onGroupSelected(groupBean);
        }
    }

    // 判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because the object returned by instantiateItem is the page
        // view itself.
        return (view == object);
    }

    public final class ViewHolder {
        public RecyclerView recyclerView;
    }

}
