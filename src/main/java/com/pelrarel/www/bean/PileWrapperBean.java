/*
 * Wraps a store's pile data: ids, type, count, guid, addTime and a nested ChargingStationBean in
 * stationQuery, exposed through plain getters and setters with no logic.
 */
package com.pelrarel.www.bean;

public class PileWrapperBean {
    /**
     * addTime : 1638256059000
     * pileCount : 0
     * storeId : 3
     * storeType : 1
     * uid : 1
     */

    private long addTime;
    private String guid;
    private int pileCount;
    private int storeId;
    private int storeType;
    private int uid;

    private ChargingStationBean stationQuery;

    /**
     * Returns null when no nested object has been set, so callers should check before reading from
     * it.
     */
    public ChargingStationBean getStationQuery() {
        return stationQuery;
    }

    public void setStationQuery(ChargingStationBean stationQuery) {
        this.stationQuery = stationQuery;
    }


    /**
     * A long because sample values such as 1638256059000 exceed the int maximum of 2147483647.
     */
    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getPileCount() {
        return pileCount;
    }

    public void setPileCount(int pileCount) {
        this.pileCount = pileCount;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
