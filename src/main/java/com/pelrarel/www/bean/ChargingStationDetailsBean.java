/*
 * Holder for the detail lists of one station, its piles and its comments, each a nested plain bean
 * read only through getters. Unlike ChargingStationBean, none of these types is Parcelable, so
 * they cannot be put into an Intent as they are.
 */
package com.pelrarel.www.bean;

import java.util.List;

/**
 * The piles and comments of one station.
 */
public class ChargingStationDetailsBean {
    private List<PileBean> pile;
    private List<CommentBean> comment;

    /**
     * Both lists are returned as held, with no empty default, so callers must allow for null.
     */
    public List<PileBean> getPile() {
        return pile;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public static class PileBean {
        /**
         * Contains "直流" for a DC pile.
         */
        private String caption;
        /**
         * "空闲" means idle.
         */
        private String workStatus;
        private String pileNo;
        private String equipmentModel;

        public String getCaption() {
            return caption;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public String getPileNo() {
            return pileNo;
        }

        public String getEquipmentModel() {
            return equipmentModel;
        }
    }

    public static class CommentBean {
        private String avatar;
        private String username;
        private String date;
        /**
         * Text such as "4.5"; may be empty.
         */
        private String score;
        /**
         * The comment fields are all text and are returned exactly as set.
         */
        private String content;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getDate() {
            return date;
        }

        public String getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }
    }
}
