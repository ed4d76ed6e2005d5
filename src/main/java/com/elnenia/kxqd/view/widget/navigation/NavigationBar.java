/*
 * Builds a title bar in code, without a layout file: a vertical column holding a strip as tall as
 * the status bar (hidden by default), a 48dp white toolbar, and a 1px grey line. The toolbar
 * frames a back chevron, a centred single-line title and a right-hand text menu that stays hidden
 * until it is given text. Builder.builder() searches the activity's content view for a bar the
 * layout already holds. When there is none, it wraps the content root in a new column topped by a
 * fresh bar, then copies its settings onto that bar's private views. The back button finishes the
 * activity, and BackArrow draws the default chevron so no image resource is needed.
 */
package com.elnenia.kxqd.view.widget.navigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.kxqd.utils.BaseDisplayUtils;

/**
 * Title bar of a screen: an optional status bar strip, then a back button, a centred title and a
 * text menu on the right, over a thin bottom line. Screens set it up through {@link Builder}.
 */
public class NavigationBar extends LinearLayout {
    /**
     * Builder writes these views directly, since a nested class may read private fields; the bar
     * has no public setters for them.
     */
    private final View mStatusBar;
    private final FrameLayout mToolbar;
    private final ImageView mBack;
    private final TextView mTitle;
    private final TextView mMenu;
    private final View mBottomShadow;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // barHeight sets both the toolbar height and the back button's square size, so the
        // button's touch area fills the bar's height.
        int barHeight = BaseDisplayUtils.dp2px(context, 48);

        mStatusBar = new View(context);
        mStatusBar.setVisibility(GONE);
        // The status bar height is looked up by name among the platform's own dimen resources.
        // When the lookup returns 0 (not found), the strip gets height 0 and takes no space, even
        // when it is made visible.
        int statusId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        addView(mStatusBar, LayoutParams.MATCH_PARENT, statusId > 0 ? getResources().getDimensionPixelSize(statusId) : 0);

        mToolbar = new FrameLayout(context);
        mToolbar.setBackgroundColor(0xFFFFFFFF);
        addView(mToolbar, LayoutParams.MATCH_PARENT, barHeight);

        mBack = new ImageView(context);
        mBack.setScaleType(ImageView.ScaleType.CENTER);
        // The chevron is 20dp square with a 2dp stroke; both are converted to pixels here, so it
        // keeps the same physical size across screen densities.
        mBack.setImageDrawable(new BackArrow(BaseDisplayUtils.dp2px(context, 20), BaseDisplayUtils.dp2px(context, 2)));
        mToolbar.addView(mBack, new FrameLayout.LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitle = new TextView(context);
        mTitle.setTextColor(0xFF333333);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setSingleLine(true);
        // In the FrameLayout, Gravity.CENTER centres the title over the full toolbar width, so its
        // position does not depend on whether the menu is shown.
        mToolbar.addView(mTitle, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mMenu = new TextView(context);
        mMenu.setTextColor(0xFF333333);
        mMenu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMenu.setGravity(Gravity.CENTER);
        mMenu.setPadding(BaseDisplayUtils.dp2px(context, 15), 0, BaseDisplayUtils.dp2px(context, 15), 0);
        // The menu starts GONE and becomes visible only when a Builder supplies menu text.
        // MATCH_PARENT height makes the whole bar-height strip at the right end clickable, and the
        // 15dp side padding widens it.
        mMenu.setVisibility(GONE);
        mToolbar.addView(mMenu, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));

        mBottomShadow = new View(context);
        mBottomShadow.setBackgroundColor(0xFFEEEEEE);
        // The height is 1 pixel, not 1dp, so the line stays a hairline however dense the screen
        // is.
        addView(mBottomShadow, LayoutParams.MATCH_PARENT, 1);
    }

