// Stand-in for the ad SDK's ad view (no registry serves the ad SDK, and ads come from its servers):
// a plain box that tells its listener when it is shown and when it is clicked.
package com.adview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdViewLayout extends TextView implements View.OnClickListener {
	private AdViewInterface adViewInterface;

	public AdViewLayout(Context context) {
		super(context);
		setText("广告");
		setGravity(Gravity.CENTER);
		setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
		setBackgroundColor(0xFFFFE08A);
		setTextColor(0xFF000000);
		setOnClickListener(this);
	}

	public void setAdViewInterface(AdViewInterface adViewInterface) {
		this.adViewInterface = adViewInterface;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (adViewInterface != null)
			adViewInterface.onDisplayAd();
	}

	@Override
	public void onClick(View view) {
		if (adViewInterface != null)
			adViewInterface.onClickAd();
	}
}
