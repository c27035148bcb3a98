/*
 * Binds a row layout that holds one name TextView under a RelativeLayout root. inflate builds the
 * row and bind checks that single child, throwing if it is absent.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class RowAddPlayerNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TextViewPlayerName;

  private RowAddPlayerNameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TextViewPlayerName) {
    this.rootView = rootView;
    this.TextViewPlayerName = TextViewPlayerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddPlayerNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddPlayerNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters, and attaching happens in the next step.
    // Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_add_player_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddPlayerNameBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled block still gives the usual failure path: a null result
    // breaks out with id set, and the code below names the missing view.
    missingId: {
      id = R.id.TextView_player_name;
      TextView TextViewPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (TextViewPlayerName == null) {
        break missingId;
      }

      // The cast requires the row's top element to be a RelativeLayout.
      return new RowAddPlayerNameBinding((RelativeLayout) rootView, TextViewPlayerName);
    }
    // The resource name makes the error message show the missing id's entry name rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
