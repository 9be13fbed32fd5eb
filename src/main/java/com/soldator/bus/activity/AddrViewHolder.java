package com.soldator.bus.activity;

import android.widget.TextView;

/**
 * View holder for adapter list row.
 *
 */
final class AddrViewHolder {
	/**
	 * Holds the two text views of one address row, so a recycled row needs no lookups.
	 */
	TextView		titleView	= null;			      // title view cell
	TextView subtitleView = null;

	final AddrSelectAdapter adapter;

	AddrViewHolder(AddrSelectAdapter adapter) {
		this.adapter = adapter;
	}
}
