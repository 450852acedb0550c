package f;

import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.core.device.activity.ChangePadActivity;
import com.baidu.bcpoem.core.device.adapter.PadListAdapter;

import padadapter.PadListAdapterHolder;

/**
 * The pad list rows' taps, handed to the holder's fragment.
 */
public class PadItemListenerImpl implements PadListAdapter.PadItemListener {
    public final PadListAdapterHolder this$0;

    public PadItemListenerImpl(PadListAdapterHolder holder) {
        this$0 = holder;
    }

    /** An offline pad that may be replaced opens the change-pad screen for it. */
    public void replaceClick(PadBean padBean) {
        PadListAdapterHolder.getEnterControlView(this$0).startActivity(
                ChangePadActivity.getStartIntent(PadListAdapterHolder.getPurchaseContext(this$0), padBean));
    }
}
