package com.soldator.bus.activity;

import android.widget.TextView;

/**
 * View holder for adapter list row.
 * 
 */

final class CityListViewHolder {
	/**
	 * Holds the two text views of one city row, so a recycled row needs no lookups.
	 */
	TextView		titleView	= null;			      // title view cell
	TextView subtitleView = null;

	final CityListAdapter adapter;

	CityListViewHolder(CityListAdapter adapter) {
		this.adapter = adapter;
	}

}
