package com.soldator.bus.activity;

import com.soldator.express.net.StatisticsNet;

import java.util.TimerTask;

final class StatisticsTask extends TimerTask {
	 final MainActivity activity;
	 StatisticsTask(MainActivity activity) {
		 this.activity = activity;
	 }
	@Override
	public final void run() {
		// Runs on the Timer's thread, not the UI thread, and sends the activity's device and
		// version fields each run.
		StatisticsNet statisticsNet = new StatisticsNet();
		statisticsNet.insert_express(this.activity.deviceId,
				this.activity.phoneNumber, this.activity.dirState,
				this.activity.versionName);
	}
}
