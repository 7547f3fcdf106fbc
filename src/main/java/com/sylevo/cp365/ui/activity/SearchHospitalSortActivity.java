/*
 * Lets the user pick a hospital from a city's list and returns it to the caller. onCreate loads
 * the stored city through loadData; its success callback fills hospitals and starts
 * SortDataAsyncTask, which builds a pinyin-sorted list with a letter sidebar. A row click sends
 * back name, hospital id and city code via setResult. Pressing Enter in the search box calls
 * searchHospitals, whose results fill a separate result list, and each keyword is kept in a
 * comma-joined history stored under SEARCHHISTORY. Picking a city with request code 7 reloads the
 * list, while the listener classes share this activity's fields and switch which list is visible.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.OnClick;

import com.sylevo.cp365.adapter.SearchContentAdapter;
import com.sylevo.cp365.adapter.SearchHistoryAdapter;
import com.sylevo.cp365.caibodata.HospitalGHSjData;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.sortlistview.CharacterParser;
import com.sylevo.cp365.sortlistview.PinyinComparator;
import com.sylevo.cp365.sortlistview.SideBar;
import com.sylevo.cp365.sortlistview.SortAdapter;
import com.sylevo.cp365.sortlistview.SortModel;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Fields without private are read and written directly by the numbered listener classes and the
 * sort task.
 */
public class SearchHospitalSortActivity extends BaseActivity {
    MyAutoCompleteTextView searchEdit;
    ListView hospitalListView;
    String searchKeyword = "";

    String cityName = "";
    /**
     * cityCode is the stored city used for the first load in onCreate. selectedCityCode, below,
     * starts empty, is set only when a city is picked, and is the code searchHospitals sends.
     */
    String cityCode = "";
    TextView dialogText;
    SideBar sideBar;
    /**
     * 汉字转换成拼音的类
     */
    CharacterParser characterParser;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    PinyinComparator pinyinComparator;

    SortAdapter sortAdapter;

    ListView historyListView; // 显示历史纪录的listview
    ListView contentListView; // 显示搜索结果的listview

    SearchHistoryAdapter historyAdapter;
    SearchContentAdapter contentAdapter;
    String lastKeyword; // 最后输入的搜索关键字
    private TextView cityNameText;
    private LinearLayout cityLayout;
    String selectedCityCode = "";

    /**
     * Shared by both requests: loadData's success fills it with the city's list, a keyword search
     * replaces it with results, and both error paths clear it.
     */
    ArrayList<HospitalGHSjData.DataEntity> hospitals = new ArrayList<>();

    ArrayList<String> searchHistory = new ArrayList<>();
    SearchHospitalSortActivity$SortDataAsyncTask sortTask;
    TextWatcher searchWatcher;
    /**
     * Replaced by each finished SortDataAsyncTask, and cleared when a city load succeeds or fails.
     */
    List<SortModel> sortedModels = new ArrayList<>();

    /**
     * This one callback instance is reused by every history adapter built in searchHospitals and
     * in the sort task.
     */
    SearchHistoryAdapter.HistoryCallback historyCallback = new SearchHospitalSortActivity$10(this);

