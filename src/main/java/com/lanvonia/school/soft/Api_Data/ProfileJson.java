/*
 * Carries a student's profile details parsed by Gson: admission date, section name, date of birth
 * and the parents' names, all as raw strings mapped by @SerializedName. The getters and setters
 * work on the same package-access fields that Gson fills.
 */
package com.lanvonia.school.soft.Api_Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileJson {

    /**
     * Dates stay as the strings the JSON sends, and nothing here parses them or checks their
     * format.
     */
    @SerializedName("admissionDate")
    @Expose
    String admissionDate;
    @SerializedName("sectionName")
    @Expose
    String sectionName;
    @SerializedName("dob")
    @Expose
    String dob;
    @SerializedName("fatherName")
    @Expose
    String fatherName;
    @SerializedName("motherName")
    @Expose
    String motherName;

    public String getAdmissionDate() {
        return admissionDate;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getDob() {
        return dob;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }
}
