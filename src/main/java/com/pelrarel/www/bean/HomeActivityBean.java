package com.pelrarel.www.bean;

import java.io.Serializable;

/**
 * A banner, ad or news item. Serializable because NewsActivity receives it as an Intent extra.
 */
public class HomeActivityBean implements Serializable {
    private int activityId;
    private int activityType;
    private String activityTitle;
    private String activitySrc;
    private String activityContent;
    private String activityUrl;
    private String firstUrl;

    public int getActivityId() {
        return activityId;
    }

    /**
     * 2 is an activity; other values are shown as Plus items.
     */
    public int getActivityType() {
        return activityType;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivitySrc() {
        return activitySrc;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    /**
     * The image shown in banners and lists.
     */
    public String getFirstUrl() {
        return firstUrl;
    }
}
