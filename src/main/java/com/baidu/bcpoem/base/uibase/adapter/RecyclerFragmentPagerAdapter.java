/*
 * Reuses a small set of fragment instances across ViewPager pages instead of keeping one fragment
 * per position. For each page the pager calls getItemId and then getItem, and the nested pool
 * gives both calls the oldest free fragment. destroyItem detaches that fragment and puts it back
 * at the end of the free queue. instantiateItem and destroyItem open one shared transaction
 * lazily, and finishUpdate commits it in one batch. Subclasses supply the page count and a factory
 * for new fragments, and can override hooks for the instantiate, destroy and finish events.
 */
package com.baidu.bcpoem.base.uibase.adapter;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;
import org.jetbrains.annotations.NotNull;

public abstract class RecyclerFragmentPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = "RecyclerFragmentPagerAdapter";
    /**
     * Shared by every instantiate and destroy call of one update pass; it is null between passes
     * and reset by finishUpdate and clearState.
     */
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;
    private FragmentManager mFragmentManager;
    /**
     * True only while clearState runs, so getCount reports zero during the pool's
     * notifyDataSetChanged.
     */
    private boolean isClearingState;
    private RecyclerPool recyclerPool;

    public RecyclerFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.recyclerPool = new RecyclerPool(this);
        this.mCurTransaction = null;
        this.mCurrentPrimaryItem = null;
        this.isClearingState = false;
        this.mFragmentManager = fm;
    }

    /**
     * Builds the tag used to find a fragment added earlier; container id 5 and item id 42 give
     * "android:switcher:5:42".
     */
    private static String makeFragmentName(int viewId, long id) {
        return ("android:switcher:" + viewId) + ":" + id;
    }

    @SuppressLint({"CommitTransaction"})
    private Object instantiateItemCached(ViewGroup container, int position) {
        if (this.mCurTransaction == null) {
            this.mCurTransaction = this.mFragmentManager.beginTransaction();
        }
        // Must run before getItem: nextItemId creates a fragment when the free queue is empty, and
        // obtain then removes that same first entry, so the reverse order would fail on an empty
        // list.
        long itemId = getItemId(position);
        Fragment fragment = getItem(position);

        // Do we already have this fragment?
        String name = makeFragmentName(container.getId(), itemId);
        Fragment fragment2;
        // A fragment released by destroyItem was only detached, so its tag still resolves; because
        // the tag comes from the fragment's hash code, a reused instance is normally found here
        // and reattached instead of added again.
        fragment2 = mFragmentManager.findFragmentByTag(name);
        if (fragment2 != null) {
            mCurTransaction.attach(fragment2);
            fragment = fragment2;
        } else {
            try {
                mCurTransaction.add(container.getId(), fragment, name);
            } catch (Exception e) {
                Rlog.e(TAG, "mCurTransaction.add: " + e.getMessage());
            }
        }
        // Pages other than the current primary start hidden; setPrimaryItem turns the chosen one
        // back on.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @SuppressLint({"CommitTransaction"})
    @Override
    public final void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        mCurTransaction.detach((Fragment) object);

        Rlog.d(TAG, "destroyItem, position: " + position + ", " + object.hashCode());

        // 回收
        recyclerPool.revert((Fragment) object, position);
        onDestroyItem(object, position);
    }


    @Override
    public final void finishUpdate(@NotNull ViewGroup container) {
        try {
            if (mCurTransaction != null) {
                // Commits synchronously, even after state has been saved, so tags added in this
                // pass can be found by the next instantiateItem; if the commit throws, the error
                // is logged and onFinishUpdate is skipped.
                mCurTransaction.commitNowAllowingStateLoss();
                mCurTransaction = null;
            }
            onFinishUpdate(container);
        } catch (Exception e) {
            Rlog.e(TAG, "finishUpDate Exception: " + e.getMessage());
        }
    }

    public void onFinishUpdate(@NotNull ViewGroup container) { }

    /**
     * Removes every pooled fragment from the manager and empties the pool; the pool notifies the
     * adapter while getCount returns zero, so the pager sees an empty adapter during that
     * notification.
     */
    public void clearState() {
        isClearingState = true;

        recyclerPool.clearState(mFragmentManager);
        mCurTransaction = null;
        mCurrentPrimaryItem = null;

        isClearingState = false;
    }

    @NotNull
    public List<Fragment> getAllItems() {
        return recyclerPool.getAllItems();
    }

    public abstract int getItemCount();

    @Override
    public int getCount() {
        return isClearingState ? 0 : getItemCount();
    }

    @Override
    public final Fragment getItem(int position) {
        return recyclerPool.obtain(position);
    }

    @Override
    public final long getItemId(int position) {
        // Returns the hash code of the fragment that getItem will hand out next, creating that
        // fragment if none is free; the value does not depend on position.
        return recyclerPool.nextItemId();
    }

    public abstract Fragment getNewFragment();

    @Nullable
    public Fragment getItemNullable(int position) {
        return recyclerPool.getItem(position);
    }

    public void onDestroyItem(Object object, int position) { }

    @NotNull
    @Override
    public final Object instantiateItem(@NotNull ViewGroup container, int position) {
        Object object = this.instantiateItemCached(container, position);
        Rlog.d(TAG, "instantiateItem, position: " + position + ",  " + object.hashCode());
        this.onInstantiatedItem(object, position);
        return object;
    }

    public void onInstantiatedItem(Object object, int position) { }

    @Override
    public final void setPrimaryItem(@NotNull ViewGroup container,
                                     int position, @NotNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            mCurrentPrimaryItem = fragment;
        }
    }

    /**
     * Holds three collections: fragments in use keyed by position, a FIFO queue of free fragments,
     * and every fragment created.
     */
    public static class RecyclerPool {

        private SparseArray<Fragment> instantiatedFrags;

        private List<Fragment>         freeFrags;

        private List<Fragment>         allFrags;

        private RecyclerFragmentPagerAdapter adapter;

        private RecyclerPool()
        {
            instantiatedFrags = new SparseArray<Fragment>();
            freeFrags = new ArrayList<Fragment>(3);
            allFrags = new ArrayList<Fragment>();
        }

        private RecyclerPool(RecyclerFragmentPagerAdapter realAdapter)
        {
            this();
            adapter = realAdapter;
        }

        /**
         * Removes in-use and free fragments in one asynchronous commit; the adapter is notified in
         * the finally block even if the transaction throws, but not when the manager is null.
         */
        private void removeFragmentFromManager(FragmentManager manager) {
            if (manager == null) {
                return;
            }

            try {
                FragmentTransaction fragmentTransaction = manager.beginTransaction();

                for (int i = 0; i < instantiatedFrags.size(); i++) {
                    fragmentTransaction.remove(instantiatedFrags.valueAt(i));
                }

                for (Fragment f : freeFrags) {
                    fragmentTransaction.remove(f);
                }

                fragmentTransaction.commit();
            } catch (Exception e) {
                Rlog.e(TAG, "removeFragmentFromManager: " + e.getMessage());
            } finally {
                try {
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Rlog.e(TAG, "removeFragmentFromManager: " + e.getMessage());
                }
            }
        }

        private void clearState(FragmentManager manager)
        {
            removeFragmentFromManager(manager);

            // remove every frag from sparse array
            instantiatedFrags.clear();
            freeFrags.clear();
            allFrags.clear();
        }

        private Fragment getItem(int position)
        {
            return instantiatedFrags.get(position);
        }

        /**
         * With an empty queue, a new fragment F is created, added to both the free and all lists,
         * and hash(F) is returned; a second call before obtain returns hash(F) again without
         * creating another fragment.
         */
        private long nextItemId()
        {
            Fragment frag;
            if (freeFrags.size() == 0) {

                frag = adapter.getNewFragment();
                Rlog.d(TAG, "nextItemId: create new,  " + frag.hashCode());
                freeFrags.add(frag);
                allFrags.add(frag);
                return frag.hashCode();
            }
            else {
                frag = freeFrags.get(0);
                Rlog.d(TAG, "nextItemId: from cache,  " + frag.hashCode());
                return frag.hashCode();
            }
        }

        private Fragment obtain(int position)
        {
            Fragment fragment = freeFrags.remove(0); // get the first fragment, fifo
            instantiatedFrags.put(position, fragment);
            Rlog.d(TAG, "obtain:  " + fragment.hashCode());
            return fragment;
        }

        /**
         * Drops the position mapping so that getItemNullable returns null for that page until it
         * is obtained again.
         */
        private void revert(Fragment f, int position)
        {
            Rlog.d(TAG, "revert item: " + f.hashCode());
            freeFrags.add(f);
            instantiatedFrags.remove(position);
        }

        private List<Fragment> getAllItems()
        {
            return allFrags;
        }
    }
}
