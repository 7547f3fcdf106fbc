/*
 * Exercises MainActivity's tabs and the screens reached from them. These include the home
 * catalogue, banners and red packet dialog, the visit door tab with nearby-nurse matching, the
 * inquiry tab, provider home pages, category lists, hospital and department pickers, and online
 * inquiry. Most tests open a screen and wait through filled or waitFor for remote rows, then tap a
 * row and read the intent that was started or set as a result. follow chains a tap into opening
 * the next screen with that exact intent. One test adds an OkHttp interceptor to the app client to
 * force the order of two calls, and removes it in finally.
 */
package com.sylevo.cp365.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.MyAskData;
import com.sylevo.cp365.caibodata.OrderInfoData;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.ui.activity.*;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.o2o.mingyi_guahao.demander.R;
import com.google.common.util.concurrent.Uninterruptibles;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreensTest extends ScreenTest {

    private static MainActivity main() {
        // hasupdate is set before the activity is built. setup then runs the activity through
        // create, start and resume, so each call gives a freshly started MainActivity.
        CaiboSetting.putBoolean(CaiboApp.getInstance(), "hasupdate", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Same lookup as BrowseScreensTest's service: returns the catalogue item with this code, or
     * throws an AssertionError naming the code.
     */
    private static HomePageListData.PageItem item(String code) throws Exception {
        for (HomePageListData.PageItem item : await(client().getHomePage()).getData()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        throw new AssertionError(code);
    }

    private static RecyclerView filled(Activity screen, int list, int rows) throws Exception {
        final RecyclerView view = (RecyclerView) screen.findViewById(list);
        // Waits for at least rows items, not exactly that many, so extra rows such as a load-more
        // footer still pass.
        waitFor(() -> view.getAdapter() != null && view.getAdapter().getItemCount() >= rows);
        return view;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The screen the tap started, opened as it would be. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Consumes the next started intent, checks its target class, and opens that class with the
        // same intent, so the new screen sees exactly the extras the tap set.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    @Test
    public void homeShowsTheCatalogueAndAServiceOpensItsList() throws Exception {
        // Set before main is built; the test later expects the red packet dialog with its get
        // button.
        CaiboSetting.putBoolean(CaiboApp.getInstance(), "redpacket_register", true);
        MainActivity main = main();
        RecyclerView home = (RecyclerView) main.findViewById(R.id.homepage_rv_type_top);
        final View header = row(home, 1);
        final RecyclerView services = (RecyclerView) header.findViewById(R.id.homepage_rv_type);
        // The wait covers the online count on the first row as well as the row count, since a list
        // with two rows can show before its counts.
        waitFor(() -> services.getAdapter() != null && services.getAdapter().getItemCount() == 2
                && "2".equals(text(row(services, 0), R.id.homepage_service_tv_online_number)));
        assertEquals("预约挂号", text(row(services, 0), R.id.homepage_service_tv_type));
        assertEquals("打针输液", text(row(services, 1), R.id.homepage_service_tv_type));
        // The success count in the header must equal what newHomePage returns for arguments 0 and
        // 3.
        assertEquals(await(client().newHomePage("0", "3")).getData().getNumber(), text(header, R.id.tv_success_number));
        assertEquals(3, ((ViewPager) row(home, 0).findViewById(R.id.homepage_vp_home_advertisement)).getAdapter().getCount());
        // a guest gets the registration red packet once, and taking it opens registration
        ShadowDialog.getLatestDialog().findViewById(R.id.redpacket_register_get_btn).performClick();
        assertEquals(RegisterActivity.class.getName(), startedClass(main));
        // Tapping the second service starts its list with the catalogue item itself, code 002, in
        // the item extra.
        row(services, 1).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(InjectionInfusionActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("002", ((HomePageListData.PageItem) list.getSerializableExtra("item")).getCode());
    }

    @Test
    public void bannersOpenTheirPageOrTheVisitDoorTab() throws Exception {
        MainActivity main = main();
        final ViewPager banners = (ViewPager) row((RecyclerView) main.findViewById(R.id.homepage_rv_type_top), 0).findViewById(R.id.homepage_vp_home_advertisement);
        // At least two banner children must be laid out before either can be clicked.
        waitFor(() -> banners.getAdapter() != null && banners.getChildCount() >= 2);
        banners.getChildAt(0).performClick();
        WebView page = (WebView) follow(main, ServiceProductionActivity.class).findViewById(R.id.wv_introdution);
        // The first banner starts ServiceProductionActivity, whose web view loads a URL ending in
        // /files/h5_000.html.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/files/h5_000.html"));
        banners.getChildAt(1).performClick();
        // The second banner switches tabs instead of starting an activity. Idling the looper lets
        // the switch happen before the door tab button is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.maintab_rbtn_todoor)).isChecked());
    }

    @Test
    public void aGuestTappingAServiceIsAskedToLogIn() throws Exception {
        // There is no login in this test, so tapping the first service row must start
        // LoginActivity.
        NurseWorkerActivity list = open(NurseWorkerActivity.class, new Intent().putExtra("item", item("007")));
        row(filled(list, R.id.include_recyclerview, 1), 0).performClick();
        assertEquals(LoginActivity.class.getName(), startedClass(list));
    }

    @Test
    public void categoryListsOpenTheirBookingForms() throws Exception {
        login("林涛");
        // Each route holds the list screen, its launch intent, the minimum row count, the expected
        // form, its service code and its item code. Catalogue item 000 leads to a form with
        // service code 001 and an empty item code.
        Object[][] routes = {{NurseWorkerActivity.class, new Intent().putExtra("item", item("007")), 1, HugongOrderActivity.class, "007", "001"},
                {ChornicDiseaseVisicActivity.class, new Intent().putExtra("item", item("003")), 2, AppointmentMessageActivity.class, "003", "001"},
                {RegisterWithDiagnosisActivity.class, new Intent().putExtra("item", item("000")), 1, AppointmentRegistrationActivity.class, "001", ""}};
        for (Object[] r : routes) {
            Activity list = open((Class<? extends Activity>) r[0], (Intent) r[1]);
            RecyclerView rows = (RecyclerView) list.findViewById(R.id.include_recyclerview);
            // This screen keeps its services in a list nested inside its first row, so that inner
            // list is the one waited on and tapped.
            if (r[0] == RegisterWithDiagnosisActivity.class) {
                rows = (RecyclerView) row(rows, 0).findViewById(R.id.homepage_rv_type);
            }
            // Copied into a final local so the lambda can read it.
            final RecyclerView items = rows;
            waitFor(() -> items.getAdapter().getItemCount() >= (int) r[2]);
            row(items, 0).performClick();
            Intent form = shadowOf(list).getNextStartedActivity();
            assertEquals(((Class<?>) r[3]).getName(), form.getComponent().getClassName());
            assertEquals(r[4], form.getStringExtra("service_code"));
            assertEquals(r[5], form.getStringExtra("service_a_code"));
        }
    }

    @Test
    public void doctorServicesLeadToHisItems() throws Exception {
        login("高远");
        // Opened for provider 101 with title code 0011; at least two rows load, and the second one
        // is tested.
        ServiceSearchListActivity services = open(ServiceSearchListActivity.class, new Intent().putExtra("doctor_userid", "101").putExtra("title_code", "0011"));
        RecyclerView rows = filled(services, R.id.rv_service_search, 2);
        assertEquals("慢病随访", text(row(rows, 1), R.id.homepage_service_tv_type));
        row(rows, 1).performClick();
        ChornicDiseaseVisicActivity items = follow(services, ChornicDiseaseVisicActivity.class);
        row(filled(items, R.id.include_recyclerview, 2), 1).performClick();
        Intent form = shadowOf(items).getNextStartedActivity();
        // A form started from this provider-scoped list carries the provider's user id and title
        // code as targetUserId and professionCode. BookingScreensTest's service helper leaves both
        // empty.
        assertEquals("糖尿病随访", form.getStringExtra("title"));
        assertEquals("101", form.getStringExtra("targetUserId"));
        assertEquals("0011", form.getStringExtra("professionCode"));
    }

    @Test
    public void overseasServiceShowsItsPriceAndOrdersIt() throws Exception {
        login("马丽");
        final MGHospitalOutSideServiceActivity service = open(MGHospitalOutSideServiceActivity.class, new Intent()
                .putExtra("service_code", "010").putExtra("service_a_code", "001").putExtra("title", "精密体检").putExtra("h5_url", "/h5"));
        // The price label shows 18000 as ￥18000/人. The submit button then passes the bare 18000 as
        // price, with profession code 1.
        waitFor(() -> "￥18000/人".equals(((TextView) service.findViewById(R.id.meal_price_unit)).getText().toString()));
        service.findViewById(R.id.submit_rightnow).performClick();
        Intent order = shadowOf(service).getNextStartedActivity();
        assertEquals(MGInternationalHealthCareMakeOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("18000", order.getStringExtra("price"));
        assertEquals("1", order.getStringExtra("professionCode"));
    }

    @Test
    public void visitDoorListsServiceTypesAndFindsNearbyNurses() throws Exception {
        // gps is called before main here. The no-fix test below skips it and gets a failure toast
        // instead of a nurse list.
        gps();
        MainActivity main = main();
        main.findViewById(R.id.maintab_rbtn_todoor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView types = filled(main, R.id.visit_door_rv_servicetype, 2);
        assertEquals("打针输液", text(row(types, 1), R.id.service_type_tv_type_name));
        row(types, 1).performClick();
        final SearchMatchDoctorActivity match = follow(main, SearchMatchDoctorActivity.class);
        RecyclerView nurses = filled(match, R.id.matchdoctor_nearby_recyclerview, 1);
        assertEquals("张静", text(row(nurses, 0), R.id.doctor_details_tv_name));
        // The count line reports two nearby nurses even though the list is only waited on for one
        // row.
        assertEquals("附近的护士2位可上门", ((TextView) match.findViewById(R.id.nearbydoctor_tv)).getText().toString());
    }

    @Test
    public void visitDoorWithoutALocationFixClosesTheLoadingDialog() throws Exception {
        // Without gps, the match screen must show 当前位置查询失败 and must not leave its loading dialog
        // showing.
        MainActivity main = main();
        main.findViewById(R.id.maintab_rbtn_todoor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(filled(main, R.id.visit_door_rv_servicetype, 2), 1).performClick();
        follow(main, SearchMatchDoctorActivity.class);
        waitFor(() -> "当前位置查询失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void visitDoorShowsTheHotServicesAndATapSearchesForIt() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.maintab_rbtn_todoor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final GridView hot = (GridView) main.findViewById(R.id.visit_door_gv_hotservice);
        // Three hot services must be laid out. The third is tapped, and its title and service code
        // 003 go into the search intent.
        waitFor(() -> hot.getChildCount() == 3);
        hot.performItemClick(hot.getChildAt(2), 2, 2);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchMatchDoctorActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("高血压随访", search.getStringExtra("matchtitle"));
        assertEquals("003", search.getStringExtra("serviceCode"));
    }

    @Test
    public void theHomeShowsCountsThatComeBeforeTheList() throws Exception {
        final CountDownLatch counted = new CountDownLatch(2); // at resume and the poll's first run
        // Holds every homePage request until two onlineNumber responses have come back, or ten
        // seconds pass, and then for 200 ms more. The list therefore arrives after the counts. The
        // request body is read as form text, where quoted call names appear URL-encoded with %22.
        Interceptor countsFirst = chain -> {
            Buffer form = new Buffer();
            chain.request().body().writeTo(form);
            String call = form.readUtf8();
            if (call.contains("%22homePage%22")) {
                // awaitUninterruptibly returns after 10 seconds even if the counts never arrive,
                // so the request still goes ahead.
                Uninterruptibles.awaitUninterruptibly(counted, 10, TimeUnit.SECONDS);
                Uninterruptibles.sleepUninterruptibly(200, TimeUnit.MILLISECONDS);
            }
            Response answer = chain.proceed(chain.request());
            // countDown runs only after proceed returns, so only completed onlineNumber responses
            // count.
            if (call.contains("%22onlineNumber%22")) {
                counted.countDown();
            }
            return answer;
        };
        // Reflection reaches AppClient's private okHttpClient, so the interceptor sees the calls
        // the app itself makes.
        Field http = AppClient.class.getDeclaredField("okHttpClient");
        http.setAccessible(true);
        List<Interceptor> interceptors = ((OkHttpClient) http.get(client())).interceptors(); // the app's client makes it
        interceptors.add(countsFirst);
        // finally removes the interceptor so that later tests run without the delay, even if this
        // wait fails.
        try {
            final RecyclerView services = (RecyclerView) row((RecyclerView) main().findViewById(R.id.homepage_rv_type_top), 1).findViewById(R.id.homepage_rv_type);
            // Passes only if the first row shows the online count 2 even though its list loaded
            // after the counts.
            waitFor(() -> services.getAdapter() != null && "2".equals(text(row(services, 0), R.id.homepage_service_tv_online_number)));
        } finally {
            interceptors.remove(countsFirst);
        }
    }

    private static Intent bookFromHomePage(String userId, String roleCode, int position) throws Exception {
        // Logs in, then opens the home page of the given provider and role with page 1 and empty
        // trailing arguments. It waits until row position exists, taps that row, and returns the
        // intent it started.
        login("沈玉");
        BaseHomePageActivity page = open(BaseHomePageActivity.class, BaseHomePageActivity.createIntent(CaiboApp.getInstance(), userId, roleCode, 1, "", ""));
        row(filled(page, R.id.homepage_rv_service, position + 1), position).performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void aHomePageRowBooksItsOwnService() throws Exception {
        // Row 2 of provider 101's home page opens AppointmentMessageActivity with its own title
        // and codes.
        Intent form = bookFromHomePage("101", "001", 2);
        assertEquals(AppointmentMessageActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("高血压随访", form.getStringExtra("title"));
        assertEquals("003", form.getStringExtra("service_code"));
        assertEquals("001", form.getStringExtra("service_a_code"));
    }

    @Test
    public void theGreenChannelOfAnEscortsHomePageOpensTheGreenForm() throws Exception {
        // Row 1 of the role 003 home page opens the green form with service code 004 and an empty
        // item code.
        Intent form = bookFromHomePage("106", "003", 1);
        assertEquals(AppointmentRegistrationGreenActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("004", form.getStringExtra("service_code"));
        assertEquals("", form.getStringExtra("service_a_code"));
    }

    @Test
    public void aFavouriteShowsOnTheHomePageAndATapRemovesIt() throws Exception {
        Account me = login("秦岚");
        // The favourite is created through the client before the page opens, so the page must load
        // it as 已收藏. The tap must turn it back to 收藏, and the server must then report collect
        // status 0.
        await(client().collectionRelationship(me.userId, "101", "1"));
        BaseHomePageActivity page = open(BaseHomePageActivity.class, BaseHomePageActivity.createIntent(CaiboApp.getInstance(), "101", "001", 1, "", ""));
        final TextView collect = (TextView) page.findViewById(R.id.homepage_tv_collect);
        waitFor(() -> "已收藏".equals(collect.getText().toString()));
        collect.performClick();
        waitFor(() -> "收藏".equals(collect.getText().toString()));
        assertEquals("0", await(client().doctorHomepageInfo(me.userId, "101")).getData().getCollectStatus());
    }

    @Test
    public void inquiryTabFindsTheDoctorsOfADepartment() throws Exception {
        login("宋佳");
        gps();
        MainActivity main = main();
        main.findViewById(R.id.maintab_rbtn_inquiry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // At least four departments must load. The second opens the consult search titled 心血管,
        // which lists exactly one doctor.
        RecyclerView departments = filled(main, R.id.inquiry_servicetype, 4);
        row(departments, 1).performClick();
        SearchConsultDoctorActivity consult = follow(main, SearchConsultDoctorActivity.class);
        assertEquals("心血管", consult.getSupportActionBar().getTitle().toString());
        RecyclerView doctors = filled(consult, R.id.matchdoctor_nearby_recyclerview, 1);
        assertEquals(1, doctors.getAdapter().getItemCount());
        assertEquals("王建国", text(row(doctors, 0), R.id.doctor_details_tv_name));
        // The tab's inquiry button starts VoiceTextViewActivity.
        main.findViewById(R.id.inquiry).performClick();
        assertEquals(VoiceTextViewActivity.class.getName(), startedClass(main));
    }

    @Test
    public void matchScreensSubmitTheBookedOrderForPayment() throws Exception {
        Account me = login("韩梅");
        // The same order is committed from both match screens. A new OrderInfoData is built on
        // each pass, so the two runs share no order object.
        for (Class<? extends Activity> screen : new Class[]{SearchMatchDoctorActivity.class, SearchConsultDoctorActivity.class}) {
            OrderInfoData order = new OrderInfoData();
            order.setRoleType("001");
            order.setService("003");
            order.setSubService("001");
            order.setPrice("50");
            order.setTimes("1");
            order.setLongitude("116.4174");
            order.setLatitude("39.9142");
            order.setCityCode("131");
            order.setAddress("北京市东城区帅府园1号");
            order.setDescription("血压偏高");
            order.setDepart1("1");
            order.setDepart2("11");
            // searchmatch_type 1 and the orderinfo extra carry the order that the match screen
            // commits when its button is clicked.
            Activity match = open(screen, new Intent().putExtra("searchmatch_type", "1").putExtra("matchtitle", "高血压随访").putExtra("orderinfo", order));
            filled(match, R.id.matchdoctor_nearby_recyclerview, 1);
            match.findViewById(R.id.commit_order_btn).performClick();
            waitFor(() -> shadowOf(match).peekNextStartedActivity() != null);
            Intent payment = shadowOf(match).getNextStartedActivity();
            assertEquals(OrderPaymentActivity.class.getName(), payment.getComponent().getClassName());
            // The ORDERID passed to payment must be the user's newest listed order.
            assertEquals(await(client().getMyOrderList(me.userId, 1)).getList().get(0).getOrderId(), payment.getStringExtra("ORDERID"));
        }
    }

    @Test
    public void onlineInquiryGoesOutWithThePickedDepartmentAndPatient() throws Exception {
        Account me = login("黄蕾");
        // A patient record is saved first, so the patient list has a row above its footer.
        await(client().savePatientInfo(me.userId, "1", "", "自己", "黄蕾", "110101199001011237"));
        ChooseTechOffActivity departments = open(ChooseTechOffActivity.class, new Intent().putExtra("type", "0"));
        // The fourth department row returns department ids 3 and 41. The stored inquiry later
        // reports 妇儿 as its department.
        row(filled(departments, R.id.choosetechoff_recyclerview, 4), 3).performClick();
        Intent department = shadowOf(departments).getResultIntent();
        assertEquals("3", department.getStringExtra("department1"));
        assertEquals("41", department.getStringExtra("department2"));
        // newIntent is given 999. The picked patient's result intent is fed straight into the
        // inquiry screen.
        MyAddressListActivity patients = open(MyAddressListActivity.class, MyAddressListActivity.newIntent(CaiboApp.getInstance(), 999));
        row(filled(patients, R.id.include_recyclerview, 2), 0).performClick(); // the patient above the load-more footer
        Intent patient = shadowOf(patients).getResultIntent();

        final VoiceTextViewActivity ask = open(VoiceTextViewActivity.class, new Intent());
        // Each picker's result intent is handed to the matching row of the inquiry screen, in the
        // same way a returning picker would deliver it.
        answer(ask, R.id.onlineinquiry_choosetechoff_tv, department);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        answer(ask, R.id.onlineinquiry_personinfo, patient);
        ((EditText) ask.findViewById(R.id.text_et)).setText("孩子发热两天，咳嗽");
        shadowOf(Looper.getMainLooper()).idle();
        ask.findViewById(R.id.button_commit_btn).performClick();
        waitFor(ask::isFinishing);
        assertEquals("提交问诊成功", ShadowToast.getTextOfLatestToast());
        // The newest stored inquiry keeps the department name, the typed text as its title, and
        // sex 1.
        MyAskData.ListEntity asked = await(client().getOnLineList(me.userId, 1)).getList().get(0);
        assertEquals("妇儿", asked.getDepartment());
        assertEquals("孩子发热两天，咳嗽", asked.getTitle());
        assertEquals(1, asked.getSex());
    }

    @Test
    public void hospitalPickersReturnWhatTheBookingFormReads() throws Exception {
        login("许晴");
        locate();
        final SearchHospitalSortActivity sorted = open(SearchHospitalSortActivity.class, new Intent());
        // The city row is answered with code 131. Two hospitals then load and the second is
        // picked, which returns hospital 1 with city code 131.
        answer(sorted, R.id.searchhos_city_ll, new Intent().putExtra("nowCity", "北京市").putExtra("cityCode", "131"));
        final ListView hospitals = (ListView) sorted.findViewById(R.id.listView);
        waitFor(() -> hospitals.getAdapter() != null && hospitals.getAdapter().getCount() == 2);
        // getView builds the row view for position 1, and performItemClick passes it with that
        // same position and id.
        hospitals.performItemClick(hospitals.getAdapter().getView(1, null, hospitals), 1, 1);
        assertEquals("北京协和医院", shadowOf(sorted).getResultIntent().getStringExtra("hospitalName"));
        assertEquals("1", shadowOf(sorted).getResultIntent().getStringExtra("hospital"));
        assertEquals("131", shadowOf(sorted).getResultIntent().getStringExtra("cityCode"));

        SearchHospitalActivity search = open(SearchHospitalActivity.class, new Intent());
        TextView keyword = (TextView) search.findViewById(R.id.search_hospital_ct);
        // Focus is placed on the keyword view before the IME search action fires. The first result
        // returns hospital 3 in city 289.
        shadowOf(search).setCurrentFocus(keyword);
        keyword.setText("华山");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        row(filled(search, R.id.include_recyclerview, 1), 0).performClick();
        assertEquals("3", shadowOf(search).getResultIntent().getStringExtra("hospital"));
        assertEquals("289", shadowOf(search).getResultIntent().getStringExtra("cityCode"));

        final ChooseTechOffTwoGHActivity departments = open(ChooseTechOffTwoGHActivity.class, new Intent().putExtra("hospitalId", "1"));
        // The second department is tapped, then the first entry in choosetechoff_mylinear. Idling
        // the looper then lets the result with both department levels be set.
        row(filled(departments, R.id.choosetechoff_recyclerview, 2), 1).performClick();
        ((android.view.ViewGroup) departments.findViewById(R.id.choosetechoff_mylinear)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent department = shadowOf(departments).getResultIntent();
        assertEquals("骨科", department.getStringExtra("departName"));
        assertEquals("2", department.getStringExtra("departId"));
        assertEquals("22", department.getStringExtra("subDepartId"));

        ChooseDoctorListActivity doctors = open(ChooseDoctorListActivity.class, new Intent().putExtra("hospitalId", "1").putExtra("departId", "1").putExtra("subDepartId", "12"));
        row(filled(doctors, R.id.include_recyclerview, 1), 0).performClick();
        // The doctor name comes back as a CharSequence extra, so it is read with
        // getCharSequenceExtra and turned into a String.
        assertEquals("陈立", String.valueOf(shadowOf(doctors).getResultIntent().getCharSequenceExtra("doctorName")));
    }

    @Test
    public void aClearedHospitalSearchShowsTheCityListAgainAndPicksFromIt() throws Exception {
        login("许晴");
        locate();
        final SearchHospitalSortActivity sorted = open(SearchHospitalSortActivity.class, new Intent());
        final ListView hospitals = (ListView) sorted.findViewById(R.id.listView);
        waitFor(() -> hospitals.getAdapter() != null && hospitals.getAdapter().getCount() == 2);
        final EditText keyword = (EditText) sorted.findViewById(R.id.clearEditText);
        keyword.setText("协和");
        // Enter triggers the keyword search, whose results fill the separate search_content list.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        final ListView found = (ListView) sorted.findViewById(R.id.search_content);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        // Clearing the text must show the city hospital list again without another search. Its
        // first entry is then picked and returned as hospital 2.
        keyword.setText("");
        assertEquals(View.VISIBLE, hospitals.getVisibility());
        hospitals.performItemClick(hospitals.getAdapter().getView(0, null, hospitals), 0, 0);
        assertEquals("北京大学第一医院", shadowOf(sorted).getResultIntent().getStringExtra("hospitalName"));
        assertEquals("2", shadowOf(sorted).getResultIntent().getStringExtra("hospital"));
    }

    @Test
    public void aLocationWithoutAFixKeepsTheSavedPosition() {
        // After locate, building main and running its posted work must leave the saved latitude
        // and longitude unchanged under LATITUDE and LONGTITUDE.
        locate();
        main();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("39.9142", CaiboSetting.getStringOrNull(CaiboApp.getInstance(), "LATITUDE"));
        assertEquals("116.4174", CaiboSetting.getStringOrNull(CaiboApp.getInstance(), "LONGTITUDE"));
    }
}
