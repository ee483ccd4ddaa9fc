/*
 * Binds the fragment_server_picker_header layout to typed fields. inflate builds the view tree,
 * optionally adds it to a parent, and hands the root to bind, which looks up the header_title
 * TextView and the picker_item LinearLayout. The binding keeps the root and both children, so
 * callers use its fields instead of repeating lookups. A layout missing either child makes bind
 * throw a NullPointerException that names the missing field.
 */
package app.dortaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.dortaza.R;

public final class FragmentServerPickerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout pickerItem;

  private FragmentServerPickerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTitle, @NonNull LinearLayout pickerItem) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.pickerItem = pickerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerPickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerPickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view in a separate step. That way bind always
    // receives the layout's own root, not the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_server_picker_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerPickerHeaderBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingField;
    // The labeled block lets each failed lookup jump straight to the throw below, while
    // missingField still holds the name of the view that was not found.
    missingId: {
      missingField = "headerTitle";
      TextView headerTitle = rootView.findViewById(R.id.header_title);
      if (headerTitle == null) {
        break missingId;
      }

      missingField = "pickerItem";
      LinearLayout pickerItem = rootView.findViewById(R.id.picker_item);
      if (pickerItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new FragmentServerPickerHeaderBinding((ConstraintLayout) rootView, headerTitle,
          pickerItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
