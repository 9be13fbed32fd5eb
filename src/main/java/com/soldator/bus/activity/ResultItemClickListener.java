package com.soldator.bus.activity;

import android.view.View;
import android.widget.AdapterView;

final class ResultItemClickListener implements AdapterView.OnItemClickListener {
	 final ResultForm form;

	ResultItemClickListener(ResultForm form) {
		this.form = form;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		String[] item = (String[]) this.form.adapter.getItem(position);
		// Tapping the expanded summary row collapses it with -1. Tapping any other summary row
		// expands that plan.
		if ((item[0].equals("first"))) {
			int index = Integer.parseInt(item[1]);
			if (index == this.form.adapter.getSelectIndex()) {
				index = -1;
			}
			this.form.showPlan(index, this.form.lastResult);
		} else {
			// Walk rows, tag "2", open the map for the expanded plan, using item[1] as the route
			// index.
			if (item[2].equals("2")) {
				this.form.showMap(this.form.adapter.getSelectIndex(),Integer.parseInt(item[1]));
			} else {
				if (item[2].equals("3")) {
				} else if (item[2].equals("4")) {
				}
			}
		}
	}
}
