/*
 * Backs the result list with one flat list of String[] rows that mixes plan summaries with the
 * detail steps of the single open plan. setData rebuilds that list, splicing the detail rows in
 * right after the open plan's summary. getView tells the two kinds apart by the first field and
 * shows one of the two sub-layouts in a single recycled row view, and selectIndex picks which
 * summary shows the open arrow.
 */
package com.soldator.bus.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldator.bus.R;

import java.util.ArrayList;

/**
 * The result list: a summary row for each plan, and the detail rows of the open plan under its row.
 */
final class ResultAdapter extends BaseAdapter {
	/** The icon of each detail tag: 0 start, 1 end, 2 walk, 3 bus, 4 subway. */
	private static final int[] ICONS = { R.drawable.icon_nav_start, R.drawable.icon_nav_end, R.drawable.icon_nav_foot,
			R.drawable.icon_nav_bus, R.drawable.icon_nav_subway };

	private final Context context;
	/**
	 * Rows as getView reads them: a summary is {"first", plan index, line text, time text}; a
	 * detail row has its icon tag at index 2 and HTML text at index 3.
	 */
	private ArrayList items = new ArrayList();
	private int selectIndex = -1;

	ResultAdapter(Context context) {
		this.context = context;
	}

	/**
	 * @param projects
	 *            the summary rows, in plan order.
	 * @param detail
	 *            the detail rows of the plan at selectIndex, or null.
	 * @param selectIndex
	 *            the open plan, -1 for none.
	 */
	void setData(ArrayList projects, ArrayList detail, int selectIndex) {
		this.selectIndex = selectIndex;
		this.items = new ArrayList(projects);
		// Inserting at selectIndex + 1 relies on the summaries being one per plan in plan order,
		// so the open plan's summary sits at position selectIndex; with plans 0 to 2 and plan 1
		// open, three detail rows land at 2 to 4 and plan 2 moves to 5.
		if (detail != null)
			this.items.addAll(selectIndex + 1, detail);
	}

	int getSelectIndex() {
		return this.selectIndex;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.result_list, parent, false);
			holder = new ResultViewHolder(this);
			holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.resultListTableLayout);
			holder.titleView = (TextView) convertView.findViewById(R.id.resultlistTextViewIndex);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.resultlistTextViewLine);
			holder.timeView = (TextView) convertView.findViewById(R.id.resultlistTextViewTime);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.resultListImageViewExpand);
			holder.lineLayout = (LinearLayout) convertView.findViewById(R.id.resultListLinearLayout);
			holder.iconView = (ImageView) convertView.findViewById(R.id.resultlist2ImageViewIcon);
			holder.distanceView = (TextView) convertView.findViewById(R.id.resultlist2TextViewName);
			convertView.setTag(holder);
		} else {
			holder = (ResultViewHolder) convertView.getTag();
		}
		String[] item = (String[]) this.items.get(position);
		boolean isSummary = item[0].equals("first");
		// Every row holds both sub-layouts, so both visibilities are set on each bind, or a reused
		// row would keep the other kind's part showing.
		holder.rowLayout.setVisibility(isSummary ? View.VISIBLE : View.GONE);
		holder.lineLayout.setVisibility(isSummary ? View.GONE : View.VISIBLE);
		if (isSummary) {
			int index = Integer.parseInt(item[1]);
			holder.titleView.setText(String.valueOf(index + 1));
			holder.subtitleView.setText(item[2]);
			holder.timeView.setText(item[3]);
			holder.arrowView.setImageResource(index == this.selectIndex ? R.drawable.icon_expand1 : R.drawable.icon_expand0);
		} else {
			holder.iconView.setImageResource(ICONS[Integer.parseInt(item[2])]);
			holder.distanceView.setText(Html.fromHtml(item[3]));
		}
		return convertView;
	}
}
