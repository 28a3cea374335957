/*
 * Binds the three text views of one redemption card, whose root is a MaterialCardView. The inflate
 * methods load the item layout and hand its root to bind, which resolves each text view by id and
 * throws if any is missing, so every field of a built instance is non-null.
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

public final class ItemRedemptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvRedemptionDate;

  @NonNull
  public final TextView tvRedemptionPoints;

  @NonNull
  public final TextView tvRedemptionStatus;

  private ItemRedemptionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvRedemptionDate, @NonNull TextView tvRedemptionPoints,
      @NonNull TextView tvRedemptionStatus) {
    this.rootView = rootView;
    this.tvRedemptionDate = tvRedemptionDate;
    this.tvRedemptionPoints = tvRedemptionPoints;
    this.tvRedemptionStatus = tvRedemptionStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no container, the card root gets no layout params from a parent.
   */
  @NonNull
  public static ItemRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout params; addView runs afterwards when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_redemption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up date, points, then status. A layout lacking only the status view passes the first two
   * lookups, leaves id at R.id.tvRedemptionStatus and throws with that resource name. The root
   * must be a MaterialCardView for the cast to succeed.
   */
  @NonNull
  public static ItemRedemptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tvRedemptionDate;
      TextView tvRedemptionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRedemptionDate == null) {
        break missingId;
      }

      id = R.id.tvRedemptionPoints;
      TextView tvRedemptionPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRedemptionPoints == null) {
        break missingId;
      }

      id = R.id.tvRedemptionStatus;
      TextView tvRedemptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRedemptionStatus == null) {
        break missingId;
      }

      return new ItemRedemptionBinding((MaterialCardView) rootView, tvRedemptionDate,
          tvRedemptionPoints, tvRedemptionStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
