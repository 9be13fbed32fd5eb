package com.soldator.bus.activity;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	 final MainActivity activity;

	 ExitConfirmListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface iDialog, int iButton) {
		// Either button finishes the activity, and then the dialog is cancelled.
		this.activity.finish();
		iDialog.cancel();
	}
}
