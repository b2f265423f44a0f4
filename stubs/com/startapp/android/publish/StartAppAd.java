// Stand-in for the StartApp ad SDK, an ad service that isn't rebuilt here: it only
// remembers that an ad was loaded, and showAd writes a log line where the ad would show.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	Context context;
	boolean loaded = false;

	public StartAppAd(Context context) {
		this.context = context;
	}

	public void loadAd() {
		loaded = true;
	}

	public boolean showAd() {
		if (!loaded) {
			return false;
		}
		loaded = false;
		Log.i("StartAppAd", "ad shown in " + context.getClass().getSimpleName());
		return true;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
	}
}
