package com.soldator.bus.activity;

import com.adview.AdViewInterface;

final class AdEventListener implements AdViewInterface {
	final MainActivity activity;

	AdEventListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClickAd() {
		// After an ad is clicked, history.isShowAd is cleared.
		this.activity.history.isShowAd = false;
	}

	@Override
	public final void onDisplayAd() {
		
	}

}
