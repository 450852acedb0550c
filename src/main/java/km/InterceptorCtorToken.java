/*
 * Saves the chosen quality index in CCSPUtil under a per-user key and reads it back with a default
 * of 2. Picking in the dialog saves the index, applies it to the player as a VideoQualityLevel,
 * refreshes the label and shows a toast. NAMES, the saved value and the dialog position all share
 * the same index.
 */
package km;

import android.view.View;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.bean.VideoQualityLevel;
import com.baidu.bcpoem.core.device.dialog.VideoQualityDialog;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

/**
 * The play screen's picture quality: the quality menu, the choice kept per user under "<userId>radioGroupChecked"
 * (0 超高, 1 高, 2 中 by default, 3 低, 4 自动) and the label in professional mode.
 */
public class InterceptorCtorToken extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> implements VideoQualityDialog.QualityListener {
    /**
     * Indexed by the saved position, so a value outside 0 to 4 throws.
     */
    static final String[] NAMES = {"高清", "普通", "高速", "极速", "自动"};
    public VideoQualityDialog qualityDialog;

    private String key() {
        // For user ID 42 the key is "42radioGroupChecked". With no stored user ID it is
        // "0radioGroupChecked".
        return CCSPUtil.get(mContext, "userId", 0L) + "radioGroupChecked";
    }

    public int getQuality() {
        return (int) CCSPUtil.get(mContext, key(), 2);
    }

    public void showProfessional() {
        if (mHostFragment.mTvVideoQuality != null) mHostFragment.mTvVideoQuality.setText(NAMES[getQuality()]);
    }

    /** A mounted pad plays at the kept quality. */
    public void applyUseMode(boolean isFromMount) {
        // Only a mounted pad gets the kept quality applied and the quality row shown.
        if (isFromMount) mHostFragment.setVideoQuality(new VideoQualityLevel(getQuality()));
        if (mHostFragment.mLayoutVideoQuality != null) mHostFragment.mLayoutVideoQuality.setVisibility(isFromMount ? View.VISIBLE : View.GONE);
    }

    public void showQualityDialog() {
        // Closes the function menu before the quality dialog opens.
        mHostFragment.hideFunctionDialog();
        qualityDialog = new VideoQualityDialog();
        // The listener is set before show, so a choice reaches onQualitySelected.
        qualityDialog.listener = this;
        qualityDialog.show(mHostFragment.getChildFragmentManager(), "VideoQualityDialog");
    }

    @Override
    public void onQualitySelected(int position) {
        // Saved first, so showProfessional below reads the new index.
        CCSPUtil.put(mContext, key(), position);
        mHostFragment.setVideoQuality(new VideoQualityLevel(position));
        showProfessional();
        toastQuality(position);
    }

    public void toastQuality(int position) {
        ToastHelper.show("已切换至" + NAMES[position] + "画质");
    }
}
