/*
 * Screen of image buttons that open other apps by package name, open two web pages, or go to the
 * wallpaper preview. All seven buttons share this activity as their click listener, and onClick
 * dispatches on the view id.
 */
package com.solnovel.xiaochuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Settings extends Activity implements View.OnClickListener {

	private SharedPreferences settingsPrefs;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each of the four app buttons passes a different package name to AppLauncher.launch.
		case R.id.one:
			AppLauncher.launch("com.solnovel.shengdanshu", this);
			break;
		case R.id.two:
			AppLauncher.launch("com.solnovel.wow", this);
			break;
		case R.id.three:
			AppLauncher.launch("com.solnovel.bob", this);
			break;
		case R.id.four:
			AppLauncher.launch("com.solnovel.treehouse", this);
			break;
		case R.id.btn_detail_rights:
			Intent intent = new Intent();
			// 指定intent的action是ACTION_VIEW
			intent.setAction(Intent.ACTION_VIEW);
			// An ACTION_VIEW intent for an http URI lets any installed browser handle it. If none
			// exists, startActivity throws ActivityNotFoundException.
			intent.addCategory("android.intent.category.DEFAULT");
			// 指定intent的data
			Uri uri = Uri.parse("http://www.studio.example/infor.php?cid=26");
			intent.setData(uri);
			startActivity(intent);
			break;
		case R.id.btn_setwallpaper:
			Intent intent2 = new Intent();
			intent2.setClass(this, Preview.class);
			startActivity(intent2);
			// Closing this screen means leaving Preview does not return here.
			finish();
			break;
		case R.id.btn_more_wallpaper:
			Intent intent3 = new Intent();
			// 指定intent的action是ACTION_VIEW
			intent3.setAction(Intent.ACTION_VIEW);
			intent3.addCategory("android.intent.category.DEFAULT");
			// 指定intent的data
			Uri uri3 = Uri.parse("http://www.studio.example");
			intent3.setData(uri3);
			startActivity(intent3);
			// Same browser intent as the rights button, but pointing at the site's main page.
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		settingsPrefs = this.getSharedPreferences("WOWSetting",
				Context.MODE_PRIVATE);
		// findViewById returns null for an id missing from this layout, and the setOnClickListener
		// calls below would then throw.
		ImageView btn_more_wallpaper = ((ImageView) findViewById(R.id.btn_more_wallpaper));
		ImageView btn_setwallpaper = ((ImageView) findViewById(R.id.btn_setwallpaper));
		ImageView btn_detail_rights = ((ImageView) findViewById(R.id.btn_detail_rights));
		
	
		ImageView one = ((ImageView) findViewById(R.id.one));
		ImageView two = ((ImageView) findViewById(R.id.two));
		ImageView three = ((ImageView) findViewById(R.id.three));
		ImageView four = ((ImageView) findViewById(R.id.four));
	

		btn_more_wallpaper.setOnClickListener(this);
		btn_detail_rights.setOnClickListener(this);

		btn_setwallpaper.setOnClickListener(this);

		one.setOnClickListener(this);
		two.setOnClickListener(this);
		three.setOnClickListener(this);
		four.setOnClickListener(this);
		

	}

}
