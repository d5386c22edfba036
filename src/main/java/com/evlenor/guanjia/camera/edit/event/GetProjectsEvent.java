/*
 * EventBus message posted by EditPresenter for the project-list request, holding the list.
 */
package com.evlenor.guanjia.camera.edit.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.camera.common.data.ProjectEntity;

import java.util.List;

public class GetProjectsEvent extends CacheEntry<List<ProjectEntity>,String> {
}
