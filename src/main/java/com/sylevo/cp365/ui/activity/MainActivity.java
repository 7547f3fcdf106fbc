/*
 * Hosts the app's four bottom tabs and the banners around them. onCreate sets up the shared image
 * loader, starts location tracking, begins the version check, wires the tab listener and selects
 * the home tab. onResume refreshes the unread message count and the pending-order banner for the
 * current account. Tab changes, banner jumps and the tab listener all route through
 * switchFragment, which keeps one currentFragment visible by hiding the previous one. Network
 * results arrive in small callback classes that write into this activity's package-private fields,
 * so those fields are state shared with them.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.ui.fragment.HomeFirstPageFragment;
import com.sylevo.cp365.ui.fragment.InquiryFragment;
import com.sylevo.cp365.ui.fragment.VisitDoorFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.io.File;

import org.linphone.mediastream.Log;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements Freash so onRefresh can reload the unread count, and the banner listener so the home
 * fragment can jump to the visit tab.
 */
public class MainActivity extends  BaseActivity implements BaseActivity.Freash,HomeFirstPageFragment.OnBannarSelectListener{

    public static final String LOG_TAG = LogUtils.makeLogTag(MainActivity.class);

    /**
     * Image cache directory on external storage; onCreate creates it if absent before initialising
     * the loader.
     */
    private static final File appDir = new File(Environment.getExternalStorageDirectory() + "/doctorcareforuser");
    private static final File imageCacheDir = new File(appDir, ".imageloaderCache");

    @Bind(R.id.maintab_rgroup)
    RadioGroup mGroup;

    @Bind(R.id.maintab_rbtn_home)
    RadioButton rbtn_home;

    @Bind(R.id.maintab_rbtn_todoor)
    RadioButton rbtn_todoor;

    @Bind(R.id.maintab_rbtn_inquiry)
    RadioButton btn_inquiry;

    @Bind(R.id.maintab_rbtn_mine)
    RadioButton rbtn_mine;

    @Bind(R.id.iv_message)
    ImageView iv_message;

    @Bind(R.id.iv_message_new)
    ImageView iv_message_new;

    @Bind(R.id.tv_message_number)
    TextView tv_message_number;

    @Bind(R.id.rl_message)
    RelativeLayout rl_message;

    @Bind(R.id.rl_message_number)
    RelativeLayout rl_message_number;

    @Bind(R.id.ll_message)
    LinearLayout ll_message;

    @Bind(R.id.message_info)
    TextView tvMessageInfo;

    @Bind(R.id.update_img)
    ImageView updateImg;

    /**
     * Tab fragments are created lazily by the tab listener or onBannerJump and reused afterwards;
     * null means the tab has not been opened yet.
     */
    HomeFirstPageFragment homeFragment;
    VisitDoorFragment visitDoorFragment;
    InquiryFragment inquiryFragment;
    PersonalCenterFragment personalCenterFragment;

    /**
     * The fragment shown in main_content, or null before the first switch; switchFragment hides it
     * when another fragment is chosen.
     */
    Fragment currentFragment;

    /**
     * True while the home tab is active; the pending-order callback shows ll_message only while
     * this is set.
     */
    boolean homeTabSelected = true;

    /**
     * Last unread count string written by the message count callback.
     */
    String messageNumber = "";
    /**
     * Set from the current account in onResume and reused by onRefresh.
     */
    private String userId = "";


    /**
     * Created and started by MainActivity$7; the location listener stops it once city code and
     * province are known.
     */
    LocationClient locationClient2 = null;
    MainActivity$MyLocationListenner locationListener = null;
    String city = "";
    String cityCode = "";
    String province = "";

    /**
     * True while the forced-update dialog is shown; during that time the back key is consumed
     * without leaving.
     */
    boolean updateRequired = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Turns the pending-order banner back on at each creation, undoing an earlier close by
        // onMessageClose.
        CaiboSetting.putBoolean(CaiboApp.getInstance(),"IsShowDealingNum",true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // ImageLoader is a process-wide singleton, so it is configured only the first time any
        // MainActivity is created.
        if (!ImageLoader.getInstance().isInited()) {
            DisplayImageOptions defaultoptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisc(true).considerExifParams(true)
                    .build();

            // LIFO processing serves the most recently requested images first, and the weak memory
            // cache lets the garbage collector reclaim bitmaps.
            ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(this).denyCacheImageMultipleSizesInMemory()

                    .defaultDisplayImageOptions(defaultoptions)
                    .discCacheFileNameGenerator(new Md5FileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.LIFO).memoryCache(new WeakMemoryCache());

            // The directory must exist before UnlimitedDiscCache is built on it.
            if (!imageCacheDir.exists()) {
                imageCacheDir.mkdirs();
            }
            ImageLoaderConfiguration config = configBuilder
                    .discCache(new UnlimitedDiscCache(imageCacheDir)).build();
            ImageLoader.getInstance().init(config);
        }

        // start the location client on the main thread
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new MainActivity$7(this));

