/*
 * Gson maps the reply's subjectId and subjectName keys onto these two strings. A key absent from
 * the JSON leaves its field null.
 */
package com.lanvonia.school.soft.Api_Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one homework subject of a class.
 */
public class HomeJson {
    /**
     * The id is held as text, and it is the value HomeListAdapter stores in the session.
     */
    @SerializedName("subjectId")
    @Expose
    private String subjectId;
    @SerializedName("subjectName")
    @Expose
    private String subjectName;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
