/*
 * Binds the fragment_server_picker_note layout, a text note inside a picker_item container, to
 * typed fields. inflate builds the views, adds them to the parent only when attachToParent is
 * true, and delegates to bind. bind resolves note and picker_item under the given root and wraps
 * them with the ConstraintLayout root. If either view is absent, it throws a NullPointerException
 * whose message names that field.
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

public final class FragmentServerPickerNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView note;

  @NonNull
  public final LinearLayout pickerItem;

  private FragmentServerPickerNoteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView note,
      @NonNull LinearLayout pickerItem) {
    this.rootView = rootView;
    this.note = note;
    this.pickerItem = pickerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerPickerNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerPickerNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout root, which bind
    // expects; the optional addView afterwards does the attaching.
    View root = inflater.inflate(R.layout.fragment_server_picker_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerPickerNoteBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingField;
    // A failed lookup breaks out of this block to the single throw at the end, carrying the field
    // name last stored in missingField.
    missingId: {
      missingField = "note";
      TextView note = rootView.findViewById(R.id.note);
      if (note == null) {
        break missingId;
      }

      missingField = "pickerItem";
      LinearLayout pickerItem = rootView.findViewById(R.id.picker_item);
      if (pickerItem == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout for the cast
      // to pass.
      return new FragmentServerPickerNoteBinding((ConstraintLayout) rootView, note, pickerItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
