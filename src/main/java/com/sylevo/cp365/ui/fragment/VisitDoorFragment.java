/*
 * Shows the home-visit service screen: a grid of hot services, added as a header above a vertical
 * list of service types. onCreateView builds both lists and their adapters before calling
 * loadData. loadData shows cached data at once, or a loading dialog if there is none, then
 * requests fresh data for the stored location; its handlers refill the same lists. Tapping a hot
 * service or a service-type row opens the doctor-matching search with that item's codes.
 * selectedHotIndex marks the tapped hot service and is cleared on every resume.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylevo.cp365.adapter.ServiceTypeRecyclerAdapter;
import com.sylevo.cp365.caibodata.*;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.customview.GrapeGridview;
import com.sylevo.cp365.ui.activity.SearchMatchDoctorActivity;
import com.sylevo.cp365.util.ACache;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

public class VisitDoorFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.visit_door_rv_servicetype)
    RecyclerView rvServiceType;
    View rootView;
    private GrapeGridview hotServiceGrid;
    private View headView;

    ServiceTypeRecyclerAdapter serviceTypeAdapter;
    /**
     * Holds only items whose code is "002" or "000". The row click handler reads it by position.
     */
    List<VisitDoorIndexData$ServiceItem> serviceItems;
    List<VisitDoorIndexData$HotService> hotServices;
    VisitDoorFragment$MyHotServiceAdapter hotServiceAdapter;
    private int screenWidth = 0;

    /**
     * Grid position of the tapped hot service, or -1 when none is selected. The adapter paints
     * that cell as selected.
     */
    public int selectedHotIndex = -1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_visit_door_changed, null);
        ButterKnife.bind(this, rootView);

      // The header is inserted as the first child of the root layout, so the grid sits above the
      // service-type list.
      headView= LayoutInflater.from(getActivity()).inflate(R.layout.head_view_visitdoor,null );
        hotServiceGrid= (GrapeGridview) headView.findViewById(R.id.visit_door_gv_hotservice);
        ((ViewGroup) rootView).addView(headView, 0);

        //得到屏幕的宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width in pixels, handed to the service-type adapter.
        screenWidth = dm.widthPixels;

        //-------------组装常见症状引导数据-----------------
        hotServices = new ArrayList<>();

        hotServiceAdapter = new VisitDoorFragment$MyHotServiceAdapter(this);
        hotServiceGrid.setAdapter(hotServiceAdapter);
        hotServiceGrid.setOnItemClickListener(this);
        //---------组装服务类型-------
        serviceItems = new ArrayList<>();

        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvServiceType.setHasFixedSize(true);
        rvServiceType.setLayoutManager(linearLayoutManager);
        serviceTypeAdapter = new ServiceTypeRecyclerAdapter(getActivity(), screenWidth, serviceItems, new VisitDoorFragment$3(this));
        rvServiceType.setAdapter(serviceTypeAdapter);
        // loadData fills serviceItems and hotServices and notifies both adapters, so it has to run
        // after all of them are created above.
        loadData();
        return rootView;
    }

    private void loadData() {
        // Values missing from settings fall back to empty strings. With longitude 116.4 and
        // latitude 39.9, the request argument below becomes "116.4_39.9".
        String longitude = CaiboSetting.getString(getActivity(), "LONGTITUDE", "");
        String latitude = CaiboSetting.getString(getActivity(), "LATITUDE", "");

        //-------------先读取缓存数据-----
        String cache = ACache.get(getActivity())
                .getAsString("visitdoor");
        VisitDoorIndexData visitDoorIndexData =null;
        if (cache != null) {
            Gson gson = new Gson();
            visitDoorIndexData = gson.fromJson(cache, VisitDoorIndexData.class);
        }
        // If no cache exists or it parses to null, the loading dialog stays up until the response
        // or error handler closes it. Otherwise the cached data is shown with the same code filter
        // the response handler uses.
        if (visitDoorIndexData!=null){
            serviceItems.removeAll(serviceItems);
            List<VisitDoorIndexData$ServiceItem> all = visitDoorIndexData.getList();

            for (int i=0;i<all.size();i++)
            {
                if (all.get(i).getCode().equals("002")||all.get(i).getCode().equals("000"))
                {
                    VisitDoorIndexData$ServiceItem serviceitem = all.get(i);
                    serviceItems.add(serviceitem);
                }
            }
            serviceTypeAdapter.notifyDataSetChanged();
            hotServices.removeAll(hotServices);
            hotServices.addAll(visitDoorIndexData.getHotList());
            hotServiceAdapter.notifyDataSetChanged();
        }else {
            showDialog(getResources().getString(R.string.inloading));
        }

        //--------------请求更新的数据--------
        subscribeWithErrorHandler(appClient.getOrderIndex(longitude + "_" + latitude),
                new VisitDoorFragment$1(this),
                new VisitDoorFragment$2(this, getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvServiceType through the generated binder once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid never shows more entries than hotServices holds, so the position is always a
        // valid index here.
        VisitDoorIndexData$HotService hotService = hotServices.get(position);

        // Setting the index and notifying makes the tapped cell draw as selected while the search
        // screen opens.
        selectedHotIndex=position;
        hotServiceAdapter.notifyDataSetChanged();

        String roleCode = hotService.getRoleCode();
        String serviceCode = hotService.getCode();
        String SserviceCode = hotService.getCodeA();
        Intent intent = new Intent(getActivity(), SearchMatchDoctorActivity.class);
        intent.putExtra("searchmatch_type", "0");
        intent.putExtra("KEY_FROMWHERE", 1);
        intent.putExtra("roleId", roleCode);
        intent.putExtra("professionId", "");
        intent.putExtra("serviceCode", serviceCode);
        intent.putExtra("serviceACode", SserviceCode);
        intent.putExtra("department", "");
        intent.putExtra("sCode", hotService.getsCode());
        intent.putExtra("KEY_H5URL", hotService.getServiceUrl());
        intent.putExtra("matchtitle", hotService.getName());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the selection on return, so no hot service stays highlighted after coming back
        // from the search screen.
        selectedHotIndex=-1;
        hotServiceAdapter.notifyDataSetChanged();
    }
}
