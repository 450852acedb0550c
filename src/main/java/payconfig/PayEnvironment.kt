package payconfig

import com.baidu.bcpoem.pay.WxConstants

/** The app's pay settings: its WeChat app id, the one the app's config (`wx_app_id`) gives the cloud part too. */
data class PayEnvironment(val wxAppId: String) {
    companion object {
        fun current() = PayEnvironment(WxConstants.wxAppId)
    }
}
