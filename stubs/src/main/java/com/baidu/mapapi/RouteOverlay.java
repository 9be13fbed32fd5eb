// Stand-in for the map SDK's route overlay (the SDK is not served by any registry): it draws its
// walk as a line, scaled to the view, from the map's centre point.
package com.baidu.mapapi;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;

public class RouteOverlay {
	private MKRoute route;

	public RouteOverlay(Activity activity, MapView mapView) {
	}

	public void setData(MKRoute route) {
		this.route = route;
	}

	void draw(Canvas canvas, MapView mapView) {
		GeoPoint center = mapView.getController().center;
		float half = Math.min(mapView.getWidth(), mapView.getHeight()) / 2f;
		float scale = 0.8f * half / Math.max(1, Math.max(Math.abs(route.end.latitudeE6 - route.start.latitudeE6),
				Math.abs(route.end.longitudeE6 - route.start.longitudeE6)));
		Paint paint = new Paint();
		paint.setColor(0xFFF08C00);
		paint.setStrokeWidth(6);
		float[] points = new float[4];
		GeoPoint[] ends = { route.start, route.end };
		for (int i = 0; i < 2; i++) {
			points[2 * i] = mapView.getWidth() / 2f + (ends[i].longitudeE6 - center.longitudeE6) * scale;
			points[2 * i + 1] = mapView.getHeight() / 2f - (ends[i].latitudeE6 - center.latitudeE6) * scale;
		}
		canvas.drawLine(points[0], points[1], points[2], points[3], paint);
		canvas.drawCircle(points[0], points[1], 10, paint);
	}
}
