package widget;

import androidx.recyclerview.widget.RecyclerView;

/** Told when the user swipes through the device cards, so screenshots are not swapped mid-swipe. */
public interface DeviceListView {
    void onSwipeTo(RecyclerView.ViewHolder viewHolder, float offset);

    void onSwiped(int oldPosition, int newPosition);

    void onSwipedEnd();
}
