/*
 * Shows a list of strings in a vertical RecyclerView, marks one row as selected, and reports the
 * tapped row's position to a listener before closing. The list, the selected position and the
 * listener come from setters, and the context arrives in onAttach. All of them must be in place
 * before inflateView runs, since that is the only place the adapter is built.
 */
package com.baidu.bcpoem.basic.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.rvadapter.CommonAdapter;
import com.baidu.bcpoem.base.uibase.rvadapter.ViewHolder;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import java.util.List;

/**
 * 列表选择dialog
 */

public class CommonListDialog extends BaseDialog {

    @BindView(R2.id.rv_dialog_list)
    RecyclerView rvDialogList;

    private Context mContext;

    private List<String> lists;

    private CommonListItemClickListener commonListItemClickListener;

    /**
     * -1 matches no row, because adapter positions start at 0. No check mark shows until
     * setSelectPosition receives a valid index.
     */
    private int selectPosition = -1;

    @Override
    public int getContentLayoutId() {
        return R.layout.basic_dialog_common_list;
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void inflateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // With no context, or with a null or empty list, no layout manager or adapter is attached
        // and the RecyclerView stays blank.
        if(mContext == null || lists == null || lists.size() == 0) return;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDialogList.setLayoutManager(linearLayoutManager);
        rvDialogList.setAdapter(new CommonAdapter<String>(mContext, R.layout.basic_item_common_dialog, lists) {
            @Override
            public void convert(ViewHolder holder, final String s, final int position) {
                holder.setText(R.id.tv_name, s);
                // Only the row equal to selectPosition shows iv_select, and setting GONE on every
                // other row also clears the mark from recycled holders. Example: selectPosition 2
                // marks only the third row.
                if(position == selectPosition) {
                    holder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_select).setVisibility(View.GONE);
                }
                // Only the text view takes clicks. The listener receives the position first and
                // the dialog closes afterwards; with no listener the tap only closes it.
                holder.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(commonListItemClickListener != null) {
                            commonListItemClickListener.onItemSelected(position);
                        }
                        dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void initBefore() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setWindow() {
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setLists(List<String> lists) {
        this.lists = lists;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void setCommonListItemClickListener(CommonListItemClickListener commonListItemClickListener) {
        this.commonListItemClickListener = commonListItemClickListener;
    }

    public interface CommonListItemClickListener {
        void onItemSelected(int position);
    }
}
