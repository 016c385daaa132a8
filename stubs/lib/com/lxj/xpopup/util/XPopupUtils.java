// Stand-in for XPopup 2's XPopupUtils (com.lxj.xpopup.util), not served by any registry.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    /** Height of the screen in px. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
