/*
 * Sends the app's backend calls through Retrofit 1 and OkHttp and returns each result as an RxJava
 * Observable. Each public request method fills a Hashtable of parameters and passes it, with a
 * function name and a result type, to observeResponse. observeResponse either opens the login
 * screen or calls postRequest. postRequest adds device, version and session fields, serializes the
 * map into one JSON string and sends it through a CaiboService, with the stored session id placed
 * in the URL. Picture uploads skip that path and go through UploadService on a second endpoint.
 * The OkHttpClient and both service proxies are static and shared by every instance, while the
 * session id is kept in the default SharedPreferences.
 */
package com.sylevo.cp365.network;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.AddressData;
import com.sylevo.cp365.caibodata.AllCityData;
import com.sylevo.cp365.caibodata.AllDepartmentData;
import com.sylevo.cp365.caibodata.AskListData;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.BankCardData;
import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.Cancel;
import com.sylevo.cp365.caibodata.ChargeData;
import com.sylevo.cp365.caibodata.CheckOfferPrice;
import com.sylevo.cp365.caibodata.CouponsData;
import com.sylevo.cp365.caibodata.CreateVoucherData;
import com.sylevo.cp365.caibodata.DealingOrderCount;
import com.sylevo.cp365.caibodata.DoctorGHData;
import com.sylevo.cp365.caibodata.DoctorHomeOrderSuccessData;
import com.sylevo.cp365.caibodata.DoctorHomePageData;
import com.sylevo.cp365.caibodata.Door;
import com.sylevo.cp365.caibodata.DrawMoneyData;
import com.sylevo.cp365.caibodata.EvaluationContentData;
import com.sylevo.cp365.caibodata.EvaluationData;
import com.sylevo.cp365.caibodata.EvaluationsData;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.FindPassword;
import com.sylevo.cp365.caibodata.FrjyAddedServiceData;
import com.sylevo.cp365.caibodata.GHSjDepartmentsData;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.HomePageOnlineNumData;
import com.sylevo.cp365.caibodata.HospitalGHSjData;
import com.sylevo.cp365.caibodata.HospitalNameData;
import com.sylevo.cp365.caibodata.KeepOnlineData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.MGHYJYPriceSets;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.MessageNoticeNo;
import com.sylevo.cp365.caibodata.MyAccountData;
import com.sylevo.cp365.caibodata.MyAskData;
import com.sylevo.cp365.caibodata.MyDoctorListData;
import com.sylevo.cp365.caibodata.NurseServiceRecordData;
import com.sylevo.cp365.caibodata.OfferPriceList;
import com.sylevo.cp365.caibodata.OfferPriceNumber;
import com.sylevo.cp365.caibodata.OnlineOrderIndexData;
import com.sylevo.cp365.caibodata.PatientListData;
import com.sylevo.cp365.caibodata.RegisterData;
import com.sylevo.cp365.caibodata.ResetPwdData;
import com.sylevo.cp365.caibodata.RoleData;
import com.sylevo.cp365.caibodata.SaveInquiryData;
import com.sylevo.cp365.caibodata.SaveSubcribeData;
import com.sylevo.cp365.caibodata.SearchData;
import com.sylevo.cp365.caibodata.SearchMatchDoctorData;
import com.sylevo.cp365.caibodata.SelectMessageData;
import com.sylevo.cp365.caibodata.SelectPriceData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.caibodata.ShareVoucherData;
import com.sylevo.cp365.caibodata.TechOffZxwzData;
import com.sylevo.cp365.caibodata.ThirdLoginData;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.UserData;
import com.sylevo.cp365.caibodata.UserDrawFeeData;
import com.sylevo.cp365.caibodata.VerifyCodeConfirmData;
import com.sylevo.cp365.caibodata.VisitDoorIndexData;
import com.sylevo.cp365.caibodata.exclution.ExclusionField;
import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.network.exception.ConversionThrowable;
import com.sylevo.cp365.network.exception.NetErrorThrowable;
import com.sylevo.cp365.network.exception.ServerErrorThrowable;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.io.IOUtils;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

import rx.Observable;

/**
 * Instances share the static HTTP client and service proxies, so building another AppClient opens
 * no new connection pool. Only restAdapter, uploadRestAdapter, okClient, jSessionId and lock
 * belong to one instance.
 */
public class AppClient {
    /**
     * Tag used when observeResponse logs a blocked function name and when toJson2 logs the
     * function being serialized.
     */
    private static final String logTag = LogUtils.makeLogTag(AppClient.class);

    /**
     * The first instance creates the shared OkHttpClient, and later instances reuse it with the
     * settings applied then. Each instance wraps that client in its own OkClient and RestAdapter.
     * The endpoint comes from the app.backend system property and falls back to the built-in URL
     * when the property is unset.
     */
    @Inject
    public AppClient() {
        if (AppClient.okHttpClient == null) {
            okHttpClient = new OkHttpClient();
            // OkHttp retries failed connections itself and gives up connecting after 30 seconds.
            // No read or write timeout is set here, so those keep OkHttp's defaults.
            okHttpClient.setRetryOnConnectionFailure(true);
            okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
            CookieManager cookieManager = new CookieManager();
            // With ACCEPT_NONE the cookie manager keeps no cookies from responses, so the server
            // session is carried only by the jsessionid path parameter that postRequest builds.
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_NONE);
            okHttpClient.setCookieHandler(cookieManager);
        }
        this.okClient = new OkClient(okHttpClient);
        // Logging is off. Response bodies go through CaiboConverter, and failed calls reach
        // callers as the throwable CustomErrorHandler returns.
        this.restAdapter = new RestAdapter.Builder()
                .setClient(okClient).setEndpoint(System.getProperty("app.backend", "http://app.backend.example")).setLogLevel(RestAdapter.LogLevel.NONE)
                .setConverter(new CaiboConverter())
                .setErrorHandler(new CustomErrorHandler(this)).build();

