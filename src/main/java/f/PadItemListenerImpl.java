package f;

import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.core.device.activity.ChangePadActivity;
import com.baidu.bcpoem.core.device.adapter.PadListAdapter;

import padadapter.PadListAdapterHolder;

/**
 * The pad list rows' taps, handed to the holder's fragment.
 */
public class PadItemListenerImpl implements PadListAdapter.PadItemListener {
    public final PadListAdapterHolder holder;

    public PadItemListenerImpl(PadListAdapterHolder holder) {
        this.holder = holder;
    }

    /** An offline pad that may be replaced opens the change-pad screen for it. */
    public void replaceClick(PadBean padBean) {
        PadListAdapterHolder.getEnterControlView(holder).startActivity(
                ChangePadActivity.getStartIntent(PadListAdapterHolder.getPurchaseContext(holder), padBean));
    }
}
