package deviceitem;

/**
 * One part of a pad cell's work (state, control, screenshot, refresh, renewal notice), bound to
 * its cell for the cell's life.
 */
public abstract class ItemPresenter {
    public final BaseDeviceItem item;

    public ItemPresenter(BaseDeviceItem item) {
        this.item = item;
    }

    /** The cell leaves the grid: timers and pending work stop. */
    public void onDetach() {
    }
}
