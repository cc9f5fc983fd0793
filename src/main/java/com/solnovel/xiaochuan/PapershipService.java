/*
 * Wallpaper service that builds a new PaperboatRenderer for each engine request and returns a
 * rajawali.wallpaper.b made from this service, a private preference file and that renderer.
 */
package com.solnovel.xiaochuan;

import android.content.Context;
import android.service.wallpaper.WallpaperService;

import rajawali.wallpaper.Wallpaper;

public class PapershipService extends Wallpaper {

	private PaperboatRenderer mRenderer;

	@Override
	public WallpaperService.Engine onCreateEngine() {
		mRenderer = new PaperboatRenderer(this);
		return new rajawali.wallpaper.b(this, this.getSharedPreferences(
				"rajawalisharedprefs", Context.MODE_PRIVATE), getBaseContext(),
				mRenderer);
	}

}
