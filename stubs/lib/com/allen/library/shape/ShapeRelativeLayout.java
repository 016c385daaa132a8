// Stand-in for SuperTextView's ShapeRelativeLayout (com.allen.library.shape), not served by any registry: a RelativeLayout drawn as a rounded, solid shape.
package com.allen.library.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import shop.randian.R;

public class ShapeRelativeLayout extends RelativeLayout {

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeRelativeLayout);
        // Only the solid colour and the corner radius are read in this stub; the library's
        // ShapeRelativeLayout also draws strokes, gradients and pressed-state colours.
        if (a.hasValue(R.styleable.ShapeRelativeLayout_shapeSolidColor) || a.hasValue(R.styleable.ShapeRelativeLayout_shapeCornersRadius)) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(a.getColor(R.styleable.ShapeRelativeLayout_shapeSolidColor, 0));
            shape.setCornerRadius(a.getDimension(R.styleable.ShapeRelativeLayout_shapeCornersRadius, 0));
            setBackground(shape);
        }
        a.recycle();
    }
}
