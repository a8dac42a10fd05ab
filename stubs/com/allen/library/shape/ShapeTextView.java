// Stand-in for SuperTextView's ShapeTextView: a TextView whose solid colour and corner radius come from
// the layout attributes app:shapeSolidColor and app:shapeCornersRadius and are drawn as its background.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import android.widget.TextView;

public class ShapeTextView extends TextView {
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ShapeDrawableBuilder(this, attrs, "shapeSolidColor", "shapeCornersRadius");
    }
}
