/*
 * Typed holder for the activity_main layout: inflate builds the view tree and passes it to bind,
 * which looks up the fragment container and upgrade button by ID and stores them in final fields
 * alongside the FrameLayout root.
 */
package app.dortaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dortaza.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ImageButton upgradeBtn;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fragmentContainer, @NonNull ImageButton upgradeBtn) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.upgradeBtn = upgradeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters; attaching is
    // done separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one missing.
    String missingId;
    missingId: {
      LinearLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        missingId = "fragmentContainer";
        break missingId;
      }
      ImageButton upgradeBtn = rootView.findViewById(R.id.upgrade_btn);
      if (upgradeBtn == null) {
        missingId = "upgradeBtn";
        break missingId;
      }
      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((FrameLayout) rootView, fragmentContainer, upgradeBtn);
    }
    // Only reached via break, e.g. no upgrade_btn gives "Missing required view with ID:
    // upgradeBtn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
