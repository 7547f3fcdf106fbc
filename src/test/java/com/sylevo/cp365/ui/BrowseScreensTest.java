/*
 * Checks screens that list, search and show data without booking anything. These are the city
 * picker, a provider home page, the doctor search tab with its keyword and profession filters,
 * service category lists and the forms they lead to, and picture viewing and picking. Lists are
 * loaded through the client, so tests wait on adapter counts before reading rows. Pictures is
 * registered under the MediaStore authority, so the image picker reads a fixed set of three files.
 */
package com.sylevo.cp365.ui;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.adapter.PictureItemActivity;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.ui.activity.AppointmentChineseMedicineTherapy;
import com.sylevo.cp365.ui.activity.BaseHomePageActivity;
import com.sylevo.cp365.ui.activity.BigBitmapActivity;
import com.sylevo.cp365.ui.activity.ChineseMedicineTherapyActivity;
import com.sylevo.cp365.ui.activity.HugongOrderActivity;
import com.sylevo.cp365.ui.activity.ImageBrowser;
import com.sylevo.cp365.ui.activity.InfusionActivity;
import com.sylevo.cp365.ui.activity.InjectionInfusionActivity;
import com.sylevo.cp365.ui.activity.InternationalHealthCareActivity;
import com.sylevo.cp365.ui.activity.MGHospitalOutSideServiceActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MaternalServiceActivity;
import com.sylevo.cp365.ui.activity.ProlactinWorkerActivity;
import com.sylevo.cp365.ui.activity.SearchHospitalCityActivity;
import com.sylevo.cp365.ui.activity.SearchTabActivity;
import com.sylevo.cp365.ui.activity.SelectImgActivity;
import com.sylevo.cp365.ui.activity.SelectImgGridViewActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BrowseScreensTest extends ScreenTest {

    /** The device's pictures as MediaStore gives them: bucket and file. */
    public static class Pictures extends ContentProvider {
        /**
         * Three rows: two in the Camera bucket and one in WeiXin. Rows are added in this order, so
         * the Camera folder lists a.jpg before b.jpg.
         */
        static final String[][] IMAGES = {{"Camera", "/sdcard/DCIM/a.jpg"}, {"Camera", "/sdcard/DCIM/b.jpg"}, {"WeiXin", "/sdcard/WeiXin/c.jpg"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor uses the caller's projection as its columns. A one-column projection gets
            // just the path, and any other projection gets bucket then path.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] image : IMAGES) {
                // With no selection args every image is returned. With args, only images whose
                // bucket equals the first arg are returned.
                if (args == null || args[0].equals(image[0])) {
                    cursor.addRow(projection.length == 1 ? new Object[]{image[1]} : image);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Reports the provider as loaded. The write methods below change nothing, and delete
            // and update report zero rows.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Looks up the home page catalogue item with the given code. An unknown code fails the test
     * with an AssertionError carrying that code.
     */
    private static HomePageListData.PageItem service(String code) throws Exception {
        for (HomePageListData.PageItem item : await(client().getHomePage()).getData()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        throw new AssertionError(code);
    }

    private static RecyclerView serviceList(Class<? extends Activity> screen, String code) throws Exception {
        // The catalogue item is passed whole in the item extra. The list is returned only after
        // its adapter holds at least one row.
        final RecyclerView list = (RecyclerView) open(screen, new Intent().putExtra("item", service(code))).findViewById(R.id.include_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void cityPickerListsTheCitiesAndReturnsTheTappedOne() throws Exception {
        login("郑浩");
        final SearchHospitalCityActivity picker = open(SearchHospitalCityActivity.class, new Intent());
        final ListView list = (ListView) picker.findViewById(R.id.searchhos_city_listview);
        waitFor(() -> list.getAdapter() != null);
        // Three cities are expected. Clicking position 1 must set a result with that city's name
        // and its code 289.
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        assertEquals("上海", shadowOf(picker).getResultIntent().getStringExtra("nowCity"));
        assertEquals("289", shadowOf(picker).getResultIntent().getStringExtra("cityCode"));
    }

    @Test
    public void providerHomePageShowsTheNurse() throws Exception {
        // createIntent is given user id 104 and role 002. The page is ready once the name field
        // shows the provider's name, and then its title field is checked.
        final BaseHomePageActivity page = open(BaseHomePageActivity.class, BaseHomePageActivity.createIntent(CaiboApp.getInstance(), "104", "002", 1, "500", "002"));
        waitFor(() -> "张静".equals(((TextView) page.findViewById(R.id.homepage_tv_name)).getText().toString()));
        assertEquals("主管护师", ((TextView) page.findViewById(R.id.homepage_tv_title)).getText().toString());
    }

    /** The search tab at a located device, once its three nearby doctors are listed. */
    private static SearchTabActivity searchTab() throws Exception {
        // Locates before opening, then waits in three steps: for the role list to be filled, for
        // the main looper to run posted work, and for exactly three doctors to be listed.
        locate();
        final SearchTabActivity search = open(SearchTabActivity.class, new Intent());
        waitFor(() -> !search.getRoleList().isEmpty());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        final RecyclerView results = (RecyclerView) search.findViewById(R.id.recyclerview_searchdoctor);
        waitFor(() -> results.getAdapter().getItemCount() == 3);
        return search;
    }

    @Test
    public void keywordSearchShowsTheDoctor() throws Exception {
        final SearchTabActivity search = searchTab();
        final RecyclerView results = (RecyclerView) search.findViewById(R.id.recyclerview_searchdoctor);
        ((EditText) search.findViewById(R.id.searchtab_et_keyword)).setText("心血管");
        search.findViewById(R.id.searchtab_tv_search).performClick();
        // The keyword narrows the three nearby doctors down to one.
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("王建国", ((TextView) row(results, 0).findViewById(R.id.doctordetails_tv_name)).getText().toString());
    }

    @Test
    public void pickingAProfessionShowsOnlyItsDoctors() throws Exception {
        final SearchTabActivity search = searchTab();
        final RecyclerView results = (RecyclerView) search.findViewById(R.id.recyclerview_searchdoctor);
        RadioGroup professions = (RadioGroup) search.findViewById(R.id.searchdoctor_group_down);
        professions.getChildAt(5).performClick(); // 主治医师, after the dividers, "all" and 主任医师
        // Two of the three doctors share the picked title, so the count drops from 3 to 2.
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        assertEquals("主治医师", ((TextView) row(results, 0).findViewById(R.id.doctordetails_tv_type)).getText().toString());
    }

    @Test
    public void serviceListShowsTheCategoryItems() throws Exception {
        RecyclerView list = serviceList(ChineseMedicineTherapyActivity.class, "001");
        // The title comes from the catalogue item with code 001, which lists two items.
        assertEquals("中医理疗", ((Activity) list.getContext()).getTitle().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("推拿按摩", ((TextView) row(list, 0).findViewById(R.id.service_project_tv_name)).getText().toString());
    }

    @Test
    public void eachServiceListOpensItsBookingForm() throws Exception {
        login("周伟");
        // Each route holds a list screen, a catalogue code and the expected next screen. Codes 008
        // and 009 both lead to HugongOrderActivity, and 010 leads to
        // MGHospitalOutSideServiceActivity.
        Object[][] routes = {{ChineseMedicineTherapyActivity.class, "001", AppointmentChineseMedicineTherapy.class},
                {InjectionInfusionActivity.class, "002", InfusionActivity.class}, {MaternalServiceActivity.class, "008", HugongOrderActivity.class},
                {ProlactinWorkerActivity.class, "009", HugongOrderActivity.class}, {InternationalHealthCareActivity.class, "010", MGHospitalOutSideServiceActivity.class}};
        for (Object[] route : routes) {
            RecyclerView list = serviceList((Class<? extends Activity>) route[0], (String) route[1]);
            // Tapping the first row must start the next screen with the list's service code and
            // item code 001.
            row(list, 0).performClick();
            Intent booking = shadowOf((Activity) list.getContext()).getNextStartedActivity();
            assertEquals(((Class<?>) route[2]).getName(), booking.getComponent().getClassName());
            assertEquals(route[1], booking.getStringExtra("service_code"));
            assertEquals("001", booking.getStringExtra("service_a_code"));
        }
    }

    @Test
    public void bigPictureShowsTheUploadedImage() throws Exception {
        String userId = login("吴迪").userId;
        // An 8 by 8 PNG is uploaded through the client. The returned URL becomes the pic extra,
        // and the test ends once the photo view has a drawable.
        File png = File.createTempFile("proof", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        String url = await(client().uploadPicFromStream(userId, png.getPath())).getUrl();
        final BigBitmapActivity big = open(BigBitmapActivity.class, new Intent().putExtra("pic", url));
        waitFor(() -> ((ImageView) big.findViewById(R.id.look_bitmap_photoview)).getDrawable() != null);
    }

    @Test
    public void chatPictureViewerStartsAtTheTappedPicture() {
        // Three URLs with the second one as current. The pager starts at index 1, while the title
        // counts from one and so reads 2/3.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://a/1.jpg", "http://a/2.jpg", "http://a/3.jpg"));
        PictureItemActivity viewer = open(PictureItemActivity.class, new Intent().putStringArrayListExtra("urlList", urls).putExtra("curimageUrl", "http://a/2.jpg"));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.image_browser_pager)).getCurrentItem());
        assertEquals("2/3", viewer.getTitle().toString());
    }

    @Test
    public void imageBrowserSendsThePickedImagesBack() {
        ArrayList<String> picked = new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"));
        ImageBrowser browser = open(ImageBrowser.class, new Intent().putStringArrayListExtra("img_list", picked));
        // The title 1/2 shows the first of the two picked paths, and the send label counts both of
        // them.
        assertEquals("1/2", browser.getTitle().toString());
        TextView send = (TextView) browser.findViewById(R.id.image_browser_tv_send);
        assertEquals("发送(2)", send.getText().toString());
        send.performClick();
        // Send returns the same list, in the same order, under img_list.
        assertEquals(picked, shadowOf(browser).getResultIntent().getStringArrayListExtra("img_list"));
    }

    @Test
    public void pickerListsTheFoldersAndOpensOne() {
        // Registering Pictures under the MediaStore authority points image queries at IMAGES.
        // hasupdate is set before MainActivity is built, as HomeScreensTest's main helper also
        // does.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        CaiboSetting.putBoolean(CaiboApp.getInstance(), "hasupdate", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        SelectImgActivity picker = open(SelectImgActivity.class, new Intent());
        ListView folders = (ListView) picker.findViewById(R.id.select_img_listview);
        // Three images in two buckets give two folders. Camera holds two images, so its count
        // reads 2.
        assertEquals(2, folders.getAdapter().getCount());
        android.view.View camera = folders.getAdapter().getView(0, null, folders);
        assertEquals("Camera", ((TextView) camera.findViewById(R.id.imgNameTv)).getText().toString());
        assertEquals("2", ((TextView) camera.findViewById(R.id.imgCountTv)).getText().toString());
        folders.performItemClick(camera, 0, 0);
        Intent grid = shadowOf(picker).getNextStartedActivity();
        assertEquals(SelectImgGridViewActivity.class.getName(), grid.getComponent().getClassName());
        List<String> paths = grid.getStringArrayListExtra("img_list");
        // Clicking the Camera folder starts the grid with that bucket's two paths, in IMAGES
        // order.
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"), paths);
    }
}
