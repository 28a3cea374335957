/*
 * Base activity that injects SetupActivity's fields from the app component and has the component's
 * factory build its view models.
 */
package com.eldedor.app.ui.setup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.eldedor.app.di.AppComponent;

/**
 * Hilt's base for SetupActivity, in the form that its Gradle plugin would write: fields are injected
 * before onCreate, and view models come from the component's factory.
 */
public abstract class Hilt_SetupActivity extends AppCompatActivity {
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // SetupActivity reads prefsManager right after calling super.onCreate, so injection must
    // happen first.
    AppComponent.from(this).injectSetupActivity((SetupActivity) this);
    super.onCreate(savedInstanceState);
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return AppComponent.from(this).viewModelFactory();
  }
}
