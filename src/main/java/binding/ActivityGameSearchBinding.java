/*
 * Binds the views of the game search layout by id, once, in the constructor reached through
 * bind(root). The title bar is bound through its own LayoutTitleBinding on the included
 * layout_title view.
 */
package binding;

import android.view.View;

import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;

/** Binding of layout activity_game_search, written by hand in the shape of a generated one. */
public class ActivityGameSearchBinding extends ViewDataBinding {
    public final LayoutTitleBinding layoutTitle;
    public final ImageView imgSearch;
    public final EditText etSearch;
    public final RecyclerView rvGame;

    private ActivityGameSearchBinding(View root) {
        // Passes no binding component and no observable fields, so executeBindings has nothing to
        // do.
        super(null, root, 0);
        layoutTitle = LayoutTitleBinding.bind(root.findViewById(R.id.layout_title));
        imgSearch = root.findViewById(R.id.img_search);
        etSearch = root.findViewById(R.id.et_search);
        rvGame = root.findViewById(R.id.rv_game);
    }

    public static ActivityGameSearchBinding bind(View root) {
        return new ActivityGameSearchBinding(root);
    }

    @Override
    protected void executeBindings() {
    }
}
