package com.soldator.bus.activity;

import android.view.View;

/**
 * This is the listener class on cities drop down dialog.
 * 
 * 
 */
final class CityDialogClickListener implements View.OnClickListener {
	final CityDialog dialog;

	/**
	 * Constructor.
	 * 
	 * @param dialog
	 *            the city dialog instance.
	 */
	CityDialogClickListener(CityDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// cityViews and cityNames are parallel arrays, so the index of the clicked view picks the
		// name. A view not in the array does nothing.
		for (int i = 0; i < this.dialog.cityViews.length; i++) {
			if (this.dialog.cityViews[i] == v) {
				this.dialog.activity.setCity(CityDialog.cityNames[i]);
				this.dialog.cancel();
				break;
			}
		}
	}
}
