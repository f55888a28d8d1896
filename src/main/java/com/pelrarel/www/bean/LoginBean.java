/*
 * Pairs a MemberBean with a list of CouponBean.
 */
package com.pelrarel.www.bean;

import java.util.ArrayList;
import java.util.List;

public class LoginBean {

    private MemberBean eMembers;
    private List<CouponBean> eCouponList;

    /**
     * A null list yields a fresh empty list that is not stored, so items added to it are lost.
     */
    public List<CouponBean> geteCouponList() {
        return eCouponList==null?new ArrayList<>():eCouponList;
    }

    public void seteCouponList(List<CouponBean> eCouponList) {
        this.eCouponList = eCouponList;
    }

    /**
     * Creates and stores a MemberBean on first use, so later calls return the same instance and
     * edits to it persist.
     */
    public MemberBean geteMembers() {
        if (eMembers == null)
            eMembers = new MemberBean();
        return eMembers;
    }

    public void seteMembers(MemberBean eMembers) {
        this.eMembers = eMembers;
    }
}
