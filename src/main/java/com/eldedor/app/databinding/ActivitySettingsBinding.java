package com.eldedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.eldedor.app.R;

/**
 * Typed handles to the views of activity_settings. Every view is mandatory, and bind() throws on
 * the first one it cannot find.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBatteryOptimization;

  @NonNull
  public final MaterialButton btnDisconnect;

  @NonNull
  public final MaterialButton btnSaveInterval;

  @NonNull
  public final MaterialButton btnSaveNickname;

  @NonNull
  public final MaterialButton btnSaveSim;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final Spinner spinnerPollingInterval;

  @NonNull
  public final Spinner spinnerSim;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDeviceToken;

  @NonNull
  public final TextView tvServerUrl;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBatteryOptimization, @NonNull MaterialButton btnDisconnect,
      @NonNull MaterialButton btnSaveInterval, @NonNull MaterialButton btnSaveNickname,
      @NonNull MaterialButton btnSaveSim, @NonNull EditText etNickname,
      @NonNull Spinner spinnerPollingInterval, @NonNull Spinner spinnerSim,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvDeviceToken,
      @NonNull TextView tvServerUrl) {
    this.rootView = rootView;
    this.btnBatteryOptimization = btnBatteryOptimization;
    this.btnDisconnect = btnDisconnect;
    this.btnSaveInterval = btnSaveInterval;
    this.btnSaveNickname = btnSaveNickname;
    this.btnSaveSim = btnSaveSim;
    this.etNickname = etNickname;
    this.spinnerPollingInterval = spinnerPollingInterval;
    this.spinnerSim = spinnerSim;
    this.toolbar = toolbar;
    this.tvDeviceToken = tvDeviceToken;
    this.tvServerUrl = tvServerUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so inflate() returns the layout root and the parent only
    // supplies layout params. Attaching is done separately below. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out of this block leaves it holding the id of
    // the first view not found. Nothing after that view is checked.
    missingId: {
      id = R.id.btnBatteryOptimization;
      MaterialButton btnBatteryOptimization = ViewBindings.findChildViewById(rootView, id);
      if (btnBatteryOptimization == null) {
        break missingId;
      }

      id = R.id.btnDisconnect;
      MaterialButton btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.btnSaveInterval;
      MaterialButton btnSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveInterval == null) {
        break missingId;
      }

      id = R.id.btnSaveNickname;
      MaterialButton btnSaveNickname = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveNickname == null) {
        break missingId;
      }

      id = R.id.btnSaveSim;
      MaterialButton btnSaveSim = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSim == null) {
        break missingId;
      }

      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.spinnerPollingInterval;
      Spinner spinnerPollingInterval = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPollingInterval == null) {
        break missingId;
      }

      id = R.id.spinnerSim;
      Spinner spinnerSim = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSim == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDeviceToken;
      TextView tvDeviceToken = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceToken == null) {
        break missingId;
      }

      id = R.id.tvServerUrl;
      TextView tvServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvServerUrl == null) {
        break missingId;
      }

      // The root passed to bind() must be the LinearLayout root of activity_settings. Any other
      // view type throws ClassCastException on this cast.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnBatteryOptimization,
          btnDisconnect, btnSaveInterval, btnSaveNickname, btnSaveSim, etNickname,
          spinnerPollingInterval, spinnerSim, toolbar, tvDeviceToken, tvServerUrl);
    }
    // Maps the failing id to its resource name so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
