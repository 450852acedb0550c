/*
 * Fetches the pad grades, copies them into the activity's padGradeBeans list and selects the first
 * grade's name the first time a non-empty list arrives. The request is held in a
 * CompositeDisposable that onDestroy clears, so a late answer is not delivered after the presenter
 * is destroyed.
 */
package grade;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.core.transaction.activity.DevRenewActivity;
import com.baidu.bcpoem.core.transaction.bean.PadGradeBean;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The grades of the user's pads; the first one becomes the selected grade, which the renewal carries.
 */
public class GradeSelectPresenter extends BaseActBizPresenter<DevRenewActivity, BaseActBizModel> {
    /**
     * Null until the first non-empty answer; later loads keep it, even when that grade is no
     * longer in the list.
     */
    public String selectedGrade;
    /**
     * Always set together with selectedGrade, to the same grade name.
     */
    public String selectedGradeName;
    private final CompositeDisposable requests = new CompositeDisposable();

    public void loadGrades() {
        requests.add(DataManager.instance().getPadGradeCount()
                .subscribeWith(new ListObserver<PadGradeBean>("getPadGradeCount", PadGradeBean.class) {
                    @Override
                    public void onSuccess(List<PadGradeBean> list) {
                        if (!isHostSurvival()) return;
                        // Cleared and refilled, so a reload replaces the list instead of appending
                        // to it; three grades followed by two leave two.
                        mHostActivity.padGradeBeans.clear();
                        mHostActivity.padGradeBeans.addAll(list);
                        if (!list.isEmpty() && selectedGrade == null) {
                            selectedGrade = list.get(0).getGradeName();
                            selectedGradeName = selectedGrade;
                        }
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (!isHostSurvival()) return;
                        ToastHelper.show(msg);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Disposes pending requests before the base teardown; clear, unlike dispose, leaves the
        // container usable for new ones.
        requests.clear();
        super.onDestroy();
    }
}
