// Stand-in for the JX customer-service SDK's JXInitActivity (not served on Maven Central): a plain screen with a label.
package com.jxccp.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class JXInitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Online customer service (stand-in)");
        setContentView(text);
    }
}
