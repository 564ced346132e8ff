/*
 * Base class for fragments that host an expandable floating action menu over a tinted overlay. A
 * subclass inflates its own layout into inflatedView, and then onCreateView finds the menu and the
 * overlay frame in it. When the menu expands, the frame is tinted and becomes clickable, and a tap
 * on it collapses the menu. When the menu collapses, the tint is cleared and the frame stops
 * taking clicks. The public expand and collapse calls log an analytics event each time and change
 * the menu only when its state differs.
 */
package com.welrabex.orderexpress.fragment.floatingactionbutton;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.fragment.BaseMemoryWatchingSupportFragment;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseFloatingActionButtonFragment extends BaseMemoryWatchingSupportFragment {

    // Data
    View inflatedView;
    FloatingActionsMenu menu;
    View frameHolder;

    // Listeners
    private FloatingActionsMenu.OnFloatingActionsMenuUpdateListener menuUpdateListener;
    private View.OnClickListener clickListener;

    public BaseFloatingActionButtonFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass must assign inflatedView here, or the findViewById calls below throw a
        // NullPointerException.
        inflateBaseLayout(inflater, container);
        menu = (FloatingActionsMenu) inflatedView.findViewById(R.id.multiple_actions);
        menuUpdateListener = createOnMenuUpdateListener();
        menu.setOnFloatingActionsMenuUpdateListener(menuUpdateListener);

        frameHolder = inflatedView.findViewById(R.id.frame_add_button);
        clickListener = createOverlayOnClickListener();

        return inflatedView;
    }

    private static final int FAB_BG = R.color.white_overlay;
    /**
     * Takes a resolved ARGB color value, not a resource id; callers resolve FAB_BG through
     * ContextCompat first.
     */
    void setBackgroundColor(int color) {
        inflatedView.findViewById(R.id.fab_frame_layout).setBackgroundColor(color);
    }

    View.OnClickListener createOverlayOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.collapse();
            }
        };
    }

    FloatingActionsMenu.OnFloatingActionsMenuUpdateListener createOnMenuUpdateListener() {
        return new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                setBackgroundColor(ContextCompat.getColor(getActivity(), FAB_BG));
                // Making the frame clickable lets a tap anywhere outside the menu buttons reach
                // clickListener and collapse the menu.
                frameHolder.setClickable(true);
                frameHolder.setOnClickListener(clickListener);
            }

            @Override
            public void onMenuCollapsed() {
                setBackgroundColor(0x00000000);
                // Only the clickable flag is reset; the listener set on expand stays attached to
                // the frame.
                frameHolder.setClickable(false);
            }
        };
    }

    public void expandMenu() {
        // The event is logged even when the menu is already expanded, so logged counts are button
        // presses, not state changes.
        logFABButtonPress("FAB", "State", "Expand");
        if (!menu.isExpanded()) {
            menu.expand();
        }
    }

    public void collapseMenu() {
        logFABButtonPress("FAB", "State", "Collapse");
        if (menu.isExpanded()) {
            menu.collapse();
        }
    }

    public boolean isExpanded() {
        return menu.isExpanded();
    }

    protected void logFABButtonPress(String fabEvent, String... states) {
        // getActivity() is null while the fragment is detached, so a placeholder name is logged
        // instead of throwing.
        String parentActivityName = getActivity() == null ? "No parent" : getActivity().getClass().getSimpleName();

        List<String> eventStrings = new LinkedList<String>();
        if (states != null) {
            eventStrings.addAll(Arrays.asList(states));
        }

        // The origin pair is always appended after the caller's pairs, e.g. ("FAB", "State",
        // "Expand") from HostActivity logs State=Expand, OriginScreen=HostActivity.
        eventStrings.add("OriginScreen");
        eventStrings.add(parentActivityName);

        FlurryWrapper.logEvent(fabEvent, eventStrings.toArray(new String[eventStrings.size()]));
        
    }

    /**
     * Implementations must set inflatedView, because onCreateView reads it straight after this
     * call.
     */
    public abstract void inflateBaseLayout(LayoutInflater inflater, ViewGroup container);
}
