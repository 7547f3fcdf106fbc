/*
 * Screen for composing an online medical inquiry: the user picks a patient and a department,
 * describes the problem as typed text or recorded voice clips, attaches images from the camera or
 * gallery, and submits. Returned images are downsampled to the default thumbnail size, rotated,
 * and kept in two parallel lists that fill four preview slots. Voice clips reach voiceList through
 * the AudioRecorderManager callbacks this activity implements. On commit, each image and each clip
 * is uploaded asynchronously. The picsDone, voicesDone and inquirySubmitted flags let whichever
 * callback finishes last call submitInquiry, which posts the order once.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.VoiceUrlAndLong;
import com.sylevo.cp365.network.ResponseThrowable;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.AudioRecorderManager;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import rx.functions.Action1;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Owns recorderManager and receives its callbacks. The stop and time-out callbacks append a clip
 * to voiceList, while cancel only ends the level display.
 */
public class VoiceTextViewActivity extends BaseActivity implements AudioRecorderManager.AudioRecorderStatusListener {
    public static final String TAG = LogUtils.makeLogTag(VoiceTextViewActivity.class);
    @Bind(R.id.bottom_group)
    RadioGroup mGroup;
    @Bind(R.id.text_rl)
    RelativeLayout rl_text;
    @Bind(R.id.voice_circle_rl)
    RelativeLayout rl_voice;
    @Bind(R.id.text_et)
    EditText et_info;
    @Bind(R.id.keyboard_rbtn)
    RadioButton rbtn_keyboard;
    @Bind(R.id.voice_rbtn)
    RadioButton rbtn_voice;

    /**
     * The four frames and the matching image views are preview slots that refreshPicViews fills in
     * order from index 0 of bitmaps. Tapping a slot's image removes that image.
     */
    @Bind(R.id.insert_pic_fram_one) FrameLayout fr_one;
    @Bind(R.id.insert_pic_fram_two) FrameLayout fr_two;
    @Bind(R.id.insert_pic_fram_three) FrameLayout fr_three;
    @Bind(R.id.insert_pic_fram_four) FrameLayout fr_four;

    @Bind(R.id.insert_pic_one) ImageView img_one;
    @Bind(R.id.insert_pic_two) ImageView img_two;
    @Bind(R.id.insert_pic_three) ImageView img_three;
    @Bind(R.id.insert_pic_four) ImageView img_four;

    /**
     * Default insert image. It stays visible while fewer than four images are attached and is
     * hidden only when the fourth slot is filled.
     */
    @Bind(R.id.insert_pic_default)
    ImageView img_default;

    //  语音部分
    @Bind(R.id.inquiryvoice_btn)
    ImageButton imgbtn_voice;
    @Bind(R.id.voice_ll)
    LinearLayout ll_voice;
    @Bind(R.id.voice_content_ll)
    LinearLayout ll_voicecontent;
    @Bind(R.id.inquiry_voice_normal)
    ImageView state_img;


    // 就诊人信息
    @Bind(R.id.onlineinquiry_personinfo)
    TextView tv_personinfo;

    // 选择科室
    @Bind(R.id.onlineinquiry_choosetechoff_tv)
    TextView tv_techoff;
    @Bind(R.id.voice_tip_tv)
    TextView tv_voicetip;

    /**
     * Picture-source dialog built by choosePic, kept in a field so each option listener can
     * dismiss it.
     */
    AlertDialog dialog;

    /**
     * updateMicStatus reads levels only while recorder is non-null. player is created lazily by
     * playVoice and released in the lifecycle callbacks.
     */
    MediaRecorder recorder;
    MediaPlayer player;

    // 传过来的数据
    String doctorUserId = "", departmentName = "", firstDepartmentId = "", secondDepartmentId = "";
    /**
     * Set from the patient picker's result. commitInquiry refuses to submit while it is empty.
     */
    String archivesNumber = "";
    // 输入的文本
    String inquiryText = "";
    /**
     * Looked up again from the dialog's custom layout on every choosePic call.
     */
    private TextView takePhotoView, galleryView, cancelView;

