/*
 * Shows a game list passed in the "game" intent extra and narrows it by name. The list is loaded
 * into a TreeSet and shown through GameListAdapter in a RecyclerView. Tapping the search icon
 * replaces the adapter's list with the games whose names contain the typed text. Clearing the text
 * field restores the full set. Both listeners read games and adapter, which are set only after
 * initData gets a non-empty list.
 */
package com.smart.oem.client.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasalia.six.cloud.phone.R;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.base.BaseViewModelImpl;
import com.smart.oem.client.bean.GameSupportBean;
import com.smart.oem.sdk.plus.ui.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import adapter.GameListAdapter;
import binding.ActivityGameSearchBinding;
import com.baidu.bcpoem.base.utils.KeyboardUtils;
import util.ToastUtil;

public class GameSearchActivity extends BaseActivity<ActivityGameSearchBinding, BaseViewModelImpl> {

   public GameListAdapter adapter;
 /**
  * A TreeSet keeps elements in compareTo order and drops any element that compares equal to one
  * already present, so two beans with compareTo returning 0 show up once.
  */
 public TreeSet<GameSupportBean> games;

  @Override
  public int getLayoutId() {
    return R.layout.activity_game_search;
  }

  @Override
  public void initData() {
    super.initData();
    binding.layoutTitle.tvTitle.setText(getString(R.string.search));
    binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    binding.imgSearch.setColorFilter(getColor(R.color.translate));
    List<GameSupportBean> data = getIntent().getParcelableArrayListExtra("game");
    // A null or empty list closes the screen with an error toast, and the return leaves games and
    // adapter unset.
    if(data==null||data.isEmpty()){
      ToastUtil.showToast(getString(R.string.dataError));
      finish();
      return;
    }
     // Building the TreeSet throws ClassCastException if GameSupportBean is not Comparable.
     games = new TreeSet<>(data);
    adapter = new GameListAdapter();
    binding.rvGame.setAdapter(adapter);
    binding.rvGame.setLayoutManager(new LinearLayoutManager(this));
    adapter.setEmptyView(R.layout.layout_empty_search);
    // Passes a new ArrayList each time, so the adapter never receives games itself.
    adapter.setNewInstance(new ArrayList<>(games));

    binding.imgSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
         String input = binding.etSearch.getText().toString();
         // Blank input only shows a hint toast and keeps the current list.
         if(StringUtils.isBlankOrUndefined(input)){
           ToastUtil.showToast(getString(R.string.gameSearchTitle));
           return;
         }
        filter(input);
        KeyboardUtils.hideSoftInput(binding.etSearch,GameSearchActivity.this);
      }
    });
    binding.etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Typing does not filter as you go. Only a blank field acts here, bringing back the full
        // sorted list.
        if(StringUtils.isBlankOrUndefined(s.toString())){
          adapter.setNewInstance(new ArrayList<>(games));
        }
      }
    });

  }

  /**
   * Does a case-sensitive substring match and keeps the TreeSet's order. For example, the key
   * "Ball" matches "Football" but not "football". When nothing matches, the adapter gets an empty
   * list and shows the empty view set earlier.
   */
  public final void filter(String key) {
    List<GameSupportBean> data = new ArrayList<>();
    for(GameSupportBean b:games){
      String name = b.getGameName();
      if(name.contains(key)){
        data.add(b);
      }
    }
    adapter.setNewInstance(data);
  }
}
