/*
 * Reports whether the device has an active network that is connected or still connecting, asking
 * the ConnectivityManager system service.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

    /**
     * Returns false when the service or the active network is missing. A network that is still
     * connecting counts as connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        }
        return isConnected;
    }
    
	/**
	 * Same check for an Application. Java picks this overload for Application arguments because it
	 * is the more specific type.
	 */
	public static boolean isNetworkConnected(Application application) {
		ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean isConnected = false;
		if (connectivityManager != null) {
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
		}
		return isConnected;
	}
}
