/*
 * Gathers profile fields into one mutable object that is filled through setters and then used as a
 * whole. Area choices are kept only as three numeric ids, not names. The class has no checks of
 * its own, so required fields, formats and consistent area ids must all be ensured before the
 * object is used.
 */
package com.quavoro.injuryplatform.entity;

/**
 * Request body with the user's profile and identity details.
 */
public class SubmitUserInfoEntity {

    private String nickName;
    private String phone;
    private String unitName;
    private String station;
    /**
     * Province, city and region ids are independent ints, and nothing here ties a city to its
     * province. An unset id stays 0, so this object alone cannot tell an unset id from an area
     * whose id is 0.
     */
    private int provinceId;
    private int cityId;
    private int regionId;
    private String mail;
    private String name;
    /**
     * Stored and returned as a plain string, with no format check or masking in this class.
     */
    private String identityCardNumber;
    /**
     * Also a plain string. Nothing here fills it, so it holds whatever the caller set, or null.
     */
    private String creationTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityCardNumber() {
        return identityCardNumber;
    }

    public void setIdentityCardNumber(String identityCardNumber) {
        this.identityCardNumber = identityCardNumber;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }
}
