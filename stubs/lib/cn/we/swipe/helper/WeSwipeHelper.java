// Stand-in for WeSwipe's WeSwipeHelper (cn.we.swipe.helper), not served by any registry: what a swipeable row tells the helper.
package cn.we.swipe.helper;

import android.view.View;

public class WeSwipeHelper {

    /** Implemented by a row's ViewHolder to take part in swiping. */
    public interface SwipeLayoutTypeCallBack {
        /** How far, in px, the row opens; 0 or less: the row does not swipe. */
        float getSwipeWidth();

        /** The part of the row a swipe starts on. */
        View needSwipeLayout();

        /** The view that slides left to uncover the actions behind it. */
        View onScreenView();
    }
}
