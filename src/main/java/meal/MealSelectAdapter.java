/*
 * List adapter for the meals in the purchase list. Rows are plain TextViews built in code, each
 * showing a name and a price, and the row at selectedPosition gets the selected look. A tap moves
 * the selection, redraws every row and reports the meal to the listener if one is set.
 */
package meal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.bcpoem.core.transaction.bean.GoodsResponseDto;
import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.packagesdk.R;

import java.util.List;

/**
 * The meals of the chosen grade, one row each with its price; a tap chooses the meal.
 */
public class MealSelectAdapter extends BaseAdapter {

    public interface MealSelectListener {
        void onMealSelected(GoodsResponseDto dto);
    }

    /** Every meal of the grade; goodsList is the page that shows. */
    public List<GoodsResponseDto> padTypeList;
    public List<GoodsResponseDto> goodsList;
    /**
     * Indexes goodsList, not padTypeList; it starts at the first row and is not reset when
     * goodsList is replaced.
     */
    public int selectedPosition = 0;
    public ListView listView;
    public MealSelectListener mealSelectListener;

    public MealSelectAdapter(ListView listView) {
        this.listView = listView;
    }

    @Override
    public int getCount() {
        // A null goodsList counts as empty, so getItem is never reached for it.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public GoodsResponseDto getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        // Padding is set only on newly built rows; recycled rows keep the padding they were built
        // with.
        if (row == null) {
            row = new TextView(parent.getContext());
            int padding = DpToPxUtil.dip2px(parent.getContext(), 12);
            row.setPadding(padding, padding, padding, padding);
        }
        GoodsResponseDto dto = getItem(position);
        row.setText(dto.getGoodsName() + "  " + dto.getShowPrice());
        row.setSelected(position == selectedPosition);
        row.setBackgroundResource(position == selectedPosition ? R.drawable.transaction_bg_tab_selected_middle : R.drawable.transaction_bg_tab_default);
        // The listener captures this row's position and meal, so a recycled row gets a fresh
        // listener on each getView.
        row.setOnClickListener(v -> {
            selectedPosition = position;
            notifyDataSetChanged();
            if (mealSelectListener != null) {
                mealSelectListener.onMealSelected(dto);
            }
        });
        return row;
    }
}
