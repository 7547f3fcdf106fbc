/*
 * Holds the name text and root layout of one hot-service grid cell, so getView can reuse a
 * recycled cell without finding its views again.
 */
package com.sylevo.cp365.ui.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

class VisitDoorFragment$MyHotServiceAdapter$HotServiceHolder {

    final VisitDoorFragment$MyHotServiceAdapter adapter;
    TextView nameText;
    LinearLayout rootLayout;

    VisitDoorFragment$MyHotServiceAdapter$HotServiceHolder(VisitDoorFragment$MyHotServiceAdapter myhotserviceadapter) {
        adapter = myhotserviceadapter;
    }
}
