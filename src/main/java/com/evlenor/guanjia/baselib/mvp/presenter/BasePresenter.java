package com.evlenor.guanjia.baselib.mvp.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.Destroyable;
import com.evlenor.guanjia.baselib.mvp.view.LoadingView;

/**
 * Base of the MVP presenters: holds the context, the view and the model it creates.
 * The model is created in the constructor, after context and view are set, so createModel()
 * may read both.
 */
public abstract class BasePresenter<V extends LoadingView, M extends Destroyable> implements Releasable {

    protected Context context;
    protected V view;
    protected M model;

    public BasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
        this.model = createModel();
    }

    protected abstract M createModel();

    public Context getContext() {
        return context;
    }

    public V getView() {
        return view;
    }

    public M getModel() {
        return model;
    }

    /** Releases the model. The view is kept so late callbacks can still check isDestroy(). */
    @Override
    public void destroy() {
        if (model != null) {
            model.destroy();
        }
    }
}
