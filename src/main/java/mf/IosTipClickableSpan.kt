/*
 * ViewPager2 adapter over a fixed fragment list: the page count is the list's size, and each
 * position returns the fragment already held there.
 */
package mf

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The home screen's pages: one fragment a tab. */
class IosTipClickableSpan(activity: FragmentActivity, private val fragments: List<Fragment>) : FragmentStateAdapter(activity) {
    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
