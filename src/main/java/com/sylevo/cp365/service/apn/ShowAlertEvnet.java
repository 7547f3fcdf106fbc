package com.sylevo.cp365.service.apn;

import android.content.Intent;

/**
 * EventBus event for a received push notice; the intent carries "title", "message" and "uri".
 */
public class ShowAlertEvnet {
    private final Intent intent;

    public ShowAlertEvnet(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
