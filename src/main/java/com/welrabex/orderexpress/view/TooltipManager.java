package com.welrabex.orderexpress.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.welrabex.orderexpress.R;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This is a helper class intended to make it easier to present a list of tooltips
 * The default implementation makes a button touchable inside of the tooltip as well as outside
 * It also automatically moves on to the next tooltip when a previous tooltip's event has been consumed
 * <p/>
 * This class has a builder pattern, however we do not recommend storing an instance of this class, instead
 * it is better to use each tooltip once and then create a new instance of the wrapper
 * <p/>
 * HOWEVER! If you want to use this to store and persist the data without recreating the manager, you would
 * need to worry about screen lifecycle orientation and notify the TooltipManager and TooltipWrapper that
 * things like the view size and dimensions have changed
 */
public class TooltipManager
{
	ArrayList<TooltipWrapper>       tooltipArrayList = new ArrayList<TooltipWrapper>();
	Context                         context;
	TooltipWrapper.WrappedTooltipCallback callback;
	TooltipGroupCompletionListener  tooltipGroupCompletionListener;

	/**
	 * Holds the context as given; the code later casts it back to Activity to find views and post
	 * runnables, so it must stay an Activity.
	 */
	public TooltipManager(Activity activity, TooltipGroupCompletionListener tooltipGroupCompletionListener)
	{
		this.context = activity;
		this.tooltipGroupCompletionListener = tooltipGroupCompletionListener;
	}

	/**
	 * Matches Side to Gravity by enum name, ignoring case. A Side with no Gravity of the same name
	 * (such as AUTO) falls back to CENTER.
	 */
	private static Tooltip.Gravity getRelatedGravityFromSide(TooltipWrapper.Side side)
	{
		for(Tooltip.Gravity gravity : Tooltip.Gravity.values())
		{
			if(gravity.name().equalsIgnoreCase(side.name()))
			{
				return gravity;
			}
		}
		return Tooltip.Gravity.CENTER;
	}

	private static int getWidthMatchingSide(Context context, View anchor, TooltipWrapper.Side side)
	{
		Rect totalAreAvailable = new Rect();
		Rect desiredRect = new Rect();
		if(context != null)
		{
			totalAreAvailable = getTotalDrawableArea(context);
		}
		if(anchor != null)
		{
			anchor.getGlobalVisibleRect(desiredRect);
		}
		Rect[] nonDisjoints = calculateNonDisjointSides(totalAreAvailable, desiredRect);

		// Indices 0 to 3 rely on Side declaring LEFT, TOP, RIGHT, BOTTOM first, the same order
		// calculateNonDisjointSides fills. CENTER and AUTO give the full width.
		int index = side.ordinal();
		//no need for auto because the builder already checks for it
		if(index >= 0 && index < 4)
		{
			return nonDisjoints[index] != null ? nonDisjoints[index].width() : 0;
		}
		else
		{
			// CENTER uses the full drawable width.
			return totalAreAvailable.width();
		}
	}

	//handle when the anchor is a point
	private static int getWidthMatchingSide(Context context, Point point, TooltipWrapper.Side side)
	{
		Rect totalAreAvailable = new Rect();
		Rect desiredRect = new Rect();
		if(context != null)
		{
			totalAreAvailable = getTotalDrawableArea(context);
		}
		// A null point is replaced by the centre of the drawable area, so the four side regions
		// come out roughly even.
		if(point == null)
		{
			point = new Point(totalAreAvailable.centerX(), totalAreAvailable.centerY());
		}
		// A zero-size rectangle at the point. The sides are then split at that exact coordinate.
		desiredRect.set(point.x, point.y, point.x, point.y);
		Rect[] nonDisjoints = calculateNonDisjointSides(totalAreAvailable, desiredRect);

		int index = side.ordinal();
		//no need for auto because the builder already checks for it
		if(index >= 0 && index < 4)
		{
			return nonDisjoints[index] != null ? nonDisjoints[index].width() : 0;
		}
		else
		{
			return totalAreAvailable.width();
		}
	}

