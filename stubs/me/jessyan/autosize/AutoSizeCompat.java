// Stand-in for AndroidAutoSize (me.jessyan:autosize), which no registry here serves. The library scales
// the global density to a design width declared in the manifest; this app declares none, so the
// density stays as the system set it.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
