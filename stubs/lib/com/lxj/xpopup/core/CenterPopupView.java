// Stand-in for XPopup 2's CenterPopupView (com.lxj.xpopup.core), not served by any registry: a popup in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
