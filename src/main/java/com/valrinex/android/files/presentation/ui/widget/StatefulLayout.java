/*
 * Frame layout that holds at most one view per state (content, loading, empty, error) and shows
 * only the current state's view. Views come from layout attributes at construction or from the
 * setters, which either inflate a layout id or take a ready view. The show methods hide the old
 * state's view and reveal the new one, throwing if the new state has no view.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.valrinex.android.files.R;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class StatefulLayout extends FrameLayout {

    public enum State {
        CONTENT, LOADING, EMPTY, ERROR
    }

    /**
     * Keyed by state; a state with no entry has no view, and lookups with the initial null state
     * just return null.
     */
    Map<State, View> viewMap = new HashMap<>();

    /**
     * Null until the first show call, so every view added before then starts hidden.
     */
    private State currentState = null;

    public StatefulLayout(@NonNull Context context) {
        this(context, null);
    }

    public StatefulLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatefulLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attribute indexes 0 to 3 map to the content, empty, error and loading layouts. A missing
        // attribute yields 0, which the setters ignore.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StatefulLayout, 0, 0);
        try {
            setContentView(attributes.getResourceId(0, 0));
            setLoadingView(attributes.getResourceId(3, 0));
            setEmptyView(attributes.getResourceId(1, 0));
            setErrorView(attributes.getResourceId(2, 0));
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            attributes.recycle();
        }
    }

    public void setContentView(@LayoutRes int layoutResId) {
        if (layoutResId != 0) {
            // attachToRoot is false, so layout params come from this layout but the view is added
            // only through addStateView.
            View view = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
            setContentView(view);
        }
    }

    public void setLoadingView(@LayoutRes int layoutResId) {
        if (layoutResId != 0) {
            View view = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
            setLoadingView(view);
        }
    }

    public void setEmptyView(@LayoutRes int layoutResId) {
        if (layoutResId != 0) {
            View view = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
            setEmptyView(view);
        }
    }

    public void setErrorView(@LayoutRes int layoutResId) {
        if (layoutResId != 0) {
            View view = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
            setErrorView(view);
        }
    }

    public void setContentView(View view) {
        setStateView(State.CONTENT, view);
    }

    public void setLoadingView(View view) {
        setStateView(State.LOADING, view);
    }

    public void setEmptyView(View view) {
        setStateView(State.EMPTY, view);
    }

    public void setErrorView(View view) {
        setStateView(State.ERROR, view);
    }

    private void setStateView(@NonNull State state, View view) {
        removeStateView(state);
        addStateView(state, view);
    }

    private void removeStateView(State state) {
        View stateView = viewMap.get(state);
        if (stateView != null) removeView(stateView);
    }

    private void addStateView(@NonNull State state, View view) {
        if (view != null) {
            // A view for any state other than the shown one is added hidden, so setting it does
            // not change what is on screen.
            if (state != currentState) view.setVisibility(View.GONE);
            viewMap.put(state, view);
            addView(view);
        }
    }

    public State getCurrentState() {
        return currentState;
    }

    public void showContent() {
        switchState(State.CONTENT, true);
    }

    public void showLoading() {
        switchState(State.LOADING, false);
    }

    public void showEmpty() {
        switchState(State.EMPTY, false);
    }

    public void showError() {
        switchState(State.ERROR, true);
    }

    private void switchState(@NonNull State state, boolean force) {
        // Content and error pass force, so repeating them re-hides the old view and re-shows the
        // new one even when the state is unchanged. Loading and empty are skipped when already
        // current.
        if (force || currentState != state) {
            View oldView = viewMap.get(currentState);
            View newView = viewMap.get(state);

            if (oldView != null) oldView.setVisibility(View.GONE);

            if (newView != null) {
                newView.setVisibility(View.VISIBLE);
            } else {
                throw new IllegalStateException("No view found for state " + state.toString());
            }
        }

        currentState = state;
    }
}
