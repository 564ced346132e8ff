/*
 * Supplies a ViewPager with one page per bitmap held in a synchronized list, and shows a
 * placeholder product image whenever the list would otherwise start out empty. The constructor and
 * notifyImageSetDone insert that placeholder, addToBitmapList drops it once a real image arrives,
 * and setBitmapList and clear replace or empty the list without adding it. Each page inflates a
 * layout, scales its bitmap to fit the picture_size dimension and hides the progress bar. Because
 * getItemPosition always reports POSITION_NONE, every notifyDataSetChanged makes the pager rebuild
 * all of its pages.
 */
package com.welrabex.orderexpress.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welrabex.orderexpress.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmPagerAdapter extends PagerAdapter {

    Context mContext;
    /**
     * Synchronized, so single adds, removals and reads from different threads don't interleave
     * inside the list; the constructor copies the caller's entries into it.
     */
    List<Bitmap> bitmapList = Collections.synchronizedList(new ArrayList<Bitmap>());

    public RealmPagerAdapter(@NonNull Context applicationContext, List<Bitmap> bitmapList) {
        mContext = applicationContext;

        if (bitmapList != null) {
            this.bitmapList.addAll(bitmapList);
        }

        if (this.bitmapList != null) {
            Log.d("RealmPagerAdapter", "Size of Bitmap List: " + this.bitmapList.size() + "  : " + this.bitmapList.isEmpty());
        } else {
            Log.d("RealmPagerAdapter", "Bitmap List is null.");
        }

        // A null or empty argument leaves the list empty, so the placeholder is added and the
        // pager still has one page.
        if (this.bitmapList.isEmpty()) {
            Bitmap defaultBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_product_image);
            this.bitmapList.add(defaultBitmap);
        }
        Log.d("RealmPagerAdapter", "Size of Bitmap List after check: " + this.bitmapList.size() + "  : " + this.bitmapList.isEmpty());
        notifyImageSetDone();
    }

    public void addToBitmapList(Bitmap bitmap) {
        Log.d("RealmPagerAdapter", "Inside addToBitmapList");
        // Must run before the add: it only removes a lone entry, and after adding, the list would
        // already hold two.
        checkForDefaultImageAndRemove();
        this.bitmapList.add(bitmap);
        Log.d("RealmPagerAdapter", "Size of bitmap list: " + bitmapList.size());
        notifyDataSetChanged();
    }

    protected void checkForDefaultImageAndRemove() {
        if (bitmapList.size() != 1) {
            Log.d("RealmPagerAdapter", "Inside checkForDefaultImageAndRemove if block while returning");
            return;
        }
        Bitmap defaultBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_product_image);

        Bitmap containedBitmap = bitmapList.get(0);
        // sameAs compares dimensions, config and pixels, so a single real image is kept and only a
        // copy of the placeholder is dropped.
        boolean didMatch = containedBitmap.sameAs(defaultBitmap);

        if (didMatch) {
            Log.d("RealmPagerAdapter", "Inside checkForDefaultImageAndRemove if block");
            bitmapList.remove(0);
        }
    }

    public void setBitmapList(List<Bitmap> bitmapList) {
        Log.d("RealmPagerAdapter", "Inside setBitmapList");
        // Unlike the constructor, no placeholder is added here; an empty or null argument leaves
        // zero pages.
        this.bitmapList.clear();
        if (bitmapList != null) {
            this.bitmapList.addAll(bitmapList);
            Log.d("RealmPagerAdapter", "Inside not null block");
        }
        notifyDataSetChanged();
    }

    public void notifyImageSetDone() {
        Log.d("RealmPagerAdapter", "Inside notifyImageSetDone");
        Log.d("RealmPagerAdapter", "Size of bitmap list: " + bitmapList.size());
        // Adds the placeholder only when the list is empty, so repeated calls never stack copies
        // of it.
        if (this.bitmapList.size() == 0 || this.bitmapList.isEmpty()) {
            Bitmap defaultBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_product_image);
            this.bitmapList.add(defaultBitmap);
        }
        Log.d("RealmPagerAdapter", "Size of bitmap list after adding default: " + bitmapList.size());
        notifyDataSetChanged();
    }

    public void clear() {
        this.bitmapList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (bitmapList == null) ? 0 : bitmapList.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        Log.d("RealmPagerAdapter", "Inside instantiateItem");

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.image_scroll_layout, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);

        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Bitmap bitmap;
        // Entries can be null because the add and set methods store what they are given; those
        // pages get the placeholder resource without scaling.
        bitmap = (bitmapList == null) ? null : bitmapList.get(position);

        if (bitmap == null) {
            Log.d("RealmPagerAdapter", "Bitmap is null" );
            imageView.setImageResource(R.drawable.default_product_image);
            view.findViewById(R.id.image_view_progressBar).setVisibility(View.GONE);
            container.addView(view);
            return view;
        }
        float actualSize = mContext.getResources().getDimension(R.dimen.picture_size);
        int scaleDown = (int) actualSize;
        Bitmap scaledDown = scaleDown(bitmap, scaleDown, false);

        final BitmapDrawable bitmapDrawable = new BitmapDrawable(mContext.getResources(), scaledDown);
        imageView.setImageDrawable(bitmapDrawable);
        view.findViewById(R.id.image_view_progressBar).setVisibility(View.GONE);

        container.addView(view);
        return view;
    }

    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                                   boolean filter) {
        // The smaller ratio makes the longer side equal maxImageSize and keeps the aspect: 400x200
        // with 100 gives 0.25, so 100x50; a 50x25 image gives 2 and is enlarged to 100x50.
        float ratio = Math.min(
            (float) maxImageSize / realImage.getWidth(),
            (float) maxImageSize / realImage.getHeight());
        int width = Math.round((float) ratio * realImage.getWidth());
        int height = Math.round((float) ratio * realImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
            height, filter);
        return newBitmap;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every page stale, so each notifyDataSetChanged destroys and rebuilds all pages
        // from the current list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
