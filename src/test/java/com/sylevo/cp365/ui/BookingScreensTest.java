/*
 * Drives the booking forms end to end and checks both the screen each form starts and the order it
 * stores. Each test builds one intent of answers with choices, opens a form with an intent of
 * service codes, and fills the form's rows through answer. It then clicks next and compares the
 * started activity and the user's newest order from the client. choices must run first in every
 * test, because it sets the me field that order reads. submit can drive any of the forms because
 * it only answers the rows that a form's layout actually contains.
 */
package com.sylevo.cp365.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AskListData;
import com.sylevo.cp365.caibodata.FrjyAddedServiceData;
import com.sylevo.cp365.ui.activity.AppointmentChineseMedicineTherapy;
import com.sylevo.cp365.ui.activity.AppointmentMessageActivity;
import com.sylevo.cp365.ui.activity.AppointmentRegistrationActivity;
import com.sylevo.cp365.ui.activity.AppointmentRegistrationGreenActivity;
import com.sylevo.cp365.ui.activity.HugongOrderActivity;
import com.sylevo.cp365.ui.activity.HyOrderActivity;
import com.sylevo.cp365.ui.activity.InfusionActivity;
import com.sylevo.cp365.ui.activity.MGInternationalHealthCareForBodyCheckMakeOrderActivity;
import com.sylevo.cp365.ui.activity.MGInternationalHealthCareMakeOrderActivity;
import com.sylevo.cp365.ui.activity.MGRegistrationOrderActivity;
import com.sylevo.cp365.ui.activity.MGRegistrationOrderGreenActivity;
import com.sylevo.cp365.ui.activity.OrderDetailActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentActivity;
import com.sylevo.cp365.ui.activity.OverseasMedicalOrderDetailActivity;
import com.sylevo.cp365.ui.activity.SearchMatchDoctorActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BookingScreensTest extends ScreenTest {
    /**
     * Set by choices and read by order, so order can only be called in a test that has already
     * called choices.
     */
    private Account me;

    /** A logged-in, located patient with one patient record; returns every answer the form's rows ask for. */
    private Intent choices() throws Exception {
        // The user logs in and locates before any form opens. The patient record is then saved
        // through the client and read back, so archives_number holds a real record id.
        me = login("陈红");
        locate();
        await(client().savePatientInfo(me.userId, "1", "", "本人", "陈红", "110101199001011237"));
        // The id is taken from the first record the client returns for this user.
        String patientId = String.valueOf(await(client().selectPatientInfoById(me.userId)).getData().get(0).getID());
        // One intent carries every extra that any row might read back. answer is given this same
        // intent for each row, so a row that reads only a few keys still finds them here.
        return new Intent().putExtra("archives_number", patientId).putExtra("patientName", "陈红").putExtra("patientRelation", "本人")
                .putExtra("patientSex", "女").putExtra("patientAge", "36").putExtra("patientIdCard", "110101199001011237")
                .putExtra("time", "12月20日").putExtra("startTime", "2030-12-20 09:00:00").putExtra("endTime", "2030-12-20 12:00:00")
                .putExtra("address", "北京市东城区帅府园1号").putExtra("LATITUDE", "39.9142").putExtra("LONGITUDE", "116.4174")
                .putExtra("hospital", "1").putExtra("cityCode", "131").putExtra("hospitalName", "北京协和医院")
                .putExtra("departId", "1").putExtra("subDepartId", "11").putExtra("departName", "心血管内科");
    }

    /**
     * Builds the launch intent for a booking form from role, service and item codes plus a title.
     * targetUserId and professionCode are empty strings rather than absent, unless a caller
     * overrides them, as the infusion test does with targetUserId.
     */
    private static Intent service(String role, String service, String item, String title) {
        return new Intent().putExtra("role_code", role).putExtra("service_code", service).putExtra("service_a_code", item)
                .putExtra("title", title).putExtra("targetUserId", "").putExtra("professionCode", "");
    }

    /** Opens the expert registration form once it shows its provider type. */
    private static AppointmentRegistrationActivity expertRegistration() throws Exception {
        final AppointmentRegistrationActivity form = open(AppointmentRegistrationActivity.class, service("003", "001", "", "专家挂号"));
        // The form is filled only once the label under select_appointment_number reads 陪诊员.
        waitFor(() -> "陪诊员".equals(((TextView) form.findViewById(R.id.select_appointment_number)).getText().toString()));
        return form;
    }

    /** Answers each row the form has, describes the case, submits; returns the order screen started. */
    private static Intent submit(Activity form, Intent choices) throws Exception {
        // Rows are answered in this fixed order, hospital before department. A row missing from
        // the layout is skipped, which lets the same helper drive the registration, home visit,
        // infusion and overseas forms.
        for (int row : new int[]{R.id.hospital_search_rl, R.id.department_rl_select, R.id.patient_info_rl, R.id.servicetime, R.id.address_rl}) {
            if (form.findViewById(row) != null) {
                answer(form, row, choices);
            }
        }
        // The description is optional in the same way: when the field exists it gets a fixed
        // symptom text.
        EditText description = (EditText) form.findViewById(R.id.description_et);
        if (description != null) {
            description.setText("发热三天");
        }
        // The form is expected to finish after next is clicked. If it never finishes, the waitFor
        // condition never holds, and no started activity is read.
        form.findViewById(R.id.next_btn).performClick();
        waitFor(form::isFinishing);
        return shadowOf(form).getNextStartedActivity();
    }

    /** The newest order of the user, which must be the one the order screen was opened with. */
    private AskListData.ListEntity order(Intent orderScreen) throws Exception {
        // Takes the first entry on page 1 of the user's order list and asserts that its id equals
        // the orderid extra of the screen that was opened. The test therefore relies on the newest
        // order being listed first.
        AskListData.ListEntity order = await(client().getMyOrderList(me.userId, 1)).getList().get(0);
        assertEquals(order.getOrderId(), orderScreen.getStringExtra("orderid"));
        return order;
    }

    @Test
    public void registrationIsSubmittedAndOpensItsOrder() throws Exception {
        Intent choices = choices();
        AppointmentRegistrationActivity form = expertRegistration();
        ((EditText) form.findViewById(R.id.doctor_ed_name)).setText("王建国");
        // The doctor name is typed directly into doctor_ed_name; submit then answers the remaining
        // rows.
        Intent orderScreen = submit(form, choices);
        assertEquals(MGRegistrationOrderActivity.class.getName(), orderScreen.getComponent().getClassName());
        // The stored order's role type matches the 003 role code the form was opened with.
        assertEquals("003", order(orderScreen).getRoleType());
    }

    @Test
    public void aDoctorPickedBeforeAnotherHospitalIsNotBooked() throws Exception {
        Intent choices = choices();
        AppointmentRegistrationActivity form = expertRegistration();
        answer(form, R.id.hospital_search_rl, choices);
        answer(form, R.id.department_rl_select, choices);
        // A doctor is picked while hospital 1 is still the selected hospital.
        answer(form, R.id.doctor_rl_name, new Intent().putExtra("doctorName", "王建国"));
        // submit is given a copy of choices with hospital 2, so the hospital row is answered again
        // after the doctor was picked. The doctor field must end empty, and the stored order must
        // show 待分配 as its doctor.
        Intent orderScreen = submit(form, new Intent(choices).putExtra("hospital", "2").putExtra("hospitalName", "北京大学第一医院"));
        assertEquals("", ((TextView) form.findViewById(R.id.doctor_name_tv)).getText().toString());
        assertEquals("待分配", await(client().selectSubscribeOrder(order(orderScreen).getOrderId(), "0")).getData().getDoctorName());
    }

    @Test
    public void registrationIsSubmittedWhileNoLocationIsStored() throws Exception {
        Intent choices = choices();
        // Clears the three stored location keys after choices has located the user, so the form
        // opens with no stored position. The longitude key is spelled LONGTITUDE, the same key the
        // home tests read.
        for (String key : new String[]{"LONGTITUDE", "LATITUDE", "CITYCODE"}) {
            CaiboSetting.putString(CaiboApp.getInstance(), key, null);
        }
        AppointmentRegistrationActivity form = expertRegistration();
        ((EditText) form.findViewById(R.id.doctor_ed_name)).setText("王建国");
        Intent orderScreen = submit(form, choices);
        assertEquals(MGRegistrationOrderActivity.class.getName(), orderScreen.getComponent().getClassName());
        assertEquals("003", order(orderScreen).getRoleType());
    }

    @Test
    public void greenRegistrationUploadsTheProofAndItsOrderAwaitsReview() throws Exception {
        Intent choices = choices();
        // Opened with service code 004. This form shows its provider label in normal_btn_type
        // rather than select_appointment_number.
        final AppointmentRegistrationGreenActivity form = open(AppointmentRegistrationGreenActivity.class, service("003", "004", "", "爱心通道"));
        waitFor(() -> "陪诊员".equals(((TextView) form.findViewById(R.id.normal_btn_type)).getText().toString()));
        ((EditText) form.findViewById(R.id.personal_et_name)).setText("陈红");
        ((EditText) form.findViewById(R.id.personal_et_ID_number)).setText("11010519491231002X");
        // A real 8 by 8 PNG is written to a temp file, so the proof row has an actual image path
        // to take through the img_list extra.
        File proof = File.createTempFile("proof", ".png");
        try (FileOutputStream out = new FileOutputStream(proof)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        answer(form, R.id.insert_pic_default, new Intent().putStringArrayListExtra("img_list", new ArrayList<>(Collections.singletonList(proof.getPath()))));
        // submit is not used here because next shows an AlertDialog first. Its positive button
        // must be pressed before the order screen starts. The address row is not answered on this
        // form.
        for (int row : new int[]{R.id.hospital_search_rl, R.id.department_rl_select, R.id.patient_info_rl, R.id.servicetime}) {
            answer(form, row, choices);
        }
        form.findViewById(R.id.next_btn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog button, so the started
        // activity can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent orderScreen = shadowOf(form).getNextStartedActivity();
        assertEquals(MGRegistrationOrderGreenActivity.class.getName(), orderScreen.getComponent().getClassName());
        // Called only for its assertion that the newest order is the one the order screen was
        // opened with.
        order(orderScreen);
        // The order screen is opened with the same intent the form started it with. Its status
        // must read 待审核.
        final MGRegistrationOrderGreenActivity green = open(MGRegistrationOrderGreenActivity.class, orderScreen);
        waitFor(() -> "待审核".equals(((TextView) green.findViewById(R.id.order_detail_status)).getText().toString()));
    }

    @Test
    public void homeVisitFormsSubmitAndOpenTheirOrders() throws Exception {
        Intent choices = choices();
        // Each row holds the form class, its launch intent and the expected order screen. The two
        // role 001 forms lead to OrderDetailActivity, and the role 004 form leads to
        // HyOrderActivity.
        Object[][] forms = {{AppointmentMessageActivity.class, service("001", "003", "001", "高血压随访"), OrderDetailActivity.class},
                {AppointmentChineseMedicineTherapy.class, service("001", "001", "001", "推拿按摩"), OrderDetailActivity.class},
                {HugongOrderActivity.class, service("004", "007", "001", "住院陪护"), HyOrderActivity.class}};
        for (Object[] f : forms) {
            final Activity form = open((Class<? extends Activity>) f[0], (Intent) f[1]);
            final View prices = form.findViewById(R.id.price_wheel);
            // A form with a price_wheel is submitted only after the wheel has children. Forms
            // without one pass at once because prices is null.
            waitFor(() -> prices == null || ((android.view.ViewGroup) prices).getChildCount() > 0);
            Intent orderScreen = submit(form, choices);
            assertEquals(((Class<?>) f[2]).getName(), orderScreen.getComponent().getClassName());
            // Each stored order's role type equals the role_code its form was opened with.
            assertEquals(((Intent) f[1]).getStringExtra("role_code"), order(orderScreen).getRoleType());
        }
    }

    @Test
    public void infusionIsMatchedWithItsNurseAndGoesToPayment() throws Exception {
        Intent choices = choices();
        // With targetUserId 104 set on the launch intent, submitting this form starts
        // SearchMatchDoctorActivity instead of an order screen.
        Intent matching = submit(open(InfusionActivity.class, service("002", "002", "001", "静脉输液").putExtra("targetUserId", "104")), choices);
        assertEquals(SearchMatchDoctorActivity.class.getName(), matching.getComponent().getClassName());
        final SearchMatchDoctorActivity match = open(SearchMatchDoctorActivity.class, matching);
        final RecyclerView nurses = (RecyclerView) match.findViewById(R.id.matchdoctor_nearby_recyclerview);
        waitFor(() -> nurses.getAdapter().getItemCount() > 0);
        // Clears what the match screen has started so far, so the peek after the commit click only
        // sees what that click started.
        shadowOf(match).clearNextStartedActivities();
        match.findViewById(R.id.commit_order_btn).performClick();
        waitFor(() -> shadowOf(match).peekNextStartedActivity() != null);
        Intent payment = shadowOf(match).getNextStartedActivity();
        assertEquals(OrderPaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The payment intent carries the id under ORDERID, so it is rewrapped under orderid for
        // order to compare.
        AskListData.ListEntity order = order(new Intent().putExtra("orderid", payment.getStringExtra("ORDERID")));
        assertEquals("002", order.getRoleType());
        // The stored order names the provider listed by the match screen rather than being left
        // unassigned.
        assertEquals("张静", order.getDoctorName());
    }

    @Test
    public void overseasOrdersAreSubmittedWithTheirAddedServices() throws Exception {
        Intent choices = choices();
        // The single form takes one price and profession code. The body check form takes two
        // numbered meal options with their own prices and profession codes.
        Intent single = service("", "010", "001", "精密体检").putExtra("price", "18000").putExtra("professionCode", "1");
        Intent bodyCheck = service("", "010", "003", "重症治疗").putExtra("price1", "30000").putExtra("mealName1", "重症会诊")
                .putExtra("professionCode1", "2").putExtra("price2", "80000").putExtra("mealName2", "重症治疗").putExtra("professionCode2", "3");
        // Amounts are compared as two-decimal strings. 20300.00 is 2300 above the 18000 price, and
        // 80600.00 is 600 above price2's 80000, which applies because option two is clicked.
        Object[][] forms = {{MGInternationalHealthCareMakeOrderActivity.class, single, "20300.00"},
                {MGInternationalHealthCareForBodyCheckMakeOrderActivity.class, bodyCheck, "80600.00"}};
        for (Object[] f : forms) {
            Activity form = open((Class<? extends Activity>) f[0], (Intent) f[1]);
            // Only the body check form has meal_rb_two. Clicking it picks the second option before
            // any row is answered.
            if (form.findViewById(R.id.meal_rb_two) != null) {
                form.findViewById(R.id.meal_rb_two).performClick();
            }
            // Every added service the client lists for role 007, service 010 and this item code is
            // handed back to the added service row as selectedList.
            String item = ((Intent) f[1]).getStringExtra("service_a_code");
            answer(form, R.id.added_service_rl, new Intent().putExtra("selectedList",
                    new ArrayList<FrjyAddedServiceData.DataEntity>(await(client().getFrjyAddedService("007", "010", item)).getData())));
            Intent orderScreen = submit(form, choices);
            assertEquals(OverseasMedicalOrderDetailActivity.class.getName(), orderScreen.getComponent().getClassName());
            assertEquals(f[2], order(orderScreen).getAmount());
        }
    }
}
