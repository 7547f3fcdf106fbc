/*
 * Connects each view field of a comment-row holder to the view with the matching id inside the
 * row, and clears those fields again. bind looks up every id in source through the Finder, which
 * must find it, and casts the result to the field's declared type. unbind sets the same nine
 * fields back to null, so the holder stops pointing at the row's views until bind runs again.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class CommentRecyclerViewAdapter$CommentRecyclerAdapterHolder$$ViewBinder<T extends CommentRecyclerViewAdapter.CommentRecyclerAdapterHolder> implements ViewBinder<T> {
    /**
     * Each pair of calls handles one id. findRequiredView fetches the view from source, and
     * castView converts it to the field's type. The quoted field name passed to both is the text
     * ButterKnife uses when it reports a missing view or a wrong type. The ids are bound in the
     * same order as the holder declares its fields.
     */
    @Override public void bind(final Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.commentitem_nickname_tv, "field 'commentitemNicknameTv'");
        target.commentitemNicknameTv = finder.castView(view, R.id.commentitem_nickname_tv, "field 'commentitemNicknameTv'");
        view = finder.findRequiredView(source, R.id.commentitem_rating_tv, "field 'commentitemRatingTv'");
        target.commentitemRatingTv = finder.castView(view, R.id.commentitem_rating_tv, "field 'commentitemRatingTv'");
        view = finder.findRequiredView(source, R.id.commentitem_time_tv, "field 'commentitemTimeTv'");
        target.commentitemTimeTv = finder.castView(view, R.id.commentitem_time_tv, "field 'commentitemTimeTv'");
        view = finder.findRequiredView(source, R.id.commentitem_rb, "field 'commentitemRb'");
        target.commentitemRb = finder.castView(view, R.id.commentitem_rb, "field 'commentitemRb'");
        view = finder.findRequiredView(source, R.id.prize_tv, "field 'prizeTv'");
        target.prizeTv = finder.castView(view, R.id.prize_tv, "field 'prizeTv'");
        view = finder.findRequiredView(source, R.id.prize_tiptv, "field 'prizetiptv'");
        target.prizetiptv = finder.castView(view, R.id.prize_tiptv, "field 'prizetiptv'");
        view = finder.findRequiredView(source, R.id.commentitem__comment_tv, "field 'commentitemCommentTv'");
        target.commentitemCommentTv = finder.castView(view, R.id.commentitem__comment_tv, "field 'commentitemCommentTv'");
        view = finder.findRequiredView(source, R.id.commentitem_question_tv, "field 'commentitemQuestionTv'");
        target.commentitemQuestionTv = finder.castView(view, R.id.commentitem_question_tv, "field 'commentitemQuestionTv'");
        view = finder.findRequiredView(source, R.id.commenttag_fl, "field 'mTagFlowLayout'");
        target.mTagFlowLayout = finder.castView(view, R.id.commenttag_fl, "field 'mTagFlowLayout'");
    }

    /**
     * Clears exactly the nine fields that bind filled. Between this call and the next bind,
     * reading any of these fields yields null, so a dereference would throw.
     */
    @Override public void unbind(T target) {
        target.commentitemNicknameTv = null;
        target.commentitemRatingTv = null;
        target.commentitemTimeTv = null;
        target.commentitemRb = null;
        target.prizeTv = null;
        target.prizetiptv = null;
        target.commentitemCommentTv = null;
        target.commentitemQuestionTv = null;
        target.mTagFlowLayout = null;
    }
}
