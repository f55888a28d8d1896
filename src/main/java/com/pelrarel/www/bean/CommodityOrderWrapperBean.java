/*
 * Holds one order's header values together with its line items in eOrderDetailList, a list of
 * CommodityBean; the class adds no logic beyond plain getters and setters.
 */
package com.pelrarel.www.bean;

import java.util.List;

public class CommodityOrderWrapperBean implements Base {
    /**
     * orderId : 1
     * invoiceFlag : 1
     * orderState : 1
     */

    private long orderId;
    private int invoiceFlag;
    private int orderState;
    /**
     * commodityId : 5
     * orderId : 1646591568565
     * orderNum : 1
     * price : 10.0
     * quantity : 1
     * status: 0待取货 1已完成 2退货中 3已退货 4待评价 5已评价
     */

    List<CommodityBean> eOrderDetailList;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getInvoiceFlag() {
        return invoiceFlag;
    }

    public void setInvoiceFlag(int invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    /**
     * Returns the list as stored, so it is null until seteOrderDetailList is called; the field has
     * package access, so classes in this package can also reach it without this getter.
     */
    public List<CommodityBean> geteOrderDetailList() {
        return eOrderDetailList;
    }

    public void seteOrderDetailList(List<CommodityBean> eOrderDetailList) {
        this.eOrderDetailList = eOrderDetailList;
    }
}
