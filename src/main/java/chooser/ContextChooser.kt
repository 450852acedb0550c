package chooser

import androidx.fragment.app.Fragment
import com.common.view.base.ActivityBase

/** The page a pop-up belongs to: an activity, and the fragment in it when there is one. */
class ContextChooser(private val activity: ActivityBase, private val fragment: Fragment? = null) {
    fun fragment(): Fragment? = fragment

    fun activity(): ActivityBase = activity
}
