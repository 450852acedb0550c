/*
 * Shows clipboard entries in a recycler, each row a ClipDataItem that reports edits through the
 * shared callback.
 */
package clipboard;

import androidx.annotation.NonNull;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.base.uibase.adapter.BaseRvAdapter;
import com.baidu.bcpoem.basic.data.db.room.entity.ClipboardEntity;
import com.baidu.bcpoem.core.device.adapter.ClipDataItem;

import java.util.List;

/**
 * The clipboard's slots, one editable row each.
 */
public class ClipboardAdapter extends BaseRvAdapter<ClipboardEntity> {
    private final ClipDataItem.ClipDataCallback callback;

    public ClipboardAdapter(ClipDataItem.ClipDataCallback callback, List<ClipboardEntity> entries) {
        super(entries);
        this.callback = callback;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AdapterItem<ClipboardEntity> onCreateItem(int viewType) {
        // Every row has the same type, so viewType is ignored and each row gets the same callback.
        return new ClipDataItem(callback);
    }
}
