/*
 * Keeps the privacy answer in the agreement preferences and mirrors it in a state flow. The flow
 * starts as null when the key was never written. getInstance keeps one store per application
 * context and builds a new one when AppBootstrap returns a different context.
 */
package store

import android.content.Context
import bootstrap.AppBootstrap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Keeps the user's answer to the privacy consent; null until the user has answered. */
class AgreementStore private constructor(private val context: Context) {
    private val prefs = context.getSharedPreferences("agreement", Context.MODE_PRIVATE)
    /**
     * Checking contains first keeps a never-answered state (null) apart from a stored false.
     */
    private val agree = MutableStateFlow(if (prefs.contains(KEY)) prefs.getBoolean(KEY, false) else null)

    fun agreeFlow(): Flow<Boolean?> = agree

    fun setAgree(value: Boolean) {
        prefs.edit().putBoolean(KEY, value).apply()
        agree.value = value
    }

    companion object {
        private const val KEY = "agree"
        private var instance: AgreementStore? = null

        @Synchronized
        fun getInstance(): AgreementStore {
            val context = AppBootstrap.appContext()
            // This is an identity check: a store made for another context is replaced, not reused.
            return instance?.takeIf { it.context === context } ?: AgreementStore(context).also { instance = it }
        }
    }
}
