package formatter;

import android.text.TextUtils;

import com.baidu.bcpoem.basic.bean.PadBean;

/**
 * A pad's name as shown: the name the user gave it, else its pad name, else its code.
 */
public class PadNameFormatter {
    public static String format(PadBean padBean) {
        if (!TextUtils.isEmpty(padBean.getUserInstanceName())) {
            return padBean.getUserInstanceName();
        }
        return TextUtils.isEmpty(padBean.getPadName()) ? padBean.getInstanceCode() : padBean.getPadName();
    }
}
