/*
 * Holds a student's login response as parsed by Gson: user and admission identifiers, the name,
 * class and section strings, and one integer field, st. Each field maps to the JSON key in its
 * @SerializedName and has a getter and setter.
 */
package com.lanvonia.school.soft.Api_Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login_Json {
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("admission_no")
    @Expose
    private String admission_no;
    @SerializedName("stu_name")
    @Expose
    private String stu_name;
    @SerializedName("stu_class")
    @Expose
    private String stu_class;
    /**
     * This is a primitive int, so when the JSON omits st Gson leaves it at 0 instead of null. A
     * caller cannot tell a missing value from a 0 that was sent.
     */
    @SerializedName("st")
    @Expose
    private int st;
    @SerializedName("class_name")
    @Expose
    private String class_name;
    /**
     * Unlike the other fields this one has package access, but Gson still fills it from sectionId.
     */
    @SerializedName("sectionId")
    @Expose
    String sectionId;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
}

    public String getAdmission_no() {
        return admission_no;
    }

    public void setAdmission_no(String admission_no) {
        this.admission_no = admission_no;
    }

    public String getStu_name() {
        return stu_name;
    }

    public void setStu_name(String stu_name) {
        this.stu_name = stu_name;
    }

    public String getStu_class() {
        return stu_class;
    }

    public void setStu_class(String stu_class) {
        this.stu_class = stu_class;
    }

    public int getSt() {
        return st;
    }

    public void setSt(int st) {
        this.st = st;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
