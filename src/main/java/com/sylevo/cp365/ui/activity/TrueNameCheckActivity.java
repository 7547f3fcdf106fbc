/*
 * Screen where a user enters a real name and ID card number and attaches a photo for verification.
 * onCreate either fills and locks the fields from an account that already has both a real name and
 * an ID number, or asks the server for the user's mobile number. A photo from the camera or
 * gallery is scaled down for the thumbnail and uploaded at once, and the returned URL is kept in
 * picUrl so a later tap on the thumbnail previews it. The save menu item, present only while the
 * account lacks one of those two values, checks the input and sends it to the server.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.UserData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.io.File;

import rx.functions.Action1;

public class TrueNameCheckActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.name_et) EditText nameEt;

    @Bind(R.id.usermobile_et) TextView usermobileEt;

    @Bind(R.id.useridcard_et) EditText useridcardEt;

    @Bind(R.id.checkimg_iv) ImageView checkImgIv;
    /**
     * Local file of the last photo taken or picked; set before uploadTrueName reads it.
     */
    String picPath = "";
    String userId;
    /**
     * Stays empty until an upload returns a URL; clickCheckImgIv chooses between preview and
     * picker on it.
     */
    String picUrl = "";
    /**
     * Rebuilt on every showPhotoDialog call; onClick dismisses whichever dialog was opened last.
     */
    AlertDialog photoDialog;
    private TextView takePhotoTv;
    private TextView galleryTv;
    private TextView cancelTv;

    private void showPhotoDialog() {
        photoDialog = new AlertDialog.Builder(this).show();
        // The content view is replaced after show(), because AlertDialog installs its own layout
        // when first shown and would overwrite a view set earlier.
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        WindowManager.LayoutParams params = photoDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        photoDialog.getWindow().setAttributes(params);
        // Taps outside do not close it; only the cancel button or choosing a source dismisses it.
        photoDialog.setCanceledOnTouchOutside(false);
        // The views are found on the dialog rather than the activity, since they live in
        // photodialog_layout; all three report to this activity's onClick.
        takePhotoTv = (TextView) photoDialog.findViewById(R.id.takephoto);
        galleryTv = (TextView) photoDialog.findViewById(R.id.gallery);
        cancelTv = (TextView) photoDialog.findViewById(R.id.photodialog_cancle_btn);
        takePhotoTv.setOnClickListener(this);
        galleryTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    /**
     * Uploads the file at picPath for userId. A reply with a non-empty URL stores it in picUrl; an
     * empty URL keeps the previous picUrl and shows a toast; errors go to ErrorAction.
     */
    private void uploadTrueName() {
        subscribeWithErrorHandler(appClient.uploadPicFromStream(userId,picPath), new Action1() {
            @Override public void call(Object o) {
                UploadPicData data = (UploadPicData) o;
                if (StringUtil.isEmpty((Object) data.getUrl()) == false) {
                    picUrl = data.getUrl();
                }else {
                    showToast("图片上传失败");
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * Once a photo has been uploaded, a tap previews the uploaded URL; otherwise it opens the
     * picker.
     */
    @OnClick(R.id.checkimg_iv) void clickCheckImgIv() {
        if (StringUtil.isEmpty((Object) picUrl) == false) {
            startActivity(PreviewActivity.createIntent(this,picUrl));
        } else {
            showPhotoDialog();
        }
    }

    @OnClick(R.id.uploadpic_ll) void clickUploadPic() {
        showPhotoDialog();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; the request codes are the ones onClick passes, 256 with
        // the camera intent and 153 with the gallery intent.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 256: {
                    // The photo is read from the path CameraUtil supplies, not from the result
                    // intent; if no file exists there, nothing changes.
                    String photoPath = CameraUtil.getPhotoPath();

                    File targetFile = new File(photoPath);

                    if (targetFile.exists() == true) {
                        picPath = photoPath;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // 设置inJustDecodeBounds为true查看位图大小
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(photoPath, options);
                        // 计算缩放比例
                        int scale = (int) (options.outWidth / 300f);
                        // Example: a 1200 px wide image gives 1200 / 300 = 4, so it is decoded at
                        // about 300 px wide; any width under 300 gives 0, which is raised to 1,
                        // i.e. full size.
                        options.inSampleSize = scale > 0 ? scale : 1;
                        // 设置inJustDecodeBounds为false，进行按比例压缩读入内存
                        options.inJustDecodeBounds = false;
                        Bitmap b = BitmapFactory.decodeFile(photoPath, options);
                        checkImgIv.setImageBitmap(b);
                        // The upload starts as soon as the thumbnail is set; picPath was updated
                        // above, so the new file is the one sent.
                        uploadTrueName();

                    }

                    break;
                }
                case 153:
                    // A null result intent means nothing was picked, so nothing changes.
                    if (data != null) {
                        Uri uri = data.getData();
                        ContentResolver resolver = getContentResolver();
                        String[] projection = { MediaStore.MediaColumns.DATA };
                        // Resolves the picked content URI to a file path through the DATA column;
                        // if several rows come back, the last row's path is kept.
                        Cursor cursor = resolver.query(uri, projection, null, null, null);
                        String path = null;
                        if (cursor.moveToFirst()) {
                            do {
                                path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                            } while (cursor.moveToNext());
                        }
                        cursor.close();

                        // Only a non-empty path is used; otherwise picPath, the thumbnail and
                        // picUrl stay as they were.
                        if (StringUtil.isEmpty((Object) path) == false) {
                            picPath = path;
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // 设置inJustDecodeBounds为true查看位图大小
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(path, options);
                            // 计算缩放比例
                            int scale = (int) (options.outWidth / 300f);
                            options.inSampleSize = scale > 0 ? scale : 1;
                            // 设置inJustDecodeBounds为false，进行按比例压缩读入内存
                            options.inJustDecodeBounds = false;
                            Bitmap b = BitmapFactory.decodeFile(path, options);
                            checkImgIv.setImageBitmap(b);
                            uploadTrueName();
                        }

                    }
                    break;
            }
        }
    }

    /**
     * Each source button starts its activity for a result and closes the dialog; the result comes
     * back in onActivityResult under the same request code.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.takephoto:
                Intent cameraIntent = CameraUtil.getTakePhotoIntent();
                startActivityForResult(cameraIntent, 256);
                photoDialog.dismiss();
                break;
            case R.id.gallery:
                // Picks from the external-storage image collection.
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryIntent, 153);
                photoDialog.dismiss();
                break;
            case R.id.photodialog_cancle_btn:
                photoDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truename);
        // bind has to follow setContentView so the bound views exist; it also wires the thumbnail
        // and upload-row clicks.
        ButterKnife.bind(this);
        // Read once here; the upload and the save request both use this copy.
        userId = CaiboApp.getInstance().getCurrentAccount().userId;

        // Both trueName and userIdCardNo must be non-empty for the fields to be filled from the
        // account and disabled; if either is missing, the name and ID fields stay editable and
        // only the mobile number is fetched.
        if (TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().trueName) == false && TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().userIdCardNo) == false) {
            nameEt.setText(CaiboApp.getInstance().getCurrentAccount().trueName);
            useridcardEt.setText(CaiboApp.getInstance().getCurrentAccount().trueName);
            nameEt.setEnabled(false);
            usermobileEt.setText(CaiboApp.getInstance().getCurrentAccount().userMobile);
            usermobileEt.setEnabled(false);
            useridcardEt.setText(CaiboApp.getInstance().getCurrentAccount().userIdCardNo);
            useridcardEt.setEnabled(false);
        }else {
            // Only a "0000" reply with a non-empty mobile fills the mobile field; any other code
            // shows the server's message.
            subscribeWithErrorHandler(appClient.getUserInfo(userId), new Action1() {
                @Override public void call(Object o) {
                    UserData data = (UserData)o;
                    if (data.getCode().equals("0000") == true) {
                        if (StringUtil.isEmpty((Object) data.getUser().getUserMobile()) == false) {
                            usermobileEt.setText(data.getUser().getUserMobile());
                        }
                    }else {
                        showToast(data.getMessage());
                    }


                }
            }, new ErrorAction(this));
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the opposite of onCreate's condition: the save item is added only when trueName or
        // userIdCardNo is empty, so an account with both has no save action.
        if (TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().trueName) ||
                TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().userIdCardNo)) {
            getMenuInflater().inflate(R.menu.actionbar_menu_text_save, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.order_menu_myaccount:
                // Every path through this case returns true, so the menu event is always consumed
                // here.
                String name = nameEt.getText().toString();
                String idcard = useridcardEt.getText().toString();

                // An empty name or ID stops with a toast before any format check.
                if (name == null || StringUtil.isEmpty((Object) name) || idcard == null || StringUtil.isEmpty((Object) idcard)) {
                    showToast("信息未完善");
                    return true;
                }

                if (StringUtil.isEmpty((Object) idcard) == false) {
                    // An ID that fails isValidIdCard stops here without sending a request.
                    if (!StringUtil.isValidIdCard(idcard)) {
                        showToast("身份证号码不合法");
                        return true;
                    }
                } else {
                    showToast("未输入身份证号");
                    return true;
                }

                // With no userId taken from the account in onCreate, no request is sent and the
                // user is asked to log in again.
                if(TextUtils.isEmpty(userId)){
                    showToast("请重新登录");
                }else{
                    // The second argument is sent as an empty string. On "0000" the message is
                    // shown, the local account's userStatus is set to "2" through accountManager
                    // and the screen closes; any other code only shows the message.
                    subscribeWithErrorHandler(appClient.updateUserIdCard(userId, "", name, idcard),
                            new Action1() {
                                @Override
                                public void call(Object o) {
                                    BaseData baseData = (BaseData) o;
                                    if (baseData.getCode().equals("0000")) {
                                        showToast(baseData.getMessage());

                                        ContentValues contentValues = new ContentValues();
                                        contentValues.put("userStatus", "2");
                                        accountManager.updateAccount(CaiboApp.getInstance().getCurrentAccount().userId, contentValues);

                                        finish();
                                    } else {
                                        showToast(baseData.getMessage());
                                    }
                                }
                            }, new ErrorAction(this));
                }

                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
