package com.soldator.bus.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldator.bus.R;
import com.soldator.bus.core.TreeNote;

import java.util.ArrayList;

/**
 * The province tree: every province, and the cities of the one that is open.
 */
final class CityListAdapter extends BaseAdapter {
	/** Each province or municipality, then its cities. */
	static final String[][] PROVINCES = { { "北京", "北京" }, { "上海", "上海" }, { "天津", "天津" }, { "重庆", "重庆" },
			{ "广东", "广州", "深圳", "珠海", "东莞" }, { "江苏", "南京", "苏州", "无锡" }, { "浙江", "杭州", "宁波", "温州" },
			{ "湖北", "武汉", "宜昌" }, { "四川", "成都", "绵阳" }, { "陕西", "西安", "宝鸡" }, { "辽宁", "沈阳", "大连" },
			{ "山东", "济南", "青岛", "烟台" }, { "湖南", "长沙", "株洲" }, { "河南", "郑州", "洛阳" },
			{ "黑龙江", "哈尔滨", "大庆" }, { "福建", "福州", "厦门" } };

	private final Context context;
	private final ArrayList<TreeNote> rows = new ArrayList<TreeNote>();
	private int selectIndex = -1;

	CityListAdapter(Context context) {
		this.context = context;
		setRows();
	}

	/**
	 * Opens the group index0 and closes the open one, or closes index0 when it is open already.
	 * 
	 * @return whether the open group changed.
	 */
	boolean setSelectItem(int index0) {
		int oldIndex = this.selectIndex;
		this.selectIndex = (index0 == this.selectIndex) ? -1 : index0;
		setRows();
		return oldIndex != this.selectIndex;
	}

	private void setRows() {
		this.rows.clear();
		for (int i = 0; i < PROVINCES.length; i++) {
			this.rows.add(new TreeNote(0, i, PROVINCES[i][0]));
			if (i == this.selectIndex) {
				for (int j = 1; j < PROVINCES[i].length; j++)
					this.rows.add(new TreeNote(1, i, PROVINCES[i][j]));
			}
		}
	}

	@Override
	public int getCount() {
		return this.rows.size();
	}

	@Override
	public Object getItem(int position) {
		return this.rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityListViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.city_list, parent, false);
			holder = new CityListViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.cityListTextViewId);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.cityListTextViewName);
			convertView.setTag(holder);
		} else {
			holder = (CityListViewHolder) convertView.getTag();
		}
		TreeNote node = this.rows.get(position);
		// A group shows whether it is open; a city row shows only its name.
		holder.titleView.setText(node.type != 0 ? "" : (node.index0 == this.selectIndex ? "－" : "＋"));
		holder.subtitleView.setText(node.value);
		return convertView;
	}
}
