/*
 * Gson TypeToken subclass that captures the type LinkedList<LinkedList<MGService>>, so the bundled
 * JSON parses into nested service lists; the activity reference is only stored.
 */
package com.sylevo.cp365.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.viewModel.MGHospitalOutSideOceanViewModel.MGService;

import java.util.LinkedList;

class MGServiceListTypeToken extends TypeToken<LinkedList<LinkedList<MGService>>> {
    final MGHospitalOutSideServiceActivity activity;

    MGServiceListTypeToken(MGHospitalOutSideServiceActivity activity) {
        super();
        this.activity = activity;
    }
}
