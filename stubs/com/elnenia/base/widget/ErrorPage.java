// Stand-in for the elnenia base library's ErrorPage (not served on Maven Central): swaps a container's content for a message.
package com.elnenia.base.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ErrorPage {
    private final LinearLayout content;
    private final TextView message;

    private ErrorPage(Activity activity, LinearLayout content, String text) {
        this.content = content;
        for (int i = 0; i < content.getChildCount(); i++) {
            content.getChildAt(i).setVisibility(View.GONE);
        }
        message = new TextView(activity);
        message.setText(text);
        message.setGravity(Gravity.CENTER);
        content.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void resetPage() {
        content.removeView(message);
        for (int i = 0; i < content.getChildCount(); i++) {
            content.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    public static class Builder {
        private Activity activity;
        private LinearLayout content;
        private String text;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setContent(LinearLayout content) {
            this.content = content;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public ErrorPage showError() {
            return new ErrorPage(activity, content, text);
        }
    }
}
