/*
 * Holds a list of comment entries, each with a float rating and string fields for content,
 * creation time, question, prize, mobile and tag. Unlike the other data classes here it does not
 * extend BaseData, so it has no code or message.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class CommentData {
    /**
     * Null until set; the getter returns it as held.
     */
    private List<CommentEntity> commentEntities;

    public List<CommentEntity> getCommentEntities() {
        return commentEntities;
    }

    public void setCommentEntities(List<CommentEntity> commentEntities) {
        this.commentEntities = commentEntities;
    }

    public static class CommentEntity {
        /**
         * The rating defaults to 0.0f when never set, so an unset rating reads as zero.
         */
        private float rating;
        private String content;
        /**
         * The creation time is a raw string, so callers parse or format it themselves.
         */
        private String createtime;
        private String question;
        private String prize;
        private String usermobile;
        private String tag;


        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getPrize() {
            return prize;
        }

        public String getQuestion() {
            return question;
        }

        public float getRating() {
            return rating;
        }

        public String getTag() {
            return tag;
        }

        public String getUsermobile() {
            return usermobile;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setRating(float rating) {
            this.rating = rating;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setUsermobile(String usermobile) {
            this.usermobile = usermobile;
        }
    }
}
