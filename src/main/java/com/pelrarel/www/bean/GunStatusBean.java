/*
 * Holds the status of one gun at a pile: equipment model, pile number, name and an integer status
 * code, with Gson mapping the snake_case keys onto camelCase fields.
 */
package com.pelrarel.www.bean;

import com.google.gson.annotations.SerializedName;

public class GunStatusBean {

    @SerializedName("equipment_model")
    private String equipmentModel;
    @SerializedName("pile_num")
    private String pileNum;
    /**
     * Has no SerializedName, so Gson matches it to the key spelled exactly as the field, "name".
     */
    private String name;
    /**
     * equipment_model : 设备型号2
     * pile_num : G001
     * name : 枪1
     * gun_status : 1
     */
    @SerializedName("gun_status")
    private int gunStatus;

    public String getEquipmentModel() {
        return equipmentModel;
    }

    public void setEquipmentModel(String equipmentModel) {
        this.equipmentModel = equipmentModel;
    }

    public String getPileNum() {
        return pileNum;
    }

    public void setPileNum(String pileNum) {
        this.pileNum = pileNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 when no status was ever set, since the int field keeps its default.
     */
    public int getGunStatus() {
        return gunStatus;
    }

    public void setGunStatus(int gunStatus) {
        this.gunStatus = gunStatus;
    }
}
