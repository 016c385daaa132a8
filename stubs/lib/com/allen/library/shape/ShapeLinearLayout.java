// Stand-in for SuperTextView's ShapeLinearLayout (com.allen.library.shape), not served by any registry: a LinearLayout drawn as a rounded, solid shape.
package com.allen.library.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import shop.randian.R;

public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeLinearLayout);
        // Only the solid colour and the corner radius are read in this stub; the library's
        // ShapeLinearLayout also draws strokes, gradients and pressed-state colours.
        if (a.hasValue(R.styleable.ShapeLinearLayout_shapeSolidColor) || a.hasValue(R.styleable.ShapeLinearLayout_shapeCornersRadius)) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(a.getColor(R.styleable.ShapeLinearLayout_shapeSolidColor, 0));
            shape.setCornerRadius(a.getDimension(R.styleable.ShapeLinearLayout_shapeCornersRadius, 0));
            setBackground(shape);
        }
        a.recycle();
    }
}
