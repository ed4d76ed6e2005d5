/*
 * Gives its children a white background with rounded corners, a thin translucent outline and an
 * elevation shadow.
 */
package com.elnenia.kxqd.view.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elnenia.kxqd.utils.BaseDisplayUtils;

/**
 * FrameLayout drawn as a white rounded card lifted by a small shadow.
 */
public class ShadowViewLayout extends FrameLayout {

    public ShadowViewLayout(Context context) {
        this(context, null);
    }

    public ShadowViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(BaseDisplayUtils.dp2px(context, 8));
        // The stroke width is 1 raw pixel, while the radius and the elevation go through dp2px.
        background.setStroke(1, 0x14000000);
        setBackground(background);
        // Elevation makes the system draw the shadow, following the rounded background's outline.
        setElevation(BaseDisplayUtils.dp2px(context, 3));
    }
}
