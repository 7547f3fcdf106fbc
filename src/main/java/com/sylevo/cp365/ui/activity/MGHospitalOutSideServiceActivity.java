/*
 * Shows one service screen chosen by the service_a_code intent extra. onCreate parses a bundled
 * JSON resource into a list of service lists and takes the inner list at index 0, 1 or 2 for codes
 * 001, 002 or 003. It also shows the single- or two-package price layout and starts a price
 * request, whose result PriceSetsCallback writes into the price fields and labels. The chosen
 * services fill a grid through MGServiceGridViewAdapter, and ServiceItemClickListener opens a
 * detail dialog for a tapped entry. onMakeOrder forwards the stored prices and codes to one of two
 * order screens.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylevo.cp365.util.Util;
import com.sylevo.cp365.viewModel.MGHospitalOutSideOceanViewModel;
import com.sylevo.cp365.viewModel.MGHospitalOutSideOceanViewModel.MGService;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

public class MGHospitalOutSideServiceActivity extends BaseActivity {

    /**
     * These fields are set by the generated ViewBinder and nulled again on unbind, so they are
     * only usable between bind and unbind.
     */
    @Bind(R.id.rename)
    protected TextView serviceDesp;
    @Bind(R.id.meal_name)
    protected TextView mealName;
    @Bind(R.id.meal_price_unit)
    protected TextView mealPriceAndUnit;
    @Bind(R.id.service_list)
    protected GridView serviceList;
    @Bind(R.id.single_price)
    LinearLayout singlePrice;
    @Bind(R.id.tow_price)
    LinearLayout twoPrice;
    @Bind(R.id.meal_name1)
    TextView mealName1;
    @Bind(R.id.meal_name2)
    TextView mealName2;
    @Bind(R.id.meal_price_unit1)
    TextView mealPriceUnit1;
    @Bind(R.id.meal_price_unit2)
    TextView mealPriceUnit2;
    @Bind(R.id.price_set_header_background)
    ImageView headerBackground;
    @Bind(R.id.price_set_background)
    ImageView pricesetBackground;

    /**
     * The price, package and phone fields start empty and are filled by PriceSetsCallback;
     * onMakeOrder and onContectUs send whatever they hold at that moment, which is still empty
     * before the response arrives.
     */
    String serviceACode = "";
    private String serviceCode = "";
    String phone = "";
    String serviceName = "";
    private String h5Url = "";
    String price = "";
    String price1 = "";
    String price2 = "";
    String professionCode1 = "";
    String professionCode2 = "";
    String professionCode = "";
    private MGServiceGridViewAdapter serviceAdapter;
    /**
     * viewModel.services is assigned in onCreate and read by the adapter's getCount and by
     * ServiceItemClickListener, so both see the same list.
     */
    MGHospitalOutSideOceanViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mghospital_out_side_service);

        Gson gson = new Gson();
        InputStream raw = getResources().openRawResource(R.raw.international);
        viewModel = new MGHospitalOutSideOceanViewModel();
        // The TypeToken subclass carries the full generic type, so Gson builds nested lists of
        // MGService objects rather than generic maps.
        Type serviceListTypeToken = new MGServiceListTypeToken(this).getType();
        try {
            InputStreamReader inputReader = new InputStreamReader(raw);
            BufferedReader bufReader = new BufferedReader(inputReader);
            // readLine strips line endings, so a newline is appended after each line to rebuild
            // the JSON text.
            String line = "";
            StringBuffer sb = new StringBuffer("");
            while ((line = bufReader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
            LinkedList<LinkedList<MGService>> serviceList = (LinkedList<LinkedList<MGService>>) gson.fromJson(
                    sb.toString(),
                    serviceListTypeToken
            );
            // These extras are read before the request below because serviceCode and serviceACode
            // are its arguments, and h5Url is later forwarded by onMakeOrder and the menu.
            serviceACode = getIntent().getStringExtra("service_a_code");
            serviceCode = getIntent().getStringExtra("service_code");
            h5Url = getIntent().getStringExtra("h5_url");

            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(getIntent().getStringExtra("title"));
            /**
             * 设置入口对应的 分类列表
             */
            showProgressDialog("请求套餐价格...");
            subscribeWithErrorHandler(
                    appClient.frjyIndex(serviceCode,
                    serviceACode
            ),
                    new PriceSetsCallback(this),
                    new LoadErrorAction(this, this));
            // For example, code 002 takes serviceList.get(1), shows the single-price block and
            // hides the two-price block. A code other than the three listed leaves
            // viewModel.services unset and the visibility unchanged.
            if (serviceACode.equals("001")) {
                viewModel.services = (List<MGService>) serviceList.get(0);
                singlePrice.setVisibility(View.VISIBLE);
                headerBackground.setImageDrawable(getResources().getDrawable(R.drawable.hospital_out_side_background));
                pricesetBackground.setImageDrawable(getResources().getDrawable(R.drawable.hospital_outside_meal_background));
                twoPrice.setVisibility(View.GONE);
            } else if (serviceACode.equals("002")) {
                viewModel.services = (List<MGService>) serviceList.get(1);
                singlePrice.setVisibility(View.VISIBLE);
                headerBackground.setImageDrawable(getResources().getDrawable(R.drawable.hospital_out_side_background));
                pricesetBackground.setImageDrawable(getResources().getDrawable(R.drawable.hospital_outside_meal_background));
                twoPrice.setVisibility(View.GONE);
            } else if (serviceACode.equals("003")) {
                viewModel.services = (List<MGService>) serviceList.get(2);
                headerBackground.setImageDrawable(getResources().getDrawable(R.drawable.hospital_out_side_background1));
                pricesetBackground.setImageDrawable(getResources().getDrawable(R.drawable.hospital_outside_meal_background1));
                singlePrice.setVisibility(View.GONE);
                twoPrice.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The raw resource stream is closed in finally, whether parsing succeeded or not.
            try {
                raw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // items is assigned after setAdapter, so notifyDataSetChanged is what makes the grid
        // re-read the count and draw the rows.
        serviceAdapter = new MGServiceGridViewAdapter();
        serviceList.setAdapter(serviceAdapter);
        serviceAdapter.items = viewModel.services;
        serviceList.setOnItemClickListener(new ServiceItemClickListener(this));
        serviceAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionbar_menu_project_introduction, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @OnClick(R.id.contect_us)
    void onContectUs() {
        // phone comes from the price response, so before it arrives the dialog is offered an empty
        // number.
        Util.showCallDialog(this, "是否拨打服务人员电话？", new String[]{phone, "取消"});
    }
    @OnClick(R.id.submit_rightnow)
    protected void onMakeOrder() {
        Intent intent;
        // Every code except 003 goes to the single-package order screen with one price and
        // profession code. Code 003 goes to the body-check screen with both packages and the
        // package names read from the labels.
        if (!serviceACode.equals("003"))
        {
            intent = new Intent(this, MGInternationalHealthCareMakeOrderActivity.class);
            intent.putExtra("price", price);
            intent.putExtra("professionCode", professionCode);
        }
        else
        {
            intent = new Intent(this,MGInternationalHealthCareForBodyCheckMakeOrderActivity.class);
            intent.putExtra("price1", price1);
            intent.putExtra("mealName1", mealName1.getText());
            intent.putExtra("price2", price2);
            intent.putExtra("mealName2", mealName2.getText());
            intent.putExtra("professionCode1", professionCode1);
            intent.putExtra("professionCode2", professionCode2);
        }

        // These extras are added for both targets, so each order screen gets the title, both
        // service codes and the h5 URL.
        intent.putExtra("title", getIntent().getStringExtra("title"));
        intent.putExtra("service_code", serviceCode);
        intent.putExtra("service_a_code", serviceACode);
        intent.putExtra("h5_url", h5Url);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.project_introduction:
                // Only the project_introduction item opens the introduction page with h5Url; every
                // item still falls through to the superclass handler.
                Intent intent = new Intent(this, ServiceProductionActivity.class);
                intent.putExtra("h5_url", h5Url);
                startActivity(intent);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Grid adapter over the services chosen in onCreate. items is null until onCreate assigns it,
     * and each method returns an empty or null result while it is null.
     */
    public class MGServiceGridViewAdapter extends BaseAdapter {
        List<MGService> items;

        protected MGServiceGridViewAdapter() {
        }

        @Override
        public int getCount() {
            // When items is set it counts viewModel.services, the same list onCreate assigned to
            // items.
            return null == items ? 0 : viewModel.services.size();
        }

        @Override
        public Object getItem(int i) {
            // Out-of-range positions return null instead of throwing.
            return null == items || i >= items.size() ? null : items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            if (items == null) {
                return null;
            }
            if (i >= items.size()) {
                return null;
            }
            // A new row is inflated only when there is no recycled view, and its label and icon
            // are cached in a tag so later calls skip findViewById.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_outside_meal_list_item, viewGroup, false);
                convertView.setTag(new ServiceItemViewTag(
                        (TextView) convertView.findViewById(R.id.lable),
                        (ImageView) convertView.findViewById((R.id.icon))
                ));
            }
            ServiceItemViewTag serviceItemViewTag = (ServiceItemViewTag) convertView.getTag();
            // Each check with indexOf(...) == 0 tests whether iconName starts with that prefix,
            // and the first match wins; for example, "hyjy_func_yuyue_tijian_2" selects
            // R.drawable.hyjy_func_yuyue_tijian.
            String type = items.get(i).iconName;
            int drawableId = 0;
            if (type.indexOf("hyjy_func_bingli_fanyi") == 0)
                drawableId = R.drawable.hyjy_func_bingli_fanyi;
            else if (type.indexOf("hyjy_func_daili_wenzhen") == 0)
                drawableId = R.drawable.hyjy_func_daili_wenzhen;
            else if (type.indexOf("hyjy_func_daoda_riben") == 0)
                drawableId = R.drawable.hyjy_func_daoda_riben;
            else if (type.indexOf("hyjy_func_fanyi_peizhen") == 0)
                drawableId = R.drawable.hyjy_func_fanyi_peizhen;
            else if (type.indexOf("hyjy_func_feiyong_zhidao") == 0)
                drawableId = R.drawable.hyjy_func_feiyong_zhidao;
            else if (type.indexOf("hyjy_func_haiwai_shenghuo_guwen") == 0)
                drawableId = R.drawable.hyjy_func_haiwai_shenghuo_guwen;
            else if (type.indexOf("hyjy_func_jiankang_dangan") == 0)
                drawableId = R.drawable.hyjy_func_jiankang_dangan;
            else if (type.indexOf("hyjy_func_jieshong_ji") == 0)
                drawableId = R.drawable.hyjy_func_jieshong_ji;
            else if (type.indexOf("hyjy_func_kaishi_tijian") == 0)
                drawableId = R.drawable.hyjy_func_jieshong_ji;
            else if (type.indexOf("hyjy_func_mingyi_zhenduan") == 0)
                drawableId = R.drawable.hyjy_func_mingyi_zhenduan;
            else if (type.indexOf("hyjy_func_mingyi_zhiliao") == 0)
                drawableId = R.drawable.hyjy_func_mingyi_zhiliao;
            else if (type.indexOf("hyjy_func_tijian_baogao") == 0)
                drawableId = R.drawable.hyjy_func_tijian_baogao;
            else if (type.indexOf("hyjy_func_yonghu_zixun") == 0)
                drawableId = R.drawable.hyjy_func_yonghu_zixun;
            else if (type.indexOf("hyjy_func_yuyue_mingyi") == 0)
                drawableId = R.drawable.hyjy_func_yuyue_mingyi;
            else if (type.indexOf("hyjy_func_yuyue_tijian") == 0)
                drawableId = R.drawable.hyjy_func_yuyue_tijian;
            else if (type.indexOf("hyjy_func_yuyue_yiyuan") == 0)
                drawableId = R.drawable.hyjy_func_yuyue_yiyuan;


            // drawableId stays 0 when no prefix matches, and then no drawable is loaded. The icon
            // view is left as it was, so a recycled row keeps its previous icon.
            Drawable drawable = null;
            if (drawableId !=0) {
                drawable = MGHospitalOutSideServiceActivity.this.getResources().getDrawable(drawableId);
            }
            if (drawable != null) {
                serviceItemViewTag.icon.setImageDrawable(drawable);
            }
            serviceItemViewTag.label.setText(items.get(i).title);

            return convertView;
        }
    }

    /**
     * Row holder stored as the view tag, keeping the label and icon found when the row was
     * inflated.
     */
    public class ServiceItemViewTag {
        protected TextView label;
        protected ImageView icon;

        public ServiceItemViewTag(TextView label, ImageView icon) {
            this.label = label;
            this.icon = icon;
        }
    }
}
