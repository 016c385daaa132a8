package shop.randian.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Fits a layout drawn for a screen 360dp wide to the width of this screen: sizes, margins,
 * paddings and text sizes of a view and all its children are multiplied by the same factor.
 */
public class SupportMultipleScreensUtil {

    private static final float BASE_SCREEN_WIDTH_DP = 360f;
    /**
     * 0 until init, which scale also calls on first use.
     */
    private static float scaleValue = 0;

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float widthDp = Math.min(dm.widthPixels, dm.heightPixels) / dm.density;
        scaleValue = widthDp / BASE_SCREEN_WIDTH_DP;
    }

    /**
     * Scales a freshly inflated view once; scaling it again would shrink or grow it twice.
     */
    public static void scale(View view) {
        if (scaleValue == 0) {
            init(view.getContext());
        }
        if (scaleValue == 1f) {
            return;
        }
        scaleView(view);
    }

    private static void scaleView(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scaleValue);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = Math.round(params.width * scaleValue);
            }
            if (params.height > 0) {
                params.height = Math.round(params.height * scaleValue);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = Math.round(margins.leftMargin * scaleValue);
                margins.topMargin = Math.round(margins.topMargin * scaleValue);
                margins.rightMargin = Math.round(margins.rightMargin * scaleValue);
                margins.bottomMargin = Math.round(margins.bottomMargin * scaleValue);
            }
            view.setLayoutParams(params);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scaleValue), Math.round(view.getPaddingTop() * scaleValue),
                Math.round(view.getPaddingRight() * scaleValue), Math.round(view.getPaddingBottom() * scaleValue));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleView(group.getChildAt(i));
            }
        }
    }

}
