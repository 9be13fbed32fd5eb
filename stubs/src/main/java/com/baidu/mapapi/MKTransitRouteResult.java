// Stand-in for the map SDK's transit search result (the SDK is not served by any registry).
package com.baidu.mapapi;

import java.util.ArrayList;

public class MKTransitRouteResult {
	final MKPlanNode start = new MKPlanNode();
	final MKPlanNode end = new MKPlanNode();
	final ArrayList<MKTransitRoutePlan> plans = new ArrayList<>();
	MKRouteAddrResult addrResult;

	public int getNumPlan() {
		return plans.size();
	}

	public MKTransitRoutePlan getPlan(int index) {
		return plans.get(index);
	}

	public MKPlanNode getStart() {
		return start;
	}

	public MKPlanNode getEnd() {
		return end;
	}

	public MKRouteAddrResult getAddrResult() {
		return addrResult;
	}
}
