/*
 * Shows a message passed in the launching intent and, when the confirm image is tapped, sends the
 * intent's id to the presenter's revokeSaveApp. onStatus closes the screen, and the static
 * instance field lets other code reach the live screen until onDestroy clears it.
 */
package com.elnenia.kxqd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.kxqd.R;
import com.elnenia.kxqd.presenter.InfoClosePresenter;
import com.elnenia.kxqd.presenter.impl.InfoClosePresenterImpl;

import java.util.HashMap;
import java.util.Map;

public class CloseActivity extends Activity {
    public static CloseActivity instance;
    private ImageView close_confirm;
    private TextView close_content;
    private InfoClosePresenter infoClosePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close);

        // Static reference to the most recently created instance, overwritten on every onCreate
        // and cleared in onDestroy.
        instance = this;
        close_content = findViewById(R.id.close_content);
        close_confirm = findViewById(R.id.close_confirm);

        Intent intent = getIntent();
        // The id is only parsed when confirm is tapped, so a missing or non-numeric extra throws
        // NumberFormatException at that point, not here.
        final String id = intent.getStringExtra("id");
        String data = intent.getStringExtra("data");
        // With null or empty data no text is set, no presenter is created and confirm gets no
        // listener, so tapping it does nothing.
        if (!TextUtils.isEmpty(data)){
            close_content.setText(data);

            infoClosePresenter = new InfoClosePresenterImpl(this);

            close_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("id",Integer.parseInt(id));
                    infoClosePresenter.revokeSaveApp(params);
                }
            });
        }

    }

    /**
     * Ends the screen by finishing the activity; onDestroy then clears instance if it still points
     * here.
     */
    public void onStatus(){
        finish();
    }

    @Override
    protected void onDestroy() {
        // A newer CloseActivity created before this one is destroyed keeps its reference, because
        // only a self-match is cleared.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
