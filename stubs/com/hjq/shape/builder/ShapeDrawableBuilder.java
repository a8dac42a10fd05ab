// Stand-in for ShapeView's ShapeDrawableBuilder: reads a view's layout attributes
// app:shape_solidColor (colour) and app:shape_radius (dimension) and, when either is given, draws
// them as the view's background (a GradientDrawable). SuperTextView's shape views use it too, with
// their attributes app:shapeSolidColor and app:shapeCornersRadius. The attributes are declared in
// res/values/stubs_attrs.xml.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class ShapeDrawableBuilder {
    private final int solidColor;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this(view, attrs, "shape_solidColor", "shape_radius");
    }

    public ShapeDrawableBuilder(View view, AttributeSet attrs, String colorName, String radiusName) {
        TypedArray color = attribute(view, attrs, colorName);
        TypedArray radius = attribute(view, attrs, radiusName);
        solidColor = color == null ? 0 : color.getColor(0, 0);
        if (color != null || radius != null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(solidColor);
            background.setCornerRadius(radius == null ? 0 : radius.getDimension(0, 0));
            view.setBackground(background);
        }
        if (color != null) color.recycle();
        if (radius != null) radius.recycle();
    }

    public int getSolidColor() {
        return solidColor;
    }

    /** The named attribute of the layout tag, resolved (references, dp), or null when it is absent. */
    private static TypedArray attribute(View view, AttributeSet attrs, String name) {
        if (attrs == null) return null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            int id = attrs.getAttributeNameResource(i);
            if (id != 0 && name.equals(attrs.getAttributeName(i))) {
                return view.getContext().obtainStyledAttributes(attrs, new int[]{id});
            }
        }
        return null;
    }
}
