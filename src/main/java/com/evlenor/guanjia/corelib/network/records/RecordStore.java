/*
 * Keeps recorded exchanges in a process-wide singleton: a list capped at 100 entries, oldest
 * first, and a small pool of evicted entries that obtainEntity hands back out after clearing them.
 * Every method is synchronized on the single instance.
 */
package com.evlenor.guanjia.corelib.network.records;

import java.util.ArrayList;
import java.util.List;

public class RecordStore {

    private static RecordStore instance;

    private final int maxRecords = 100;
    private final int maxRecycled = 20;

    private List<HttpRecordEntity> entities = new ArrayList<>();
    private List<HttpRecordEntity> recycled = new ArrayList<>();

    private RecordStore() {
    }

    public static synchronized RecordStore getInstance() {
        if (instance == null) {
            instance = new RecordStore();
        }
        return instance;
    }

    /**
     * At the cap, the oldest record is evicted before appending; it joins the pool only while the
     * pool holds fewer than 20, otherwise it is dropped.
     */
    public synchronized void addEntity(HttpRecordEntity entity) {
        if (entities.size() >= maxRecords) {
            HttpRecordEntity remove = entities.remove(0);
            if (recycled.size() < maxRecycled) {
                recycled.add(remove);
            }
        }
        entities.add(entity);
    }

    public synchronized void clearEntities() {
        entities.clear();
    }

    public synchronized HttpRecordEntity obtainEntity() {
        HttpRecordEntity entity;
        // Pooled entities are cleared here, so a caller always starts from empty fields.
        if (recycled.size() > 0) {
            entity = recycled.remove(0);
            entity.clear();
        } else {
            entity = new HttpRecordEntity();
        }
        return entity;
    }

    public synchronized List<HttpRecordEntity> getEntities() {
        return entities;
    }
}
