/*
 * Fills the inherited vertical panel with one row per SubDepartsEntity. Each row is labelled with
 * the entity's name and carries its id as the message object.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.sylevo.cp365.caibodata.GHSjDepartmentsData;

import java.util.List;

/**
 * Sub-departments of a registration hospital's department; obj of the message is the String
 * subDepartId.
 */
public class MySecondTechOffTwoGHLinearLayout extends MySecondTechOffLinearLayout {

	public MySecondTechOffTwoGHLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDepartments(List<GHSjDepartmentsData.DataEntity.SubDepartsEntity> departs, Handler handler) {
		// Drops the earlier rows so that each call replaces the list instead of appending to it;
		// an empty list leaves the panel blank.
		removeAllViews();
		for (GHSjDepartmentsData.DataEntity.SubDepartsEntity depart : departs) {
			addDepartment(depart.getSubDepartName(), depart.getSubDepartId(), handler);
		}
	}
}
