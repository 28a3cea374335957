package com.eldedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.eldedor.app.R;

/**
 * Typed handles to the views of activity_home. All eleven views are required, and a layout lacking
 * any one of them fails in bind().
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwitchMaterial switchService;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMonthPoints;

  @NonNull
  public final TextView tvMonthSms;

  @NonNull
  public final TextView tvServerUrl;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTodayPoints;

  @NonNull
  public final TextView tvTodaySms;

  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwitchMaterial switchService,
      @NonNull TextView tvDeviceName, @NonNull TextView tvMonthPoints,
      @NonNull TextView tvMonthSms, @NonNull TextView tvServerUrl, @NonNull TextView tvStatus,
      @NonNull TextView tvTodayPoints, @NonNull TextView tvTodaySms) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.switchService = switchService;
    this.tvDeviceName = tvDeviceName;
    this.tvMonthPoints = tvMonthPoints;
    this.tvMonthSms = tvMonthSms;
    this.tvServerUrl = tvServerUrl;
    this.tvStatus = tvStatus;
    this.tvTodayPoints = tvTodayPoints;
    this.tvTodaySms = tvTodaySms;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root gets no parent-derived layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false on purpose. With true, inflate() would return the parent
    // instead of the layout root. A caller asking to attach must pass a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup comes back null and breaks out, id still
    // holds that view's id. Only the first missing view is reported.
    missingId: {
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.switchService;
      SwitchMaterial switchService = ViewBindings.findChildViewById(rootView, id);
      if (switchService == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvMonthPoints;
      TextView tvMonthPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPoints == null) {
        break missingId;
      }

      id = R.id.tvMonthSms;
      TextView tvMonthSms = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSms == null) {
        break missingId;
      }

      id = R.id.tvServerUrl;
      TextView tvServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvServerUrl == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTodayPoints;
      TextView tvTodayPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPoints == null) {
        break missingId;
      }

      id = R.id.tvTodaySms;
      TextView tvTodaySms = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySms == null) {
        break missingId;
      }

      // The root must be the CoordinatorLayout from activity_home; binding any other root view
      // fails this cast.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, bottomNav, progressBar,
          swipeRefresh, switchService, tvDeviceName, tvMonthPoints, tvMonthSms, tvServerUrl,
          tvStatus, tvTodayPoints, tvTodaySms);
    }
    // Resolves the id to a name such as its package, type and entry, so the exception points at
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
