/*
 * Confirm-button handler for a push alert that carries order data. It parses the JSON payload into
 * a map and opens either a single order's detail or the order list.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.Gson;

import java.util.HashMap;

class MainActivity$4 implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final String orderJson;

    MainActivity$4(MainActivity activity, String str) {
        this.activity = activity;
        this.orderJson = str;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Gson gson = new Gson();
        // Gson maps untyped JSON numbers to Double, so an orderType of 1 arrives as 1.0 and prints
        // as "1.0"; that is why the comparisons below test "1.0" and "0.0".
        HashMap pushData = gson.fromJson(this.orderJson, HashMap.class);
        String orderType = "";
        if (pushData.get("orderType") != null) {
            orderType = pushData.get("orderType").toString();
        }
        if (pushData.get("msg_id") != null) {
            String msg_id = pushData.get("msg_id").toString();
        }
        if (pushData.get("msg_type") != null) {
            String msg_type = pushData.get("msg_type").toString();
        }
        // Missing keys leave orderType and orderId empty. An empty orderType matches neither
        // branch, and a "1.0" order without an id also opens nothing.
        String orderId = "";
        if (pushData.get("orderId") != null) {
            orderId = pushData.get("orderId").toString();
        }
        if (orderType.equals("1.0")) {
            if (orderId.length() > 0) {
                MainActivity.loadOrderDetail(this.activity, orderId, orderType);
            }
        } else if (orderType.equals("0.0")) {
            Intent intent = MyOrderListActivity.createIntent(this.activity, 0);
            this.activity.startActivity(intent);
        }
    }
}
