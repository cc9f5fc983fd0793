/*
 * Asks the package manager for a launch intent and, when it returns null, starts an ACTION_VIEW
 * intent on a market details URI for the same package.
 */
package com.solnovel.xiaochuan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开工作室的其他壁纸，未安装时打开其市场页面
 */
final class AppLauncher {

	static void launch(String packageName, Context context) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(
				packageName);
		if (intent == null) {
			intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + packageName));
		}
		context.startActivity(intent);
	}
}
