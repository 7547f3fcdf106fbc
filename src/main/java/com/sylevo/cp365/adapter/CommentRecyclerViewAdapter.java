/*
 * Shows a list of evaluation entries in a RecyclerView, with one inflated commentadapter_item row
 * per entry. onCreateViewHolder inflates a row and wraps it in the inner holder, whose constructor
 * binds its view fields. onBindViewHolder then fills or hides each view from the entry at that
 * position. addTags turns a comma-separated tag string into one inflated tag view per part. The
 * entity list is held by reference from the caller, and setEntities swaps it and redraws every
 * row.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.caibodata.EvaluationsData.DataEntity.EvaluationsEntity;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.List;

public class CommentRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Must not be null, since getItemCount calls size() on it directly and onBindViewHolder
     * indexes it by position.
     */
    private List<EvaluationsEntity> entities;

    public CommentRecyclerViewAdapter(Context context, List<EvaluationsEntity> entities) {
        this.entities = entities;
        this.context = context;
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged so that every visible row is rebound
     * from it.
     */
    public final void setEntities(List<EvaluationsEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent so the parent's layout params apply, but with attachToRoot false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.commentadapter_item, parent, false);
        return new CommentRecyclerAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders made by onCreateViewHolder reach this method, so the cast matches.
        CommentRecyclerAdapterHolder commentRecyclerAdapterHolder = (CommentRecyclerAdapterHolder) holder;
        EvaluationsEntity entity = entities.get(position);
        // Every block below either sets content and shows the view, or hides it. Rows are
        // recycled, so a view hidden for one entry must be made visible again for the next, and
        // stale text from an earlier entry must not show.
        if (!StringUtil.isEmpty((Object) entity.getUSER_MOBILE())) {
            commentRecyclerAdapterHolder.commentitemNicknameTv.setVisibility(View.VISIBLE);
            commentRecyclerAdapterHolder.commentitemNicknameTv.setText(entity.getUSER_MOBILE());
        } else {
            commentRecyclerAdapterHolder.commentitemNicknameTv.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty((Object) entity.getCREATE_TIME_STR())) {
            commentRecyclerAdapterHolder.commentitemTimeTv.setText(entity.getCREATE_TIME_STR());
            commentRecyclerAdapterHolder.commentitemTimeTv.setVisibility(View.VISIBLE);
        } else {
            commentRecyclerAdapterHolder.commentitemTimeTv.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty((Object) entity.getEVALUATION_CONTENT())) {
            commentRecyclerAdapterHolder.commentitemCommentTv.setText(entity.getEVALUATION_CONTENT());
            commentRecyclerAdapterHolder.commentitemCommentTv.setVisibility(View.VISIBLE);
        } else {
            commentRecyclerAdapterHolder.commentitemCommentTv.setVisibility(View.GONE);
        }
        // The prize pair appears only when MAX_PAY passes StringUtil.isEmpty and is non-zero. The
        // number uses Java's default double-to-text conversion, so 50 shows as "50.0". prizeTv and
        // prizetiptv are always shown or hidden together.
        if (!StringUtil.isEmpty(Double.valueOf(entity.getMAX_PAY())) && entity.getMAX_PAY() != 0) {
            commentRecyclerAdapterHolder.prizeTv.setText(entity.getMAX_PAY() + "");
            commentRecyclerAdapterHolder.prizetiptv.setVisibility(View.VISIBLE);
            commentRecyclerAdapterHolder.prizeTv.setVisibility(View.VISIBLE);
        } else {
            commentRecyclerAdapterHolder.prizeTv.setVisibility(View.GONE);
            commentRecyclerAdapterHolder.prizetiptv.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty((Object) entity.getDISEASE_DESC())) {
            // Visibility depends only on the description, while gender and age are concatenated as
            // they are. For example, description X, gender 男 and age 30 give 问题:X(男,30).
            commentRecyclerAdapterHolder.commentitemQuestionTv.setText("问题:" + entity.getDISEASE_DESC() + "(" + entity.getGENDER() + "," + entity.getPATIENT_AGE() + ")");
            commentRecyclerAdapterHolder.commentitemQuestionTv.setVisibility(View.VISIBLE);
        } else {
            commentRecyclerAdapterHolder.commentitemQuestionTv.setVisibility(View.GONE);
        }
        // STAR_COUNT is an int turned into a float rating, so 3 becomes 3.0. When
        // StringUtil.isEmpty rejects the value, the bar falls back to 4.
        if (!StringUtil.isEmpty(Integer.valueOf(entity.getSTAR_COUNT()))) {
            commentRecyclerAdapterHolder.commentitemRb.setRating(entity.getSTAR_COUNT() * 1.0f);
        } else {
            commentRecyclerAdapterHolder.commentitemRb.setRating(4);
        }
        // Cleared first because addTags returns early when the layout already has children.
        // Without this, a recycled row would keep the previous entry's tags and never show the new
        // ones.
        commentRecyclerAdapterHolder.mTagFlowLayout.removeAllViews();
        if (!StringUtil.isEmpty((Object) entity.getPUBLIC_EVALUATION())) {
            addTags(entity.getPUBLIC_EVALUATION(), commentRecyclerAdapterHolder.mTagFlowLayout);
            commentRecyclerAdapterHolder.mTagFlowLayout.setVisibility(View.VISIBLE);
        } else {
            commentRecyclerAdapterHolder.mTagFlowLayout.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 添加标签
     */
    private void addTags(String commentTags, FlowLayout mFlowLayout) {
        // Adds nothing when the layout already holds tags or the tag string is empty.
        if (mFlowLayout.getChildCount() > 0 || StringUtil.isEmpty((Object) commentTags))
            return;
        // A string containing commas gives one tag per part, so "a,b,c" gives three tags. A string
        // without commas becomes a single tag. String.split drops trailing empty parts, so "a,b,"
        // gives two tags, while ",a" keeps an empty first tag.
        if (commentTags.contains(",")) {
            String tags[] = commentTags.split(",");
            for (int x = 0; x < tags.length; x++) {
                LayoutInflater mLayoutInflater = LayoutInflater.from(context);
                // Inflated against mFlowLayout without attaching, so the FlowLayout's layout
                // params are used, and then added explicitly with addView.
                TextView tag = (TextView) mLayoutInflater.inflate(R.layout.flowlayout_item, mFlowLayout, false);
                tag.setText(tags[x]);
                mFlowLayout.addView(tag);
                mFlowLayout.requestLayout();
            }
        } else {
            LayoutInflater mLayoutInflater = LayoutInflater.from(context);
            TextView tag = (TextView) mLayoutInflater.inflate(R.layout.flowlayout_item, mFlowLayout, false);
            tag.setText(commentTags);
            mFlowLayout.addView(tag);
            mFlowLayout.requestLayout();
        }
    }

    class CommentRecyclerAdapterHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.commentitem_nickname_tv)
        TextView commentitemNicknameTv;
        @Bind(R.id.commentitem_rating_tv)
        TextView commentitemRatingTv;
        @Bind(R.id.commentitem_time_tv)
        TextView commentitemTimeTv;
        @Bind(R.id.commentitem_rb)
        RatingBar commentitemRb;
        @Bind(R.id.prize_tv)
        TextView prizeTv;
        @Bind(R.id.prize_tiptv)
        TextView prizetiptv;
        @Bind(R.id.commentitem__comment_tv)
        TextView commentitemCommentTv;
        @Bind(R.id.commentitem_question_tv)
        TextView commentitemQuestionTv;
        @Bind(R.id.commenttag_fl)
        FlowLayout mTagFlowLayout;

        public CommentRecyclerAdapterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
