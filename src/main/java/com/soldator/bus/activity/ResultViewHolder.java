package com.soldator.bus.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View holder for adapter list row.
 * 
 * 
 */

final class ResultViewHolder {

	/**
	 * Holds the views of one result row, so a recycled row needs no lookups.
	 */
	LinearLayout    	lineLayout; 
	RelativeLayout		rowLayout		= null;
	ImageView			iconView		= null;     
	TextView			titleView		= null;     
	TextView subtitleView = null;
	TextView timeView		= null;
	TextView distanceView = null;
	ImageView arrowView = null;

	
	final ResultAdapter adapter;


	ResultViewHolder(ResultAdapter adapter) {
		this.adapter = adapter;
	}

}
