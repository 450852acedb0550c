package events

/** An event of a feature (a pop-up, the privacy consent): what happened to it, and which one. */
data class AnalyticsEvent(val category: String, val action: String, val id: String = "")

/** A click on a named control. */
data class ClickEvent(val name: String)

/** A page shown. */
data class PageEvent(val name: String)
