/*
 * Connects the outgoing-message view holder to the views of its inflated row, then drops those
 * links again. bind looks up each of the eleven fields by resource id with findRequiredView and
 * casts it with castView, in a fixed order. The first missing or wrongly typed view ends binding
 * with an error that names the quoted field description. unbind sets the same eleven fields to
 * null. Besides text, voice and picture views, this row also binds the reward text and its
 * container, which the incoming row does not have.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class NewSingleChatAdpter$ViewHolderOut$$ViewBinder<T extends com.sylevo.cp365.adapter.NewSingleChatAdpter.ViewHolderOut> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from the ViewHolderOut constructor, with source being the inflated outgoing row.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_chat_out_iv_icon, "field 'new_chat_out_iv_icon'");
    target.new_chat_out_iv_icon = finder.castView(view, R.id.new_chat_out_iv_icon, "field 'new_chat_out_iv_icon'");
    view = finder.findRequiredView(source, R.id.new_chat_out_tv_msg, "field 'new_chat_out_tv_msg'");
    target.new_chat_out_tv_msg = finder.castView(view, R.id.new_chat_out_tv_msg, "field 'new_chat_out_tv_msg'");
    view = finder.findRequiredView(source, R.id.chat_time_tv, "field 'chat_time_tv'");
    target.chat_time_tv = finder.castView(view, R.id.chat_time_tv, "field 'chat_time_tv'");
    // The id new_chat_out_tv_container fills new_chat_out_ll_location_video_msg, the bubble that
    // wraps the text message.
    view = finder.findRequiredView(source, R.id.new_chat_out_tv_container, "field 'new_chat_out_ll_location_video_msg'");
    target.new_chat_out_ll_location_video_msg = finder.castView(view, R.id.new_chat_out_tv_container, "field 'new_chat_out_ll_location_video_msg'");
    view = finder.findRequiredView(source, R.id.new_chat_out_iv_picture, "field 'new_chat_out_iv_picture'");
    target.new_chat_out_iv_picture = finder.castView(view, R.id.new_chat_out_iv_picture, "field 'new_chat_out_iv_picture'");
    // image_container and chat_time_tv have the same ids in the incoming layout, so each layout
    // resolves its own copy.
    view = finder.findRequiredView(source, R.id.image_container, "field 'imageContainer'");
    target.imageContainer = finder.castView(view, R.id.image_container, "field 'imageContainer'");
    view = finder.findRequiredView(source, R.id.new_chat_out_record_time_tv_time, "field 'new_chat_out_record_time_tv_time'");
    target.new_chat_out_record_time_tv_time = finder.castView(view, R.id.new_chat_out_record_time_tv_time, "field 'new_chat_out_record_time_tv_time'");
    // The layout id chat_broadcast_me fills mSoundRecordAnimation, the icon the adapter replaces
    // with the playback animation.
    view = finder.findRequiredView(source, R.id.chat_broadcast_me, "field 'mSoundRecordAnimation'");
    target.mSoundRecordAnimation = finder.castView(view, R.id.chat_broadcast_me, "field 'mSoundRecordAnimation'");
    view = finder.findRequiredView(source, R.id.new_chat_out_record_ll, "field 'new_chat_out_record_ll'");
    target.new_chat_out_record_ll = finder.castView(view, R.id.new_chat_out_record_ll, "field 'new_chat_out_record_ll'");
    view = finder.findRequiredView(source, R.id.new_chat_out_tv_reward, "field 'new_chat_out_tv_reward'");
    target.new_chat_out_tv_reward = finder.castView(view, R.id.new_chat_out_tv_reward, "field 'new_chat_out_tv_reward'");
    // The reward views are bound here even when a row never shows a reward; onBindViewHolder hides
    // reward_container for the other message types.
    view = finder.findRequiredView(source, R.id.reward_container, "field 'reward_container'");
    target.reward_container = finder.castView(view, R.id.reward_container, "field 'reward_container'");
  }

  /**
   * Nulls all eleven fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.new_chat_out_iv_icon = null;
    target.new_chat_out_tv_msg = null;
    target.chat_time_tv = null;
    target.new_chat_out_ll_location_video_msg = null;
    target.new_chat_out_iv_picture = null;
    target.imageContainer = null;
    target.new_chat_out_record_time_tv_time = null;
    target.mSoundRecordAnimation = null;
    target.new_chat_out_record_ll = null;
    target.new_chat_out_tv_reward = null;
    target.reward_container = null;
  }
}
