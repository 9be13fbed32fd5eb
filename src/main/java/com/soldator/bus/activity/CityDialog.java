/*
 * Builds the city picker. Twenty fixed text views are bound to the hot-city names by position and
 * share one click listener. Below them, a list shows the province tree through CityListAdapter
 * with its own item listener. The fields stay package-visible so those listeners can reach the
 * views, the adapter and the owning activity.
 */
package com.soldator.bus.activity;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.soldator.bus.R;

/**
 * The city picker: the hot cities in a grid, and every province with its cities in a tree.
 */
final class CityDialog extends Dialog {
	/** The hot cities, shown by cityTextView0 to cityTextView19. */
	static final String[] cityNames = { "北京", "上海", "广州", "深圳", "天津", "重庆", "南京", "杭州", "武汉", "成都",
			"西安", "沈阳", "大连", "青岛", "济南", "苏州", "长沙", "郑州", "哈尔滨", "厦门" };

	/**
	 * Must hold as many ids as cityNames has names, in the same order, because the constructor
	 * indexes both arrays by the same i and cityViews is sized by cityNames; a shorter array
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private static final int[] CITY_VIEW_IDS = { R.id.cityTextView0, R.id.cityTextView1, R.id.cityTextView2,
			R.id.cityTextView3, R.id.cityTextView4, R.id.cityTextView5, R.id.cityTextView6, R.id.cityTextView7,
			R.id.cityTextView8, R.id.cityTextView9, R.id.cityTextView10, R.id.cityTextView11, R.id.cityTextView12,
			R.id.cityTextView13, R.id.cityTextView14, R.id.cityTextView15, R.id.cityTextView16, R.id.cityTextView17,
			R.id.cityTextView18, R.id.cityTextView19 };

	final MainActivity activity;
	final TextView[] cityViews = new TextView[cityNames.length];
	final CityListAdapter adapter;
	final ListView listView;

	CityDialog(MainActivity activity) {
		super(activity);
		this.activity = activity;
		setTitle("选择城市");
		setContentView(R.layout.city);
		CityDialogClickListener clickListener = new CityDialogClickListener(this);
		for (int i = 0; i < this.cityViews.length; i++) {
			this.cityViews[i] = (TextView) findViewById(CITY_VIEW_IDS[i]);
			this.cityViews[i].setText(cityNames[i]);
			this.cityViews[i].setOnClickListener(clickListener);
		}
		this.adapter = new CityListAdapter(activity);
		this.listView = (ListView) findViewById(R.id.cityListView);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new CityTreeItemClickListener(this, activity));
	}
}
