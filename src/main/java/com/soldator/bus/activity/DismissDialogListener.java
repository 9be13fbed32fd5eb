package com.soldator.bus.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	 final MainActivity activity;

	DismissDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface iDialog, int iButton) {
		// Any button only cancels the dialog.
		iDialog.cancel();
	}
}
