/*
 * Opens the system live-wallpaper screen and then closes itself at once. On API 16 and later, it
 * asks for PapershipService's preview directly. Older releases get the general live-wallpaper
 * chooser instead.
 */
package com.solnovel.xiaochuan;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

/**
 * 调用系统预览
 */
public class Preview extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent();

		if (Build.VERSION.SDK_INT >= 16) {
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			// ComponentName needs both the package and the fully qualified class name.
			String packageName = PapershipService.class.getPackage().getName();
			String className = PapershipService.class.getCanonicalName();
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(packageName, className));
		} else {
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		}
		startActivity(intent);
		finish();
	}

}
