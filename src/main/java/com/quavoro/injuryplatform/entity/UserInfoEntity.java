/*
 * Carries the signed-in account as one flat, mutable record: a state code, the numeric id, a token
 * string, and profile, area and identity fields, each behind a plain getter and setter with no
 * checks. Area is kept twice, as ids and as names, in three pairs that nothing here keeps in step.
 * A setter that changes one side of a pair leaves the other side stale until it is set too. Ints
 * default to 0 and strings to null, so an unset state reads as 0, which matches neither value
 * noted for it.
 */
package com.quavoro.injuryplatform.entity;

/**
 * Holds the logged-in user: account state, token and profile, address and identity details.
 */
public class UserInfoEntity {

    /**
     * -1 means the phone is not registered, 1 that registration succeeded.
     */
    private int state;
    /**
     * Numeric account id; it is 0 until set.
     */
    private int id;
    /**
     * Kept as a plain string with no expiry or format handling here, so judging whether it is
     * still valid is left to whatever uses it.
     */
    private String token;
    private String nickName;
    private String mobile;
    private String avatarUrl;
    private String userName;
    private String unitName;
    private String station;
    private String mail;
    /**
     * First of three id-and-name pairs. setProvinceId does not touch provinceName, so both must be
     * set together, and the same holds for the city and region pairs.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int regionId;
    private String regionName;
    /**
     * Two separate strings, each null until set. Nothing here checks that both are present.
     */
    private String identityCard1;
    private String identityCard2;
    /**
     * Plain string with no format check.
     */
    private String identityCardNumber;
    /**
     * 1 means the identity is verified.
     */
    private int identityAuthStatus;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns null until setToken runs, so callers must check for null before using it.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getIdentityCard1() {
        return identityCard1;
    }

    public void setIdentityCard1(String identityCard1) {
        this.identityCard1 = identityCard1;
    }

    public String getIdentityCard2() {
        return identityCard2;
    }

    public void setIdentityCard2(String identityCard2) {
        this.identityCard2 = identityCard2;
    }

    public String getIdentityCardNumber() {
        return identityCardNumber;
    }

    public void setIdentityCardNumber(String identityCardNumber) {
        this.identityCardNumber = identityCardNumber;
    }

    /**
     * Returns the raw code. By the field note only 1 counts as verified, so the default 0 from an
     * unset object reads as unverified.
     */
    public int getIdentityAuthStatus() {
        return identityAuthStatus;
    }

    public void setIdentityAuthStatus(int identityAuthStatus) {
        this.identityAuthStatus = identityAuthStatus;
    }
}
