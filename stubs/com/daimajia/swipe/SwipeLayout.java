/*
 * Lets the last child slide sideways over the first under a touch drag. trackDrag claims a move
 * that is mostly horizontal and past the touch slop. It then shifts the surface's translationX,
 * kept between minus the drag distance and 0. On release it settles the surface in 150 ms to open
 * or closed. moveSurface passes each change to the listeners through dispatchSwipeEvent. Only a
 * drag from the end side is handled, and the surface keeps its laid-out position while only its
 * drawing moves.
 */
package com.daimajia.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidSwipeLayout 1.2.0, which no registry serves. The first child is the bottom
 * view (put it at the end side, e.g. layout_gravity="end"), the last child the surface. Dragging
 * the surface towards the start reveals the bottom view; released past half of the bottom view's
 * width it opens, otherwise it closes.
 */
public class SwipeLayout extends FrameLayout {

    public enum Status {
        Middle, Open, Close
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public interface SwipeDenier {
        /** Asked when a touch starts; true keeps the layout from being swiped by that touch. */
        boolean shouldDenySwipe(MotionEvent ev);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final List<SwipeDenier> swipeDeniers = new ArrayList<>();
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private boolean denied;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startOffset;
    private int eventCounter;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void addSwipeDenier(SwipeDenier denier) {
        swipeDeniers.add(denier);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null || surface.getTranslationX() == 0) {
            return Status.Close;
        }
        return -surface.getTranslationX() >= getDragDistance() ? Status.Open : Status.Middle;
    }

    /** Closes at once, telling the listeners, whether or not swiping is enabled. */
    public void close() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        if (getSurfaceView() != null) {
            moveSurface(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (trackDrag(ev)) {
            return true;
        }
        // Keeps the rest of a touch that might become a swipe even when this layout isn't clickable.
        boolean handled = super.onTouchEvent(ev);
        return handled || (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !denied);
    }

    /** @return true while this touch is a swipe of the surface */
    private boolean trackDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                downX = ev.getX();
                downY = ev.getY();
                denied = !swipeEnabled || getSurfaceView() == null || isDenied(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (denied) {
                    return false;
                }
                float dx = ev.getX() - downX;
                if (!dragging) {
                    if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(ev.getY() - downY)) {
                        return false;
                    }
                    dragging = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (settleAnimator != null) {
                        settleAnimator.cancel();
                    }
                    startOffset = getSurfaceView().getTranslationX();
                    downX = ev.getX();
                    dx = 0;
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(ev);
                moveSurface(Math.max(-getDragDistance(), Math.min(0, startOffset + dx)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                velocityTracker.addMovement(ev);
                velocityTracker.computeCurrentVelocity(1000);
                float xvel = velocityTracker.getXVelocity();
                float yvel = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                    l.onHandRelease(this, xvel, yvel);
                }
                // The release velocity only reaches onHandRelease here: open or closed is chosen
                // from the position alone, whereas the library also takes a fast enough fling into
                // account.
                boolean open = -getSurfaceView().getTranslationX() > getDragDistance() / 2f;
                settle(open ? -getDragDistance() : 0);
                return true;
            default:
                return dragging;
        }
    }

    private boolean isDenied(MotionEvent ev) {
        for (SwipeDenier denier : swipeDeniers) {
            if (denier != null && denier.shouldDenySwipe(ev)) {
                return true;
            }
        }
        return false;
    }

    private void settle(float target) {
        settleAnimator = ValueAnimator.ofFloat(getSurfaceView().getTranslationX(), target).setDuration(150);
        settleAnimator.addUpdateListener(animation -> moveSurface((Float) animation.getAnimatedValue()));
        settleAnimator.start();
    }

    private void moveSurface(float offset) {
        View surface = getSurfaceView();
        float old = surface.getTranslationX();
        if (old == offset) {
            return;
        }
        surface.setTranslationX(offset);
        dispatchSwipeEvent(surface, Math.abs(offset) > Math.abs(old));
    }

    /** Mirrors the library: start events once per movement, then an update, then open/close. */
    private void dispatchSwipeEvent(View surface, boolean opening) {
        Status status = getOpenStatus();
        List<SwipeListener> listeners = new ArrayList<>(swipeListeners);
        eventCounter++;
        for (SwipeListener l : listeners) {
            if (eventCounter == 1) {
                if (opening) {
                    l.onStartOpen(this);
                } else {
                    l.onStartClose(this);
                }
            }
            l.onUpdate(this, surface.getLeft() + (int) surface.getTranslationX() - getPaddingLeft(), surface.getTop() - getPaddingTop());
        }
        if (status == Status.Close) {
            eventCounter = 0;
            for (SwipeListener l : listeners) {
                l.onClose(this);
            }
        } else if (status == Status.Open) {
            eventCounter = 0;
            for (SwipeListener l : listeners) {
                l.onOpen(this);
            }
        }
    }

    private View getSurfaceView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    private int getDragDistance() {
        int width = getChildAt(0).getWidth();
        return width > 0 ? width : getWidth();
    }
}
