package qe

/** The names of the pages the user has opened, in order. */
class ActivityStackManager private constructor() {
    val names = ArrayList<String>()

    fun push(name: String) {
        names.add(name)
    }

    companion object {
        private val instance = ActivityStackManager()

        fun get() = instance
    }
}
