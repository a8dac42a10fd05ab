// Part of the stand-in for SuperTextView's shape views (not a vendor class): reads a view's layout
// attributes app:shapeSolidColor (colour) and app:shapeCornersRadius (dimension) and, when either
// is given, draws them as the view's background (a GradientDrawable). The attributes are declared
// in res/values/stubs_attrs.xml.
package com.allen.library.shape;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

final class ShapeBackground {
    private ShapeBackground() {
    }

    static void apply(View view, AttributeSet attrs) {
        TypedArray color = attribute(view, attrs, "shapeSolidColor");
        TypedArray radius = attribute(view, attrs, "shapeCornersRadius");
        if (color == null && radius == null) return;
        GradientDrawable background = new GradientDrawable();
        background.setColor(color == null ? 0 : color.getColor(0, 0));
        background.setCornerRadius(radius == null ? 0 : radius.getDimension(0, 0));
        view.setBackground(background);
        if (color != null) color.recycle();
        if (radius != null) radius.recycle();
    }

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
