package com.eldedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.eldedor.app.R;

/**
 * Typed handles to the views of activity_redeem. No field may be null: bind() either finds every
 * view or throws.
 */
public final class ActivityRedeemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRedeem;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRedemptions;

  @NonNull
  public final SeekBar seekBarPoints;

  @NonNull
  public final Spinner spinnerOperator;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvKesPreview;

  @NonNull
  public final TextView tvNoRedemptions;

  @NonNull
  public final TextView tvSelectedPoints;

  private ActivityRedeemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRedeem,
      @NonNull TextInputEditText etPhone, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvRedemptions, @NonNull SeekBar seekBarPoints,
      @NonNull Spinner spinnerOperator, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvBalance, @NonNull TextView tvKesPreview,
      @NonNull TextView tvNoRedemptions, @NonNull TextView tvSelectedPoints) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.etPhone = etPhone;
    this.progressBar = progressBar;
    this.rvRedemptions = rvRedemptions;
    this.seekBarPoints = seekBarPoints;
    this.spinnerOperator = spinnerOperator;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvKesPreview = tvKesPreview;
    this.tvNoRedemptions = tvNoRedemptions;
    this.tvSelectedPoints = tvSelectedPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for standalone inflation. There is no parent, so root layout params are not taken
    // from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root rather than the parent.
    // The parent still supplies layout params. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Since id is set
    // first, it then names the view that was missing, and later views are never looked up.
    missingId: {
      id = R.id.btnRedeem;
      MaterialButton btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvRedemptions;
      RecyclerView rvRedemptions = ViewBindings.findChildViewById(rootView, id);
      if (rvRedemptions == null) {
        break missingId;
      }

      id = R.id.seekBarPoints;
      SeekBar seekBarPoints = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPoints == null) {
        break missingId;
      }

      id = R.id.spinnerOperator;
      Spinner spinnerOperator = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOperator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvKesPreview;
      TextView tvKesPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvKesPreview == null) {
        break missingId;
      }

      id = R.id.tvNoRedemptions;
      TextView tvNoRedemptions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRedemptions == null) {
        break missingId;
      }

      id = R.id.tvSelectedPoints;
      TextView tvSelectedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPoints == null) {
        break missingId;
      }

      // Assumes the bound root is this layout's LinearLayout. Passing another view type throws
      // ClassCastException here.
      return new ActivityRedeemBinding((LinearLayout) rootView, btnRedeem, etPhone, progressBar,
          rvRedemptions, seekBarPoints, spinnerOperator, toolbar, tvBalance, tvKesPreview,
          tvNoRedemptions, tvSelectedPoints);
    }
    // Converts the numeric id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
