/*
 * Lists the transfer history in a RecyclerView held by a StatefulLayout, which switches between an
 * empty view and the list. onActivityCreated builds the list, attaches swipe-to-delete and calls
 * presenter.init. The presenter then pushes lists through renderTransfers, which replaces the
 * adapter contents, flips the empty state and rebuilds the options menu. Swipes and the
 * delete-completed menu item go back to the presenter as deletions, and the list changes only when
 * the presenter renders again. The host, held as TransferListListener, supplies the coordinator
 * layout for snackbars and opens the downloads screen.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.presentation.model.Transfer;
import com.valrinex.android.files.presentation.presenter.TransferListPresenter;
import com.valrinex.android.files.presentation.ui.helper.FileHelper;
import com.valrinex.android.files.presentation.ui.helper.FormattingHelper;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.files.presentation.ui.helper.SwipeItemTouchHelper;
import com.valrinex.android.files.presentation.ui.view.TransferListView;
import com.valrinex.android.files.presentation.ui.widget.StatefulLayout;
import com.valrinex.android.library.common.util.MathUtils;
import com.valrinex.android.library.common.util.ViewUtils;
import com.valrinex.android.library.common.widget.ListDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Transfer history: the completed transfers, newest first. A row is deleted by swiping it away,
 * and the menu clears all completed transfers at once.
 */
