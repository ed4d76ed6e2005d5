package com.elnenia.kxqd.view.widget.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Scrolling picker of string items; positions index the list given to setData.
 */
public class WheelPicker extends NumberPicker {

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setData(List<String> data) {
        // The old labels go first, so a shorter list never meets a range larger than it.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        if (!data.isEmpty()) {
            setDisplayedValues(data.toArray(new String[0]));
        }
        setWrapSelectorWheel(false);
    }

    public void setSelectedItemPosition(int position, boolean animated) {
        setValue(position);
    }

    public int getCurrentItemPosition() {
        return getValue();
    }
}
