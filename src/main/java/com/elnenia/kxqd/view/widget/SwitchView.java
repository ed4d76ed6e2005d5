/*
 * Draws a two-state toggle. Each click flips opened and redraws, and onDraw paints the track color
 * and the thumb position from that flag.
 */
package com.elnenia.kxqd.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.elnenia.kxqd.utils.BaseDisplayUtils;

/**
 * On/off toggle: a rounded track with a round thumb. A click flips opened.
 */
public class SwitchView extends View {
    /**
     * Writing opened directly does not redraw the view; invalidate must be called after.
     */
    public boolean opened;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                opened = !opened;
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 44 by 26 dp through dp2px, and resolveSize lets an exact or smaller parent
        // limit win.
        setMeasuredDimension(resolveSize(BaseDisplayUtils.dp2px(getContext(), 44), widthMeasureSpec),
                resolveSize(BaseDisplayUtils.dp2px(getContext(), 26), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Example: at 44 by 26 px, r is 13, so the thumb has radius 10 and sits at x 13 when off
        // or x 31 when on.
        float r = h / 2;
        mPaint.setColor(opened ? 0xFF1890FF : 0xFFDDDDDD);
        canvas.drawRoundRect(0, 0, w, h, r, r, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        // Subtracting 3 from r leaves a margin between the thumb and the track edge.
        canvas.drawCircle(opened ? w - r : r, r, r - 3, mPaint);
    }
}
