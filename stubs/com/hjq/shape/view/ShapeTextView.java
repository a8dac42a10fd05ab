// Stand-in for ShapeView's ShapeTextView: a TextView whose solid colour and corner radius come from
// the layout attributes app:shape_solidColor and app:shape_radius and are drawn as its background.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeTextView extends TextView {
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ShapeDrawableBuilder(this, attrs);
    }
}
