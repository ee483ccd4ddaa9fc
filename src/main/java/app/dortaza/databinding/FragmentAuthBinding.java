/*
 * Typed holder for the fragment_auth layout: inflate produces a LinearLayout-rooted tree and bind
 * resolves the cancel and submit buttons, an image view and the vcode input layout by ID, keeping
 * them in final fields.
 */
package app.dortaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dortaza.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button submit;

  /**
   * vcode holds the TextInputLayout wrapper, not an edit text; its text field is reached through
   * the layout.
   */
  @NonNull
  public final TextInputLayout vcode;

  private FragmentAuthBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull ImageView imageView, @NonNull Button submit, @NonNull TextInputLayout vcode) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.imageView = imageView;
    this.submit = submit;
    this.vcode = vcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so showing it requires adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes only layout parameters here; attaching happens in the next step and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one missing.
    String missingId;
    missingId: {
      Button cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        missingId = "cancel";
        break missingId;
      }
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        missingId = "imageView";
        break missingId;
      }
      // Lookups stop at the first missing view, so a layout lacking both submit and vcode reports
      // submit.
      Button submit = rootView.findViewById(R.id.submit);
      if (submit == null) {
        missingId = "submit";
        break missingId;
      }
      TextInputLayout vcode = rootView.findViewById(R.id.vcode);
      if (vcode == null) {
        missingId = "vcode";
        break missingId;
      }
      // Requires the inflated root to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentAuthBinding((LinearLayout) rootView, cancel, imageView, submit, vcode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
