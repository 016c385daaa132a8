// Stand-in for SuperButton (com.allen.library), not served by any registry: a Button drawn as a rounded, solid shape.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import shop.randian.R;

public class SuperButton extends Button {

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperButton);
        if (a.hasValue(R.styleable.SuperButton_sSolidColor) || a.hasValue(R.styleable.SuperButton_sCornersRadius)) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(a.getColor(R.styleable.SuperButton_sSolidColor, 0));
            shape.setCornerRadius(a.getDimension(R.styleable.SuperButton_sCornersRadius, 0));
            setBackground(shape);
        }
        a.recycle();
    }
}
