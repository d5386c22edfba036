/*
 * Pager adapter whose pages are the views in its own list. setViews replaces the list contents,
 * instantiateItem attaches a page to the container, and destroyItem detaches it; each page view
 * serves as its own key object.
 */
package com.evlenor.guanjia.baselib.views.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A PagerAdapter over a list of ready-made page views (setViews(null) empties it).
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final List<View> views = new ArrayList<>();

    public ViewPagerAdapter() {
    }

    /**
     * Copies the views into the owned list instead of keeping the caller's list, and does not
     * notify the pager itself.
     */
    public void setViews(List<? extends View> views) {
        this.views.clear();
        if (views != null) {
            this.views.addAll(views);
        }
    }

    public List<View> getViews() {
        return views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so any earlier container gives it up here first;
        // addView would otherwise throw IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are replaced wholesale by setViews, so every page is re-created on a change.
        return POSITION_NONE;
    }
}
