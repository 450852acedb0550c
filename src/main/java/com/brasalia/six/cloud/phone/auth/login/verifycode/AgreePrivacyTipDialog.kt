/*
 * Bottom dialog asking agreement to the privacy and service terms: view setup fills the binding
 * with quoted labels, link actions and a title, and maps both buttons onto agreeResult.
 */
package com.brasalia.six.cloud.phone.auth.login.verifycode

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.ui.base.BottomDialogFragmentBase
import dialogs.DialogInfo
import privacy.PrivacyDialogParams
import links.PrivacyLinks

class AgreePrivacyTipDialog : BottomDialogFragmentBase() {

    /**
     * Empty until a button is pressed; negative posts false, positive true, through value, which
     * LiveData requires on the main thread.
     */
    val agreeResult = MutableLiveData<Boolean>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val privacyLabel = getString(R.string.privacy_label_quote)
        val serviceLabel = getString(R.string.service_label_quote)
        // Both labels are format arguments, so contentText contains the same strings
        // PrivacyDialogParams receives with its link actions.
        val contentText = getString(R.string.activity_login_by_number_privacy_dialog_content, privacyLabel, serviceLabel)
        binding.setContentParams(PrivacyDialogParams(privacyLabel, serviceLabel, contentText,
            { PrivacyLinks.openPrivacyPolicy(context) }, { PrivacyLinks.openServiceAgreement(context) }))
        binding.setDialogInfo(DialogInfo(
            resources,
            getString(R.string.login_privacy_dialog_title),
            "",
            negativeAction = { agreeResult.value = false },
            positiveAction = { agreeResult.value = true }))
    }
}