	/**
	 * Matches the largest rectangle back to a side by value equality. Array order is LEFT, TOP,
	 * RIGHT, BOTTOM, and anything not matched in the first three becomes BOTTOM. An empty or null
	 * largest rectangle gives CENTER.
	 */
	private static Tooltip.Gravity findBestGravity(Rect[] nonDisjointRectangleArray, Rect rectangleWithGreatestArea)
	{
		if(nonDisjointRectangleArray != null
				&& nonDisjointRectangleArray.length == 4
				&& rectangleWithGreatestArea != null
				&& !rectangleWithGreatestArea.isEmpty())
		{
			if(nonDisjointRectangleArray[0].equals(rectangleWithGreatestArea))
				return Tooltip.Gravity.LEFT;
			if(nonDisjointRectangleArray[1].equals(rectangleWithGreatestArea))
				return Tooltip.Gravity.TOP;
			if(nonDisjointRectangleArray[2].equals(rectangleWithGreatestArea))
				return Tooltip.Gravity.RIGHT;
			return Tooltip.Gravity.BOTTOM;
		}
		return Tooltip.Gravity.CENTER;
	}

	private static Tooltip.Gravity findBestGravity(Rect[] rectangles)
	{
		if(rectangles != null && rectangles.length == 4)
		{
			//iterate through and find the largest area ()
			Rect rect = new Rect();
			int rectangleIndex = 0;
			for(int i = 0; i < rectangles.length; i++)
			{
				// Strict less-than, so on a tie the earlier index (LEFT before TOP, and so on)
				// wins. If every area is 0, index 0 and LEFT are returned.
				if(getValidAreaOfRect(rect) < getValidAreaOfRect(rectangles[i]))
				{
					rectangleIndex = i;
					rect = rectangles[i];
				}
			}
			return mapIndexToGravity(rectangleIndex);
		}
		return Tooltip.Gravity.CENTER;
	}

	//use the order of large rectangles
	private static Tooltip.Gravity mapIndexToGravity(int index)
	{
		switch(index)
		{
			case 0:
				return Tooltip.Gravity.LEFT;
			case 1:
				return Tooltip.Gravity.TOP;
			case 2:
				return Tooltip.Gravity.RIGHT;
			case 3:
				return Tooltip.Gravity.BOTTOM;
			default:
				return Tooltip.Gravity.CENTER;
		}
	}

	/**
	 * Returns the first rectangle with the strictly greatest area. If all areas are 0 or the array
	 * is null, it returns a new empty Rect, which never equals any array element.
	 */
	static Rect getRectangleWithGreatestArea(Rect[] rectanglePassedIn)
	{

		Rect rectWithGreatestArea = new Rect();
		if(rectanglePassedIn == null)
		{
			return rectWithGreatestArea;
		}
		for(Rect rect : rectanglePassedIn)
		{
			Log.e("area", "rectangle is:" + getValidAreaOfRect(rect));
			// Throws if the array holds a null element. Arrays from calculateNonDisjointSides are
			// never null there.
			Log.e("sides", rect.flattenToString());
			if(getValidAreaOfRect(rectWithGreatestArea) < getValidAreaOfRect(rect))
			{
				rectWithGreatestArea = rect;
			}
		}
		return rectWithGreatestArea;
	}

	static int getValidAreaOfRect(Rect rect)
	{
		// Inverted rectangles (negative width or height) count as 0 area, so they never win. The
		// product is an int and could overflow only for sizes far beyond a screen.
		if(rect != null && rect.height() >= 0 && rect.width() >= 0)
		{
			return rect.height() * rect.width();
		}
		return 0;
	}

