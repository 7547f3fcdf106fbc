/*
 * Shows the recharge success layout as a plain Dialog. In onCreate its window is sized to 80% of
 * the screen width, and the height is left as the window attributes already give it.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class RechargeDialog extends Dialog {
    private Context context;

    protected RechargeDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rechargesuccess, null);

        setContentView(view);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Example: a 1080-pixel-wide screen gives 864. The cast truncates, so a 1081-pixel screen
        // (864.8) also gives 864.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }
}
