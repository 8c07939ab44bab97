/*
 * Keeps app labels keyed by package name, loaded from and saved back to one preference string. The
 * constructor parses the stored string into labelCache. getLabel answers from that map or from the
 * package manager, and queues each non-empty label it returns in pendingLabels. save writes only
 * the queued labels, replacing the stored string.
 */
package com.mitavan.cache.clean;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import java.util.HashMap;

public class AppLabelCache {
	// package , label
	HashMap<String, String> labelCache = new HashMap<String, String>();
	HashMap<String, String> pendingLabels = new HashMap<String, String>();
	Context context;
	SharedPreferences prefs;

	AppLabelCache(Context context, SharedPreferences prefs) {
		this.context = context;
		this.prefs = prefs;
		try {
			final String labelSetting = prefs.getString(
					"appinfocache", "");
			// Records are split on ";;;;" and each record into key and value on ";:;". For
			// example, "com.a;:;Alpha;;;;com.b;:;Beta;;;;" yields two entries. A record with no
			// ";:;" throws on kv[1] and is skipped by the inner catch.
			for (String p : labelSetting.split(";;;;")) {
				try {
					final String kv[] = p.split(";:;");
					String k = kv[0];
					final String v = kv[1];
					if (isNonEmpty(k) && isNonEmpty(v)) {
						labelCache
								.put(k, v);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static boolean isNonEmpty(String s) {
		return s != null && !s.trim().equals("");
	}

	synchronized void putPendingLabel(String k, String l) {
		this.pendingLabels.put(k, l);
	}

	String getLabel(String pn, PackageInfo pI) {
		String label = "";
		if (pn == null || pI == null) {
			return "";
		}
		label = labelCache.get(pn);
		if (label != null) {
			// A cache hit is queued again so save keeps it; labels not requested during a run are
			// dropped from the stored string.
			putPendingLabel(pn, label);
		} else {
			if (pI.applicationInfo != null) {
				label = pI.applicationInfo
						.loadLabel(context.getPackageManager()).toString();
				if (isNonEmpty(pn) && isNonEmpty(label)) {
					putPendingLabel(pn, label);
				}
			} else {
				label = "";
			}
		}
		return label;
	}

	public void save() {
		final StringBuffer sb = new StringBuffer();
		for (final String k : pendingLabels.keySet()) {
			try {
				if (isNonEmpty(k)) {
					String v = pendingLabels.get(k);
					if (isNonEmpty(v)) {
						sb.append(k + ";:;" + v + ";;;;");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// commit writes synchronously and overwrites the whole stored string.
		prefs.edit().putString("appinfocache", sb.toString()).commit();
	}
}
