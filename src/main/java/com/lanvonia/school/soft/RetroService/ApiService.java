/*
 * Declares the school server's HTTP endpoints as a Retrofit interface, from whose annotations
 * Retrofit builds an implementation. Each method returns a Call that sends nothing until the
 * caller executes or enqueues it. Every endpoint answers with a list that becomes an ArrayList of
 * the matching data type, so even a single profile arrives as a list. Paths are relative to the
 * base URL set when the Retrofit instance is built.
 */
package com.lanvonia.school.soft.RetroService;

import com.lanvonia.school.soft.Api_Data.About;
import com.lanvonia.school.soft.Api_Data.AssignHomeWork;
import com.lanvonia.school.soft.Api_Data.AssignmentType;
import com.lanvonia.school.soft.Api_Data.Attendance_Data;
import com.lanvonia.school.soft.Api_Data.EnquryJson;
import com.lanvonia.school.soft.Api_Data.HomeJson;
import com.lanvonia.school.soft.Api_Data.Login_Json;
import com.lanvonia.school.soft.Api_Data.Notification_Data;
import com.lanvonia.school.soft.Api_Data.ProfileJson;
import com.lanvonia.school.soft.Api_Data.SuggestionData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @GET("mySchoolAboutJson.xhtml")
    Call<ArrayList<About>> listAbout();
    @FormUrlEncoded
    @POST("myLoginPageJson.xhtml")
    Call<ArrayList<Login_Json>> listRepos(@Field("userId") String u_id,@Field("password") String pas);
    /**
     * Query names must match the server's spelling exactly; Retrofit drops a query whose argument
     * is null instead of sending it empty.
     */
    @GET("myAssignmentTypeJson.xhtml")
    Call<ArrayList<AssignmentType>> listType(@Query("class_id") String clsid, @Query("subject_id") String sub,@Query("currentDate")String currentDate);
    @GET("myHomeWrokSubjectJson.xhtml")
    Call<ArrayList<HomeJson>> listHome(@Query("classId") String clsId);
    /**
     * All twelve enquiry values go URL-encoded into the query string of a GET, and the Java
     * parameter current_class is sent under the key className.
     */
    @GET("myAppRequestJson.xhtml")
    Call<ArrayList<EnquryJson>> listEnq(@Query("student_name") String student_name,
                                        @Query("father_name") String father_name,
                                        @Query("mother_name") String mother_name,
                                        @Query("gender") String gender,
                                        @Query("mobile_no") String mobile_no,
                                        @Query("dob") String dob,
                                        @Query("city") String city,
                                        @Query("className") String current_class,
                                        @Query("previous_school") String previous_school,
                                        @Query("exam_percentage") String exam_percentage,
                                        @Query("address") String address,
                                        @Query("exam_board") String exam_board);

    /**
     * Month and year are sent as plain integers, and the keys differ in case, showMonth versus
     * ShowYear, so both must stay as the server expects.
     */
    @GET("myStudentAttendanceJson.xhtml")
    Call<ArrayList<Attendance_Data>> listAttend(@Query("showMonth") int showMonth,
                                                @Query("admissionNo") String admissionNo,
                                                @Query("classId") String classId,
                                                @Query("ShowYear") int showYear);
    @GET("myHomeWorkUploadJson.xhtml")
    Call<ArrayList<AssignHomeWork>> listHomeWork(@Query("assignment_id") String assignId);
    @GET("myStudentNotificationJson.xhtml")
    Call<ArrayList<Notification_Data>> listNoti(
            @Query("classId") String classid,
            @Query("showDate") String date
    );
    @GET("myStudentProfileJson.xhtml")
    Call<ArrayList<ProfileJson>> listProfile(@Query("admissionNo")String admissionNo);
    @GET("myStudentSuggestionJson.xhtml")
    Call<ArrayList<SuggestionData>> listSuggest(
            @Query("suggestionText") String suggestionText,
            @Query("userId") String userId,
            @Query("admissionNo") String usernumber,
            @Query("classId") String studentnumber
            );
}
