package com.soldator.bus.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.adview.AdViewLayout;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKPlanNode;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MKSearch;
import com.soldator.bus.R;
import com.soldator.bus.core.history;

import java.util.ArrayList;
import java.util.Timer;

/**
 * The main screen: the city, start and end fields, the route policy and the transit search.
 */
public class MainActivity extends Activity implements Runnable {
	/** The map SDK key is not part of this source. */
	private static final String MAP_KEY = null;
	/** The search policy of each radio button, in the order of radioButtons. */
	private static final int[] POLICIES = { MKSearch.EBUS_TIME_FIRST, MKSearch.EBUS_TRANSFER_FIRST,
			MKSearch.EBUS_WALK_FIRST, MKSearch.EBUS_NO_SUBWAY };

	history history;
	final MKPlanNode startNode = new MKPlanNode();
	final MKPlanNode endNode = new MKPlanNode();
	ResultForm resultForm;
	EditText startEdit;
	EditText endEdit;
	AddrSelectDialog addrBeginDialog;
	AddrSelectDialog addrEndDialog;
	Button searchButton;
	/** The city field: touching it opens the city dialog, as the city button does. */
	EditText cityEdit;
	Button cityButton;
	Button resultButton;
	Button swapButton;
	String deviceId;
	String phoneNumber;
	int dirState;
	String versionName;

	private RadioButton[] radioButtons;
	private BMapManager mapManager;
	private MKSearch mkSearch;
	private Timer timer;
	private final Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		this.history = new history(this);
		this.mapManager = new BMapManager(this);
		this.mapManager.init(MAP_KEY, new GeneralLogListener());
		this.mapManager.start();
		this.mkSearch = new MKSearch();
		this.mkSearch.init(this.mapManager, new MainSearchListener(this));

		this.cityEdit = (EditText) findViewById(R.id.editTextCity);
		this.cityButton = (Button) findViewById(R.id.buttonCity);
		this.startEdit = (EditText) findViewById(R.id.editTextStart);
		this.swapButton = (Button) findViewById(R.id.buttonSort);
		this.endEdit = (EditText) findViewById(R.id.editTextEnd);
		this.searchButton = (Button) findViewById(R.id.buttonSearch);
		this.resultButton = (Button) findViewById(R.id.buttonResult);
		MainTouchListener touchListener = new MainTouchListener(this);
		this.searchButton.setOnTouchListener(touchListener);
		this.cityEdit.setOnTouchListener(touchListener);
		this.cityButton.setOnTouchListener(touchListener);
		this.resultButton.setOnTouchListener(touchListener);
		this.swapButton.setOnTouchListener(touchListener);
		this.radioButtons = new RadioButton[] { (RadioButton) findViewById(R.id.radioButtonTime),
				(RadioButton) findViewById(R.id.radioButtonChange), (RadioButton) findViewById(R.id.radioButtonWalk),
				(RadioButton) findViewById(R.id.radioButtonSubway) };
		RadioCheckListener checkListener = new RadioCheckListener(this);
		for (RadioButton radioButton : this.radioButtons)
			radioButton.setOnCheckedChangeListener(checkListener);
		setCheck(this.radioButtons[0]);
		this.resultForm = new ResultForm(this);

		TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		try {
			this.deviceId = telephony.getDeviceId();
			this.phoneNumber = telephony.getLine1Number();
		} catch (SecurityException e) {
			// Newer systems keep these from ordinary apps; the statistics then send "null".
		}
		this.dirState = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? 1 : 0;
		try {
			this.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			this.versionName = null;
		}
		this.timer = new Timer(true);
		this.timer.schedule(new StatisticsTask(this), 0);

		if (this.history.isShowAd) {
			AdViewLayout adView = new AdViewLayout(this);
			adView.setAdViewInterface(new AdEventListener(this));
			((LinearLayout) findViewById(R.id.mainLinearLayoutAD1)).addView(adView);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.history.save();
	}

	@Override
	protected void onDestroy() {
		this.timer.cancel();
		this.mapManager.stop();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要退出公交查询吗？")
					.setPositiveButton("退出", new ExitConfirmListener(this))
					.setNegativeButton("取消", new DismissDialogListener(this)).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Searches the transit routes from the start to the end in the current city.
	 */
	void search() {
		String start = this.startEdit.getText().toString().trim();
		String end = this.endEdit.getText().toString().trim();
		if ((start.length() == 0) || (end.length() == 0)) {
			new AlertDialog.Builder(this).setTitle("提示").setMessage("请输入起点和终点！")
					.setPositiveButton("确定", new DismissDialogListener(this)).show();
			return;
		}
		// A changed text names another place, so the point picked for the old one is dropped.
		if (!start.equals(this.startNode.name)) {
			this.startNode.name = start;
			this.startNode.pt = null;
		}
		if (!end.equals(this.endNode.name)) {
			this.endNode.name = end;
			this.endNode.pt = null;
		}
		this.resultForm.show(null, true, "正在查询，请稍候……", null);
		this.mkSearch.transitSearch(this.cityEdit.getText().toString().trim(), this.startNode, this.endNode);
	}

	void setCity(String city) {
		this.cityEdit.setText(city);
	}

	/**
	 * Leaves only the given radio button checked, and searches by its policy.
	 */
	void setCheck(RadioButton button) {
		for (int i = 0; i < this.radioButtons.length; i++) {
			this.radioButtons[i].setChecked(this.radioButtons[i] == button);
			if (this.radioButtons[i] == button)
				this.mkSearch.setTransitPolicy(POLICIES[i]);
		}
	}

	/**
	 * Takes the start place picked in addrBeginDialog.
	 */
	void setAddrBegin(String name, int index) {
		this.startEdit.setText(name);
		this.startNode.name = name;
		this.startNode.pt = ((MKPoiInfo) this.addrBeginDialog.list.get(index)).pt;
		searchAgain();
	}

	/**
	 * Takes the end place picked in addrEndDialog.
	 */
	void setAddrEnd(String name, int index) {
		this.endEdit.setText(name);
		this.endNode.name = name;
		this.endNode.pt = ((MKPoiInfo) this.addrEndDialog.list.get(index)).pt;
		searchAgain();
	}

	/**
	 * Searches again after the current answer is handled, so that both ambiguous addresses are
	 * picked first and one search runs.
	 */
	private void searchAgain() {
		this.handler.removeCallbacks(this);
		this.handler.post(this);
	}

	@Override
	public void run() {
		if (!isShowing(this.addrBeginDialog) && !isShowing(this.addrEndDialog))
			search();
	}

	private static boolean isShowing(Dialog dialog) {
		return (dialog != null) && dialog.isShowing();
	}

	/**
	 * @return the index of the place (MKPoiInfo) in list whose name is text, or -1.
	 */
	static int findPoiIndex(String text, ArrayList list) {
		for (int i = 0; i < list.size(); i++) {
			if (((MKPoiInfo) list.get(i)).name.equals(text))
				return i;
		}
		return -1;
	}
}
