/*
 * Click handler for service-type rows. It takes the tapped item from the fragment's service items
 * by position and opens the doctor-matching search screen. It passes that item's role code,
 * service code, code and name, and leaves the profession, secondary service code and department
 * extras empty.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.caibodata.*;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.ui.activity.SearchMatchDoctorActivity;

class VisitDoorFragment$3
    implements MyClickListener
{

    final VisitDoorFragment fragment;

    VisitDoorFragment$3(VisitDoorFragment visitdoorfragment)
    {
        fragment = visitdoorfragment;
    }

    @Override
    public final void onItemClick(View view, int i)
    {
        // The position indexes serviceItems directly, so the list shown must be this same list in
        // the same order.
        VisitDoorIndexData$ServiceItem serviceitem = fragment.serviceItems.get(i);
        String roleCode = serviceitem.getRole_code();
        String serviceCode = serviceitem.getService_code();
        Intent intent = new Intent(fragment.getActivity(), SearchMatchDoctorActivity.class);
        intent.putExtra("searchmatch_type", "0");
        intent.putExtra("KEY_FROMWHERE", 1);
        intent.putExtra("roleId", roleCode);
        intent.putExtra("professionId", "");
        intent.putExtra("serviceCode", serviceCode);
        intent.putExtra("serviceACode", "");
        intent.putExtra("department", "");
        intent.putExtra("sCode", serviceitem.getCode());
        intent.putExtra("matchtitle", serviceitem.getName());
        fragment.startActivity(intent);
    }
}
