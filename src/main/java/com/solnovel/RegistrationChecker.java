/*
 * Reads a cached registration flag from the private "regist" preferences and, when it is unset,
 * starts a background request that may set it later; the cached flag is returned at once.
 */
package com.solnovel;

import android.content.Context;
import android.content.SharedPreferences;

public final class RegistrationChecker {

	public static boolean checkRegistered(String wallpaperName, Context context) {
		SharedPreferences prefs = context.getSharedPreferences("regist",
				Context.MODE_PRIVATE);
		boolean isreg = prefs.getBoolean("isreg", false);
		if (!isreg) {
			new RegistrationThread(wallpaperName, prefs).start();
		}
		return isreg;
	}

}
