/*
 * Drives MainActivity under Robolectric the way a user does, by touching buttons, clicking list
 * items and pressing keys, then checks texts, visibilities and adapter rows. A local statistics
 * server is started once for the class, and its address is handed over through the statistics.url
 * property. Each test then launches a fresh activity. Work posted to the main looper only runs
 * when it idles, so the touch and click helpers idle it before any assertion reads the screen.
 */
package com.soldator.bus.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MapView;
import com.soldator.bus.R;
import com.soldator.express.net.StatisticsNet;

import java.io.IOException;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stats.StatsServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static StatsServer stats;
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@BeforeClass
	public static void startStatisticsServer() throws IOException {
		// Port 0 lets the system pick a free port; the property is set before any activity starts.
		stats = new StatsServer(0);
		System.setProperty("statistics.url", "http://localhost:" + stats.server.getAddress().getPort() + "/");
	}

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void touch(View view) {
		// Down and up are both sent because the activity registers touch listeners, not click
		// listeners, on these views.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		idle();
	}

	private static void click(AdapterView<?> list, int position) {
		list.performItemClick(null, position, position);
		idle();
	}

	private void search(String start, String end) {
		activity.startEdit.setText(start);
		activity.endEdit.setText(end);
		touch(activity.searchButton);
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	private ListView results() {
		return (ListView) view(R.id.resultListView);
	}

	private String[] row(int position) {
		return (String[]) results().getAdapter().getItem(position);
	}

	private int plans() {
		return activity.resultForm.lastResult.getNumPlan();
	}

	@Test
	public void startShowsTheMainScreenAndSendsStatistics() throws Exception {
		assertEquals("北京", activity.cityEdit.getText().toString());
		assertEquals(View.GONE, view(R.id.resultRelativeLayout).getVisibility());
		assertEquals(1, ((ViewGroup) view(R.id.mainLinearLayoutAD1)).getChildCount());
		// Statistics are sent from a timer thread, so this polls up to 100 times at 50 ms, about
		// five seconds, before reading the first record.
		for (int i = 0; i < 100 && stats.records.isEmpty(); i++)
			Thread.sleep(50);
		assertEquals("1.0", stats.records.get(0)[3]);

		StatisticsNet net = new StatisticsNet();
		assertTrue(net.insert_express("device", "phone", 1, "1.0"));
		// The assertion expects the insert's returned number to be the one-based position of its
		// record among those stored.
		assertArrayEquals(new String[] { "device", "phone", "1", "1.0" }, stats.records.get(net.return_int - 1));
	}

	@Test
	public void hotCityIsUsedByTheNextSearch() {
		touch(activity.cityButton);
		CityDialog dialog = (CityDialog) ShadowDialog.getLatestDialog();
		dialog.cityViews[1].performClick();
		assertEquals("上海", activity.cityEdit.getText().toString());
		assertFalse(dialog.isShowing());
		search("动物园", "王府井");
		assertEquals("未查询到路线，请输入正确的地址！", text(R.id.resultTextViewWaiting));
	}

	@Test
	public void provinceTreeOpensOneGroupAtATimeAndPicksACity() {
		touch(activity.cityEdit);
		CityDialog dialog = (CityDialog) ShadowDialog.getLatestDialog();
		int provinces = dialog.adapter.getCount();
		click(dialog.listView, 4); // 广东 opens its 4 cities
		assertEquals(provinces + 4, dialog.adapter.getCount());
		// With 广东 open, its cities fill rows 5 to 8, so 江苏 has moved from row 5 to row 9; once 广东
		// closes, 江苏 is back at row 5 with its 3 cities under it.
		click(dialog.listView, 9); // 江苏 opens, 广东 closes
		assertEquals(provinces + 3, dialog.adapter.getCount());
		click(dialog.listView, 5); // 江苏 again closes
		assertEquals(provinces, dialog.adapter.getCount());
		click(dialog.listView, 4);
		// Row 4 reopens 广东, whose cities start at row 5, so row 6 is its second city, 深圳.
		click(dialog.listView, 6);
		assertEquals("深圳", activity.cityEdit.getText().toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void radioLeavesOnlyItselfCheckedAndNoSubwayLeavesSubwayOut() {
		search("动物园", "王府井");
		// The first search runs under the time-first policy checked at start, and its plans
		// include a line of type 1.
		assertTrue(hasSubway(activity.resultForm.lastResult));
		RadioButton noSubway = (RadioButton) view(R.id.radioButtonSubway);
		noSubway.performClick();
		assertTrue(noSubway.isChecked());
		assertFalse(((RadioButton) view(R.id.radioButtonTime)).isChecked());
		// Searching again makes the newly set no-subway policy take effect.
		touch(activity.searchButton);
		assertTrue(plans() > 0);
		assertFalse(hasSubway(activity.resultForm.lastResult));
	}

	private static boolean hasSubway(MKTransitRouteResult result) {
		for (int i = 0; i < result.getNumPlan(); i++)
			for (int j = 0; j < result.getPlan(i).getNumLines(); j++)
				if (result.getPlan(i).getLine(j).getType() == 1)
					return true;
		return false;
	}

	@Test
	public void swapExchangesStartAndEnd() {
		activity.startEdit.setText("动物园");
		activity.endEdit.setText("王府井");
		touch(activity.swapButton);
		assertEquals("王府井", activity.startEdit.getText().toString());
		assertEquals("动物园", activity.endEdit.getText().toString());
	}

	@Test
	public void emptyEndShowsAnAlertInsteadOfSearching() {
		// A lone space trims to empty, so search stops at the alert and the result panel stays
		// hidden.
		search("动物园", " ");
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(View.GONE, view(R.id.resultRelativeLayout).getVisibility());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(alert.isShowing());
	}

	@Test
	public void searchShowsPlansSortedWithFareAndTheFirstPlanOpen() {
		search("动物园", "王府井");
		assertEquals(View.GONE, view(R.id.resultTableLayoutWaiting).getVisibility());
		assertEquals("(打的约25元)", text(R.id.textViewTaxi));
		double last = 0;
		int summaries = 0;
		for (int i = 0; i < results().getCount(); i++) {
			if (row(i)[0].equals("first")) {
				// Each summary's time field starts with the distance, so "5.2公里" reads as 5.2;
				// each distance must be at least the one before it.
				double km = Double.parseDouble(row(i)[3].split("公里")[0]);
				assertTrue(km >= last);
				last = km;
				summaries++;
			}
		}
		assertEquals(plans(), summaries);
		// start, bus ride, walk to the end, end
		String[] tags = { "0", "3", "2", "1" };
		// The first plan opens by itself, so its detail rows follow its summary at positions 1 to
		// 4.
		for (int i = 0; i < tags.length; i++)
			assertEquals(tags[i], row(i + 1)[2]);
		View busRow = results().getAdapter().getView(2, null, results());
		ImageView icon = (ImageView) busRow.findViewById(R.id.resultlist2ImageViewIcon);
		assertEquals(R.drawable.icon_nav_bus, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void fareAddsTheHigherRatePastTenKilometres() {
		search("公主坟", "建国门");
		assertEquals("(打的约30元)", text(R.id.textViewTaxi));
	}

	@Test
	public void tappingAPlanOpensItAndTappingItAgainClosesIt() {
		search("动物园", "王府井");
		int second = 1;
		// The open first plan's detail rows sit between the summaries, so this loop skips ahead to
		// the second summary.
		while (!row(second)[0].equals("first"))
			second++;
		click(results(), second);
		assertEquals(1, activity.resultForm.adapter.getSelectIndex());
		// Opening plan 1 closes plan 0, so plan 1's summary is now row 1 and its first detail row
		// is row 2.
		assertEquals("first", row(1)[0]);
		assertEquals("second", row(2)[0]);
		click(results(), 1);
		assertEquals(-1, activity.resultForm.adapter.getSelectIndex());
		assertEquals(plans(), results().getCount());
	}

	@Test
	public void walkRowOpensTheMapAndCloseClosesTheMapThenThePanel() {
		search("动物园", "王府井");
		click(results(), 3);
		assertEquals(View.VISIBLE, view(R.id.mapRelativeLayout).getVisibility());
		assertEquals(1, ((MapView) view(R.id.bmapView)).getOverlays().size());
		// Back closes the innermost layer first: the map, then the result panel.
		touch(view(R.id.resultButtonBack));
		assertEquals(View.GONE, view(R.id.mapRelativeLayout).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.resultRelativeLayout).getVisibility());
		touch(view(R.id.resultButtonBack));
		assertEquals(View.GONE, view(R.id.resultRelativeLayout).getVisibility());
	}

	@Test
	public void ambiguousEndListsThePlacesAndAPickShowsPlans() {
		search("动物园", "天安门");
		AddrSelectDialog dialog = activity.addrEndDialog;
		assertEquals(3, dialog.list.size());
		click((ListView) dialog.findViewById(R.id.addrSelectListView), 1);
		assertFalse(dialog.isShowing());
		assertEquals("天安门东", activity.endEdit.getText().toString());
		assertTrue(plans() > 0);
	}

	@Test
	public void bothAmbiguousAddressesAreAskedOnceThenPlansShow() {
		search("天安门", "建国");
		AddrSelectDialog start = activity.addrBeginDialog;
		AddrSelectDialog end = activity.addrEndDialog;
		// Picking the start only posts a search, and run skips that search while the end dialog
		// still shows, so no result exists yet.
		click((ListView) start.findViewById(R.id.addrSelectListView), 0);
		assertNull(activity.resultForm.lastResult);
		click((ListView) end.findViewById(R.id.addrSelectListView), 0);
		assertTrue(plans() > 0);
		assertSame(start, activity.addrBeginDialog);
		assertSame(end, activity.addrEndDialog);
	}

	@Test
	public void typedNameEqualToACandidateGoesStraightToPlans() {
		search("西四", "西直门");
		assertFalse(activity.addrEndDialog.isShowing());
		assertTrue(plans() > 0);
	}

	@Test
	public void networkFailureShowsItsTip() {
		// The property is cleared in finally so it cannot leak into later tests, even when this
		// search throws.
		System.setProperty("mapapi.network", "missing.txt");
		try {
			search("动物园", "王府井");
		} finally {
			System.clearProperty("mapapi.network");
		}
		assertEquals("网络连接异常，请检查网络！", text(R.id.resultTextViewWaiting));
	}

	@Test
	public void resultButtonShowsTheWelcomeThenTheLastPlans() {
		touch(activity.resultButton);
		assertEquals("欢迎使用公交查询助手！", text(R.id.resultTextViewWaiting));
		search("动物园", "王府井");
		int rows = results().getCount();
		// After back closes the panel, the result button reopens it with the last plans instead of
		// the welcome text.
		touch(view(R.id.resultButtonBack));
		touch(activity.resultButton);
		assertEquals(View.VISIBLE, view(R.id.resultRelativeLayout).getVisibility());
		assertEquals(View.GONE, view(R.id.resultTableLayoutWaiting).getVisibility());
		assertEquals(rows, results().getCount());
	}

	@Test
	public void backAsksBeforeFinishing() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		activity.dispatchKeyEvent(back);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(back);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void clickedAdDoesNotComeBackOnTheNextLaunch() {
		((ViewGroup) view(R.id.mainLinearLayoutAD1)).getChildAt(0).performClick();
		// Pausing saves the ad flag that the click cleared, so the next launch reads false and
		// adds no ad view.
		controller.pause().stop().destroy();
		MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(0, ((ViewGroup) next.findViewById(R.id.mainLinearLayoutAD1)).getChildCount());
	}
}
