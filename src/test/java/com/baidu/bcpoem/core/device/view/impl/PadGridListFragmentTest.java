/*
 * Tests the pad grid fragment on a bare activity with pads bound on the backend. The grid's cells
 * show names, maintenance tips, an add-pad cell and a footer. A refresh picks up new names, and a
 * click on a cell opens the play screen. Changing the column count switches the cell type and span
 * count. A third test replaces the presenter's screenshot thread to capture the list it would
 * load, and checks which pads the backend was asked to screenshot. Because the helpers lay out the
 * RecyclerView by hand, cells exist to find and click without a real screen.
 */
package com.baidu.bcpoem.core.device.view.impl;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.core.device.SignedInRule;
import com.baidu.bcpoem.core.device.activity.PlayActivity;
import com.baidu.bcpoem.core.device.biz.padgrid.Pad3Item;
import com.baidu.bcpoem.core.device.biz.padgrid.Pad4Item;
import com.baidu.bcpoem.core.device.biz.padgrid.screenshot.ScreenshotThread;
import com.baidu.bcpoem.core.device.bean.ScreenshotBean;
import com.baidu.packagesdk.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PadGridListFragmentTest {
    /**
     * A new backend with a signed-in user for each test, stopped when the test ends.
     */
    @Rule
    public SignedInRule rule = new SignedInRule();

    FragmentActivity activity;
    PadGridListFragment fragment;

    /** The grid on its host, as home shows it: all the user's pads. */
    private void showGrid() throws InterruptedException {
        // commitNow attaches the fragment at once, so its views exist before the data request
        // below uses them.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new PadGridListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getDeviceData(false);
        // Waits for non-empty pad data, so every caller must bind at least one pad first.
        waitUntil(() -> !fragment.getPadData().isEmpty());
    }

    private View cell(int position) {
        RecyclerView grid = fragment.rvPadList;
        // The grid is measured and laid out by hand so it creates view holders. The 6000-pixel
        // height is enough for the pad cells, the add-pad cell and the footer. A position that
        // isn't laid out has no holder and fails here.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 6000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) cell(position).findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePadsWithTheirStateRefreshesAndOpensOne() throws Exception {
        String first = rule.bindPad();
        String maintained = rule.bindPad();
        // The backend marks the second pad as under maintenance; its cell should show the
        // maintenance tip.
        rule.backend.pads.get(maintained).addProperty("maintainStatus", 1);
        showGrid();
        // two pads, the add-pad cell and the footer of the one page
        assertEquals(4, fragment.padGridAdapter.getItemCount());
        assertEquals(first, text(0, R.id.tv_pad_name));
        assertEquals("本台云手机正在维护中", text(1, R.id.tv_tips));
        assertEquals(View.VISIBLE, cell(2).findViewById(R.id.fl_add_pad).getVisibility());
        assertEquals("我是有底线的", text(3, R.id.tv_load_hint));

        // Renames the first pad only on the backend, so the new name can only reach the cell
        // through a refresh.
        rule.backend.pads.get(first).addProperty("userInstanceName", "工作机");
        fragment.padRefresh();
        waitUntil(() -> "工作机".equals(text(0, R.id.tv_pad_name)));

        // The cell is clicked twice, to check that a second open also starts the play screen after
        // the first.
        for (int open = 0; open < 2; open++) {
            click(cell(0).findViewById(R.id.click_view));
            waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(PlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theColumnsChooseTheCell() throws Exception {
        String code = rule.bindPad();
        showGrid();
        // With 3 columns the grid uses Pad3Item cells; the name assertion confirms the cell still
        // binds the pad.
        fragment.setShowPadRow(3);
        assertEquals(code, text(0, R.id.tv_pad_name));
        assertTrue(fragment.getPadItems().get(0) instanceof Pad3Item);
        fragment.setShowPadRow(4);
        assertEquals(code, text(0, R.id.tv_pad_name));
        // With one pad, the item list holds a single Pad4Item, and the layout manager switches to
        // 4 spans.
        assertEquals(1, fragment.getPadItems().size());
        assertTrue(fragment.getPadItems().get(0) instanceof Pad4Item);
        assertEquals(4, ((GridLayoutManager) fragment.rvPadList.getLayoutManager()).getSpanCount());
    }

    @Test
    public void screenshotsAreAskedOnlyForPadsThatCanShowOne() throws Exception {
        String running = rule.bindPad();
        String maintained = rule.bindPad();
        String restarting = rule.bindPad();
        String previewOff = rule.bindPad();
        // Marks three pads as under maintenance, deep restart and preview off; only the running
        // pad should be sent a screenshot request.
        rule.backend.pads.get(maintained).addProperty("maintainStatus", 1);
        rule.backend.pads.get(restarting).addProperty("depthRestartStatus", 1);
        rule.backend.pads.get(previewOff).addProperty("enableStatus", "0");
        showGrid();
        // Lays out the grid to the fourth pad, which binds all four pad cells before the test
        // waits for the presenter's screenshot thread.
        cell(3);
        waitUntil(() -> fragment.screenshotPresenter.screenshotThread != null);
        // the pictures' list the answer holds, as the presenter hands it to the screenshot thread
        ScreenshotThread thread = fragment.screenshotPresenter.screenshotThread;
        List<ScreenshotBean> listed = new CopyOnWriteArrayList<>();
        // The replacement records the list handed to it and loads nothing; the test never starts
        // it.
        fragment.screenshotPresenter.screenshotThread = new ScreenshotThread(fragment.screenshotPresenter, 2000) {
            @Override
            public void setConfigurationAndLoadScreenshot(List<ScreenshotBean> list) {
                listed.addAll(list);
            }
        };
        // The request check must report true when there is a pad that can show a screenshot.
        assertTrue(fragment.screenshotPresenter.checkScreenshotRequest());
        waitUntil(() -> rule.backend.pads.get(running).has("screenshotAsked"));
        for (String skipped : new String[]{maintained, restarting, previewOff}) {
            assertFalse(skipped, rule.backend.pads.get(skipped).has("screenshotAsked"));
        }
        // the older pads' list (these pads aren't unionType 0) is read: the running pad's entry
        waitUntil(() -> !listed.isEmpty());
        assertEquals(running, listed.get(0).getPadCode());
        // Quits the thread saved at the start.
        thread.quit();
    }
}
