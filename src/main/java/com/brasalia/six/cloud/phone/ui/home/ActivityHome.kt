/*
 * Builds the home screen as a tab strip over a view pager with two fragment pages, cloud phone and
 * services. onCreate sets the lazily inflated binding as the content view and then wires the
 * pager. TabLayoutMediator calls configureTab for each page position, which builds a bold black
 * text view from tabTitles. tabTitles and fragments are read by the same position, so both lists
 * must keep the same length and order. onStart logs an app_open event.
 */
package com.brasalia.six.cloud.phone.ui.home

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.ui.base.ActivityBaseWrapper
import com.brasalia.six.cloud.phone.ui.base.FragmentBase
import analytics.Analytics
import me.ActivityHomeBinding
import mf.IosTipClickableSpan

class ActivityHome : ActivityBaseWrapper() {
    private val bindingLazy = lazy { ActivityHomeBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    /**
     * getString is deferred until the first tab is configured, which happens after onCreate when
     * the activity's resources are available.
     */
    private val tabTitlesLazy = lazy {
        listOf(
            getString(R.string.activity_home_tab_clond_phone),
            getString(R.string.activity_home_tab_service)
        )
    }
    private val tabTitles by tabTitlesLazy

    /**
     * Created when the activity is constructed, in the same order as tabTitles, so index 0 is the
     * cloud phone page and index 1 the services page.
     */
    private val fragments = listOf<FragmentBase>(
        FragmentCloudPhone(),
        FragmentServices()
    )

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val context = tab.view.context
        // 自定义tab视图
        val textView = TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            text = tabTitles[position]
            setTextColor(Color.BLACK)
            textSize = 22f
            typeface = Typeface.DEFAULT_BOLD
        }
        tab.customView = textView
    }

    private fun setupViewPager() {
        val viewPager = binding.viewPager
        // A limit equal to the page count, here 2, keeps every page alive, so switching tabs does
        // not rebuild the other fragment's view.
        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = IosTipClickableSpan(this@ActivityHome, fragments)
        // Attach only after the adapter is set, because the mediator reads the adapter's page
        // count to create one tab per page.
        TabLayoutMediator(binding.tabLayout, viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    override fun getPageName(): String {
        return "home"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here triggers the single lazy inflation, and setupViewPager then works
        // on that same instance.
        setContentView(binding.root)
        setupViewPager()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the activity becomes visible, so this fires on each return to
        // the foreground, not once per launch.
        Analytics.logEvent("app_open")
    }
}
