package com.soldator.bus.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the app remembers between launches.
 */
public class history {
	/** Whether the ad bar is shown. Cleared once an ad is clicked. */
	public boolean isShowAd;

	private final SharedPreferences preferences;

	public history(Context context) {
		this.preferences = context.getSharedPreferences("history", Context.MODE_PRIVATE);
		this.isShowAd = this.preferences.getBoolean("isShowAd", true);
	}

	public void save() {
		this.preferences.edit().putBoolean("isShowAd", this.isShowAd).commit();
	}
}
