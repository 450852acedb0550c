/*
 * Runs the group screen through a full cycle: adding a group, renaming it, moving the bound pad
 * into it through SelectGroupActivity, and deleting it. Each step is checked both in the
 * activity's groups list and in the backend's groups and pads JSON. Only added groups are kept in
 * the backend map, while group id 0 is where pads go when their group is removed.
 */
package com.baidu.bcpoem.core.device;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.bcpoem.basic.dialog.NewCommonDialog;
import com.baidu.bcpoem.core.device.activity.GroupManageActivity;
import com.baidu.bcpoem.core.device.activity.SelectGroupActivity;
import com.baidu.bcpoem.core.device.dialog.ModifyNameDialog;
import com.baidu.packagesdk.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupManageActivityTest {
    @Rule
    public SignedInRule rule = new SignedInRule();

    @Test
    public void groupsAreAddedRenamedFilledAndRemoved() throws Exception {
        String padCode = rule.bindPad();
        GroupManageActivity activity = Robolectric.buildActivity(GroupManageActivity.class).setup().get();
        // Waits for both the single default group and its pad list, since both load
        // asynchronously.
        waitUntil(() -> activity.groups.size() == 1 && activity.adapter.getPadsForGroup(0) != null);

        // add: a name is cut at 16 units, a wide character counting two
        click(activity.mTvAddGroup);
        ModifyNameDialog add = SignedInRule.shown(activity, ModifyNameDialog.class);
        // Nine wide characters make 18 units, so the field keeps the first eight (16 units) and
        // drops the last.
        add.editText.setText("工作分组一二三四五");
        assertEquals("工作分组一二三四", add.editText.getText().toString());
        add.editText.setText("工作");
        click(add.okView);
        // The second group appears only after the backend has created it.
        waitUntil(() -> activity.groups.size() == 2);
        // The backend map holds only added groups, so its single key is the new group's id.
        long groupId = rule.backend.groups.keySet().iterator().next();

        // rename the new group from its row
        click(activity.adapter.getGroupView(1, false, null, activity.mListView).findViewById(R.id.iv_change_group));
        ModifyNameDialog rename = SignedInRule.shown(activity, ModifyNameDialog.class);
        rename.editText.setText("游戏");
        click(rename.okView);
        waitUntil(() -> "游戏".equals(activity.groups.get(1).getGroupName()));
        // The rename must reach both the list shown and the backend record.
        assertEquals("游戏", rule.backend.groups.get(groupId).get("groupName").getAsString());

        // tick the default group's pad and move it into the new group
        click(activity.adapter.getChildView(0, 0, true, null, activity.mListView));
        assertEquals("已选择1台云手机", activity.tvSelectedTip.getText().toString());
        click(activity.tvSubmit);
        // The move screen is started for result. The test builds SelectGroupActivity itself from
        // that intent, since the start is only recorded.
        Intent move = shadowOf(activity).getNextStartedActivityForResult().intent;
        SelectGroupActivity picker = Robolectric.buildActivity(SelectGroupActivity.class, move).setup().get();
        // Both groups are offered as targets.
        waitUntil(() -> picker.adapter != null && picker.adapter.getItemCount() == 2);
        picker.mRecyclerView.measure(0, 0);
        picker.mRecyclerView.layout(0, 0, 1080, 1920);
        // Row 1 is the new group, and the dialog's ok confirms the move.
        click(picker.mRecyclerView.getChildAt(1).findViewById(R.id.tv_more_group));
        click(SignedInRule.shown(picker, NewCommonDialog.class).getDialog().findViewById(R.id.ok));
        waitUntil(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        JsonObject pad = rule.backend.pads.get(padCode);
        // The backend pad now records the new group's id.
        assertEquals(groupId, pad.get("groupId").getAsLong());

        // remove the group: its pad goes back to the default group
        click(activity.adapter.getGroupView(1, false, null, activity.mListView).findViewById(R.id.iv_delete_group));
        click(SignedInRule.shown(activity, NewCommonDialog.class).getDialog().findViewById(R.id.ok));
        waitUntil(() -> activity.groups.size() == 1);
        assertEquals(0, rule.backend.groups.size());
        // After deletion the pad's groupId is 0, the default group's id.
        assertEquals(0, pad.get("groupId").getAsLong());
    }
}