    /**
     * 把医院列表转换成按拼音排序的列表
     */
    static List<SortModel> buildSortModels(SearchHospitalSortActivity activity, ArrayList<HospitalGHSjData.DataEntity> hospitals) {
        List<SortModel> SourceDateList = new ArrayList<SortModel>();
        for (int i = 0; i < hospitals.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(hospitals.get(i).getName());
            //汉字转换成拼音
            String pinyin = activity.characterParser.toPinyin(hospitals.get(i).getName());
            String sortString = pinyin.toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.substring(0, 1).matches("[A-Z]")) {
                sortModel.setPinyin(sortString);
                sortModel.setSortLetters(sortString.substring(0, 1).toUpperCase());
            } else {
                sortModel.setSortLetters("#");
                sortModel.setPinyin("#");
            }
            SourceDateList.add(sortModel);
        }
        // The sidebar receives the list before Collections.sort reorders it in place with
        // pinyinComparator. postInvalidate, unlike invalidate, may be called here because this
        // runs inside doInBackground.
        activity.sideBar.setData(SourceDateList);
        activity.sideBar.postInvalidate();
        Collections.sort(SourceDateList, activity.pinyinComparator);
        return SourceDateList;
    }

    /**
     * 按关键字搜索医院并显示搜索结果
     */
    static void searchHospitals(SearchHospitalSortActivity activity, String keyword) {
        // Shows the history and result lists over the sorted list while the request runs; results
        // arrive later in SearchHospitalSortActivity$3, or in $4 on error.
        activity.hospitalListView.setVisibility(View.GONE);
        activity.sideBar.setVisibility(View.GONE);
        activity.dialogText.setVisibility(View.GONE);
        activity.historyListView.setVisibility(View.VISIBLE);
        activity.contentListView.setVisibility(View.VISIBLE);
        // This uses the city picked through chooseCity, not the stored one, so a search before any
        // pick sends an empty city code; a null code also becomes empty.
        String HosDefaultCityCode = activity.selectedCityCode;
        activity.showProgressDialog("正在联网，请稍后...");
        activity.subscribeWithErrorHandler(activity.appClient.getGhSjHospitals(keyword, TextUtils.isEmpty(HosDefaultCityCode) ? "" : HosDefaultCityCode, ""),
                new SearchHospitalSortActivity$3(activity), new SearchHospitalSortActivity$4(activity, activity));
        activity.historyAdapter = new SearchHistoryAdapter(activity.loadHistory());
        activity.historyAdapter.setCallback(activity.historyCallback);
        activity.historyListView.setAdapter(activity.historyAdapter);
        activity.contentListView.setOnItemClickListener(new SearchHospitalSortActivity$7(activity));
        activity.contentListView.setOnScrollListener(new SearchHospitalSortActivity$8(activity));
        // The watcher is added only on the first search, so repeated searches do not stack
        // duplicate watchers on the box.
        if (activity.searchWatcher == null) {
            activity.searchWatcher = new SearchHospitalSortActivity$9(activity);
            activity.searchEdit.addTextChangedListener(activity.searchWatcher);
        }
    }

    private void saveHistory(ArrayList<String> history) {
        // Reverses the caller's list in place, turning newest-first into oldest-first before
        // joining with commas; for example, [d, c, b, a] is stored as "a,b,c,d". A keyword
        // containing a comma comes back from loadHistory as two entries.
        Collections.reverse(history);
        StringBuilder sb = new StringBuilder();
        for (String keyword : history) {
            if (sb.length() == 0) {
                sb.append(keyword);
                continue;
            }

            sb.append(",").append(keyword);
        }
        CaiboSetting.putString(this, "SEARCHHISTORY", sb.toString()); // 记录到本地
    }

    /**
     * Static bridge that lets the history callback reach the private saveHistory, including its
     * in-place reverse.
     */
    static void persistHistory(SearchHospitalSortActivity activity, ArrayList<String> history) {
        activity.saveHistory(history);
    }

    private void loadData(final String citycode, String keyword) {
        // Both callers pass an empty keyword. Success goes to SearchHospitalSortActivity$5, which
        // rebuilds the sorted list, and errors go to $6; this timestamp pairs with the getData-2
        // log in $5.
        showLoadingDialog();
        LogUtils.log("TAG", "-----getData-1------" + System.currentTimeMillis() + "");
        subscribeWithErrorHandler(appClient.getGhSjHospitals(keyword, citycode, ""), new SearchHospitalSortActivity$5(this),
                new SearchHospitalSortActivity$6(this, this));
    }

    /**
     * 从本地读取历史纪录关键字
     */
    public final ArrayList<String> loadHistory() {
        ArrayList<String> history = new ArrayList<>();
        List<String> histor = new ArrayList<>();
        String historyString = CaiboSetting.getString2(this, "SEARCHHISTORY", "");
        // An empty stored value gives an empty list rather than one blank keyword, which split
        // would otherwise produce.
        if (!TextUtils.isEmpty(historyString)) {
            List<String> keywords = Arrays.asList(historyString.split(","));
            // Undoes saveHistory's order: "a,b,c,d" splits and reverses to [d, c, b, a], newest
            // first.
            Collections.reverse(keywords);
            history.addAll(keywords);
            // When 10 or more keywords are stored, exactly one, the oldest, is dropped from the
            // returned list only; storage keeps it until the next save.
            if (history.size() >= 10) {
                history.remove(history.size() - 1);
            }
        }
        return history;
    }

    /**
     * 添加新的历史纪录
     *
     * @param keyword 关键字
     */
    public final void addHistory(String keyword) {
        ArrayList<String> history = loadHistory(); // 读取本地历史记录
        // A keyword already present is left where it is rather than moved to the front. With 9
        // stored keywords, adding one saves 10, and the next loadHistory returns 9. historyAdapter
        // must already exist; searchHospitals or the sort task assigns it.
        if (!history.contains(keyword)) {
            // 添加到首位
            history.add(0, keyword);
            // 保存到本地
            saveHistory(history);
            // Reloads from storage instead of reusing history, because saveHistory has just
            // reversed that list.
            historyAdapter.setHistory(loadHistory()); // 读取最新历史记录
            historyAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.searchhos_city_ll)
    void chooseCity() {
        // Request code 7 is the one onActivityResult checks for the city result.
        startActivityForResult(new Intent(this, SearchHospitalCityActivity.class), 7);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7 && resultCode == RESULT_OK) {
            String HosDefaultNowCity = "";
            String HosDefaultCityCode = "";

            HosDefaultNowCity = TextUtils.isEmpty(data.getStringExtra("nowCity")) ? "" : data.getStringExtra("nowCity");
            // A missing cityCode falls back to "131", the same default onCreate uses, and a
            // missing city name shows as empty text.
            HosDefaultCityCode = TextUtils.isEmpty(data.getStringExtra("cityCode")) ? "131" : data.getStringExtra("cityCode");

            // 当数据有更新时刷新当前页面
            selectedCityCode = HosDefaultCityCode;
            cityNameText.setText(HosDefaultNowCity);
            // Reloads the list for the new city through loadData, whose callbacks replace
            // hospitals and the sorted adapter.
            loadData(selectedCityCode, "");
            //根据对象的getText()是否为空，判断是否需要清空数据
            searchEdit.setText("");

            // The keyboard is hidden only when some view has focus, since getCurrentFocus can
            // return null.
            InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
            View focus = getCurrentFocus();
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            contentListView.setVisibility(View.GONE);
            historyListView.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchhos_sort);

        // Reads the last stored city name and code, with fixed defaults when nothing is saved; the
        // code drives the first loadData below.
        cityName = CaiboSetting.getString2(this, "CITY", "北京市");
        cityCode = CaiboSetting.getString2(this, "CITYCODE", "131");
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        searchEdit = (MyAutoCompleteTextView) findViewById(R.id.clearEditText);
        hospitalListView = (ListView) findViewById(R.id.listView);
        dialogText = (TextView) findViewById(R.id.dialog);
        historyListView = (ListView) findViewById(R.id.search_history);
        contentListView = (ListView) findViewById(R.id.search_content);
        cityNameText = (TextView) findViewById(R.id.search_add_tv);
        cityLayout = (LinearLayout) findViewById(R.id.searchhos_city_ll);

        // dialogText becomes the sidebar's overlay view; onResume and several listeners also hide
        // it directly.
        sideBar.setTextView(dialogText);

        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        // Both are assigned before loadData below, whose success starts the sort task that reads
        // them in buildSortModels.
        pinyinComparator = new PinyinComparator();

        cityNameText.setText(cityName);

        // An empty stored code skips the first load, leaving the lists empty until a city is
        // picked.
        if (!StringUtil.isEmpty((Object) cityCode)) {
            loadData(cityCode, "");
        }

        //点击搜索框，显示历史记录
        searchEdit.setOnFocusChangeListener(new SearchHospitalSortActivity$1(this));

        //监听回车键
        searchEdit.setOnEditorActionListener(new SearchHospitalSortActivity$2(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the sidebar's overlay view each time the screen comes back to the foreground.
        if (dialogText != null) {
            dialogText.setVisibility(View.GONE);
        }

    }
}
