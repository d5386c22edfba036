/*
 * Presenter for the memo add/edit screen. Request methods hand work to the model or to the shared
 * TagEditModel, and results come back as EventBus events that the @Subscribe handlers receive on
 * the main thread and turn into view calls. Each handler first drops the event if the view is
 * already destroyed, then branches on the event status. The constructor registers the presenter
 * with EventBus and destroy unregisters it, so destroy must run when the screen goes away or the
 * presenter keeps receiving events. Memo detail events are filtered by the id given to setMemoId,
 * so that id must be set before loadMemo's result arrives.
 */
package com.evlenor.guanjia.module.plus.memo.memoadd.presenter2;

import android.content.Context;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.mvp.presenter.BasePresenter;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.module.plus.memo.common.bean.MemoEntity;
import com.evlenor.guanjia.module.plus.memo.memoadd.bean.HouseInfoEntity;
import com.evlenor.guanjia.module.plus.memo.memoadd.bean.NotifyTypeEntity;
import com.evlenor.guanjia.module.plus.memo.memoadd.cache.HouseInfoEvent;
import com.evlenor.guanjia.module.plus.memo.memoadd.cache.MemoCommitEvent;
import com.evlenor.guanjia.module.plus.memo.memoadd.cache.MemoDetailEvent;
import com.evlenor.guanjia.module.plus.memo.memoadd.notifytype.NotifyTypeProvider;
import com.evlenor.guanjia.module.plus.memo.memoadd.presenter.MemoAddModel;
import com.evlenor.guanjia.module.plus.memo.memoadd.presenter.MemoAddModelImpl;
import com.evlenor.guanjia.module.plus.memo.memoadd.view.MemoAddView;
import com.evlenor.guanjia.module.plus.memo.tagedit.bean.TagEntity;
import com.evlenor.guanjia.module.plus.memo.tagedit.event.AddTagEvent;
import com.evlenor.guanjia.module.plus.memo.tagedit.event.DeleteTagEvent;
import com.evlenor.guanjia.module.plus.memo.tagedit.event.LoadTagsEvent;
import com.evlenor.guanjia.module.plus.memo.tagedit.model.TagEditModel;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemoAddPresenter
        extends BasePresenter<MemoAddView, MemoAddModel>
        implements MemoAddPresenterContract
{
    /** 当前的页面是否为编辑状态 */
    private boolean editMode;
    /**
     * Only detail events carrying this id reach the view. It stays 0 until setMemoId is called.
     */
    private long memoId;

    public MemoAddPresenter(
            Context context,
            MemoAddView view)
    {
        super(context, view);

        // 注册订阅者
        EventBus.getDefault().register(this);
    }

    /**
     * The analytics page name and level are read from the view when the model is built, so the
     * view must already be able to return them at that point.
     */
    @Override
    public MemoAddModel createModel()
    {
        // 传入页面的统计名称与层级
        String statisticsPageName = view.getStatisticsName();
        int statisticsPageLayer = view.getStatisticsLevel();
        return new MemoAddModelImpl(
                context,
                statisticsPageName,
                statisticsPageLayer);
    }

    /**
     * Unregistering first means no handler runs during or after the base teardown. TagEditModel is
     * released last. The tag methods below fetch it through getInstance on every use instead of
     * keeping a reference.
     */
    @Override
    public void destroy()
    {
        // 反注册订阅者
        EventBus.getDefault().unregister(this);
        super.destroy();

        // 修改标签数据的数据操作类
        TagEditModel.release();
    }

    // region <拉取标签事件>
    @Override
    public void loadTags()
    {
        // The result arrives later as a LoadTagsEvent, which handleLoadTagsEvent passes to the
        // view.
        final TagEditModel model = TagEditModel.getInstance(context);
        model.loadTags();
    }

    /**
     * Only a successful load updates the view; loading and failure statuses are ignored, so tag
     * loading shows no dialog or toast. showTags needs an ArrayList, so the event's list is cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoadTagsEvent(LoadTagsEvent event)
    {
        if (view.isDestroy())
        {
            return;
        }

        final int status = event.getStatus();
        // 2：成功
        if (status != 2)
        {
            return;
        }

        final List<TagEntity> tags = event.getData();
        //noinspection unchecked
        view.showTags((ArrayList<TagEntity>) tags);
    }

    /**
     * A successful add does not change the view directly. It triggers a full reload, and the
     * resulting LoadTagsEvent refreshes the tag list. Deleting a tag below works the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAddTagEvent(AddTagEvent event)
    {
        if (view.isDestroy())
        {
            return;
        }

        final int status = event.getStatus();
        // 2：成功
        if (status != 2)
        {
            return;
        }

        TagEditModel.getInstance(context)
                .loadTags();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeleteTagEvent(DeleteTagEvent event)
    {
        if (view.isDestroy())
        {
            return;
        }

        final int status = event.getStatus();
        // 2：成功
        if (status != 2)
        {
            return;
        }

        TagEditModel.getInstance(context)
                .loadTags();
    }
    // endregion

    // region <根据房源ID拉取房源信息>
    @Override
    public void loadHouseInfo(long houseID)
    {
        model.loadHouseInfo(houseID);
    }

    /**
     * This handler has no id check, so any HouseInfoEvent that arrives while the view is alive
     * updates the shown house.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetHouseInfoEvent(HouseInfoEvent event)
    {
        if (view.isDestroy())
        {
            return;
        }

        final int status = event.getStatus();
        switch (status)
        {
            // 成功
            case 2:
            {
                HouseInfoEntity houseInfo = event.getData();

                // 当拉取到房源时，显示出该房源的信息
                view.showHouseInfo(houseInfo);

                // 拉取成功时，同时隐藏加载框
                view.hideLoadingDialog();

                break;
            }
            // 加载中
            case 1:
            {
                view.showLoadingDialog();

                break;
            }
            // 失败
            case 3:
            {
                view.hideLoadingDialog();
                final String error = event.getMessage();
                ToastUtils.showShort(error);

                break;
            }
            default:
                break;
        }
    }
    // endregion

    // region <编辑备注的时候，根据ID获取该备注内容，同时加载房源信息>
    @Override
    public void loadMemo(long memoID)
    {
        // The id passed here is not stored. If setMemoId(42) was called, loadMemo(42) shows its
        // result, while the events from loadMemo(43) are dropped by the id check in the handler.
        model.loadMemoDetail(memoID);
    }

    /**
     * The house and the memo are each shown only when present, so one can be filled even when the
     * other is missing.
     */
    private void fillMemoFromEvent(MemoDetailEvent event)
    {
        // 加载房源信息
        final HouseInfoEntity houseInfo = event.getHouseInfo();
        if (houseInfo != null)
        {
            view.showHouseInfo(houseInfo);
        }

        // 备注信息
        final MemoEntity memo = event.getData();
        if (memo != null)
        {
            view.showMemo(memo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetMemoAndHouseInfoEvent(MemoDetailEvent event)
    {
        if (view.isDestroy())
        {
            return;
        }

        final long memoId = event.getMemoId();
        // The local memoId shadows the field, so the check compares the event's id with the id set
        // through setMemoId.
        if (this.memoId != memoId)
        {
            // 当ID不是需要的ID的时候不再处理
            return;
        }

        final int status = event.getStatus();
        switch (status)
        {
            // 成功
            case 2:
            {
                fillMemoFromEvent(event);
                view.hideLoadingDialog();

                break;
            }
            // 加载中
            case 1:
            {
                view.showLoadingDialog();

                break;
            }
            // 失败
            case 3:
            {
                // On failure, whatever partial data the event still carries is shown before the
                // error message.
                fillMemoFromEvent(event);
                view.hideLoadingDialog();
                final String error = event.getMessage();
                ToastUtils.showShort(error);

                break;
            }
            default:
                break;
        }
    }
    // endregion

    // region <保存备注>
    @Override
    public void saveMemo(boolean isEditAction, long memoID, String memoContent, long houseId, String custName, String custPhone, Date notifyTime, Date endNotifyTime, int notifyType, List<String> tags, List<String> imageUrls, List<String> imgUthumbnailUrls)
    {
        // All arguments are passed to the model unchanged. The outcome returns as a
        // MemoCommitEvent, whose isEdit flag picks the analytics event name in
        // handleMemoCommitEvent.
        model.commitMemo(
                isEditAction,
                memoID,
                memoContent,
                houseId,
                custName,
                custPhone,
                notifyTime,
                endNotifyTime,
                notifyType,
                tags,
                imageUrls,
                imgUthumbnailUrls);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMemoCommitEvent(MemoCommitEvent event)
    {
        if (view.isDestroy())
        {
            return;
        }

        final int status = event.getStatus();
        switch (status)
        {
            // 成功
            case 2:
            {
                // The same status property is logged under one of two event names: the edit-save
                // name when event.isEdit() is true, otherwise the new-memo save name.
                HashMap<String, Object> props = new HashMap<>();
                props.put("状态", "成功");
                if (event.isEdit()) {
                    ZhugeTracker.trackEventWithProps("首页-提醒详情-编辑提醒-保存", props);
                } else {
                    ZhugeTracker.trackEventWithProps("新建-提醒-保存", props);
                }

                view.onSaveSuccess();
                view.hideLoadingDialog();

                view.exit();

                // The same success text is shown for both new and edited memos.
                ToastUtils.showShort(R.string.plus_memo_add_commit_add_success_tips);
                break;
            }
            // 加载中
            case 1:
            {
                view.showLoadingDialog();
                break;
            }

            // 失败
            case 3:
            {
                // On failure, the same two event names are logged with a failed status, and the
                // screen stays open so the user can retry.
                HashMap<String, Object> props = new HashMap<>();
                props.put("状态", "失败");
                if (event.isEdit()) {
                    ZhugeTracker.trackEventWithProps("首页-提醒详情-编辑提醒-保存", props);
                } else {
                    ZhugeTracker.trackEventWithProps("新建-提醒-保存", props);
                }
                
                view.hideLoadingDialog();
                final String error = event.getMessage();
                ToastUtils.showShort(error);
                break;
            }
            default:
                break;
        }
    }
    // endregion

    @Override
    public void setMemoId(long memoId)
    {
        this.memoId = memoId;
    }

    @Override
    public List<NotifyTypeEntity> getNotifyTypes()
    {
        // Returns a newly built list on each call.
        return NotifyTypeProvider.getNotifyTypes(context);
    }

    @Override
    public void setEditMode(boolean isEditAction)
    {
        this.editMode = isEditAction;
    }
}
