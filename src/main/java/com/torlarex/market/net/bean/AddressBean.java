/*
 * Plain holder of one delivery address: an id, map coordinates, region and postal codes, the text
 * address, the contact, the label and the default flag, each with a getter and setter.
 */
package com.torlarex.market.net.bean;

import java.io.Serializable;

/**
 * Delivery address. Serializable, as it is passed between screens; an empty bean is a new address.
 */
public class AddressBean implements Serializable {

    /**
     * Every field is a wrapper type, so each stays null until it is set or sent, and readers must
     * check before unboxing.
     */
    private Long addressId;
    /**
     * Longitude and latitude are separate Doubles, so a bean can carry one without the other.
     */
    private Double longitude;
    private Double latitude;
    /**
     * The codes are kept as Strings, so any leading zeros survive.
     */
    private String administrativeCode;
    private String zipCode;
    private String addressPua;
    private String addressDetail;
    private String name;
    /**
     * The numeric codes for gender are not defined in this class.
     */
    private Integer gender;
    /**
     * The phone number is text, which keeps any leading zero or plus sign.
     */
    private String phoneNo;
    private String label;
    /**
     * This is an Integer rather than a boolean, so an unset flag is null, not false.
     */
    private Integer defaultFlag;

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getAdministrativeCode() {
        return administrativeCode;
    }

    public void setAdministrativeCode(String administrativeCode) {
        this.administrativeCode = administrativeCode;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getAddressPua() {
        return addressPua;
    }

    public void setAddressPua(String addressPua) {
        this.addressPua = addressPua;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(Integer defaultFlag) {
        this.defaultFlag = defaultFlag;
    }
}
