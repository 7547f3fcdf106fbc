/*
 * Handles taps on the service grid. The tapped position indexes viewModel.services, the same list
 * the adapter displays, and a service with a non-empty title gets a custom alert dialog showing
 * its title and message.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.o2o.mingyi_guahao.demander.R;

class ServiceItemClickListener implements AdapterView.OnItemClickListener {

    final MGHospitalOutSideServiceActivity activity;

    ServiceItemClickListener(MGHospitalOutSideServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String msg = activity.viewModel.services.get(i).message;
        String title = activity.viewModel.services.get(i).title;

        // A service with an empty title opens nothing.
        if (title.length() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(R.layout.dialog_mg_alert);
            AlertDialog dialog = builder.create();
            dialog.show();
            // The dialog's content view only exists once the dialog has been shown, so the title,
            // message and confirm views are looked up through the window after show().
            Window window = dialog.getWindow();

            TextView titleLabel = (TextView) window.findViewById(R.id.tv_dialog_title);
            titleLabel.setText(title);
            TextView msgLabel = (TextView) window.findViewById(R.id.tv_dialog_message);
            String m = msg;
            msgLabel.setText(m);
            RelativeLayout layout = (RelativeLayout) window.findViewById(R.id.tv_dialog_confirm);
            layout.setClickable(true);
            // The confirm area is made clickable and gets a listener built with the activity and
            // this dialog.
            layout.setOnClickListener(new DialogConfirmListener(activity, dialog));
        }
    }
}
