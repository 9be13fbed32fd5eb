package com.soldator.bus.core;

/**
 * One row of the province and city tree.
 */
public class TreeNote {
	/** 0 for a province group, 1 for a city. */
	public final int type;
	/** The index of the row's province group. */
	public final int index0;
	/** The name the row shows: the province of a group, the city of a city row. */
	public final String value;

	public TreeNote(int type, int index0, String value) {
		this.type = type;
		this.index0 = index0;
		this.value = value;
	}
}
