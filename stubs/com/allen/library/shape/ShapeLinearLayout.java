// Stand-in for SuperTextView's ShapeLinearLayout: a LinearLayout whose solid colour and corner radius come from
// the layout attributes app:shapeSolidColor and app:shapeCornersRadius and are drawn as its background.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ShapeDrawableBuilder(this, attrs, "shapeSolidColor", "shapeCornersRadius");
    }
}
