// Stand-in for XPopup 2's PopupInfo (com.lxj.xpopup.core), not served by any registry: settings a popup reads.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** Largest height of the popup's content in px; 0 means the popup's own getMaxHeight() decides. */
    public int maxHeight;
}
