/*
 * The main screen holds the device list fragment in fl_content and, once the server's client
 * functions enable it, a discovery fragment in fl_discovery, with a second tab to switch between
 * them. BaseActivity calls initData before initViewObservable. initData adds the device list,
 * fills the group drawer with the all-devices row and asks the view model for the function list;
 * initViewObservable then passes each answer to showDiscovery. groupList and groupAdapter share
 * indexes, so a tap on drawer row n hands groupList entry n to the device list. A back press goes
 * first to whichever fragment is visible.
 */
package com.smart.oem.client;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.core.view.GravityCompat;

import com.brasalia.six.cloud.phone.R;
import com.google.android.material.tabs.TabLayout;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.client.bean.ClientFunctionBean;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.index.MineViewModule;
import com.smart.oem.client.manager.DeviceManager;

import java.util.ArrayList;
import java.util.List;

import app.device.CloudPhoneFragment;
import app.device.DiscoveryFragment;
import binding.ActivityMainBinding;

/**
 * The smart client's main screen: the device list, with its groups in a drawer, and a discovery
 * tab when the client functions name one.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MineViewModule> {
    private final ArrayList<GroupListBean.ListBean> groupList = new ArrayList<>();
    private ArrayAdapter<String> groupAdapter;
    public CloudPhoneFragment cloudPhoneFragment;
    public DiscoveryFragment discoveryFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        super.initData();
        MainApplication.getMainApplication().attach(this);
        cloudPhoneFragment = new CloudPhoneFragment();
        // commitNow attaches the device list before initData goes on, rather than on a later
        // frame.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, cloudPhoneFragment).commitNow();
        groupAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        binding.lvGroup.setAdapter(groupAdapter);
        binding.lvGroup.setOnItemClickListener((parent, view, position, id) -> {
            // Positions count from 0 at the all-devices row, so a tap on row 0 passes the entry
            // with id -1.
            cloudPhoneFragment.chooseGroupData(position, groupList.get(position));
            binding.drawerLayout.closeDrawers();
        });
        // Before any groups arrive, the drawer still lists the all-devices row.
        setGroupListData(new ArrayList<>());
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                boolean discovery = tab.getPosition() == 1;
                // Switching tabs hides the other container instead of replacing its fragment, so
                // each fragment keeps its state.
                binding.flContent.setVisibility(discovery ? View.GONE : View.VISIBLE);
                binding.flDiscovery.setVisibility(discovery ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewModel.getClientFunctionList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observed with the activity as owner, so updates stop once the activity is destroyed.
        viewModel.functionData.observe(this, this::showDiscovery);
    }

    /** The "discovery" function, when enabled with an action, gets the second tab. */
    private void showDiscovery(List<ClientFunctionBean> functions) {
        // Each matching entry is applied in turn, so if several entries name discovery, the last
        // one's action is the one that stays.
        for (ClientFunctionBean function : functions) {
            if ("discovery".equals(function.getKey()) && function.getAction() != null
                    && !ClientFunctionBean.FUNCTION_DISABLE.equals(function.getEnable())) {
                // The fragment and its tab are added only once; later function lists only update
                // the action.
                if (discoveryFragment == null) {
                    discoveryFragment = new DiscoveryFragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_discovery, discoveryFragment).commitNow();
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.discovery));
                }
                discoveryFragment.setAction(function.getAction());
            }
        }
    }

    public void openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    /** Index 0 is all devices (id -1). */
    public List<GroupListBean.ListBean> getGroupList() {
        return groupList;
    }

    public void setGroupListData(ArrayList<GroupListBean.ListBean> groups) {
        groupList.clear();
        // The list is rebuilt on each call: the all-devices row comes first, with its count read
        // from DeviceManager at that moment, and the given groups follow in order.
        groupList.add(new GroupListBean.ListBean(-1, getString(R.string.allDevice), DeviceManager.getInstance().userAllDeviceCount()));
        groupList.addAll(groups);
        groupAdapter.clear();
        for (GroupListBean.ListBean group : groupList) {
            // Row text is the name, a space and the device count, for example "Office 3".
            groupAdapter.add(group.getGroupName() + " " + group.getPhoneCnt());
        }
    }

    /** The device list starts the manage screen from here; its answer goes back to the list. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes on every result, whichever request produced it.
        cloudPhoneFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        boolean onDiscovery = binding.flDiscovery.getVisibility() == View.VISIBLE;
        // The visible fragment decides: false from its onBackPressed keeps this screen open, and
        // true lets the activity handle back.
        if ((onDiscovery ? discoveryFragment : cloudPhoneFragment).onBackPressed()) {
            super.onBackPressed();
        }
    }
}