        // A one-byte array used only as the monitor for getSessionId and saveSessionId. It is per
        // instance, so two AppClient objects do not lock each other out.
        lock = new byte[1];
    }

    /**
     * Builds and sends one backend request. The caller's map is changed in place: defaults and
     * control fields are added to it before it is serialized. The result is the raw TypedString
     * Observable from CaiboService, which observeResponse then wraps for the target type.
     */
    private Observable<TypedString> postRequest(Hashtable<String, Object> parameters, String function) {
        // A null map becomes an empty one so the default fields below can still be added.
        if (parameters == null) {
            parameters = new Hashtable<>();
        }
        // source, mac and version are only defaults, so a caller that already put its own value
        // keeps it. The fields from login_userId_base onward are always overwritten, so a caller's
        // own sid, such as the one withdraw puts, is replaced by the getSid value.
        if (!parameters.containsKey("source")) {
            parameters.put("source", "android_users_104");
        }
        if (!parameters.containsKey("mac")) {
            parameters.put("mac", CaiboApp.getInstance().getMacAddress());
        }
        if (!parameters.containsKey("version")) {
            parameters.put("version", CaiboApp.getInstance().getVersionName());
        }
        // Logged-in requests carry the stored user id. Otherwise the key is still sent, with an
        // empty value, so the server always receives it. This branch needs a stored userid,
        // because Hashtable.put throws NullPointerException on a null value.
        if (CaiboApp.getInstance().isLogin()) {
            parameters.put("login_userId_base", CaiboSetting.getStringOrNull(CaiboApp.getInstance(),"userid"));
        } else {
            parameters.put("login_userId_base", "");
        }
        parameters.put("sid", CaiboApp.getInstance().getSid());
        parameters.put("newversion", "20");
        // function names the backend operation. The whole map, including control keys such as
        // needLogin, becomes the single JSON string appParam.
        parameters.put("function", function);
        String appParam = AppClient.toJson2(parameters);


        // The session id is read from preferences again on every request, so a value stored by
        // saveSessionId takes effect on the next call. The field only keeps the last value read.
        jSessionId = getSessionId();

        // The session id travels as a path parameter of the request URL
        String jessionIdParam;
        // An empty stored id yields an empty parameter, so the URL carries no session. A stored id
        // of ABC123 becomes ";jsessionid=ABC123".
        if (jSessionId == null || jSessionId.length() <= 0) {
            jessionIdParam = "";
        } else {
            jessionIdParam = String.format(";jsessionid=%s", jSessionId);
        }

        // The proxy is created once and kept statically. Every later AppClient reuses the proxy of
        // whichever instance reached this line first, together with that instance's RestAdapter
        // and error handler.
        if (AppClient.caiboService == null) {
            AppClient.caiboService = this.restAdapter.create(com.sylevo.cp365.network.CaiboService.class);
        }
        return AppClient.caiboService.getCaiboResponse(jessionIdParam, appParam, false);
    }

    /**
     * Decides whether a request may be sent, then wraps the raw response in a BaseCaiboObservable
     * for the given result type. Only an explicit Boolean false under needLogin skips the login
     * check; a missing key and true both require a logged-in user. When login is required and no
     * user is logged in, the login activity is started, the function name is logged and null is
     * returned. Callers of login-gated methods must therefore handle a null Observable.
     */
    private <T> Observable<T> observeResponse(Hashtable<String, Object> postData, String function, Type type) {
        // equals(false) compares against Boolean.FALSE. A String "false" stored under needLogin
        // would not count as opting out, and the request would be gated.
        if (postData.containsKey("needLogin") && postData.get("needLogin").equals(false)) {
            return Observable.create((new BaseCaiboObservable(postRequest(postData, function), type)));
        } else {
            if (CaiboApp.getInstance().isLogin()) {
                return Observable.create((new BaseCaiboObservable(postRequest(postData, function), type)));
            } else {
                Intent loginintent = new Intent(CaiboApp.getInstance().getApplicationContext(), LoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context rather than from an Activity.
                loginintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CaiboApp.getInstance().getApplicationContext().startActivity(loginintent);
                LogUtils.logD(logTag,function);
                return null;
            }
        }
    }

    /**
     * Sends only the default fields, including the mac address that postRequest adds. It works
     * before login.
     */
    public final Observable<BaseData> insertMacCode() {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("needLogin", false);
        return observeResponse(postData,"insertUcMacCode", BaseData.class);
    }


    /**
     * List pages are fixed at 10 rows. pageNumber is sent as text under currentPage, so page 2
     * becomes "2". With no needLogin key, this call requires a logged-in user.
     */
    public final Observable<MyDoctorListData> getMyDoctorList(String userId, final int pageNumber) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userid", userId);
        postData.put("currentPage", String.valueOf(pageNumber));
        postData.put("pageSize","10");
        return observeResponse(postData,"getMyDoctorList", MyDoctorListData.class);
    }

    /**
     * type and pageNumber are turned into strings. The page size is the same fixed 10 used by the
     * other currentPage-based lists.
     */
    public final Observable<MyAccountData> getMyAccountList(String userId, final int type, final int pageNumber) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userid", userId);
        postData.put("type", String.valueOf(type));
        postData.put("currentPage",String.valueOf(pageNumber));
        postData.put("pageSize","10");
        return observeResponse(postData,"getMyUserAccountList", MyAccountData.class);
    }

    /**
     * Pages by start offset and size instead of currentPage. start is sent as text and size is
     * fixed at 10. needLogin false lets profile evaluations load before login.
     */
    public final Observable<EvaluationsData> getEvaluationsByUser(String userId, final int start, String type, String counter) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userId", userId);
        postData.put("start", String.valueOf(start));
        postData.put("size", "10");
        postData.put("type", type);
        postData.put("counter", counter);
        postData.put("needLogin", false);
        return observeResponse(postData, "SelectAllEvaluationByuserId", EvaluationsData.class);
    }

    /**
     * Opts out of the login check because no user exists yet. The mobile number and password
     * travel as plain fields inside the JSON payload.
     */
    public final Observable<LoginData> login(String usermobile, String password) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("usermobile", usermobile);
        postData.put("password", password);
        postData.put("needLogin", false);
        return observeResponse(postData, "login", LoginData.class);
    }

    /**
     * Arguments go straight into a Hashtable, whose put throws NullPointerException on a null
     * value, so every argument here must be non-null. Methods that accept missing values pass them
     * through nullToEmpty instead.
     */
    public final Observable<AuthCodeData> sendAuthCode(String usermobile, String type, String sendType) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("usermobile", usermobile);
        postData.put("type", type);
        postData.put("sendtype", sendType);
        postData.put("needLogin", false);
        return observeResponse(postData, "authcodesend", AuthCodeData.class);
    }

    /**
     * Only depart_2 may be missing: a null value is sent as an empty string. The other four
     * arguments must be non-null.
     */
    public final Observable<SearchMatchDoctorData> searchMatchDoctor(String userId, String roleId, String professionId, String depart_1, String depart_2) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userId", userId);
        postData.put("roleId", roleId);
        postData.put("professionId", professionId);
        postData.put("depart_1", depart_1);
        postData.put("depart_2", nullToEmpty(depart_2));
        postData.put("needLogin", false);
        return observeResponse(postData,"searchOnLineInquiry", SearchMatchDoctorData.class);
    }

    /**
     * Runs without login. The caller builds latitude_longitude as one combined string, which is
     * sent unchanged.
     */
    public final Observable<SearchData> searchMedical(String userId, String keyWord, String roleId, String professionId, String latitude_longitude) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userId", userId);
        postData.put("keyWord", keyWord);
        postData.put("roleId", roleId);
        postData.put("professionId", professionId);
        postData.put("latitude_longitude", latitude_longitude);
        postData.put("needLogin", false);
        return observeResponse(postData, "searchMedicalByKeyWord", SearchData.class);
    }

    /**
     * The recommender's phone is sent under the key Recommenduserphone, with the same spelling
     * boundPhone uses. All six arguments must be non-null.
     */
    public final Observable<RegisterData> register(String usermobile, String password, String verifyCode, String verifyId, String RecommenduserPhone, String userType) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("usermobile", usermobile);
        postData.put("password", password);
        postData.put("verifyCode", verifyCode);
        postData.put("verifyId", verifyId);
        postData.put("Recommenduserphone", RecommenduserPhone);
        postData.put("userType", userType);
        postData.put("needLogin", false);
        return observeResponse(postData, "register", RegisterData.class);
    }

    /**
     * Has no needLogin key, so it runs only for a logged-in user. All seven values are required,
     * and userId and merchantId are sent as patient_user_id and merchant_user_id.
     */
    public final Observable<EvaluationData> evaluate(String orderId, String userId, String merchantId, String starCount, String publicEvaluation, String evaluationContent, String type) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("order_id", orderId);
        postData.put("patient_user_id", userId);
        postData.put("merchant_user_id", merchantId);
        postData.put("star_count", starCount);
        postData.put("public_evaluation", publicEvaluation);
        postData.put("evaluation_content", evaluationContent);
        postData.put("type", type);
        return observeResponse(postData, "evaluation", EvaluationData.class);
    }

    /**
     * Uses the same updateUserInfo function as updateUserIdCard but opts out of the login check.
     * It also sends userRealName1, userSex, userAge and a userIdCardPic supplied by the caller.
     */
    public final Observable<VerifyCodeConfirmData> updateUserProfile(String userId, String userRealName1, String userSex, String userAge, String userHeadPicUrl, String userRealName, String userIdCardNo, String userIdCardPic) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userid", userId);
        postData.put("userRealName1", userRealName1);
        postData.put("userSex", userSex);
        postData.put("userAge", userAge);
        postData.put("userHeadPicUrl",userHeadPicUrl);
        postData.put("userRealName",userRealName);
        postData.put("userIdCardNo",userIdCardNo);
        postData.put("userIdCardPic",userIdCardPic);
        postData.put("needLogin", false);
        return observeResponse(postData, "updateUserInfo", VerifyCodeConfirmData.class);
    }

    /**
     * Field names are translated to the server's snake_case keys. shareId and orderId are required
     * like the rest, since none of them is null-converted.
     */
    public final Observable<CreateVoucherData> createVoucher(String userId, String startTime, String endTime, String getAccess, String serviceType, String remark, String price, String shareId, String orderId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("user_id", userId);
        postData.put("start_time", startTime);
        postData.put("end_time", endTime);
        postData.put("get_access", getAccess);
        postData.put("service_type", serviceType);
        postData.put("remark", remark);
        postData.put("price", price);
        postData.put("share_id", shareId);
        postData.put("order_id", orderId);
        return observeResponse(postData, "createVoucher", CreateVoucherData.class);
    }

    /**
     * device_id repeats the sid that postRequest also adds, and longitude is sent under the key
     * logitude. Putting province after needLogin has no effect on the request, because a Hashtable
     * keeps no order.
     */
    public final Observable<KeepOnlineData> keepOnline(String userId, String logitude, String latitude, String roleCode, String roleProfessionCode, String hospitalId, String departmentsid, String cityCode, String city,String province) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("user_id", userId);
        postData.put("device_id", CaiboApp.getInstance().getSid());
        postData.put("logitude", logitude);
        postData.put("latitude", latitude);
        postData.put("role_code", roleCode);
        postData.put("role_profession_code", roleProfessionCode);
        postData.put("hospital_id", hospitalId);
        postData.put("departmentsid",departmentsid);
        postData.put("city_code", cityCode);
        postData.put("city", city);
        postData.put("needLogin", false);
        postData.put("province",province);
        return observeResponse(postData, "keepOnline", KeepOnlineData.class);
    }

    /**
     * Turns null into "" so optional values can be stored in a Hashtable, which rejects null
     * values. Any other string, including "", is returned unchanged.
     */
    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Every field except userId, roleId and professionId is optional and sent as "" when null.
     * Those three must be non-null. Runs without login.
     */
    public final Observable<SearchMatchDoctorData> searchMedicalCare(String userId, String roleId, String professionId, String serviceCode, String serviceACode, String depart_1, String depart_2, String latitude_longitude, String appoint_userId, String times, String cityCode, String city) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userId", userId);
        postData.put("roleId", roleId);
        postData.put("professionId", professionId);
        postData.put("serviceCode", nullToEmpty(serviceCode));
        postData.put("serviceACode", nullToEmpty(serviceACode));
        postData.put("depart_1", nullToEmpty(depart_1));
        postData.put("depart_2", nullToEmpty(depart_2));
        postData.put("latitude_longitude", nullToEmpty(latitude_longitude));
        postData.put("appoint_userId", nullToEmpty(appoint_userId));
        postData.put("times", nullToEmpty(times));
        postData.put("cityCode", nullToEmpty(cityCode));
        postData.put("city", nullToEmpty(city));
        postData.put("needLogin", false);
        return observeResponse(postData, "searchMedicalCare", SearchMatchDoctorData.class);
    }

    /**
     * Up to four picture and four voice references are sent as separate numbered keys. None of
     * them goes through nullToEmpty, so an unused slot must still be passed as a non-null string.
     */
    public final Observable<SaveInquiryData> saveInquiryOrder(String userId, String doctorUserId, String departmentName, String firstDepartmentId, String secondDepartmentId, String patientArchivesId, String diseaseDesc, String pic1, String pic2, String pic3, String pic4, String voice1, String voice2, String voice3, String voice4) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userId", userId);
        postData.put("doctorUserId", doctorUserId);
        postData.put("departmentName", departmentName);
        postData.put("firstDepartmentId", firstDepartmentId);
        postData.put("secondDepartmentId", secondDepartmentId);
        postData.put("patientArchivesId", patientArchivesId);
        postData.put("diseaseDesc", diseaseDesc);
        postData.put("pic1", pic1);
        postData.put("pic2", pic2);
        postData.put("pic3", pic3);
        postData.put("pic4", pic4);
        postData.put("voice1", voice1);
        postData.put("voice2", voice2);
        postData.put("voice3", voice3);
        postData.put("voice4", voice4);
        return observeResponse(postData, "saveInquiryOrder", SaveInquiryData.class);
    }

    /**
     * Every argument is null-safe here, so callers may leave any field out. longitude, latitude
     * and cityCode fall back to values stored in settings when the argument is null or empty. Sent
     * to the subscribe function and gated on login, since no needLogin key is set.
     */
    public final Observable<SaveSubcribeData> saveSubscribe(String userid, String userName, String targetUserId, String roleType, String service, String subService, String orderType, String price, String description, String serviceTimeStart, String serviceTimeEnd, String longitude, String latitude, String address, String payStatus, String checkStatus, String patientArchivesId, String cityCode, String professionCode, String picture1, String picture2, String picture3, String picture4, String voice1, String voice2, String voice3, String voice4, String times, String depart1, String depart2, String needTools, String hasExperience, String hospitalId, String doctorName, String registrationName, String registrationMobile, String registrationIdCard, String targetCityCode, String isHasTool, String isHasMedicina) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userid", nullToEmpty(userid));
        postData.put("userName", nullToEmpty(userName));
        postData.put("targetUserId", nullToEmpty(targetUserId));
        postData.put("roleType", nullToEmpty(roleType));
        postData.put("service", nullToEmpty(service));
        postData.put("subService", nullToEmpty(subService));
        postData.put("orderType", nullToEmpty(orderType));
        postData.put("price", nullToEmpty(price));
        postData.put("description", nullToEmpty(description));
        postData.put("serviceTimeStart", nullToEmpty(serviceTimeStart));
        postData.put("serviceTimeEnd", nullToEmpty(serviceTimeEnd));
        // A null longitude becomes "" and matches "", so the stored LONGTITUDE setting is used,
        // itself turned into "" if absent. A non-empty argument such as "116.4" is sent unchanged.
        postData.put("longitude", nullToEmpty(longitude).equals("")?nullToEmpty(CaiboSetting.getStringOrNull(CaiboApp.getInstance(), "LONGTITUDE")):longitude);
        postData.put("latitude", nullToEmpty(latitude).equals("")?nullToEmpty(CaiboSetting.getStringOrNull(CaiboApp.getInstance(), "LATITUDE")):latitude);
        postData.put("address", nullToEmpty(address));
        postData.put("payStatus", nullToEmpty(payStatus));
        postData.put("checkStatus", nullToEmpty(checkStatus));
        postData.put("patientArchivesId", nullToEmpty(patientArchivesId));
        postData.put("cityCode", nullToEmpty(cityCode).equals("")?nullToEmpty(CaiboSetting.getStringOrNull(CaiboApp.getInstance(),"CITYCODE")):cityCode);
        postData.put("professionCode", nullToEmpty(professionCode));
        postData.put("picture1", nullToEmpty(picture1));
        postData.put("picture2", nullToEmpty(picture2));
        postData.put("picture3", nullToEmpty(picture3));
        postData.put("picture4", nullToEmpty(picture4));
        postData.put("voice1", nullToEmpty(voice1));
        postData.put("voice2", nullToEmpty(voice2));
        postData.put("voice3", nullToEmpty(voice3));
        postData.put("voice4", nullToEmpty(voice4));
        postData.put("times", nullToEmpty(times));
        postData.put("depart1", nullToEmpty(depart1));
        postData.put("depart2", nullToEmpty(depart2));
        postData.put("needTools", nullToEmpty(needTools));
        postData.put("hasExperience", nullToEmpty(hasExperience));
        postData.put("hospitalId", nullToEmpty(hospitalId));
        postData.put("doctorName", nullToEmpty(doctorName));
        postData.put("registrationName", nullToEmpty(registrationName));
        postData.put("registrationMobile", nullToEmpty(registrationMobile));
        postData.put("registrationIdCard", nullToEmpty(registrationIdCard));
        postData.put("targetCityCode", nullToEmpty(targetCityCode));
        postData.put("isHasTool", nullToEmpty(isHasTool));
        postData.put("isHasMedicina", nullToEmpty(isHasMedicina));
        // hospitalFlag is always "1" for orders placed through this method.
        postData.put("hospitalFlag","1");
        return observeResponse(postData, "subscribe", SaveSubcribeData.class);
    }

    /**
     * Sends the same fields, with the same settings fallbacks, to the same subscribe function as
     * saveSubscribe, and adds addedService, addedServicePrice and offerPrice. Those three are not
     * null-converted and must be non-null.
     */
    public final Observable<SaveSubcribeData> saveSubscribeWithAddedService(String userid, String userName, String targetUserId, String roleType, String service, String subService, String orderType, String price, String description, String serviceTimeStart, String serviceTimeEnd, String longitude, String latitude, String address, String payStatus, String checkStatus, String patientArchivesId, String cityCode, String professionCode, String picture1, String picture2, String picture3, String picture4, String voice1, String voice2, String voice3, String voice4, String times, String depart1, String depart2, String needTools, String hasExperience, String hospitalId, String doctorName, String registrationName, String registrationMobile, String registrationIdCard, String targetCityCode, String isHasTool, String isHasMedicina, String addedService, String addedServicePrice, String offerPrice) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userid", nullToEmpty(userid));
        postData.put("userName", nullToEmpty(userName));
        postData.put("targetUserId", nullToEmpty(targetUserId));
        postData.put("roleType", nullToEmpty(roleType));
        postData.put("service", nullToEmpty(service));
        postData.put("subService", nullToEmpty(subService));
        postData.put("orderType", nullToEmpty(orderType));
        postData.put("price", nullToEmpty(price));
        postData.put("description", nullToEmpty(description));
        postData.put("serviceTimeStart", nullToEmpty(serviceTimeStart));
        postData.put("serviceTimeEnd", nullToEmpty(serviceTimeEnd));
        postData.put("longitude", nullToEmpty(longitude).equals("")?nullToEmpty(CaiboSetting.getStringOrNull(CaiboApp.getInstance(), "LONGTITUDE")):longitude);
        postData.put("latitude", nullToEmpty(latitude).equals("")?nullToEmpty(CaiboSetting.getStringOrNull(CaiboApp.getInstance(), "LATITUDE")):latitude);
        postData.put("address", nullToEmpty(address));
        postData.put("payStatus", nullToEmpty(payStatus));
        postData.put("checkStatus", nullToEmpty(checkStatus));
        postData.put("patientArchivesId", nullToEmpty(patientArchivesId));
        postData.put("cityCode", nullToEmpty(cityCode).equals("")?nullToEmpty(CaiboSetting.getStringOrNull(CaiboApp.getInstance(),"CITYCODE")):cityCode);
        postData.put("professionCode", nullToEmpty(professionCode));
        postData.put("picture1", nullToEmpty(picture1));
        postData.put("picture2", nullToEmpty(picture2));
        postData.put("picture3", nullToEmpty(picture3));
        postData.put("picture4", nullToEmpty(picture4));
        postData.put("voice1", nullToEmpty(voice1));
        postData.put("voice2", nullToEmpty(voice2));
        postData.put("voice3", nullToEmpty(voice3));
        postData.put("voice4", nullToEmpty(voice4));
        postData.put("times", nullToEmpty(times));
        postData.put("depart1", nullToEmpty(depart1));
        postData.put("depart2", nullToEmpty(depart2));
        postData.put("needTools", nullToEmpty(needTools));
        postData.put("hasExperience", nullToEmpty(hasExperience));
        postData.put("hospitalId", nullToEmpty(hospitalId));
        postData.put("doctorName", nullToEmpty(doctorName));
        postData.put("registrationName", nullToEmpty(registrationName));
        postData.put("registrationMobile", nullToEmpty(registrationMobile));
        postData.put("registrationIdCard", nullToEmpty(registrationIdCard));
        postData.put("targetCityCode", nullToEmpty(targetCityCode));
        postData.put("isHasTool", nullToEmpty(isHasTool));
        postData.put("isHasMedicina", nullToEmpty(isHasMedicina));
        postData.put("hospitalFlag","1");
        postData.put("addedService",addedService);
        postData.put("addedServicePrice",addedServicePrice);
        postData.put("offerPrice", offerPrice);
        return observeResponse(postData, "subscribe", SaveSubcribeData.class);
    }

    /**
     * Reads the id under the lock that saveSessionId also takes. Returns "" when no id has been
     * stored.
     */
    private String getSessionId() {
        synchronized (lock) {
            // Get the session ID from SharedPreferences
            return PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getBaseContext()).getString("sessionId", "");
        }
    }

    /**
     * Stores the session id that postRequest puts into every later request URL. null is saved as
     * "", so a later read sees an empty session, not a missing one.
     */
    public final void saveSessionId(String value) {
        synchronized (lock) {
            String sessionID = value;
            if (sessionID == null) {
                sessionID = "";
            }
            // commit blocks until the preference write finishes, unlike apply, so the new id is in
            // place before the lock is released.
            PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getBaseContext()).edit()
                    .putString("sessionId", sessionID).commit();
        }
    }

    /**
     * Banner data is fetched without login, so it can fill the screen before the user signs in.
     */
    public final Observable<BannarData> getBanners(){
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("needLogin", false);
        return observeResponse(postData, "selectBanners", BannarData.class);
    }

    /**
     * Sends a saved token to the loginSave function. Like login, it returns LoginData and needs no
     * existing login.
     */
    public final Observable<LoginData> loginByToken(String token) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("token", token);
        postData.put("needLogin", false);
        return observeResponse(postData,"loginSave",LoginData.class);
    }

    /**
     * Same fixed 10-row paging as getMyDoctorList, here for the online-inquiry list. Requires a
     * logged-in user.
     */
    public final Observable<MyAskData> getOnLineList(String userId, final int pageNumber) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userid", userId);
        postData.put("currentPage", String.valueOf(pageNumber));
        postData.put("pageSize","10");
        return observeResponse(postData, "getOnLineList", MyAskData.class);
    }

    /**
     * Runs before login. The pair thirdLoginId and thirdLoginSource is what boundPhone later sends
     * along with a mobile number.
     */
    public final Observable<ThirdLoginData> thirdLogin(String thirdLoginId, String thirdLoginSource) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("needLogin", false);
        postData.put("thirdLoginId", thirdLoginId);
        postData.put("thirdLoginSource", thirdLoginSource);
        return observeResponse(postData, "thirdLogin", ThirdLoginData.class);
    }

    /**
     * Sends usermobile, codeid and the code, under the key auth_code, to validatecode without
     * requiring login.
     */
    public final Observable<AuthCodeData> validateAuthCode(String usermobile, String codeid, String authCode) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("usermobile", usermobile);
        postData.put("codeid", codeid);
        postData.put("auth_code", authCode);
        postData.put("needLogin", false);
        return observeResponse(postData, "validatecode", AuthCodeData.class);
    }

    /**
     * Goes through findpwd with a verify code and its id instead of the old password, so it works
     * while logged out. resetPassword is the logged-in counterpart.
     */
    public final Observable<FindPassword> findPassword(String usermobile, String verifyCode, String verifyId, String newPassword) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("usermobile", usermobile);
        postData.put("verifyCode", verifyCode);
        postData.put("verifyId", verifyId);
        postData.put("newPassword", newPassword);
        postData.put("needLogin", false);
        return observeResponse(postData, "findpwd", FindPassword.class);
    }

    /**
     * Has no needLogin key, so feedback is only sent for a logged-in user. The name goes under the
     * lower-case key username.
     */
    public final Observable<FeedBackData> saveFeedBack(String userId, String content, String userName, String mobile,String type) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userid", userId);
        postData.put("content", content);
        postData.put("username", userName);
        postData.put("mobile", mobile);
        postData.put("type", type);
        return observeResponse(postData, "saveFeedBackInfo", FeedBackData.class);
    }

    /**
     * needLogin true has the same effect as leaving the key out: the call is gated on login, and
     * the flag is still sent in the JSON.
     */
    public final Observable<BaseData> updatePatientInfo(String userId, String userRealName, String userSex, String weight, String height, String waistline) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userId", userId);
        postData.put("weight", weight);
        postData.put("userRealName", userRealName);
        postData.put("userSex", userSex);
        postData.put("height", height);
        postData.put("waistline",waistline);
        postData.put("needLogin", true);
        return observeResponse(postData,"updatePatientPersonalInfo", BaseData.class);
    }

    /**
     * Registration fields plus the third-party login pair, sent to boundPhone without requiring
     * login. The response type is RegisterData, the same as register.
     */
    public final Observable<RegisterData> boundPhone(String usermobile, String password, String verifyCode, String verifyId, String Recommenduserphone, String userType, String thirdLoginSource, String thirdLoginId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("usermobile", usermobile);
        postData.put("password", password);
        postData.put("verifyCode", verifyCode);
        postData.put("verifyId", verifyId);
        postData.put("Recommenduserphone", Recommenduserphone);
        postData.put("userType", userType);
        postData.put("thirdLoginSource",thirdLoginSource);
        postData.put("thirdLoginId", thirdLoginId);
        postData.put("needLogin", false);
        return observeResponse(postData,"boundPhone",RegisterData.class);
    }

    /**
     * The row range is given as minRow and maxRow strings rather than a page number. All ten
     * arguments must be non-null; orderId and the service codes have no null fallback here.
     */
    public final Observable<CouponsData> getMyVoucher(String userId, String minRow, String maxRow, String getAccess, String isEnable, String serviceType, String roleCode, String serviceCode, String sub_serviceCode, String orderId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userId", userId);
        postData.put("minRow", minRow);
        postData.put("maxRow", maxRow);
        postData.put("getAccess", getAccess);
        postData.put("isEnable", isEnable);
        postData.put("serviceType", serviceType);
        postData.put("roleCode", roleCode);
        postData.put("serviceCode", serviceCode);
        postData.put("sub_serviceCode", sub_serviceCode);
        postData.put("orderId", orderId);
        return observeResponse(postData, "myVoucher", CouponsData.class);
    }

    /**
     * The anonymous variant of the homePage function. getHomePageByUser calls the same function
     * with user_id and requires login.
     */
    public final Observable<HomePageListData> getHomePage() {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("needLogin", false);
        return observeResponse(postData, "homePage", HomePageListData.class);
    }

    /**
     * Has no needLogin key, so it requires a logged-in user.
     */
    public final Observable<NurseServiceRecordData> selectSubOrderServiceList(String orderId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("orderId", orderId);
        return observeResponse(postData,"selectSubOrderServiceList", NurseServiceRecordData.class);
    }

    /**
     * Same 10-row paging as the other currentPage lists, for the user's orders.
     */
    public final Observable<AskListData> getMyOrderList(String userId, int pageNumber) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userid", userId);
        postData.put("currentPage", String.valueOf(pageNumber));
        postData.put("pageSize","10");
        return observeResponse(postData, "getMyOrderList", AskListData.class);
    }

    /**
     * standardFlag is sent as given. The explicit needLogin true gates the call on login.
     */
    public final Observable<MakeAppointmentDetailData> selectSubscribeOrder(String orderId,String standardFlag) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("orderId", orderId);
        postData.put("standardFlag", standardFlag);
        postData.put("needLogin", true);
        return observeResponse(postData, "selectSubscribeOrder", MakeAppointmentDetailData.class);
    }

    /**
     * Needs the current password and a logged-in user. The key names are all lower case: userid,
     * oldpassword and newpassword.
     */
    public final Observable<ResetPwdData> resetPassword(String userId, String oldPassword, String newPassword) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userid", userId);
        postData.put("oldpassword", oldPassword);
        postData.put("newpassword", newPassword);
        postData.put("needLogin", true);
        return observeResponse(postData,"resetpwd", ResetPwdData.class);
    }

    /**
     * Calls updateUserInfo like updateUserProfile, but always sends userIdCardPic as "" and
     * requires login.
     */
    public final Observable<BaseData> updateUserIdCard(String userId, String userHeadPicUrl, String userRealName, String userIdCardNo) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userid", userId);
        postData.put("userHeadPicUrl", userHeadPicUrl);
        postData.put("userRealName", userRealName);
        postData.put("userIdCardNo", userIdCardNo);
        postData.put("userIdCardPic", "");
        postData.put("needLogin", true);
        return observeResponse(postData,"updateUserInfo", BaseData.class);
    }

    /**
     * order_type and fee are sent as given. With no needLogin key, the call is gated on login.
     */
    public final Observable<BaseData> reward(String orderId, String userId, String merchantId, String fee, String orderType) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("order_id", orderId);
        postData.put("user_id", userId);
        postData.put("merchant_id", merchantId);
        postData.put("fee", fee);
        postData.put("order_type", orderType);
        return observeResponse(postData, "reward", BaseData.class);
    }

    /**
     * The name travels under the lower-case key realname. All six arguments must be non-null.
     */
    public final Observable<BaseData> savePatientInfo(String userId, String sex, String age, String relationship, String realName, String idCardNo) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userid", userId);
        postData.put("sex", sex);
        postData.put("age", age);
        postData.put("relationship", relationship);
        postData.put("realname", realName);
        postData.put("idCardNo", idCardNo);
        return observeResponse(postData,"savePatientInfo", BaseData.class);
    }

    /**
     * Returns FeedBackData, the same response type as saveFeedBack. Each bank and location field
     * must be non-null.
     */
    public final Observable<FeedBackData> saveBankCardList(String userId, String real_name, String idcard_no, String bank_no, String bank_address, String card_number, String user_province, String user_city) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userid", userId);
        postData.put("real_name", real_name);
        postData.put("idcard_no", idcard_no);
        postData.put("bank_no", bank_no);
        postData.put("bank_address", bank_address);
        postData.put("card_number", card_number);
        postData.put("user_province", user_province);
        postData.put("user_city", user_city);
        return observeResponse(postData, "saveBankCardList", FeedBackData.class);
    }

    /**
     * No parameters beyond the defaults, and no login is needed.
     */
    public final Observable<HomePageOnlineNumData> getOnlineNumber() {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("needLogin", false);
        return observeResponse(postData, "onlineNumber", HomePageOnlineNumData.class);
    }

    /**
     * Lists professions for one role id and runs before login, so registration and search screens
     * can use it.
     */
    public final Observable<RoleData> getProfessionList(String roleId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("roleId",roleId);
        postData.put("needLogin", false);
        return observeResponse(postData, "getProfessionList", RoleData.class);
    }

    /**
     * offset and limit are passed through as strings without any null conversion. newHomePage1
     * sends the same pair but requires login.
     */
    public final Observable<DoctorHomeOrderSuccessData> newHomePage(String offset,String limit) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("offset", offset);
        postData.put("limit", limit);
        postData.put("needLogin", false);
        return observeResponse(postData, "newHomePage", DoctorHomeOrderSuccessData.class);
    }

    /**
     * Sends role_code, userid and service_code. needLogin false means userid may belong to a user
     * who is not logged in, but it must still be non-null.
     */
    public final Observable<ServiceItemData> selectItem(String role_code,String userid,String service_code) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("role_code", role_code);
        postData.put("userid", userid);
        postData.put("service_code", service_code);
        postData.put("needLogin", false);
        return observeResponse(postData,"selectItem", ServiceItemData.class);
    }

    /**
     * service_code and title_code are optional and sent as "" when null. role_code and city_code
     * are required.
     */
    public final Observable<SelectPriceData> selectPrice(String role_code, String service_code,String city_code,String title_code) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("role_code", role_code);
        postData.put("service_code", nullToEmpty(service_code));
        postData.put("city_code", city_code);
        postData.put("title_code", nullToEmpty(title_code));
        postData.put("needLogin", false);
        return observeResponse(postData,"selectPrice", SelectPriceData.class);
    }

    /**
     * Has no needLogin key, so chat messages are saved only for a logged-in user.
     * updateDoctorPatientChat later refers to the same fromUser and toUser pair.
     */
    public final Observable<BaseData> saveDoctorPatientChat(String isRead, String fromUser, String toUser, String content, String type) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("isRead",isRead);
        postData.put("fromUser", fromUser);
        postData.put("toUser", toUser);
        postData.put("content", content);
        postData.put("type", type);
        return observeResponse(postData,"saveDoctorPatientChat", BaseData.class);
    }

    /**
     * The sid put here is overwritten in postRequest with the same getSid value. withdrawType goes
     * under draw_type and bankCardNo under card_number.
     */
    public final Observable<DrawMoneyData> withdraw(String userId, String withdrawType, String money, String bankNo, String bankAddress, String bankCardNo) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("user_id", userId);
        postData.put("draw_type",withdrawType);
        postData.put("money", money);
        postData.put("bank_no",bankNo);
        postData.put("bank_address", bankAddress);
        postData.put("card_number", bankCardNo);
        postData.put("sid", CaiboApp.getInstance().getSid());
        return observeResponse(postData,"withdrawals", DrawMoneyData.class);
    }

    /**
     * Sends only the defaults, yet still requires login because no needLogin key is set.
     */
    public final Observable<TechOffZxwzData> getDepartmentListForZxwz() {
        Hashtable<String, Object> postData = new Hashtable<>();
        return observeResponse(postData,"getDepartmentListForZXWZ", TechOffZxwzData.class);
    }

    /**
     * Requires login. userId is sent as given, so any user id can be requested.
     */
    public final Observable<UserData> getUserInfo(String userId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userId",userId);
        postData.put("needLogin", true);
        return observeResponse(postData,"getUserInfo", UserData.class);
    }

    /**
     * Same offset and limit as newHomePage, but the request is gated on login.
     */
    public final Observable<DoctorHomeOrderSuccessData> newHomePage1(String offset,String limit) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("offset",offset);
        postData.put("limit", limit);
        return observeResponse(postData,"newHomePage1", DoctorHomeOrderSuccessData.class);
    }

    /**
     * start and size are passed as strings supplied by the caller. No paging defaults are applied
     * here.
     */
    public final Observable<MessageData> selectMessageNoticeP2p(String userId,String start,String size) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userId",userId);
        postData.put("start", start);
        postData.put("size", size);
        return observeResponse(postData,"selectMessageNoticeP2p", MessageData.class);
    }

    /**
     * voucherId must be non-null like the other fields. Requires login.
     */
    public final Observable<BaseData> payOrder(String orderId, String userId, String payFee, String voucherId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("orderId",orderId);
        postData.put("userid", userId);
        postData.put("payFee", payFee);
        postData.put("voucherId", voucherId);
        return observeResponse(postData,"payOrder", BaseData.class);
    }

    /**
     * longitude and latitude are optional and sent as "" when null. Unlike saveSubscribe, there is
     * no fallback to stored coordinates.
     */
    public final Observable<BaseData> saveAddress(String userId, String address, String doorplate, String usermobile, String longitude, String latitude) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userid",userId);
        postData.put("address", address);
        postData.put("doorplate", doorplate);
        postData.put("usermobile", usermobile);
        postData.put("longitude", nullToEmpty(longitude));
        postData.put("latitude",nullToEmpty(latitude));
        return observeResponse(postData,"saveAddress", BaseData.class);
    }

    /**
     * The city list needs no parameters but is still gated on login.
     */
    public final Observable<AllCityData> getAllCity() {
        Hashtable<String, Object> postData = new Hashtable<>();
        return observeResponse(postData,"getAllCity", AllCityData.class);
    }

    /**
     * Calls the same homePage function as getHomePage, with user_id added and login required.
     */
    public final Observable<HomePageListData> getHomePageByUser(String userId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("user_id",userId);
        postData.put("needLogin",true);
        return observeResponse(postData, "homePage", HomePageListData.class);
    }

    /**
     * Sends role_code and service_code to the item function without login. Unlike selectPrice,
     * service_code has no null fallback.
     */
    public final Observable<ServiceItemData> getItem(String role_code,String service_code) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("role_code",role_code);
        postData.put("service_code", service_code);
        postData.put("needLogin", false);
        return observeResponse(postData, "item", ServiceItemData.class);
    }

    /**
     * Sends order_id, user_id and type to cancel. disBidCancel sends the same three keys to a
     * different function.
     */
    public final Observable<Cancel> cancelOrder(String orderId, String userId, String type) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("order_id",orderId);
        postData.put("user_id", userId);
        postData.put("type", type);
        return observeResponse(postData, "cancel", Cancel.class);
    }

    /**
     * offerId1 is sent as offer_UserId and offerId2 as offerPrice, to the function named
     * checkOfferPricer.
     */
    public final Observable<CheckOfferPrice> checkOfferPrice(String orderId, String userId, String offerId1, String offerId2) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("orderId",orderId);
        postData.put("userId", userId);
        postData.put("offer_UserId", offerId1);
        postData.put("offerPrice", offerId2);
        return observeResponse(postData, "checkOfferPricer", CheckOfferPrice.class);
    }

    /**
     * One message of an inquiry order, with sender, target and role. content and type are sent as
     * given.
     */
    public final Observable<BaseData> sendInterrogationOrder(String orderId, String sender, String target, String role, String content, String type) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("orderId",orderId);
        postData.put("sender",sender);
        postData.put("target",target);
        postData.put("role", role);
        postData.put("type", type);
        postData.put("content", content);
        return observeResponse(postData, "interrogationOrder", BaseData.class);
    }

    /**
     * Department data with no parameters beyond the defaults. Requires login.
     */
    public final Observable<AllDepartmentData> getAllDepartment() {
        Hashtable<String, Object> postData = new Hashtable<>();
        return observeResponse(postData,"getAllDepartment", AllDepartmentData.class);
    }

    /**
     * Runs without login, taking one combined coordinate string. getOnLineOrderIndex has the same
     * shape for the online index.
     */
    public final Observable<VisitDoorIndexData> getOrderIndex(String latitude_longitude) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("latitude_longitude",latitude_longitude);
        postData.put("needLogin",false);
        return observeResponse(postData,"getOrderIndex", VisitDoorIndexData.class);
    }

    /**
     * The deleteType argument is sent under the key msgId.
     */
    public final Observable<BaseData> deleteMessage(String userId, String deleteType) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("user_id",userId);
        postData.put("msgId", deleteType);
        return observeResponse(postData,"delMessageByUserId", BaseData.class);
    }

    /**
     * Same keys as cancelOrder, sent to the disBidCancel function.
     */
    public final Observable<Cancel> disBidCancel(String orderId, String userId, String type) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("order_id",orderId);
        postData.put("user_id", userId);
        postData.put("type", type);
        return observeResponse(postData,"disBidCancel", Cancel.class);
    }

    /**
     * Changes the added service of an existing order. All four fields must be non-null.
     */
    public final Observable<BaseData> updateAddedService(String orderId, String price, String addedService, String addedServicePrice) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("orderId",orderId);
        postData.put("price", price);
        postData.put("addedService", addedService);
        postData.put("addedServicePrice", addedServicePrice);
        return observeResponse(postData, "updateAddedService", BaseData.class);
    }

    /**
     * Sends only the defaults to getDepartmentListForSMYZ. The response is parsed with the same
     * TechOffZxwzData type as getDepartmentListForZxwz.
     */
    public final Observable<TechOffZxwzData> getDepartmentListForSmyz() {
        Hashtable<String, Object> postData = new Hashtable<>();
        return observeResponse(postData,"getDepartmentListForSMYZ", TechOffZxwzData.class);
    }

    /**
     * Runs without login. The coordinate string is sent unchanged under latitude_longitude.
     */
    public final Observable<OnlineOrderIndexData> getOnLineOrderIndex(String latitude_longitude) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("latitude_longitude",latitude_longitude);
        postData.put("needLogin",false);
        return observeResponse(postData,"getOnLineOrderIndex", OnlineOrderIndexData.class);
    }

    /**
     * Sends order_id and user_id to the door function. Requires login.
     */
    public final Observable<Door> door(String orderId, String userId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("order_id",orderId);
        postData.put("user_id", userId);
        return observeResponse(postData,"door", Door.class);
    }

    /**
     * Sends nurseId, patientId and deviceId without login. selectNurseVOInfo sends the same keys
     * to selectNurseVOInfo.
     */
    public final Observable<DoctorHomePageData> selectNurseHomePage(String nurseId, String patientId, String deviceId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("nurseId",nurseId);
        postData.put("patientId", patientId);
        postData.put("deviceId", deviceId);
        postData.put("needLogin",false);
        return observeResponse(postData, "selectNurseHomePage", DoctorHomePageData.class);
    }

    /**
     * Gated like other calls without needLogin. With no user logged in, it opens the login screen
     * and returns null instead of an Observable.
     */
    public final Observable<BaseData> logOut() {
        Hashtable<String, Object> postData = new Hashtable<>();
        return observeResponse(postData,"loginOut", BaseData.class);
    }

    /**
     * Returns FeedBackData and sends only userId. Requires login.
     */
    public final Observable<FeedBackData> updateMessageNoticeP2p(String userId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userId",userId);
        return observeResponse(postData,"updateMessageNoticeP2p", FeedBackData.class);
    }

    /**
     * Runs without login, so a doctor's page can be shown before sign-in. userId and doctorId must
     * both be non-null.
     */
    public final Observable<DoctorHomePageData> doctorHomepageInfo(String userId, String doctorId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userId",userId);
        postData.put("doctorId", doctorId);
        postData.put("needLogin",false);
        return observeResponse(postData,"doctorHomepageInfo", DoctorHomePageData.class);
    }

    /**
     * Same parameters as selectNurseHomePage, sent to selectNurseVOInfo.
     */
    public final Observable<DoctorHomePageData> selectNurseVOInfo(String nurseId, String patientId, String deviceId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("nurseId",nurseId);
        postData.put("patientId", patientId);
        postData.put("deviceId", deviceId);
        postData.put("needLogin",false);
        return observeResponse(postData, "selectNurseVOInfo", DoctorHomePageData.class);
    }

    /**
     * Only orderId is sent, and the call is gated on login.
     */
    public final Observable<BaseData> serviceOperate(String orderId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("orderId", orderId);
        return observeResponse(postData,"serviceOperate", BaseData.class);
    }

    /**
     * Fetches one message by msgId for userId. Requires login.
     */
    public final Observable<SelectMessageData> selectMessageNoticeContent(String msgId, String userId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("msgId",msgId);
        postData.put("userId", userId);
        return observeResponse(postData,"selectMessageNoticeContent", SelectMessageData.class);
    }

    /**
     * status is passed through as given, together with the patient and merchant user ids.
     */
    public final Observable<BaseData> collectionRelationship(String patientuserid, String merchantuserid, String status) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("patientuserid",patientuserid);
        postData.put("merchantuserid", merchantuserid);
        postData.put("status", status);
        return observeResponse(postData,"collectionRelationship", BaseData.class);
    }

    /**
     * Requests 2 evaluations starting at "1". isCount is a Boolean, so Gson writes it as JSON
     * true, not as a string.
     */
    public final Observable<EvaluationsData> selectNurseHomePageEvaluations(String nurseId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("nurseId",nurseId);
        postData.put("start","1");
        postData.put("size","2");
        postData.put("isCount",true);
        postData.put("needLogin",false);
        return observeResponse(postData, "selectNurseHomePageEvaluations", EvaluationsData.class);
    }

    /**
     * Passes the image at filePath and the rotation degree ImageUtils reads from it to
     * Util.compressImage, then copies the bytes in memory to a new cache file and uploads that
     * file. This bypasses observeResponse, so there is no login check and none of postRequest's
     * default fields are added.
     */
    public final Observable<UploadPicData> uploadPicFromStream(String userId,String filePath) {
        ByteArrayOutputStream bos = Util.compressImage(filePath, ImageUtils.readPictureDegree(filePath));
        InputStream imageStream = new ByteArrayInputStream(bos.toByteArray());
        // One file per upload: the request reads it later, after the next picture may have been copied.
        String uploadPath = GlideUtil.getCacheDirPath(CaiboApp.getInstance()) + File.separator + "uploadPicTmp" + System.nanoTime() + ".jpg";
        FileOutputStream uploadOut = null;
        try {
            // close runs inside the try, so a failed close also takes the error path. On failure
            // the stream is closed quietly and the IOException is returned as an error Observable
            // rather than thrown.
            uploadOut = new FileOutputStream(uploadPath);
            IOUtils.copy(imageStream,uploadOut);
            uploadOut.close();
        } catch (IOException e) {
            e.printStackTrace();
            IOUtils.closeQuietly(uploadOut);
            return Observable.error(e);
        }
        // The file part is sent with the MIME type multipart/form-data.
        TypedFile typedFile = new TypedFile("multipart/form-data", new File(uploadPath));
        // Upload requests are signed with a salted digest of the user id
        String sign = Util.digest("<UPLOAD_SIGN_SALT>"+userId);
        // The trailing "20" is the same value postRequest sends as newversion.
        return getUploadService().uploadPic(typedFile,sign,userId,"20");
    }

    /**
     * Uploads the file at filePath as it is, with no compression or temporary copy. The user id
     * comes from the current account instead of a parameter, and the sign is derived the same way
     * as in uploadPicFromStream.
     */
    public final Observable<UploadPicData> uploadPicFromPath(String filePath) {
        TypedFile typedFile = new TypedFile("multipart/form-data", new File(filePath));
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        String sign = Util.digest("<UPLOAD_SIGN_SALT>"+userId);
        return getUploadService().uploadPic(typedFile,sign,userId,"20");
    }

    /**
     * app_flag is always "1". paytype must be non-null because equals is called on it.
     */
    public final Observable<ChargeData> recharge(String userId, String fee, String paytype) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("user_id",userId);
        postData.put("fee",fee);
        postData.put("pay_type",paytype);
        // gate_id is "2" only when paytype is "2"; a paytype of "1" sends gate_id "".
        postData.put("gate_id",paytype.equals("2") ? "2" : "");
        postData.put("app_flag","1");
        return observeResponse(postData,"recharge", ChargeData.class);
    }

    /**
     * Lists the patient records stored for userid. Requires login.
     */
    public final Observable<PatientListData> selectPatientInfoById(String userId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userid",userId);
        return observeResponse(postData,"selectPatientInfoById",PatientListData.class);
    }

    /**
     * queryOfferPriceList takes the same userId and orderId pair and returns the full list.
     */
    public final Observable<OfferPriceNumber> queryOfferPriceNum(String userId, String orderId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userId",userId);
        postData.put("orderId",orderId);
        return observeResponse(postData,"queryOfferPriceNum",OfferPriceNumber.class);
    }

    /**
     * Looks up hospitals by name, city and province. All three must be non-null.
     */
    public final Observable<HospitalGHSjData> getGhSjHospitals(String hospitalName, String cityCode, String provinceCode) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("hospitalName",hospitalName);
        postData.put("cityCode",cityCode);
        postData.put("provinceCode",provinceCode);
        return observeResponse(postData,"getGhSjHospitals",HospitalGHSjData.class);
    }

    /**
     * Bank cards of one user, fetched from selectBankCardListByUserid.
     */
    public final Observable<BankCardData> selectBankCardList(String userId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userid",userId);
        return observeResponse(postData,"selectBankCardListByUserid",BankCardData.class);
    }

    /**
     * Same keys as queryOfferPriceNum.
     */
    public final Observable<OfferPriceList> queryOfferPriceList(String userId, String orderId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userId",userId);
        postData.put("orderId",orderId);
        return observeResponse(postData,"queryOfferPriceList",OfferPriceList.class);
    }

    /**
     * The hospital, department and sub-department ids are all required.
     */
    public final Observable<DoctorGHData> getGhDoctors(String hospitalId, String departId, String subDepartId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("hospitalId",hospitalId);
        postData.put("departId",departId);
        postData.put("subDepartId",subDepartId);
        return observeResponse(postData,"getGhDoctors",DoctorGHData.class);
    }

    /**
     * Sends only userid to getUserDrawFee. Requires login.
     */
    public final Observable<UserDrawFeeData> getUserDrawFee(String userId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userid",userId);
        return observeResponse(postData,"getUserDrawFee",UserDrawFeeData.class);
    }

    /**
     * Sends fromUser and toUser to updateDoctorPatientChat with no content. Requires login.
     */
    public final Observable<BaseData> updateDoctorPatientChat(String fromUser, String toUser) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("fromUser",fromUser);
        postData.put("toUser", toUser);
        return observeResponse(postData,"updateDoctorPatientChat",BaseData.class);
    }

    /**
     * Keys are snake_case here: user_id, order_id and order_type.
     */
    public final Observable<EvaluationContentData> giveEvaluation(String userId, String orderId, String orderType) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("user_id",userId);
        postData.put("order_id", orderId);
        postData.put("order_type", orderType);
        return observeResponse(postData,"giveEvaluation",EvaluationContentData.class);
    }

    /**
     * Only userId is sent. The response type is MessageNoticeNo.
     */
    public final Observable<MessageNoticeNo> selectMessageNoticeP2pCount(String userId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userId",userId);
        return observeResponse(postData,"selectMessageNoticeP2pCount",MessageNoticeNo.class);
    }

    /**
     * roleType is fixed to "007". getFrjyAddedService takes it as an argument instead.
     */
    public final Observable<MGHYJYPriceSets> frjyIndex(String service_code, String sub_serviceCode) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("roleType","007");
        postData.put("serviceCode",service_code);
        postData.put("subServiceCode",sub_serviceCode);
        return observeResponse(postData, "frjyIndex", MGHYJYPriceSets.class);
    }

    /**
     * All three codes must be non-null. Requires login.
     */
    public final Observable<FrjyAddedServiceData> getFrjyAddedService(String roleType, String serviceCode, String subServiceCode) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("roleType",roleType);
        postData.put("serviceCode",serviceCode);
        postData.put("subServiceCode",subServiceCode);
        return observeResponse(postData, "getFrjyAddedService", FrjyAddedServiceData.class);
    }


    /**
     * identity is fixed to "104". The check runs without login, so it can happen at start-up.
     */
    public final Observable<UpdateData> checkUpdate(String version) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("version",version);
        postData.put("identity","104");
        postData.put("needLogin", false);
        return observeResponse(postData,"checkUpdate", UpdateData.class);
    }

    /**
     * Addresses are listed by userid. deleteAddressById removes one of them by its ID.
     */
    public final Observable<AddressData> selectAddressByUserId(String userId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("userid",userId);
        return observeResponse(postData,"selectAddressByUserId",AddressData.class);
    }

    /**
     * The id goes under the upper-case key ID, as in deletePatientInfoById.
     */
    public final Observable<BaseData> deleteAddressById(String id) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("ID",id);
        return observeResponse(postData,"deleteAddressById",BaseData.class);
    }

    public final Observable<BaseData> deletePatientInfoById(String id) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("ID",id);
        return observeResponse(postData,"deletePatientInfoById",BaseData.class);
    }

    /**
     * A single-parameter search that requires login, unlike searchMedical.
     */
    public final Observable<HospitalNameData> searchHospitalsByName(String hospitalName) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("hospitalName",hospitalName);
        return observeResponse(postData,"searchHospitalsByName",HospitalNameData.class);
    }

    /**
     * Departments for one hospital id. getGhDoctors takes the chosen department ids afterwards.
     */
    public final Observable<GHSjDepartmentsData> getGhHospitalDepartRef(String hospitalId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("hospitalId",hospitalId);
        return observeResponse(postData,"getGhHospitalDepartRef",GHSjDepartmentsData.class);
    }

    /**
     * Despite the name, the response is a DealingOrderCount.
     */
    public final Observable<DealingOrderCount> booking(String userId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("user_id",userId);
        return observeResponse(postData,"booking",DealingOrderCount.class);
    }

    /**
     * Only orderId is sent. Requires login.
     */
    public final Observable<ShareVoucherData> voucherShareByOrderId(String orderId) {
        Hashtable<String, Object> postData = new Hashtable<>();
        postData.put("orderId",orderId);
        return observeResponse(postData,"voucherShareByOrderId",ShareVoucherData.class);
    }

    /**
     * Builds the upload RestAdapter lazily per instance on this instance's OkClient. The endpoint
     * is the upload.backend property, or the built-in URL, with /servlet appended. No converter is
     * set, so upload responses use Retrofit's default converter instead of CaiboConverter.
     */
    private UploadService getUploadService() {
        if (uploadRestAdapter == null) {
            uploadRestAdapter = new RestAdapter.Builder()
                    .setClient(okClient).setEndpoint(System.getProperty("upload.backend", "http://upload.backend.example") + "/servlet").setLogLevel(RestAdapter.LogLevel.NONE)
                    .setErrorHandler(new CustomErrorHandler(this)).build();
        }

        // The proxy is static, so the first instance to upload fixes which adapter every later
        // upload uses.
        if (AppClient.uploadService == null) {
            AppClient.uploadService = uploadRestAdapter.create(UploadService.class);
        }

        return uploadService;
    }

    /**
     * restAdapter is built in the constructor, while uploadRestAdapter stays null until the first
     * upload on this instance.
     */
    RestAdapter restAdapter,uploadRestAdapter;

    /**
     * Wraps the shared OkHttpClient and is used by both adapters of this instance.
     */
    OkClient okClient;

    /**
     * Created by the first constructor call and reused by every later instance.
     */
    private static OkHttpClient okHttpClient;

    /**
     * Created on the first postRequest and then shared by all instances.
     */
    private static CaiboService caiboService;

    /**
     * Created on the first upload and then shared by all instances.
     */
    private static UploadService uploadService;

    /**
     * Holds the id read by the most recent postRequest on this instance.
     */
    private String jSessionId;

    /**
     * Monitor shared by getSessionId and saveSessionId of this instance only.
     */
    private byte[] lock;

    /**
     * Serializes the parameter map into one JSON object with a new Gson that applies the
     * ExclusionField strategy; a null map gives "". Values keep their JSON types, so a login call
     * yields text such as {"function":"login","needLogin":false,...}, in no fixed key order.
     */
    private static String toJson2(final Hashtable<String, Object> params) {
        String newValue = "";

        if (params != null) {
            StringBuilder value = new StringBuilder();
            Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionField()).create();
            value.append(gson.toJson(params));

            try {
                LogUtils.logD(logTag, "NEWVALUE " + params.get("function"));
                newValue = value.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return newValue;
    }

    /**
     * Maps Retrofit 1 error kinds to the app's throwables: NETWORK becomes NetErrorThrowable, HTTP
     * becomes ServerErrorThrowable and CONVERSION becomes ConversionThrowable. Any other kind,
     * such as UNEXPECTED, is returned as the original RetrofitError.
     */
    class CustomErrorHandler implements ErrorHandler {

        final AppClient appClient;

        CustomErrorHandler(AppClient client) {
            appClient = client;
        }

        @Override
        public Throwable handleError(RetrofitError retrofitError) {
            // Only the message string is passed to the replacement throwable; the RetrofitError is
            // returned itself only for the unmatched kinds.
            Throwable throwable = retrofitError;
            if (retrofitError.getKind().equals(RetrofitError.Kind.NETWORK)) {
                throwable = new NetErrorThrowable(retrofitError.getMessage());
            } else if (retrofitError.getKind().equals(RetrofitError.Kind.HTTP)) {
                throwable = new ServerErrorThrowable(retrofitError.getMessage());
            } else if (retrofitError.getKind().equals(RetrofitError.Kind.CONVERSION)) {
                throwable = new ConversionThrowable(retrofitError.getMessage());
            }
            return throwable;
        }
    }
}
