/*
 * Click handler for the message icon area. A logged-in user, as reported by
 * MainActivity.isLoggedIn, is sent to the message center, and checkMessageNumberVisibility is
 * called afterwards. Anyone else is sent to the login screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

class MainActivity$2 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MainActivity.isLoggedIn()) {
            Intent intent = new Intent(this.activity, MessageCenterActivity.class);
            this.activity.startActivity(intent);
            MainActivity.checkMessageNumberVisibility(this.activity);
            return;
        }
        Intent loginIntent = new Intent(this.activity, LoginActivity.class);
        this.activity.startActivity(loginIntent);
    }
}
