/*
 * Dialog summarizing abnormal devices from a PadStatisticInfoBean passed in its arguments under
 * PAD_STATISTIC_BEAN. When the activity is created, it reads the bean and fills up to four rows in
 * a fixed order: disabled, maintenance, expired, fault. Empty categories are skipped, and the
 * dialog dismisses itself when the bean is missing or every category is empty. Rows 1 and 2 sit on
 * the first line and rows 3 and 4 in a bottom container; updateStatItem sets which of them are
 * visible. The bean is written back into the arguments when the view is destroyed and into saved
 * state, and the OK button dismisses the dialog.
 */
package com.baidu.bcpoem.core.home.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.basic.bean.PadStatisticInfoBean;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;

import androidx.annotation.Nullable;

public class PadStatisticDialog extends BaseDialog {
    /**
     * This key is shared by getArgumentsBundle, onActivityCreated, onDestroyView and
     * onSaveInstanceState, so all four must use the same string.
     */
    public static final String PAD_STATISTIC_BEAN = "PAD_STATISTIC_BEAN";
    @BindView(R.id.title_content)
    public TextView mTitleContent;

    @BindView(R.id.rl_pad_stat_1)
    public RelativeLayout mRlPadStat1;
    @BindView(R.id.iv_pad_stat_1)
    public ImageView mIvPadStat1;
    @BindView(R.id.tv_pad_stat_1)
    public TextView mTvPadStatName1;

    @BindView(R.id.rl_pad_stat_2)
    public RelativeLayout mRlPadStat2;
    @BindView(R.id.iv_pad_stat_2)
    public ImageView mIvPadStat2;
    @BindView(R.id.tv_pad_stat_2)
    public TextView mTvPadStatName2;
    /**
     * Spacer between the first two rows; it is shown only once a second row is filled.
     */
    @BindView(R.id.v_weight)
    public View mViewWeight;

    @BindView(R.id.ll_bottom_content)
    public LinearLayout mLlBottomContent;
    @BindView(R.id.rl_pad_stat_3)
    public RelativeLayout mRlPadStat3;
    @BindView(R.id.iv_pad_stat_3)
    public ImageView mIvPadStat3;
    @BindView(R.id.tv_pad_stat_3)
    public TextView mTvPadStatName3;

    @BindView(R.id.rl_pad_stat_4)
    public RelativeLayout mRlPadStat4;
    @BindView(R.id.iv_pad_stat_4)
    public ImageView mIvPadStat4;
    @BindView(R.id.tv_pad_stat_4)
    public TextView mTvPadStatName4;

    /**
     * Null until onActivityCreated reads it from the arguments.
     */
    public PadStatisticInfoBean padStatisticInfo;


    @Override
    public int getContentLayoutId() {
        return R.layout.app_dialog_pad_statistic;
    }

    @Override
    public void initBefore() {
        // Removes the title bar and makes the window background transparent. If getWindow returns
        // null, the width change is skipped.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            // The window width wraps the layout instead of using the default dialog width.
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;// 设置宽度
            getDialog().getWindow().setAttributes(layoutParams);

        }
    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            padStatisticInfo = (PadStatisticInfoBean) arguments.getSerializable(PAD_STATISTIC_BEAN);
        }
        // Without a bean the dialog closes before any view is filled.
        if (padStatisticInfo == null) {
            dismiss();
            return;
        }
        mTitleContent.setText("温馨提示");
        // showLine is the next free slot from 1 to 4; each non-empty category fills it and
        // advances it. Example: disabled empty, maintenance 2, expired empty, fault 5 gives
        // maintenance in slot 1, fault in slot 2, and showLine ends at 3.
        int showLine = 1;   // 下一个要显示的行
        if (padStatisticInfo.getDisablePadList() != null && padStatisticInfo.getDisablePadList().size() > 0) {
            updateStatItem(showLine, R.drawable.app_icon_disabled_pad, String.format("禁用设备(%d)", padStatisticInfo.getDisablePadList().size()));
            showLine++;
        }
        if (padStatisticInfo.getMaintInstances() != null && padStatisticInfo.getMaintInstances().size() > 0) {
            updateStatItem(showLine, R.drawable.app_icon_maintaining_pad, String.format("设备维护(%d)", padStatisticInfo.getMaintInstances().size()));
            showLine++;
        }
        if (padStatisticInfo.getExpireInstances() != null && padStatisticInfo.getExpireInstances().size() > 0) {
            updateStatItem(showLine, R.drawable.app_icon_expire_pad, String.format("到期设备(%d)", padStatisticInfo.getExpireInstances().size()));
            showLine++;
        }
        if (padStatisticInfo.getFaultInstances() != null && padStatisticInfo.getFaultInstances().size() > 0) {
            updateStatItem(showLine, R.drawable.app_icon_offline_pad, String.format("设备故障(%d)", padStatisticInfo.getFaultInstances().size()));
            showLine++;
        }
        // 不显示任何一行时关闭弹窗
        if (showLine == 1) {
            dismiss();
            return;
        }
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        // Writing the bean back lets a recreated view read it again in onActivityCreated.
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putSerializable(PAD_STATISTIC_BEAN, padStatisticInfo);
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putSerializable(PAD_STATISTIC_BEAN, padStatisticInfo);
        }
    }

    /**
     * Each case also sets the visibility of later containers, so calls must come in ascending
     * order starting at 1. Case 1 hides row 2, the spacer and the bottom container. Case 2 shows
     * row 2 and the spacer. Case 3 shows the bottom container with row 4 INVISIBLE so it keeps its
     * space. Case 4 shows row 4. Positions outside 1 to 4 change nothing.
     */
    public final void updateStatItem(int position, int srcId, String text) {

        switch (position) {
            case 1: {
                mIvPadStat1.setImageResource(srcId);
                mTvPadStatName1.setText(text);
                mLlBottomContent.setVisibility(View.GONE);
                mRlPadStat2.setVisibility(View.GONE);
                mViewWeight.setVisibility(View.GONE);
            }
            break;
            case 2: {
                mIvPadStat2.setImageResource(srcId);
                mTvPadStatName2.setText(text);
                mLlBottomContent.setVisibility(View.GONE);
                mRlPadStat2.setVisibility(View.VISIBLE);
                mViewWeight.setVisibility(View.VISIBLE);
            }
            break;
            case 3: {
                mIvPadStat3.setImageResource(srcId);
                mTvPadStatName3.setText(text);
                mLlBottomContent.setVisibility(View.VISIBLE);
                mRlPadStat3.setVisibility(View.VISIBLE);
                mRlPadStat4.setVisibility(View.INVISIBLE);
            }
            break;
            case 4: {
                mIvPadStat4.setImageResource(srcId);
                mTvPadStatName4.setText(text);
                mRlPadStat4.setVisibility(View.VISIBLE);
            }
            break;
        }
    }


    @OnClick(R.id.ok)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ok) {
            // ClickUtil.isFastDoubleClick adds a second guard on top of the listener's debounce.
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        }

    }

    /**
     * Builds a new arguments Bundle holding the bean under the key onActivityCreated reads. It
     * does not attach the bundle to this dialog.
     */
    public Bundle getArgumentsBundle(PadStatisticInfoBean padStatisticInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PAD_STATISTIC_BEAN, padStatisticInfo);
        return bundle;
    }
}
