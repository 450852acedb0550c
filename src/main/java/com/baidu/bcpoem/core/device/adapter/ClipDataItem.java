/*
 * Shows one editable clipboard entry in a swipe-to-reveal row, with a copy icon, delete and clear
 * actions, and a paste popup over the text. initItemViews keeps the row view and creates the popup
 * and clipboard service, onSetViews wires the listeners, and onUpdateViews points the row at a new
 * entity by storing it and its position as view tags. Each text change writes the content into the
 * tagged entity and passes it to the callback to save. Focus switches the field between read-only
 * and ellipsized, and editable with the keyboard shown.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.base.utils.KeyboardUtils;
import com.baidu.bcpoem.base.utils.NotchSizeUtil;
import com.baidu.bcpoem.base.widget.swipemenu.SwipeMenuLayout;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.db.room.entity.ClipboardEntity;
import com.baidu.bcpoem.core.device.dialog.NewClipboardDialog;
import com.baidu.bcpoem.core.device.widget.ClipPopupWindow;
import com.baidu.bcpoem.core.device.widget.CursorEditText;
import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.DisplayUtil;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

public class ClipDataItem implements AdapterItem {

    @BindView(R2.id.et_list_content)
    public CursorEditText etText;
    @BindView(R2.id.iv_copy)
    public ImageView ivCopy;
    @BindView(R2.id.sm_layout)
    public SwipeMenuLayout mSmLayout;
    @BindView(R2.id.tv_delete)
    public TextView mTvDelete;
    @BindView(R2.id.tv_clear)
    public TextView mTvClear;

    public View rootView;
    /**
     * May be null, in which case text edits are not saved.
     */
    public ClipDataCallback callback;
    public ClipPopupWindow popupWindow;
    public ClipboardManager clipboardManager;

    public ClipDataItem(ClipDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.device_item_clip_data;
    }

    @Override
    public void initItemViews(View rootView) {
        this.rootView = rootView;
        popupWindow = new ClipPopupWindow(rootView.getContext());
        clipboardManager = (ClipboardManager) SingletonHolder.application.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Captured in onSetViews before anything sets the listener to null, so that gaining focus can
     * make the field editable again.
     */
    public KeyListener originalKeyListener;

    @Override
    public void onSetViews() {
        originalKeyListener = etText.getKeyListener();
        mSmLayout.setOnMenuScrollListener((smLayout, leftView, oldScrollX, thresholdX) -> {
            // Fades the copy icon as the menu slides: alpha is 1 minus the scroll distance over
            // the menu width, clamped to 0..1. For example, scroll -50 on a 200 px menu gives
            // 0.75, and 300 gives 0.
            ivCopy.setAlpha(Math.min(Math.max(1F - (float) Math.abs(oldScrollX) / leftView.getWidth(), 0F), 1F));
        });
        mSmLayout.setOnMenuOpenChangeListener(isOpen -> {
            // While the menu is open the text can't be edited and copy is off; on close, copy
            // comes back only if there is text.
            ivCopy.setEnabled(!isOpen && etText.length() > 0);
            etText.setEnabled(!isOpen);
        });

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ivCopy.setEnabled(s.length() > 0);

                if (callback != null) {
                    try {
                        // Reads the tags set by onUpdateViews; if they are missing, the unboxing
                        // or the call throws, and the catch below only prints the message.
                        int position = (Integer) rootView.getTag(R.id.device_position);
                        ClipboardEntity clipboardEntity = (ClipboardEntity) rootView.getTag(R.id.device_data);
                        clipboardEntity.setContent(s.toString());
                        // When saving reports true, the tagged entity is reset to id 0 and empty
                        // content and tagged again.
                        if (((NewClipboardDialog) callback).saveEntry(clipboardEntity)) {
                            clipboardEntity.setId(0);
                            clipboardEntity.setContent("");
                            rootView.setTag(R.id.device_data, clipboardEntity);
                        }
                    } catch (Exception e) {
                        SystemPrintUtil.out(e.getMessage());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the field's default long-click
                // handling does not run.
                etText.setLongClickTriggered(true);
                return true;
            }
        });

        float letterSpacing = etText.getLetterSpacing();

        Rlog.d("EditText", "letterSpacing: " + letterSpacing);

        etText.setClickActionUpListener(new CursorEditText.OnClickActionUpListener() {
            @Override
            public void onLongClickActionUp(float x, float y) {
                Rlog.d("EditText", "onLongClickActionUp: " + x + ", " + y);
                int scrollX = etText.getScrollX();
                Rlog.d("EditText", "scrollview offset: " + scrollX);
                // Maps the touch to a character index from touch x plus horizontal scroll plus
                // letter spacing, minus 44 dp. For example, x 200, scroll 30, spacing 0 and 44 dp
                // = 132 px gives 98.
                int targetSelection = etText.findTargetSelection((int) letterSpacing + scrollX + (int) x - DpToPxUtil.dip2px(SingletonHolder.application, 44));
                Rlog.d("EditText", "targetSelection: " + targetSelection);
                etText.setSelection(targetSelection);

                ClipboardManager clipboardManager = ClipDataItem.this.clipboardManager;
                if (clipboardManager == null) {
                    return;
                }
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                // The paste popup appears only when the first clipboard item holds text.
                if (primaryClip == null || primaryClip.getItemCount() <= 0 || primaryClip.getItemAt(0) == null || primaryClip.getItemAt(0).getText() == null) {
                    return;
                }

                int offsetX;
                int[] xy = new int[2];
                etText.getLocationOnScreen(xy);

                // At the very start or end of the text the popup is placed at the text edge;
                // otherwise x stays the touch coordinate.
                if (targetSelection == 0) {
                    offsetX = xy[0] + etText.getPaddingStart();
                    x = offsetX;
                } else if (targetSelection == etText.length()) {
                    offsetX = etText.getLastSelectionX((int) (scrollX + letterSpacing));
                    offsetX += DpToPxUtil.dip2px(SingletonHolder.application, 44);
                    x = offsetX;
                }
                int popWidth = popupWindow.getWidth() / 2;
                int popHeight = popupWindow.getHeight();
                int statusBarHeight = NotchSizeUtil.hasNotchInHuaWei(SingletonHolder.application) ? DisplayUtil.getStatusBarHeight(SingletonHolder.application) : 0;
                // Centres the popup on x and places it just above the field, raised by the status
                // bar height when the notch check is true.
                popupWindow.showAtLocation(etText, Gravity.NO_GRAVITY, (int) x - popWidth, xy[1] - popHeight - statusBarHeight);
            }

            @Override
            public void onShortClickActionUp(float x, float y) {
                Rlog.d("EditText", "onShortClickActionUp: " + x + ", " + y);
                int scrollX = etText.getScrollX();
                Rlog.d("EditText", "scrollview offset: " + scrollX);
                // A short tap only moves the cursor, using the same mapping as a long press.
                int targetSelection = etText.findTargetSelection((int) letterSpacing + scrollX + (int) x - DpToPxUtil.dip2px(SingletonHolder.application, 44));
                Rlog.d("EditText", "targetSelection: " + targetSelection);
                etText.setSelection(targetSelection);
            }
        });

        popupWindow.setOnClikcListener(v -> pasteClipboard(v));

        etText.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus makes the row swipeable and read-only again and hides the keyboard.
            // Gaining focus blocks swiping, restores the saved key listener and shows the
            // keyboard.
            if (!hasFocus) {
                mSmLayout.setSwipeEnable(true);
                etText.setKeyListener(null);
                etText.setEllipsize(TextUtils.TruncateAt.END);
                KeyboardUtils.hideSoftInput(SingletonHolder.application, v);
            } else {
                mSmLayout.setSwipeEnable(false);
                etText.setKeyListener(originalKeyListener);
                etText.setEllipsize(null);
                KeyboardUtils.showSoftInput(SingletonHolder.application, v);
            }
        });
    }

    @Override
    public void onUpdateViews(Object rawData, int position) {
        ClipboardEntity clipboardEntity = (ClipboardEntity) rawData;
        rootView.setTag(R.id.device_data, clipboardEntity);
        rootView.setTag(R.id.device_position, position);

        // Recycled rows may still have their menu open from the previous entry.
        if (mSmLayout.isMenuOpen()) {
            mSmLayout.smoothCloseMenu();
        }
        // Tags are set first because setText fires onTextChanged, which saves into the tagged
        // entity.
        etText.setText(clipboardEntity.getContent());
        etText.setKeyListener(null);
        etText.setEllipsize(TextUtils.TruncateAt.END);

        // New listeners are attached on every bind, each given this item.
        ivCopy.setOnClickListener(new CopyClickListener(this));
        mTvDelete.setOnClickListener(new DeleteClickListener(this));
        mTvClear.setOnClickListener(new ClearClickListener(this));
    }

    private void pasteClipboard(View v) {
        ClipboardManager clipboardManager = this.clipboardManager;
        if (clipboardManager == null) {
            return;
        }
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        if (primaryClip == null || primaryClip.getItemCount() == 0) {
            ToastHelper.show("当前粘贴内容为空哟");
        } else {
            Editable editable = etText.getText();
            CharSequence content = primaryClip.getItemAt(0).getText();
            if (content == null) {
                ToastHelper.show("当前粘贴内容为空哟");
                return;
            }
            // Computed before setText, which resets the selection. For example, text "abcd" with
            // 1..3 selected and clipboard "XY" gives "aXYd" with the cursor at 3.
            int targetSelection = etText.getSelectionStart() + content.length();
            if (editable != null) {
                // Replaces the selected range with the clipboard text; this fires onTextChanged,
                // so a paste is saved like typed text.
                etText.setText(String.format("%s%s%s",
                        editable.subSequence(0, etText.getSelectionStart()),
                        content,
                        editable.subSequence(etText.getSelectionEnd(), etText.length())));

                etText.setSelection(targetSelection);
            }
            popupWindow.dismiss();
        }
    }

    /**
     * The clipboard dialog, which keeps the rows in the database.
     */
    public interface ClipDataCallback {
        void removeEntry(ClipboardEntity entity, int position);

        /**
         * Its result decides whether onTextChanged resets the entity after saving.
         */
        boolean saveEntry(ClipboardEntity entity);

        boolean clearFocusIfEditing();
    }
}
