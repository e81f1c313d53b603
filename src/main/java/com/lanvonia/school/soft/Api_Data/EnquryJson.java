package com.lanvonia.school.soft.Api_Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the enquiry reply; a status of "1" means the enquiry was accepted.
 */
public class EnquryJson {
    /**
     * Kept as a String: the reply sends the status quoted, as in "1" or "0", not as a number.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
