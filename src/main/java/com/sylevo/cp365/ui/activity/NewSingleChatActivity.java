/*
 * Runs a one-to-one chat screen between the signed-in account and the person passed in the
 * "friendInfo" extra. It sends text, emoji, voice, photo and reward messages, and shows incoming
 * ones. Each outgoing message takes the same path. A worker thread builds a MsgItem and stores it
 * through ChatRecordDao to get its conversation id. It then sends the item with VICMessageUtil,
 * uploading any file first. Last, it posts SEND_OUT_MESSAGE to the main-thread handler, which
 * appends the item to msgItems, refreshes the list and reports it to the server. Sending needs
 * userInfo, which arrives asynchronously from onCreate and also starts the first history load. The
 * message listener registered in onCreate is removed in onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.adapter.NewSingleChatAdpter;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.Nurse;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.provider.ChatRecordDao;
import com.sylevo.cp365.provider.DaoFactory;
import com.sylevo.cp365.util.Expressions;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.MediaChooserUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.AudioRecorderManager;
import com.sylevo.cp365.util.VphoneUtil.Conversation;
import com.sylevo.cp365.util.VphoneUtil.Conversation.MsgItem;
import com.sylevo.cp365.util.VphoneUtil.IOUtils;
import com.sylevo.cp365.util.VphoneUtil.MsgType;
import com.sylevo.cp365.util.VphoneUtil.OnMessageChangedListener;
import com.sylevo.cp365.util.VphoneUtil.ResponseListener;
import com.sylevo.cp365.util.VphoneUtil.ResponseResult;
import com.sylevo.cp365.util.VphoneUtil.UserInfoVO;
import com.sylevo.cp365.util.VphoneUtil.VICFileStorage;
import com.sylevo.cp365.util.VphoneUtil.VICMessageUtil;
import com.sylevo.cp365.util.VphoneUtil.VICSingleChatManager;
import com.sylevo.cp365.util.VphoneUtil.VICUserUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Acts as its own listener for the recorder (start, stop, cancel, timeout), the emoji pager's page
 * changes and the chat manager's incoming messages, so each of those callbacks below runs against
 * this activity's shared fields.
 */
