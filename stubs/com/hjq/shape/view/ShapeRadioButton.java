// Stand-in for ShapeView's ShapeRadioButton: a RadioButton whose solid colour and corner radius come from
// the layout attributes app:shape_solidColor and app:shape_radius and are drawn as its background;
// getShapeDrawableBuilder().getSolidColor() gives that colour.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeRadioButton extends RadioButton {
    private final ShapeDrawableBuilder shapeDrawableBuilder;

    public ShapeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeDrawableBuilder = new ShapeDrawableBuilder(this, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