    /**
     * Finds the bar a layout already holds, or null.
     */
    private static NavigationBar find(View view) {
        // The search is depth-first in child order, and the view itself is checked before its
        // children. The first bar met wins, so when a layout holds two bars only the earlier one
        // is configured.
        if (view instanceof NavigationBar) {
            return (NavigationBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NavigationBar bar = find(group.getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    /**
     * Collects settings, and builder() applies them in one pass. A value of 0 in the int resource
     * fields and null in mTitleTextColor mean "keep the bar's current value". The colour is a
     * boxed Integer because every int, 0 included, is a valid colour.
     */
    public static class Builder {
        private final Activity mActivity;
        private CharSequence mTitle;
        private Integer mTitleTextColor;
        private CharSequence mMenuText;
        private View.OnClickListener mMenuClickListener;
        private int mNavigationIcon;
        private int mToolbarBack;
        private int mStatusBarBack;
        /**
         * These defaults are applied on every builder() call even when never set, so a bar taken
         * from a layout has its strip hidden and its line shown unless told otherwise.
         */
        private int mStatusBarVisibility = View.GONE;
        private int mBottomShadowVisibility = View.VISIBLE;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(int titleRes) {
            mTitle = mActivity.getString(titleRes);
            return this;
        }

        public Builder setTitleTextColor(int color) {
            mTitleTextColor = color;
            return this;
        }

        public Builder setMenuText(String text) {
            mMenuText = text;
            return this;
        }

        public Builder setMenuText(int textRes) {
            mMenuText = mActivity.getString(textRes);
            return this;
        }

        public Builder setMenuClickListener(View.OnClickListener listener) {
            mMenuClickListener = listener;
            return this;
        }

        public Builder setNavigationIcon(int iconRes) {
            mNavigationIcon = iconRes;
            return this;
        }

        public Builder setToolbarBack(int backgroundRes) {
            mToolbarBack = backgroundRes;
            return this;
        }

        public Builder setStatusBarBack(int backgroundRes) {
            mStatusBarBack = backgroundRes;
            return this;
        }

        /**
         * visibility is a View constant: 0 (VISIBLE) shows a strip as tall as the status bar.
         */
        public Builder showStatusBar(int visibility) {
            mStatusBarVisibility = visibility;
            return this;
        }

        /**
         * visibility is a View constant: 8 (GONE) drops the line under the bar.
         */
        public Builder showBottomShadow(int visibility) {
            mBottomShadowVisibility = visibility;
            return this;
        }

        /**
         * Sets up the bar the layout holds; without one, a new bar is put above the layout's root.
         */
        public void builder() {
            // android.R.id.content is the frame that holds what setContentView put in. Calling
            // builder() after setContentView lets the layout's own bar be found, or lets the
            // layout root be wrapped; with an empty frame, root is null and the new column holds
            // only the bar.
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            NavigationBar bar = find(content);
            if (bar == null) {
                bar = new NavigationBar(mActivity);
                // Only the frame's first child moves into the column. Height 0 with weight 1 makes
                // it fill whatever height the bar leaves; any further children of the frame stay
                // where they are.
                View root = content.getChildAt(0);
                LinearLayout column = new LinearLayout(mActivity);
                column.setOrientation(VERTICAL);
                column.addView(bar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                if (root != null) {
                    // The root is detached first because a view that still has a parent cannot be
                    // added to another ViewGroup.
                    content.removeView(root);
                    column.addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
                }
                content.addView(column, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            // The title is set on each call, so a Builder with no title clears any text the layout
            // gave the bar, because setText(null) shows empty text.
            bar.mTitle.setText(mTitle);
            if (mTitleTextColor != null) {
                bar.mTitle.setTextColor(mTitleTextColor);
            }
            if (mNavigationIcon != 0) {
                bar.mBack.setImageResource(mNavigationIcon);
            }
            // Back always finishes the activity; a custom navigation icon changes only the image,
            // not this action.
            bar.mBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.finish();
                }
            });
            // Without menu text, the menu's visibility, text and listener are left as they were,
            // so a bar taken from a layout keeps any menu it already had.
            if (mMenuText != null) {
                bar.mMenu.setText(mMenuText);
                bar.mMenu.setVisibility(VISIBLE);
                bar.mMenu.setOnClickListener(mMenuClickListener);
            }
            if (mToolbarBack != 0) {
                bar.mToolbar.setBackgroundResource(mToolbarBack);
            }
            if (mStatusBarBack != 0) {
                bar.mStatusBar.setBackgroundResource(mStatusBarBack);
            }
            // Unlike the resource fields above, which are skipped when 0, these two visibilities
            // are always applied.
            bar.mStatusBar.setVisibility(mStatusBarVisibility);
            bar.mBottomShadow.setVisibility(mBottomShadowVisibility);
        }
    }

    /**
     * The default back icon: a dark chevron pointing left.
     */
    private static class BackArrow extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;

        BackArrow(int size, int strokeWidth) {
            mSize = size;
            mPaint.setColor(0xFF333333);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // half is a quarter of the bounds height. For example, with bounds 60px tall, half =
            // 15, and the path runs from (cx+7.5, cy-15) to (cx-7.5, cy) to (cx+7.5, cy+15): a
            // left-pointing chevron 15px wide and 30px tall, centred in the bounds.
            float half = b.height() / 4f;
            Path path = new Path();
            path.moveTo(b.exactCenterX() + half / 2, b.exactCenterY() - half);
            path.lineTo(b.exactCenterX() - half / 2, b.exactCenterY());
            path.lineTo(b.exactCenterX() + half / 2, b.exactCenterY() + half);
            canvas.drawPath(path, mPaint);
        }

        /**
         * Reporting an intrinsic size lets the ImageView, with ScaleType.CENTER, give the drawable
         * size-by-size bounds centred in the 48dp button instead of stretching it.
         */
        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        /**
         * Alpha and colour filter go to the paint, so fading or tinting the drawable changes the
         * stroke itself.
         */
        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because only the stroke is painted; the rest of the bounds stays
            // transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
