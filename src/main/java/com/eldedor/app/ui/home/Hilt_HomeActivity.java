package com.eldedor.app.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.eldedor.app.di.AppComponent;

/**
 * Hilt's base for HomeActivity, in the form that its Gradle plugin would write: fields are injected
 * before onCreate, and view models come from the component's factory.
 */
public abstract class Hilt_HomeActivity extends AppCompatActivity {
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    ((HomeActivity_GeneratedInjector) AppComponent.from(this)).injectHomeActivity((HomeActivity) this);
    super.onCreate(savedInstanceState);
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return AppComponent.from(this).viewModelFactory();
  }
}
