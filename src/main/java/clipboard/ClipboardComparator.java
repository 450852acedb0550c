/*
 * Orders clipboard entries newest first.
 */
package clipboard;

import com.baidu.bcpoem.basic.data.db.room.entity.ClipboardEntity;

import java.util.Comparator;

/**
 * Newest slot first.
 */
public class ClipboardComparator implements Comparator<ClipboardEntity> {
    @Override
    public int compare(ClipboardEntity a, ClipboardEntity b) {
        // b is compared before a for descending order, by create time.
        return Long.compare(b.getCreate_time(), a.getCreate_time());
    }
}
