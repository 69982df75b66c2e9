/*
 * Binds each of the eight view fields of a preview page holder to the child view with the matching
 * id under the given root view, and unbind clears them again. The binding keeps the holder only
 * between those two calls, so a second unbind fails.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public class FilePreviewFragment$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which is how a repeated unbind is detected.
   */
  private FilePreviewFragment.ItemViewHolder target;

  @UiThread
  public FilePreviewFragment$ItemViewHolder_ViewBinding(FilePreviewFragment.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error. Every field is therefore non-null after
    // construction.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", PhotoView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", SimpleExoPlayerView.class);
    target.playerControllerButtonsLayout = Utils.findRequiredViewAsType(source, R.id.playback_controller_buttons, "field 'playerControllerButtonsLayout'", LinearLayout.class);
    target.playerControllerBarLayout = Utils.findRequiredViewAsType(source, R.id.playback_controller_bar, "field 'playerControllerBarLayout'", LinearLayout.class);
    target.placeholderLayout = Utils.findRequiredViewAsType(source, R.id.placeholder_layout, "field 'placeholderLayout'", LinearLayout.class);
    target.placeholderIcon = Utils.findRequiredViewAsType(source, R.id.placeholder_icon, "field 'placeholderIcon'", ImageView.class);
    target.placeholderText = Utils.findRequiredViewAsType(source, R.id.placeholder_text, "field 'placeholderText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilePreviewFragment.ItemViewHolder target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping the page's views reachable once unbound.
    target.imageView = null;
    target.videoView = null;
    target.playerControllerButtonsLayout = null;
    target.playerControllerBarLayout = null;
    target.placeholderLayout = null;
    target.placeholderIcon = null;
    target.placeholderText = null;
    target.progressBar = null;
  }
}
