// Stand-in for CustomizableCalendar (MOLO17, not served): the row of week-day names above the
// month pages, starting on the model's first day of the week; each cell goes past the interactor.
package com.molo17.customizablecalendar.library.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.molo17.customizablecalendar.library.b.g_2;

import java.util.ArrayList;
import java.util.List;

public class WeekDaysViewAdapter extends RecyclerView.Adapter<WeekDaysViewAdapter.WeekDayVH> {

    private static final String[] NAMES = {"一", "二", "三", "四", "五", "六", "日"};

    private final List<String> days = new ArrayList<>();
    private g_2 viewInteractor;

    /** @param firstDayOfWeek joda day of week, 1 = Monday ... 7 = Sunday */
    public WeekDaysViewAdapter(int firstDayOfWeek) {
        for (int i = 0; i < 7; i++) {
            days.add(NAMES[(firstDayOfWeek - 1 + i) % 7]);
        }
    }

    public void injectViewInteractor(g_2 viewInteractor) {
        this.viewInteractor = viewInteractor;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WeekDayVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xff999999);
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new WeekDayVH(text);
    }

    @Override
    public void onBindViewHolder(@NonNull WeekDayVH holder, int position) {
        String day = days.get(position);
        String name = viewInteractor == null ? null : viewInteractor.f(day);
        holder.dayOfWeek.setText(name == null ? day : name);
        if (viewInteractor != null) {
            viewInteractor.n(holder, day);
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public static class WeekDayVH extends RecyclerView.ViewHolder {
        public final TextView dayOfWeek;

        public WeekDayVH(View itemView) {
            super(itemView);
            dayOfWeek = (TextView) itemView;
        }
    }
}
