package com.valrinex.android.files.presentation.ui.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valrinex.android.files.R;

import java.util.ArrayList;

/**
 *
 * FragmentNavigationManager manage state for hierarchy fragment navigation
 *
 *
 */
public class FragmentNavigationManager {
    public enum Direction {FORWARD, BACKWARD, NONE}

    /**
     * Delegate callback methods for FragmentNavigationManager
     *
     */
    public interface FragmentNavigationManagerListener {

        void onNavigateForwardToPosition(int position);

        void onNavigateBackToPosition(int position);

        /**
         * @param position
         *        position of the fragment in the stack, 0 is the root Fragment
         * @return the Fragment associated with position
         */
        Fragment getFragmentForPosition(int position);

    }
    private static final String SIS_SAVED_STATES="SIS_SAVED_STATES";

    /**
     * Keeps one saved Fragment state per level left behind, indexed by stack position, so going
     * back restores scroll and input state.
     */
    private final FragmentManager fragmentManager;
    private FragmentNavigationManagerListener listener;
    private ArrayList<Fragment.SavedState> savedStates = new ArrayList<>();
    private int containerViewId;

    /**
     * @param fm
     *        The fragment manager for this controller
     * @param containerViewId
     *        the id of the container for the fragments
     *
     */
    public FragmentNavigationManager(FragmentManager fm, int containerViewId, FragmentNavigationManagerListener listener) {
        fragmentManager = fm;
        this.listener = listener;
        this.containerViewId = containerViewId;

    }

    /**
     * save instance state
     */
    public void onSaveInstanceState(Bundle outState){
        outState.putParcelableArrayList(SIS_SAVED_STATES,savedStates);
    }

    /**
     * restore instance state
     */
    public void restoreInstanceState(Bundle savedInstanceState){
        if (savedInstanceState != null)
            savedStates=savedInstanceState.getParcelableArrayList(SIS_SAVED_STATES);
        if (savedStates == null)
            savedStates = new ArrayList<>();
    }

    /**
     * clear the Fragment saved states
     */
    public void clearState () {
        savedStates = new ArrayList<>();
    }


    /**
     * navigate for Fragment stack to position
     *
     * @param position position of the fragment in the stack, 0 is the root Fragment
     */
    public void navigateForwardToPosition(int position) {
        // The listener is told first, so getFragmentForPosition below can return the fragment for
        // the new position.
        listener.onNavigateForwardToPosition(position);
        // Saves the current top fragment's state before it is replaced; its index equals the depth
        // it held.
        savedStates.add(fragmentManager.saveFragmentInstanceState(fragmentManager.findFragmentById(containerViewId)));
        replaceFragment(listener.getFragmentForPosition(position),Direction.FORWARD,null);
    }

    /**
     * navigate for Fragment stack to position
     *
     * @param position position of the fragment in the stack, 0 is the root Fragment
     */
    public void navigateBackToPosition(int position) {
        listener.onNavigateBackToPosition(position);
        Fragment.SavedState savedState = null;
        // Out-of-range positions restore nothing and leave the saved list as is.
        if (savedStates!=null && position>=0 && position < savedStates.size()) {
            savedState = savedStates.get(position);
            // Drops the state at this position and everything deeper, since the restored fragment
            // becomes the top again.
            savedStates.subList(position, savedStates.size()).clear();
        }
        replaceFragment(listener.getFragmentForPosition(position),Direction.BACKWARD,savedState);
    }



    /**
     * replace topFragment to newFragment
     *
     * @param newFragment new fragment
     */
    public void replaceFragment(Fragment newFragment) {
        replaceFragment(newFragment,Direction.NONE,null);
    }

    private void replaceFragment(Fragment newFragment, Direction direction, Fragment.SavedState savedState) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (direction==Direction.FORWARD)
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
        else if (direction==Direction.BACKWARD){
            transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
        }
        // Initial state can only be applied before the fragment is added, so it is set before the
        // replace.
        if (savedState!=null)
            newFragment.setInitialSavedState(savedState);
        transaction.replace(containerViewId, newFragment);
        // Committed asynchronously; calling this after state has been saved throws
        // IllegalStateException.
        transaction.commit();
    }
}
