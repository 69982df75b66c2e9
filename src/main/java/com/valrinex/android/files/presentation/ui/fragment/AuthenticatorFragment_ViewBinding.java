/*
 * Binds the views of an AuthenticatorFragment's layout to its fields, and later clears them. The
 * constructor looks up each id under the given root view and assigns the result to the fragment.
 * unbind then nulls the same fields and the stored target. The calls must come in that order, and
 * unbind succeeds only once for each binding object.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

public class AuthenticatorFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private AuthenticatorFragment target;

  @UiThread
  public AuthenticatorFragment_ViewBinding(AuthenticatorFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw when the id is absent or the view has another type. So
    // the root scroll view, progress bar, first button and separator must exist in every layout
    // this binding is used with.
    target.includeRootLayout = Utils.findRequiredViewAsType(source, R.id.include_root, "field 'includeRootLayout'", ScrollView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    // Optional lookups leave the field null when the id is missing. So the domain and email
    // inputs, the text view, the second button and both radio buttons need null checks before use.
    target.domainTextInputLayout = Utils.findOptionalViewAsType(source, R.id.domain_text_input_layout, "field 'domainTextInputLayout'", TextInputLayout.class);
    target.emailTextInputLayout = Utils.findOptionalViewAsType(source, R.id.email_text_input_layout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.domainEditText = Utils.findOptionalViewAsType(source, R.id.domain_edit_text, "field 'domainEditText'", EditText.class);
    target.emailEditText = Utils.findOptionalViewAsType(source, R.id.email_edit_text, "field 'emailEditText'", EditText.class);
    target.domainTextView = Utils.findOptionalViewAsType(source, R.id.domain_text_view, "field 'domainTextView'", TextView.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
    target.orSeparatorLayout = Utils.findRequiredViewAsType(source, R.id.or_separator, "field 'orSeparatorLayout'", LinearLayout.class);
    target.button2 = Utils.findOptionalViewAsType(source, R.id.button2, "field 'button2'", Button.class);
    target.radioButton1 = Utils.findOptionalViewAsType(source, R.id.radio_button1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findOptionalViewAsType(source, R.id.radio_button2, "field 'radioButton2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated call hit the exception above instead of
    // clearing again.
    this.target = null;

    // Dropping every view reference lets the view hierarchy be collected while the fragment object
    // lives on.
    target.includeRootLayout = null;
    target.loadingProgressBar = null;
    target.domainTextInputLayout = null;
    target.emailTextInputLayout = null;
    target.domainEditText = null;
    target.emailEditText = null;
    target.domainTextView = null;
    target.button1 = null;
    target.orSeparatorLayout = null;
    target.button2 = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
  }
}
