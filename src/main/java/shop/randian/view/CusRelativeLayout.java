/*
 * A RelativeLayout whose touch dispatch inspects the action but does nothing in any case, so touch
 * handling matches a plain RelativeLayout. The constructors forward to the matching superclass
 * ones for code and XML inflation.
 */
package shop.randian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class CusRelativeLayout extends RelativeLayout {
    public CusRelativeLayout(Context context) {
        super(context);
    }

    public CusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getAction also carries pointer-index bits for multi-touch, so only these three plain
        // action values ever match a case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
