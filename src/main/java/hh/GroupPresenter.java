package hh;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.basic.adapter.SideGroupSelectAdapter;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.core.home.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

/**
 * The device groups in the home screen's drawer; picking one confirms it and loads its pads.
 */
public class GroupPresenter extends BaseActBizPresenter<HomeActivity, GroupModel> implements SideGroupSelectAdapter.GroupSelectListener {
    public ArrayList<GroupBean> groupBeanList = new ArrayList<>();
    public GroupBean selectedGroup;
    /**
     * The group whose pads were last requested.
     */
    public long requestedGroupId = -1;
    public SideGroupSelectAdapter adapter;

    @Override
    public GroupModel getBizModel() {
        return new GroupModel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        adapter = new SideGroupSelectAdapter(mHostActivity, groupBeanList);
        adapter.setGroupSelectListener(this);
        mHostActivity.rvDevGroup.setLayoutManager(new LinearLayoutManager(mHostActivity));
        mHostActivity.rvDevGroup.setAdapter(adapter);
        // The pager adds the pad page at its first layout, which the groups' answer may come before:
        // the page then gets the selected group's pads as soon as its view is there.
        mHostActivity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle state) {
                if (f == mHostActivity.getPadFragmentPresenter().getFragment()) {
                    requestDevices();
                }
            }
        }, false);
        refresh();
    }

    /**
     * A screen that changed the user's pads (an activation, a purchase, a sign-in) or groups (group
     * management, a move) asked for them again.
     */
    @Override
    public void onResume() {
        if (GlobalUtil.needRefreshPadList || GlobalUtil.needRefreshPadGroupAndPad) {
            GlobalUtil.needRefreshPadList = false;
            GlobalUtil.needRefreshPadGroupAndPad = false;
            refresh();
        }
    }

    public void refresh() {
        if (mModel != null) {
            mModel.getGroupList();
        }
    }

    /**
     * Keeps the selected group when it is still there, else selects the first one.
     */
    public void setGroups(List<GroupBean> groups) {
        groupBeanList.clear();
        if (groups != null) {
            groupBeanList.addAll(groups);
        }
        GroupBean selected = groupBeanList.isEmpty() ? null : groupBeanList.get(0);
        for (GroupBean group : groupBeanList) {
            if (selectedGroup != null && group.getGroupId() == selectedGroup.getGroupId()) {
                selected = group;
            }
        }
        selectedGroup = selected;
        adapter.notifyDataSetChanged();
        if (selectedGroup != null) {
            mHostActivity.tvPadGroup.setText(selectedGroup.getGroupName());
            mHostActivity.upDataStatistic();
            requestDevices();
        }
    }

    public boolean isGroupChanged() {
        return selectedGroup != null && selectedGroup.getGroupId() != requestedGroupId;
    }

    public void requestDevices() {
        if (selectedGroup != null) {
            requestedGroupId = selectedGroup.getGroupId();
            mHostActivity.getPadFragmentPresenter().requestDevices(selectedGroup);
        }
    }

    @Override
    public void onSelectGroup(GroupBean selectItem, int position) {
        selectedGroup = selectItem;
        mHostActivity.tvPadGroup.setText(selectItem.getGroupName());
        mHostActivity.clickGroupSelectConfirm();
    }

    @Override
    public GroupBean getSelectedGroup() {
        return selectedGroup;
    }
}
