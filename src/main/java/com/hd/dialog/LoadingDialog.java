/*
 * One loading indicator at a time, held in a static field. showLoading closes any previous one,
 * builds a new dialog, shows it only for an Activity that is not finishing, then sets the message.
 * onCreate, which runs when the dialog is first shown, inflates the layout and finds the text view
 * that setMessage writes to.
 */
package com.hd.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.xc.yiux.R;

public class LoadingDialog extends Dialog {
    private static LoadingDialog instance;

    private TextView textView;
    
    public LoadingDialog(Context context) {
        super(context, R.style.dialog_Loading);
    }
    
    /**
     * The reference is cleared whether or not the dialog is showing.
     */
    public static void dismissLoading() {
        if (instance != null) {
            if (instance.isShowing()) {
                instance.dismiss();
            }
            instance = null;
        }
    }
    
    public static void showLoading(Context context, String msg, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        dismissLoading();
        instance = new LoadingDialog(context);
        
        instance.setCancelable(cancelable);
        instance.setOnCancelListener(cancelListener);

        try {
            // A context that is not an Activity throws ClassCastException, which is swallowed: the
            // dialog stays in instance but is never shown.
            if (context != null && !((Activity)context).isFinishing()) {
                instance.show();
            }
        }
        catch (ClassCastException e) {
        }

        // Must follow show(): textView is set only in onCreate, so an unshown dialog drops the
        // message.
        instance.setMessage(msg);
    }
    
    public void setMessage(String msg) {
        if (textView != null) {
            textView.setText(msg);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Set in onCreate, once the window exists and before the content view is attached.
        getWindow().getAttributes().windowAnimations = R.style.anim_loading_dialog;
        getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().getAttributes().dimAmount = 0.3f;
        
        setContentView(R.layout.common_loading_dialog);
        
        textView = (TextView) this.findViewById(R.id.dialog_text);
    }
}
