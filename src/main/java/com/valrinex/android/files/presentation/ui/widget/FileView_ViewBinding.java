/*
 * Assigns each bound field of a FileView by looking up its view id under a source view and casting
 * it to the field's type; unbind sets the same fields back to null. The one-argument constructor
 * searches within the FileView itself, matching how FileView binds against its own inflated root.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FileView_ViewBinding implements Unbinder {
  private FileView target;

  @UiThread
  public FileView_ViewBinding(FileView target) {
    // The target view is also the root searched for the child ids.
    this(target, target);
  }

  @UiThread
  public FileView_ViewBinding(FileView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this throw, with the quoted field description
    // in the error message.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", FrameLayout.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.placeholderText = Utils.findRequiredViewAsType(source, R.id.placeholder_text, "field 'placeholderText'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", MaterialProgressBar.class);
    target.pin = Utils.findRequiredViewAsType(source, R.id.pin, "field 'pin'", ImageView.class);
    target.placeholderIcon = Utils.findRequiredViewAsType(source, R.id.placeholder_icon, "field 'placeholderIcon'", ImageView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", FrameLayout.class);
    target.folderOverlayView = Utils.findRequiredViewAsType(source, R.id.folder_overlay_view, "field 'folderOverlayView'", FolderOverlayView.class);
    target.menuButton = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menuButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileView target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any FileView code that touches these views gets a NullPointerException.
    target.contentLayout = null;
    target.thumbnail = null;
    target.placeholderText = null;
    target.icon = null;
    target.text = null;
    target.text2 = null;
    target.progressBar = null;
    target.pin = null;
    target.placeholderIcon = null;
    target.infoLayout = null;
    target.folderOverlayView = null;
    target.menuButton = null;
  }
}