        // The update badge shows unless a previous check stored hasupdate as true.
        if (!CaiboSetting.getBoolean(this, "hasupdate")) {
            updateImg.setVisibility(View.VISIBLE);
        } else {
            updateImg.setVisibility(View.GONE);
        }

        // The listener is attached before checking the home button, so that check runs the
        // home-tab setup through the listener.
        mGroup.setOnCheckedChangeListener(new MainActivity$1(this));
        rbtn_home.setChecked(true);

        // A FragmentId extra of "1" switches to the personal tab right after home; any other value
        // keeps home.
        String fragmentId = getIntent().getStringExtra("FragmentId");
        if (!StringUtil.isEmpty((Object)fragmentId)) {
            if (fragmentId.equals("1")) { // 个人中心
                rbtn_mine.setChecked(true);
            }
        }

        rl_message.setOnClickListener(new MainActivity$2(this));
        // Reset before the check so back works unless MainActivity$8 reports a forced update;
        // MainActivity$9 handles a failed request.
        updateRequired = false;
        subscribeWithErrorHandler(appClient.checkUpdate("1.20"),
                new MainActivity$8(this), new MainActivity$9(this, this));

        // The location dialog appears only when both the GPS and network providers are disabled,
        // with BaseActivity$6 as its callback.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (gps || network) {

        } else {
            AlarmDialog dialog = new AlarmDialog(this, 1, new BaseActivity$6(this),"定位服务未开启","预约服务需开启手机定位。");
            dialog.setOkText("去设置");
            dialog.setCancelText("暂不");
            dialog.show();
        }
    }

    static void checkMessageNumberVisibility(MainActivity activity) {
        activity.rl_message_number.getVisibility();
    }

    /**
     * Static bridge that lets the tab listener class reach the private switchFragment.
     */
    static void showFragment(MainActivity activity, Fragment fragment) {
        activity.switchFragment(fragment);
    }

    /**
     * Shows a progress dialog first. For order type "1.0" it fetches the order, and MainActivity$6
     * dismisses the dialog and opens the matching screen; for "0.0" it dismisses the dialog at
     * once.
     */
    static void loadOrderDetail(MainActivity activity, String orderId, String orderType) {
        activity.showProgressDialog("获取定单详情");
        if (orderType.equals("1.0")) {
            activity.subscribeWithErrorHandler(activity.appClient.selectSubscribeOrder(orderId, "0"),
                    new MainActivity$6(activity, orderId), new ErrorAction(activity));
        } else if (orderType.equals("0.0")) {
            activity.dismissProgressDialog();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Static, so the time of the last back press survives recreation of the activity within the
     * same process.
     */
    private static long lastBackPressTime = 0;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is always consumed here. The first press shows a hint, and a second press within
        // 2000 ms exits the process: presses at 10.0 s and 11.5 s exit, while 10.0 s and 12.5 s
        // only show the hint again. While updateRequired is true, back does nothing.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!updateRequired) {
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    showToast(getString(R.string.double_click_exit));
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Choosing the current fragment again is a no-op. Otherwise the previous fragment is hidden
     * rather than removed, and the new one is added to main_content on first use or shown later.
     * The transaction is committed with currentFragment already pointing at the new fragment.
     */
    private void switchFragment(Fragment fragment){

        if(currentFragment!=null && currentFragment==fragment){
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if( currentFragment!=null){
            ft.hide(currentFragment);
        }
        if(!fragment.isAdded()){
            LogUtils.log(LOG_TAG,"add fragment " + fragment);
            ft.add(R.id.main_content, fragment);
        }else{
            LogUtils.log(LOG_TAG,"show fragment " + fragment);
            ft.show(fragment);
        }
        currentFragment = fragment;
        ft.commit();
    }

    /**
     * Event bus callback for push alerts, run on the main thread. It plays a sound from a raw
     * resource, then shows a plain alert when the uri extra is empty. Otherwise it shows a
     * confirm/cancel dialog whose confirm handler opens the order described by that JSON.
     */
    public void onEventMainThread(final ShowAlertEvnet showAlertEvent) {
        final Intent pushIntent = showAlertEvent.getIntent();
        String content = pushIntent.getStringExtra("message");

        String title = pushIntent.getStringExtra("title");
        String orderJson = pushIntent.getStringExtra("uri");
        // The player releases itself on completion, so no reference to it is kept.
        MediaPlayer mp = MediaPlayer.create(this, Uri.parse("android.resource://" + getPackageName() + "/2131230730"));
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();
        if (orderJson == null || orderJson.length() == 0) {
            showAlertDialog(content, title);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(content).setPositiveButton(R.string.common_confirm, new MainActivity$4(this, orderJson));
            builder.setNegativeButton("取消", new MainActivity$5(this));
            builder.show();
        }
    }
    /**
     * Reloads the home list only if the home fragment exists; before it is first built, the event
     * is ignored.
     */
    public void onEventMainThread(FreshHomeListEvent event) {
        //reload
        if(homeFragment!=null){
            homeFragment.loadHomeList();
        }
    }
    /**
     * Refresh callback from BaseActivity; it reloads the unread count for the last known userId.
     */
    @Override
    public final void onRefresh() {
        if (userId!= null) {
            loadMessageNumber(userId);
        }
    }

    /**
     * Banner tap opens the order list, passing 1 to createIntent.
     */
    @OnClick(R.id.ll_message)
    void onMessageClick() {
        startActivity(MyOrderListActivity.createIntent(this, 1));
    }

    /**
     * Storing IsShowDealingNum as false makes loadDealingOrderCount keep the banner hidden until
     * onCreate sets the flag back to true.
     */
    @OnClick(R.id.close)
    void onMessageClose() {
        if (ll_message != null){
            ll_message.setVisibility(View.GONE);
            CaiboSetting.putBoolean(CaiboApp.getInstance(),"IsShowDealingNum",false);
        }
    }

    /**
     * MainActivity$3 updates the message icons from the result, and failures go to the shared
     * ErrorAction.
     */
    private void loadMessageNumber(String userId) {
        subscribeWithErrorHandler(appClient.selectMessageNoticeP2pCount(userId),
                new MainActivity$3(this)
                , new ErrorAction(this));
    }
    @Override
    protected void onNewIntent(Intent intent) {
        // onResume reads FragmentId from getIntent, so replacing the intent here is what lets a
        // new launch switch tabs.
        super.onNewIntent(intent);
        // 一定要设置的，否则你onCreate获取到的老是第一次的那个Intent
        setIntent(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.i("WQQ","MainonResume()");
        // The unread count is requested only when an account is logged in, and userId is kept for
        // onRefresh.
        if(CaiboApp.getInstance().getCurrentAccount()!=null){
            userId= CaiboApp.getInstance().getCurrentAccount().userId;
            loadMessageNumber(userId);
        }

        if(homeTabSelected){
            loadDealingOrderCount();
        }
        if (!CaiboSetting.getBoolean(this, "hasupdate")) {
            updateImg.setVisibility(View.VISIBLE);
        } else {
            updateImg.setVisibility(View.GONE);
        }


        Intent intent =getIntent();
        //显示第几个页面，从intent中获取。
        if (intent != null && intent.getStringExtra("FragmentId")!=null && intent.getStringExtra("FragmentId").equals("1")){
            // After switching to the personal tab, the extra is overwritten with "0" so the next
            // resume does not force that tab again.
            mGroup.check(R.id.maintab_rbtn_mine);
            intent.putExtra("FragmentId", "0");
        }
        if(homeTabSelected){
            loadDealingOrderCount();
        }
    }
    /**
     * Called from the home fragment's banner. It does the same work as the visit-tab case and then
     * checks rbtn_todoor. The listener's resulting switch finds visitDoorFragment already current
     * and returns without a new transaction.
     */
    @Override
    public void onBannerJump() {
        homeTabSelected = false;
        invalidateOptionsMenu();
        getSupportActionBar().setTitle(getResources().getString(R.string.todoor));
        if(visitDoorFragment==null){
            visitDoorFragment =new VisitDoorFragment();
        }
        switchFragment(visitDoorFragment);
        rbtn_todoor.setChecked(true);
    }
    /**
     * Requests the pending-order count only for a logged-in account whose IsShowDealingNum setting
     * reads true; otherwise it hides the banner at once. MainActivity$10 shows or hides the banner
     * from the count, and MainActivity$11 hides it on error.
     */
    protected final void loadDealingOrderCount() {
        boolean logined = CaiboApp.getInstance().getCurrentAccount() != null;
        if(logined && CaiboSetting.getBooleanOr(CaiboApp.getInstance(),"IsShowDealingNum",true)){
            subscribeWithErrorHandler(
                    appClient.booking(CaiboApp.getInstance().getCurrentAccount().userId),
                    new MainActivity$10(this)
                    , new MainActivity$11(this, this)
            );
        }else{
         ll_message.setVisibility(View.GONE);
        }
    }
}
