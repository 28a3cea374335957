package com.eldedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.eldedor.app.R;

/**
 * Typed handles to the views of activity_earnings. Every field is required, and bind() throws
 * rather than leave any of them null.
 */
public final class ActivityEarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvKesValue;

  @NonNull
  public final TextView tvLifetimePoints;

  @NonNull
  public final TextView tvNoTransactions;

  @NonNull
  public final TextView tvPointsBalance;

  @NonNull
  public final TextView tvRedeemedPoints;

  private ActivityEarningsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTransactions,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvKesValue, @NonNull TextView tvLifetimePoints,
      @NonNull TextView tvNoTransactions, @NonNull TextView tvPointsBalance,
      @NonNull TextView tvRedeemedPoints) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvTransactions = rvTransactions;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvKesValue = tvKesValue;
    this.tvLifetimePoints = tvLifetimePoints;
    this.tvNoTransactions = tvNoTransactions;
    this.tvPointsBalance = tvPointsBalance;
    this.tvRedeemedPoints = tvRedeemedPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only supplies layout params and inflate()
    // returns the layout's own root. Attaching happens below. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarningsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view.
    // Views after it are not checked.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvTransactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvKesValue;
      TextView tvKesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKesValue == null) {
        break missingId;
      }

      id = R.id.tvLifetimePoints;
      TextView tvLifetimePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimePoints == null) {
        break missingId;
      }

      id = R.id.tvNoTransactions;
      TextView tvNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransactions == null) {
        break missingId;
      }

      id = R.id.tvPointsBalance;
      TextView tvPointsBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsBalance == null) {
        break missingId;
      }

      id = R.id.tvRedeemedPoints;
      TextView tvRedeemedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemedPoints == null) {
        break missingId;
      }

      // The cast assumes rootView is the LinearLayout root of this layout. Any other view type
      // throws ClassCastException.
      return new ActivityEarningsBinding((LinearLayout) rootView, progressBar, rvTransactions,
          swipeRefresh, toolbar, tvKesValue, tvLifetimePoints, tvNoTransactions, tvPointsBalance,
          tvRedeemedPoints);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
