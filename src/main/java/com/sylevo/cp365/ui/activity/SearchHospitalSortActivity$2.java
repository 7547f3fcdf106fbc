/*
 * Handles the Enter key in the search box. An empty box shows a toast; otherwise the keyword is
 * searched, kept as both the last and the current keyword, and added to history. Only a key-down
 * Enter event is consumed, and a null event, which some soft-keyboard actions send, returns false
 * so default handling runs.
 */
package com.sylevo.cp365.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class SearchHospitalSortActivity$2 implements TextView.OnEditorActionListener {
    final SearchHospitalSortActivity activity;

    SearchHospitalSortActivity$2(SearchHospitalSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView rawTextView, int i, KeyEvent event) {
        // 判断是否是“回车键”
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            String keyword = rawTextView.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                Toast.makeText(activity, "请输入医院名或关键词", Toast.LENGTH_SHORT).show();
            } else {
                SearchHospitalSortActivity.searchHospitals(activity, keyword);

                // This runs after searchHospitals, which makes the history list visible, so the
                // list ends up hidden. searchHospitals also assigns historyAdapter, which
                // addHistory needs.
                activity.historyListView.setVisibility(View.GONE);
                activity.lastKeyword = keyword;
                activity.searchKeyword = keyword;
                activity.addHistory(keyword); // 添加到记录
            }
            return true;
        }
        return false;
    }
}
