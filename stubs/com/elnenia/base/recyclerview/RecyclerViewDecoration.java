// Stand-in for the elnenia base library's RecyclerViewDecoration (not served on Maven Central): divider lines of a given colour and thickness.
package com.elnenia.base.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {
    /** Mode 0: dividers between rows of a vertical list; any other mode: between columns of a horizontal list. */
    private final boolean vertical;
    private final int thickness;
    private final boolean firstLine;
    private final boolean lastLine;
    private final Paint paint = new Paint();

    private RecyclerViewDecoration(Builder b) {
        vertical = b.mode == 0;
        thickness = b.thickness;
        firstLine = b.firstLine;
        lastLine = b.lastLine;
        paint.setColor(b.color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int before = position == 0 && firstLine ? thickness : 0;
        int after = position < state.getItemCount() - 1 || lastLine ? thickness : 0;
        if (vertical) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            boolean drawAfter = position < state.getItemCount() - 1 || lastLine;
            if (vertical) {
                if (position == 0 && firstLine) {
                    c.drawRect(child.getLeft(), child.getTop() - thickness, child.getRight(), child.getTop(), paint);
                }
                if (drawAfter) {
                    c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + thickness, paint);
                }
            } else {
                if (position == 0 && firstLine) {
                    c.drawRect(child.getLeft() - thickness, child.getTop(), child.getLeft(), child.getBottom(), paint);
                }
                if (drawAfter) {
                    c.drawRect(child.getRight(), child.getTop(), child.getRight() + thickness, child.getBottom(), paint);
                }
            }
        }
    }

    public static class Builder {
        private int mode;
        private int color;
        private int thickness;
        private boolean firstLine;
        private boolean lastLine;

        public Builder(Context context) {
        }

        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder thickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public Builder firstLineVisible(boolean visible) {
            firstLine = visible;
            return this;
        }

        public Builder lastLineVisible(boolean visible) {
            lastLine = visible;
            return this;
        }

        public RecyclerViewDecoration create() {
            return new RecyclerViewDecoration(this);
        }
    }
}
