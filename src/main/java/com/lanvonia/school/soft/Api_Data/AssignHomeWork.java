/*
 * Carries up to five assignment photo strings that Gson parses from the keys assPhoto1 through
 * assPhoto5, each with a plain getter and setter.
 */
package com.lanvonia.school.soft.Api_Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignHomeWork {
    /**
     * Each slot is filled on its own, and a key absent from the JSON leaves its field null. A
     * reader must check every slot rather than assume they fill in order from the first.
     */
    @SerializedName("assPhoto1")
    @Expose
    private String assPhoto1;
    @SerializedName("assPhoto2")
    @Expose
    private String assPhoto2;
    @SerializedName("assPhoto3")
    @Expose
    private String assPhoto3;
    @SerializedName("assPhoto4")
    @Expose
    private String assPhoto4;
    @SerializedName("assPhoto5")
    @Expose
    private String assPhoto5;

    public String getAssPhoto1() {
        return assPhoto1;
    }

    public void setAssPhoto1(String assPhoto1) {
        this.assPhoto1 = assPhoto1;
    }


    public String getAssPhoto2() {
        return assPhoto2;
    }

    public void setAssPhoto2(String assPhoto2) {
        this.assPhoto2 = assPhoto2;
    }

    public String getAssPhoto3() {
        return assPhoto3;
    }

    public void setAssPhoto3(String assPhoto3) {
        this.assPhoto3 = assPhoto3;
    }

    public String getAssPhoto4() {
        return assPhoto4;
    }

    public void setAssPhoto4(String assPhoto4) {
        this.assPhoto4 = assPhoto4;
    }

    public String getAssPhoto5() {
        return assPhoto5;
    }

    public void setAssPhoto5(String assPhoto5) {
        this.assPhoto5 = assPhoto5;
    }
}
