/*
 * Connects the incoming-message view holder to the views of its inflated row, then drops those
 * links again. bind runs findRequiredView and then castView for each of the nine fields in turn. A
 * missing id or a view of the wrong type stops binding with an error, and that error carries the
 * quoted field description. unbind sets the same nine fields back to null. The holder's
 * constructor calls bind, so the fields are set before the adapter reads them.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class NewSingleChatAdpter$ViewHolderIn$$ViewBinder<T extends com.sylevo.cp365.adapter.NewSingleChatAdpter.ViewHolderIn> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view, and the finder searches it by resource id. The assignments run
   * in order, so a failure partway leaves the earlier fields set and the later ones null.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_chat_in_iv_icon, "field 'new_chat_in_iv_icon'");
    target.new_chat_in_iv_icon = finder.castView(view, R.id.new_chat_in_iv_icon, "field 'new_chat_in_iv_icon'");
    // The layout id chat_broadcast_friend fills mSoundRecordAnimation, the speaker icon that the
    // adapter swaps for a playback animation. The description string uses the field name, not the
    // id.
    view = finder.findRequiredView(source, R.id.chat_broadcast_friend, "field 'mSoundRecordAnimation'");
    target.mSoundRecordAnimation = finder.castView(view, R.id.chat_broadcast_friend, "field 'mSoundRecordAnimation'");
    view = finder.findRequiredView(source, R.id.new_chat_in_record_time_tv, "field 'new_chat_in_record_time_tv'");
    target.new_chat_in_record_time_tv = finder.castView(view, R.id.new_chat_in_record_time_tv, "field 'new_chat_in_record_time_tv'");
    view = finder.findRequiredView(source, R.id.chat_time_tv, "field 'chat_time_tv'");
    target.chat_time_tv = finder.castView(view, R.id.chat_time_tv, "field 'chat_time_tv'");
    view = finder.findRequiredView(source, R.id.new_chat_in_ll_recoard, "field 'new_chat_in_ll_recoard'");
    target.new_chat_in_ll_recoard = finder.castView(view, R.id.new_chat_in_ll_recoard, "field 'new_chat_in_ll_recoard'");
    view = finder.findRequiredView(source, R.id.new_chat_in_iv_picture, "field 'mInPicture'");
    target.mInPicture = finder.castView(view, R.id.new_chat_in_iv_picture, "field 'mInPicture'");
    view = finder.findRequiredView(source, R.id.image_container, "field 'imageContainer'");
    target.imageContainer = finder.castView(view, R.id.image_container, "field 'imageContainer'");
    view = finder.findRequiredView(source, R.id.new_chat_in_tv_msg, "field 'new_chat_in_tv_msg'");
    target.new_chat_in_tv_msg = finder.castView(view, R.id.new_chat_in_tv_msg, "field 'new_chat_in_tv_msg'");
    // The id new_chat_in_tv_container fills new_chat_in_ll_location_video_msg, the text bubble
    // container that the adapter hides for voice and picture messages.
    view = finder.findRequiredView(source, R.id.new_chat_in_tv_container, "field 'new_chat_in_ll_location_video_msg'");
    target.new_chat_in_ll_location_video_msg = finder.castView(view, R.id.new_chat_in_tv_container, "field 'new_chat_in_ll_location_video_msg'");
  }

  /**
   * Clears the same fields that bind set, so the holder no longer keeps the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.new_chat_in_iv_icon = null;
    target.mSoundRecordAnimation = null;
    target.new_chat_in_record_time_tv = null;
    target.chat_time_tv = null;
    target.new_chat_in_ll_recoard = null;
    target.mInPicture = null;
    target.imageContainer = null;
    target.new_chat_in_tv_msg = null;
    target.new_chat_in_ll_location_video_msg = null;
  }
}
