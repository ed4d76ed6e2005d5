/*
 * Presents an update prompt as a plain Dialog subclass. The constructor only stores title,
 * message, button text and the isQz flag, and onCreate builds the view from them. Both button taps
 * go straight to a caller-supplied BtnClickListener. That listener must be set with
 * setClicklistener before either button is tapped, because the handlers call it without a null
 * check.
 */
package com.elnenia.kxqd.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elnenia.kxqd.R;

public class UpdateDialog extends Dialog {

    private String mTitle;
    private String mMessage;
    private TextView mTvBtn;
    private String mBtnText;
    private Context context;
    private BtnClickListener clickListener;
    /**
     * 0 gives the exit button its "not upgrading for now" wording; any other value gives it the
     * plain "exit" wording.
     */
    private int isQz;

    public UpdateDialog(Context context,String title,String message,String btnText,int isQz) {
        super(context, R.style.common_confirm_dialog_style);
        this.context = context;
        this.context=context;
        this.mTitle=title;
        this.mMessage=message;
        this.mBtnText=btnText;
        this.isQz=isQz;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after this runs, so anything touching them, such as setMTvBtn, must
        // wait until the dialog has been created.
        init();
    }


    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        setContentView(view);


        TextView title=(TextView)view.findViewById(R.id.update_title);
        TextView msg=(TextView)view.findViewById(R.id.update_msg);

        TextView doit=(TextView)view.findViewById(R.id.update_doit);

        TextView exit=(TextView)view.findViewById(R.id.update_exit);

        title.setText(mTitle);
        msg.setText(mMessage);
        doit.setText(mBtnText);

        mTvBtn=doit;

        if (isQz==0){
            exit.setText("暂不升级");
        }else  exit.setText("退出");

        exit.setOnClickListener(new CancelListener());
        doit.setOnClickListener(new ClickListener());

        // Only outside touches are blocked; the back key still follows the Dialog's own cancelable
        // setting, which this class leaves unchanged.
        setCanceledOnTouchOutside(false);

    }

    public void setClicklistener(BtnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private class CancelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.cancelClick();
        }
    }

    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            clickListener.doClick();


        }
    }

    /**
     * Relabels the confirm button. mTvBtn is assigned in init(), so calling this before onCreate
     * throws NullPointerException.
     */
    public void setMTvBtn(String str){
        mTvBtn.setText(str);
    }

    public interface BtnClickListener {
        void cancelClick();
        void doClick();
    }


}
