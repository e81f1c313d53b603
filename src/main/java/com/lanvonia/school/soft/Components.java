/*
 * Reports whether the device has a connected network: it asks the system connectivity service for
 * the active network and returns false when there is none.
 */
package com.lanvonia.school.soft;

import android.content.Context;
import android.net.ConnectivityManager;

public class Components {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return  connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }
}
