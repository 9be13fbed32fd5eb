package com.soldator.bus.activity;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.soldator.bus.R;

import java.util.ArrayList;

/**
 * Asks which of the places that fit an address is meant.
 */
final class AddrSelectDialog extends Dialog {
	/** The candidate places (MKPoiInfo). */
	final ArrayList list;
	/** Whether the start address is asked for, else the end. */
	final boolean isStart;

	AddrSelectDialog(MainActivity activity, ArrayList list, boolean isStart, String text) {
		super(activity);
		this.list = list;
		this.isStart = isStart;
		setTitle(isStart ? "选择起点" : "选择终点");
		setContentView(R.layout.addr_select);
		((TextView) findViewById(R.id.addrSelectTextViewTitle)).setText("“" + text + "”有多个地点，请选择：");
		ListView listView = (ListView) findViewById(R.id.addrSelectListView);
		listView.setAdapter(new AddrSelectAdapter(activity, list));
		listView.setOnItemClickListener(new AddrSelectItemClickListener(this, activity));
	}
}
