package com.elnenia.kxqd.view.widget.bottomNavi;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.kxqd.utils.BaseDisplayUtils;

/**
 * Bottom bar of the main shell. Tabs are numbered 1 to 4 (home, promotion, messages, mine); the
 * gap between tabs 2 and 3 leaves room for the member button laid over the bar.
 */
public class BottomNavigationBar extends LinearLayout {
    private static final String[] TITLES = {"首页", "推广管理", "我的消息", "账户中心"};
    private static final int COLOR_CHECKED = 0xFF1890FF;
    private static final int COLOR_NORMAL = 0xFF999999;

    private final TextView[] mTabs = new TextView[TITLES.length];
    private OnBottomNavigationClickListener mListener;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFFFFFFF);
        setMinimumHeight(BaseDisplayUtils.dp2px(context, 50));
        for (int i = 0; i < TITLES.length; i++) {
            if (i == 2) {
                addView(new View(context), new LayoutParams(0, BaseDisplayUtils.dp2px(context, 50), 1));
            }
            final int index = i + 1;
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.setTextColor(COLOR_NORMAL);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab is highlighted only when the listener has shown its page.
                    if (mListener != null && mListener.onNavigationClick(index)) {
                        setChecked(index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, BaseDisplayUtils.dp2px(context, 50), 1));
            mTabs[i] = tab;
        }
    }

    public void setOnBottomNavigationClickListener(OnBottomNavigationClickListener listener) {
        mListener = listener;
    }

    /**
     * Highlights tab index (1 to 4); any other value, such as -1, leaves every tab unchecked.
     */
    public void setChecked(int index) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTextColor(i + 1 == index ? COLOR_CHECKED : COLOR_NORMAL);
        }
    }

    public interface OnBottomNavigationClickListener {
        boolean onNavigationClick(int index);
    }
}
