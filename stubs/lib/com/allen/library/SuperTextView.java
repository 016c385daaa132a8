// Stand-in for SuperTextView (com.allen.library), not served by any registry: a row with an icon and text on the left, text in the centre, text and an icon on the right.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import shop.randian.R;

public class SuperTextView extends RelativeLayout {
    private final ImageView rightIcon;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int gap = (int) (10 * getResources().getDisplayMetrics().density);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) setPadding(gap * 3 / 2, 0, gap * 3 / 2, 0);
        setMinimumHeight(gap * 5);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);

        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        ImageView leftIcon = new ImageView(context);
        leftIcon.setImageDrawable(a.getDrawable(R.styleable.SuperTextView_sLeftIconRes));
        left.addView(leftIcon);
        TextView leftText = text(a, R.styleable.SuperTextView_sLeftTextString, R.styleable.SuperTextView_sLeftTextColor);
        leftText.setPadding(leftIcon.getDrawable() == null ? 0 : gap, 0, 0, 0);
        left.addView(leftText);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(left, leftParams);

        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(text(a, R.styleable.SuperTextView_sCenterTextString, -1), centerParams);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        TextView rightText = text(a, R.styleable.SuperTextView_sRightTextString, R.styleable.SuperTextView_sRightTextColor);
        right.addView(rightText);
        rightIcon = new ImageView(context);
        rightIcon.setImageDrawable(a.getDrawable(R.styleable.SuperTextView_sRightIconRes));
        rightIcon.setPadding(gap, 0, 0, 0);
        right.addView(rightIcon);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(right, rightParams);
        a.recycle();
    }

    /** Shows this image at the right end. */
    public SuperTextView setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        return this;
    }

    private TextView text(TypedArray a, int textIndex, int colorIndex) {
        TextView view = new TextView(getContext());
        view.setText(a.getString(textIndex));
        if (colorIndex >= 0 && a.hasValue(colorIndex)) view.setTextColor(a.getColor(colorIndex, 0));
        return view;
    }
}
