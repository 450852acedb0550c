package ef

/** What every page of the app tells the trackers: its name. */
interface ActivityChecks {
    fun getPageName(): String = javaClass.simpleName
}
