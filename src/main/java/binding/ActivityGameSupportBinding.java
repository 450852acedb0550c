/*
 * Looks up the game-support screen's views once, when constructed, and holds them in final fields.
 * The title bar gets its own LayoutTitleBinding. Nothing is bound from data, so executeBindings
 * does nothing.
 */
package binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;

/** Binding of layout activity_game_support, written by hand in the shape of a generated one. */
public class ActivityGameSupportBinding extends ViewDataBinding {
    public final LayoutTitleBinding layoutTitle;
    public final RecyclerView rvGame;

    private ActivityGameSupportBinding(View root) {
        super(null, root, 0);
        // The title's views are searched under the included layout's root, not under the whole
        // screen.
        layoutTitle = LayoutTitleBinding.bind(root.findViewById(R.id.layout_title));
        rvGame = root.findViewById(R.id.rv_game);
    }

    public static ActivityGameSupportBinding bind(View root) {
        return new ActivityGameSupportBinding(root);
    }

    @Override
    protected void executeBindings() {
    }
}
