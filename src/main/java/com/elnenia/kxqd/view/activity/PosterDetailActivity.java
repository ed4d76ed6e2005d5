/*
 * Shows one poster with a horizontal strip of alternative posters, and lets the user share the
 * poster area as an image. initView reads poster_id from the launching intent, asks the presenter
 * for the poster's details and to count a share, and sets up the strip's adapter.
 * onPosterDetailSuccess then fills the large image and the strip. Tapping a strip item swaps the
 * large image and marks that item checked. Tapping share renders poster_detail_line, which holds
 * the phone field prefilled from saved preferences, into a bitmap through view2Bitmap and passes
 * it to ShareDialog.
 */
package com.elnenia.kxqd.view.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.PosterDetailBean;
import com.elnenia.kxqd.presenter.IKxPosterPresenter;
import com.elnenia.kxqd.presenter.impl.PosterPresenterImpl;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.view.adapter.PosterDetailAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.dialog.ShareDialog;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.Map;

public class PosterDetailActivity extends BaseActivity {

    @BindView(R.id.class_poster_ry)
    RecyclerView class_poster_ry;
    @BindView(R.id.poster_detail_share)
    ImageView poster_detail_share;
    @BindView(R.id.poster_detail_pic)
    ImageView poster_detail_pic;
    @BindView(R.id.poster_detail_line)
    LinearLayout poster_detail_line;

    @BindView(R.id.poster_detail_phone)
    EditText poster_detail_phone;


    /**
     * Sent as "poster_id" in both requests; it is 0 when the intent carries no such extra.
     */
    private int poster_id;
    private IKxPosterPresenter presenter;

    private PosterDetailAdapter posterDetailAdapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_poster_detail);
    }

    @Override
    protected void initView() {
        presenter = new PosterPresenterImpl(this);
        poster_id = getIntent().getIntExtra("poster_id",0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
//        设置为横向一排的
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        class_poster_ry.setLayoutManager(linearLayoutManager);

        //接口调用
        selectData();
        //分享计数
        ShareData();

        // onPosterDetailSuccess fills this adapter, so it has to be assigned before that result is
        // handled.
        posterDetailAdapter = new PosterDetailAdapter();
        class_poster_ry.setAdapter(posterDetailAdapter);

        poster_detail_phone.setText(SPreferencesUtil.getInstance().getTelephone());
        // Places the cursor after the prefilled number so typing appends to it; the phone click
        // handler repeats this on each tap.
        poster_detail_phone.setSelection(poster_detail_phone.getText().toString().length());

        posterDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Loads the tapped item's url into the large image and highlights that item
                // through setCheckedIndex.
                Glide.with(PosterDetailActivity.this).load(posterDetailAdapter.getItem(position).getUrl()).into(poster_detail_pic);
                posterDetailAdapter.setCheckedIndex(position);
            }
        });

    }

    /**
     * Requests the poster's details with a map whose only key is poster_id.
     */
    private void selectData() {
        Map<String, Integer> map = new HashMap<>();
        map.put("poster_id", poster_id);
        presenter.posterDetail(map);
    }

    /**
     * Sends the same single-key map to presenter.posterNum. It runs once when the screen opens,
     * not on each share tap.
     */
    private void ShareData() {
        Map<String, Integer> map = new HashMap<>();
        map.put("poster_id", poster_id);
        presenter.posterNum(map);
    }

    @OnClick({R.id.poster_detail_phone,R.id.poster_detail_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.poster_detail_phone:
                poster_detail_phone.setSelection(poster_detail_phone.getText().toString().length());
                break;
            case R.id.poster_detail_share:
               // The bitmap is taken at tap time, so it captures whatever poster_detail_line shows
               // at that moment, including any edits to the phone number.
               ShareDialog.buildShareDialog(this,view2Bitmap(poster_detail_line));
                break;
        }
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this).setTitle("海报详情").builder();
    }

    /**
     * Shows the main poster from getPoster() and replaces the strip's items with getPoster_arr().
     */
    public void onPosterDetailSuccess(PosterDetailBean.DataBean dataBean) {
        Glide.with(this).load(dataBean.getPoster().getUrl()).into(poster_detail_pic);
        posterDetailAdapter.setNewInstance(dataBean.getPoster_arr());
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap at its current laid-out size. The background, or
     * plain white when there is none, is drawn first so that transparent areas are not left clear,
     * and the view is drawn on top. The view must already be laid out with a nonzero width and
     * height, because Bitmap.createBitmap rejects zero dimensions. At 4 bytes per pixel, a 1080 x
     * 1920 view needs 8,294,400 bytes. Returns null for a null view.
     */
    private Bitmap view2Bitmap(View v) {
        if (v == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        v.draw(canvas);
        return bitmap;
    }
}
