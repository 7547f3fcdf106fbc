/*
 * Lets the user pick a city either from the stored located city or from a list loaded from the
 * server. Both choices end in returnCity, which hands back the name and code and closes the
 * screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.AllCityData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.List;

import rx.functions.Action1;

/**
 * Picks the city of the hospital list; returns nowCity and cityCode.
 */
public class SearchHospitalCityActivity extends BaseActivity {
    /**
     * Set only after a successful load; item taps index into it by position, so it must keep the
     * same order as the adapter rows built from it.
     */
    List<AllCityData.DataEntity> cities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchhos_city);
        setTitle("选择城市");
        // The stored location city and its code, falling back to the given defaults when nothing
        // is saved.
        final String locatedCity = CaiboSetting.getString2(this, "CITY", "北京市");
        final String locatedCityCode = CaiboSetting.getString2(this, "CITYCODE", "131");
        TextView nowCityView = (TextView) findViewById(R.id.searchhos_city_now);
        nowCityView.setText("当前定位城市：" + locatedCity);
        nowCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnCity(locatedCity, locatedCityCode);
            }
        });
        final ListView listView = (ListView) findViewById(R.id.searchhos_city_listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions match because the adapter rows were added in the same order as the
                // entries of cities.
                returnCity(cities.get(position).getCityName(), cities.get(position).getCityCode());
            }
        });
        showProgressDialog("正在加载...");
        subscribeWithErrorHandler(appClient.getAllCity(), new Action1<AllCityData>() {
            @Override
            public void call(AllCityData allCityData) {
                // Only code "0000" with a non-null data list fills the list; any other answer
                // shows the server's message and leaves the list empty and without an adapter.
                if (allCityData.getCode().equals("0000") && allCityData.getData() != null) {
                    cities = allCityData.getData();
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(SearchHospitalCityActivity.this, android.R.layout.simple_list_item_1);
                    for (AllCityData.DataEntity city : cities) {
                        adapter.add(city.getCityName());
                    }
                    listView.setAdapter(adapter);
                } else {
                    showToast(allCityData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // The shared error handling runs first, then the loading dialog is closed.
                super.call(throwable);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Puts the name under "nowCity" and the code under "cityCode", sets RESULT_OK and finishes, so
     * the caller receives the pick in its activity result.
     */
    void returnCity(String cityName, String cityCode) {
        Intent data = new Intent();
        data.putExtra("nowCity", cityName);
        data.putExtra("cityCode", cityCode);
        setResult(RESULT_OK, data);
        finish();
    }
}
