/*
 * Splash screen that shows seven hidden text images and animates the logo from twice its size to
 * normal while it fades in over one second. Two tasks are posted to a main-thread Handler:
 * SplashSoundTask runs after 500 ms, and SplashExitTask runs after 2000 ms. The back key is
 * consumed, so the splash cannot be dismissed early. stage and the text images are shared with
 * those tasks.
 */
package com.solnovel.xiaochuan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * activity that shows the splash animation.
 */
public class SplashActivity extends Activity {
	/**
	 * These fields are package-private so the task classes in this package can change their
	 * visibility.
	 */
	ImageView textImage1;
	ImageView textImage2;
	ImageView textImage3;
	ImageView textImage5;
	ImageView textImage6;
	ImageView textImage7;
	ImageView textImage9;
	/**
	 * Updated by the posted tasks; SplashSoundTask sets it to 1.
	 */
	int stage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.splash);
		ImageView xochiuchuanLogo = ((ImageView) findViewById(R.id.splash_im_logo));
		textImage1 = ((ImageView) findViewById(R.id.splash_im_wenzi1));
		textImage1.setVisibility(View.INVISIBLE);

		textImage2 = ((ImageView) findViewById(R.id.splash_im_wenzi2));
		textImage2.setVisibility(View.INVISIBLE);
		textImage3 = ((ImageView) findViewById(R.id.splash_im_wenzi3));
		textImage3.setVisibility(View.INVISIBLE);

		textImage5 = ((ImageView) findViewById(R.id.splash_im_wenzi5));
		textImage5.setVisibility(View.INVISIBLE);
		textImage6 = ((ImageView) findViewById(R.id.splash_im_wenzi6));
		textImage6.setVisibility(View.INVISIBLE);
		textImage7 = ((ImageView) findViewById(R.id.splash_im_wenzi7));
		textImage7.setVisibility(View.INVISIBLE);

		textImage9 = ((ImageView) findViewById(R.id.splash_im_wenzi9));
		textImage9.setVisibility(View.INVISIBLE);
		AnimationSet set = new AnimationSet(false);
		// 定义一个缩放动画,从大到小，缩放中心点为logo的中心点
		ViewGroup.LayoutParams p = xochiuchuanLogo.getLayoutParams();
		// The pivot uses layout-param sizes in pixels. MATCH_PARENT (-1) or WRAP_CONTENT (-2)
		// would give 0 or -1, which puts the pivot at the top-left.
		ScaleAnimation scaleAnimation = new ScaleAnimation(2.0f, 1.0f, 2.0f,
				1.0f, p.width / 2, p.height / 2);
		// Keeps the final scale after the animation ends instead of snapping back.
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setDuration(1000);// 动画时长

		// 定义一个透明度动画
		AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setDuration(1000);// 动画时长
		// AnimationSet(false) lets each child keep its own interpolator; both run together for
		// 1000 ms.
		set.addAnimation(alphaAnimation); // 将组合加入到动画集合中
		set.addAnimation(scaleAnimation);

		xochiuchuanLogo.startAnimation(set);
		// Created on the main thread, so the posted tasks run there and can change views.
		Handler handler = new Handler();
		handler.postDelayed(new SplashSoundTask(this, handler), 500);
		// Both delays are measured from this point, so the second task runs 1.5 s after the first.
		handler.postDelayed(new SplashExitTask(this), 2000);

		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the activity is not finished.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 按下BACK，什么也不做
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}
}
