/*
 * Shows the current user's profile and lets them edit height, weight and waistline. onCreate
 * fetches the user info for the account id and fills each view only when the server value is
 * non-empty. It keeps the real name, age and sex in fields. The save menu item sends the kept name
 * and sex together with the three edited values through updatePatientInfo. A save is sent only
 * when all three edit boxes hold text, and a "0000" reply closes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.UserData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import rx.functions.Action1;

public class PersonalInfoActivity extends BaseActivity {

    @Bind(R.id.username_tv)
    TextView usernameTv;
    @Bind(R.id.usersex_tv)
    TextView usersexTv;
    @Bind(R.id.userage_tv)
    TextView userageTv;
    @Bind(R.id.userheight_tv)
    EditText userheightTv;
    @Bind(R.id.userweight_tv)
    EditText userweightTv;
    @Bind(R.id.waistline_tv)
    EditText waistlineTv;


    /**
     * These are set only from a successful profile response. If the fetch fails or a value is
     * empty, realName and sex stay null when passed to updatePatientInfo.
     */
    String realName;
    String age;
    String sex;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinfo);
        ButterKnife.bind(this);
        // With no signed-in account the id falls back to an empty string, and the profile request
        // is still sent with it.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
        } else {
            userId = "";
        }
        subscribeWithErrorHandler(appClient.getUserInfo(userId), new Action1() {
            @Override
            public void call(Object o) {
                UserData userData = (UserData) o;
                // Any code other than "0000" leaves every view at its layout default and shows no
                // message.
                if (userData.getCode().equals("0000")) {
                    UserData.UserEntity userEntity = userData.getUser();
                    if (!StringUtil.isEmpty((Object) userEntity.getUserRealName())) {
                        realName = userEntity.getUserRealName();
                        usernameTv.setText(userEntity.getUserRealName());
                    }
                    if (!StringUtil.isEmpty((Object) userEntity.getUserAge())) {
                        age = "" + userEntity.getUserAge();
                        userageTv.setText("" + userEntity.getUserAge());
                    }
                    if (!StringUtil.isEmpty((Object) userEntity.getUserSex())) {
                        sex = userEntity.getUserSex();
                        // Sex is kept as a code: "0" displays 男 and any other non-empty value
                        // displays 女.
                        usersexTv.setText(userEntity.getUserSex().equals("0") ? "男" : "女");
                    }
                    // A value of "0" counts as unset and leaves the box empty. For example, a
                    // height of "0" shows nothing, and the save then stops with 信息未完善 until the
                    // user types a height.
                    if (!StringUtil.isEmpty((Object) userEntity.getHeight()) && !userEntity.getHeight().equals("0")) {
                        userheightTv.setText("" + userEntity.getHeight());
                    }
                    if (!StringUtil.isEmpty((Object) userEntity.getWeight()) && !userEntity.getWeight().equals("0")) {
                        userweightTv.setText("" + userEntity.getWeight());
                    }
                    if (!StringUtil.isEmpty((Object) userEntity.getWaistline()) && !userEntity.getWaistline().equals("0")) {
                        waistlineTv.setText("" + userEntity.getWaistline());
                    }
                }

            }
        }, new ErrorAction(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_menu_text_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The menu item with this id acts as the save action.
            case R.id.order_menu_myaccount:
                String weight = userweightTv.getText().toString();
                String height = userheightTv.getText().toString();
                String waistline = waistlineTv.getText().toString();
                // Only emptiness is checked. Any non-empty text, such as "abc", is sent exactly as
                // typed.
                if (StringUtil.isEmpty((Object) weight) || StringUtil.isEmpty((Object) height) || StringUtil.isEmpty((Object) waistline)) {
                    showToast("信息未完善");
                } else {
                    subscribeWithErrorHandler(appClient.updatePatientInfo(userId, realName, sex, weight, height, waistline),
                            new Action1() {
                                @Override
                                public void call(Object object) {
                                    BaseData baseData = (BaseData) object;
                                    if (baseData.getCode().equals("0000")) {
                                        showToast("修改成功");
                                        finish();
                                    } else {
                                        showToast(baseData.getMessage());
                                    }

                                }
                            }, new ErrorAction(this));
                }
                break;
        }
        // Every item, including the save item after its request has started, also goes to the base
        // handling.
        return super.onOptionsItemSelected(item);
    }
}
