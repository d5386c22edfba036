/*
 * Builds the fixed list of reminder repeat choices for the memo editor, pairing each integer type
 * code with a label read from string resources through the given Context. Codes run from -1 (no
 * reminder) and 0 (a single reminder) up to 6, so each entry sits at list index code + 1; for
 * example, index 3 holds code 2 with the per-hour label.
 */
package com.evlenor.guanjia.module.plus.memo.memoadd.notifytype;

import android.content.Context;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.plus.memo.memoadd.bean.NotifyTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class NotifyTypeProvider
{
    /**
     * Context must be non-null because every label is read through it. Each call builds new
     * entities and a new ArrayList, so callers may change the result without affecting other
     * callers.
     */
    public static List<NotifyTypeEntity> getNotifyTypes(
            Context context)
    {
        List<NotifyTypeEntity> notifyTypes = new ArrayList<>();

        // 不提醒的类型
        NotifyTypeEntity entity = new NotifyTypeEntity();
        entity.setType(-1);
        entity.setName(context.getString(
                R.string.plus_memo_add_notify_type_never));
        notifyTypes.add(entity);

        // 仅有一次提醒的类型
        entity = new NotifyTypeEntity();
        entity.setType(0);
        entity.setName(context.getString(
                R.string.plus_memo_add_notify_type_once));
        notifyTypes.add(entity);

        // Codes 1 to 6 are repeating intervals, running from every half hour up to every year.
        entity = new NotifyTypeEntity();
        entity.setType(1);
        entity.setName(context.getString(
                R.string.plus_memo_add_notify_type_per_half_hour));
        notifyTypes.add(entity);

        entity = new NotifyTypeEntity();
        entity.setType(2);
        entity.setName(context.getString(
                R.string.plus_memo_add_notify_type_per_hour));
        notifyTypes.add(entity);

        entity = new NotifyTypeEntity();
        entity.setType(3);
        entity.setName(context.getString(
                R.string.plus_memo_add_notify_type_per_day));
        notifyTypes.add(entity);

        entity = new NotifyTypeEntity();
        entity.setType(4);
        entity.setName(context.getString(
                R.string.plus_memo_add_notify_type_per_week));
        notifyTypes.add(entity);

        entity = new NotifyTypeEntity();
        entity.setType(5);
        entity.setName(context.getString(
                R.string.plus_memo_add_notify_type_per_month));
        notifyTypes.add(entity);

        entity = new NotifyTypeEntity();
        entity.setType(6);
        entity.setName(context.getString(
                R.string.plus_memo_add_notify_type_per_year));
        notifyTypes.add(entity);

        return notifyTypes;
    }
}
