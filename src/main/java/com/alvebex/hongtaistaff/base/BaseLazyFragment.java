/*
 * Turns fragment visibility into three callbacks: onFirstUserVisible, onUserVisible and
 * onUserInvisible. setUserVisibleHint, onHiddenChanged and onActivityCreated all call
 * dispatchVisibility. It acts only once viewReady is set, and only when the combined visibility
 * differs from shownToUser. Subclasses give the layout id, set up their views in
 * initViewsAndEvents after ButterKnife has bound them, and free them in destroyViewAndThing before
 * the unbind.
 */
package com.alvebex.hongtaistaff.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.http.HttpService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A fragment counts as visible when its user-visible hint is set (ViewPager) and it is not hidden
 * (show/hide host). The callbacks run only while its views exist: a change that arrives earlier is
 * applied once the views are ready.
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * Set in onAttach and not cleared anywhere in this class.
     */
    protected FragmentActivity fragmentActivity;

    private Unbinder baseUnbinder;
    private boolean viewReady;
    /**
     * The last visibility dispatched; an equal repeat, such as a second true hint, fires nothing.
     */
    private boolean shownToUser;
    /**
     * Makes the first show of each view go to onFirstUserVisible instead of onUserVisible.
     */
    private boolean firstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getContentViewLayoutID(), container, false);
        // Bound before initViewsAndEvents so the subclass already sees its injected views there.
        baseUnbinder = ButterKnife.bind(this, root);
        initViewsAndEvents(root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewReady = true;
        // Replays a hint that arrived while viewReady was false: a ViewPager page given hint true
        // before its view existed gets onFirstUserVisible here.
        dispatchVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibility();
    }

    @Override
    public void onDestroyView() {
        // A new view (ViewPager pages are rebuilt) starts over with onFirstUserVisible.
        viewReady = false;
        shownToUser = false;
        firstVisible = true;
        destroyViewAndThing();
        // Unbinds only after destroyViewAndThing, so the subclass can still reach its bound views
        // there.
        baseUnbinder.unbind();
        super.onDestroyView();
    }

    private void dispatchVisibility() {
        if (!viewReady) {
            return;
        }
        // Example: a ViewPager page with hint true whose host then hides it gives false here, so
        // that hide fires onUserInvisible.
        boolean visible = getUserVisibleHint() && !isHidden();
        if (visible == shownToUser) {
            return;
        }
        shownToUser = visible;
        if (!visible) {
            onUserInvisible();
        } else if (firstVisible) {
            firstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    public HttpService getHttpService() {
        return App.get().getHttpService();
    }

    /**
     * Runs the request on the io scheduler and delivers the answer on the main thread.
     */
    public <T> ObservableTransformer<T, T> apply() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View view);

    protected abstract void destroyViewAndThing();

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();
}
