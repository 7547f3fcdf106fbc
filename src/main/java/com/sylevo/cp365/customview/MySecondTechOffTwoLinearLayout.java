/*
 * Fills the inherited vertical panel with one row per SecondDepartsEntity, labelled with its name
 * and carrying its id in the handler message.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.sylevo.cp365.caibodata.AllDepartmentData;

import java.util.List;

/**
 * Second-level departments of the department list; obj of the message is the int secondDepartId.
 */
public class MySecondTechOffTwoLinearLayout extends MySecondTechOffLinearLayout {

	public MySecondTechOffTwoLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSecondDeparts(List<AllDepartmentData.DataEntity.SecondDepartsEntity> departs, Handler handler) {
		// Removes the earlier rows first, so repeated calls replace the list instead of appending
		// to it; an empty list leaves the panel blank.
		removeAllViews();
		for (AllDepartmentData.DataEntity.SecondDepartsEntity depart : departs) {
			addDepartment(depart.getSecondDepartName(), depart.getSecondDepartId(), handler);
		}
	}
}
