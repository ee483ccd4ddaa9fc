/*
 * Typed holder for the fragment_server_picker layout: inflate builds a LinearLayout-rooted tree
 * and bind resolves a done button, a refresh button, the server list view and a toolbar by ID,
 * keeping them in final fields.
 */
package app.dortaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dortaza.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentServerPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button pickDone;

  /**
   * refresh is typed as MaterialButton, so the view under this ID must be a MaterialButton or
   * subclass, not a plain Button.
   */
  @NonNull
  public final MaterialButton refresh;

  @NonNull
  public final ListView serverList;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentServerPickerBinding(@NonNull LinearLayout rootView, @NonNull Button pickDone,
      @NonNull MaterialButton refresh, @NonNull ListView serverList,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.pickDone = pickDone;
    this.refresh = refresh;
    this.serverList = serverList;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent; its root's XML layout parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentServerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_server_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerPickerBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one missing.
    String missingId;
    missingId: {
      Button pickDone = rootView.findViewById(R.id.pick_done);
      if (pickDone == null) {
        missingId = "pickDone";
        break missingId;
      }
      MaterialButton refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        missingId = "refresh";
        break missingId;
      }
      // The list view is only located here; bind sets no adapter or items on it.
      ListView serverList = rootView.findViewById(R.id.server_list);
      if (serverList == null) {
        missingId = "serverList";
        break missingId;
      }
      MaterialToolbar topAppBar = rootView.findViewById(R.id.topAppBar);
      if (topAppBar == null) {
        missingId = "topAppBar";
        break missingId;
      }
      // Requires a LinearLayout root, or the cast throws ClassCastException.
      return new FragmentServerPickerBinding((LinearLayout) rootView, pickDone, refresh, serverList,
          topAppBar);
    }
    // The message uses the field name, e.g. a missing pick_done ID reports pickDone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
