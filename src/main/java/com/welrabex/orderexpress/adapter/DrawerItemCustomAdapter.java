/*
 * Builds the rows of a navigation drawer from DrawerItems: either an icon-and-label row or a blank
 * spacer of a given height. The adapter keeps its own copy of the list, and getCount,
 * getItemViewType and getView all read that copy, so setData is how the rows change. The login
 * entry's icon and label are rewritten from LoginManager each time its row is drawn.
 */
package com.welrabex.orderexpress.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.entity.DrawerItem;
import com.welrabex.orderexpress.main.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class DrawerItemCustomAdapter extends ArrayAdapter<DrawerItem> {
    Context mContext;
    /**
     * Defaults only; the constructor replaces both layout IDs with its arguments.
     */
    int layoutResourceId = R.layout.drawer_item_row;
    int spacerLayoutResourceId = R.layout.drawer_spacer_item;
    LoginManager loginManager;
    ArrayList<DrawerItem> list = new ArrayList<DrawerItem>();

    public DrawerItemCustomAdapter(Context mContext, int layoutResourceId, int spacerLayoutResourceId, List<DrawerItem> mNavigationDrawerList) {

        super(mContext, layoutResourceId, mNavigationDrawerList);
        this.layoutResourceId = layoutResourceId;
        this.spacerLayoutResourceId = spacerLayoutResourceId;
        this.mContext = mContext;
        loginManager = LoginManager.getInstance();
        list.clear();
        // Copied into the adapter's own list, which the overrides below read instead of the list
        // given to the superclass.
        list.addAll(mNavigationDrawerList);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        // The context must be an Activity to supply this inflater. A new row is inflated on every
        // call.
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();

        DrawerItem drawerItem = list.get(position);

        View view;

        // Type 0 is a normal row; any other type is drawn as a spacer.
        if (getItemViewType(position) == 0) {
            view = inflater.inflate(layoutResourceId, parent, false);

            ImageView imageViewIcon = (ImageView) view
                    .findViewById(R.id.image_view_icon);

            TextView textViewName = (TextView) view
                    .findViewById(R.id.textViewName);
            textViewName.setTextAppearance(mContext, android.R.style.TextAppearance_Small);

            // Settings, more and account icons are tinted by multiplying them with the drawer grey
            // colour; other icons are shown unchanged.
            if (drawerItem.icon == R.drawable.drawer_settings || drawerItem.icon == R.drawable.drawer_more || drawerItem.icon == R.drawable.drawer_account) {
                Drawable drawable = ContextCompat.getDrawable(mContext, drawerItem.icon);
                drawable.setColorFilter(ContextCompat.getColor(mContext, R.color.drawer_icon_grey), PorterDuff.Mode.MULTIPLY);
                imageViewIcon.setImageDrawable(drawable);
            } else if (drawerItem.icon == R.drawable.drawer_login || drawerItem.icon == R.drawable.drawer_logout) {

                // The item itself is changed, so the stored DrawerItem switches between Login and
                // Logout to match the current login state.
                if (loginManager.isLoggedIn()) {
                    drawerItem.icon = R.drawable.drawer_logout;
                    drawerItem.name = "Logout";
                } else {
                    drawerItem.icon = R.drawable.drawer_login;
                    drawerItem.name = "Login";
                }

                imageViewIcon.setImageResource(drawerItem.icon);
            } else {
                imageViewIcon.setImageResource(drawerItem.icon);
            }

            textViewName.setText(drawerItem.name);
            // The label's view ID is replaced by the item's textViewId.
            textViewName.setId(drawerItem.textViewId);

        } else {

            view = inflater.inflate(spacerLayoutResourceId, parent, false);
            Space spacer = (Space) view.findViewById(R.id.spacer);
            ViewGroup.LayoutParams params = spacer.getLayoutParams();
            // Layout params heights are in pixels, so spacerHeight is applied as a pixel height.
            params.height = drawerItem.spacerHeight;
            spacer.setLayoutParams(params);

        }

        return view;
    }


    /**
     * Set a new data set for the drawer, and clear the existing, if it exists
     *
     * @param drawerItemList the new data set of {@link DrawerItem}s that will display in the drawer
     */
    public void setData(List<DrawerItem> drawerItemList) {
        list.clear();
        list.addAll(drawerItemList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // ListView requires each type to be below getViewTypeCount, so item types must be 0 or 1
        // to fit the count of 2 below.
        return list.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return list.size();
    }

}
