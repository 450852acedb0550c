/*
 * Full-screen clipboard editor that holds at most 8 entries, each a ClipboardEntity shown through
 * a ClipboardAdapter and kept in the database only while it has content. An entry's creation time
 * serves as its key: eight preference slots, new_clip_board_item_0 to 7, record the times of
 * listed entries, so blank entries that were never saved still reappear when the dialog opens
 * again. onActivityCreated merges database rows with those slot times, the add button claims a
 * free slot and removeEntry frees one. This dialog is handed to ClipboardAdapter as its
 * ClipDataItem.ClipDataCallback, supplying removeEntry, saveEntry and clearFocusIfEditing. After
 * each change the update methods resync the count label, the clear-all button and the empty view
 * from the adapter's data.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.dialog.config.MessageDialogConfig;
import com.baidu.bcpoem.base.uibase.dialog.helper.DialogBasic;
import com.baidu.bcpoem.base.uibase.dialog.helper.DialogHelper;
import com.baidu.bcpoem.base.uibase.dialog.helper.DialogStyleUtils;
import com.baidu.bcpoem.base.uibase.dialog.template.MessageTemplate;
import com.baidu.bcpoem.base.utils.KeyboardUtils;
import com.baidu.bcpoem.base.widget.LinearItemDecoration;
import com.baidu.bcpoem.base.widget.NoTouchRecyclerView;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.room.entity.ClipboardEntity;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.adapter.ClipDataItem;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.annotation.Nullable;

import clipboard.ClipboardAdapter;
import clipboard.ClipboardComparator;

/**
 * 剪贴板
 */
public class NewClipboardDialog extends BaseDialog implements ClipDataItem.ClipDataCallback {

    @BindView(4215)
    public NoTouchRecyclerView mRvList;
    @BindView(3804)
    public LinearLayout       mLLEmpty;
    @BindView(4432)
    public TextView mTvClipCount;
    //剪切输出回调
    public OnContentPickListener contentListener;
    /**
     * Created once in onActivityCreated and reused afterwards; every update method reads its data,
     * and a null adapter counts as an empty list.
     */
    public ClipboardAdapter adapter;

    public interface OnContentPickListener {

        void onContentPicked(String content);
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_dialog_clipboard;
    }

