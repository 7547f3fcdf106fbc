/*
 * Shows a list of service categories and an area that starts a new inquiry. On view creation the
 * list is filled at once from a cached JSON copy of the last good reply, and then fresh data is
 * requested for the stored longitude and latitude. A reply with code "0000" replaces the list and
 * rewrites the cache. Tapping a category opens a doctor search, passing the first doctor's role id
 * and the category's department ids split by type. The adapter and both load paths share one
 * serviceItems list, which is emptied and refilled in place, after which the adapter is notified.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylevo.cp365.adapter.InquiryRecyclerAdapter;
import com.sylevo.cp365.caibodata.OnlineOrderIndexData;
import com.sylevo.cp365.caibodata.OnlineOrderIndexData.DoctorInfo;
import com.sylevo.cp365.caibodata.OnlineOrderIndexData.ServiceItem;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.SearchConsultDoctorActivity;
import com.sylevo.cp365.ui.activity.VoiceTextViewActivity;
import com.sylevo.cp365.util.ACache;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class InquiryFragment extends BaseFragment implements AdapterView.OnItemClickListener, MyClickListener {
    @Bind(R.id.inquiry_servicetype)
    RecyclerView inquiryServiceType;
    @Bind(R.id.inquiry)
    LinearLayout inquiry;
    View view;

    InquiryRecyclerAdapter adapter;
    /**
     * Width of the default display in pixels, read in onCreateView and handed to the adapter.
     */
    private int screenWidth = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_inquiry, null);
        ButterKnife.bind(this, view);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        inquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Users who are not logged in go to the login screen instead, and the return
                    // keeps the voice/text screen from opening too.
                    if (!isLoggedIn()){
                        Intent  intent=new Intent (getActivity(), LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                Intent intent = new Intent(getActivity(), VoiceTextViewActivity.class);
                startActivity(intent);
            }
        });
        // Created before the adapter so that the adapter and both load callbacks hold this same
        // list instance. Later loads change its contents and never replace the reference.
        serviceItems = new ArrayList<ServiceItem>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        inquiryServiceType.setHasFixedSize(true);
        inquiryServiceType.setLayoutManager(linearLayoutManager);
        adapter = new InquiryRecyclerAdapter(getActivity(), screenWidth, serviceItems, new MyClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                ServiceItem serviceItem=serviceItems.get(position);
                // "001" is the fallback role id when the category has no doctor entries. Otherwise
                // the first entry's role id wins.
                String roleId="001";
                if(serviceItem.getDepartmentsList()!=null&&serviceItem.getDepartmentsList().size()>0){
                    DoctorInfo doctorInfo = serviceItem.getDepartmentsList().get(0);
                    roleId=doctorInfo.getRoleId();
                }
                String department2="";
                String department1="";
                String departName=serviceItem.getDepartName();

                Intent intent = new Intent(getActivity(), SearchConsultDoctorActivity.class);
                intent.putExtra("searchmatch_type", "0");
                intent.putExtra("KEY_FROMWHERE", 2);
                intent.putExtra("roleId", roleId);
                intent.putExtra("professionId", "");
                intent.putExtra("serviceCode", "");
                intent.putExtra("serviceACode", "");
                intent.putExtra("department",departName);

                // departIds and types are parallel comma-separated lists; ids are grouped by type "1" or "2"
                String departIds=serviceItem.getDepartIds();
                // Example: departIds "11,12,20" with types "1,1,2" gives department1 "11,12" and
                // department2 "20". Types other than "1" or "2" are skipped, and if the two lists
                // differ in length both strings stay empty.
                String[] ids=departIds.split(",");
                String types=serviceItem.getTypes();
                String[] typess=types.split(",");
                if(ids.length==typess.length){
                    for(int i=0;i<typess.length;i++){
                        if(typess[i].equals("1")){
                            if(department1.isEmpty()) department1=ids[i]; else department1=department1+","+ids[i];
                        }
                        if(typess[i].equals("2")){
                            if(department2.isEmpty()) department2=ids[i];else department2=department2+","+ids[i];
                        }
                    }

                }
                intent.putExtra("department1",department1);
                intent.putExtra("department2",department2);
                intent.putExtra("matchtitle",serviceItem.getDepartName());
                startActivity(intent);

            }
        });
        inquiryServiceType.setAdapter(adapter);
        // Both location values default to empty, so with nothing stored the request key below is
        // just "_".
        String longtitude = CaiboSetting.getString2(getActivity(), "LONGTITUDE", "");
        String latitude = CaiboSetting.getString2(getActivity(), "LATITUDE", "");
        // A cached reply from an earlier successful load is shown immediately. With no cache
        // entry, or one that parses to null, only a loading toast appears until the network reply
        // arrives.
        String response= ACache.get(getActivity()).getString("inquiry");
        if(response!=null){
            Gson gson= new Gson();
            OnlineOrderIndexData data = gson.fromJson(response, OnlineOrderIndexData.class);
            if(data!=null){
                // Removing the list from itself empties it before the cached items are added.
                serviceItems.removeAll(serviceItems);
                serviceItems.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }else{
                showToast("正在加载，请稍后...");
            }
        }else{
            showToast("正在加载，请稍后...");
        }

        // The request key joins longitude and latitude with an underscore. The dialog is closed on
        // both the success and the error path.
        subscribeWithErrorHandler(appClient.getOnLineOrderIndex(longtitude + "_" + latitude), new Action1<OnlineOrderIndexData>() {
            @Override
            public void call(OnlineOrderIndexData response) {
                OnlineOrderIndexData data = response;
                closeDialog();
                if ("0000".equals(data.getCode())) {
                    Gson gson= new Gson();
                    // Only replies with code "0000" are cached, so the next view creation starts
                    // from the latest good data.
                    ACache.get(getActivity()).put("inquiry",gson.toJson(data));
                    List<ServiceItem> list = data.getList();
                    serviceItems.clear();
                    serviceItems.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // Any other code shows the server's message and leaves the current list as it
                    // was.
                    Toast.makeText(getActivity(), data.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView once the view is gone.
        ButterKnife.unbind(this);
    }


    List<ServiceItem> serviceItems;

    /**
     * Both interface callbacks are empty. List taps are handled by the listener given to the
     * adapter instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClickItem(View v, int position) {

    }
}
