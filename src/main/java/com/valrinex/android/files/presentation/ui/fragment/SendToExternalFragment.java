/*
 * Lists external destinations grouped into sections and tells the host activity which one was
 * tapped. A SendToExternalType arrives through the arguments and is read in onCreate. The
 * RecyclerView and adapter are set up in onActivityCreated, and only then is the presenter asked
 * for destinations of that type. The presenter answers through renderDestinationsExternal, which
 * fills the adapter and shows or hides an empty view held in a ViewStub. The host must implement
 * SendToExternalListener, which is checked on attach.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.presentation.model.DestinationExternal;
import com.valrinex.android.files.presentation.presenter.SendToExternalPresenter;
import com.valrinex.android.files.presentation.ui.adapter.SendToExternalAdapter;
import com.valrinex.android.files.presentation.ui.view.SendToExternalView;
import com.valrinex.android.library.common.widget.ListDividerItemDecoration;
import com.valrinex.android.library.common.widget.ViewStubWrapper;

import java.util.List;

public class SendToExternalFragment extends BaseMainFragment<SendToExternalPresenter>
        implements SendToExternalView, SendToExternalAdapter.OnItemClickListener {
    /**
     * Public key under which newInstance stores the type, read back in onCreate.
     */
    public static final String ARG_SEND_TO_EXTERNAL_TYPE = "ARG_SEND_TO_EXTERNAL_TYPE";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view_stub)
    ViewStub emptyViewStub;

    /**
     * Created only the first time the empty view has to be shown; until then the stub is left
     * untouched.
     */
    ViewStubWrapper<LinearLayout> emptyViewStubWrapper;

    private LinearLayoutManager layoutManager;
    private SendToExternalListener activityListener;
    private SendToExternalAdapter listAdapter;
    private SendToExternalType sendToExternalType;

    /**
     * Puts the type into the arguments as a Serializable, so it can be read again after the
     * fragment is recreated.
     */
    public static SendToExternalFragment newInstance(SendToExternalType sendToExternalType) {
        SendToExternalFragment sendToExternalFragment = new SendToExternalFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_SEND_TO_EXTERNAL_TYPE, sendToExternalType);
        sendToExternalFragment.setArguments(bundle);

        return sendToExternalFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SendToExternalListener) {
            activityListener = (SendToExternalListener) context;
        } else {
            // Failing here guarantees that onDestinationExternalSelected always has a listener to
            // call.
            throw new IllegalStateException("Activity must implement listener");
        }
    }

    @Override
    protected void injectActivityComponent() {
        getComponent(SimpleActivityComponent.class).inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast matches what newInstance stored. Without arguments, getArguments is null and
        // this line throws.
        sendToExternalType = (SendToExternalType) getArguments().getSerializable(ARG_SEND_TO_EXTERNAL_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_send_to_external, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ListDividerItemDecoration(
                getContext(), 2, 0, true));

        listAdapter = new SendToExternalAdapter(getActivity());
        // Adapter taps come back to this fragment and end in onDestinationExternalSelected.
        listAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(listAdapter);

        recyclerView.setHasFixedSize(true);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(defaultItemAnimator);

        // Called after the adapter is attached, so a reply from the presenter always finds
        // listAdapter set.
        presenter.getDestinationsExternal(sendToExternalType);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // The home button behaves like the back key. Any other item falls through to the base
        // handling.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void renderDestinationsExternal(List<List<DestinationExternal>> destinationsExternal) {
        // The adapter receives the list as given, even when it is null.
        listAdapter.setItems(destinationsExternal);

        // The empty view shows unless at least one inner list has an item; a null outer list, null
        // groups and empty groups all count as empty. Example: [[], null, [a]] hides the empty
        // view, while [[], null] shows it.
        boolean showEmptyView = true;
        if (destinationsExternal != null) {
            for (List<DestinationExternal> destinationExternal : destinationsExternal) {
                if (destinationExternal != null && !destinationExternal.isEmpty()) {
                    showEmptyView = false;
                }
            }
        }
        showEmptyView(showEmptyView);
    }

    @Override
    public void showEmptyView(boolean isShow) {
        // Hiding before the wrapper exists does nothing, so the stub is never touched just to be
        // hidden.
        if (isShow) {
            if (emptyViewStubWrapper == null) {
                emptyViewStubWrapper = new ViewStubWrapper<>(emptyViewStub);
            }
            emptyViewStubWrapper.getView().setVisibility(View.VISIBLE);
        } else {
            // The wrapper exists only if the view was shown earlier, so only in that case is there
            // something to hide.
            if (emptyViewStubWrapper != null) {
                emptyViewStubWrapper.getView().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestinationExternalSelected(DestinationExternal destinationSelected) {
        activityListener.onDestinationExternalClicked(destinationSelected);
    }

    @Override
    public Fragment getFragment() {
        // Returns this fragment itself to callers of the view interface.
        return SendToExternalFragment.this;
    }

    /**
     * Callbacks the host activity supplies; onDestinationExternalClicked receives each tapped
     * destination.
     */
    public interface SendToExternalListener {

        CoordinatorLayout getCoordinatorLayout();

        void onDestinationExternalClicked(DestinationExternal destinationSelected);
    }
}
