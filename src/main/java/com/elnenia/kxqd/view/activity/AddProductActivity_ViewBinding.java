/*
 * Finds the add-product screen's views under a root view, stores fifteen of them into the
 * activity's fields, and gives nine views debounced click listeners that all call the activity's
 * single onClick method. The one-argument constructor searches the window's decor view, so the
 * activity's content view must already be set when it runs. unbind undoes the work: it nulls the
 * activity's fields, detaches every listener and drops the stored views. It may run only once per
 * binding.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class AddProductActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It stays set until unbind runs, and null afterwards means the bindings
     * are already cleared.
     */
    private AddProductActivity target;

    /**
     * Each of these fields keeps a view that was given a click listener, so unbind can detach the
     * listener later. Views that are only stored into the activity need no reference here.
     */
    private View view7f09007b;
    private View view7f090083;
    private View view7f090073;
    private View view7f090076;
    private View view7f090071;
    private View view7f09007a;
    private View view7f090078;
    private View view7f090075;
    private View view7f090068;

    public AddProductActivity_ViewBinding(AddProductActivity target) {
        // Uses the decor view as the search root, so every required id must already be in the
        // inflated layout. A missing id makes the lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if the id is absent or the view is not of the requested class.
     * The quoted description is what appears in that error.
     */
    public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
        this.target = target;

        View view;
        target.add_product_ry = Utils.findRequiredViewAsType(source, R.id.add_product_ry, "field 'add_product_ry'", RecyclerView.class);
        target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.add_product_age, "field 'mAgeTv'", TextView.class);
        target.add_product_name = Utils.findRequiredViewAsType(source, R.id.add_product_name, "field 'add_product_name'", EditText.class);
        target.add_product_show_name = Utils.findRequiredViewAsType(source, R.id.add_product_show_name, "field 'add_product_show_name'", EditText.class);
        target.add_product_rate = Utils.findRequiredViewAsType(source, R.id.add_product_rate, "field 'add_product_rate'", EditText.class);
        target.add_product_adress = Utils.findRequiredViewAsType(source, R.id.add_product_adress, "field 'add_product_adress'", TextView.class);
        target.add_product_type = Utils.findRequiredViewAsType(source, R.id.add_product_type, "field 'add_product_type'", TextView.class);
        target.add_product_money = Utils.findRequiredViewAsType(source, R.id.add_product_money, "field 'add_product_money'", TextView.class);
        target.add_pro_all_money = Utils.findRequiredViewAsType(source, R.id.add_pro_all_money, "field 'add_pro_all_money'", TextView.class);
        target.add_pro_dj_money = Utils.findRequiredViewAsType(source, R.id.add_pro_dj_money, "field 'add_pro_dj_money'", TextView.class);
        // add_product_number is both a stored field and a click target. It is looked up once, cast
        // for the field, and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.add_product_number, "field 'add_product_number' and method 'onClick'");
        target.add_product_number = Utils.castView(view, R.id.add_product_number, "field 'add_product_number'", TextView.class);
        view7f09007b = view;
        // Butter Knife's debouncing listener suppresses rapid repeat taps before forwarding the
        // click to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.add_pro_wage_month = Utils.findRequiredViewAsType(source, R.id.add_pro_wage_month, "field 'add_pro_wage_month'", EditText.class);
        target.add_product_save_line = Utils.findRequiredViewAsType(source, R.id.add_product_save_line, "field 'add_product_save_line'", LinearLayout.class);
        target.add_product_save = Utils.findRequiredViewAsType(source, R.id.add_product_save, "field 'add_product_save'", TextView.class);
        target.add_product_save2 = Utils.findRequiredViewAsType(source, R.id.add_product_save2, "field 'add_product_save2'", TextView.class);
        // From here on the ids have no matching activity field. Their views are kept only in this
        // binding, so the listener can be removed on unbind.
        view = Utils.findRequiredView(source, R.id.add_product_type_re, "method 'onClick'");
        view7f090083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_product_adress_re, "method 'onClick'");
        view7f090073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_product_delete, "method 'onClick'");
        view7f090076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_product_add, "method 'onClick'");
        view7f090071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_product_next, "method 'onClick'");
        view7f09007a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_product_money_line, "method 'onClick'");
        view7f090078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_product_age_line, "method 'onClick'");
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is the last of the nine listeners. All of them pass the clicked view to the same
        // target.onClick, which therefore has to tell them apart by the view's id.
        view = Utils.findRequiredView(source, R.id.add_pro_jgsm, "method 'onClick'");
        view7f090068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddProductActivity target = this.target;
        // A second unbind fails loudly here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding the views after unbinding. Any later
        // use of these fields by the activity throws NullPointerException.
        target.add_product_ry = null;
        target.mAgeTv = null;
        target.add_product_name = null;
        target.add_product_show_name = null;
        target.add_product_rate = null;
        target.add_product_adress = null;
        target.add_product_type = null;
        target.add_product_money = null;
        target.add_pro_all_money = null;
        target.add_pro_dj_money = null;
        target.add_product_number = null;
        target.add_pro_wage_month = null;
        target.add_product_save_line = null;
        target.add_product_save = null;
        target.add_product_save2 = null;

        // Each anonymous listener captures target, so detaching it releases the activity from the
        // view. The field is nulled afterwards.
        view7f09007b.setOnClickListener(null);
        view7f09007b = null;
        view7f090083.setOnClickListener(null);
        view7f090083 = null;
        view7f090073.setOnClickListener(null);
        view7f090073 = null;
        view7f090076.setOnClickListener(null);
        view7f090076 = null;
        view7f090071.setOnClickListener(null);
        view7f090071 = null;
        view7f09007a.setOnClickListener(null);
        view7f09007a = null;
        view7f090078.setOnClickListener(null);
        view7f090078 = null;
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f090068.setOnClickListener(null);
        view7f090068 = null;
    }
}