public class TransferListFragment extends BaseMainFragment<TransferListPresenter>
    implements TransferListView, SwipeItemTouchHelper.Listener {

  /**
   * Set in onAttach; snackbars and row taps use it.
   */
  private TransferListListener activityListener;

  /**
   * Found in onCreateView; from onActivityCreated on it holds the recycler view as its content.
   */
  private StatefulLayout transferListLayout;
  private RecyclerView recyclerView;
  /**
   * Null before onActivityCreated, so isTransferListEmpty treats a null adapter as an empty list.
   */
  private TransferListAdapter adapter;

  public static TransferListFragment newInstance() {
    return new TransferListFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host supplies the coordinator layout for snackbars and opens the downloads screen.
    if (context instanceof TransferListListener) {
      activityListener = (TransferListListener) context;
    } else {
      throw new IllegalStateException("Activity must implement listener");
    }
  }

  @Override
  protected void injectActivityComponent() {
    getComponent(SimpleActivityComponent.class).inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_transfer_list, container, false);
    transferListLayout = root.findViewById(R.id.transfer_list_layout);
    return root;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The recycler view is inflated on its own and handed to the stateful layout as its content.
    recyclerView = (RecyclerView) LayoutInflater.from(getContext())
        .inflate(R.layout.item_content_recycler_view, transferListLayout, false);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Draws a 1dp divider between rows.
    recyclerView.addItemDecoration(new ListDividerItemDecoration(
        getContext(), ViewUtils.dpToPx(1), 0, true));
    DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
    // Every emitted list rebinds the rows. Without change animations they redraw in place instead
    // of cross-fading.
    defaultItemAnimator.setSupportsChangeAnimations(false);
    recyclerView.setItemAnimator(defaultItemAnimator);

    // Uses stable ids, so the item animator can match rows across setItems calls even though the
    // whole set is reported as changed.
    adapter = new TransferListAdapter(getContext());
    recyclerView.setAdapter(adapter);

    // Swiped rows call back into onSwiped on this fragment.
    SwipeItemTouchHelper.setSwipeDeleteItemTouchHelper(getContext(), recyclerView, this);

    transferListLayout.setContentView(recyclerView);
    // Starts on the empty view, so no blank list shows before the first render.
    transferListLayout.showEmpty();

    // Called last, because renderTransfers needs both the adapter and the stateful layout's
    // content view.
    presenter.init();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_transfer_list, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Clearing is offered only when there is something to clear.
    menu.findItem(R.id.menu_delete_completed).setVisible(!isTransferListEmpty());
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // android.R.id.home is the toolbar's up arrow, and it is handled as back.
        getActivity().onBackPressed();
        return true;
      case R.id.menu_delete_completed:
        presenter.deleteCompletedTransfers();
        return true;
      default:
        return super.onMenuItemSelected(item);
    }
  }

  //<editor-fold desc="TransferListView">
  @Override
  public void showEmptyView(boolean show) {
    if (show) {
      transferListLayout.showEmpty();
    } else {
      transferListLayout.showContent();
    }
  }

  @Override
  public boolean isTransferListEmpty() {
    return adapter == null || adapter.getItemCount() == 0;
  }

  @Override
  public void renderTransfers(List<Transfer> transfers) {
    adapter.setItems(transfers);
    showEmptyView(transfers.isEmpty());
    // Makes onPrepareOptionsMenu run again, so the delete item shows or hides along with the list.
    getActivity().invalidateOptionsMenu();
  }

  @Override
  public Snackbar showSnackbar(String text, String buttonText, View.OnClickListener onClickListener) {
    // Snackbars are anchored in the host's coordinator layout.
    return showSnackbarInternal(text, buttonText, onClickListener, activityListener.getCoordinatorLayout());
  }

  @Override
  public Snackbar showIndefiniteSnackbar(String text, String buttonText, View.OnClickListener onClickListener) {
    return showIndefiniteSnackbarInternal(text, buttonText, onClickListener, activityListener.getCoordinatorLayout());
  }
  //</editor-fold>

  //<editor-fold desc="SwipeItemTouchHelper.Listener">
  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
    // The row leaves the list when the database reports the deletion and the list is emitted
    // again.
    int position = viewHolder.getAdapterPosition();
    // NO_POSITION means the row is being removed or its data changed before layout, so there is no
    // transfer to delete.
    if (position == RecyclerView.NO_POSITION) {
      return;
    }
    presenter.deleteTransfer(adapter.getTransfer(position));
  }

  @Override
  public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // No opinion: the helper's left and right directions apply.
    return -1;
  }

  /**
   * Nothing needs doing when the swipe state changes.
   */
  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
  }
  //</editor-fold>

  /**
   * Must be implemented by the host activity; onAttach checks this.
   */
  public interface TransferListListener {
    CoordinatorLayout getCoordinatorLayout();

    /**
     * Receives the account name of the tapped download row.
     */
    void onViewDownloads(String accountName);
  }

  /**
   * One row per completed transfer: direction icon, name, total size and completion date. A
   * completed download opens the downloads of its account.
   */
  private class TransferListAdapter extends RecyclerView.Adapter<TransferViewHolder> {
    private final LayoutInflater layoutInflater;
    private final Drawable downloadIcon;
    private final Drawable uploadIcon;
    /**
     * The adapter's own copy of the list. setItems replaces its contents, so later changes to the
     * caller's list do not reach it.
     */
    private final List<Transfer> transferList = new ArrayList<>();

    TransferListAdapter(Context context) {
      layoutInflater = LayoutInflater.from(context);
      // Ids come from Transfer.id(), so each transfer in one list needs a distinct id.
      setHasStableIds(true);
      downloadIcon = IconHelper.getDownloadIcon(context);
      uploadIcon = IconHelper.getUploadIcon(context);
    }

    void setItems(List<Transfer> transfers) {
      transferList.clear();
      transferList.addAll(transfers);
      // Refreshes the whole list; rows are not compared one by one.
      notifyDataSetChanged();
    }

    Transfer getTransfer(int position) {
      return transferList.get(position);
    }

    @Override
    public TransferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new TransferViewHolder(layoutInflater.inflate(R.layout.row_transfer, parent, false));
    }

    @Override
    public void onBindViewHolder(TransferViewHolder holder, int position) {
      Transfer transfer = transferList.get(position);

      holder.transferIcon.setImageDrawable(
          transfer.direction() == Transfer.Direction.DOWNLOAD ? downloadIcon : uploadIcon);
      holder.transferTitleText.setText(getTitle(transfer));
      // A missing size or completion date leaves the text empty instead of showing a placeholder.
      holder.sizeText.setText(transfer.totalSize() != null
          ? MathUtils.bytesToHumanReadableSize(transfer.totalSize()) : null);
      holder.dateText.setText(transfer.completedAt() != null
          ? FormattingHelper.getFormattedShortDate(transfer.completedAt()) : null);
    }

    @Override
    public long getItemId(int position) {
      return transferList.get(position).id();
    }

    @Override
    public int getItemCount() {
      return transferList.size();
    }

    /**
     * A package is titled by its name and file count, e.g. "P (3)"; files by the first name and
     * the number of others, e.g. "a.txt (+2)".
     */
    private String getTitle(Transfer transfer) {
      StringBuilder builder = new StringBuilder();
      // A package without a name falls through to the file-based title. For example, a null
      // packageName with two paths titles the row by the first name followed by " (+1)".
      if (transfer.type() == Transfer.Type.PACKAGE && transfer.packageName() != null) {
        builder.append(transfer.packageName());
        if (transfer.data() != null) {
          builder.append(" (").append(transfer.data().size()).append(")");
        }
      } else if (transfer.data() != null && transfer.data().size() > 0) {
        builder.append(FileHelper.getNameFromPath(transfer.data().get(0)));
        if (transfer.data().size() > 1) {
          // Three paths give a size of 3, so the suffix is " (+2)".
          builder.append(" (+").append(transfer.data().size() - 1).append(")");
        }
      }
      return builder.toString();
    }
  }

  /**
   * An inner class, so its click listener can reach the fragment's adapter and activityListener.
   */
  private class TransferViewHolder extends RecyclerView.ViewHolder {
    final ImageView transferIcon;
    final TextView transferTitleText;
    final TextView sizeText;
    final TextView dateText;

    TransferViewHolder(View view) {
      super(view);
      transferIcon = view.findViewById(R.id.transfer_icon);
      transferTitleText = view.findViewById(R.id.transfer_title_text);
      sizeText = view.findViewById(R.id.size_transferred_text);
      dateText = view.findViewById(R.id.date_text);

      // Set once per holder. The position is read at click time because a recycled holder shows
      // different rows over its life.
      itemView.setOnClickListener(v -> {
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
          return;
        }
        Transfer transfer = adapter.getTransfer(position);
        // Only download rows respond to taps; tapping an upload row does nothing.
        if (transfer.direction() == Transfer.Direction.DOWNLOAD) {
          activityListener.onViewDownloads(transfer.accountName());
        }
      });
    }
  }
}
