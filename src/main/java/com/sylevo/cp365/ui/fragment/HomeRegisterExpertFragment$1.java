/*
 * Handler that reloads the fragment's online counts for each message whose what is 100, the code
 * the fragment's polling thread sends every 30 seconds.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Handler;
import android.os.Message;

class HomeRegisterExpertFragment$1 extends Handler {
    final HomeRegisterExpertFragment fragment;

    HomeRegisterExpertFragment$1(HomeRegisterExpertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                fragment.loadOnlineNumbers();
                break;
        }
    }
}
