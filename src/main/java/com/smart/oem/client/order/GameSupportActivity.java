/*
 * Lists supported games passed in the "game" intent extra, using GameListAdapter in a
 * RecyclerView. The title bar's right item gets a search icon and a margin. Tapping it opens
 * GameSearchActivity with the same list under the same key. If the extra is null or empty, the
 * screen shows an error toast and closes before the adapter is built.
 */
package com.smart.oem.client.order;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasalia.six.cloud.phone.R;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.base.BaseViewModelImpl;
import com.smart.oem.client.bean.GameSupportBean;

import java.util.ArrayList;

import adapter.GameListAdapter;
import binding.ActivityGameSupportBinding;
import util.ToastUtil;

public class GameSupportActivity extends BaseActivity<ActivityGameSupportBinding, BaseViewModelImpl> {

   public GameListAdapter adapter;
   public ArrayList<GameSupportBean> games;

  @Override
  public int getLayoutId() {
    return R.layout.activity_game_support;
  }

  @Override
  public void initData() {
    super.initData();
    binding.layoutTitle.tvTitle.setText(getString(R.string.supportGame));
    binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    binding.layoutTitle.tvRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.nav_menu_ss,0,0,0);
    // The cast needs tvRight's parent to be a FrameLayout, or it throws ClassCastException. The
    // margin is 14 dp converted to pixels, and setLayoutParams applies the change.
    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.layoutTitle.tvRight.getLayoutParams();
    lp.rightMargin= ToastUtil.dp2px(this,14.0F);
    binding.layoutTitle.tvRight.setLayoutParams(lp);
    binding.layoutTitle.tvRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(GameSupportActivity.this, GameSearchActivity.class);
        // Reads games at click time, not when the listener is set, so it sends the list assigned
        // further down in initData.
        intent.putParcelableArrayListExtra("game",games);
        startActivity(intent);
      }
    });

   games = getIntent().getParcelableArrayListExtra("game");
    if(games==null||games.isEmpty()){
      ToastUtil.showToast(getString(R.string.dataError));
      finish();
      return;
    }
    adapter = new GameListAdapter();
    binding.rvGame.setLayoutManager(new LinearLayoutManager(this));
    binding.rvGame.setAdapter(adapter);
    // Hands the adapter the games list itself, not a copy.
    adapter.setNewInstance(games);
  }
}
