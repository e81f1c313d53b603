/*
 * Keeps the signed-in student's session and a few app settings in one private SharedPreferences
 * file, read through getters with fixed defaults. Each instance opens the file and one editor in
 * its constructor, and every setter puts values on that editor and commits at once.
 * createUserLoginSession writes the login flag and the student details that isUserLoggedIn and the
 * student getters read back. checkLogin and logoutUser both send the user to Login_page,
 * logoutUser after erasing every stored value.
 */
package com.lanvonia.school.soft;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lanvonia.school.soft.Activity.Login_page;

import java.util.HashMap;

public class UserSessionManager {

    Context _context;
    /**
     * Same value as Context.MODE_PRIVATE, giving a file private to this app.
     */
    int PRIVATE_MODE = 0;

    private static final String PREFER_NAME = "AndroidExamplePref";

    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String IS_Vendor_Login = "IsVendorLoggedIn";

    private static final String IS_Google_LOGIN = "IsGoogleLoggedIn";

    private static final String IS_FB_LOGIN = "IsFbLoggedIn";

    private static final String IS_USER_LOGIN = "IsUserLoggedIn";
    private static final String IS_Skipped = "isskip";

    public static final String KEY_NAME = "name";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_Image = "image";


    public static final String TYPE = "type";
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;


    public UserSessionManager(Context context) {
       this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        // One editor serves all setters; since each setter commits before returning, no change
        // stays pending between calls.
        editor = pref.edit();
    }


    /**
     * Returns true when logged in; otherwise starts Login_page and returns false, so callers can
     * stop their own flow.
     */
    public boolean checkLogin() {

        if (!this.isUserLoggedIn()) {
            Intent i = new Intent(_context, Login_page.class);

            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // NEW_TASK allows starting from a non-activity context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            _context.startActivity(i);

            return false;
        }
        return true;

    }



    /**
     * Returns a map holding just the stored id, with "" under "id" when none is stored.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(KEY_Id, pref.getString(KEY_Id, ""));

        return user;
    }


/////////////////////////    Fb User Details   ///////////////////////////

    public static final String KEY_Id = "id";

    /**
     * Unlike the Google getter, a missing name or email comes back as null rather than "".
     */
    public HashMap<String, String> getFbUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));

        return user;
    }

    public HashMap<String, String> getUserGoogleDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(KEY_NAME, pref.getString(KEY_NAME, ""));
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, ""));
        user.put(KEY_Image, pref.getString(KEY_Image, ""));
        // return user
        return user;
    }

    /**
     * Writes the same id, name, email and image keys that the Facebook and Google getters read, so
     * both read back the last values set here.
     */
    public void setFbGoogleuserDetail(String id,String name, String email, String img) {
        editor.putString(KEY_Id, id);
        editor.putString(KEY_NAME, name);
        editor.putString(KEY_EMAIL, email);
        editor.putString(KEY_Image, img);

        editor.commit();
    }


    public void setDetail(String id) {
        editor.putString(KEY_Id, id);

        editor.commit();
    }


    public static final String GpsStatus = "gpsstatus";

    public void setGpsStatusDetail(String Status) {
        editor.putString(GpsStatus, Status);

        editor.commit();
    }


    public static final String USer_Bal = "userbalance";

    public void setUserBal(String bal) {
        editor.putString(USer_Bal, bal);

        editor.commit();
    }




    /**
     * clear() wipes every key in the file, including the skip flag, subject id and GPS status, not
     * just the login data.
     */
    public void logoutUser() {

        editor.clear();
        editor.commit();

        Intent i = new Intent(_context, Login_page.class);

        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // As in checkLogin, NEW_TASK is added to CLEAR_TOP.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Staring Login Activity
        _context.startActivity(i);
    }


    public String getUserType(){
        return pref.getString(TYPE, "");
    }

    public boolean isUserLoggedIn(){
        return pref.getBoolean(IS_LOGIN, false);
    }

    public String getUserId() {
        return pref.getString(KEY_Id, "");
    }

    /**
     * Stores "yes"; getskip returns "no" until this runs, and again after logoutUser clears the
     * file.
     */
    public void setskip() {
        editor.putString(IS_Skipped, "yes");

        editor.commit();
    }

    public String getskip() {
        return pref.getString(IS_Skipped, "no");
    }

    public String getUSer_Bal() {
        // Defaults to "no", not "", when no balance has been stored.
        return pref.getString(USer_Bal, "no");
    }

    public String getGpsStatus() {
        return pref.getString(GpsStatus, "");
    }
    public static final String ADMISSION = "gpsstatus";
    /**
     * isLoggedIn decides what isUserLoggedIn returns later; class_name, StuName, stu_class and add
     * are literal keys that the four getters below read back.
     */
    public void createUserLoginSession(boolean isLoggedIn, String userid,String stu_name,
                                       String stu_class,String admission,String class_name) {

        editor.putString("class_name",class_name);
        editor.putString("StuName",stu_name);
      editor.putString("stu_class",stu_class);
        editor.putBoolean(IS_LOGIN, isLoggedIn);
        editor.putString(KEY_Id, userid);
        editor.putString("add",admission);
        editor.commit();

    }

    public String getStuName() {
        return pref.getString("StuName", "");
    }
    public String getStuClass() {
        return pref.getString("stu_class", "");
    }
    public String getAdmission() {
        return pref.getString("add", "");
    }
    public String getClassName() {
        return pref.getString("class_name", "");
    }

    public static final String STU_CLASS = "gpsstatus";
    public static final String STU_NAME = "stu_name";

    /**
     * Saves the chosen subject's id, which HomeWork.sendToNext() reads back with getSubId.
     */
    public void storeSubId(String id) {
        editor.putString("subject", id);
        editor.commit();
    }

    public String getSubId() {
        return pref.getString("subject","");
    }
}
