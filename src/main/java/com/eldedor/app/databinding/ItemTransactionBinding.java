/*
 * Binds the date, points and type text views of one transaction card with a MaterialCardView root.
 * Both inflate paths finish in bind, which finds each view by id in that order and throws on the
 * first one missing, so a returned binding always carries three non-null views.
 */
package com.eldedor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldedor.app.R;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionPoints;

  @NonNull
  public final TextView tvTransactionType;

  private ItemTransactionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvTransactionDate, @NonNull TextView tvTransactionPoints,
      @NonNull TextView tvTransactionType) {
    this.rootView = rootView;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionPoints = tvTransactionPoints;
    this.tvTransactionType = tvTransactionType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container contributes layout params to the card root.
   */
  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView after inflation, so the inflater uses parent only for layout
   * params; attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tvTransactionPoints is missing, the date lookup succeeds, the block is left with id set to
   * R.id.tvTransactionPoints, and the exception names that resource. The type view is never looked
   * up in that case.
   */
  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tvTransactionDate;
      TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tvTransactionPoints;
      TextView tvTransactionPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionPoints == null) {
        break missingId;
      }

      id = R.id.tvTransactionType;
      TextView tvTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionType == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is the layout's MaterialCardView root.
      return new ItemTransactionBinding((MaterialCardView) rootView, tvTransactionDate,
          tvTransactionPoints, tvTransactionType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
