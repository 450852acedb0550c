/*
 * Consent dialog shown during login. Its text names the privacy policy and the service agreement,
 * each with a link action. Each tap on agree or disagree posts true or false to a LiveData that
 * callers observe. The dialog does not close itself.
 */
package ze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.ui.base.DialogFragmentBase
import databinding.PrivacyDialogBinding
import links.PrivacyLinks
import privacy.PrivacyDialogParams

/** The login's consent dialog: its answer (true: agree) goes to resultLiveData. */
class PrivacyDialog : DialogFragmentBase() {
    /**
     * Kept private and mutable so that only the two buttons can set it, while resultLiveData
     * exposes it read-only.
     */
    private val result = MutableLiveData<Boolean>()
    /**
     * Inflated lazily on first use, so createContentView and onViewCreated share the same views.
     */
    private val binding by lazy { PrivacyDialogBinding.inflate(layoutInflater) }

    fun resultLiveData(): LiveData<Boolean> = result

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two labels are fetched once and used both as the params' labels and as format
        // arguments of the body text, so the body holds the exact text the params refer to.
        val privacyLabel = getString(R.string.privacy_label_quote)
        val serviceLabel = getString(R.string.service_label_quote)
        binding.setParams(PrivacyDialogParams(privacyLabel, serviceLabel,
            getString(R.string.activity_login_by_number_privacy_dialog_content, privacyLabel, serviceLabel),
            { PrivacyLinks.openPrivacyPolicy(context) }, { PrivacyLinks.openServiceAgreement(context) }))
        // Setting value needs the main thread, which holds inside click listeners.
        binding.agreeButton.setOnClickListener { result.value = true }
        binding.disagreeButton.setOnClickListener { result.value = false }
    }
}
