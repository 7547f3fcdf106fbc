/*
 * Handles a successful index response. It closes the loading dialog first, and only when the
 * response code is "0000" does it change anything else. It then caches the whole response as JSON
 * under "visitdoor" and refills the service-type list with just the items whose code is "002" or
 * "000". It also replaces the hot-service list, notifying each adapter after its list changes.
 */
package com.sylevo.cp365.ui.fragment;

import com.google.gson.Gson;
import com.sylevo.cp365.caibodata.*;
import com.sylevo.cp365.util.ACache;

import java.util.List;

import rx.functions.Action1;

class VisitDoorFragment$1 implements Action1<VisitDoorIndexData> {
    final VisitDoorFragment fragment;

    VisitDoorFragment$1(VisitDoorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(VisitDoorIndexData visitdoorindexdata) {
        fragment.closeDialog();
        if ("0000".equals(visitdoorindexdata.getCode())) {
            Gson gson = new Gson();
            // loadData reads this cached JSON back on the next start, so the screen can show it
            // before the network answers.
            ACache.get(fragment.getActivity()).put("visitdoor", gson.toJson(visitdoorindexdata));
            List<VisitDoorIndexData$ServiceItem> list = visitdoorindexdata.getList();
            // The list is emptied in place, so it stays the same object the fragment handed to the
            // service-type adapter. With items coded "000", "001" and "002", only the first and
            // last are kept.
            fragment.serviceItems.removeAll(fragment.serviceItems);
            for(int i = 0; i < list.size(); i++)
            {
                if (list.get(i).getCode().equals("002") || list.get(i).getCode().equals("000"))
                {
                    VisitDoorIndexData$ServiceItem serviceitem = list.get(i);
                    fragment.serviceItems.add(serviceitem);
                }
            }

            fragment.serviceTypeAdapter.notifyDataSetChanged();
            fragment.hotServices.removeAll(fragment.hotServices);
            fragment.hotServices.addAll(visitdoorindexdata.getHotList());
            fragment.hotServiceAdapter.notifyDataSetChanged();
        }
    }
}