    @Override
    public final void inflateView(LayoutInflater inflater, @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {
    }

    @Override
    public final void initOrRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public final void initBefore() {
        // requestWindowFeature has to be called before the dialog's content view is set; the
        // window background takes the device_dialog_bg color.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.device_dialog_bg)));
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (null != getContext()) {
            mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvList.addItemDecoration(new LinearItemDecoration(LinearLayout.VERTICAL, 28, 0));
        }

        mRvList.setScrollable(false);

        // A backdrop tap while an entry is being edited only ends the editing; a tap while nothing
        // is being edited closes the dialog.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean clear = clearFocusIfEditing();
                if (!clear) {

                    dismiss();
                }
            }
        });

        // Only entries with content are stored as rows, because saveEntry never inserts an empty
        // entry and deletes a saved one once it is emptied; blank entries exist only as slot
        // times.
        List<ClipboardEntity> clbeans = DataManager.instance().dbFetcher().queryClipboardAll(SingletonHolder.application);
        //最多只取前8条
        if (clbeans.size() > 8) {
            clbeans = clbeans.subList(0, 8);
        }

        // Collects every nonzero slot time; a slot holding 0 is free. Slots are read in index
        // order, so a freed slot in the middle is just skipped.
        ArrayList<Long> freeTimes = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            long createTime = (long) CCSPUtil.get(SingletonHolder.application, "new_clip_board_item_" + i,
                    0L);
            if (createTime > 0L) {
                freeTimes.add(createTime);
            }
        }

        if (freeTimes.size() == 0) {
            if (clbeans.size() == 0) {
                // With no slot recorded and no rows, three blank entries are seeded in slots 0 to
                // 2 with times current, current+1 and current+2; the offsets keep the times
                // distinct so each can act as a unique key.
                final long current = System.currentTimeMillis();

                CCSPUtil.put(SingletonHolder.application, "new_clip_board_item_0", current);
                ClipboardEntity entity = createEntity(current);
                clbeans.add(entity);

                CCSPUtil.put(SingletonHolder.application, "new_clip_board_item_1", current + 1);
                entity = createEntity(current + 1);
                clbeans.add(0, entity);

                CCSPUtil.put(SingletonHolder.application, "new_clip_board_item_2", current + 2);
                entity = createEntity(current + 2);
                clbeans.add(0, entity);

            } else {
                // With rows but no slots, the rows claim slots 0 onward by list position so each
                // saved entry has its time recorded.
                for (int i = 0; i < clbeans.size() && i < 8; i++) {
                    ClipboardEntity entity = clbeans.get(i);
                    CCSPUtil.put(SingletonHolder.application, "new_clip_board_item_" + i, entity.getCreate_time());
                }
            }
        } else {
            // With slots recorded, each slot time that no row matches becomes a blank entry; for
            // example rows at times 100 and 200 with slots 100, 200 and 300 add a third, blank
            // entry for 300.
            if (clbeans.size() == 0) {
                for (Long l : freeTimes) {
                    ClipboardEntity entity = createEntity(l);
                    clbeans.add(entity);
                }
            } else {
                for (Long l : freeTimes) {
                    if (isCreateTimeUnused(clbeans, l)) {
                        ClipboardEntity entity = createEntity(l);
                        clbeans.add(entity);
                    }
                }
            }
        }

        // ClipboardComparator decides the final order, so the insertion order above does not
        // matter.
        Collections.sort(clbeans, new ClipboardComparator());

        if (null == adapter) {
            adapter = new ClipboardAdapter(this, clbeans);

            mRvList.setAdapter(adapter);
        } else {
            adapter.setData(clbeans);
        }

        updateClipCount();
        updateClearButton();
        updateEmptyView();
    }

    /**
     * Handles the add and clear-all buttons; ClickUtil drops fast repeated taps.
     */
    @OnClick({4407, 3544})
    public void onClick(View v) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        if (v.getId() == R.id.iv_add) {
            // Ends any editing first, so the keyboard is hidden and focus cleared before the list
            // changes.
            hideKeyboard();
            clearFocusIfEditing();

            // Claims the first free slot with the current time; if all 8 slots are taken no entry
            // is added, even when the adapter lists fewer than 8. The new entry goes to the top
            // unless the list is empty, and the clear button is left alone since the entry is
            // blank.
            if (null != adapter && adapter.getItemCount() < 8) {
                ClipboardEntity entity = null;
                for (int i = 0; i < 8; i++) {
                    long time = (long) CCSPUtil.get(SingletonHolder.application, "new_clip_board_item_" + i,
                            0L);
                    if (time == 0) {
                        final long current = System.currentTimeMillis();
                        CCSPUtil.put(SingletonHolder.application, "new_clip_board_item_" + i, current);
                        entity = createEntity(current);
                        break;
                    }
                }
                if (null != entity) {
                    if (adapter.getItemCount() == 0) {
                        adapter.addItem(entity);
                    } else {
                        adapter.addItem(0, entity);
                    }
                    updateClipCount();
                    updateEmptyView();
                }
            }
        } else if (v.getId() == R.id.tv_all_clear) {

            hideKeyboard();

            // On confirmation 取消 only closes the prompt through DismissOnClickListener, while 确定
            // runs the wipe below.
            MessageDialogConfig config = new MessageDialogConfig().setTitle(
                    "清空剪贴板").setContent("确定清空剪贴板中的所有信息？").setBtnText1("取消").setBtnText2("确定");
            new DialogHelper<>(
                            DialogStyleUtils.getDefaultStyle2MessageDialog(
                                    SingletonHolder.application, config),
                            new MessageTemplate())
                    .setListener1(new DismissOnClickListener())
                    .setListener2(new DialogBasic.DialogButtonClickListener() {
                @Override
                public void click(BaseDialog d, View view) {

                    d.dismiss();

                    if (null != adapter) {
                        List<ClipboardEntity> data = adapter.getData();
                        // Entries are blanked in place rather than removed: id 0 marks them
                        // unsaved and empty content hides the clear button. Their slot times stay,
                        // so the same number of blank entries comes back on reopen while the
                        // database table is emptied.
                        for (int i = 0, size = data.size(); i < size; i++) {
                            ClipboardEntity entity = data.get(i);
                            entity.setId(0);
                            entity.setContent("");
                        }

                        DataManager.instance().dbFetcher().deleteClipboardTable(SingletonHolder.application);

                        adapter.notifyDataSetChanged();

                        updateClearButton();

                        clearFocusIfEditing();
                    }
                }
            }).show(getActivity());
        }
    }

    @Override
    public final void setWindow() {

        if (getDialog() == null) {

            return;
        }
        if (getDialog().getWindow() == null) {

            return;
        }

        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Creates a blank, unsaved entry whose only data is its creation time, the value that links it
     * to a preference slot.
     */
    public final ClipboardEntity createEntity(long ctime) {
        ClipboardEntity entity = new ClipboardEntity();
        entity.setCreate_time(ctime);

        return entity;
    }

    @Override
    public final void removeEntry(ClipboardEntity entity, int pos) {

        // Deletes the row by id, then frees the first slot holding the same creation time so the
        // add button can reuse it. The adapter row is removed by position, so pos must belong to
        // this entity.
        DataManager.instance().dbFetcher().deleteClipboardById(SingletonHolder.application, entity.getId());
        long ctime = entity.getCreate_time();
        for (int i = 0; i < 8; i++) {
            long time =
                    (long) CCSPUtil.get(SingletonHolder.application, "new_clip_board_item_" + i, 0L);
            if (time == ctime) {
                CCSPUtil.remove(SingletonHolder.application, "new_clip_board_item_" + i);
                break;
            }
        }

        if (null != adapter) {
            adapter.removeItem(pos);

            updateClipCount();
            updateClearButton();
            updateEmptyView();
        }
    }

    @Override
    public final boolean saveEntry(ClipboardEntity entity) {
        String content = entity.getContent();
        if (entity.getId() > 0) {
            if (TextUtils.isEmpty(content)) {
                DataManager.instance().dbFetcher().deleteClipboardById(SingletonHolder.application, entity.getId());
                return true;
            } else {
                DataManager.instance().dbFetcher().updateClipboardContent(SingletonHolder.application, entity.getId(), content);
            }
        } else {
            if (!TextUtils.isEmpty(content)) {
                DataManager.instance().dbFetcher().insertClipboard(SingletonHolder.application, entity);
                ClipboardEntity de = DataManager.instance().dbFetcher().getClipboardByContent(SingletonHolder.application,
                        content);
                if (null != de) {
                    entity.setId(de.getId());
                }
            }
        }

        // A non-empty save always leaves something to clear, so the button is shown without
        // scanning the list.
        if (!TextUtils.isEmpty(content)) {
            mTvAllClear.setVisibility(View.VISIBLE);
        } else {
            updateClearButton();
        }

        return false;
    }

    /**
     * True when no entity in the list has ctime; an empty list gives true.
     */
    public final boolean isCreateTimeUnused(List<ClipboardEntity> list, long ctime) {
        boolean result = true;
        for (ClipboardEntity e : list) {
            if (e.getCreate_time() == ctime) {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public final boolean clearFocusIfEditing() {
        if (mRootView != null && mRootView.findFocus() instanceof EditText) {
            mRootView.clearFocus();

            return true;
        }
        return false;
    }

    /**
     * Looks only at the list's attached child views and hides the keyboard for the first one that
     * holds focus.
     */
    public final void hideKeyboard() {
        for (int i = 0, count = mRvList.getChildCount(); i < count; i++) {
            View v;
            if ((v = mRvList.getChildAt(i)).hasFocus()) {
                KeyboardUtils.hideSoftInput(SingletonHolder.application, v);

                break;
            }
        }
    }

    /**
     * Shows clear-all only when at least one entry has content; with no adapter it stays hidden.
     */
    public final void updateClearButton() {
        boolean empty = true;
        if (null != adapter) {
            List<ClipboardEntity> list = adapter.getData();
            for (ClipboardEntity entity : list) {
                if (!TextUtils.isEmpty(entity.getContent())) {
                    empty = false;

                    break;
                }
            }
        }

        mTvAllClear.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public final void updateEmptyView() {
        boolean empty = (null == adapter || adapter.getItemCount() == 0);
        mLLEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * The label reads, for example, 剪贴板（3/8） with three entries; the add icon is hidden once 8
     * entries are listed, the same limit onClick checks.
     */
    public final void updateClipCount()  {

        mTvClipCount.setText(String.format("剪贴板（%s/%s）", null == adapter ? 0 : adapter.getItemCount(),
                8));

        if (null != adapter) {
            if (adapter.getItemCount() < 8) {
                ivAdd.setVisibility(View.VISIBLE);
            } else {
                ivAdd.setVisibility(View.GONE);
            }
        }
    }

    @BindView(4407)
    public TextView mTvAllClear;
    @BindView(3544)
    public ImageView ivAdd;
}
