/*
 * Typed holder for the api_confirm layout, rooted in a ScrollView: inflate builds the tree and
 * hands it to bind, which resolves the check box, icon, prompt and warning views by ID and keeps
 * them in final fields for callers.
 */
package app.dortaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dortaza.R;

public final class ApiConfirmBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final TextView warning;

  private ApiConfirmBinding(@NonNull ScrollView rootView, @NonNull CheckBox check,
      @NonNull ImageView icon, @NonNull TextView prompt, @NonNull TextView warning) {
    this.rootView = rootView;
    this.check = check;
    this.icon = icon;
    this.prompt = prompt;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ApiConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static ApiConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; the root is attached afterwards, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.api_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApiConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one missing.
    String missingId;
    missingId: {
      CheckBox check = rootView.findViewById(R.id.check);
      if (check == null) {
        missingId = "check";
        break missingId;
      }
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        missingId = "icon";
        break missingId;
      }
      TextView prompt = rootView.findViewById(R.id.prompt);
      if (prompt == null) {
        missingId = "prompt";
        break missingId;
      }
      // Lookups run in field order, so if prompt and warning are both missing only prompt is
      // reported.
      TextView warning = rootView.findViewById(R.id.warning);
      if (warning == null) {
        missingId = "warning";
        break missingId;
      }
      // Casting requires the inflated root itself to be a ScrollView.
      return new ApiConfirmBinding((ScrollView) rootView, check, icon, prompt, warning);
    }
    // Reached only through a break, so missingId is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
