package com.soldator.bus.activity;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.GeoPoint;
import com.soldator.bus.R;

final class MainTouchListener implements View.OnTouchListener {
	final MainActivity activity;

	MainTouchListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View iView, MotionEvent iEvent) {
		// Each button gets one drawable on ACTION_DOWN and another on ACTION_UP. Its action runs
		// only on ACTION_UP.
		if (iView == this.activity.searchButton) {
			switch (iEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.activity.searchButton.setBackgroundResource(R.drawable.btn_search1);
				break;
			case MotionEvent.ACTION_UP:
				this.activity.searchButton.setBackgroundResource(R.drawable.btn_search0);
				this.activity.search();
			}
		} else if ((iView == this.activity.cityEdit) || (iView == this.activity.cityButton)) {
			switch (iEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.activity.cityEdit.setBackgroundResource(R.drawable.btn_right_pressed);
				this.activity.cityButton.setBackgroundResource(R.drawable.btn_left_pressed);
				break;
			case MotionEvent.ACTION_UP:
				this.activity.cityEdit.setBackgroundResource(R.drawable.btn_right_normal);
				this.activity.cityButton.setBackgroundResource(R.drawable.btn_left_normal);

				CityDialog cityDialog = new CityDialog(this.activity);
				cityDialog.show();
			}

		} else if (iView == this.activity.resultButton) {
			switch (iEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.activity.resultButton.setBackgroundResource(R.drawable.btn_next_selected);
				break;
			case MotionEvent.ACTION_UP:
				this.activity.resultButton.setBackgroundResource(R.drawable.btn_next_normal);
				// Reopens the result form with no new data, so it shows the previous plans or the
				// welcome tip.
				this.activity.resultForm.show(null, true, null, null);
			}
		} else if (iView == this.activity.swapButton) {
			// Has no pressed drawable. On ACTION_UP it swaps the start and end texts, names and
			// points, with the names read back from the swapped fields.
			switch (iEvent.getAction()) {
			case MotionEvent.ACTION_UP:
				// swap start and end
				String startText = this.activity.startEdit.getText().toString();
				this.activity.startEdit.setText(this.activity.endEdit.getText());
				this.activity.endEdit.setText(startText);
				this.activity.startNode.name = this.activity.startEdit.getText().toString();
				this.activity.endNode.name = this.activity.endEdit.getText().toString();

				GeoPoint startPoint = this.activity.startNode.pt;
				this.activity.startNode.pt = this.activity.endNode.pt;
				this.activity.endNode.pt = startPoint;
			}

		}
		// Returning false leaves the event to the view's own handling.
		return false;
	}
}
