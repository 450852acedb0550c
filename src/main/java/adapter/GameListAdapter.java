/*
 * Binds each supported game to an item_game row, with its name in a text view and its icon loaded
 * by Glide from the game's icon URL.
 */
package adapter;

import com.bumptech.glide.Glide;
import com.brasalia.six.cloud.phone.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.client.bean.GameSupportBean;

/** Rows of supported games: icon and name. */
public class GameListAdapter extends BaseQuickAdapter<GameSupportBean, BaseViewHolder> {
    public GameListAdapter() {
        super(R.layout.item_game);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameSupportBean item) {
        holder.setText(R.id.tv_game_name, item.getGameName());
        // Glide is tied to the adapter's context, so loads follow that context's lifecycle.
        Glide.with(getContext()).load(item.getIconFileUrl()).into((android.widget.ImageView) holder.getView(R.id.img_game));
    }
}
