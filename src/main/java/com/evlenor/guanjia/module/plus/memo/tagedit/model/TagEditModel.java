/*
 * Process-wide singleton that adds, deletes and lists memo tags in SQLite, keeping each account's
 * rows apart by the session's account name, or "default" when there is no session. Each public
 * call posts a START event on the caller's thread at once, queues its database work on a single
 * HandlerThread so operations run one after another, then reposts the same event object with
 * SUCCESS or FAILURE through the default EventBus. Loading an empty account seeds default tags
 * once, remembered by a per-account SharedPreferences flag. After destroy or release, calls post
 * FAILURE at once instead of queuing work.
 */
package com.evlenor.guanjia.module.plus.memo.tagedit.model;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.module.user.entity.AccessTokenInfo;
import com.evlenor.guanjia.module.plus.memo.tagedit.bean.TagEntity;
import com.evlenor.guanjia.module.plus.memo.tagedit.database.TagDbHelper;
import com.evlenor.guanjia.module.plus.memo.tagedit.database.TagTable;
import com.evlenor.guanjia.module.plus.memo.tagedit.event.AddTagEvent;
import com.evlenor.guanjia.module.plus.memo.tagedit.event.DeleteTagEvent;
import com.evlenor.guanjia.module.plus.memo.tagedit.event.LoadTagsEvent;
import com.evlenor.guanjia.module.plus.memo.tagedit.db.TagMapper;
import com.evlenor.guanjia.module.user.session.SessionManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TagEditModel extends BaseModel {

    private TagDbHelper dbHelper;
    /**
     * Bound to handlerThread's looper; set to null by destroy, which the public methods take as
     * the sign that no work can be queued.
     */
    private Handler handler;
    private HandlerThread handlerThread;
    /**
     * SharedPreferences file that holds one seeded flag per account.
     */
    private final String prefsName = "memo_tag";
    private final String initFlagKey = "KEY_HAS_INIT_DEFAULT_TAGS";
    /**
     * Adds are refused once the account holds this many rows: with 19 rows one more is accepted,
     * and with 20 every add fails.
     */
    private final int tagLimit = 20;

    /**
     * Private so instances come only from getInstance; the thread is started before the Handler is
     * built because the Handler needs the thread's looper.
     */
    private TagEditModel(Context context) {
        super(context);
        dbHelper = new TagDbHelper(context);
        handlerThread = new HandlerThread("MemoTagEidtModel");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Every query and flag is keyed by this name, so switching the session switches to another set
     * of tags.
     */
    private String getAccountName() {
        AccessTokenInfo accessToken = SessionManager.getInstance().getAccessToken();
        String accountName = "default";
        if (accessToken != null) {
            accountName = accessToken.getName();
        }
        return accountName;
    }

    /**
     * count(*) always returns exactly one row, so moveToFirst needs no check; the count includes
     * seeded default rows.
     */
    private long countTags() {
        String accountName = getAccountName();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select count(*) from tags where account = ?", new String[]{accountName});
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        db.close();
        return count;
    }

    /**
     * Builds unsaved tags from the plus_memo_default_tags string array, each marked default; id
     * and account are left for the caller to fill.
     */
    private ArrayList<TagEntity> buildDefaultTags() {
        ArrayList<TagEntity> defaultTags = new ArrayList<>();
        Resources resources = context.getResources();
        String[] texts = resources.getStringArray(R.array.plus_memo_default_tags);
        for (int i = 0; i < texts.length; i++) {
            TagEntity entity = new TagEntity();
            entity.setText(texts[i]);
            entity.setDefault(true);
            defaultTags.add(entity);
        }
        return defaultTags;
    }

    private static TagEditModel instance = null;

    /**
     * The first caller's context is kept; later contexts are ignored until release clears the
     * instance.
     */
    public static synchronized TagEditModel getInstance(Context context) {
        if (instance == null) {
            instance = new TagEditModel(context);
        }
        return instance;
    }

    /**
     * Reads the key initFlagKey + "_" + account, e.g. KEY_HAS_INIT_DEFAULT_TAGS_default without a
     * session; with no context it returns false.
     */
    private boolean hasInitDefaultTags() {
        if (context == null) {
            return false;
        }
        String accountName = getAccountName();
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String accountKey = initFlagKey + "_" + accountName;
        return preferences.getBoolean(accountKey, false);
    }

    /**
     * Exact match on both text and account; any matching row means the text is taken, so adding it
     * again is refused.
     */
    private boolean tagExists(String tag) {
        String accountName = getAccountName();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.query(TagTable.tableName, null
                , "text=? and account=?", new String[]{tag, accountName}
                , null, null, null);
        boolean exists = cursor != null && cursor.moveToFirst();
        cursor.close();
        db.close();
        return exists;
    }

    /**
     * Returns the account's stored rows mapped through TagMapper, skipping null results. Defaults
     * are inserted in one transaction only when the account has no rows and its flag is unset. The
     * flag is set even if the array is empty, so an account that later deletes every tag gets an
     * empty list, not new defaults.
     */
    private ArrayList<TagEntity> queryOrInitTags() {
        ArrayList<TagEntity> tags = new ArrayList<>();
        String accountName = getAccountName();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.query(TagTable.tableName, null, TagTable.accountColumn + "=?", new String[]{accountName}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                TagEntity items = TagMapper.fromCursor(cursor);
                if (items != null) {
                    tags.add(items);
                }
            } while (cursor.moveToNext());
        } else {
            if (!hasInitDefaultTags()) {
                ArrayList<TagEntity> defaultTags = buildDefaultTags();
                if (defaultTags != null && !defaultTags.isEmpty()) {
                    db.beginTransaction();
                    for (TagEntity entity : defaultTags) {
                        entity.setAccount(accountName);
                        ContentValues cv = TagMapper.toContentValues(entity);
                        if (cv != null) {
                            db.insert(TagTable.tableName, null, cv);
                        }
                    }
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    // These are the in-memory objects, so their id keeps its initial value rather
                    // than the row id the insert assigned.
                    tags.addAll(defaultTags);
                }
                setHasInitDefaultTags(true);
            }

        }
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
        return tags;
    }

    /**
     * Shuts down the worker and clears the singleton, so the next getInstance builds a new model
     * with a new thread.
     */
    public synchronized static void release() {
        if (instance != null) {
            instance.destroy();
            instance = null;
        }
    }

    /**
     * commit blocks until the value is stored; it runs on the worker thread during loadTags.
     */
    private void setHasInitDefaultTags(boolean hasInit) {
        if (context == null) {
            return;
        }
        String accountName = getAccountName();
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String accountKey = initFlagKey + "_" + accountName;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(accountKey, hasInit);
        editor.commit();
    }

    /**
     * The limit is checked before duplicates, so a full account reports the limit message even for
     * a text it already has. Subscribers that keep the START event object will see its type change
     * when the result is posted.
     */
    public void addTag(final String tag) {
        final EventBus eventBus = EventBus.getDefault();
        final AddTagEvent event = new AddTagEvent();
        event.setType(AddTagEvent.STATE_START);
        eventBus.post(event);
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // countTags and tagExists each open and close the database before the insert
                    // below opens it again.
                    if (countTags() >= tagLimit) {
                        event.setType(AddTagEvent.STATE_FAILURE);
                        event.setExtra(context.getString(R.string.plus_memo_tag_edit_add_tags_size_limit_tips));
                        eventBus.post(event);
                        return;
                    }
                    if (tagExists(tag)) {
                        event.setType(AddTagEvent.STATE_FAILURE);
                        event.setExtra(context.getString(R.string.plus_memo_tag_edit_add_tags_already_add_tips));
                        eventBus.post(event);
                        return;
                    }
                    SQLiteDatabase database = dbHelper.getWritableDatabase();
                    String accountName = getAccountName();
                    TagEntity entity = new TagEntity();
                    entity.setAccount(accountName);
                    entity.setText(tag);
                    //插入成功后，返回自增的主键值
                    database.insert(TagTable.tableName, null, TagMapper.toContentValues(entity));
                    database.close();
                    event.setType(AddTagEvent.STATE_SUCCESS);
                    event.setData(entity);
                    eventBus.post(event);
                }
            });
        } else {
            // Reached only after destroy has cleared the handler.
            event.setType(AddTagEvent.STATE_FAILURE);
            event.setExtra(context.getString(R.string.plus_memo_tag_edit_add_tags_fail_tips));
            eventBus.post(event);
        }
    }

    /**
     * Rows are matched by text and account, not by id, so every row with that text for the account
     * is removed. SUCCESS is posted whatever number of rows was deleted.
     */
    public void deleteTag(final TagEntity tag) {
        final EventBus eventBus = EventBus.getDefault();
        final DeleteTagEvent event = new DeleteTagEvent();
        event.setType(DeleteTagEvent.STATE_START);
        eventBus.post(event);
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    String accountName = getAccountName();
                    SQLiteDatabase database = dbHelper.getWritableDatabase();
                    //删除成功后，返回删除的行数
                    database.delete(TagTable.tableName, "text=? and account=?", new String[]{tag.getText(), accountName});
                    database.close();
                    event.setType(DeleteTagEvent.STATE_SUCCESS);
                    event.setData(tag);
                    eventBus.post(event);
                }
            });
        } else {
            event.setType(DeleteTagEvent.STATE_FAILURE);
            event.setExtra(context.getString(R.string.plus_memo_tag_edit_delete_tags_fail_tips));
            eventBus.post(event);
        }
    }

    /**
     * SUCCESS carries whatever queryOrInitTags returns, which may be an empty list; FAILURE is
     * posted only when the worker has been shut down.
     */
    public void loadTags() {
        final EventBus eventBus = EventBus.getDefault();
        final LoadTagsEvent event = new LoadTagsEvent();
        event.setType(LoadTagsEvent.STATE_START);
        eventBus.post(event);
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ArrayList<TagEntity> tags = queryOrInitTags();
                    event.setType(LoadTagsEvent.STATE_SUCCESS);
                    event.setData(tags);
                    eventBus.post(event);
                }
            });
        } else {
            event.setType(LoadTagsEvent.STATE_FAILURE);
            event.setExtra(context.getString(R.string.plus_memo_tag_edit_load_tags_fail_tips));
            eventBus.post(event);
        }
    }

    //重写此方法，清空资源
    @Override
    public void destroy() {
        // Pending runnables are removed first, so queued adds, deletes or loads never post their
        // results; the looper is then told to quit, and the nulled fields make later calls post
        // FAILURE.
        super.destroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }
    }
}