public class NewSingleChatActivity extends BaseActivity implements View.OnClickListener, AudioRecorderManager.AudioRecorderStatusListener,
        ViewPager.OnPageChangeListener, OnMessageChangedListener {
    /**
     * Views are injected by ButterKnife.bind in onCreate, right after setContentView, so none of
     * these fields may be touched before that call.
     */
    @Bind(R.id.bt_select_keyboard)
    ImageView btSelectKeyboard;

    @Bind(R.id.btn_key_bord)
    ImageView btnKeyBord;
    @Bind(R.id.btn_quick_voice)
    ImageView btnQuickVoice;
    @Bind(R.id.btn_select_expression)
    ImageView btnSelectExpression;
    @Bind(R.id.btn_plus)
    ImageView btnPlus;
    @Bind(R.id.btn_close)
    ImageView btnClose;

    @Bind(R.id.select_picture)
    LinearLayout selectPicture;
    @Bind(R.id.ll_take_photo)
    LinearLayout ll_take_photo;
    @Bind(R.id.take_reward)
    LinearLayout takeReward;
    @Bind(R.id.normal_mode_msg_type_container)
    LinearLayout normalModeMsgTypeContainer;

    @Bind(R.id.chat_text)
    EditText chatText;
    @Bind(R.id.btn_send_voice)
    TextView btnSendVoice;

    @Bind(R.id.chat_list_recyclerview)
    RecyclerView chatListRecyclerview;

    @Bind(R.id.viewpager)
    ViewPager vpExpression;
    @Bind(R.id.expressionRelativeLayout)
    RelativeLayout rlExpression;
    @Bind(R.id.express_spot_layout)
    LinearLayout llExpressSpot;

    @Bind(R.id.btn_send_msg)
    TextView btnSendMsg;

    @Bind(R.id.iv_record_level)
    ImageView ivRecordLevel;
    @Bind(R.id.iv_record_tooshort)
    ImageView ivRecordTooshort;
    @Bind(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;

    @Bind(R.id.take_evaluation_view_space)
    View ViewSpace2;
    @Bind(R.id.take_reward_view_space)
    View ViewSpace1;
    @Bind(R.id.take_evaluation)
    LinearLayout takeEvaluation;


    @Bind(R.id.singlechat_input_ll)
    LinearLayout singlechat_input_ll;
    @Bind(R.id.singlechat_ll_waiting)
    LinearLayout singlechat_ll_waiting;
    @Bind(R.id.singlechat_ll_ask)
    LinearLayout singlechat_ll_ask;

    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.singlechat_iv_d_head)
    CircleImageView singlechat_iv_d_head;

    @Bind(R.id.tv_ask)
    TextView tv_ask;


    
    /**
     * Stays null until the first history load finishes on the main thread, which is why every
     * refresh path checks it before notifying.
     */
    NewSingleChatAdpter chatAdapter;
    /**
     * Holds the two emoji pages in order; the pager adapter and the indicator dots both size
     * themselves from this list.
     */
    ArrayList<GridView> expressionGridViews;
    View pointView;
    LinearLayout.LayoutParams pointLayoutParams;
    private GridView expressionGridView1;
    private GridView expressionGridView2;
    /**
     * Target file for the camera app's output; its path is also saved and restored with the
     * instance state so the result can still be found if the activity is recreated while the
     * camera is open.
     */
    File cameraTempFile;
    /**
     * Null until VICUserUtil answers; its user id is Base64-encoded, and every send path decodes
     * it to get the recipient id, so nothing can be sent before it arrives.
     */
    UserInfoVO userInfo = null;
    Nurse nurse = null;
    /**
     * An empty value means the chat has no order: reward and evaluation buttons hide, history is
     * queried without an order, and messages go through saveDoctorPatientChat instead of
     * sendInterrogationOrder.
     */
    String orderId = "";
    /**
     * -1 means no stored conversation yet; each saveMessage returns the id to use, and that id is
     * written back here so later messages join the same conversation.
     */
    long conversationId = -1;
    Conversation conversation = new Conversation();

    private final int initialRecordStatus = 100;

    /**
     * Same list instance the adapter displays, since initChatAdapter passes it in; history,
     * refresh pages, sent and incoming messages are all added here and only appear after
     * notifyDataSetChanged.
     */
    List<MsgItem> msgItems = new ArrayList<>();

    /**
     * Index of the indicator dot that is currently enabled; onPageSelected moves it to the new
     * page.
     */
    private int currentExpressionPage = 0;
    /**
     * Request codes used with startActivityForResult; the camera uses the literal 100 instead, and
     * onActivityResult tells the three apart.
     */
    static int imageRequestCode = 101;
    static int rewardRequestCode = 102;
    private PagerAdapter expressionPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singlechat_activity);
        ButterKnife.bind(this);

        // The extra is cast without a null check, so the launching screen must always supply a
        // Nurse under "friendInfo".
        nurse = (Nurse) getIntent().getSerializableExtra("friendInfo");
        if (nurse.getOrderId() != null) {
            orderId = nurse.getOrderId();
        }


        // Reward and evaluation entries only make sense with an order; without one, the two spacer
        // views take their place so the remaining items keep their layout.
        if (StringUtil.isEmpty(orderId)) {
            takeReward.setVisibility(View.GONE);
            takeEvaluation.setVisibility(View.GONE);
            ViewSpace1.setVisibility(View.VISIBLE);
            ViewSpace2.setVisibility(View.VISIBLE);
        } else {
            takeReward.setVisibility(View.VISIBLE);
            takeEvaluation.setVisibility(View.VISIBLE);
            ViewSpace1.setVisibility(View.GONE);
            ViewSpace2.setVisibility(View.GONE);
        }


        getSupportActionBar().setTitle(nurse.getUserRealName());

        // Status "2" or "0" swaps the input bar for the waiting panel. "4", "5" or "-1" swaps it
        // for the ask panel, which also shows the peer's head picture. Any other value leaves the
        // input bar visible.
        String msgStatus = nurse.getMsgStatus();
        if ("2".equals(msgStatus) || "0".equals(msgStatus)) {
            singlechat_input_ll.setVisibility(View.GONE);
            singlechat_ll_waiting.setVisibility(View.VISIBLE);
        } else if ("4".equals(msgStatus) || "5".equals(msgStatus) || "-1".equals(msgStatus)) {
            singlechat_input_ll.setVisibility(View.GONE);
            singlechat_ll_ask.setVisibility(View.VISIBLE);

            if (!StringUtil.isEmpty(nurse.getHeadPicUrl()))
                GlideUtil.loadImage(this, nurse.getHeadPicUrl(), singlechat_iv_d_head, R.drawable.icon_head_default);

        }

        // Starts the voice/text consultation screen for this peer with type "1", then finishes, so
        // going back does not return to this chat.
        tv_ask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转语音文字咨询
                Intent intent = new Intent(NewSingleChatActivity.this, VoiceTextViewActivity.class);
                intent.putExtra("doctorUserId", nurse.getUserId());
                intent.putExtra("departmentName", nurse.getDepartmentsName());
                intent.putExtra("type", "1");
                startActivity(intent);

                finish();
            }
        });

        // Pull-to-refresh finds the first real message, skipping time-line separators, and uses
        // its date as the paging boundary. If the list holds no such message, no query runs.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MsgItem refTimeItem = null;
                for (MsgItem msgItem : msgItems) {
                    if (msgItem.getType() != MsgType.TIME_LINE) {
                        refTimeItem = msgItem;
                        break;
                    }
                }
                if (refTimeItem != null) {
                    String lastDate = refTimeItem.getDate();
                    loadChatRecords(conversationId, lastDate);
                }
            }
        });
        // Tapping the message list closes the emoji panel, the extra-actions panel and the
        // keyboard; returning false lets the list still handle the touch and scroll.
        chatListRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rlExpression.setVisibility(View.GONE);
                normalModeMsgTypeContainer.setVisibility(View.GONE);
                hideSoftKeyboard();
                return false;
            }
        });
        btnSelectExpression.setOnClickListener(this);
        btSelectKeyboard.setOnClickListener(this);
        // setInputMode takes 1 for the voice bar, 2 for the text bar and 3 for the text bar with
        // the extra-actions panel open.
        btnKeyBord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputMode(2);
            }
        });
        btnQuickVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputMode(1);
                hideSoftKeyboard();

            }
        });
        chatText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputMode(2);
            }
        });
        // Swaps the plus button for the send button as soon as the input holds any character,
        // including spaces, and swaps back when it is emptied.
        chatText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (chatText.getText().toString().length() > 0) {
                    btnPlus.setVisibility(View.GONE);
                    btnSendMsg.setVisibility(View.VISIBLE);
                    btnClose.setVisibility(View.GONE);
                } else {
                    btnPlus.setVisibility(View.VISIBLE);
                    btnSendMsg.setVisibility(View.GONE);
                    btnClose.setVisibility(View.GONE);
                }
            }
        });

        // Hold-to-talk: pressing starts recording with a 100 ms vibration, and lifting the finger
        // decides whether the clip is kept. Raw screen coordinates are used because
        // isInsideSendVoiceButton compares against the button's on-screen location.
        btnSendVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        audioRecorderManager.startRecorder();
                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vibrator.vibrate(100);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!isInsideSendVoiceButton(x, y)) {

                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting inside the button stops the recorder, which leads to
                        // onStopRecorder and a send. Lifting outside cancels it, so sliding away
                        // discards the clip.
                        if (isInsideSendVoiceButton(x, y)) {
                            audioRecorderManager.stopRecorder();
                        } else {
                            audioRecorderManager.cancelRecorder();
                        }
                        break;
                    // The system cancels the gesture, for example when a parent view takes it
                    // over, so the clip is discarded instead of left recording.
                    case MotionEvent.ACTION_CANCEL:
                        audioRecorderManager.cancelRecorder();
                        break;
                }
                // Returning true claims the gesture; without it the view would not receive the
                // MOVE and UP events that end the recording.
                return true;
            }
        });
        // Opens the photo and camera panel and hides the keyboard so the panel is not covered.
        btnPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputMode(3);
                hideSoftKeyboard();

            }
        });
        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setInputMode(2);
            }
        });
        // Does nothing until userInfo has loaded with a user id. The save, network send and
        // database work run on a new thread, and the UI update is handed back through the handler.
        btnSendMsg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserid())) {
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            ChatRecordDao chatRecordDao = (ChatRecordDao) DaoFactory.getDao(CaiboApp.getInstance(), DaoFactory.DaoType.CHAT_RECORD_DAO);
                            // The text is trimmed before sending, so leading and trailing spaces
                            // never reach the message.
                            String textContent = chatText.getText().toString().trim();
                            MsgItem textMessage = VICMessageUtil.createTextMessage(textContent);
                            textMessage.setRecipienttUId(new String(Base64.decode(userInfo.getUserid(), Base64.DEFAULT)));
                            textMessage.setConversionId(conversationId);
                            textMessage.setExtra(orderId);
                            // Saving first gives the message a conversation id; when
                            // conversationId is still -1, the id returned here becomes the one
                            // every later message uses.
                            MsgItem msgItem1 = chatRecordDao.saveMessage(textMessage);
                            conversationId = msgItem1.getConversionId();
                            // The sender is read from the default shared preferences under the
                            // username key, falling back to an empty string when it was never
                            // stored.
                            String sender = PreferenceManager.getDefaultSharedPreferences(NewSingleChatActivity.this).getString(getString(R.string.pref_username_key), "");
                            msgItem1.setUserId(sender);
                            VICMessageUtil.sendMessage(msgItem1, userInfo);
                            Message message = handler.obtainMessage();//obtain message
                            message.what = SEND_OUT_MESSAGE;
                            message.obj = msgItem1;
                            message.sendToTarget();
                        }
                    }.start();
                }
            }
        });

        // Passes the peer's profile and the order id to RewardActivity and asks for a result;
        // onActivityResult reads the "reward" extra to build a reward message.
        takeReward.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", nurse.getUserId());
                bundle.putString("headUrl", nurse.getHeadPicUrl());
                bundle.putString("userName", nurse.getUserRealName());
                bundle.putString("hospitalName", nurse.getHospitalName());
                bundle.putString("title", nurse.getTitle());
                bundle.putString("departmentName", nurse.getDepartmentsName());
                bundle.putString("orderId", orderId);
                bundle.putString("type", "0");

                Intent intent = new Intent(NewSingleChatActivity.this, RewardActivity.class);
                intent.putExtra("friendInfo", bundle);

                startActivityForResult(intent, rewardRequestCode);
            }
        });

        // Opens the evaluation screen with the same profile fields plus "wenzhen" set to "1"; no
        // result is expected back.
        takeEvaluation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", nurse.getUserId());
                bundle.putString("headUrl", nurse.getHeadPicUrl());
                bundle.putString("userName", nurse.getUserRealName());
                bundle.putString("hospitalName", nurse.getHospitalName());
                bundle.putString("title", nurse.getTitle());
                bundle.putString("departmentName", nurse.getDepartmentsName());

                bundle.putString("type", "0");
                bundle.putString("wenzhen", "1");
                Intent intent = new Intent(NewSingleChatActivity.this, EvaluationActivity.class);
                bundle.putString("orderId", orderId);
                intent.putExtra("friendInfo", bundle);

                startActivity(intent);
            }
        });
        selectPicture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageSelector();
            }
        });
        ll_take_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });

        // Builds both emoji pages from static resource tables: each grid gets 21 cells whose
        // "image" value is bound to the single image view in the cell layout.
        LayoutInflater inflater = LayoutInflater.from(this);
        Expressions expressions = new Expressions();
        expressionGridViews = new ArrayList<>();
        expressionGridView1 = (GridView) inflater.inflate(R.layout.grid1, null);
        expressionGridView2 = (GridView) inflater.inflate(R.layout.grid2, null);
        expressionGridViews.add(expressionGridView1);
        expressionGridViews.add(expressionGridView2);
        List<Map<String, Integer>> dataList = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            Map<String, Integer> listItem = new HashMap<>();
            listItem.put("image", Expressions.firstFaceResIds[i]);
            dataList.add(listItem);
        }
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, dataList, R.layout.singleexpression, new String[]{"image"}, new int[]{R.id.singleexpression_image});
        List<Map<String, Integer>> dataList2 = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            Map<String, Integer> listItem = new HashMap<>();
            listItem.put("image", Expressions.secondFaceResIds[i]);
            dataList2.add(listItem);
        }
        SimpleAdapter simpleAdapter2 = new SimpleAdapter(this, dataList2, R.layout.singleexpression, new String[]{"image"}, new int[]{R.id.singleexpression_image});
        expressionGridView1.setAdapter(simpleAdapter);
        expressionGridView2.setAdapter(simpleAdapter2);

        // Position equal to the last index of the resource table acts as a backspace by sending a
        // DEL key event to the input. Any other cell inserts its face text at the cursor, so emoji
        // can go mid-sentence.
        expressionGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == Expressions.firstFaceResIds.length - 1) {
                    chatText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    String value = Expressions.preFaceTexts[position];
                    int start = chatText.getSelectionStart();
                    chatText.getText().insert(start, value);
                }
            }
        });
        expressionGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == Expressions.secondFaceResIds.length - 1) {
                    chatText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    String value = Expressions.secondFaceTexts[position];
                    int start = chatText.getSelectionStart();
                    chatText.getText().insert(start, value);
                }
            }
        });
        // Pages are the two prebuilt grids; instantiateItem attaches the grid and returns it as
        // the page key, which is why isViewFromObject compares by identity.
        expressionPagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return expressionGridViews.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                // The index guard keeps a stale position from throwing when the pager removes a
                // page.
                if (position < expressionGridViews.size()) {
                    ((ViewPager) container).removeView(expressionGridViews.get(position));
                }
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(expressionGridViews.get(position));
                return expressionGridViews.get(position);
            }
        };
        // The dots must be built after the grids exist, since initExpressionIndicator makes one
        // per entry in expressionGridViews.
        vpExpression.setAdapter(expressionPagerAdapter);
        initExpressionIndicator();
        vpExpression.setOnPageChangeListener(this);
        // Registration here is paired with removal in onDestroy; in between, onNewIncomingMessage
        // may be called for any peer.
        VICSingleChatManager.addMessagedListener(this);
        // Fetches the current user off the main thread. A response without a user id closes the
        // screen; otherwise the first history load starts. A failure leaves userInfo null, so
        // sending stays disabled.
        new Thread() {
            @Override
            public void run() {
                super.run();
                VICUserUtil.getUserInfo(NewSingleChatActivity.this, new ResponseListener() {
                    @Override
                    public void onResponse(ResponseResult res) {
                        userInfo = (UserInfoVO) res;
                        if (userInfo.getUserid() == null) {
                            finish();
                        } else {
                            loadChatHistory();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String desc) {
                    }
                });
            }
        }.start();
    }

    /**
     * Runs on the sendImage worker thread and blocks there until the upload finishes. On success
     * it sends the message and posts it to the handler, so a picture only appears in the list once
     * its upload has produced a URL.
     */
    private String uploadImage(VICFileStorage.FileSysParam fileSysParam, MsgItem msgItem) {
        String imgurl = "";
        // An empty local path returns "" at once, so no request is made and the message is never
        // shown.
        if ((TextUtils.isEmpty(fileSysParam.getResLocalPath()))) {
            return imgurl;
        }
        File file = new File(fileSysParam.getResLocalPath());
        long fileSize = file.length();
        // Multipart POST to the file-system address, with the file under the "file0" part and the
        // remaining parameters as form fields; asString yields the raw reply.
        Future<String> futureResp = Ion.with(NewSingleChatActivity.this, fileSysParam.getFileSysAddress())
                .setMultipartFile("file0", file).setMultipartParameters(fileSysParam.getParams()).asString();
        try {
            // get() waits for the reply. Any network, JSON or missing-key error falls into the
            // catch below, and the method then returns whatever URL it had, usually "".
            String jsonResp = futureResp.get();
            JSONObject jsonObject = new JSONObject(jsonResp);
            JSONArray fileArrayList = jsonObject.getJSONArray("fileList");
            // Only the first entry of "fileList" is read. An empty list sends nothing and shows no
            // message.
            if (fileArrayList.length() > 0) {
                JSONObject fileObj = fileArrayList.getJSONObject(0);
                imgurl = fileObj.getString("url");
                if (TextUtils.isEmpty(imgurl)) {
                    Toast.makeText(this, "\u53d1\u9001\u56fe\u7247\u5931\u8d25", Toast.LENGTH_SHORT).show();
                } else {
                    msgItem.setUrl(imgurl);
                    VICMessageUtil.sendMessage(msgItem, userInfo);
                    Message message = handler.obtainMessage();//obtain message
                    message.what = SEND_OUT_MESSAGE;
                    message.obj = msgItem;
                    message.sendToTarget();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgurl;

    }

    /**
     * Each mode sets every toggle button and panel explicitly, so switching in any order leaves a
     * consistent bar. Mode 1 shows the hold-to-talk button, mode 2 the text input, and mode 3 the
     * text input with the extra-actions panel and its close button.
     */
    private void setInputMode(int mode) {
        if (1 == mode) {
            normalModeMsgTypeContainer.setVisibility(View.GONE);
            rlExpression.setVisibility(View.GONE);
            btnSendVoice.setVisibility(View.VISIBLE);
            chatText.setVisibility(View.GONE);

            btnQuickVoice.setVisibility(View.GONE);
            btnKeyBord.setVisibility(View.VISIBLE);

            btnPlus.setVisibility(View.VISIBLE);
            btnSendMsg.setVisibility(View.GONE);
            btnClose.setVisibility(View.GONE);
            btnSelectExpression.setVisibility(View.GONE);
            btSelectKeyboard.setVisibility(View.GONE);
        } else if (2 == mode) {
            normalModeMsgTypeContainer.setVisibility(View.GONE);
            rlExpression.setVisibility(View.GONE);
            btnSendVoice.setVisibility(View.GONE);
            chatText.setVisibility(View.VISIBLE);

            btnQuickVoice.setVisibility(View.VISIBLE);
            btnKeyBord.setVisibility(View.GONE);

            btnSelectExpression.setVisibility(View.VISIBLE);
            btSelectKeyboard.setVisibility(View.GONE);

            // Entering text mode restores the plus/send choice from the current input, the same
            // rule the text watcher applies.
            if (chatText.getText().toString().length() > 0) {
                btnPlus.setVisibility(View.GONE);
                btnSendMsg.setVisibility(View.VISIBLE);
                btnClose.setVisibility(View.GONE);
            } else {
                btnPlus.setVisibility(View.VISIBLE);
                btnSendMsg.setVisibility(View.GONE);
                btnClose.setVisibility(View.GONE);
            }
        } else if (3 == mode) {
            normalModeMsgTypeContainer.setVisibility(View.VISIBLE);
            rlExpression.setVisibility(View.GONE);
            btnSendVoice.setVisibility(View.GONE);
            chatText.setVisibility(View.VISIBLE);

            btnQuickVoice.setVisibility(View.VISIBLE);
            btnKeyBord.setVisibility(View.GONE);

            btnPlus.setVisibility(View.GONE);
            btnSendMsg.setVisibility(View.GONE);
            btnClose.setVisibility(View.VISIBLE);
            btnSelectExpression.setVisibility(View.VISIBLE);
            btSelectKeyboard.setVisibility(View.GONE);
        }
    }

    /**
     * Queries the stored messages for the given conversation and boundary date on a worker thread,
     * then inserts them at the front of the list on the main thread so they appear above the
     * messages already shown.
     */
    private void loadChatRecords(final long conversationId, final String lastMessageDate) {
        final ChatRecordDao chatRecordDao = (ChatRecordDao) DaoFactory.getDao(CaiboApp.getInstance(), DaoFactory.DaoType.CHAT_RECORD_DAO);
        new Thread() {
            @Override
            public void run() {
                super.run();

                final List<MsgItem> msgItems = chatRecordDao.queryMessages(conversationId, lastMessageDate);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        NewSingleChatActivity.this.msgItems.addAll(0, msgItems);
                        if (chatAdapter != null) {
                            chatAdapter.notifyDataSetChanged();
                        }
                        // The spinner is cleared only here, so it stops after every completed page
                        // load, even an empty one.
                        refreshLayout.setRefreshing(false);
                    }
                });
            }
        }.start();
    }

    /**
     * Clears the list before refilling it so a repeat call cannot duplicate history. The adapter
     * is created only after the database read, on the main thread through handler.post.
     */
    private void loadChatHistory() {
        msgItems.clear();
        try {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    loadMessagesFromDb();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            initChatAdapter();
                        }
                    });
                }
            }.start();
        } catch (Exception e) {
        }
    }

    /**
     * Runs on the loader thread. It resolves the conversation for the decoded peer id, marks it
     * read, and loads its messages, filtered by order when orderId is set.
     */
    private void loadMessagesFromDb() {
        final ChatRecordDao chatRecordDao = (ChatRecordDao) DaoFactory.getDao(CaiboApp.getInstance(), DaoFactory.DaoType.CHAT_RECORD_DAO);
        conversationId = chatRecordDao.queryConversationId(new String(Base64.decode(userInfo.getUserid(), Base64.DEFAULT)));
        if (conversationId > 0) {
            chatRecordDao.clearUnread(conversationId);
            // The same conversation holds every exchange with this peer; passing the order id
            // narrows it to the messages of this order.
            if (orderId.isEmpty()) {
                conversation = chatRecordDao.queryConversation(conversationId);    //获得message
            } else {
                conversation = chatRecordDao.queryConversation(conversationId, orderId);
            }

        } else {
            // A non-positive id means no conversation exists yet; conversationId is reset to -1 so
            // the first saved message creates one.
            conversation = new Conversation();
            conversation.setMsgItems(null);
            conversationId = -1;
        }
        ArrayList<MsgItem> msgItems = (ArrayList<MsgItem>) conversation.getMsgItems();
        if (msgItems == null) {
            msgItems = new ArrayList<>();
        }
        // Appends rather than replaces so the list instance the adapter will hold stays the same
        // one.
        this.msgItems.addAll(msgItems);
    }

    /**
     * Hands the shared msgItems list and the peer's head picture to the adapter, then scrolls to
     * the last item so the newest message is visible; an empty history skips the scroll.
     */
    private void initChatAdapter() {
        chatAdapter = new NewSingleChatAdpter(NewSingleChatActivity.this, msgItems,nurse.getHeadPicUrl());
        chatListRecyclerview.setLayoutManager(new LinearLayoutManager(chatListRecyclerview.getContext()));
        chatListRecyclerview.setAdapter(chatAdapter);
        chatAdapter.notifyDataSetChanged();
        if (chatAdapter.getItemCount() > 0)
            chatListRecyclerview.getLayoutManager().smoothScrollToPosition(chatListRecyclerview, null, chatAdapter.getItemCount() - 1);
    }

    private void initExpressionIndicator() {
        for (int i = 0; i < expressionGridViews.size(); i++) {
            pointView = new View(this);
            // Each dot is 10x10 pixels with a 5-pixel left margin; point_background presumably
            // draws the enabled and disabled looks, and only the first dot starts enabled.
            pointLayoutParams = new LinearLayout.LayoutParams(10, 10);
            pointLayoutParams.leftMargin = 5;
            pointView.setLayoutParams(pointLayoutParams);
            pointView.setBackgroundResource(R.drawable.point_background);
            pointView.setEnabled(false);
            llExpressSpot.addView(pointView);
        }
        if (llExpressSpot.getChildAt(0) != null) {
            llExpressSpot.getChildAt(0).setEnabled(true);
        }
    }

    /**
     * The selector may return up to 20 images and is asked for originals; onActivityResult sends
     * each returned path as a separate image message.
     */
    private void openImageSelector() {
        Intent intent = new Intent(this, SelectImgActivity.class);
        intent.putExtra(MediaChooserUtil.MAX_COUNT, 20);
        intent.putExtra("isNeedOriginal", true);
        startActivityForResult(intent, imageRequestCode);
    }


    /**
     * Makes sure the temp file exists and passes its URI as EXTRA_OUTPUT, so the camera writes the
     * full picture there and onActivityResult can send it from cameraTempFile.
     */
    private void openCamera() {
        try {
            cameraTempFile = IOUtils.getCameraTempFile();
            if (!cameraTempFile.exists())
                cameraTempFile.createNewFile();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraTempFile));
            startActivityForResult(intent, 100); // 100:拍照
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            // No app can handle the capture intent, so the user gets an error toast instead of a
            // crash.
            Toast.makeText(this, R.string.error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Edges count as inside. Example: a button at left 100 with width 200 accepts x from 100 to
     * 300; the same inclusive rule applies to y against top and height.
     */
    public final boolean isInsideSendVoiceButton(int x, int y) {
        int[] location = new int[2];
        btnSendVoice.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        boolean isInsideView = (x <= left + btnSendVoice.getWidth() && x >= left) &&
                (y <= top + btnSendVoice.getHeight() && y >= top);
        return isInsideView;
    }

    /**
     * Camera and gallery results are handled only on RESULT_OK and return early. The reward result
     * is checked outside that branch, so it is processed whatever the result code, as long as a
     * "reward" extra comes back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // The temp file can be null if the activity was recreated without saved state, in
                // which case the result is dropped.
                if (null == cameraTempFile) {
                    return;
                }
                sendImage(cameraTempFile.getAbsolutePath());
                return;
            } else if (requestCode == imageRequestCode) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    List<String> imageList = bundle.getStringArrayList("img_list");
                    // Each path starts its own sendImage thread, so several pictures upload in
                    // parallel and can appear in any order.
                    for (int i = 0; i < imageList.size(); i++) {
                        String pathString = imageList.get(i);
                        sendImage(pathString);
                    }

                }
                return;
            }
        }
        if (requestCode == rewardRequestCode) {
            String reward = null;
            if (data != null)
                reward = data.getStringExtra("reward");
            // A reward message is built from the peer's name and the returned amount, saved to get
            // the conversation id, sent, and then reported through the handler, all off the main
            // thread.
            if (reward != null) {
                final String patientName = nurse.getUserRealName();
                final String finalReward = reward;
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        MsgItem rewardMessage = VICMessageUtil.createRewardMessage(patientName, finalReward);
                        if (rewardMessage != null) {
                            rewardMessage.setRecipienttUId(new String(Base64.decode(userInfo.getUserid(), Base64.DEFAULT)));
                            rewardMessage.setConversionId(conversationId);
                            rewardMessage.setExtra(orderId);
                            ChatRecordDao chatRecordDao = (ChatRecordDao) DaoFactory.getDao(CaiboApp.getInstance(), DaoFactory.DaoType.CHAT_RECORD_DAO);
                            MsgItem msgItem = chatRecordDao.saveMessage(rewardMessage);
                            conversationId = msgItem.getConversionId();

                            VICMessageUtil.sendMessage(rewardMessage, userInfo);
                            Message message = handler.obtainMessage();
                            message.what = SEND_OUT_MESSAGE;
                            message.obj = rewardMessage;
                            message.sendToTarget();
                        }
                    }
                }.start();
            }
        }
    }

    /**
     * Restores the camera file path saved under "temPath" so a photo taken while the activity was
     * recreated can still be sent.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String tempPath = savedInstanceState.getString("temPath");
            if (tempPath != null && !TextUtils.isEmpty(tempPath)) {
                cameraTempFile = new File(tempPath);
            }
        }
    }

    /**
     * The input bar only exists in the default status layout: focus goes to the text field when it
     * is visible, and otherwise the keyboard is hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (singlechat_input_ll.getVisibility() == View.VISIBLE) {
            chatText.setFocusable(true);
            chatText.setFocusableInTouchMode(true);
            chatText.requestFocus();
        } else {
            hideSoftKeyboard();
        }

        // Runs on every resume with the peer id and the current account id. A reply whose code is
        // not "0000" shows the server's message, and errors go to ErrorAction.
        subscribeWithErrorHandler(
                appClient.updateDoctorPatientChat(nurse.getUserId(), CaiboApp.getInstance().getCurrentAccount().userId), new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        BaseData manyDoctorsData = (BaseData) o;
                        if (manyDoctorsData != null) {
                            if (!manyDoctorsData.getCode().equals("0000")) {
                                showToast(manyDoctorsData.getMessage());
                                return;
                            }
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Object throwable) {
                        super.handleError((Throwable) throwable);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the chat manager stops calling into this finished
        // activity.
        VICSingleChatManager.removeMessagedListener(this);
        super.onDestroy();
    }

    /**
     * Saves the camera path under "temPath", the key onRestoreInstanceState reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (cameraTempFile != null) {
            outState.putString("temPath", cameraTempFile.getAbsolutePath());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Created when the activity is constructed, with the activity as its status listener. Field
     * initializers run in textual order, so the recorder is read from the manager on the next line
     * only after the manager exists.
     */
    AudioRecorderManager audioRecorderManager = new AudioRecorderManager(this);
    /**
     * Doubles as the level-polling switch: stop, cancel and timeout set it to null, which ends
     * updateRecordLevel's loop, and onStartRecord fetches it again.
     */
    private MediaRecorder mediaRecorder = audioRecorderManager.getmMediaRecorder();

    @Override
    public void onStartRecord() {
        // Stops any voice message playing so it is not mixed into the new recording. There is no
        // adapter yet while the chat history has not loaded.
        if (chatAdapter != null) {
            chatAdapter.stopPlayback();
        }
        // Refetched because a previous recording cleared it.
        if (null == mediaRecorder) {
            mediaRecorder = audioRecorderManager.getmMediaRecorder();
        }
        // Only starts the level indicator and its polling loop when it is hidden, so repeated
        // start callbacks cannot run two loops at once.
        if (ivRecordLevel.getVisibility() == View.GONE) {
            ivRecordTooshort.setVisibility(View.GONE);
            ivRecordLevel.setImageResource(R.drawable.icon_record_level1);
            ivRecordLevel.setVisibility(View.VISIBLE);
            updateRecordLevel();
        }
    }

    /**
     * Reports a message outside any order, with the JSON payload built in the handler and a type
     * string from "1" to "4" matching text, voice, image and reward.
     */
    private void sendMessageRequest(String content, String type) {
        subscribeWithErrorHandler(
                appClient.saveDoctorPatientChat("0", CaiboApp.getInstance().getCurrentAccount().userId, nurse.getUserId(), content, type)
                , new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        BaseData manyDoctorsData = (BaseData) o;
                        if (manyDoctorsData != null) {
                            if (!manyDoctorsData.getCode().equals("0000")) {
                                showToast(manyDoctorsData.getMessage());
                                return;
                            }
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Object throwable) {
                        super.handleError((Throwable) throwable);
                    }
                });
    }

    /**
     * Reports a message inside the current order: it carries orderId and the "patient" role
     * alongside the same payload and type values as sendMessageRequest.
     */
    private void sendOrderMessage(String content, String type) {
        subscribeWithErrorHandler(
                appClient.sendInterrogationOrder(orderId, CaiboApp.getInstance().getCurrentAccount().userId, nurse.getUserId(), "patient", content, type)
                , new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        BaseData manyDoctorsData = (BaseData) o;
                        if (manyDoctorsData != null) {
                            if (!manyDoctorsData.getCode().equals("0000")) {
                                showToast(manyDoctorsData.getMessage());
                                return;
                            }
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Object throwable) {
                        super.handleError((Throwable) throwable);
                    }
                });
    }


    /**
     * Ending a recording always hides the level indicator and stops its polling by clearing
     * mediaRecorder; the clip is then either rejected as too short or sent.
     */
    @Override
    public void onStopRecorder(final String amrfile, final long recordingTime) {
        mediaRecorder = null;
        hideRecordLevel();
        // A recording time below 1 shows the "too short" icon, and NON_VALID_RECORD hides it again
        // after 1000 ms; nothing is saved or sent.
        if (recordingTime < 1) {
            ivRecordTooshort.setVisibility(View.VISIBLE);
            final Message message = Message.obtain();
            message.what = NON_VALID_RECORD;
            handler.sendMessageDelayed(message, 1000);
            return;
        } else {
            final String audioPath = amrfile;
            final long duration = recordingTime;
            // The audio message is saved first to fix its conversation id, then uploaded; only the
            // upload's completion sends it and posts it to the handler.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    final MsgItem audioMessage = VICMessageUtil.createAudioMessage(audioPath, duration);
                    if (audioMessage != null) {
                        audioMessage.setRecipienttUId(new String(Base64.decode(userInfo.getUserid(), Base64.DEFAULT)));
                        audioMessage.setConversionId(conversationId);
                        audioMessage.setExtra(orderId);
                        ChatRecordDao chatRecordDao = (ChatRecordDao) DaoFactory.getDao(CaiboApp.getInstance(), DaoFactory.DaoType.CHAT_RECORD_DAO);
                        MsgItem msgItem = chatRecordDao.saveMessage(audioMessage);
                        conversationId = msgItem.getConversionId();

                        VICFileStorage.FileSysParam fileSysParam = new VICFileStorage.FileSysParam();
                        fileSysParam.putParamValue("type", "chat");
                        fileSysParam.putParamValue("localpaths", audioPath);

                        VICFileStorage.upLoadResouse(NewSingleChatActivity.this.getApplicationContext(), fileSysParam, new VICFileStorage.UploadStatusListener() {
                            @Override
                            public void onCompleted(String url) {
                                boolean sendStatus;
                                audioMessage.setUrl(url);
                                sendStatus = VICMessageUtil.sendMessage(audioMessage, userInfo);
                                Message message = handler.obtainMessage();//obtain message
                                message.what = SEND_OUT_MESSAGE;
                                message.obj = audioMessage;
                                message.sendToTarget();
                                // The handler message is posted whether or not the send succeeded,
                                // so a failed send still shows in the list, with read set and sent
                                // state set to 0.
                                if (!sendStatus) {
                                    audioMessage.setRead(true);
                                    audioMessage.setSentState(0);
                                }
                            }

                            @Override
                            public void onFailed(Exception e) {
                                audioMessage.setRead(true);
                                audioMessage.setSentState(0);
                            }
                        });
                    }
                }
            }.start();
        }
    }

    /**
     * A timeout ends the recording without sending anything here; it only resets the recorder and
     * hides the indicator.
     */
    @Override
    public void onRecorderTimeOut(String amrfile, long recordtimeoutperiod) {
        mediaRecorder = null;
        hideRecordLevel();
    }

    @Override
    public void onRecording(long recordcurrentperiod) {
    }

    @Override
    public void onCancelRecorder() {
        mediaRecorder = null;
        hideRecordLevel();
    }

    /**
     * The what codes handled by the handler below.
     */
    public static final int NON_VALID_RECORD = 130;
    public static final int SEND_OUT_MESSAGE = 120;
    public static final int NEW_INCOMING_MESSAGE = 121;
    /**
     * Created while the activity is constructed on the main thread, so it runs there; worker
     * threads use it to touch views and msgItems.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NON_VALID_RECORD:
                    ivRecordTooshort.setVisibility(View.GONE);
                    break;
                case SEND_OUT_MESSAGE: {

                    // Builds the report for the server. postBuilder holds the envelope fields, and
                    // jsonObjectContent holds the per-type body, which is embedded as a JSON
                    // string under "content".
                    JsonObject postBuilder = new JsonObject();
                    JsonObject jsonObjectContent = new JsonObject();
                    MsgItem msgItem = (MsgItem) msg.obj;
                    msgItems.add(msgItem);
                    // Removes the four hyphens from a random UUID string laid out 8-4-4-4-12,
                    // leaving a 32-character id; a fresh id is made for every report.
                    String uuid = UUID.randomUUID().toString();
                    String id = uuid.substring(0,8)+uuid.substring(9,13)+uuid.substring(14,18)+uuid.substring(19,23)+uuid.substring(24);
                    postBuilder.addProperty("status", "2");
                    postBuilder.addProperty("sender", CaiboApp.getInstance().getCurrentAccount().userId);
                    postBuilder.addProperty("msgid", id);
                    postBuilder.addProperty("extra", msgItem.getExtra());
                    postBuilder.addProperty("target", nurse.getUserId());
                    postBuilder.addProperty("time", msgItem.getDate());
                    // Scrolls to the last position so the message just added is visible.
                    if (chatAdapter != null) {
                        chatAdapter.notifyDataSetChanged();
                        chatListRecyclerview.getLayoutManager().smoothScrollToPosition(chatListRecyclerview, null, chatAdapter.getItemCount() - 1);
                    }
                    if(msgItem.getType() == MsgType.TEXT){
                        chatText.setText("");
                        // The field was just cleared, so this check always takes the empty branch
                        // and restores the plus button.
                        if (chatText.getText().toString().length() > 0) {
                            btnPlus.setVisibility(View.GONE);
                            btnSendMsg.setVisibility(View.VISIBLE);
                            btnClose.setVisibility(View.GONE);
                        } else {
                            btnPlus.setVisibility(View.VISIBLE);
                            btnSendMsg.setVisibility(View.GONE);
                            btnClose.setVisibility(View.GONE);
                        }
                        jsonObjectContent.addProperty("text", msgItem.getContent());
                        postBuilder.addProperty("content", jsonObjectContent.toString());
                        postBuilder.addProperty("type", "text");
                        // Text is sent as type "1" with {"text": content}. Voice, image and reward
                        // follow below as "2", "3" and "4", each choosing the order endpoint when
                        // orderId is set.
                        if (orderId.isEmpty())
                            sendMessageRequest(postBuilder.toString(), "1");
                        else
                            sendOrderMessage(postBuilder.toString(), "1");
                    }else if(msgItem.getType() == MsgType.VOICE){
                        jsonObjectContent.addProperty("url", msgItem.getUrl());
                        jsonObjectContent.addProperty("duration", msgItem.getDuration());
                        postBuilder.addProperty("content", jsonObjectContent.toString());
                        postBuilder.addProperty("type", "voice");
                        if (orderId.isEmpty())
                            sendMessageRequest(postBuilder.toString(), "2");
                        else
                            sendOrderMessage(postBuilder.toString(), "2");
                    }else if(msgItem.getType() == MsgType.PICTURE){
                        jsonObjectContent.addProperty("url", msgItem.getUrl());
                        // Images carry a fixed size string next to the uploaded URL, not the
                        // picture's real dimensions.
                        jsonObjectContent.addProperty("size", "{90,120}");
                        postBuilder.addProperty("content", jsonObjectContent.toString());
                        postBuilder.addProperty("type", "image");
                        if (orderId.isEmpty())
                            sendMessageRequest(postBuilder.toString(), "3");
                        else
                            sendOrderMessage(postBuilder.toString(), "3");
                    }else if(msgItem.getType() == MsgType.REWARD){
                        // Reward details are nested twice: a JSON object with recipient and amount
                        // is turned into a string under "data", and that object is turned into a
                        // string under "content".
                        JsonObject jsonObjectReward = new JsonObject();
                        jsonObjectReward.addProperty("to", msgItem.getTo());
                        jsonObjectReward.addProperty("money", msgItem.getMoney());

                        jsonObjectContent.addProperty("data", jsonObjectReward.toString());
                        postBuilder.addProperty("content", jsonObjectContent.toString());
                        postBuilder.addProperty("type", "reward");
                        if (orderId.isEmpty())
                            sendMessageRequest(postBuilder.toString(), "4");
                        else
                            sendOrderMessage(postBuilder.toString(), "4");
                    }

                    break;
                }
                // The item was already added by onNewIncomingMessage, so only the refresh and
                // scroll happen here.
                case NEW_INCOMING_MESSAGE:
                    if (chatAdapter != null) {
                        chatAdapter.notifyDataSetChanged();
                        chatListRecyclerview.getLayoutManager().smoothScrollToPosition(chatListRecyclerview, null, chatAdapter.getItemCount() - 1);
                    }
                    break;
            }
        }
    };

    /**
     * Each image gets its own thread: it is built from the path, saved to fix its conversation id,
     * then passed to uploadImage, which sends it and shows it only after a URL comes back.
     */
    private void sendImage(final String imagePath) {
        new Thread() {
            @Override
            public void run() {
                super.run();

                final MsgItem imageMessage = VICMessageUtil.createImageMessage(imagePath,true);
                if (imageMessage != null) {
                    imageMessage.setRecipienttUId(new String(Base64.decode(userInfo.getUserid(), Base64.DEFAULT)));
                    imageMessage.setConversionId(conversationId);
                    imageMessage.setExtra(orderId);
                    ChatRecordDao chatRecordDao = (ChatRecordDao) DaoFactory.getDao(CaiboApp.getInstance(), DaoFactory.DaoType.CHAT_RECORD_DAO);
                    MsgItem msgItem = chatRecordDao.saveMessage(imageMessage);
                    conversationId = msgItem.getConversionId();
                    VICFileStorage.FileSysParam fileSysParam = new VICFileStorage.FileSysParam();
                    fileSysParam.putParamValue("type", "chat");
                    fileSysParam.putParamValue("localpaths", imagePath);
                    uploadImage(fileSysParam, imageMessage);
                }


            }
        }.start();
    }

    /**
     * Safe to call whether or not the indicator is showing, since stop, cancel and timeout all
     * call it.
     */
    private void hideRecordLevel() {
        if (ivRecordLevel.getVisibility() == View.VISIBLE) {
            ivRecordLevel.setVisibility(View.GONE);
        }
    }

    /**
     * Reposted every 150 ms by updateRecordLevel; the loop ends on the first run after
     * mediaRecorder is set to null.
     */
    final Runnable recordLevelRunnable = new Runnable() {
        public void run() {
            updateRecordLevel();
        }
    };

    /**
     * Maps the peak amplitude since the previous call into one of seven level images in steps of
     * 4000. Example: 9000 / 4000 = 2 shows level 3. Any ratio of 6 or more shows level 7.
     */
    final void updateRecordLevel() {
        if (null != mediaRecorder) {
            int amp = mediaRecorder.getMaxAmplitude();
            int ratio = amp / 4000;
            switch (ratio) {
                case 0:
                    ivRecordLevel.setImageResource(R.drawable.icon_record_level1);
                    break;
                case 1:
                    ivRecordLevel.setImageResource(R.drawable.icon_record_level2);
                    break;
                case 2:
                    ivRecordLevel.setImageResource(R.drawable.icon_record_level3);
                    break;
                case 3:
                    ivRecordLevel.setImageResource(R.drawable.icon_record_level4);
                    break;
                case 4:
                    ivRecordLevel.setImageResource(R.drawable.icon_record_level5);
                    break;
                case 5:
                    ivRecordLevel.setImageResource(R.drawable.icon_record_level6);
                    break;
                case 6:
                    ivRecordLevel.setImageResource(R.drawable.icon_record_level7);
                    break;
                default:
                    ivRecordLevel.setImageResource(R.drawable.icon_record_level7);
                    break;
            }
            // Schedules the next sample only while a recorder is present, so clearing
            // mediaRecorder stops the loop without removing callbacks.
            handler.postDelayed(recordLevelRunnable, 150);
        }
    }

    /**
     * Uses the input field's window token, so it works while the field is visible or gone, as long
     * as it is attached.
     */
    final void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(chatText.getWindowToken(), 0);
        }
    }

    @Override
    public void onMessageReadStatusChanged(List<String> lst, boolean isReaded) {

    }

    @Override
    public void onNewIncomingMessage(MsgItem msgItem) {
        // Messages from other peers belong to their own chats.
        if (!nurse.getUserId().equals(msgItem.getUserId())) {
            return;
        }
        // The add can happen off the main thread; the refresh itself is done on the main thread
        // through the handler.
        msgItems.add(msgItem);
        Message message = handler.obtainMessage();//obtain message
        message.what = NEW_INCOMING_MESSAGE;
        message.sendToTarget();
    }

    @Override
    public void onMessageReceipt(String strMsgId, boolean isRead) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Disables the old dot and enables the new one; the check on the old index keeps a missing dot
     * from throwing.
     */
    @Override
    public void onPageSelected(int position) {
        if (llExpressSpot.getChildAt(currentExpressionPage) != null) {
            llExpressSpot.getChildAt(currentExpressionPage).setEnabled(false);
            llExpressSpot.getChildAt(position).setEnabled(true);
            currentExpressionPage = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Switches between the emoji panel and the keyboard. Opening emoji hides the keyboard and the
     * extra-actions panel; going back to the keyboard closes the panel and asks the input method
     * to show for the text field.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select_expression://切换到表情
                // Only acts when the panel is hidden, so a repeat tap does not hide the keyboard
                // again.
                if (rlExpression.getVisibility() == View.GONE) {
                    hideSoftKeyboard();
                    rlExpression.setVisibility(View.VISIBLE);
                    normalModeMsgTypeContainer.setVisibility(View.GONE);

                    btnSelectExpression.setVisibility(View.GONE);
                    btSelectKeyboard.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt_select_keyboard://切换到键盘
                rlExpression.setVisibility(View.GONE);
                btnSelectExpression.setVisibility(View.VISIBLE);

                btnSelectExpression.setVisibility(View.VISIBLE);
                btSelectKeyboard.setVisibility(View.GONE);
                normalModeMsgTypeContainer.setVisibility(View.GONE);
                //打开键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(chatText, 0);
                break;
            default:
                break;
        }
    }

}
