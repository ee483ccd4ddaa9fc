/*
 * Typed holder for the fragment_anti_extreme layout: inflate builds the tree under a LinearLayout
 * root and bind resolves eleven child views by ID: three text input layouts, three text fields,
 * three buttons, a text view and a toolbar. Callers then reach the email, input and output fields
 * and the copy and submit buttons through final fields rather than repeated lookups. bind is the
 * single place that checks the layout; it either returns a complete binding or throws.
 */
package app.dortaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dortaza.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAntiExtremeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button copyContent;

  @NonNull
  public final Button copyEmail;

  @NonNull
  public final TextInputLayout editText;

  @NonNull
  public final TextInputLayout editText2;

  @NonNull
  public final TextInputLayout editText3;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputEditText output;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView text3;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentAntiExtremeBinding(@NonNull LinearLayout rootView,
      @NonNull Button copyContent, @NonNull Button copyEmail, @NonNull TextInputLayout editText,
      @NonNull TextInputLayout editText2, @NonNull TextInputLayout editText3,
      @NonNull TextInputEditText email, @NonNull TextInputEditText input,
      @NonNull TextInputEditText output, @NonNull Button submit, @NonNull TextView text3,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.copyContent = copyContent;
    this.copyEmail = copyEmail;
    this.editText = editText;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.email = email;
    this.input = input;
    this.output = output;
    this.submit = submit;
    this.text3 = text3;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAntiExtremeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: with no parent, the root's XML layout parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentAntiExtremeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; passing false keeps the parent only as a
    // source of layout parameters so the binding can add the root itself.
    View root = inflater.inflate(R.layout.fragment_anti_extreme, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAntiExtremeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one missing.
    String missingId;
    missingId: {
      Button copyContent = rootView.findViewById(R.id.copy_content);
      if (copyContent == null) {
        missingId = "copyContent";
        break missingId;
      }
      Button copyEmail = rootView.findViewById(R.id.copy_email);
      if (copyEmail == null) {
        missingId = "copyEmail";
        break missingId;
      }
      // The TextInputLayout wrappers and their TextInputEditText children are looked up
      // separately, so each ID must exist on its own in the layout.
      TextInputLayout editText = rootView.findViewById(R.id.editText);
      if (editText == null) {
        missingId = "editText";
        break missingId;
      }
      TextInputLayout editText2 = rootView.findViewById(R.id.editText2);
      if (editText2 == null) {
        missingId = "editText2";
        break missingId;
      }
      TextInputLayout editText3 = rootView.findViewById(R.id.editText3);
      if (editText3 == null) {
        missingId = "editText3";
        break missingId;
      }
      TextInputEditText email = rootView.findViewById(R.id.email);
      if (email == null) {
        missingId = "email";
        break missingId;
      }
      TextInputEditText input = rootView.findViewById(R.id.input);
      if (input == null) {
        missingId = "input";
        break missingId;
      }
      TextInputEditText output = rootView.findViewById(R.id.output);
      if (output == null) {
        missingId = "output";
        break missingId;
      }
      Button submit = rootView.findViewById(R.id.submit);
      if (submit == null) {
        missingId = "submit";
        break missingId;
      }
      TextView text3 = rootView.findViewById(R.id.text3);
      if (text3 == null) {
        missingId = "text3";
        break missingId;
      }
      // Last lookup; a layout missing several views reports only the earliest in this order, e.g.
      // both text3 and topAppBar absent yields text3.
      MaterialToolbar topAppBar = rootView.findViewById(R.id.topAppBar);
      if (topAppBar == null) {
        missingId = "topAppBar";
        break missingId;
      }
      // Succeeds only if the root view is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentAntiExtremeBinding((LinearLayout) rootView, copyContent, copyEmail,
          editText, editText2, editText3, email, input, output, submit, text3, topAppBar);
    }
    // The message uses the field name, not the resource name, e.g. a missing copy_content reports
    // copyContent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
