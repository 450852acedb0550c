/*
 * Lists the user's pad groups and acts on a tap in one of two modes chosen by the launch intent.
 * SELECT returns the tapped group as the activity result. MOVE asks for confirmation, then moves
 * the passed pads into the chosen group. onCreate reads the extras and asks the GroupPresenter to
 * load groups. The presenter answers through getGroupListSuccess/Error and
 * movePadToGroupSuccess/Fail, and the list's taps arrive through clickGroupItem and
 * clickMoveGroup.
 */
package com.baidu.bcpoem.core.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.activity.BaseMvpActivity;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.base.widget.LinearItemDecoration;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.dialog.NewCommonDialog;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.device.adapter.PadMoveGroupItem;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import java.util.ArrayList;
import java.util.List;

import contract.GroupPresenter;
import holder.SelectedPadsHolder;
import presenter.GroupPresenterImpl;

public class SelectGroupActivity extends BaseMvpActivity implements PadMoveGroupItem.GroupItemListener {

    public static final String KEY_SELECT_GROUP_ID = "SELECT_GROUP_ID";
    public static final String KEY_PAGE_MODEL = "PAGE_STATE";
    public static final String KEY_USER_PAD_IDS = "USER_PAD_IDS";
    public static final String KEY_SELECT_PAD_NUM = "KEY_SELECT_PAD_NUM";
    public static final String KEY_IS_LOCATION_PAD = "IS_LOCATION_PAD";
    public static final String SELECT_MODEL = "SELECT";//不依赖选中云机
    public static final String MOVE_MODEL = "MOVE";//依赖被移动的云机

    @BindView(R.id.list)
    public RecyclerView mRecyclerView;

    public ArrayList<GroupPadDetailBean> userPadList;//选中的被移动云机的数组
    public GroupSelectAdapter adapter;
    /**
     * Replaced in onCreate by the intent's mode string, which is null if the extra is absent.
     */
    public String pageState = SELECT_MODEL;
    /**
     * When true, a successful move stores the target group and the moved pads in preferences,
     * keyed by user id.
     */
    public boolean locationPad = false;

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_activity_pad_move_group;
    }

    /**
     * Read from the intent and 0 when absent.
     */
    public int selectGroupId = 0;//当前选中的分组id

    /**
     * @param context
     * @return desc：启动分组选择界面，不依赖于选中云机
     */
    public static Intent getStartIntent(Context context, int selectGroupId) {
        Intent intent = new Intent(context, SelectGroupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SELECT_GROUP_ID, selectGroupId);
        bundle.putString(KEY_PAGE_MODEL, SELECT_MODEL);
        intent.putExtras(bundle);
        return intent;
    }


    /**
     * @param context
     * @param userPadList
     * @return desc：启动分组界面，依赖于选中的云机（云机移动 方法调用）
     */
    public static Intent getStartIntent(Context context, ArrayList<GroupPadDetailBean> userPadList) {
        Intent intent = new Intent(context, SelectGroupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_USER_PAD_IDS, userPadList);
        bundle.putString(KEY_PAGE_MODEL, MOVE_MODEL);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar(R.id.title, "选择分组");

        //解析传递参数
        if (getIntent() != null) {
            // In SELECT mode this list is absent, so userPadList stays null.
            userPadList = getIntent().getExtras().getParcelableArrayList(KEY_USER_PAD_IDS);
            selectGroupId = getIntent().getIntExtra(KEY_SELECT_GROUP_ID, 0);
            pageState = getIntent().getStringExtra(KEY_PAGE_MODEL);
            locationPad = getIntent().getBooleanExtra(KEY_IS_LOCATION_PAD,false);
            getIntent().getIntExtra(KEY_SELECT_PAD_NUM,0);
        }
        // MOVE mode needs at least one pad; with none, the activity finishes.
        if (MOVE_MODEL.equals(pageState)) {
            if (userPadList == null || userPadList.isEmpty()) {
                finish();
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new LinearItemDecoration(RecyclerView.VERTICAL, 0, getResources().getColor(R.color.base_translucent)));

        // The loaded list arrives in getGroupListSuccess, and a failure arrives in
        // getGroupListError.
        if (mPresenter != null) ((GroupPresenter) mPresenter).loadGroups();
    }


    /******************************************************mvp层内容************************************************************************/
    @Override
    public final AbsPresenter initPresenter() {
        return new GroupPresenterImpl();
    }

    //加载数据成功
    public void getGroupListSuccess(List<GroupBean> groupList) {
        SelectedPadsHolder.DefaultPadConfig.INSTANCE.groupList = groupList;
        if (adapter == null) {
            adapter = new GroupSelectAdapter(this, groupList);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setData(groupList);
        }
    }

    //加载数据失败
    public void getGroupListError(String msg) {
        ToastHelper.show(msg);
    }

    @Override
    public void clickGroupItem(GroupBean groupBean) {
        Intent backIntent = new Intent();
        backIntent.putExtra("selectGroupBean", (Parcelable) groupBean);
        setResult(RESULT_OK, backIntent);
        finish();
    }

    /**
     * @param groupBean
     */
    @Override
    public void clickMoveGroup(final GroupBean groupBean) {
        NewCommonDialog commonDialog = new NewCommonDialog();
        commonDialog.isContentCenter(true);
        commonDialog.setOkClickeListener(() -> moveToGroup(groupBean));
        openDialog(commonDialog, commonDialog.getArgumentsBundle("提示", String.format("确认将这" + "%d台云手机移入到%s分组中？", userPadList.size(), groupBean.getGroupName()), null, null));
    }

    /**
     * @param groupBean
     */
    private void moveToGroup(final GroupBean groupBean) {
        if (mPresenter != null) {
            //将userPadList中的云机移入到groupBean目标分组
            ((GroupPresenter) mPresenter).movePadsToGroup(userPadList, groupBean);
            //数据统计,确定移动云机按钮
            StatisticsHelper.statisticsStatInfo("click_moved_group_btn", null);
        }
    }

    /**
     * @param groupBean
     * 这个参数是目标分组bean
     */
    public void movePadToGroupSuccess(GroupBean groupBean) {
        ToastHelper.show(String.format("已成功移入%s分组", groupBean.getGroupName()));

        /**
         * 移入分组后，保持当前分组选中
         * 并记录移入的云机，用于定位到其列表位置
         */
        if(locationPad){
            long userId = (Long) CCSPUtil.get(SelectGroupActivity.this, "userId", 0L);
            //设置当前所选分组
            CCSPUtil.put(SelectGroupActivity.this, userId + "_key_select_dev_group_id", groupBean.getGroupId());
            //移入的云机信息 用于移动后自动滚动到指定位置
            CCSPUtil.put(SelectGroupActivity.this, userId + "_key_refresh_end_location_pad_id", userPadList);
        }

        GlobalUtil.needRefreshPadGroupAndPad = true;//云机移入分组成功，需主界面刷新分组和云机
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 失败
     */
    public void movePadToGroupFail(String msg) {
        ToastHelper.show(msg);
    }

}
