// Stand-in for the map SDK's route search (the SDK is not served by any registry, and its answers
// come from a route server): it computes transit plans itself from a small plain-text network file
// named by the system property "mapapi.network" (default stubs/network.txt), a row a bus or subway
// line: city|title|type (0 bus, 1 subway)|stop,latitude,longitude;stop,latitude,longitude;...
// The answer reaches the listener later on the main thread, as a server's would.
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

public class MKSearch {
	public static final int EBUS_TIME_FIRST = 3;
	public static final int EBUS_TRANSFER_FIRST = 4;
	public static final int EBUS_WALK_FIRST = 5;
	public static final int EBUS_NO_SUBWAY = 6;
	/** The longest walk in metres: to a stop, from a stop, or between the two stops of a transfer. */
	static final int NEAR = 1000;

	private MKSearchListener listener;
	private int policy = EBUS_TIME_FIRST;

	/** A line of the network with its stops in order. */
	private static final class Line {
		String title;
		int type;
		final ArrayList<MKPoiInfo> stops = new ArrayList<>();
	}

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	public int setTransitPolicy(int policy) {
		this.policy = policy;
		return 0;
	}

	public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
		MKTransitRouteResult result = new MKTransitRouteResult();
		int error;
		try {
			error = search(city, start, end, result);
		} catch (IOException e) {
			error = 2;
		}
		MKTransitRouteResult answer = (error == 0 || error == 4) ? result : null;
		int code = error;
		new Handler(Looper.getMainLooper()).post(() -> listener.onGetTransitRouteResult(answer, code));
		return 0;
	}

	/** Fills the result; returns 0 when plans were found, 4 for an ambiguous address, 100 for none. */
	private int search(String city, MKPlanNode start, MKPlanNode end, MKTransitRouteResult result) throws IOException {
		ArrayList<MKPoiInfo> places = new ArrayList<>();
		ArrayList<Line> lines = new ArrayList<>();
		for (String row : Files.readAllLines(Paths.get(System.getProperty("mapapi.network", "stubs/network.txt")))) {
			String[] cells = row.split("\\|");
			if (cells.length != 4 || !cells[0].equals(city))
				continue;
			Line line = new Line();
			line.title = cells[1];
			line.type = Integer.parseInt(cells[2]);
			for (String stop : cells[3].split(";")) {
				String[] parts = stop.split(",");
				line.stops.add(place(places, parts[0], new GeoPoint(e6(parts[1]), e6(parts[2])), line.title));
			}
			if (line.type == 0 || policy != EBUS_NO_SUBWAY)
				lines.add(line);
		}
		ArrayList<MKPoiInfo> from = candidates(start, places);
		ArrayList<MKPoiInfo> to = candidates(end, places);
		if (from.isEmpty() || to.isEmpty())
			return 100;
		if (!isFound(start, from) || !isFound(end, to)) {
			result.addrResult = new MKRouteAddrResult();
			result.addrResult.mStartPoiList = isFound(start, from) ? null : from;
			result.addrResult.mEndPoiList = isFound(end, to) ? null : to;
			return 4;
		}
		result.start.name = start.name;
		result.start.pt = from.get(0).pt;
		result.end.name = end.name;
		result.end.pt = to.get(0).pt;
		for (Line first : lines) {
			int on = nearest(first, result.start.pt);
			for (Line last : lines) {
				int off = nearest(last, result.end.pt);
				if (on < 0 || off < 0 || (first == last && on == off))
					continue;
				if (first == last) {
					result.plans.add(plan(result, ride(first, on, off)));
					continue;
				}
				// One transfer, at the two stops that make the rides and the walk between them shortest.
				MKLine[] best = null;
				int bestLength = 0;
				for (int i = 0; i < first.stops.size(); i++) {
					if (i == on)
						continue;
					MKPoiInfo change = first.stops.get(i);
					MKLine firstRide = ride(first, on, i);
					for (int j = 0; j < last.stops.size(); j++) {
						MKPoiInfo board = last.stops.get(j);
						int walk = change.name.equals(board.name) ? 0 : change.pt.distanceTo(board.pt);
						if (j == off || walk > NEAR)
							continue;
						MKLine[] rides = { firstRide, ride(last, j, off) };
						int length = rides[0].distance + walk + rides[1].distance;
						if (best == null || length < bestLength) {
							best = rides;
							bestLength = length;
						}
					}
				}
				if (best != null)
					result.plans.add(plan(result, best));
			}
		}
		return result.plans.isEmpty() ? 100 : 0;
	}

	private static int e6(String degrees) {
		return (int) Math.round(Double.parseDouble(degrees) * 1e6);
	}

	/** The place of that name at that point, made once and shared by every line through it. */
	private static MKPoiInfo place(ArrayList<MKPoiInfo> places, String name, GeoPoint pt, String title) {
		for (MKPoiInfo place : places) {
			if (place.name.equals(name) && place.pt.distanceTo(pt) == 0) {
				place.address += "、" + title;
				return place;
			}
		}
		MKPoiInfo place = new MKPoiInfo();
		place.name = name;
		place.address = title;
		place.pt = pt;
		places.add(place);
		return place;
	}

	/** The node's own point; else the places of exactly its name; else those whose names contain it. */
	private static ArrayList<MKPoiInfo> candidates(MKPlanNode node, ArrayList<MKPoiInfo> places) {
		ArrayList<MKPoiInfo> exact = new ArrayList<>();
		ArrayList<MKPoiInfo> partial = new ArrayList<>();
		if (node.pt != null) {
			MKPoiInfo own = new MKPoiInfo();
			own.name = node.name;
			own.pt = node.pt;
			exact.add(own);
		} else {
			for (MKPoiInfo place : places) {
				if (place.name.equals(node.name))
					exact.add(place);
				else if (place.name.contains(node.name))
					partial.add(place);
			}
		}
		return exact.isEmpty() ? partial : exact;
	}

	private static boolean isFound(MKPlanNode node, ArrayList<MKPoiInfo> candidates) {
		return node.pt != null || (candidates.size() == 1 && candidates.get(0).name.equals(node.name));
	}

	/** The index of the line's stop nearest the point, or -1 when none is within walking distance. */
	private static int nearest(Line line, GeoPoint pt) {
		int index = -1;
		int best = NEAR + 1;
		for (int i = 0; i < line.stops.size(); i++) {
			int distance = line.stops.get(i).pt.distanceTo(pt);
			if (distance < best) {
				best = distance;
				index = i;
			}
		}
		return index;
	}

	/** A ride on the line from one stop to another, in either direction. */
	private static MKLine ride(Line line, int from, int to) {
		int distance = 0;
		for (int i = Math.min(from, to); i < Math.max(from, to); i++)
			distance += line.stops.get(i).pt.distanceTo(line.stops.get(i + 1).pt);
		return new MKLine(line.title, line.type, line.stops.get(from), line.stops.get(to), Math.abs(to - from), distance);
	}

	/** The rides with their walks: to the first stop, between stops whose names differ, to the end. */
	private static MKTransitRoutePlan plan(MKTransitRouteResult result, MKLine... rides) {
		MKTransitRoutePlan plan = new MKTransitRoutePlan();
		MKPoiInfo at = null;
		for (MKLine ride : rides) {
			if (at == null)
				plan.add(new MKRoute(result.start.pt, ride.getOnStop.pt));
			else if (!at.name.equals(ride.getOnStop.name))
				plan.add(new MKRoute(at.pt, ride.getOnStop.pt));
			plan.add(ride);
			at = ride.getOffStop;
		}
		plan.add(new MKRoute(at.pt, result.end.pt));
		return plan;
	}
}
