/*
 * Typed holder for the fragment_dashboard layout: inflate builds a LinearLayout-rooted tree and
 * bind resolves twelve child views by ID: six text views, four linear layouts, a switch and a
 * toolbar. The views are kept in final fields so callers can update or listen to them without
 * repeated lookups. A binding exists only when every one of the twelve views was found.
 */
package app.dortaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dortaza.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action0;

  @NonNull
  public final TextView action1;

  @NonNull
  public final TextView action2;

  @NonNull
  public final LinearLayout actiongroup0;

  @NonNull
  public final LinearLayout actiongroup1;

  @NonNull
  public final LinearLayout actiongroup2;

  @NonNull
  public final LinearLayout linearLayout0;

  @NonNull
  public final TextView status;

  /**
   * switch0 uses the platform android.widget.Switch, not a Material or AppCompat switch, so the
   * layout must declare that class or a subclass of it.
   */
  @NonNull
  public final Switch switch0;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView usersummary;

  @NonNull
  public final TextView whichNet;

  private FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull TextView action0,
      @NonNull TextView action1, @NonNull TextView action2, @NonNull LinearLayout actiongroup0,
      @NonNull LinearLayout actiongroup1, @NonNull LinearLayout actiongroup2,
      @NonNull LinearLayout linearLayout0, @NonNull TextView status, @NonNull Switch switch0,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView usersummary,
      @NonNull TextView whichNet) {
    this.rootView = rootView;
    this.action0 = action0;
    this.action1 = action1;
    this.action2 = action2;
    this.actiongroup0 = actiongroup0;
    this.actiongroup1 = actiongroup1;
    this.actiongroup2 = actiongroup2;
    this.linearLayout0 = linearLayout0;
    this.status = status;
    this.switch0 = switch0;
    this.topAppBar = topAppBar;
    this.usersummary = usersummary;
    this.whichNet = whichNet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, dropping any layout parameters the root declares in
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; adding the root is done below, and a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one missing.
    String missingId;
    missingId: {
      TextView action0 = rootView.findViewById(R.id.action0);
      if (action0 == null) {
        missingId = "action0";
        break missingId;
      }
      TextView action1 = rootView.findViewById(R.id.action1);
      if (action1 == null) {
        missingId = "action1";
        break missingId;
      }
      TextView action2 = rootView.findViewById(R.id.action2);
      if (action2 == null) {
        missingId = "action2";
        break missingId;
      }
      // The three action groups are required IDs separate from the action text views; removing a
      // group from the layout fails binding even if its text view remains.
      LinearLayout actiongroup0 = rootView.findViewById(R.id.actiongroup0);
      if (actiongroup0 == null) {
        missingId = "actiongroup0";
        break missingId;
      }
      LinearLayout actiongroup1 = rootView.findViewById(R.id.actiongroup1);
      if (actiongroup1 == null) {
        missingId = "actiongroup1";
        break missingId;
      }
      LinearLayout actiongroup2 = rootView.findViewById(R.id.actiongroup2);
      if (actiongroup2 == null) {
        missingId = "actiongroup2";
        break missingId;
      }
      LinearLayout linearLayout0 = rootView.findViewById(R.id.linearLayout0);
      if (linearLayout0 == null) {
        missingId = "linearLayout0";
        break missingId;
      }
      TextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        missingId = "status";
        break missingId;
      }
      Switch switch0 = rootView.findViewById(R.id.switch0);
      if (switch0 == null) {
        missingId = "switch0";
        break missingId;
      }
      // topAppBar uses the same ID as the toolbars in other bindings; findViewById searches only
      // this tree, so those do not clash.
      MaterialToolbar topAppBar = rootView.findViewById(R.id.topAppBar);
      if (topAppBar == null) {
        missingId = "topAppBar";
        break missingId;
      }
      // Checks run in field order, so with usersummary and whichNet both missing the error names
      // usersummary.
      TextView usersummary = rootView.findViewById(R.id.usersummary);
      if (usersummary == null) {
        missingId = "usersummary";
        break missingId;
      }
      TextView whichNet = rootView.findViewById(R.id.whichNet);
      if (whichNet == null) {
        missingId = "whichNet";
        break missingId;
      }
      // Requires the root to be a LinearLayout; any other root type throws ClassCastException at
      // this cast.
      return new FragmentDashboardBinding((LinearLayout) rootView, action0, action1, action2,
          actiongroup0, actiongroup1, actiongroup2, linearLayout0, status, switch0, topAppBar,
          usersummary, whichNet);
    }
    // Reached only through break, so missingId is always assigned; the message carries the field
    // name, e.g. switch0.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
