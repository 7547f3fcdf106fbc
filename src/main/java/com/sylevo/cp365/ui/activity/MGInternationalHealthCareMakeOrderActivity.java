/*
 * Builds the overseas medical order (role 007) from the package passed in as extras, any added
 * services picked on OverseasMedicalOtherServiceActivity, and the shared form fields. The shown
 * price and the order price are both totalPrice: the package price plus the added services. The
 * added services are returned by request REQUEST_ADDED_SERVICE and kept in addedServices, which
 * replaces the list on each result. Saving sends the order through saveSubscribeWithAddedService,
 * with the added services encoded as one string. orderActivity names the follow-up detail screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.FrjyAddedServiceData;
import com.sylevo.cp365.caibodata.OrderInfoData;
import com.sylevo.cp365.caibodata.SaveSubcribeData;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;

/**
 * 海外医疗下单 (role 007): the package chosen on MGHospitalOutSideServiceActivity (extras price, professionCode),
 * optional added services, patient and description; saved with saveSubscribeWithAddedService.
 */
public class MGInternationalHealthCareMakeOrderActivity extends AppointmentFormActivity {
    /**
     * This request code lets onActivityResult tell the added-service result apart from results
     * handled by the parent.
     */
    static final int REQUEST_ADDED_SERVICE = 111;

    String packagePrice = "";
    /**
     * Starts empty, so the added-service sum is 0.00 and the encoded id string is empty until a
     * selection comes back.
     */
    ArrayList<FrjyAddedServiceData.DataEntity> addedServices = new ArrayList<>();
    TextView priceTv;
    TextView addedServiceTv;

    /**
     * Subclasses override this to swap the layout. It is read in onCreate before any view is
     * looked up.
     */
    int formLayout() {
        return R.layout.activity_international_make_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(formLayout(), "007", "", "海外医疗");
        priceTv = (TextView) findViewById(R.id.price_tv);
        addedServiceTv = (TextView) findViewById(R.id.added_service_tv);
        listen(R.id.added_service_rl);
        // This runs after priceTv is found, because showPrice writes to it.
        readPackage();
    }

    void readPackage() {
        packagePrice = extra("price", "");
        orderInfoData.setProfessionCode(extra("professionCode", ""));
        showPrice();
    }

    @Override
    public void onClick(View view) {
        // Only the added-service row is handled here. Every other click goes to the parent form.
        if (view.getId() == R.id.added_service_rl) {
            startActivityForResult(OverseasMedicalOtherServiceActivity.newIntent(this, roleCode, serviceCode, serviceACode),
                    REQUEST_ADDED_SERVICE);
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDED_SERVICE && resultCode == RESULT_OK && data != null) {
            // A returned selection replaces any earlier one rather than adding to it. The names
            // are joined with single spaces, and the trailing space is trimmed.
            addedServices = (ArrayList<FrjyAddedServiceData.DataEntity>) data.getSerializableExtra("selectedList");
            String names = "";
            for (FrjyAddedServiceData.DataEntity service : addedServices) {
                names = names + service.getService() + " ";
            }
            addedServiceTv.setText(names.trim());
            showPrice();
        }
    }

    /** Sum of the added services, e.g. "150.50". */
    String addedServicePrice() {
        // Each price string is parsed with Double.valueOf, so a price that is not a number throws
        // NumberFormatException. Locale.US keeps a dot as the decimal separator, so the result
        // parses again in totalPrice.
        double sum = 0;
        for (FrjyAddedServiceData.DataEntity service : addedServices) {
            sum += Double.valueOf(service.getPrice());
        }
        return String.format(Locale.US, "%.2f", sum);
    }

    String totalPrice() {
        // An empty package price counts as 0. For example, package "2000" plus added "150.50"
        // gives "2150.50".
        return String.format(Locale.US, "%.2f", Double.valueOf(addedServicePrice())
                + (TextUtils.isEmpty(packagePrice) ? 0 : Double.valueOf(packagePrice)));
    }

    void showPrice() {
        priceTv.setText("￥" + totalPrice());
    }

    @Override
    boolean checkForm() {
        // An order without a package price is stopped before the parent's checks run.
        if (TextUtils.isEmpty(packagePrice)) {
            showToast("暂无套餐价格");
            return false;
        }
        return super.checkForm();
    }

    @Override
    void fillOrder() {
        super.fillOrder();
        // The order price is the combined total, not the package price alone.
        orderInfoData.setPrice(totalPrice());
    }

    /** Added services go as "id_price;id_price", as OverseasMedicalOrderDetailActivity updates them. */
    @Override
    Observable<SaveSubcribeData> saveObservable(Account account, OrderInfoData o) {
        // Added services id 3 at "100" and id 7 at "50.5" give "3_100;7_50.5". Prices are sent as
        // received, not reformatted, and an empty list gives "".
        String addedServiceIds = "";
        for (FrjyAddedServiceData.DataEntity service : addedServices) {
            addedServiceIds = addedServiceIds + (addedServiceIds.isEmpty() ? "" : ";")
                    + service.getAddedServiceId() + "_" + service.getPrice();
        }
        // The total goes as the order price, while the added-service sum and the package price are
        // also sent separately at the end.
        return appClient.saveSubscribeWithAddedService(account.userId, account.userName, o.getTargetUserId(),
                o.getRoleType(), o.getService(), o.getSubService(), o.getOrderType(), o.getPrice(), o.getDescription(),
                o.getServiceTimeStart(), o.getServiceTimeEnd(), o.getLongitude(), o.getLatitude(), o.getAddress(),
                o.getPayStatus(), o.getCheckStatus(), o.getPatientArchivesId(), o.getCityCode(), o.getProfessionCode(),
                o.getPicture1(), o.getPicture2(), o.getPicture3(), o.getPicture4(), o.getVoice1(), o.getVoice2(),
                o.getVoice3(), o.getVoice4(), o.getTimes(), o.getDepart1(), o.getDepart2(), o.getNeedTools(),
                o.getHasExperience(), o.getHospitalId(), o.getDoctorName(), o.getRegistrationName(),
                o.getRegistrationMobile(), o.getRegistrationIdCard(), o.getTargetCityCode(), o.getIsHasTool(),
                o.getIsHasMedicina(), addedServiceIds, addedServicePrice(), packagePrice);
    }

    @Override
    Class<?> orderActivity() {
        // Names OverseasMedicalOrderDetailActivity as the order screen for this form.
        return OverseasMedicalOrderDetailActivity.class;
    }
}
