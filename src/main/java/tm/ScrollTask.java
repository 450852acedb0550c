package tm;

import com.baidu.bcpoem.core.device.helper.PadVerticalPagerManager;

/**
 * The scroll that PadVerticalPagerManager posts to the pager when it hides both panels, so that it
 * runs after the pager has laid out without them.
 */
public class ScrollTask implements Runnable {
    private final PadVerticalPagerManager manager;
    private final boolean viewPagerChanged;

    public ScrollTask(PadVerticalPagerManager manager, boolean viewPagerChanged) {
        this.manager = manager;
        this.viewPagerChanged = viewPagerChanged;
    }

    @Override
    public void run() {
        manager.scrollToTargetIndex(viewPagerChanged);
    }
}