    // 录音相关
    AudioRecorderManager recorderManager = new AudioRecorderManager(this);
    /**
     * Drives the level-polling loop. addVoice and onCancelRecorder call
     * removeCallbacksAndMessages(null) on it to end the loop.
     */
    final Handler handler = new Handler();
    /**
     * Each run calls updateMicStatus, which reposts this runnable, so the level image refreshes
     * every refreshInterval (200 ms) while recording.
     */
    Runnable amplitudeRunnable = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };
    // 音量基准值和刷新间隔(ms)
    int maxAmplitude = 700, refreshInterval = 200;

    /**
     * Defaults to "0". A value of "1" together with a non-empty departmentName locks the
     * department field, both in onCreate and in jumpChooseTechOff.
     */
    String type = "0";

    /**
     * 是否显示了语音模式
     */
    boolean isVoiceMode = false;

    /**
     * 是否是第一次打开页面
     */
    boolean isFirstLaunch = true;

    /**
     * 判断触摸位置是否在按钮区域
     */
    public final boolean isTouchInVoiceButton(int x, int y) {
        // Screen coordinates are used so the bounds compare directly with MotionEvent raw
        // coordinates, and the edges count as inside. For example, a 120x120 button at (100, 800)
        // accepts x from 100 to 220 and y from 800 to 920.
        int[] location = new int[2];
        imgbtn_voice.getLocationOnScreen(location);//获取控件位置
        int left = location[0], top = location[1];//获取左边和上边的位置
        int right = left + imgbtn_voice.getWidth(), bottom = top + imgbtn_voice.getHeight();//获取右边和底部位置
        if (x <= right && x >= left && y <= bottom && y >= top) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据录音音量的分贝值显示对应的图片, 并定时刷新
     */
    private void updateMicStatus() {
        if (recorder != null && imgbtn_voice != null) {
            // MediaRecorder.getMaxAmplitude returns the peak since the previous call. The integer
            // division means any peak below twice maxAmplitude gives a ratio of 0 or 1, which
            // stays at 0 dB.
            int ratio = recorder.getMaxAmplitude() / maxAmplitude;
            int db = 0;
            if (ratio > 1) {
                // Example: a peak of 7000 gives ratio 10, so 20 dB, bucket 20/4 = 5 and the
                // state_six image. A peak of 2800 gives ratio 4, so 12 dB, bucket 3 and
                // state_four.
                db = (int) (20.0 * Math.log10(ratio));
            }
            System.out.println("分贝值：" + db + "     " + Math.log10(ratio));
            // Each 4 dB bucket selects one of seven images. Buckets above 6 fall to the default
            // branch, which shows the same lowest-level image as bucket 0.
            switch (db / 4) {
                case 0:
                    state_img.setImageResource(R.drawable.voice_record_state_one);
                    break;
                case 1:
                    state_img.setImageResource(R.drawable.voice_record_state_two);
                    break;
                case 2:
                    state_img.setImageResource(R.drawable.voice_record_state_three);
                    break;
                case 3:
                    state_img.setImageResource(R.drawable.voice_record_state_four);
                    break;
                case 4:
                    state_img.setImageResource(R.drawable.voice_record_state_five);
                    break;
                case 5:
                    state_img.setImageResource(R.drawable.voice_record_state_six);
                    break;
                case 6:
                    state_img.setImageResource(R.drawable.voice_record_state_seven);
                    break;
                default:
                    state_img.setImageResource(R.drawable.voice_record_state_one);
                    break;
            }
            // The repost happens only inside the null check, so the polling loop stops by itself
            // once recorder or the button is null.
            handler.postDelayed(amplitudeRunnable, refreshInterval);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.onlineinquiry_commit_layout);

        // Each extra is copied only when present, so a missing one leaves the field at its initial
        // value ("" or "0").
        if (getIntent().hasExtra("doctorUserId"))
            doctorUserId = getIntent().getStringExtra("doctorUserId");
        if (getIntent().hasExtra("departmentName"))
            departmentName = getIntent().getStringExtra("departmentName");
        if (getIntent().hasExtra("firstDepartmentId"))
            firstDepartmentId = getIntent().getStringExtra("firstDepartmentId");
        if (getIntent().hasExtra("secondDepartmentId"))
            secondDepartmentId = getIntent().getStringExtra("secondDepartmentId");
        if (getIntent().hasExtra("type"))
            type = getIntent().getStringExtra("type");
        // When the activity is launched through an Intent with the "wenzhen" scheme and a toolbar
        // exists, the navigation button simply finishes the activity.
        if ("wenzhen".equals(getIntent().getScheme()) && getToolbar() != null) {
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        }

        // 切换文字/语音输入
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Keyboard mode hides the voice panel and the recording bar and shows the text
                // area. Voice mode shows the recording bar but leaves the panel itself to the
                // delayed reveal in showInputMen.
                if (checkedId == R.id.keyboard_rbtn) {
                    isVoiceMode = false;
                    rl_voice.setVisibility(View.GONE);
                    rl_text.setVisibility(View.VISIBLE);
                    ll_voice.setVisibility(View.GONE);
                } else if (checkedId == R.id.voice_rbtn) {
                    isVoiceMode = true;
                    rl_text.setVisibility(View.GONE);
                    ll_voice.setVisibility(View.VISIBLE);
                }
            }
        });

        et_info.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the text field brings back the mode selector that hideView removes.
                if (hasFocus) {
                    mGroup.setVisibility(View.VISIBLE);
                }
            }
        });
        imgbtn_voice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    // 按下开始录音
                    case MotionEvent.ACTION_DOWN:
                        // Pressing starts recording and schedules the first level refresh after
                        // refreshInterval.
                        recorderManager.startRecord();
                        handler.postDelayed(amplitudeRunnable, refreshInterval);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Raw coordinates are checked against the button's on-screen bounds.
                        // Releasing inside keeps the clip through stopRecord, which leads to
                        // onStopRecorder. Releasing outside discards it through cancelRecord.
                        if (isTouchInVoiceButton((int) event.getRawX(), (int) event.getRawY())) {
                            recorderManager.stopRecord();
                        } else {
                            // 手指移出按钮后抬起则取消录音
                            recorderManager.cancelRecord();
                        }
                        break;
                }
                // Returning true consumes the gesture, so the button keeps receiving events for
                // this press, including ACTION_UP.
                return true;
            }
        });
        // The default image's pixel size becomes the target for downsampling in onActivityResult.
        // It must be set here before any image result arrives.
        defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_insert_default);
        imageWidth = defaultBitmap.getWidth();
        imageHeight = defaultBitmap.getHeight();

        // With type "1" and a preset department, the name is shown and the field is disabled so it
        // cannot be changed.
        if (type.equals("1") && !StringUtil.isEmpty((Object) departmentName)) {
            tv_techoff.setText(departmentName);
            tv_techoff.setEnabled(false);
        }
    }

    @OnClick(R.id.keyboard_rbtn)
    void showKeyBoard() {
        // 弹出软键盘
        mGroup.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the click has been processed. If the field gains focus here, its
                // focus listener also shows mGroup before the soft keyboard is requested.
                et_info.requestFocus();
                InputMethodManager manager = (InputMethodManager) et_info.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.showSoftInput(et_info, 0);
                }
            }
        });
    }

    @OnClick(R.id.voice_rbtn)
    void showInputMen() {
        // The keyboard is hidden first. The panel is revealed 200 ms later, and only when it is
        // currently GONE, so repeated taps do not queue extra reveals once it is visible.
        hideKeyboard(et_info);
        // 展开语音面板
        if (rl_voice.getVisibility() == View.GONE) {
            rl_voice.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rl_voice.setVisibility(View.VISIBLE);
                }
            }, 200);
        }
    }

    @OnClick(R.id.menu_hide)
    void hideView() {
        // Hides the mode selector. In voice mode it also collapses the panel, and in text mode it
        // only dismisses the keyboard.
        mGroup.setVisibility(View.GONE);
        if (isVoiceMode) {
            rl_voice.setVisibility(View.GONE);
        } else {
            hideKeyboard(et_info);
        }
    }

    @OnClick(R.id.onlineinquiry_personinfo)
    void jumpToPersonInfo() {
        // Request code 8888 is matched in onActivityResult to read the chosen patient's details.
        // The value 999 is passed to the picker's own factory.
        startActivityForResult(MyAddressListActivity.newIntent(VoiceTextViewActivity.this, 999), 8888);
    }

    @OnClick(R.id.onlineinquiry_choosetechoff_tv)
    void jumpChooseTechOff() {
        // Skipped when onCreate locked the department. Otherwise the picker opens with type "0",
        // and its result comes back under 9999.
        if (!(type.equals("1") && !StringUtil.isEmpty((Object) departmentName))) {
            Intent intent = new Intent(this, ChooseTechOffActivity.class);
            intent.putExtra("type", "0");
            startActivityForResult(intent, 9999);
        }
    }

    @OnClick(R.id.choose_pic)
    void choosePic() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is shown first and its window content is then replaced with the custom
        // layout. The option views are looked up from that layout afterwards, and the size is set
        // to wrap its content.
        dialog = builder.show();
        dialog.getWindow().setContentView(R.layout.include_choosepic_layout);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        takePhotoView = ((TextView) dialog.findViewById(R.id.takephoto));
        galleryView = ((TextView) dialog.findViewById(R.id.gallery));
        cancelView = ((TextView) dialog.findViewById(R.id.photodialog_cancle_btn));

        galleryView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The gallery result returns under request code 101 with a content Uri in its
                // data.
                Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pickIntent, 101);
                dialog.dismiss();
            }
        });
        takePhotoView.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("static-access")
            @Override
            public void onClick(View v) {
                // The name uses whole seconds and is kept in picFileName so the code-100 result
                // can read the same file back from IMAGE_PATH. Two captures within the same second
                // get the same name.
                picFileName = String.valueOf(System.currentTimeMillis() / 1000) + ".jpg";
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(CommonContract.IMAGE_PATH, picFileName)));
                startActivityForResult(captureIntent, 100);
                dialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Filled in onCreate from the default image. They are the target size for the sample-size
     * calculation.
     */
    float imageWidth, imageHeight;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        // Results are dispatched by request code: 9999 is the department, 8888 the patient, 100
        // the camera and 101 the gallery. Results that are not RESULT_OK are ignored.
        if (requestCode == 9999) {
            if (resultCode == RESULT_OK) {
                tv_techoff.setText(data.getStringExtra("selecttechoff"));
                // The department name and both ids are replaced together, so a submission sends
                // values from the same pick.
                departmentName = data.getStringExtra("selecttechoff");
                firstDepartmentId = data.getStringExtra("department1");
                secondDepartmentId = data.getStringExtra("department2");
            }
        } else if (requestCode == 8888) {
            if (resultCode == RESULT_OK) {
                String relation = data.getStringExtra("patientRelation");
                String sex = data.getStringExtra("patientSex");
                String age = data.getStringExtra("patientAge");
                HtmlFontUtil hf = new HtmlFontUtil();
                // Builds two styled spans in color #89000000: the relation at size 16 and "sex
                // age岁" at size 14, both passed through toScaledPixels. They are joined and parsed
                // into one Spanned.
                String relationSpan = hf.buildStyleTag("#89000000", toScaledPixels(16), relation + "   ");
                hf = new HtmlFontUtil();
                String infoSpan = hf.buildStyleTag("#89000000", toScaledPixels(14), sex + " " + age + "岁");
                Spanned text = new HtmlFontUtil().parseHtmlFont(relationSpan + infoSpan);
                tv_personinfo.setText(text);
                // Filling archivesNumber lets the archives check in commitInquiry pass.
                archivesNumber = data.getStringExtra("archives_number");
            }
        } else if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // This first pass only reads the photo's dimensions into opts. In bounds-only mode
                // the returned bitmap is null.
                opts.inJustDecodeBounds = true;
                bitmap = BitmapFactory.decodeFile(CommonContract.IMAGE_PATH + "/" + picFileName, opts);
                int widthRatio = (int) imageWidth;
                int heightRatio = (int) imageHeight;
                int widthRatio2 = opts.outWidth;
                int heightRatio2 = opts.outHeight;
                // Example: with a 200x200 default image, a 3000x4000 photo gives max(15, 20) = 20
                // as inSampleSize.
                int ratio = Math.max(widthRatio2 / widthRatio, heightRatio2 / heightRatio);
                // A photo smaller than the default image yields 0, so the ratio is clamped to 1 to
                // decode at full size.
                if (ratio <= 0) {
                    ratio = 1;
                }
                opts.inJustDecodeBounds = false;
                opts.inSampleSize = ratio;
                bitmap = BitmapFactory.decodeFile(CommonContract.IMAGE_PATH + "/" + picFileName, opts);
                // The bitmap is rotated by the degree read from the file. The bitmap and path are
                // appended at the same index so both lists stay aligned.
                Bitmap rotatedBitmap = ImageUtils.rotateBitmap(bitmap, ImageUtils.readPictureDegree(CommonContract.IMAGE_PATH + "/" + picFileName));
                bitmaps.add(rotatedBitmap);
                picPaths.add(CommonContract.IMAGE_PATH + "/" + picFileName);
                refreshPicViews();
            }
        } else if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                System.out.println("data2-->" + data);
                Uri uri = data.getData();
                ContentResolver cr = this.getContentResolver();
                // Queries only the DATA column for a file path. A null Uri leaves the cursor null,
                // which leads to the "image not found" toast.
                Cursor cursor = uri == null ? null : cr.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                String picPath = null;
                if (cursor == null) {
                    showToast("图片未找到！");
                } else {
                    // The loop walks every row, so picPath ends with the last row's value.
                    if (cursor.moveToFirst()) {
                        do {
                            picPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    if (uri == null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            Bitmap pickedBitmap = (Bitmap) bundle.get("data");
                            bitmaps.add(pickedBitmap);
                            picPaths.add(picPath);
                            refreshPicViews();
                        }
                    } else {
                        try {
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            opts.inJustDecodeBounds = true;

                            // The stream is opened twice because the bounds-only pass consumes the
                            // first one.
                            InputStream in = cr.openInputStream(uri);
                            bitmap = BitmapFactory.decodeStream(in, null, opts);
                            in.close();
                            int widthRatio = (int) imageWidth;
                            int heightRatio = (int) imageHeight;
                            int widthRatio2 = opts.outWidth;
                            int heightRatio2 = opts.outHeight;
                            int ratio = Math.max(widthRatio2 / widthRatio, heightRatio2 / heightRatio);
                            if (ratio <= 0) {
                                ratio = 1;
                            }
                            opts.inJustDecodeBounds = false;
                            opts.inSampleSize = ratio;
                            Rect re = new Rect(0, 0, (int) imageWidth, (int) imageHeight);
                            in = cr.openInputStream(uri);
                            bitmap = BitmapFactory.decodeStream(in, re, opts);
                            in.close();
                            // The rotation uses the media-store path. An IO failure anywhere in
                            // this block is caught silently, and no image is added.
                            Bitmap rotatedBitmap = ImageUtils.rotateBitmap(bitmap, ImageUtils.readPictureDegree(picPath));
                            bitmaps.add(rotatedBitmap);
                            picPaths.add(picPath);
                            refreshPicViews();
                        } catch (FileNotFoundException e) {
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }

    }

    private void refreshPicViews() {
        // The slot layout is chosen by picPaths.size(), and bitmaps is read at the same indices.
        // Example: with 2 images, slots three and four are hidden, the default image is shown, and
        // slots one and two show bitmaps 0 and 1. A size above four matches no case and changes
        // nothing.
        switch (picPaths.size()) {
            case 0:
                hideImageSlot(null, fr_one, fr_two, fr_three, fr_four);
                break;
            case 1:
                hideImageSlot(null, fr_two, fr_three, fr_four);
                showLayouts(fr_one);
                img_one.setImageBitmap(bitmaps.get(0));
                break;
            case 2:
                hideImageSlot(null, fr_three, fr_four);
                showLayouts(fr_one, fr_two);
                img_one.setImageBitmap(bitmaps.get(0));
                img_two.setImageBitmap(bitmaps.get(1));
                break;
            case 3:
                hideImageSlot(null, fr_four);
                showLayouts(fr_one, fr_two, fr_three);
                img_one.setImageBitmap(bitmaps.get(0));
                img_two.setImageBitmap(bitmaps.get(1));
                img_three.setImageBitmap(bitmaps.get(2));
                break;
            case 4:
                // Passing img_default hides the default image, and no frames are hidden because
                // all four slots are in use.
                hideImageSlot(img_default);
                showLayouts(fr_one, fr_two, fr_three, fr_four);
                img_one.setImageBitmap(bitmaps.get(0));
                img_two.setImageBitmap(bitmaps.get(1));
                img_three.setImageBitmap(bitmaps.get(2));
                img_four.setImageBitmap(bitmaps.get(3));
                break;
        }
    }

    /**
     * @param imageView 要隐藏的imageView, 为null时显示默认图片
     * @param frames    要隐藏的FrameLayout
     */
    private void hideImageSlot(ImageView imageView, FrameLayout... frames) {
        // A non-null view is hidden, while null makes the default image visible. The listed frames
        // are hidden in either case.
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        } else {
            img_default.setVisibility(View.VISIBLE);
        }
        for (FrameLayout frameLayout : frames) {
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * @param layouts 要显示的layout
     */
    private static void showLayouts(FrameLayout... layouts) {
        for (FrameLayout layout : layouts) {
            layout.setVisibility(View.VISIBLE);
        }
    }

    // 图片路径和对应显示的bitmap
    ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Parallel to picPaths: entries are added and removed at the same index.
     */
    ArrayList<Bitmap> bitmaps = new ArrayList<>();

    /**
     * On any message, if no image or voice upload id has arrived yet, it closes the progress
     * dialog and shows a network-error toast.
     */
    Handler timeOutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (picUrls.size() + uploadedPicIds.size() == 0) {
                dismissProgressDialog();
                showToast("网络异常");
            }
        }
    };

    /**
     * Removes the entry from both lists at the same position and redraws, so later images shift
     * down one slot.
     */
    private void removePic(int pos) {
        bitmaps.remove(pos);
        picPaths.remove(pos);
        refreshPicViews();
    }

    /**
     * Tapping slot n removes the image at index n-1.
     */
    @OnClick(R.id.insert_pic_one)
    void deletePicOne() {
        removePic(0);
    }

    @OnClick(R.id.insert_pic_two)
    void deletePicTwo() {
        removePic(1);
    }

    @OnClick(R.id.insert_pic_three)
    void deletePicThree() {
        removePic(2);
    }

    @OnClick(R.id.insert_pic_four)
    void deletePicFour() {
        removePic(3);
    }

    @OnClick(R.id.button_commit_btn)
    void commitInquiry() {
        // Checks run in order (department, patient, then description), and the first failure shows
        // its toast and returns.
        if (StringUtil.isEmpty((Object) departmentName)) {
            showToast("请选择科室");
            return;
        }
        if (StringUtil.isEmpty((Object) archivesNumber)) {
            showToast("请选择为谁问诊");
            return;
        }

        // Rejects only when there is neither typed text nor any recorded clip.
        if (StringUtil.isEmpty(et_info.getText()) && voiceList.size() == 0) {
            showToast("请描述病情");
            return;
        }
        // The visible mode decides what is sent. In text mode the recorded clips are dropped, and
        // in voice mode the typed text is cleared, so only one kind of description goes out.
        if (rl_text.getVisibility() == View.VISIBLE) {
            if (StringUtil.isEmpty(et_info.getText())) {
                showToast("请描述病情");
                return;
            }
            voiceList.clear();
        } else {
            if (voiceList.size() == 0) {
                showToast("请描述病情");
                return;
            }
            et_info.setText("");
        }

        showProgressDialog("提交中...");

        // Resets all upload bookkeeping so a repeated commit starts from scratch.
        picUploadCount = 0;
        voiceUploadCount = 0;
        picUrls.clear();
        uploadedPicIds.clear();
        inquirySubmitted = false;
        picsDone = false;
        voicesDone = false;
        // A group with nothing to upload counts as done at once. When both groups are empty, the
        // order is submitted directly.
        if (picPaths.size() == 0) {
            picsDone = true;
        }
        if (voiceList.size() == 0) {
            voicesDone = true;
        }
        if (picPaths.size() == 0 && voiceList.size() == 0) {
            submitInquiry();
        }
        for (int i = 0; i < picPaths.size(); i++) {
            currentPicUrl = "";
            // Each upload is asynchronous. A success appends the returned id only when it is
            // non-empty.
            subscribeWithErrorHandler(appClient.uploadPicFromStream(CaiboApp.getInstance().getCurrentAccount().userId, picPaths.get(i)), new Action1<BaseStatus>() {
                @Override
                public void call(BaseStatus status) {
                    String imageId = String.valueOf(status.jsonStr);
                    if (!StringUtil.isEmpty(imageId)) {
                        currentPicUrl = imageId;
                        picUrls.add(currentPicUrl);
                    }
                    // Images are done when the id count equals the path count. For example, with 2
                    // images, the second successful callback makes both counts 2 and sets
                    // picsDone.
                    if (picUrls.size() == picPaths.size()) {
                        picsDone = true;
                    }
                    if (picsDone && voicesDone) {
                        submitInquiry();
                    }
                }
            }, new ResponseThrowable(this) {
                @Override
                public void onError(ResponseThrowable throwable) {
                    // Any failure marks the whole image group done, so submission proceeds with
                    // the ids gathered so far. The inquirySubmitted guard prevents a second order.
                    picsDone = true;
                    if (picsDone && voicesDone) {
                        submitInquiry();
                    }
                }
            });
            // Counts the image upload requests started in this commit.
            picUploadCount++;
        }
        for (int i = 0; i < voiceList.size(); i++) {
            currentVoiceUrl = "";
            // Each clip is uploaded from its file path, and the returned id goes into
            // uploadedPicIds.
            subscribeWithErrorHandler(appClient.uploadPicFromPath(voiceList.get(i).url), new Action1<BaseStatus>() {
                @Override
                public void call(BaseStatus status) {
                    String imageId = String.valueOf(status.jsonStr);
                    if (!StringUtil.isEmpty(imageId)) {
                        currentVoiceUrl = imageId;
                        uploadedPicIds.add(currentVoiceUrl);
                    }
                    // Same completion rule as for images, applied to voice ids against voiceList.
                    if (uploadedPicIds.size() == voiceList.size()) {
                        voicesDone = true;
                    }
                    if (picsDone && voicesDone) {
                        submitInquiry();
                    }

                }
            }, new ResponseThrowable(this) {
                @Override
                public void onError(ResponseThrowable throwable) {

                    voicesDone = true;
                    if (picsDone && voicesDone) {
                        submitInquiry();
                    }

                }
            });
            voiceUploadCount++;
        }
    }

    /**
     * Recorded clips, each with a path and a length, in recording order. refreshVoiceViews draws
     * them and commitInquiry uploads them.
     */
    List<VoiceUrlAndLong> voiceList = new ArrayList<>();


    @Override
    public void onStartRecord() {
        // Shows the level image that updateMicStatus animates during recording.
        state_img.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecording(long time) {

    }

    /**
     * Stops the level polling, hides the level image, appends the clip and redraws the list.
     */
    private void addVoice(String path, long longTime) {
        handler.removeCallbacksAndMessages(null);
        state_img.setVisibility(View.GONE);
        VoiceUrlAndLong voiceUrlAndLong = new VoiceUrlAndLong();
        voiceUrlAndLong.url = path;
        // The length is narrowed from long to int for storage in VoiceUrlAndLong.
        voiceUrlAndLong.longTime = (int) longTime;
        voiceList.add(voiceUrlAndLong);
        refreshVoiceViews();
    }

    @Override
    public void onStopRecorder(String path, long longTime) {
        // A normal stop keeps the clip.
        addVoice(path, longTime);
    }

    @Override
    public void onRecorderTimeOut(String path, long timeOut) {
        // A clip that hits the recorder's time limit is kept the same way as a normal stop.
        addVoice(path, timeOut);
    }

    public final void refreshVoiceViews() {
        // The whole list is rebuilt on every change. Each row captures its own index for its
        // delete and play handlers.
        ll_voicecontent.removeAllViews();
        for (int i = 0; i < voiceList.size(); i++) {
            final int finalI = i;
            View view = View.inflate(this, R.layout.include_voice_content_onlineinquiry, null);
            TextView tv_voice = (TextView) view.findViewById(R.id.voice_left_tv);
            TextView tv_length = (TextView) view.findViewById(R.id.voice_length_tv);
            TextView tv_num = (TextView) view.findViewById(R.id.voice_num_tv);
            TextView tv_delete = (TextView) view.findViewById(R.id.voice_right_delete_tv);
            tv_voice.setText("语音" + (i + 1));
            // setWidth takes pixels, so the bar grows 4 px per unit of length. For example, a
            // length of 15 gives a 60 px bar.
            tv_length.setWidth(voiceList.get(i).longTime * 4);
            tv_num.setText(voiceList.get(i).longTime + "");


            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the captured index and rebuilds the list, so the remaining rows get
                    // fresh indices.
                    voiceList.remove(finalI);
                    refreshVoiceViews();
                }
            });

            tv_length.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the length bar plays that clip.
                    playVoice(voiceList.get(finalI).url);
                }
            });

            ll_voicecontent.addView(view);
        }

        // The hint is shown only when no clips remain.
        if (voiceList.size() == 0) {
            tv_voicetip.setVisibility(View.VISIBLE);
        } else {
            tv_voicetip.setVisibility(View.GONE);
        }
    }

    private void playVoice(String path) {
        // A single MediaPlayer is reused. reset() returns it to the idle state so a new source can
        // be set even while a clip is playing. prepare() runs synchronously, and any exception is
        // printed and nothing plays.
        Uri uri = Uri.parse(path);
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            player.reset();
            player.setDataSource(this, uri);
            player.prepare();
            player.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is released only if it is still playing. A stopped player is kept for reuse.
        if (player != null && player.isPlaying()) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onStop() {
        // Same rule on stop: a playing player is released and cleared so playVoice creates a fresh
        // one later.
        if (player != null && player.isPlaying()) {
            player.release();
            player = null;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases whatever player remains when the activity is destroyed.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    /**
     * Holds the last image id received in an upload callback.
     */
    String currentPicUrl = "";

    String currentVoiceUrl = "";

    int picUploadCount = 0;
    int voiceUploadCount = 0;
    /**
     * Set by commitInquiry and the upload callbacks. When both groups are done, submitInquiry
     * runs, and inquirySubmitted makes it run only once.
     */
    boolean picsDone = false;
    boolean voicesDone = false;
    boolean inquirySubmitted = false;

    @Override
    public void onCancelRecorder() {
        // A cancelled recording stops the level polling and hides the level image without adding a
        // clip.
        handler.removeCallbacksAndMessages(null);
        state_img.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back collapses a visible voice panel after 200 ms and consumes the key. In all other
        // cases the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && rl_voice.getVisibility() == View.VISIBLE) {
            // 收起语音面板
            rl_voice.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rl_voice.setVisibility(View.GONE);
                }
            }, 200);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 上传成功后返回的语音id和图片id
    List<String> uploadedPicIds = new ArrayList<>();
    /**
     * picUrls holds image upload ids and uploadedPicIds holds voice upload ids, each in the order
     * their upload callbacks completed.
     */
    ArrayList<String> picUrls = new ArrayList<>();


    /**
     * 图片和语音上传完成后提交问诊
     */
    final void submitInquiry() {
        // Both groups' callbacks may call this method, so the flag ensures only one order is
        // posted per commit.
        if (inquirySubmitted) {
            return;
        }
        inquirySubmitted = true;
        // The text is read at submit time. In voice mode commitInquiry has already cleared it, so
        // an empty string is sent.
        inquiryText = et_info.getText() == null ? "" : et_info.getText().toString();
        String pic1 = "", pic2 = "", pic3 = "", pic4 = "";
        String voiceID1 = "", voiceID2 = "", voiceID3 = "", voiceID4 = "";
        // The first four ids fill slots 1 to 4, and any further ids are ignored. Slots without an
        // id stay "".
        for (int i = 0; i < picUrls.size(); i++) {
            switch (i) {
                case 0:
                    pic1 = picUrls.get(i);
                    break;
                case 1:
                    pic2 = picUrls.get(i);
                    break;
                case 2:
                    pic3 = picUrls.get(i);
                    break;
                case 3:
                    pic4 = picUrls.get(i);
                    break;
            }
        }

        for (int i = 0; i < uploadedPicIds.size(); i++) {
            switch (i) {
                case 0:
                    voiceID1 = uploadedPicIds.get(i);
                    break;
                case 1:
                    voiceID2 = uploadedPicIds.get(i);
                    break;
                case 2:
                    voiceID3 = uploadedPicIds.get(i);
                    break;
                case 3:
                    voiceID4 = uploadedPicIds.get(i);
                    break;
            }
        }


        // The current account's userId is what gets passed as the cookie argument.
        String cookie = CaiboApp.getInstance().getCurrentAccount().userId;
        // The department name is taken from the text view, which holds either the preset name or
        // the picker's selection.
        subscribeWithErrorHandler(appClient.saveInquiryOrder(cookie, doctorUserId, tv_techoff.getText().toString(), firstDepartmentId, secondDepartmentId, archivesNumber, inquiryText, pic1, pic2, pic3, pic4, voiceID1, voiceID2, voiceID3, voiceID4), new Action1<BaseStatus>() {
            @Override
            public void call(BaseStatus status) {
                // On success it closes the progress dialog, shows a toast and finishes. On error
                // it closes the dialog and then defers to the superclass error handling.
                dismissProgressDialog();
                showToast("提交问诊成功");
                finish();
            }
        }, new ResponseThrowable(this) {
            @Override
            public void onError(ResponseThrowable throwable) {
                dismissProgressDialog();
                super.onError(throwable);
            }
        });
    }


    /**
     * Decoded once in onCreate to provide the downsampling target size.
     */
    Bitmap defaultBitmap;

    /**
     * Set when a camera capture is launched and read back when the code-100 result arrives.
     */
    String picFileName = "";

}
