package com.soldator.bus.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

final class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {
	final MainActivity activity;

	RadioCheckListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the button that became checked is reported. Unchecked events are ignored.
		if (isChecked)
			this.activity.setCheck((RadioButton)buttonView);
	}
}
