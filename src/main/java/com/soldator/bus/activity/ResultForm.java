package com.soldator.bus.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.baidu.mapapi.MKLine;
import com.baidu.mapapi.MKTransitRoutePlan;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.RouteOverlay;
import com.soldator.bus.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Shows transit route results in a list and a route map.
 */

public class ResultForm {
	private MainActivity activity;
	private MapView mapView = null;
	private RelativeLayout resultLayout;
	private TableLayout waitLayout;
	Button closeButton;

	private TextView tipView;
	private ProgressBar progressBar;
	private TextView priceView;
	private RelativeLayout mapLayout;
	MKTransitRouteResult lastResult;

	public View.OnTouchListener touchListener = new ResultTouchListener(this);

	/**
	 * Constructor, binds the result views of the activity.
	 * 
	 * @param activity
	 */
	public ResultForm(MainActivity activity) {
		this.activity = activity;
		adapter = new ResultAdapter(activity);
		listView = (ListView) activity.findViewById(R.id.resultListView);
		// A transparent cache color hint lets the list show its own background while scrolling.
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setAdapter(adapter);
		closeButton = (Button) activity.findViewById(R.id.resultButtonBack);
		closeButton.setOnTouchListener(touchListener);
		listView.setOnItemClickListener(new ResultItemClickListener(this));
		this.resultLayout = (RelativeLayout) activity.findViewById(R.id.resultRelativeLayout);
		this.waitLayout = (TableLayout) activity.findViewById(R.id.resultTableLayoutWaiting);
		this.tipView = (TextView) activity.findViewById(R.id.resultTextViewWaiting);
		this.progressBar = (ProgressBar) activity.findViewById(R.id.resultProgressBarWaiting);
		// The form starts fully hidden: no wait panel, no list, no map and no close button.
		this.hideWaiting();
		this.resultLayout.setVisibility(View.GONE);
		this.priceView = (TextView) activity.findViewById(R.id.textViewTaxi);

		mapView = (MapView) activity.findViewById(R.id.bmapView);
		this.mapLayout = (RelativeLayout) activity.findViewById(R.id.mapRelativeLayout);
		this.mapLayout.setVisibility(View.GONE);
		this.closeButton.setVisibility(View.GONE);

	}

	/**
	 * Hides only the list and the close button. The map and the wait panel keep their visibility.
	 */
	public void cancel() {
		this.resultLayout.setVisibility(View.GONE);
		this.closeButton.setVisibility(View.GONE);
	}

	private ArrayList plans;
	private ListView listView;
	ResultAdapter adapter;

