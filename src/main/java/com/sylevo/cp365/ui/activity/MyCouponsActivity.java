/*
 * Lists the current user's vouchers and, in pick mode, returns the one chosen to the caller.
 * onCreate reads type and voucherid, builds an ArrayAdapter whose rows show price, expiry and a
 * status label, and requests vouchers filtered by the order's service codes and order id. On
 * success, the adapter's contents are replaced with the result. In pick mode, a row tap or the
 * no-use button calls returnVoucher, which sets RESULT_OK with the choice and finishes.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.CouponsData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import rx.functions.Action1;

/**
 * The user's coupons. With type "1" it picks a usable coupon for an order and returns isCheck,
 * voucherid and vouchermoney; otherwise it only lists them.
 */
public class MyCouponsActivity extends BaseActivity {
    /**
     * Set once in onCreate; both the row renderer and the click wiring read it.
     */
    boolean pickMode;
    /**
     * The voucher id the caller already chose, whose row is labelled 已选. It is null when the extra
     * is absent, which matches no row.
     */
    String selectedVoucherId;
    ArrayAdapter<CouponsData.DataEntity.ListEntity> adapter;

    /**
     * The keys here must match those onCreate reads. Note that subServiceCode is stored under
     * "sub_serviceCode" and voucherId under "voucherid".
     */
    public static Intent createIntent(Context context, String type, String serviceType, String roleCode, String serviceCode, String subServiceCode, String orderId, String voucherId, String voucherMoney) {
        Intent intent = new Intent(context, MyCouponsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("serviceType", serviceType);
        intent.putExtra("roleCode", roleCode);
        intent.putExtra("serviceCode", serviceCode);
        intent.putExtra("sub_serviceCode", subServiceCode);
        intent.putExtra("orderId", orderId);
        intent.putExtra("voucherid", voucherId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycoupons);
        setTitle("我的代金券");
        final Intent intent = getIntent();
        pickMode = "1".equals(intent.getStringExtra("type"));
        selectedVoucherId = intent.getStringExtra("voucherid");
        ListView listView = (ListView) findViewById(R.id.mycoupons_listview);
        listView.setEmptyView(findViewById(R.id.mycoupons_empty));
        adapter = new ArrayAdapter<CouponsData.DataEntity.ListEntity>(this, R.layout.item_coupons_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is reused when the ListView offers one, and only new rows are
                // inflated. All three texts are reset below, so a recycled row keeps nothing from
                // its previous item.
                View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_coupons_list, parent, false);
                CouponsData.DataEntity.ListEntity voucher = getItem(position);
                ((TextView) view.findViewById(R.id.coupons_item_price)).setText("￥" + voucher.getPrice());
                ((TextView) view.findViewById(R.id.coupons_item_endtime)).setText("有效期至 " + voucher.getEnd_time());
                // isEnable "0" reads 可使用, and any other value, null included, reads 已失效. In pick
                // mode, the selected label overrides both: a voucher with id "12" and
                // selectedVoucherId "12" shows 已选.
                String status = "0".equals(voucher.getIsEnable()) ? "可使用" : "已失效";
                if (pickMode && voucher.getId().equals(selectedVoucherId)) {
                    status = "已选";
                }
                ((TextView) view.findViewById(R.id.coupons_item_status)).setText(status);
                return view;
            }
        };
        listView.setAdapter(adapter);
        if (pickMode) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CouponsData.DataEntity.ListEntity voucher = adapter.getItem(position);
                    // isCheck "1" is returned together with the tapped voucher's id and price.
                    returnVoucher("1", voucher.getId(), voucher.getPrice());
                }
            });
            View noUseBtn = findViewById(R.id.mycoupons_nouse_btn);
            noUseBtn.setVisibility(View.VISIBLE);
            noUseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No-use still returns all three keys, with isCheck "0" and an empty id and
                    // money.
                    returnVoucher("0", "", "");
                }
            });
        }
        showProgressDialog("正在加载...");
        // A picker asks only for usable coupons ("0") that fit the order.
        subscribeWithErrorHandler(appClient.getMyVoucher(CaiboApp.getInstance().getCurrentAccount().userId, "1", "1000", "", pickMode ? "0" : "",
                intent.getStringExtra("serviceType"), intent.getStringExtra("roleCode"), intent.getStringExtra("serviceCode"),
                intent.getStringExtra("sub_serviceCode"), intent.getStringExtra("orderId")),
                new Action1<CouponsData>() {
                    @Override
                    public void call(CouponsData couponsData) {
                        if (couponsData.getCode().equals("0000") && couponsData.getData() != null && couponsData.getData().getList() != null) {
                            // clear runs before addAll, so a repeated load replaces the rows
                            // rather than appending. ArrayAdapter notifies the ListView, which
                            // then hides the empty view.
                            adapter.clear();
                            adapter.addAll(couponsData.getData().getList());
                        } else {
                            showToast(couponsData.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        dismissProgressDialog();
                    }
                });
    }

    void returnVoucher(String isCheck, String voucherId, String voucherMoney) {
        Intent data = new Intent();
        data.putExtra("isCheck", isCheck);
        data.putExtra("voucherid", voucherId);
        data.putExtra("vouchermoney", voucherMoney);
        // Both a chosen voucher and no-use send RESULT_OK, told apart by isCheck. Leaving by back
        // sends neither, so the caller gets RESULT_CANCELED.
        setResult(RESULT_OK, data);
        finish();
    }
}
