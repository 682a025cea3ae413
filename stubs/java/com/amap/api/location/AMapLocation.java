/*
 * Each getter returns what a constructor set; the constructors are package-private, so results
 * here come from the client in this package.
 */
package com.amap.api.location;

/** Stand-in for the AMap location SDK's AMapLocation: one location result (errorCode 0 = success). */
public class AMapLocation {
    private double latitude;
    private double longitude;
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String address = "";
    private int errorCode;
    private String errorInfo = "success";

    AMapLocation(double latitude, double longitude, String province, String city, String district, String street, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.address = address;
    }

    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
