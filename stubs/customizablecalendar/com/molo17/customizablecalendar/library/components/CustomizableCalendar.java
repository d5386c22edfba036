// Stand-in for CustomizableCalendar (MOLO17, not served): the calendar view. It shows a header
// (filled by the view interactor), the week-day names and a pager with one page per month of the
// shared model (b.d_2); tapping a day selects it (or a range) in the model. Its members keep the
// obfuscated names the project calls: a(interactor) = injectViewInteractor, b(page) = show page.
package com.molo17.customizablecalendar.library.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.molo17.customizablecalendar.library.adapter.WeekDaysViewAdapter;
import com.molo17.customizablecalendar.library.b.d_2;
import com.molo17.customizablecalendar.library.b.g_2;
import com.molo17.customizablecalendar.library.model.a;
import com.molo17.customizablecalendar.library.model.b;

import io.reactivex.disposables.Disposable;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

public class CustomizableCalendar extends LinearLayout {

    private final RelativeLayout headerContainer;
    private final RecyclerView weekDaysView;
    private final ViewPager pager;
    private final List<View> pages = new ArrayList<>();
    private g_2 viewInteractor;
    private d_2 calendarHolder;
    private Disposable subscription;

    public CustomizableCalendar(Context context) {
        this(context, null);
    }

    public CustomizableCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerContainer = new RelativeLayout(context);
        addView(headerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekDaysView = new RecyclerView(context);
        weekDaysView.setLayoutManager(new GridLayoutManager(context, 7));
        addView(weekDaysView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Sets the view interactor and (re)builds the calendar from the shared model (injectViewInteractor). */
    public void a(g_2 viewInteractor) {
        this.viewInteractor = viewInteractor;
        build();
    }

    /** Shows the month page at the given index. */
    public void b(int page) {
        if (pager.getAdapter() != null && page >= 0 && page < pager.getAdapter().getCount()) {
            pager.setCurrentItem(page, false);
        }
    }

    private void build() {
        calendarHolder = d_2.getInstance();
        headerContainer.removeAllViews();
        if (viewInteractor != null) {
            viewInteractor.l(headerContainer);
        }
        if (calendarHolder == null) {
            return;
        }
        final a model = calendarHolder.getCalendar();
        WeekDaysViewAdapter weekDays = new WeekDaysViewAdapter(model.getFirstDayOfWeek());
        weekDays.injectViewInteractor(viewInteractor);
        weekDaysView.setAdapter(weekDays);
        if (viewInteractor != null) {
            viewInteractor.b(weekDaysView);
        }
        pages.clear();
        for (DateTime month : model.f()) {
            pages.add(buildMonthPage(model, month));
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                if (page.getParent() == null) {
                    container.addView(page);
                }
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (calendarHolder != null && position < model.f().size()) {
                    calendarHolder.u(model.f().get(position));
                }
            }
        });
        if (subscription != null) {
            subscription.dispose();
        }
        subscription = calendarHolder.r().subscribe(change -> refreshSelection(model));
        if (viewInteractor != null) {
            viewInteractor.c(this);
        }
    }

    /** One month: a title, then 6 rows of 7 day cells (days of other months left blank). */
    private View buildMonthPage(a model, DateTime month) {
        Context context = getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(month.getYear() + "年" + month.getMonthOfYear() + "月");
        title.setTextColor(0xff333333);
        int pad = dp(8);
        title.setPadding(0, pad, 0, pad);
        page.addView(title);
        if (viewInteractor != null) {
            viewInteractor.k(title);
        }
        List<b> cells = null;
        int offset = (month.getDayOfWeek() - model.getFirstDayOfWeek() + 7) % 7;
        int daysInMonth = month.dayOfMonth().getMaximumValue();
        if (viewInteractor != null && viewInteractor.o()) {
            cells = viewInteractor.p(offset, offset + daysInMonth - 1, model.getFirstDayOfWeek(), 42);
        }
        if (cells == null) {
            cells = new ArrayList<>();
            for (int i = 0; i < 42; i++) {
                int day = i - offset + 1;
                cells.add(day >= 1 && day <= daysInMonth ? new b(month.withDayOfMonth(day)) : null);
            }
        }
        LinearLayout row = null;
        for (int i = 0; i < cells.size(); i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                page.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            }
            row.addView(buildDayCell(cells.get(i)), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (viewInteractor != null) {
            viewInteractor.d(page);
        }
        page.setTag(cells);
        return page;
    }

    private View buildDayCell(final b item) {
        if (item != null && viewInteractor != null && viewInteractor.m()) {
            View custom = viewInteractor.a(this, item);
            if (custom != null) {
                custom.setOnClickListener(v -> onDayTapped(item));
                return custom;
            }
        }
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        if (item != null) {
            String text = String.valueOf(item.getDay());
            cell.setText(text);
            cell.setTag(item);
            cell.setOnClickListener(v -> onDayTapped(item));
            if (viewInteractor != null) {
                viewInteractor.h(cell, text);
            }
            paintCell(cell, calendarHolder != null && calendarHolder.getCalendar().isSelected(item.getDateTime()));
        }
        return cell;
    }

    private void onDayTapped(b item) {
        if (calendarHolder == null) {
            return;
        }
        if (viewInteractor != null && viewInteractor.j()) {
            viewInteractor.i(true, item.getDateTime());
        }
        calendarHolder.onDayTapped(item.getDateTime());
    }

    private void refreshSelection(a model) {
        for (View page : pages) {
            refreshCells(page, model);
        }
    }

    private void refreshCells(View view, a model) {
        if (view instanceof TextView && view.getTag() instanceof b) {
            b item = (b) view.getTag();
            boolean selected = model.isSelected(item.getDateTime());
            item.setSelected(selected);
            paintCell((TextView) view, selected);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                refreshCells(group.getChildAt(i), model);
            }
        }
    }

    private void paintCell(TextView cell, boolean selected) {
        if (selected) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xff1e88e5);
            bg.setCornerRadius(dp(4));
            cell.setBackground(bg);
            cell.setTextColor(Color.WHITE);
        } else {
            cell.setBackground(null);
            cell.setTextColor(0xff333333);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (calendarHolder != null && subscription == null) {
            final a model = calendarHolder.getCalendar();
            subscription = calendarHolder.r().subscribe(change -> refreshSelection(model));
            refreshSelection(model);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        super.onDetachedFromWindow();
    }
}
