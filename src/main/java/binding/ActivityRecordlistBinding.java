/*
 * Holds the record-list screen's views, found once under root at construction. These are a title
 * bar, five filter tabs and the list. Each filter (all, unpay, allocated, finish, close) has three
 * views: one ending in Cb, a BoldTextView label and one ending in V. Code that switches filters
 * reads these trios from the fields. No data is bound, so executeBindings does nothing.
 */
package binding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.smart.oem.client.view.BoldTextView;
import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;

/** Binding of layout activity_recordlist, written by hand in the shape of a generated one. */
public class ActivityRecordlistBinding extends ViewDataBinding {
    public final LayoutTitleBinding layoutTitle;
    /**
     * The Cb and V views are typed as plain View, so only View methods are reachable without a
     * cast.
     */
    public final View recordAllCb;
    public final BoldTextView recordAllTv;
    public final View recordAllV;
    public final View recordUnpayCb;
    public final BoldTextView recordUnpayTv;
    public final View recordUnpayV;
    public final View recordAllocatedCb;
    public final BoldTextView recordAllocatedTv;
    public final View recordAllocatedV;
    public final View recordFinishCb;
    public final BoldTextView recordFinishTv;
    public final View recordFinishV;
    public final View recordCloseCb;
    public final BoldTextView recordCloseTv;
    public final View recordCloseV;
    public final RecyclerView recordListRv;

    private ActivityRecordlistBinding(View root) {
        super(null, root, 0);
        // The title bar's back arrow, title and right text are reached through this nested
        // binding, found under the layout_title view.
        layoutTitle = LayoutTitleBinding.bind(root.findViewById(R.id.layout_title));
        recordAllCb = root.findViewById(R.id.record_all_cb);
        recordAllTv = root.findViewById(R.id.record_all_tv);
        recordAllV = root.findViewById(R.id.record_all_v);
        recordUnpayCb = root.findViewById(R.id.record_unpay_cb);
        recordUnpayTv = root.findViewById(R.id.record_unpay_tv);
        recordUnpayV = root.findViewById(R.id.record_unpay_v);
        recordAllocatedCb = root.findViewById(R.id.record_allocated_cb);
        recordAllocatedTv = root.findViewById(R.id.record_allocated_tv);
        recordAllocatedV = root.findViewById(R.id.record_allocated_v);
        recordFinishCb = root.findViewById(R.id.record_finish_cb);
        recordFinishTv = root.findViewById(R.id.record_finish_tv);
        recordFinishV = root.findViewById(R.id.record_finish_v);
        recordCloseCb = root.findViewById(R.id.record_close_cb);
        recordCloseTv = root.findViewById(R.id.record_close_tv);
        recordCloseV = root.findViewById(R.id.record_close_v);
        // The list that shows the records for the chosen filter.
        recordListRv = root.findViewById(R.id.record_list_rv);
    }

    public static ActivityRecordlistBinding bind(View root) {
        return new ActivityRecordlistBinding(root);
    }

    @Override
    protected void executeBindings() {
    }
}