	/**
	 * Splits the available area into the four regions beside the desired rectangle. Example:
	 * available (0,63,1080,1920) with anchor (400,500,600,700) gives LEFT (0,63,400,1920), TOP
	 * (0,63,1080,500), RIGHT (600,63,1080,1920) and BOTTOM (0,700,1080,1920).
	 */
	static Rect[] calculateNonDisjointSides(Rect totalRectAvailable, Rect desiredRect)
	{
		Rect nonDisjoint[] = new Rect[4];
		if(totalRectAvailable == null)
		{
			totalRectAvailable = new Rect(0, 0, 0, 0);
		}
		if(desiredRect == null)
		{
			desiredRect = new Rect(0, 0, 0, 0);
		}

		// Each region starts as a separate copy of the whole area. If the anchor does not
		// intersect it, all four regions stay equal to the full area.
		for(int i = 0; i < nonDisjoint.length; i++)
		{
			nonDisjoint[i] = new Rect(totalRectAvailable);
		}

		// setIntersect overwrites desiredRect with the clipped anchor, so regions are cut at
		// on-screen edges. The local variable, not the caller's rect, is reassigned in the null
		// case.
		if(desiredRect.setIntersect(totalRectAvailable, desiredRect))
		{
			nonDisjoint[TooltipWrapper.Side.LEFT.ordinal()].right = desiredRect.left;
			nonDisjoint[TooltipWrapper.Side.TOP.ordinal()].bottom = desiredRect.top;
			nonDisjoint[TooltipWrapper.Side.RIGHT.ordinal()].left = desiredRect.right;
			nonDisjoint[TooltipWrapper.Side.BOTTOM.ordinal()].top = desiredRect.bottom;
		}

		return nonDisjoint;
	}

