/*
 * Tests FragmentUtil against a real support FragmentManager. setupActivityFragment leaves an
 * occupied container as it is, updateActivityFragment replaces the fragment, and openDialog
 * refuses a second dialog of a class that is already showing. Fragment transactions complete only
 * when the main looper is idled, so every step is followed by an idle before anything is checked.
 */
package com.baidu.bcpoem.libcommon.uiutil;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.baidu.bcpoem.base.uibase.dialog.BasicDialog;
import com.baidu.packagesdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentUtilTest {

    @Test
    public void aContainerKeepsItsFirstFragmentUntilOneReplacesIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container uses the library's fragmentContainer id, so findFragmentById resolves
        // against the view set as content here.
        container.setId(R.id.fragmentContainer);
        activity.setContentView(container);
        Fragment first = new Fragment();
        Fragment second = new Fragment();

        FragmentUtil.setupActivityFragment(activity, R.id.fragmentContainer, first);
        // Idling between the two setup calls lets the first transaction land before the second
        // call checks the container.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentUtil.setupActivityFragment(activity, R.id.fragmentContainer, second);
        shadowOf(Looper.getMainLooper()).idle();
        // The second setup call left the first fragment in place, because the container was
        // already filled.
        assertSame(first, activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer));

        // update replaces the current fragment whatever the container holds.
        FragmentUtil.updateActivityFragment(activity, R.id.fragmentContainer, second);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(second, activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer));
    }

    @Test
    public void aDialogOfAClassAlreadyShowingIsNotShownAgain() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        BasicDialog first = new BasicDialog();
        BasicDialog second = new BasicDialog();

        // The dialog builds its own arguments, and the two calls differ only in the second text.
        FragmentUtil.openDialog(manager, first, first.getArgumentsBundle(BasicDialog.REQUEST_TYPE, "一", null, null, null, "确定", "取消"));
        // Both openDialog calls come before the looper is idled, and the second one is still
        // refused.
        FragmentUtil.openDialog(manager, second, second.getArgumentsBundle(BasicDialog.REQUEST_TYPE, "二", null, null, null, "确定", "取消"));
        shadowOf(Looper.getMainLooper()).idle();

        // The shown dialog is found under its class's simple name as tag, and it is the first
        // instance.
        assertSame(first, manager.findFragmentByTag(BasicDialog.class.getSimpleName()));
        assertFalse(second.isAdded());
    }
}
