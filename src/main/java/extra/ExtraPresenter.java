package extra;

import deviceitem.BaseDeviceItem;
import deviceitem.ItemPresenter;

/**
 * A pad cell's further part; the cells of this version hand it no work.
 */
public class ExtraPresenter extends ItemPresenter {

    public ExtraPresenter(BaseDeviceItem item) {
        super(item);
    }
}
