/*
 * Models one assignment entry from JSON, holding its name, type and id as strings mapped by
 * @SerializedName.
 */
package com.lanvonia.school.soft.Api_Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignmentType {
    @SerializedName("ass_Name")
    @Expose
    private String ass_Name;
    @SerializedName("ass_type")
    @Expose
    private String ass_type;
    /**
     * Kept as the string sent under assignment_id, and null when that key is absent.
     */
    @SerializedName("assignment_id")
    @Expose
    private String assignment_id;

    public String getAssignment_id() {
        return assignment_id;
    }

    public void setAssignment_id(String assignment_id) {
        this.assignment_id = assignment_id;
    }

    public String getAss_Name() {
        return ass_Name;
    }

    public void setAss_Name(String ass_Name) {
        this.ass_Name = ass_Name;
    }

    public String getAss_type() {
        return ass_type;
    }

    public void setAss_type(String ass_type) {
        this.ass_type = ass_type;
    }
}
