/*
 * Binds the progress_splash layout, which has no views looked up by id, so the binding holds only
 * its RelativeLayout root. MainActivity uses the same layout as the content of its loading dialog.
 */
package app.dortaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dortaza.R;

public final class ProgressSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ProgressSplashBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching is a separate addView, so bind always sees the
    // RelativeLayout root itself.
    View root = inflater.inflate(R.layout.progress_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressSplashBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only check is on the root itself; a null root fails with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ProgressSplashBinding((RelativeLayout) rootView);
  }
}
