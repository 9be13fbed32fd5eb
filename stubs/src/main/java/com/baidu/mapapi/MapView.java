// Stand-in for the map SDK's map view (the SDK is not served by any registry, and it renders map
// tiles from a server): a plain area with no tiles, on which each route overlay draws its line.
package com.baidu.mapapi;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
	private final List<RouteOverlay> overlays = new ArrayList<>();
	private final MapController controller = new MapController();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFFE4EDDC);
	}

	public List<RouteOverlay> getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (RouteOverlay overlay : overlays)
			overlay.draw(canvas, this);
	}
}
