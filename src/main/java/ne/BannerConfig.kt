package ne

import com.bumptech.glide.request.RequestOptions

/** A banner: its picture url (null: the placeholder) and how Glide shows it. */
data class BannerConfig(val url: String?, val options: RequestOptions)
