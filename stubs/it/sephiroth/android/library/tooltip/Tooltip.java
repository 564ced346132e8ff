package it.sephiroth.android.library.tooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for android-target-tooltip 1.3.x, which no registry serves: a tooltip is a TextView
 * (styled with the builder's style id as a TextView style) placed beside its anchor in a
 * full-size layer over the activity's decor view. Touches inside or outside it close it as the
 * close policy says. No arrow, overlay or animation is drawn.
 */
public final class Tooltip {

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipViewImpl(context, builder);
    }

    public enum Gravity {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    public interface TooltipView {
        void show();
    }

    public interface Callback {
        void onTooltipClose(TooltipView tooltip, boolean fromUser, boolean containsTouch);

        void onTooltipFailed(TooltipView view);

        void onTooltipShown(TooltipView view);

        void onTooltipHidden(TooltipView view);
    }

    /** Only accepted (as null) by {@link Builder#floatingAnimation}: no floating animation. */
    public static final class AnimationBuilder {
    }

    public static final class ClosePolicy {
        boolean closeInside;
        boolean consumeInside;
        boolean closeOutside;
        boolean consumeOutside;

        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            closeInside = close;
            consumeInside = consume;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            closeOutside = close;
            consumeOutside = consume;
            return this;
        }
    }

    public static final class Builder {
        final int id;
        View anchorView;
        Point anchorPoint;
        Gravity gravity = Gravity.CENTER;
        ClosePolicy closePolicy = new ClosePolicy();
        long showDuration;
        CharSequence text;
        int maxWidth;
        int styleId;
        Callback callback;

        public Builder(int id) {
            this.id = id;
        }

        public Builder anchor(View view, Gravity gravity) {
            this.anchorView = view;
            this.anchorPoint = null;
            this.gravity = gravity;
            return this;
        }

        public Builder anchor(Point point, Gravity gravity) {
            this.anchorView = null;
            this.anchorPoint = point;
            this.gravity = gravity;
            return this;
        }

        /** @param milliseconds how long the tooltip stays up; 0 until closed by a touch */
        public Builder closePolicy(ClosePolicy policy, long milliseconds) {
            this.closePolicy = policy;
            this.showDuration = milliseconds;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /**
         * The flag is ignored; the library draws a pointer arrow toward the anchor when it is
         * true.
         */
        public Builder withArrow(boolean arrow) {
            return this;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        /**
         * The flag is ignored; the library draws an overlay marker on the anchor when it is true.
         */
        public Builder withOverlay(boolean overlay) {
            return this;
        }

        public Builder floatingAnimation(AnimationBuilder animation) {
            return this;
        }

        public Builder withCallback(Callback callback) {
            this.callback = callback;
            return this;
        }
    }

    private static final class TooltipViewImpl extends FrameLayout implements TooltipView {
        private final Builder builder;
        private final TextView textView;
        private final Rect anchorRect = new Rect();
        private boolean shown;

        TooltipViewImpl(Context context, Builder builder) {
            super(context);
            this.builder = builder;
            textView = new TextView(context, null, 0, builder.styleId);
            textView.setText(builder.text);
            if (builder.maxWidth > 0) {
                textView.setMaxWidth(builder.maxWidth);
            }
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        /** Fails (telling the callback) unless the context is an activity and the anchor is visible. */
        @Override
        public void show() {
            if (shown) {
                return;
            }
            boolean placed;
            if (builder.anchorView != null) {
                placed = builder.anchorView.getGlobalVisibleRect(anchorRect);
            } else if (builder.anchorPoint != null) {
                anchorRect.set(builder.anchorPoint.x, builder.anchorPoint.y, builder.anchorPoint.x, builder.anchorPoint.y);
                placed = true;
            } else {
                placed = false;
            }
            if (!placed || !(getContext() instanceof Activity)) {
                if (builder.callback != null) {
                    builder.callback.onTooltipFailed(this);
                }
                return;
            }
            ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            shown = true;
            if (builder.showDuration > 0) {
                postDelayed(() -> close(false, false), builder.showDuration);
            }
            if (builder.callback != null) {
                builder.callback.onTooltipShown(this);
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int w = textView.getMeasuredWidth();
            int h = textView.getMeasuredHeight();
            int x = anchorRect.centerX() - w / 2;
            int y = anchorRect.centerY() - h / 2;
            switch (builder.gravity) {
                case LEFT:
                    x = anchorRect.left - w;
                    break;
                case RIGHT:
                    x = anchorRect.right;
                    break;
                case TOP:
                    y = anchorRect.top - h;
                    break;
                case BOTTOM:
                    y = anchorRect.bottom;
                    break;
                default:
                    break;
            }
            x = Math.max(0, Math.min(x, right - left - w));
            y = Math.max(0, Math.min(y, bottom - top - h));
            textView.layout(x, y, x + w, y + h);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!shown) {
                return false;
            }
            if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                return true;
            }
            final boolean inside = event.getX() >= textView.getLeft() && event.getX() < textView.getRight()
                    && event.getY() >= textView.getTop() && event.getY() < textView.getBottom();
            if (inside ? builder.closePolicy.closeInside : builder.closePolicy.closeOutside) {
                // Removed after this touch is dispatched, not during it.
                post(() -> close(true, inside));
            }
            return inside ? builder.closePolicy.consumeInside : builder.closePolicy.consumeOutside;
        }

        private void close(boolean fromUser, boolean containsTouch) {
            if (!shown) {
                return;
            }
            shown = false;
            if (builder.callback != null) {
                builder.callback.onTooltipClose(this, fromUser, containsTouch);
            }
            ((ViewGroup) getParent()).removeView(this);
            if (builder.callback != null) {
                builder.callback.onTooltipHidden(this);
            }
        }
    }
}
