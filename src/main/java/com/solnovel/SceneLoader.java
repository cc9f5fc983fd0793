/*
 * Parses a model resource with the given texture manager and adds the result to the parent when
 * one is given. It then sets a texture decoded from a fixed drawable, applies fixed transforms and
 * returns the model.
 */
package com.solnovel;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.solnovel.xiaochuan.R;

import rajawali.b_2;
import rajawali.e.j;
import rajawali.e.m;
import rajawali.g.h;

public final class SceneLoader {

	public static rajawali.a.a.a loadScene(b_2 parent, Context context, j textureManager,
			int res) throws rajawali.g.d {

		h parser = new h(context.getResources(),
				textureManager, res);
		parser.e();
		rajawali.a.a.a model = parser.d();
		// The parent may be null, in which case the model is returned unattached.
		if (parent != null) {
			parent.a(model);
		}
		model.a(textureManager.a(BitmapFactory.decodeResource(
				context.getResources(), R.drawable.zhichuang),
				m.DIFFUSE));
		model.b(-1.0f, 1.0f, 1.0f);
		model.b(90.0f);//将模型放倒
		Runtime.getRuntime().gc();
		return model;

	}
}
