/*
 * Edits either the user name or the nickname, chosen by the MODIFY_TYPE extra, by putting
 * ModifyUserFragment or ModifyNickNameFragment into the same container. For a nickname, the
 * toolbar text becomes a done button that checks the fragment's input and calls submitNickName,
 * which starts a LoadingView and asks the presenter to update. The result comes back through
 * updateNickSuccess, updateNickFail or updateNickErrorCode, each of which ends the loading state.
 */
package com.baidu.bcpoem.core.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.base.uibase.activity.BaseMvpActivity;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.core.user.view.impl.LoadingView;
import com.baidu.bcpoem.core.user.view.impl.ModifyNickNameFragment;
import com.baidu.bcpoem.core.user.view.impl.ModifyUserFragment;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.sys.InputMethodUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import contract.BaseUpdateNickPresenter;
import presenter.UpdateNickPresenter;

/**
 * 修改用户名和昵称
 */
public class ModifyActivity extends BaseMvpActivity {

    public static final String NICK_NAME = "nick";
    public static final String PAD_CODE = "pad_code";
    /**
     * Its value picks the branch in onCreate: "userName" or "nickName"; any other value leaves the
     * screen with no fragment.
     */
    public static final String MODIFY_TYPE = "type";

    @BindView(R.id.tv_function)
    public TextView mSaveView;
    public String modifyType;
    public String nickName;
    public String newNickName;
    public LoadingView loadingView;
    public ModifyNickNameFragment nickNameFragment;

    public static Intent getStartIntent(Context context, String type, String nickName, String padCode) {
        Intent intent = new Intent(context, ModifyActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.putExtra(MODIFY_TYPE, type);
        intent.putExtra(NICK_NAME, nickName);
        intent.putExtra(PAD_CODE, padCode);
        return intent;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.basic_activity_new_layout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type extra must be present, because switching on a null String throws
        // NullPointerException.
        modifyType = getIntent().getStringExtra(ModifyActivity.MODIFY_TYPE);
        getIntent().getStringExtra(ModifyActivity.PAD_CODE);
        // 两个fragment的容器是同一个Activity
        switch (modifyType) {
            case "userName":
                setUpToolBar(R.id.title, "账号管理");
                setUpFragment(new ModifyUserFragment());
                break;
            case "nickName":
                mSaveView.setText("完成");
                mSaveView.setVisibility(View.VISIBLE);
                nickName = getIntent().getStringExtra(ModifyActivity.NICK_NAME);
                nickNameFragment = new ModifyNickNameFragment();

                // Without a nickname extra, the fragment is still shown, but the done button gets
                // no listener and the fragment gets no title, flag or name.
                if (nickName != null) {
                    mSaveView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            // 防止快速重复点击
                            if (ClickUtil.isFastDoubleClick()) {
                                return;
                            }
                            // Example: input "  abc " becomes "abc"; the second trim has nothing
                            // left to remove.
                            newNickName = nickNameFragment.mEtNickName.getText().toString().trim().trim();
                            // The LoadingView is built before validation, so it exists even for a
                            // rejected tap; submitNickName and all three result callbacks rely on
                            // it being non-null.
                            loadingView = new LoadingView(nickNameFragment.mLoadLayout, nickNameFragment.mLoadTv, nickNameFragment.mLoadGifView);
                            if ("".equals(newNickName)) {
                                ToastHelper.show("修改昵称数据不能为空!");
                                return;
                            }
                            // With nickName "abc" and input "abc", the tap only shows a toast and
                            // nothing is sent.
                            if (nickName.equals(newNickName)) {
                                ToastHelper.show("未修改昵称");
                                return;
                            }
                            submitNickName(newNickName);
                        }
                    });
                    // 根据昵称的有无，显示修改昵称标题
                    if ("".equals(nickName)) {
                        setUpToolBar(R.id.title, "设置昵称");
                        nickNameFragment.isFirstSet = Boolean.TRUE;
                        nickNameFragment.modifyType = modifyType;
                    } else {
                        setUpToolBar(R.id.title, "修改昵称");
                        nickNameFragment.isFirstSet = Boolean.FALSE;
                        nickNameFragment.modifyType = modifyType;
                    }
                    nickNameFragment.nickName = nickName;
                }
                setUpFragment(nickNameFragment);
                break;

            default:
        }
    }

    @Override
    public final AbsPresenter initPresenter() {
        return new UpdateNickPresenter();
    }

    /**
     * Shows the loading state before the request, then casts mPresenter to
     * BaseUpdateNickPresenter; a presenter of another type fails with ClassCastException.
     */
    public final void submitNickName(String nickName) {
        loadingView.starLoad("正在修改");
        ((BaseUpdateNickPresenter) mPresenter).updateNickName(nickName);
    }

    /**
     * setResult comes before finish, so a PersonalInfoActivity that started this screen with
     * PERSON_INFO_REQUEST_CODE_MODIFY sees RESULT_CODE_MODIFY_NICKNAME and reloads its data.
     */
    public void updateNickSuccess(String msg) {
        ToastHelper.show(msg);
        loadingView.successLoad();

        // 设置更新登录信息标志为true
        GlobalUtil.needRefreshPersonalInfo = true;
        InputMethodUtil.hideActivitySoftInput(this);
        // 通知个人信息页面昵称已修改
        setResult(PersonalInfoActivity.RESULT_CODE_MODIFY_NICKNAME);
        finish();
    }

    /**
     * Both failure paths call successLoad to dismiss the loading view and leave the screen open
     * for another try; updateNickErrorCode shows the "msg" field of the returned JSON.
     */
    public void updateNickFail(String msg) {
        loadingView.successLoad();
        ToastHelper.show(msg);
    }

    public void updateNickErrorCode(JSONObject data) {
        ToastHelper.show(data.getString("msg"));
        loadingView.successLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSaveView.setVisibility(View.GONE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        InputMethodUtil.hideActivitySoftInput(this);
    }

    @Override
    public void endLoad() {
    }

    @Override
    public void startLoad() {
    }
}
