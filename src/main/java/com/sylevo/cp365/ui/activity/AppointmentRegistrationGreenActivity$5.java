/*
 * Success callback for a role query. When the code is "0000" it finds role entries with id "003",
 * stores their profession list in activity.proList, and labels up to three type buttons from that
 * list. Index 0 sets the normal button's text and professionId and hides the other two buttons.
 * Index 1 then shows the expert button, and index 2 shows the special button. A non-matching code,
 * or an empty list, leaves the buttons and professionId untouched.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import com.sylevo.cp365.caibodata.RoleData;
import com.sylevo.cp365.caibodata.RoleData;
import com.sylevo.cp365.caibodata.RoleData;

import java.util.ArrayList;

import rx.functions.Action1;

class AppointmentRegistrationGreenActivity$5 implements Action1 {
    final AppointmentRegistrationGreenActivity activity;

    AppointmentRegistrationGreenActivity$5(AppointmentRegistrationGreenActivity appointmentRegistrationGreenActivity) {
        this.activity = appointmentRegistrationGreenActivity;
    }

    public void call(Object obj) {
        RoleData roleData = (RoleData) obj;
        // Putting the literal first means a null code simply fails the check instead of throwing.
        if ("0000".equals(roleData.getCode())) {
            ArrayList roleList = roleData.getRoleList();
            // Every role is scanned with no break, so if two entries have "003", the later one
            // overwrites proList and relabels the buttons.
            for (int i = 0; i < roleList.size(); i++) {
                RoleData.RoleListEntity roleListEntity = (RoleData.RoleListEntity) roleList.get(i);
                if ("003".equals(roleListEntity.getRoleId())) {
                    this.activity.proList = roleListEntity.getProList();
                    // Ascending order matters, because case 0 hides both extra buttons and later
                    // cases re-show only as many as the list holds. For example, with two
                    // professions the normal and expert buttons show and the special button stays
                    // hidden.
                    for (int proIndex = 0; proIndex < this.activity.proList.size(); proIndex++) {
                        switch (proIndex) {
                            case 0:
                                RoleData.RoleListEntity.ProListEntity proListEntity = this.activity.proList.get(0);
                                this.activity.normalBtnType.setText(proListEntity.getProfessionName());
                                // professionId is taken only from the first profession.
                                this.activity.professionId = proListEntity.getProfessionId();
                                this.activity.expertBtnType.setVisibility(View.GONE);
                                this.activity.specialBtnType.setVisibility(View.GONE);
                                break;
                            case 1:
                                this.activity.expertBtnType.setText(this.activity.proList.get(1).getProfessionName());
                                this.activity.expertBtnType.setVisibility(View.VISIBLE);
                                this.activity.specialBtnType.setVisibility(View.GONE);
                                break;
                            case 2:
                                this.activity.specialBtnType.setText(this.activity.proList.get(2).getProfessionName());
                                this.activity.specialBtnType.setVisibility(View.VISIBLE);
                                break;
                            // Professions past the third have no button and are skipped.
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }
}
