package privacy

/** The consent text: the content with the two labels inside it, each opening its page when clicked. */
data class PrivacyDialogParams(
    val privacyLabel: String,
    val serviceLabel: String,
    val content: String,
    val privacyClickAction: () -> Unit,
    val serviceClickAction: () -> Unit
)
