package com.soldator.bus.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.MKPoiInfo;

final class AddrSelectItemClickListener implements AdapterView.OnItemClickListener {
	 final AddrSelectDialog dialog;
	 private final MainActivity activity;
	AddrSelectItemClickListener(AddrSelectDialog dialog, MainActivity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView iParent, View iView, int iPosition, long iID) {
		// The dialog closes first. position indexes dialog.list, and isStart decides whether the
		// start or the end address is set.
		this.dialog.cancel();
		if (this.dialog.isStart) {
			this.activity.setAddrBegin(((MKPoiInfo) this.dialog.list.get(iPosition)).name, iPosition);
		} else {
			this.activity.setAddrEnd(((MKPoiInfo) this.dialog.list.get(iPosition)).name, iPosition);
		}
	}
}
