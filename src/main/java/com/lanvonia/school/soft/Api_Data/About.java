/*
 * Holds a school's contact and identity details as Gson reads them from JSON, with each field
 * mapped to the key named in its @SerializedName. The fields are public and also have getters and
 * setters, so either route reads and writes the same values.
 */
package com.lanvonia.school.soft.Api_Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class About {
    @SerializedName("email_id")
    @Expose
    public String email_id;
    @SerializedName("logo_path")
    @Expose
    public String logo_path;
    @SerializedName("phone_no")
    @Expose
    public String phone_no;
    @SerializedName("reg_no")
    @Expose
    public String reg_no;
    @SerializedName("school_address")
    @Expose
    public String school_address;
    @SerializedName("website")
    @Expose
    public String website;
    @SerializedName("school_name")
    @Expose
    public String school_name;

    public String getEmail_id() {
        return email_id;
    }

    public String getLogo_path() {
        return logo_path;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public String getReg_no() {
        return reg_no;
    }

    public String getSchool_address() {
        return school_address;
    }

    public String getWebsite() {
        return website;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public void setLogo_path(String logo_path) {
        this.logo_path = logo_path;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public void setReg_no(String reg_no) {
        this.reg_no = reg_no;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setSchool_address(String school_address) {
        this.school_address = school_address;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }
}
