/*
 * Sends one GET request that carries app and device details and, when the reply starts with the
 * expected marker, records the device as registered in the given preferences. It runs on its own
 * thread, so the network call never blocks the caller. Any failure is swallowed and leaves the
 * flag unset, so the next check starts another attempt.
 */
package com.solnovel;

import android.content.SharedPreferences;
import android.os.Build;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 激活以及统计使用情况
 */
final class RegistrationThread extends Thread {
	private final String appTag;
	private final SharedPreferences prefs;

	RegistrationThread(String appTag, SharedPreferences prefs) {
		super();
		this.appTag = appTag;
		this.prefs = prefs;
	}

	@Override
	public final void run() {
		UUID uuid = UUID.randomUUID();
		StringBuilder sb = new StringBuilder();
		sb.append("o2products");// 软件标记
		sb.append("_").append(uuid.toString());// 随机id
		sb.append("_").append(appTag);// 壁纸名称
		// An empty or null model is replaced by a placeholder, so every underscore-separated field
		// in the info string is still present.
		sb.append("_")
				.append(Build.MODEL != null && !"".equals(Build.MODEL) ? Build.MODEL
						: "unidentification");// 设备型号
		sb.append("_")
				.append(Build.VERSION.RELEASE != null
						&& !"".equals(Build.VERSION.RELEASE) ? Build.VERSION.RELEASE
						: "unidentification");// android版本号
		sb.append("_").append(Locale.getDefault().getCountry());// 国家标号
		sb.append("_").append(String.valueOf(System.currentTimeMillis()));// 当前时间戳

		try {
			// A "url" preference overrides the built-in endpoint when it is stored; otherwise the
			// default is used.
			String preurl = prefs.getString("url",
					"http://203.0.113.10:8080/app_web/servlet/RecieveInfoServlet");
			String actionUrl = preurl + "?info="
					+ URLEncoder.encode(sb.toString(), "ISO_8859_1");
			HttpGet request = new HttpGet(actionUrl);
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(request);
			InputStream content = (httpResponse.getEntity()).getContent();
			// Only one read of at most 50 bytes is checked, and a single read may return fewer
			// bytes; any unfilled bytes stay zero.
			byte[] bb = new byte[50];
			content.read(bb);
			if (new String(bb, "GBK").startsWith("sces")) {
				SharedPreferences.Editor edit = prefs.edit();
				edit.putBoolean("isreg", true);
				// commit() writes synchronously, which is acceptable on this background thread.
				edit.commit();
			}
		} catch (Exception localException) {
		}
		super.run();
	}
}
