/*
 * Shows a one-to-one chat as a RecyclerView list. A message whose sender id equals the signed-in
 * user name is drawn in an outgoing row; every other message is drawn in an incoming row.
 * getItemViewType returns 1 or 2, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder sets which blocks are visible for TEXT, VOICE, PICTURE and REWARD and then
 * fills them. Voice rows share one MediaPlayer, together with the icon and sender of the clip
 * playing, so starting a clip stops the previous one and restores its icon. Picture rows decode
 * Base64 content on a thread pool and hand the bitmap back to the UI thread.
 */
package com.sylevo.cp365.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.util.ClubExpressionUtil;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.Conversation;
import com.sylevo.cp365.util.VphoneUtil.LinxunUtil;
import com.sylevo.cp365.util.VphoneUtil.MsgType;
import com.sylevo.cp365.util.VphoneUtil.TimeRender;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NewSingleChatAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity = null;
    /**
     * The constructor stores the caller's list itself, so later changes by the caller are what
     * getItemCount and binding read by position.
     */
    private List<Conversation.MsgItem> messages = new ArrayList<>();
    /**
     * User name read from default shared preferences; it is the empty string when the preference
     * is unset. It decides outgoing versus incoming rows and green versus gray voice icons.
     */
    String userId = "";
    /**
     * The one player shared by every voice row. It is null until the first voice click, and again
     * after a clip completes or stopPlayback releases it.
     */
    MediaPlayer mediaPlayer;
    /**
     * Icon of the voice row that last started playback. It is restored to its static image when
     * another clip interrupts it or stopPlayback runs.
     */
    ImageView soundIcon;

    private String friendHeadPicUrl = null;
    private String userHeadPicUrl = null;

    /**
     * Sender id of the clip whose row is in soundIcon. setVoiceIcon uses it to pick the green or
     * the gray image when that row is reset.
     */
    String playingUserId = "";
    /**
     * Reads the user name and the own avatar url once, at construction. Incoming rows use the
     * friendHeadPicUrl passed in; outgoing rows use the current account's userHeadPicUrl.
     */
    public NewSingleChatAdpter(
            Activity activity, List<Conversation.MsgItem> messages,String friendHeadPicUrl) {
        this.activity = activity;
        this.messages = messages;
        this.friendHeadPicUrl = friendHeadPicUrl;
        userId = PreferenceManager.getDefaultSharedPreferences(activity).getString(activity.getString(R.string.pref_username_key), "");
        userHeadPicUrl = CaiboApp.getInstance().getCurrentAccount().userHeadPicUrl;
    }

    // Decodes a Base64 image and fits it into the chat bubble's min/max size
    private Bitmap decodeChatBitmap(String base64) {
        // Runs on the executor threads, not the UI thread. Malformed Base64 or bytes that decode
        // to no image give null.
        byte[] bytes;
        try {
            bytes = Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        // Bubble bounds in pixels, read from dimension resources on every call.
        int minWidth = activity.getResources().getDimensionPixelSize(R.dimen.chat_content_min_width);
        int minHeight = activity.getResources().getDimensionPixelSize(R.dimen.chat_content_min_height);
        int maxHeight = activity.getResources().getDimensionPixelSize(R.dimen.chat_content_max_height);
        int maxWidth = activity.getResources().getDimensionPixelSize(R.dimen.chat_content_max_width);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // An image is left untouched only when its width and height lie strictly inside all four
        // bounds. A size equal to a bound still goes through the fit steps below.
        if (width <= minWidth || width >= maxWidth || height <= minHeight || height >= maxHeight) {
            int targetWidth = minWidth;
            int targetHeight;
            // A narrow image is scaled up to minWidth, keeping its aspect ratio. For example, with
            // minWidth 100, an image of 50x80 becomes 100x160.
            if (width < minWidth) {
                targetHeight = (int) (height * ((float) minWidth / width));
            } else if (width > maxWidth) {
                targetHeight = (int) (height * ((float) maxWidth / width));
                targetWidth = maxWidth;
            } else {
                // The width is within range and only the height is out of bounds. The width is
                // kept, and targetHeight 0 is never used because width equals targetWidth, so the
                // scaling step is skipped.
                targetHeight = 0;
                targetWidth = width;
            }
            Bitmap scaled;
            // The source is recycled only when a new bitmap was created, because otherwise scaled
            // is the same object and must stay usable.
            if (width != targetWidth) {
                scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false);
                bitmap.recycle();
            } else {
                scaled = bitmap;
            }
            // If the image is still shorter than minHeight, it is stretched to minHeight with its
            // aspect ratio kept, then cropped from the left edge to maxWidth if it became too
            // wide. For example, 400x50 with minHeight 100 becomes 800x100, and with maxWidth 400
            // it is cut to 400x100.
            if (scaled.getHeight() < minHeight) {
                Bitmap stretched = Bitmap.createScaledBitmap(scaled,
                        (int) ((float) scaled.getWidth() / scaled.getHeight() * minHeight), minHeight, false);
                scaled.recycle();
                if (stretched.getWidth() > maxWidth) {
                    scaled = Bitmap.createBitmap(stretched, 0, 0, maxWidth, stretched.getHeight());
                    stretched.recycle();
                } else {
                    scaled = stretched;
                }
            }
            // If the image is too tall, its top maxHeight rows are kept. For example, 100x160 with
            // maxHeight 120 becomes 100x120.
            if (scaled.getHeight() > maxHeight) {
                bitmap = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), maxHeight);
                scaled.recycle();
            } else {
                bitmap = scaled;
            }
        }
        return bitmap;
    }

    /**
     * Turns text holding epoch milliseconds into text in the given SimpleDateFormat pattern, using
     * the default locale and time zone. A null time, an empty time or an empty pattern gives an
     * empty string. Non-numeric text makes Long.parseLong throw NumberFormatException, which this
     * method does not catch.
     */
    private static String formatTime(String longTime, String mFormat) {

        if (longTime == null) {
            return "";
        }

        if ("".equals(longTime) || "".equals(mFormat)) {
            return "";
        }

        SimpleDateFormat formatter = new SimpleDateFormat(mFormat);
        long millis = Long.parseLong(longTime);
        Date date = new Date(millis);
        String formatted = formatter.format(date);

        return formatted;
    }
    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for a message sent by the user and 2 for any other message. onCreateViewHolder
        // and onBindViewHolder both test for exactly 1, so these values must stay in step.
        return messages.get(position).getUserId().equals(userId) ? 1 : 2;
    }


    /**
     * Each side binds in two passes. A first switch sets visibility for the message type, because
     * holders are recycled and a block left visible by an earlier message would otherwise show
     * through. A second switch fills the content.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final Conversation.MsgItem item = this.messages.get(position);
        MsgType type = item.getType();

        // Uses the same test as onCreateViewHolder, so the cast matches the holder created for
        // this position.
        if (getItemViewType(position) == 1) {

            ((ViewHolderOut) viewHolder).imageContainer.setVisibility(View.GONE);


            // For each type, hides the blocks the type does not use. The image container was
            // hidden just above and is shown again only for PICTURE.
            switch (type)
            {
                case TEXT:
                    ((ViewHolderOut) viewHolder).new_chat_out_record_ll.setVisibility(View.GONE);
                    ((ViewHolderOut) viewHolder).new_chat_out_ll_location_video_msg.setVisibility(View.VISIBLE);
                    ((ViewHolderOut) viewHolder).new_chat_out_tv_msg.setVisibility(View.VISIBLE);
                    ((ViewHolderOut) viewHolder).new_chat_out_iv_picture.setVisibility(View.GONE);
                    ((ViewHolderOut) viewHolder).reward_container.setVisibility(View.GONE);
                    break;
                case VOICE:
                    ((ViewHolderOut) viewHolder).new_chat_out_record_ll.setVisibility(View.VISIBLE);
                    ((ViewHolderOut) viewHolder).new_chat_out_ll_location_video_msg.setVisibility(View.GONE);
                    ((ViewHolderOut) viewHolder).reward_container.setVisibility(View.GONE);

                    break;
                // Ends with the image container and the picture shown, and with the text, voice
                // and reward blocks hidden.
                case PICTURE:
                    ((ViewHolderOut) viewHolder).new_chat_out_record_ll.setVisibility(View.GONE);
                    ((ViewHolderOut) viewHolder).new_chat_out_ll_location_video_msg.setVisibility(View.VISIBLE);
                    ((ViewHolderOut) viewHolder).new_chat_out_tv_msg.setVisibility(View.GONE);
                    ((ViewHolderOut) viewHolder).new_chat_out_ll_location_video_msg.setVisibility(View.GONE);
                    ((ViewHolderOut) viewHolder).reward_container.setVisibility(View.GONE);
                    ((ViewHolderOut) viewHolder).imageContainer.setVisibility(View.VISIBLE);
                    ((ViewHolderOut) viewHolder).new_chat_out_iv_picture.setVisibility(View.VISIBLE);
                    break;
                // Shows only the reward block and hides the voice, text and image blocks.
                case REWARD:
                    ((ViewHolderOut) viewHolder).reward_container.setVisibility(View.VISIBLE);
                    ((ViewHolderOut) viewHolder).new_chat_out_record_ll.setVisibility(View.GONE);
                    ((ViewHolderOut) viewHolder).new_chat_out_tv_msg.setVisibility(View.GONE);
                    ((ViewHolderOut) viewHolder).imageContainer.setVisibility(View.GONE);
                    ((ViewHolderOut) viewHolder).new_chat_out_ll_location_video_msg.setVisibility(View.GONE);
                    break;
            }


            final ViewHolderOut hHolder = (ViewHolderOut) viewHolder;

            final String content = item.getContent();
            item.getSentState();
            // Clears the text left over from a recycled message before the type-specific fill
            // below.
            hHolder.new_chat_out_tv_msg.setText("");
            hHolder.chat_time_tv.setText("");
            // Pattern MM月dd日 HH:mm gives month, day, hour and minute.
            String time = formatTime(item.getDate(), "MM月dd日 HH:mm");
            hHolder.chat_time_tv.setText(time);

            //加载头像
            if(!StringUtil.isEmpty((Object) userHeadPicUrl)){
                // The own avatar is requested only when the url is not empty according to
                // StringUtil. icon_head_default is passed along with it.
                GlideUtil.loadImage(activity,userHeadPicUrl,hHolder.new_chat_out_iv_icon,R.drawable.icon_head_default);

            }

            switch (type) {
                case TEXT:
                    // Two steps through ClubExpressionUtil: expression names in the text are first
                    // turned into codes, then replaceExpressions works on codes matching the
                    // pattern, which covers f000 to f099 and f100 to f107.
                    String codedContent = ClubExpressionUtil.getInstance().replaceExpressionNames(content);
                    hHolder.new_chat_out_tv_msg.setText(ClubExpressionUtil.getInstance().replaceExpressions(activity, codedContent, "f0[0-9]{2}|f10[0-7]"));
                    break;
                case VOICE:
                    // The duration text is parsed as a long, and non-numeric text throws
                    // NumberFormatException. Bubble width grows in steps: under 11 gives a quarter
                    // of the screen, 11 to 20 a third, 21 to 30 a half, and anything more three
                    // quarters. For example, on a 1080 px screen a duration of 25 gives 540 px.
                    long duration = Long.valueOf(item.getDuration());
                    hHolder.new_chat_out_record_time_tv_time.setText(TimeRender.getTime(duration));
                    int screenWidth = LinxunUtil.getScreenResolutionWidth(activity);
                    if (duration < 11) {
                        hHolder.new_chat_out_record_ll.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 1 / 4, LinearLayout.LayoutParams.WRAP_CONTENT));
                    } else if (duration < 21) {
                        hHolder.new_chat_out_record_ll.setLayoutParams(new LinearLayout.LayoutParams((screenWidth / 3), LinearLayout.LayoutParams.WRAP_CONTENT));
                    } else if (duration < 31) {
                        hHolder.new_chat_out_record_ll.setLayoutParams(new LinearLayout.LayoutParams((screenWidth / 2), LinearLayout.LayoutParams.WRAP_CONTENT));
                    } else {
                        hHolder.new_chat_out_record_ll.setLayoutParams(new LinearLayout.LayoutParams((screenWidth * 3 / 4), LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                    // A click picks the source and the animation by sender, and stops any clip
                    // already playing, restoring its row's icon. It then prepares the shared
                    // player on a new thread and starts it with the animation once preparation
                    // finishes.
                    hHolder.new_chat_out_record_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shows the green static icon at once, before any playback begins.
                            hHolder.mSoundRecordAnimation.setImageResource( R.drawable.lx_icon_voice_green);
                            final ImageView imageView = hHolder.mSoundRecordAnimation;
                            Uri path;
                            final AnimationDrawable drawable;
                            // Own clips play from getResLocalPath and friends' clips from getUrl.
                            // The animation list also follows the sender.
                            if (userId.equals(item.userId)) {
                                path = Uri.parse(item.getResLocalPath());
                                drawable = (AnimationDrawable) activity.getResources().getDrawable(R.drawable.chat_broadcast_me);
                            } else {
                                path = Uri.parse(item.getUrl());
                                drawable = (AnimationDrawable) activity.getResources().getDrawable(R.drawable.chat_broadcast_friend);
                            }
                            // Creates the player on first use. Otherwise it stops a running clip
                            // and restores the previous row's icon using playingUserId, which must
                            // happen before both fields are overwritten below.
                            if (mediaPlayer == null) {
                                mediaPlayer = new MediaPlayer();
                            } else {
                                // isPlayingSafe may replace mediaPlayer with a new instance if the
                                // old one was in a state where isPlaying is not allowed.
                                if (isPlayingSafe()) {
                                    mediaPlayer.stop();
                                    if (soundIcon != null) {
                                        setVoiceIcon(soundIcon, playingUserId);
                                    }
                                }
                            }
                            try {
                                // Records this row, so that the next click or stopPlayback can
                                // restore its icon.
                                playingUserId = item.userId;
                                soundIcon = imageView;
                                // reset returns the player to the idle state, the only state in
                                // which setDataSource is allowed, whether it last played a clip or
                                // hit an error.
                                mediaPlayer.reset();
                                mediaPlayer.setDataSource(activity, path);
                                // When preparation finishes, the player starts and the icon
                                // changes to the animation drawable. The callback uses the
                                // mediaPlayer field, not its own player argument.
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer player) {

                                        mediaPlayer.start();
                                        if (drawable != null) {
                                            imageView.setImageDrawable(drawable);
                                        }
                                    }

                                });
                                // Keeps the current instance, so the background thread prepares
                                // this exact player even if the field is replaced or nulled in the
                                // meantime.
                                final MediaPlayer preparingPlayer = mediaPlayer;
                                // prepare blocks while the source is opened, so it runs off the UI
                                // thread. Its failures are only printed, and the row keeps the
                                // green icon without playing.
                                new Thread(new Runnable() {

                                    // run方法中不能直接更新UI，否则会报错
                                    @Override
                                    public void run() {
                                        try {
                                            preparingPlayer.prepare();

                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        } catch (IllegalStateException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }).start();
                                // When a clip completes, the player is released and the field
                                // cleared, so the next click builds a new one. The row's icon then
                                // goes back to green or gray according to the sender.
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer player) {
                                        mediaPlayer.stop();
                                        mediaPlayer.release();
                                        mediaPlayer = null;
                                        setVoiceIcon(imageView, item.userId);
                                    }
                                });
                                // An error resets the player to idle. Returning false makes
                                // MediaPlayer also call the completion listener.
                                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(MediaPlayer player, int i, int i1) {
                                        mediaPlayer.reset();
                                        return false;
                                    }
                                });
                            } catch (IllegalArgumentException e) {
                                // Failures from reset or setDataSource are printed. No preparation
                                // is started for that click, and the icon stays green.
                                e.printStackTrace();
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }


                        }
                    });
                    // Consumes a long press so that it does nothing and no click follows it.
                    hHolder.new_chat_out_record_ll.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return true;
                        }
                    });
                    break;
                case PICTURE:  ///图片加载
                    //预览图片
                    final ArrayList<String> urlList = new ArrayList<>();
                    // Tags the view with this message's url before decoding. The UI-thread step
                    // below applies the bitmap only if the tag still matches, so a row rebound to
                    // another message meanwhile is not given this picture.
                    hHolder.new_chat_out_iv_picture.setTag(item.getUrl());
                    String imagUrl = item.getContent();
                    // When the content is empty, both decoding and the preview click are skipped.
                    if (!TextUtils.isEmpty(imagUrl)) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // The content is the Base64 image data itself; it is decoded on a
                                // pool thread, and a failed decode gives null.
                                final Bitmap bitmap = decodeChatBitmap(item.getContent());
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Object tag = hHolder.new_chat_out_iv_picture.getTag();
                                        // A null url matches only a null tag. After the bitmap is
                                        // set, the tag becomes empty, so a later callback with a
                                        // non-empty url no longer matches this view. A null bitmap
                                        // clears the image.
                                        if (item.getUrl() != null ? item.getUrl().equals(tag) : tag == null) {
                                            hHolder.new_chat_out_iv_picture.setImageBitmap(bitmap);
                                            hHolder.new_chat_out_iv_picture.setTag("");
                                        }
                                    }
                                });
                            }
                        });
                        // Opens PictureItemActivity with this message's url as a one-item list
                        // under urlList and as the first picture under curimageUrl.
                        hHolder.new_chat_out_iv_picture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(activity, PictureItemActivity.class);
                                String path = item.getUrl();

                                // urlList is shared by every click on this bound row, so it is
                                // cleared each time to hold exactly one entry.
                                urlList.clear();
                                urlList.add(path);

                                // viewPager 放大图片集合
                                intent.putStringArrayListExtra("urlList", urlList);
                                // 放大图片第一次显示的图片
                                intent.putExtra("curimageUrl", path);
                                activity.startActivity(intent);

                            }
                        });
                    }
                    break;

                case REWARD:
                    // Shows the amount and the recipient from getMoney and getTo in a fixed
                    // Chinese sentence.
                    hHolder.new_chat_out_tv_reward.setText("打赏 "+item.getMoney()+ "元 给"+item.getTo());
                    break;


            }

        } else {

                ((ViewHolderIn) viewHolder).imageContainer.setVisibility(View.GONE);
                // Incoming rows use the same hide-then-show pattern. REWARD only hides the voice
                // and text blocks, and PICTURE shows the image container.
                switch (type) {
                    case TEXT:
                        ((ViewHolderIn) viewHolder).new_chat_in_ll_recoard.setVisibility(View.GONE);
                        ((ViewHolderIn) viewHolder).new_chat_in_ll_location_video_msg.setVisibility(View.VISIBLE);
                        ((ViewHolderIn) viewHolder).new_chat_in_tv_msg.setVisibility(View.VISIBLE);


                        break;
                    case VOICE:
                        ((ViewHolderIn) viewHolder).new_chat_in_ll_recoard.setVisibility(View.VISIBLE);
                        ((ViewHolderIn) viewHolder).new_chat_in_ll_location_video_msg.setVisibility(View.GONE);

                        break;
                    case PICTURE:
                        ((ViewHolderIn) viewHolder).new_chat_in_ll_recoard.setVisibility(View.GONE);
                        ((ViewHolderIn) viewHolder).new_chat_in_ll_location_video_msg.setVisibility(View.GONE);
                        ((ViewHolderIn) viewHolder).new_chat_in_tv_msg.setVisibility(View.GONE);
                        ((ViewHolderIn) viewHolder).imageContainer.setVisibility(View.VISIBLE);
                        break;
                    case REWARD:
                        ((ViewHolderIn) viewHolder).new_chat_in_ll_recoard.setVisibility(View.GONE);
                        ((ViewHolderIn) viewHolder).new_chat_in_ll_location_video_msg.setVisibility(View.GONE);
                        break;

                }


                // Same cast as for outgoing rows, because the holder here was created for type 2.
                final ViewHolderIn hHolder = (ViewHolderIn) viewHolder;
                hHolder.new_chat_in_iv_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // Clears recycled text before this message is filled in.
                hHolder.new_chat_in_tv_msg.setText("");
                hHolder.chat_time_tv.setText("");
                final String content = item.getContent();
                String time = formatTime(item.getDate(), "MM月dd日 HH:mm");
                hHolder.chat_time_tv.setText(time);

                //加载头像
                if(!StringUtil.isEmpty((Object) friendHeadPicUrl)){
                    // The friend avatar comes from the url given to the constructor, so every
                    // incoming row shows the same one.
                    GlideUtil.loadImage(activity,friendHeadPicUrl,hHolder.new_chat_in_iv_icon,R.drawable.icon_head_default);

                }
                switch (type) {
                    case TEXT:
                        String codedContent = ClubExpressionUtil.getInstance().replaceExpressionNames(content);
                        hHolder.new_chat_in_tv_msg.setText(ClubExpressionUtil.getInstance().replaceExpressions(activity, codedContent, "f0[0-9]{2}|f10[0-7]"));
                        break;
                    case VOICE:
                        // Same width steps as for outgoing rows, except that above 30 the bubble
                        // takes three fifths of the screen: 648 px on a 1080 px screen.
                        long duration = Long.valueOf(item.getDuration());
                        hHolder.new_chat_in_record_time_tv.setText(TimeRender.getTime(duration));
                        int screenWidth = LinxunUtil.getScreenResolutionWidth(activity);
                        if (duration < 11) {
                            hHolder.new_chat_in_ll_recoard.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 1 / 4, LinearLayout.LayoutParams.WRAP_CONTENT));
                        } else if (duration < 21) {
                            hHolder.new_chat_in_ll_recoard.setLayoutParams(new LinearLayout.LayoutParams((screenWidth / 3), LinearLayout.LayoutParams.WRAP_CONTENT));
                        } else if (duration < 31) {
                            hHolder.new_chat_in_ll_recoard.setLayoutParams(new LinearLayout.LayoutParams((screenWidth / 2), LinearLayout.LayoutParams.WRAP_CONTENT));
                        } else {
                            hHolder.new_chat_in_ll_recoard.setLayoutParams(new LinearLayout.LayoutParams((screenWidth * 3 / 5), LinearLayout.LayoutParams.WRAP_CONTENT));
                        }
                        // Same playback flow as for outgoing rows, except that the icon is not set
                        // to green first. The check against userId still decides the source and
                        // the animation.
                        hHolder.new_chat_in_ll_recoard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final ImageView imageView = hHolder.mSoundRecordAnimation;
                                Uri path;
                                final AnimationDrawable drawable;
                                if (userId.equals(item.userId)) {
                                    path = Uri.parse(item.getResLocalPath());
                                    drawable = (AnimationDrawable) activity.getResources().getDrawable(R.drawable.chat_broadcast_me);
                                } else {
                                    path = Uri.parse(item.getUrl());
                                    drawable = (AnimationDrawable) activity.getResources().getDrawable(R.drawable.chat_broadcast_friend);
                                }
                                if (mediaPlayer == null) {
                                    mediaPlayer = new MediaPlayer();
                                } else {
                                    if (isPlayingSafe()) {
                                        mediaPlayer.stop();
                                        if (soundIcon != null) {
                                            setVoiceIcon(soundIcon, playingUserId);
                                        }
                                    }
                                }
                                try {
                                    playingUserId = item.userId;
                                    soundIcon = imageView;
                                    mediaPlayer.reset();
                                    mediaPlayer.setDataSource(activity, path);
                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer player) {

                                            mediaPlayer.start();
                                            if (drawable != null) {
                                                imageView.setImageDrawable(drawable);
                                            }
                                        }

                                    });
                                    // Same capture as on the outgoing side, so the preparing
                                    // thread keeps the instance it was given.
                                    final MediaPlayer preparingPlayer = mediaPlayer;
                                    new Thread(new Runnable() {

                                        // run方法中不能直接更新UI，否则会报错
                                        @Override
                                        public void run() {
                                            try {
                                                preparingPlayer.prepare();

                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            } catch (IllegalStateException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }).start();
                                    // Releases and clears the shared player when the clip
                                    // completes, then restores this row's icon by sender.
                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer player) {
                                            mediaPlayer.stop();
                                            mediaPlayer.release();
                                            mediaPlayer = null;
                                            setVoiceIcon(imageView, item.userId);
                                        }
                                    });
                                    // Resets the player to idle on error. Returning false also
                                    // triggers the completion listener.
                                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                        @Override
                                        public boolean onError(MediaPlayer player, int i, int i1) {
                                            mediaPlayer.reset();
                                            return false;
                                        }
                                    });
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
                        });
                        // Consumes a long press on the voice bubble so that no click follows.
                        hHolder.new_chat_in_ll_recoard.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                return true;
                            }
                        });
                        break;
                    case PICTURE:  ///图片加载
                            //预览图片
                        final ArrayList<String> urlList = new ArrayList<>();
                        // Wraps the queuing of the decode, so that an exception thrown while
                        // scheduling it is printed instead of ending the bind.
                        try {
                            hHolder.mInPicture.setTag(item.getUrl());
                            String imagUrl = item.getContent();
                            if (!TextUtils.isEmpty(imagUrl)) {
                                executor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Decodes the content captured at bind time, which is the
                                        // same text as item.getContent().
                                        final Bitmap bitmap = decodeChatBitmap(content);
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Object tag = hHolder.mInPicture.getTag();
                                                // Same null-safe tag comparison as for outgoing
                                                // rows, followed by emptying the tag once the bitmap
                                                // is applied.
                                                if (item.getUrl() != null ? item.getUrl().equals(tag) : tag == null) {
                                                    hHolder.mInPicture.setImageBitmap(bitmap);
                                                    hHolder.mInPicture.setTag("");
                                                }
                                            }
                                        });
                                    }
                                });

                            }
                        }catch (Exception e){

                            e.printStackTrace();
                        }
                            // Unlike on outgoing rows, the preview click is set even when the
                            // content is empty.
                            hHolder.mInPicture.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(activity, PictureItemActivity.class);
                                    String path = item.getUrl();
                                    urlList.clear();
                                    urlList.add(path);

                                    // viewPager 放大图片集合
                                    intent.putStringArrayListExtra("urlList", urlList);
                                    // 放大图片第一次显示的图片
                                    intent.putExtra("curimageUrl", path);
                                    activity.startActivity(intent);
                                }
                            });

                            // Consumes long presses on the picture and on the text container
                            // below, so that they do nothing.
                            hHolder.mInPicture.setOnLongClickListener(new View.OnLongClickListener() {

                                @Override
                                public boolean onLongClick(View v) {
                                    return true;
                                }
                            });
                        hHolder.new_chat_in_ll_location_video_msg.setOnLongClickListener(new View.OnLongClickListener() {

                            @Override
                            public boolean onLongClick(View v) {
                                return true;
                            }
                        });
                        break;
                }

        }

    }

    /**
     * Asks the player whether it is playing without letting a wrong player state escape.
     * mediaPlayer must be non-null. If isPlaying throws IllegalStateException, the old instance is
     * released for a new idle one and false is returned.
     */
    final boolean isPlayingSafe() {
        boolean isPlaying = false;
        try {
            isPlaying = mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            mediaPlayer.release();
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
        }
        return isPlaying;
    }

    /**
     * Picks the static voice icon by sender: green for the user's own clips and gray for everyone
     * else's. It is used to undo the animation when a clip ends or is interrupted.
     */
    private void setVoiceIcon(ImageView soundIcon, String otherUserId) {
        if (userId.equals(otherUserId)) {
            soundIcon.setImageResource(R.drawable.lx_icon_voice_green);
        } else {
            soundIcon.setImageResource(R.drawable.lx_icon_voice_gray);
        }
    }
    /**
     * For callers outside the adapter. It stops and releases the player, and restores the icon,
     * only when something is playing; an idle or paused player is left in place.
     */
    public final void stopPlayback() {

        if (mediaPlayer != null && isPlayingSafe()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            setVoiceIcon(soundIcon, playingUserId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder;
        // Type 1 inflates the outgoing layout and any other value the incoming one, matching
        // getItemViewType.
        if (type == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.newsinglechatactivity_chat_out, viewGroup, false);
            holder = new ViewHolderOut(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.newsinglechatactivity_chat_in, viewGroup, false);
            holder = new ViewHolderIn(view);
        }
        return holder;
    }


    static class ViewHolderIn extends RecyclerView.ViewHolder implements Serializable {
        @Bind(R.id.new_chat_in_iv_icon)
        ImageView new_chat_in_iv_icon;
        @Bind(R.id.chat_broadcast_friend)
        ImageView mSoundRecordAnimation;
        @Bind(R.id.new_chat_in_record_time_tv)
        TextView new_chat_in_record_time_tv;
        @Bind(R.id.chat_time_tv)
        TextView chat_time_tv;
        @Bind(R.id.new_chat_in_ll_recoard)
        LinearLayout new_chat_in_ll_recoard;
        @Bind(R.id.new_chat_in_iv_picture)
        ImageView mInPicture;

        @Bind(R.id.image_container)
        LinearLayout imageContainer;
        @Bind(R.id.new_chat_in_tv_msg)
        TextView new_chat_in_tv_msg;
        @Bind(R.id.new_chat_in_tv_container)
        LinearLayout new_chat_in_ll_location_video_msg;

        ViewHolderIn(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Views of an outgoing row, including the reward block. It is bound through ButterKnife in the
     * constructor, in the same way as ViewHolderIn.
     */
    static class ViewHolderOut extends RecyclerView.ViewHolder implements Serializable {
        @Bind(R.id.new_chat_out_iv_icon)
        ImageView new_chat_out_iv_icon;
        @Bind(R.id.new_chat_out_tv_msg)
        TextView new_chat_out_tv_msg;
        @Bind(R.id.chat_time_tv)
        TextView chat_time_tv;

        @Bind(R.id.new_chat_out_tv_container)
        LinearLayout new_chat_out_ll_location_video_msg;

        @Bind(R.id.new_chat_out_iv_picture)
        ImageView new_chat_out_iv_picture;
        @Bind(R.id.image_container)
        LinearLayout imageContainer;

        @Bind(R.id.new_chat_out_record_time_tv_time)
        TextView new_chat_out_record_time_tv_time;
        @Bind(R.id.chat_broadcast_me)
        ImageView mSoundRecordAnimation;
        @Bind(R.id.new_chat_out_record_ll)
        LinearLayout new_chat_out_record_ll;

        @Bind(R.id.new_chat_out_tv_reward)
        TextView new_chat_out_tv_reward;
        @Bind(R.id.reward_container)
        LinearLayout reward_container;

        ViewHolderOut(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Sets an image from a message: obj must be an ImageView, and the data bundle must hold a
     * Bitmap under the key Bitmap.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            ((ImageView) msg.obj).setImageBitmap((Bitmap) msg.getData().getParcelable("Bitmap"));

        }
    };

    /**
     * Five worker threads shared by all picture binds. Further tasks wait in the pool's queue
     * until a thread is free.
     */
    ExecutorService executor = Executors.newFixedThreadPool(5);





}
