/*
 * Reports whether the device has a connected network by asking the system ConnectivityManager,
 * reached through the application context, for its active network.
 */
package com.jalsanex.TipsMixturesSkinCare.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalsanex.TipsMixturesSkinCare.app.MainApplication;

public class ConnectionDetector {

	public static boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) MainApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network, so it counts as offline.
		return info != null && info.isConnected();
	}
}
