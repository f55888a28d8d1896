/*
 * Describes one plus rule: its id, level, first and regular prices, operatePin, addTime and a list
 * of RuleJsonBean entries, each with a type, icon, name, value and integer list. No logic lives
 * here; getters return stored values, including null lists.
 */
package com.pelrarel.www.bean;

import java.util.List;

public class PlusBean {
    /**
     * addTime : 1601441288000
     * firstPrice : 998
     * plusRuleId : 1
     * plusRuleLevel : S2
     * plusRulePrice : 198
     */

    private long addTime;
    /**
     * firstPrice and plusRulePrice are ints, as in the samples 998 and 198, so fractional prices
     * cannot be held.
     */
    private int firstPrice;
    private String operatePin;
    private int plusRuleId;
    private String plusRuleLevel;
    private int plusRulePrice;
    /**
     * May be null when no rules were set; callers should check before iterating.
     */
    private List<RuleJsonBean> ruleJson;

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(int firstPrice) {
        this.firstPrice = firstPrice;
    }

    public String getOperatePin() {
        return operatePin;
    }

    public void setOperatePin(String operatePin) {
        this.operatePin = operatePin;
    }

    public int getPlusRuleId() {
        return plusRuleId;
    }

    public void setPlusRuleId(int plusRuleId) {
        this.plusRuleId = plusRuleId;
    }

    public String getPlusRuleLevel() {
        return plusRuleLevel;
    }

    public void setPlusRuleLevel(String plusRuleLevel) {
        this.plusRuleLevel = plusRuleLevel;
    }

    public int getPlusRulePrice() {
        return plusRulePrice;
    }

    public void setPlusRulePrice(int plusRulePrice) {
        this.plusRulePrice = plusRulePrice;
    }

    public List<RuleJsonBean> getRuleJson() {
        return ruleJson;
    }

    public void setRuleJson(List<RuleJsonBean> ruleJson) {
        this.ruleJson = ruleJson;
    }

    /**
     * Static nested class, so it can be created without a PlusBean instance.
     */
    public static class RuleJsonBean {
        /**
         * icon : icon
         * ruleName : adfa
         * value : 4.2
         * couponList : [1]
         */

        //优惠券 ：1 ，会员价：2
        private int ruleType;
        private String icon;
        private String ruleName;
        /**
         * Text even for numbers such as the sample 4.2, so a caller must parse it before
         * arithmetic and handle text that does not parse.
         */
        private String value;
        /**
         * Holds Integer values, as in the sample [1]; it is returned as stored and may be null.
         */
        private List<Integer> couponList;

        public int getRuleType() {
            return ruleType;
        }

        public void setRuleType(int ruleType) {
            this.ruleType = ruleType;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<Integer> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<Integer> couponList) {
            this.couponList = couponList;
        }
    }
}
