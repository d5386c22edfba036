/*
 * Runs a paged message search and reports its progress through the default EventBus instead of a
 * return value. search posts a SearchStatus in the loading state, sends the page index, page size
 * and keyword to the message search endpoint, then sets the same SearchStatus object to success or
 * failure and posts it again. Receivers therefore get one instance whose type, data and extra
 * change between posts.
 */
package com.evlenor.guanjia.module.home.search.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.home.search.api.SearchApi;
import com.evlenor.guanjia.module.home.search.event.SearchStatus;
import com.evlenor.guanjia.module.home.work.data.JobMsgParser;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SearchPresenter extends BaseModel {
    /**
     * 首页获取搜索信息的Api
     */
    private SearchApi searchApi = NetClient.getShortRetrofit()
            .create(SearchApi.class);

    public SearchPresenter(Context context) {
        // Delegates with an empty name and a type of 0; the name later becomes the encoded
        // statisticsPageName header.
        this(context, "", 0);
    }

    public SearchPresenter(Context context, String name, int type) {
        super(context, name, type);
    }

    /**
     * 开始搜索
     *
     * @param index   当前页码
     * @param size    页码大小
     * @param keyword 关键字
     */
    public void search(final int index, final int size, final String keyword) {
        final EventBus eventBus = EventBus.getDefault();
        final SearchStatus status = new SearchStatus();
        // The page index goes into arg and the STATE_* value into type, so receivers must not
        // read one for the other.
        status.setArg(index);
        status.setExtra(keyword);
        status.setType(SearchStatus.STATE_LOADING);
        eventBus.post(status);
        // The keyword is nested one level down: index 1, size 20 and keyword "pump" give
        // {"index":1,"size":20,"param":{"keyword":"pump"}}.
        Map<Object, Object> param = new HashMap<>();
        param.put("index", index);
        param.put("size", size);

        Map<String, String> keywordParam = new HashMap<>();
        keywordParam.put("keyword", keyword);

        param.put("param", keywordParam);
        searchApi.findMessages(param, UrlUtils.encodeUrl(getName()), getPageLevel())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PageBean<JobMsgBean>>() {
                    @Override
                    public void onDataReceived(PageBean<JobMsgBean> bean) {
                        // The page goes through JobMsgParser before the success post, so receivers
                        // get the bean as that step leaves it.
                        JobMsgParser.parseJobMsgPage(bean);
                        status.setType(SearchStatus.STATE_SUCCESS);
                        status.setData(bean);
                        status.setExtra(keyword);
                        eventBus.post(status);
                    }

                    @Override
                    public void showMessage(String message) {
                        // On failure, extra holds the error message instead of the keyword, and
                        // arg keeps the page index.
                        status.setType(SearchStatus.STATE_FAILURE);
                        status.setExtra(message);
                        eventBus.post(status);
                    }
                });
    }
}
