package com.soldator.bus.activity;

import android.view.View;
import android.widget.AdapterView;

import com.soldator.bus.core.TreeNote;

final class CityTreeItemClickListener implements AdapterView.OnItemClickListener {
	final CityDialog dialog;
	private final MainActivity activity;
	CityTreeItemClickListener(CityDialog dialog, MainActivity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}

	//列表项的点击监听器
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		TreeNote node = (TreeNote) dialog.adapter.getItem(position);
		// Type 0 nodes are groups: selecting one keeps the dialog open and redraws. Any other node
		// is a city, whose value is applied before the dialog closes.
		if (node.type == 0) {
			boolean isChanged = dialog.adapter.setSelectItem(node.index0);
			dialog.adapter.notifyDataSetChanged();
			// If the selection changed and the clicked row is not the first visible one, the list
			// scrolls down one row.
			if ((isChanged) && (dialog.listView.getFirstVisiblePosition() != position))
				dialog.listView.setSelection(dialog.listView.getFirstVisiblePosition() + 1);
		} else {
			this.activity.setCity(node.value);
			dialog.cancel();
		}
	}
}