	static Rect getTotalDrawableArea(Context context)
	{
		if(context != null)
		{
			DisplayMetrics displayMetrics = new DisplayMetrics();
			WindowManager windowService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display display = windowService.getDefaultDisplay();
			display.getMetrics(displayMetrics);
			int totalY = displayMetrics.heightPixels;
			int totalX = displayMetrics.widthPixels;
			// Reserves a fixed 25dp band at the top for the status bar. At density 2.625 that is
			// ceil(65.625) = 66 pixels.
			int statusbarHeight = (int) Math.ceil(25 * displayMetrics.density);
			return new Rect(0, statusbarHeight, totalX, totalY);
		}
		else
		{
			return new Rect();
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void removeOnGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener)
	{
		// removeGlobalOnLayoutListener is the pre-16 name. The newer method only exists from API
		// 16, hence the guard.
		if(Build.VERSION.SDK_INT < 16)
		{
			v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
		}
		else
		{
			v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
		}
	}

	/**
	 * Use this to add a tooltip to anchor to a view with automated left right bottom top gravity
	 *
	 * @param tooltipID       tooltip id you wish to add
	 * @param tooltipText     text you wish to present
	 * @param anchor          view to anchor to
	 * @param wrappedCallback To perform things involved with your tooltip closes
	 */
	public void addTooltip(int tooltipID, String tooltipText, @NonNull View anchor, TooltipWrapper.WrappedTooltipCallback wrappedCallback)
	{
		TooltipWrapper tooltipWrapper = new TooltipWrapper(tooltipID, tooltipText, anchor, wrappedCallback);
		tooltipArrayList.add(tooltipWrapper);
	}

	/**
	 * Use this to add a tooltip to anchor to a point with automated left right bottom top gravity
	 *
	 * @param tooltipID       tooltip id you wish to add
	 * @param tooltipText     text you wish to present
	 * @param anchor          point to anchor to
	 * @param wrappedCallback To perform things involved with your tooltip closes
	 */
	public void addTooltip(int tooltipID, String tooltipText, @NonNull Point anchor, TooltipWrapper.WrappedTooltipCallback wrappedCallback)
	{
		TooltipWrapper tooltipWrapper = new TooltipWrapper(tooltipID, tooltipText, anchor, wrappedCallback);
		tooltipArrayList.add(tooltipWrapper);
	}

	/**
	 * Use this to add a tooltip to anchor to a view with automated left right bottom top gravity
	 *
	 * @param tooltipID            tooltip id you wish to add
	 * @param tooltipText          text you wish to present
	 * @param anchorViewID         anchorID to use to anchor to
	 * @param wrappedTooltipCallback To perform things involved with your tooltip closes
	 */
	public void addTooltip(int tooltipID, String tooltipText, int anchorViewID, TooltipWrapper.WrappedTooltipCallback wrappedTooltipCallback)
	{
		TooltipWrapper tooltipWrapper = new TooltipWrapper(tooltipID, tooltipText, anchorViewID, wrappedTooltipCallback);
		tooltipArrayList.add(tooltipWrapper);
	}

	/**
	 * Use this to add a tooltip to anchor to a view with gravity specified
	 *
	 * @param tooltipID       tooltip id you wish to add
	 * @param tooltipText     text you wish to present
	 * @param anchorViewID    anchorID to use to anchor to
	 * @param side            to place your tooltip on the side of a view
	 * @param wrappedCallback To perform things involved with your tooltip closes
	 */
	public void addTooltip(int tooltipID, String tooltipText, int anchorViewID, TooltipWrapper.Side side, TooltipWrapper.WrappedTooltipCallback wrappedCallback)
	{
		// Uses the dimension resource as the width cap, truncated to whole pixels.
		TooltipWrapper tooltipWrapper =
				new TooltipWrapper(tooltipID, tooltipText, anchorViewID, side, (int) context.getResources().getDimension(R.dimen.tooltip_default_max_width), wrappedCallback);
		tooltipArrayList.add(tooltipWrapper);
	}

	/**
	 * Use this to add a tooltip to anchor to a view with gravity specified
	 *
	 * @param tooltipID       tooltip id you wish to add
	 * @param tooltipText     text you wish to present
	 * @param view            the view to anchor to
	 * @param side            to place your tooltip on the side of a view
	 * @param wrappedCallback To perform things involved with your tooltip closes
	 */
	public void addTooltip(int tooltipID, String tooltipText, View view, TooltipWrapper.Side side, TooltipWrapper.WrappedTooltipCallback wrappedCallback)
	{
		TooltipWrapper tooltipWrapper =
				new TooltipWrapper(tooltipID, tooltipText, view, side, (int) context.getResources().getDimension(R.dimen.tooltip_default_max_width), wrappedCallback);
		tooltipArrayList.add(tooltipWrapper);
	}

	/**
	 * Use this to add a tooltip to anchor to a view with gravity specified
	 *
	 * @param tooltipID       tooltip id you wish to add
	 * @param tooltipText     text you wish to present
	 * @param anchorViewID    anchorID to use to anchor to
	 * @param side            to place your tooltip on the side of a view
	 * @param maxWidth        the maximum width to show the tooltip
	 * @param wrappedCallback To perform things involved with your tooltip closes
	 */
	public void addTooltip(int tooltipID, String tooltipText, int anchorViewID, TooltipWrapper.Side side, int maxWidth, TooltipWrapper.WrappedTooltipCallback wrappedCallback)
	{
		TooltipWrapper tooltipWrapper = new TooltipWrapper(tooltipID, tooltipText, anchorViewID, side, maxWidth, wrappedCallback);
		tooltipArrayList.add(tooltipWrapper);
	}

	/**
	 * Use this to add a tooltip to anchor to a view with gravity specified
	 *
	 * @param tooltipID       tooltip id you wish to add
	 * @param tooltipText     text you wish to present
	 * @param anchorView      view to anchor to
	 * @param side            to place your tooltip on the side of a view
	 * @param maxWidth        the maximum width to show the tooltip
	 * @param wrappedCallback To perform things involved with your tooltip closes
	 */
	public void addTooltip(int tooltipID, String tooltipText, View anchorView, TooltipWrapper.Side side, int maxWidth, TooltipWrapper.WrappedTooltipCallback wrappedCallback)
	{
		TooltipWrapper tooltipWrapper = new TooltipWrapper(tooltipID, tooltipText, anchorView, side, maxWidth, wrappedCallback);
		tooltipArrayList.add(tooltipWrapper);
	}

	/**
	 * Use this to add a tooltip to anchor to a point with gravity specified
	 *
	 * @param tooltipID       tooltip id you wish to add
	 * @param tooltipText     text you wish to present
	 * @param anchorPoint     point to anchor to
	 * @param side            to place your tooltip on the side of a view
	 * @param maxWidth        the maximum width to show the tooltip
	 * @param wrappedCallback To perform things involved with your tooltip closes
	 */
	public void addTooltip(int tooltipID, String tooltipText, Point anchorPoint, TooltipWrapper.Side side, int maxWidth, TooltipWrapper.WrappedTooltipCallback wrappedCallback)
	{
		TooltipWrapper tooltipWrapper = new TooltipWrapper(tooltipID, tooltipText, anchorPoint, side, maxWidth, wrappedCallback);
		tooltipArrayList.add(tooltipWrapper);
	}

	/**
	 * Use this to add a tooltip to anchor to a view with gravity specified
	 * @param toolTipID tooltip id you wish to add
	 * @param tooltipText text you wish to present
	 * @param anchorViewID anchorID to use to anchor to
	 * @param side to place your tooltip on the side of a view
	 * @param maxWidth the maximum width to show the tooltip in pixels
	 * @param wrappedCallback To perform things involved with your tooltip closes
	 */
	public void addTooltip(int toolTipID, String tooltipText, int anchorViewID, TooltipWrapper.Side side, float maxWidth, TooltipWrapper.WrappedTooltipCallback wrappedCallback)
	{
		TooltipWrapper tooltipWrapper = new TooltipWrapper(toolTipID, tooltipText, anchorViewID, side, (int) maxWidth, wrappedCallback);
		tooltipArrayList.add(tooltipWrapper);
	}

	/**
	 * Use this to add a tooltip to anchor to a view with gravity specified
	 * @param toolTipID tooltip id you wish to add
	 * @param tooltipText text you wish to present
	 * @param anchorView view to anchor to
	 * @param side to place your tooltip on the side of a view
	 * @param maxWidth the maximum width to show the tooltip
	 * @param wrappedCallback To perform things involved with your tooltip closes
	 */
	public void addTooltip(int toolTipID, String tooltipText, View anchorView, TooltipWrapper.Side side, float maxWidth, TooltipWrapper.WrappedTooltipCallback wrappedCallback)
	{
		TooltipWrapper tooltipWrapper = new TooltipWrapper(toolTipID, tooltipText, anchorView, side, (int) maxWidth, wrappedCallback);
		tooltipArrayList.add(tooltipWrapper);
	}

	/**
	 * Use this to add a tooltip to anchor to a point with gravity specified
	 * @param tooltipID tooltip id you wish to add
	 * @param tooltipText text you wish to present
	 * @param anchorPoint point to anchor to
	 * @param side to place your tooltip on the side of a view
	 * @param maxWidth the maximum width to show the tooltip
	 * @param wrappedCallback To perform things involved with your tooltip closes
	 */
	public void addTooltip(int tooltipID, String tooltipText, Point anchorPoint, TooltipWrapper.Side side, float maxWidth, TooltipWrapper.WrappedTooltipCallback wrappedCallback)
	{
		TooltipWrapper tooltipWrapper = new TooltipWrapper(tooltipID, tooltipText, anchorPoint, side, (int) maxWidth, wrappedCallback);
		tooltipArrayList.add(tooltipWrapper);
	}

	/**
	 * The index is ignored; the wrapper is always appended to the end.
	 */
	public void addTooltip(TooltipWrapper tooltipWrapper, int index)
	{
		tooltipArrayList.add(tooltipWrapper);
	}

	/**
	 * clear the tooltipArrayList
	 */
	public void clear()
	{
		tooltipArrayList.clear();
	}

	/**
	 * get the size of this manager's arraylist of wrapped tooltips
	 * @return the size of this manager's tooltipArrayList
	 */
	public int getSize()
	{
		return tooltipArrayList.size();
	}

	/**
	 * This call is responsible for iterating through the list of tooltips and displaying them one by one
	 */
	public void showTooltips()
	{
		if(tooltipGroupCompletionListener != null)
		{
			tooltipGroupCompletionListener.deBeforeAllTooltips();
		}
		// Display starts after a delay rather than immediately, so the first tooltip is measured
		// only once that delay has passed.
		postARunnableToShowAllTheThings();
	}

	/**
	 * Posting on the content view needs the context to be an Activity and the content view to
	 * exist. Otherwise this throws.
	 */
	private void postARunnableToShowAllTheThings()
	{
		((Activity) context).findViewById(android.R.id.content).postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				iterateThroughTooltipWrapperListAndDisplayOneByOne();
			}
		}, 160);
	}

	/**
	 * Shows at most one tooltip per call: the list head is shown and removed. The close callback
	 * calls back here, so the list drains in insertion order. An empty list reports group
	 * completion. This is reached on the first post too, so an empty manager completes at once.
	 */
	private void iterateThroughTooltipWrapperListAndDisplayOneByOne()
	{
		if(!tooltipArrayList.isEmpty())
		{
			ArrayList<TooltipWrapper> tooltipWrappers = tooltipArrayList;
			Iterator<TooltipWrapper> tooltipIterator = tooltipWrappers.iterator();
			if(tooltipIterator.hasNext())
			{
				TooltipWrapper tooltipWrapper = tooltipIterator.next();
				// The field is overwritten for every tooltip. The close listener then reports to
				// the callback of the most recently shown wrapper.
				callback = tooltipWrapper.callback;
				if(callback != null)
				{
					callback.deBeforeTooltipIsDisplayed();
				}
				makeBuilderFromWrapper(tooltipWrapper).show();
				// Removed right after show(). If show() or the builder throws, the wrapper stays
				// at the head of the list.
				tooltipIterator.remove();
			}
		}
		else
		{
			if(tooltipGroupCompletionListener != null)
				tooltipGroupCompletionListener.onAllTooltipsComplete();
		}
	}

	private Tooltip.TooltipView makeBuilderFromWrapper(TooltipWrapper tooltipWrapper)
	{
		final String text = tooltipWrapper.text;
		final int tooltipID = tooltipWrapper.tooltipId;
		Tooltip.Builder builder;

		//for automatic gravity we do some automagic measuring
		//we use side view to do this church
		if(tooltipWrapper.side == TooltipWrapper.Side.AUTO)
		{
			if(tooltipWrapper.anchor != null)
			{
				builder = automagicallyFindBestPlacementForTooltip(tooltipID, tooltipWrapper.anchor, text, null);
			}
			else
			{
				if(tooltipWrapper.anchorPoint != null)
				{
					builder = automagicallyFindBestPlacementForTooltip(tooltipID, tooltipWrapper.anchorPoint, text, null);
				}
				else
				{
					int anchorID = tooltipWrapper.anchorId;
					View anchor = ((Activity) context).findViewById(anchorID);
					if(anchor != null)
					{
						builder = automagicallyFindBestPlacementForTooltip(tooltipID, anchor, text, null);
					}
					else
					{
						throw new IllegalArgumentException("ID element given to TooltipManager does not exist in the view");
					}
				}
			}
		}
		else // do the church in the makeTooltipFromWrapperWithSideAndWidth method
		{
			if(tooltipWrapper.anchorPoint != null)
			{
				builder = makeTooltipFromWrapperWithSideAndWidth(tooltipID, tooltipWrapper.anchorPoint, text, null, tooltipWrapper.side, tooltipWrapper.width);
			}
			else
			{
				// Only a positive id is looked up. Otherwise the wrapper's own anchor view is
				// used, which may be null.
				if(tooltipWrapper.anchorId > 0)//it might be a view
				{
					tooltipWrapper.anchor = ((Activity) context).findViewById(tooltipWrapper.anchorId);
				}
				builder = makeTooltipFromWrapperWithSideAndWidth(tooltipID, tooltipWrapper.anchor, text, null, tooltipWrapper.side, tooltipWrapper.width);
			}
		}
		// Replaces the null callback passed to the builders, so every tooltip chains to the next.
		builder.withCallback(continueToNextTooltipListener());
		return Tooltip.make(context, builder);
	}

	private Tooltip.Builder makeDefaultTooltip(int tooltipID, Context context, @Nullable String tooltipText, @Nullable View view, Tooltip.Gravity gravity, @Nullable Tooltip.Callback callback, int maxWidth)
	{
		// Both inside and outside touches close the tooltip, and any close advances the chain.
		Tooltip.ClosePolicy policy = new Tooltip.ClosePolicy()
				.insidePolicy(true, true)
				.outsidePolicy(true, true);

		return new Tooltip.Builder(tooltipID).anchor(view, gravity)
				.closePolicy(policy, 0)
				.text(tooltipText)
				.maxWidth(maxWidth)
				.withArrow(true)
				.withStyleId(R.style.TooltipLayout)
				.withOverlay(false)
				.floatingAnimation(null)
				.withCallback(callback);
	}

	//anchor point support for side by side tooltips. they may be a bit wonky and their use case is rare, but
	//they do represent part of the API to be seamless nonetheless
	private Tooltip.Builder makeDefaultTooltip(int tooltipID, Context context, @Nullable String tooltipText, @Nullable Point point, Tooltip.Gravity gravity, @Nullable Tooltip.Callback callback, int maxWidth)
	{
		Tooltip.ClosePolicy policy = new Tooltip.ClosePolicy()
				.insidePolicy(true, true)
				.outsidePolicy(true, true);

		return new Tooltip.Builder(tooltipID).anchor(point, gravity)
				.closePolicy(policy, 0)
				.text(tooltipText)
				.maxWidth(maxWidth)
				.withArrow(true)
				.withStyleId(R.style.TooltipLayout)
				.withOverlay(false)
				.floatingAnimation(null)
				.withCallback(callback);
	}

	private Tooltip.Builder automagicallyFindBestPlacementForTooltip(int tooltipID, @Nullable View anchor, @Nullable String tooltipText, @Nullable Tooltip.Callback callback)
	{

		Rect[] nonDisjointRectangleArray = calculateNonDisjointSides(context, anchor);
		Rect rectangleWithGreatestArea = getRectangleWithGreatestArea(nonDisjointRectangleArray);
		// The width cap is the width of the largest side region. For a TOP or BOTTOM choice that
		// is the full screen width.
		int widthMatchingRect = rectangleWithGreatestArea.width();
		Tooltip.Gravity gravity = findBestGravity(nonDisjointRectangleArray, rectangleWithGreatestArea);

		Tooltip.ClosePolicy policy = new Tooltip.ClosePolicy()
				.insidePolicy(true, true)
				.outsidePolicy(true, true);

		//the gravity is where it fits best
		//the built rectangle is intended to perfectly fit the side chosen
		return new Tooltip.Builder(tooltipID).anchor(anchor, gravity)
				.closePolicy(policy, 0)
				.text(tooltipText)
				.maxWidth(widthMatchingRect)
				.withArrow(true)
				.withStyleId(R.style.TooltipLayout)
				.withOverlay(false)
				.floatingAnimation(null)
				.withCallback(callback);
	}

	private Tooltip.Builder automagicallyFindBestPlacementForTooltip(int tooltipID, @NonNull Point anchor, @Nullable String tooltipText, @Nullable Tooltip.Callback callback)
	{

		Rect[] nonDisjointRectangleArray = calculateNonDisjointSides(context, anchor);
		Rect rectangleWithGreatestArea = getRectangleWithGreatestArea(nonDisjointRectangleArray);
		int widthMatchingRect = rectangleWithGreatestArea.width();
		Tooltip.Gravity gravity = findBestGravity(nonDisjointRectangleArray, rectangleWithGreatestArea);

		Tooltip.ClosePolicy policy = new Tooltip.ClosePolicy()
				.insidePolicy(true, true)
				.outsidePolicy(true, true);

		//the gravity is where it fits best
		//the built rectangle is intended to perfectly fit the side chosen
		return new Tooltip.Builder(tooltipID).anchor(anchor, gravity)
				.closePolicy(policy, 0)
				.text(tooltipText)
				.maxWidth(widthMatchingRect)
				.withArrow(true)
				.withStyleId(R.style.TooltipLayout)
				.withOverlay(false)
				.floatingAnimation(null)
				.withCallback(callback);
	}

	private Tooltip.Builder makeTooltipFromWrapperWithSideAndWidth(int tooltipID, @Nullable View anchor, @Nullable String tooltipText, @Nullable Tooltip.Callback callback, TooltipWrapper.Side side, int maxWidth)
	{

		int widthMatchingRect = getWidthMatchingSide(context, anchor, side);
		// Caps the requested width at the side region's width. A CENTER side caps at the full
		// drawable width.
		maxWidth = maxWidth > widthMatchingRect ? widthMatchingRect : maxWidth;

		Tooltip.ClosePolicy policy = new Tooltip.ClosePolicy()
				.insidePolicy(true, true)
				.outsidePolicy(true, true);

		//the gravity comes from the side requested
		//the width is capped so the tooltip fits the side chosen
		return new Tooltip.Builder(tooltipID).anchor(anchor, getRelatedGravityFromSide(side))
				.closePolicy(policy, 0)
				.text(tooltipText)
				.maxWidth(maxWidth)
				.withArrow(true)
				.withStyleId(R.style.TooltipLayout)
				.withOverlay(false)
				.floatingAnimation(null)
				.withCallback(callback);
	}

	private Tooltip.Builder makeTooltipFromWrapperWithSideAndWidth(int tooltipID, @NonNull Point anchor, @Nullable String tooltipText, @Nullable Tooltip.Callback callback, TooltipWrapper.Side side, int maxWidth)
	{

		int widthMatchingRect = getWidthMatchingSide(context, anchor, side);
		maxWidth = maxWidth > widthMatchingRect ? widthMatchingRect : maxWidth;

		Tooltip.ClosePolicy policy = new Tooltip.ClosePolicy()
				.insidePolicy(true, true)
				.outsidePolicy(true, true);

		//the gravity comes from the side requested
		//the width is capped so the tooltip fits the side chosen
		return new Tooltip.Builder(tooltipID).anchor(anchor, getRelatedGravityFromSide(side))
				.closePolicy(policy, 0)
				.text(tooltipText)
				.maxWidth(maxWidth)
				.withArrow(true)
				.withStyleId(R.style.TooltipLayout)
				.withOverlay(false)
				.floatingAnimation(null)
				.withCallback(callback);
	}

	private Rect[] calculateNonDisjointSides(Context context, View anchor)
	{
		Rect totalRectAvailable = getTotalDrawableArea(context);
		Rect desiredRect = new Rect();
		if(anchor != null)
		{
			anchor.getGlobalVisibleRect(desiredRect);
		}
		return calculateNonDisjointSides(totalRectAvailable, desiredRect);
	}

	private Rect[] calculateNonDisjointSides(Context context, Point anchor)
	{
		Rect totalRectAvailable = getTotalDrawableArea(context);
		// Throws on a null point, unlike the static overload, which centres it.
		Rect desiredRect = new Rect(anchor.x, anchor.y, anchor.x, anchor.y);
		return calculateNonDisjointSides(totalRectAvailable, desiredRect);
	}

	private Tooltip.Callback continueToNextTooltipListener()
	{
		return new Tooltip.Callback()
		{
			@Override
			public void onTooltipClose(Tooltip.TooltipView tooltipView, boolean b, boolean b1)
			{
				// Fires before the next tooltip is posted, so work done here happens before the
				// next display.
				if(callback != null)
					callback.tooltipConsumed(tooltipView);
				postARunnableToShowAllTheThings();
			}

			@Override
			public void onTooltipFailed(Tooltip.TooltipView tooltipView)
			{
			}

			@Override
			public void onTooltipHidden(Tooltip.TooltipView tooltipView)
			{
			}

			@Override
			public void onTooltipShown(Tooltip.TooltipView tooltipView)
			{
			}
		};
	}

	public interface TooltipGroupCompletionListener
	{
		/**
		 * The overall path for the manage to take when the popups are all done
		 */
		void onAllTooltipsComplete();

		/**
		 * the overall interface for any of the group's wrapper objects to have in order to perform work before any of the manager's popups are displayed
		 */
		void deBeforeAllTooltips();
	}
}
