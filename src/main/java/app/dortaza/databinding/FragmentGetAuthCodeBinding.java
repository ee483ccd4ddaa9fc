/*
 * Typed holder for the fragment_get_auth_code layout: inflate builds a FrameLayout-rooted tree and
 * bind resolves three buttons, an image view and an input layout by ID, storing them in final
 * fields.
 */
package app.dortaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dortaza.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentGetAuthCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  /**
   * editText holds a TextInputLayout, the wrapper around the text field, not the field itself.
   */
  @NonNull
  public final TextInputLayout editText;

  @NonNull
  public final Button fire;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button signup;

  private FragmentGetAuthCodeBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull TextInputLayout editText, @NonNull Button fire, @NonNull ImageView imageView,
      @NonNull Button signup) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.fire = fire;
    this.imageView = imageView;
    this.signup = signup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its XML layout parameters are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentGetAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than by the inflater; a null parent with true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_get_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetAuthCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one missing.
    String missingId;
    missingId: {
      // The generic findViewById result is cast to Button at this assignment, so a different
      // widget under this ID throws ClassCastException.
      Button button = rootView.findViewById(R.id.button);
      if (button == null) {
        missingId = "button";
        break missingId;
      }
      TextInputLayout editText = rootView.findViewById(R.id.editText);
      if (editText == null) {
        missingId = "editText";
        break missingId;
      }
      Button fire = rootView.findViewById(R.id.fire);
      if (fire == null) {
        missingId = "fire";
        break missingId;
      }
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        missingId = "imageView";
        break missingId;
      }
      // Last check; with fire and signup both missing, only fire is reported.
      Button signup = rootView.findViewById(R.id.signup);
      if (signup == null) {
        missingId = "signup";
        break missingId;
      }
      // Needs the root to be a FrameLayout, matching getRoot's return type; another root type
      // fails this cast.
      return new FragmentGetAuthCodeBinding((FrameLayout) rootView, button, editText, fire,
          imageView, signup);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
