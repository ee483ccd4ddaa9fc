/*
 * Binds the fragment_server_picker_item layout, one selectable row, to typed fields for its
 * checkbox, picker_item container and title. inflate creates the view tree, attaches it to the
 * parent only when asked, and passes the root to bind. bind looks up the children in a fixed
 * order. It returns a binding holding all three together with the ConstraintLayout root, or throws
 * a NullPointerException naming the first child it could not find.
 */
package app.dortaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.dortaza.R;

public final class FragmentServerPickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout pickerItem;

  @NonNull
  public final TextView title;

  private FragmentServerPickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull LinearLayout pickerItem, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.pickerItem = pickerItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. Attaching is done separately, so bind
    // gets the row's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_server_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerPickerItemBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingField;
    // Lookups run in the order checkbox, pickerItem, title. missingField is updated before each
    // one, so the exception reports the first absent view; for example, a missing title with the
    // other two present yields the message ending in title.
    missingId: {
      missingField = "checkbox";
      CheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      missingField = "pickerItem";
      LinearLayout pickerItem = rootView.findViewById(R.id.picker_item);
      if (pickerItem == null) {
        break missingId;
      }

      missingField = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentServerPickerItemBinding((ConstraintLayout) rootView, checkbox, pickerItem,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
