package com.soldator.bus.activity;

import android.view.MotionEvent;
import android.view.View;

final class ResultTouchListener implements View.OnTouchListener {
	final ResultForm form;
	
	ResultTouchListener(ResultForm form) {
		this.form = form;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (v == this.form.closeButton) {
			switch (event.getAction()) {
			// Close closes the map if it is shown, and otherwise hides the result list.
			case MotionEvent.ACTION_UP:
				if (this.form.getIsShowMap())
					this.form.unShowMap();
				else
					this.form.cancel();
			}
		}
		return false;
	}
}
