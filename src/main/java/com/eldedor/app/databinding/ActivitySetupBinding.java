/*
 * Holds typed references to the views of the setup screen's layout, whose root is a ScrollView.
 * Callers either use one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up all nine child views by id and builds the binding
 * only once every lookup succeeds; otherwise it throws, so a constructed instance never has a null
 * field. Every field is final and is set once in the private constructor.
 */
package com.eldedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.eldedor.app.R;

public final class ActivitySetupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ScrollView, so that view must be the
   * layout's root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final MaterialButton btnQuickConnect;

  @NonNull
  public final MaterialButton btnScanQr;

  @NonNull
  public final TextInputEditText etDeviceToken;

  @NonNull
  public final TextInputEditText etNickname;

  @NonNull
  public final TextInputEditText etQuickNickname;

  @NonNull
  public final TextInputEditText etServerUrl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinnerSim;

  private ActivitySetupBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnActivate,
      @NonNull MaterialButton btnQuickConnect, @NonNull MaterialButton btnScanQr,
      @NonNull TextInputEditText etDeviceToken, @NonNull TextInputEditText etNickname,
      @NonNull TextInputEditText etQuickNickname, @NonNull TextInputEditText etServerUrl,
      @NonNull ProgressBar progressBar, @NonNull Spinner spinnerSim) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnQuickConnect = btnQuickConnect;
    this.btnScanQr = btnScanQr;
    this.etDeviceToken = etDeviceToken;
    this.etNickname = etNickname;
    this.etQuickNickname = etQuickNickname;
    this.etServerUrl = etServerUrl;
    this.progressBar = progressBar;
    this.spinnerSim = spinnerSim;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * For callers with no container: the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so parent only supplies layout params. Attaching happens
   * afterwards through addView when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in field order, btnActivate first and spinnerSim last, with findChildViewById
   * searching the descendants of rootView. If etNickname is absent, the first four lookups
   * succeed, id holds R.id.etNickname when the block is left, and the exception names that
   * resource.
   */
  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnActivate;
      MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnQuickConnect;
      MaterialButton btnQuickConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickConnect == null) {
        break missingId;
      }

      id = R.id.btnScanQr;
      MaterialButton btnScanQr = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQr == null) {
        break missingId;
      }

      id = R.id.etDeviceToken;
      TextInputEditText etDeviceToken = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceToken == null) {
        break missingId;
      }

      id = R.id.etNickname;
      TextInputEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.etQuickNickname;
      TextInputEditText etQuickNickname = ViewBindings.findChildViewById(rootView, id);
      if (etQuickNickname == null) {
        break missingId;
      }

      id = R.id.etServerUrl;
      TextInputEditText etServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (etServerUrl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinnerSim;
      Spinner spinnerSim = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSim == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a ScrollView.
      return new ActivitySetupBinding((ScrollView) rootView, btnActivate, btnQuickConnect,
          btnScanQr, etDeviceToken, etNickname, etQuickNickname, etServerUrl, progressBar,
          spinnerSim);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
