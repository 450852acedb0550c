/*
 * Checks that BaseMvpActivity2 creates its presenter through initPresenter and binds itself to it.
 * It also checks that it gives each presenter from getLifeCyclePresenters its host activity,
 * registers in ActivityStackMgr, and forwards lifecycle callbacks to those presenters in priority
 * order. Every NamedBizPresenter appends to the shared static calls list, which the test clears
 * first because a static list outlives each test. After destroy, the presenter field is cleared
 * and the activity leaves the stack.
 */
package com.baidu.bcpoem.base.uibase.mvp.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.libcommon.uiutil.ActivityStackMgr;
import com.baidu.packagesdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseMvpActivity2Test {

    /**
     * Static so the nested presenters, which hold no reference to the test, can record into it.
     */
    static final List<String> calls = new ArrayList<>();

    public static class PadPresenter extends AbsPresenter<ScreenActivity> {
        /**
         * Exposes the protected mView so the test can check which view the presenter was bound to.
         */
        ScreenActivity view() {
            return mView;
        }
    }

    public static class NamedBizPresenter extends BaseActBizPresenter<ScreenActivity, BaseActBizModel> {
        private final String name;

        NamedBizPresenter(String name) {
            this.name = name;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            calls.add(name + ".onCreate");
        }

        @Override
        public void onResume() {
            calls.add(name + ".onResume");
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            calls.add(name + ".onDestroy");
        }
    }

    public static class ScreenActivity extends BaseMvpActivity2<PadPresenter> {
        final NamedBizPresenter grid = new NamedBizPresenter("grid");
        final NamedBizPresenter message = new NamedBizPresenter("message");

        @Override
        public PadPresenter initPresenter() {
            return new PadPresenter();
        }

        @Override
        public List<? extends BaseActBizPresenter> getLifeCyclePresenters() {
            // the message presenter resumes first and is destroyed last
            message.setMethodPriority("onResume", 5);
            grid.setMethodPriority("onDestroy", 5);
            // For a method with no priority set, presenters run in this list order, which is why
            // onCreate goes grid first and then message.
            return Arrays.asList(grid, message);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setUpToolBar(R.id.title, "云手机");
        }
    }

    @Test
    public void theScreenMakesItsPresenterAndPassesItsLifecycleOnByPriority() {
        calls.clear();
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity activity = controller.get();

        assertSame(activity, activity.mPresenter.view());
        assertSame(activity, activity.grid.getHostActivity());
        assertTrue(ActivityStackMgr.getInstance().getAllActivities().contains(activity));
        assertEquals("云手机", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        // onPause and onStop pass through but leave no record, because NamedBizPresenter overrides
        // only onCreate, onResume and onDestroy.
        controller.pause().stop().destroy();

        // Worked through: onCreate has no priorities, so it keeps list order (grid, message). On
        // onResume only message has 5, so it runs before grid. On onDestroy only grid has 5, so it
        // runs before message. A higher priority therefore runs earlier.
        assertEquals(Arrays.asList("grid.onCreate", "message.onCreate", "message.onResume", "grid.onResume",
                "grid.onDestroy", "message.onDestroy"), calls);
        // Destroy clears mPresenter; the activity object itself stays reachable through the
        // controller.
        assertEquals(null, activity.mPresenter);
        assertTrue(!ActivityStackMgr.getInstance().getAllActivities().contains(activity));
    }
}
