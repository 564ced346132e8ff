/*
 * Holds the data for one tooltip that TooltipManager queues and later turns into a library
 * tooltip: its id, text, anchor, side, width and callback. Each constructor fills only one kind of
 * anchor, a view, a screen point or a view id, and leaves the other two null or 0. TooltipManager
 * reads these package-private fields directly when it shows the tooltip.
 */
package com.welrabex.orderexpress.view;

import android.graphics.Point;
import android.view.View;

import it.sephiroth.android.library.tooltip.Tooltip;

public class TooltipWrapper
{
	int                    tooltipId;
	/**
	 * For AUTO placement TooltipManager checks anchor first, then anchorPoint, then anchorId; for
	 * a fixed side it checks anchorPoint first.
	 */
	Point anchorPoint;
	View                   anchor;
	/**
	 * Stays 0 when a view or point anchor is given; for a fixed side the view is looked up only
	 * when this is above 0.
	 */
	int                 anchorId;
	String                 text;
	WrappedTooltipCallback callback;
	/**
	 * AUTO makes TooltipManager choose the free screen region with the greatest area around the
	 * anchor.
	 */
	Side side = Side.AUTO;
	/**
	 * Stays 0 in the constructors without a side; for a fixed side TooltipManager caps it at the
	 * chosen region's width.
	 */
	int    width;

	private TooltipWrapper()
	{

	}

	public TooltipWrapper(int tooltipId, String text, View anchor, WrappedTooltipCallback callback)
	{
		this.tooltipId = tooltipId;
		this.anchor = anchor;
		this.text = text;
		this.callback = callback;
	}

	public TooltipWrapper(int tooltipId, String text, Point anchorPoint, WrappedTooltipCallback callback)
	{
		this.tooltipId = tooltipId;
		this.text = text;
		this.anchorPoint = anchorPoint;
		this.callback = callback;
	}

	public TooltipWrapper(int tooltipId, String text, Point anchorPoint, Side side, int width, WrappedTooltipCallback callback)
	{
		this.tooltipId = tooltipId;
		this.text = text;
		this.anchorPoint = anchorPoint;
		// Only this constructor keeps the AUTO default when side is null; the view and id
		// constructors store the value as passed.
		if(side != null)
		{
			this.side = side;
		}
		this.width = width;
		this.callback = callback;
	}

	public TooltipWrapper(int tooltipId, String text, View anchor, Side side, int width, WrappedTooltipCallback callback)
	{
		this.tooltipId = tooltipId;
		this.text = text;
		this.anchor = anchor;
		this.side = side;
		this.width = width;
		this.callback = callback;
	}

	public TooltipWrapper(int tooltipId, String text, int anchorId, WrappedTooltipCallback callback)
	{
		this.tooltipId = tooltipId;
		this.text = text;
		this.anchorId = anchorId;
		this.callback = callback;
	}

	public TooltipWrapper(int tooltipId, String text, int anchorId, Side side, int width, WrappedTooltipCallback callback)
	{
		this.tooltipId = tooltipId;
		this.text = text;
		this.anchorId = anchorId;
		this.side = side;
		this.width = width;
		this.callback = callback;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TooltipWrapper)) return false;

		TooltipWrapper that = (TooltipWrapper) o;

		// Compares every field except width; hashCode also leaves width out, so the two stay
		// consistent.
		if (tooltipId != that.tooltipId) return false;
		if (anchorId != that.anchorId) return false;
		if (anchor != null ? !anchor.equals(that.anchor) : that.anchor != null) return false;
		if (anchorPoint != null ? !anchorPoint.equals(that.anchorPoint) : that.anchorPoint != null)
			return false;
		if (text != null ? !text.equals(that.text) : that.text != null) return false;
		if (callback != null ? !callback.equals(that.callback) : that.callback != null)
			return false;
		return side == that.side;

	}

	@Override
	public int hashCode() {
		int result = tooltipId;
		result = 31 * result + (anchor != null ? anchor.hashCode() : 0);
		result = 31 * result + anchorId;
		result = 31 * result + (anchorPoint != null ? anchorPoint.hashCode() : 0);
		result = 31 * result + (text != null ? text.hashCode() : 0);
		result = 31 * result + (callback != null ? callback.hashCode() : 0);
		result = 31 * result + (side != null ? side.hashCode() : 0);
		return result;
	}

	public enum Side
	{
		/**
		 * TooltipManager uses the ordinals 0 to 3 as indices into its LEFT, TOP, RIGHT, BOTTOM
		 * regions, so these four must stay first and in this order.
		 */
		LEFT, TOP, RIGHT, BOTTOM, CENTER, AUTO
	}

	/**
	 * deBeforeTooltipIsDisplayed runs just before the tooltip is shown, and tooltipConsumed runs
	 * when it closes, before the next one is posted.
	 */
	public interface WrappedTooltipCallback
	{
		/**
		 * For your callback, perform any interactions for consuming your tooltip here
		 * @param tooltipView the tooltip that was closed
		 */
		void tooltipConsumed(final Tooltip.TooltipView tooltipView);

		/**
		 * The overall interface for preparing, de beforing the tooltip, and performing changes to the tooltip's callback
		 */
		void deBeforeTooltipIsDisplayed();
	}
}
