/*
 * Feeds a list view with one row per candidate place, showing the place's name above its address.
 * A row view is inflated only when the list offers none to reuse, and its two text views are kept
 * in a holder stored as the view's tag, so reused rows are filled without looking the views up
 * again.
 */
package com.soldator.bus.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.MKPoiInfo;
import com.soldator.bus.R;

import java.util.ArrayList;

/**
 * Lists candidate places with their names and addresses.
 */
final class AddrSelectAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Raw list: getView casts each element to MKPoiInfo, so an element of any other type fails
	 * there with a ClassCastException.
	 */
	private final ArrayList list;

	AddrSelectAdapter(Context context, ArrayList list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddrViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.addr_select_list, parent, false);
			holder = new AddrViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.addrSelectListTextViewName);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.addrSelectListTextViewAddr);
			convertView.setTag(holder);
		} else {
			holder = (AddrViewHolder) convertView.getTag();
		}
		MKPoiInfo poi = (MKPoiInfo) this.list.get(position);
		holder.titleView.setText(poi.name);
		holder.subtitleView.setText(poi.address);
		return convertView;
	}
}
