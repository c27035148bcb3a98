/*
 * Binds the activity_game layout to typed fields: back and use buttons, a trait grid, a
 * next-player button, the card image, name and description, and the layouts that hold them.
 * inflate builds the tree and forwards it to bind, which resolves each view once and passes them
 * to the private constructor. Unlike the other views, fab and fabPreview are looked up without a
 * check, so they may be null and callers must test them before use. The FrameLayout root is kept
 * both as the private root behind getRoot() and as mainLayout.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class ActivityGameBinding implements ViewBinding {
  /**
   * The same object as mainLayout, and the value getRoot() returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final Button buttonUse;

  /**
   * Null when the bound layout has no fab view; bind does not fail over it.
   */
  @Nullable
  public final RelativeLayout fab;

  /**
   * Same rule as fab: null when fab_preview is absent from the layout.
   */
  @Nullable
  public final RelativeLayout fabPreview;

  @NonNull
  public final GridView gridViewTraits;

  @NonNull
  public final ImageButton imageButtonNextPlayer;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final RelativeLayout imageViewCardPanel;

  @NonNull
  public final RelativeLayout layoutCardView;

  @NonNull
  public final RelativeLayout layoutDefault;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final TextView textViewCardDescription;

  @NonNull
  public final TextView textViewCardName;

  private ActivityGameBinding(@NonNull FrameLayout rootView, @NonNull ImageButton buttonBack,
      @NonNull Button buttonUse, @Nullable RelativeLayout fab, @Nullable RelativeLayout fabPreview,
      @NonNull GridView gridViewTraits, @NonNull ImageButton imageButtonNextPlayer,
      @NonNull ImageView imageViewCard, @NonNull RelativeLayout imageViewCardPanel,
      @NonNull RelativeLayout layoutCardView, @NonNull RelativeLayout layoutDefault,
      @NonNull FrameLayout mainLayout, @NonNull TextView textViewCardDescription,
      @NonNull TextView textViewCardName) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonUse = buttonUse;
    this.fab = fab;
    this.fabPreview = fabPreview;
    this.gridViewTraits = gridViewTraits;
    this.imageButtonNextPlayer = imageButtonNextPlayer;
    this.imageViewCard = imageViewCard;
    this.imageViewCardPanel = imageViewCardPanel;
    this.layoutCardView = layoutCardView;
    this.layoutDefault = layoutDefault;
    this.mainLayout = mainLayout;
    this.textViewCardDescription = textViewCardDescription;
    this.textViewCardName = textViewCardName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own root rather than the
    // parent; attaching happens below, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Required lookups run in field order, so when several views are missing the error names the
      // first one, here button_back before button_use.
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_use;
      Button buttonUse = ViewBindings.findChildViewById(rootView, id);
      if (buttonUse == null) {
        break missingId;
      }

      // fab and fab_preview are optional in this layout
      RelativeLayout fab = ViewBindings.findChildViewById(rootView, R.id.fab);

      RelativeLayout fabPreview = ViewBindings.findChildViewById(rootView, R.id.fab_preview);

      // The two optional lookups never write id, so it is reassigned here before the next required
      // check, and the error below can only name a required view.
      id = R.id.gridView_traits;
      GridView gridViewTraits = ViewBindings.findChildViewById(rootView, id);
      if (gridViewTraits == null) {
        break missingId;
      }

      id = R.id.imageButton_nextPlayer;
      ImageButton imageButtonNextPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonNextPlayer == null) {
        break missingId;
      }

      id = R.id.imageView_card;
      ImageView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.imageView_card_panel;
      RelativeLayout imageViewCardPanel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCardPanel == null) {
        break missingId;
      }

      id = R.id.layout_card_view;
      RelativeLayout layoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardView == null) {
        break missingId;
      }

      id = R.id.layout_default;
      RelativeLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      // The root is not searched for; it is cast and reused as mainLayout, so a non-FrameLayout
      // root throws ClassCastException.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.textView_card_description;
      TextView textViewCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardDescription == null) {
        break missingId;
      }

      id = R.id.textView_card_name;
      TextView textViewCardName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardName == null) {
        break missingId;
      }

      // Reached only after all ten required lookups succeeded; fab and fabPreview go in as found,
      // possibly null.
      return new ActivityGameBinding((FrameLayout) rootView, buttonBack, buttonUse, fab, fabPreview,
          gridViewTraits, imageButtonNextPlayer, imageViewCard, imageViewCardPanel, layoutCardView,
          layoutDefault, mainLayout, textViewCardDescription, textViewCardName);
    }
    // The name has the form "package:id/entry", e.g. "de.aldera.boozeup:id/imageView_card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
