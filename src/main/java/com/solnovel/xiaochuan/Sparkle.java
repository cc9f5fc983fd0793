/*
 * A single star: a child plane built with the given material, placed at the start coordinates and
 * tilted once in the constructor. Each animate() call then moves i().a by twinkleStep and reverses
 * the step once the value leaves 0.05 to 0.20. Because the check follows the step, the value can
 * pass a bound by one step before turning back.
 */
package com.solnovel.xiaochuan;

import rajawali.b_2;

/**
 * 创建一颗闪烁的星星
 */

public final class Sparkle extends b_2 {

	private float startX;
	float startY;
	private float startZ;
	private float tiltAngle;
	private float angle;
	/**
	 * The sign flips in animate() at each bound, so the value bounces up and down.
	 */
	private float twinkleStep = 0.004f;
	boolean fading = false;

	public Sparkle(rajawali.e.b material, float startX, float startY,
			float startZ, float tiltAngle, float sparkleSize) {
		rajawali.h.b plane = new rajawali.h.b(8.0f, 8.0f, 1, 1);
		plane.a(material);
		plane.l();
		plane.k();
		a(plane);
		this.startX = startX;
		this.startY = startY;
		this.startZ = startZ;
		this.tiltAngle = tiltAngle;
		this.angle = 0;
		c(sparkleSize);
		a(startX, startY, startZ);
		b(this.tiltAngle);							
	}

		
	/**
	 * 这个方法将被主循环不停地调用
	 */
	
	public final void animate() {
		//将闪烁的进度增加一个步长
		c(i().a + twinkleStep);
		
		//判断闪烁是否已完成一次闭合过程
		if (i().a < 0.05 || i().a > .20)
			twinkleStep = -twinkleStep;
	}
	
	
}