	/**
	 * 
	 * @param planIndex
	 *            if zero or greater, the details of that plan are expanded.
	 * @param iResult
	 */
	final void showPlan(int planIndex, MKTransitRouteResult iResult) {
		// Summary rows are rebuilt every time. Details are built only for planIndex >= 0, and -1
		// collapses them. planIndex must be below plans.size().
		adapter.setData(getProjects(), planIndex >= 0 ? getDetail(planIndex, iResult) : null, planIndex);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Sort all plans by distance and set to plans.
	 * 
	 * @param iResult
	 */
	private void setPlans(MKTransitRouteResult iResult) {
		// A null result leaves an empty list, so the summary shows no rows.
		this.plans = new ArrayList();
		if (iResult != null) {
			for (int i = 0; i < iResult.getNumPlan(); i++) {
				int j = 0;
				// insert before the first plan that is longer
				while ((j < this.plans.size()) && (iResult.getPlan(i).getDistance() >= ((MKTransitRoutePlan) this.plans.get(j)).getDistance())) {
					j++;
				}
				this.plans.add(j, iResult.getPlan(i));
			}
		}
	}

	/**
	 * Builds one detail row.
	 * 
	 * @param tag
	 * @param text
	 * @param index
	 * @return	items[0] "second", items[1] index, items[2] tag, items[3] text.
	 */
	private static String[] buildItem(String tag, String text, int index) {
		// "second" marks a detail row for the click listener. For tag "2" rows, items[1] is the
		// walk route index that showMap uses.
		String[] items = { "second", String.valueOf(index), tag, text };
		if (tag.equals("2")) {
			items[3] = items[3] + "<u><FONT color='#0000ff'>地图</FONT></u>";
		}
		return items;
	}

	/**
	 * Return all second detail lines.
	 * 
	 * @param planIndex
	 * @param iResult
	 * 
	 * @return
	 */
	public ArrayList getDetail(int planIndex, MKTransitRouteResult iResult) {
		ArrayList detail = new ArrayList();
		// iResult supplies only the start and end names. The segments come from the sorted plan.
		MKTransitRoutePlan plan = (MKTransitRoutePlan) this.plans.get(planIndex);

		int numRoute = plan.getNumRoute();
		int numLine = plan.getNumLines();
		detail.add(buildItem("0", getFont(iResult.getStart().name), 0));
		int i = 0;
		// Route i is the i-th walk and line j is the j-th ride. The first walk goes to the first
		// boarding stop, or to the end if there are no rides.
		if (numRoute > 0) {
			String text = "步行" + getFont(String.valueOf(plan.getRoute(0).getDistance())) + "米，到";
			if (numLine > 0) {
				text = text + getFont(plan.getLine(0).getGetOnStop().name);
			} else {
				text = text + getFont(iResult.getEnd().name);
			}
			// A zero-length walk gets no row, but its route index is still used up.
			if (plan.getRoute(0).getDistance() > 0) {
				detail.add(buildItem("2", text, 0));
			}
			i++;
		}

		for (int j = 0; j < numLine; j++) {
			MKLine line = plan.getLine(j);
			// Types 0 and others build the same text. Only the tag differs.
			if (line.getType() == 0) {
				detail.add(buildItem("3", "乘坐"
						+ getFont(getLineName(line.getTitle()))
						+ "经过"
						+ getFont(String.valueOf(line.getNumViaStops()))
						+ "站，在"
						+ getFont(line.getGetOffStop().name) + "下车", j));
			} else {
				detail.add(buildItem("4", "乘坐"
						+ getFont(getLineName(line.getTitle()))
						+ "经过"
						+ getFont(String.valueOf(line.getNumViaStops()))
						+ "站，在"
						+ getFont(line.getGetOffStop().name) + "下车", j));
			}
			// A walk between rides is taken only when the alighting and next boarding stop names
			// differ and routes remain. Same-named stops use up no route.
			if ((j < numLine - 1)
					&& (!line.getGetOffStop().name.equals(plan.getLine(j + 1).getGetOnStop().name))
					&& (i < numRoute)) {
				if (plan.getRoute(i).getDistance() > 0) {
					detail.add(buildItem("2", "步行"
							+ getFont(String.valueOf(plan.getRoute(i).getDistance())) + "米，到"
							+ getFont(plan.getLine(j + 1).getGetOnStop().name), i));
				}
				i++;
			}
		}

		// At most one leftover walk is shown, as the leg to the end.
		if (i < numRoute) {
			if (plan.getRoute(i).getDistance() > 0) {
				detail.add(buildItem("2", "步行"
						+ getFont(String.valueOf(plan.getRoute(i).getDistance())) + "米，到"
						+ getFont(iResult.getEnd().name), i));
			}
		}
		detail.add(buildItem("1", getFont(iResult.getEnd().name), 0));
		return detail;
	}

	public String getFont(String text) {
		return "<FONT color='#000000'>" + text + "</FONT>";
	}

	public String getFormatDistance(int distance) {
		DecimalFormat decimalFormat = new DecimalFormat("#.##");
		return decimalFormat.format(distance / 1000.0D);
	}

	public boolean getIsShow() {
		return this.resultLayout.getVisibility() == View.VISIBLE;
	}

	public boolean getIsShowMap() {
		return this.mapLayout.getVisibility() == View.VISIBLE;
	}

	public String getLineName(String title) {
		int i = title.indexOf("(");
		// Cuts from the first "(". A title that starts with "(" or has none is kept whole.
		if (i > 0) {
			return title.substring(0, i);
		}
		return title;
	}

	/**
	 * Return the summary rows, one per plan.
	 * 
	 * @return
	 */
	public ArrayList getProjects() {
		ArrayList projects = new ArrayList();
		if (this.plans != null) {
			for (int i = 0; i < this.plans.size(); i++) {
				MKTransitRoutePlan plan = (MKTransitRoutePlan) this.plans.get(i);
				// The fare uses plans[0], the shortest plan: 11 up to 3000 m, then 2.5 per km to
				// 10000 m, then 3.75 per km, truncated. Example: 12000 m gives 11 + 17.5 + 7.5 =
				// 36.
				if (i == 0) {
					// estimated taxi fare for the shortest plan
					int distance = plan.getDistance();
					int fare = 11;
					if (distance < 3000) {
						fare = 11;
					} else if (distance < 10000) {
						fare = (int) (fare + (distance - 3000) * 2.5D / 1000.0D);
					} else {
						fare = (int) (fare + (7000) * 2.5D / 1000.0D + (distance - 10000) * 3.75D / 1000.0D);
					}
					this.priceView.setText("(打的约" + fare + "元)");
				}
				// Type-0 rides are buses; the other rides are subways.
				int busDistance;
				String[] row = new String[4];
				row[0] = "first";
				row[1] = String.valueOf(i);
				row[2] = "";
				busDistance = 0;
				int subwayDistance = 0;
				int walkDistance = 0;

				for (int j = 0; j < plan.getNumLines(); j++) {
					row[2] = row[2] + getLineName(plan.getLine(j).getTitle());
					if (j < plan.getNumLines() - 1) {
						row[2] = row[2] + "->";
					}
					if (plan.getLine(j).getType() == 0) {
						busDistance += plan.getLine(j).getDistance();
					} else {
						subwayDistance += plan.getLine(j).getDistance();
					}
				}

				// Kilometers with up to two decimals: 12340 gives "12.34" and 3000 gives "3".
				row[3] = (getFormatDistance(plan.getDistance()) + "公里/");
				for (int j = 0; j < plan.getNumRoute(); j++) {
					walkDistance += plan.getRoute(j).getDistance();
				}

				row[3] = (row[3] + "约");
				// estimated minutes from ride and walking distances
				int minutes = busDistance * 60 / 10000 + subwayDistance * 30 / 10000 + walkDistance * 150 / 10000;
				int hours = minutes / 60;
				minutes %= 60;

				String hourText = hours > 0 ? "" + hours + "小时" : "";
				String minuteText = minutes > 0 ? "" + minutes + "分钟" : "";
				row[3] = (row[3] + (hourText + minuteText));
				projects.add(row);
			}

		}
		return projects;
	}

	public void hideWaiting() {
		this.waitLayout.setVisibility(View.GONE);
	}

	/**
	 * iResult may be null, which keeps the previous plans. Text precedence is tipWaiting, then
	 * tip, then the welcome text when there is no result, and otherwise the wait panel is hidden.
	 */
	public void show(MKTransitRouteResult iResult, boolean isOpen, String tipWaiting, String tip) {
		this.resultLayout.setVisibility(View.VISIBLE);
		this.closeButton.setVisibility(View.VISIBLE);
		if (iResult != null) {
			this.lastResult = iResult;
			setPlans(iResult);
			showPlan(0, iResult);
		}

		if (tipWaiting != null) {
			// A waiting tip discards any result just stored and clears the list and the price.
			showWaiting(tipWaiting);
			this.lastResult = null;
			setPlans(null);
			showPlan(-1, null);
			this.priceView.setText("");
		} else if (tip != null) {
			showTip(tip);
		} else if (this.lastResult == null)
			showTip("欢迎使用公交查询助手！");
		else
			hideWaiting();
	}

	/**
	 * routeIndex is a walk route index of the sorted plan, taken from a detail row's items[1].
	 */
	public void showMap(int planIndex, int routeIndex) {
		this.mapLayout.setVisibility(View.VISIBLE);
		RouteOverlay rOverlay = new RouteOverlay(this.activity, this.mapView);
		rOverlay.setData(((MKTransitRoutePlan) this.plans.get(planIndex)).getRoute(routeIndex));

		// Only one route overlay is kept on the map at a time.
		this.mapView.getOverlays().clear();
		this.mapView.getOverlays().add(rOverlay);
		this.mapView.invalidate();
		this.mapView.setBuiltInZoomControls(true);
		this.mapView.getController().animateTo(
				((MKTransitRoutePlan) this.plans.get(planIndex)).getRoute(routeIndex).getStart());
	}

	public void showTip(String tip) {
		this.waitLayout.setVisibility(View.VISIBLE);
		this.progressBar.setVisibility(View.GONE);
		this.tipView.setVisibility(View.VISIBLE);
		this.tipView.setText(tip);
	}

	public void showWaiting(String tipWaiting) {
		this.waitLayout.setVisibility(View.VISIBLE);
		this.progressBar.setVisibility(View.VISIBLE);
		this.tipView.setVisibility(View.VISIBLE);
		this.tipView.setText(tipWaiting);
	}

	public void unShowMap() {
		this.mapLayout.setVisibility(View.GONE);
	}
}
