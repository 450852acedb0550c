package deviceitem;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.basic.bean.PadBean;

/**
 * One pad's cell in the pad grid (2, 3 or 4 to a row). The item keeps the pad it shows, so the
 * screenshot pipeline can find the cell of a pad.
 */
public abstract class BaseDeviceItem implements AdapterItem<PadBean> {
    public final ItemHost host;
    public PadBean padBean;
    public int position;

    public BaseDeviceItem(ItemHost host) {
        this.host = host;
    }
}
