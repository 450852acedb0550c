package devicehost;

import deviceitem.ItemHost;

/**
 * The pad grid as its items see it.
 */
public interface DeviceHost extends ItemHost {
    /** The load-more footer was tapped: the next page of pads. */
    void loadMore();
}
