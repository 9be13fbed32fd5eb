// Stand-in for the ad SDK's listener (no registry serves the ad SDK, and ads come from its servers).
package com.adview;

public interface AdViewInterface {
	void onClickAd();

	void onDisplayAd();
}
