/*
 * Binds the card-selection screen's layout to typed fields. inflate builds the
 * activity_select_cards view tree, and bind fetches the back and next buttons, the search field,
 * the clear-filter button, the filter text, the two fab containers, the card-selection container
 * and the expandable card list, in that order. A lookup that returns null jumps out of the labeled
 * block, and the failure is reported by resource name. The FrameLayout root doubles as mainLayout.
 * Only bind calls the private constructor, so each field is guaranteed non-null.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class ActivitySelectCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final RelativeLayout fab;

  @NonNull
  public final RelativeLayout fabPreview;

  @NonNull
  public final ImageButton imageButtonClearFilter;

  @NonNull
  public final RelativeLayout layoutCardSelection;

  @NonNull
  public final ExpandableListView listViewSelectCards;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final TextView textViewFilter;

  private ActivitySelectCardsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull ImageButton buttonNext,
      @NonNull EditText editTextSearch, @NonNull RelativeLayout fab,
      @NonNull RelativeLayout fabPreview, @NonNull ImageButton imageButtonClearFilter,
      @NonNull RelativeLayout layoutCardSelection,
      @NonNull ExpandableListView listViewSelectCards, @NonNull FrameLayout mainLayout,
      @NonNull TextView textViewFilter) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.editTextSearch = editTextSearch;
    this.fab = fab;
    this.fabPreview = fabPreview;
    this.imageButtonClearFilter = imageButtonClearFilter;
    this.layoutCardSelection = layoutCardSelection;
    this.listViewSelectCards = listViewSelectCards;
    this.mainLayout = mainLayout;
    this.textViewFilter = textViewFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; if inflate were given true, it would
    // return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_select_cards, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each ID is assigned before its lookup, so on a break, id names exactly the view that was
    // missing and the lookups after it are skipped.
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_next;
      ImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.editText_search;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.fab;
      RelativeLayout fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_preview;
      RelativeLayout fabPreview = ViewBindings.findChildViewById(rootView, id);
      if (fabPreview == null) {
        break missingId;
      }

      // The same ID is used by the add-player header layout; the lookup is confined to rootView's
      // descendants, so only this layout's button is matched.
      id = R.id.imageButton_clear_filter;
      ImageButton imageButtonClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClearFilter == null) {
        break missingId;
      }

      id = R.id.layout_card_selection;
      RelativeLayout layoutCardSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardSelection == null) {
        break missingId;
      }

      id = R.id.listView_select_cards;
      ExpandableListView listViewSelectCards = ViewBindings.findChildViewById(rootView, id);
      if (listViewSelectCards == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById never matches rootView
      // itself; a non-FrameLayout root throws ClassCastException without updating id.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.textView_filter;
      TextView textViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilter == null) {
        break missingId;
      }

      // buttonBack and buttonNext share a type, as do fab, fabPreview and layoutCardSelection, so
      // swapped arguments here would still compile and silently cross the fields.
      return new ActivitySelectCardsBinding((FrameLayout) rootView, buttonBack, buttonNext,
          editTextSearch, fab, fabPreview, imageButtonClearFilter, layoutCardSelection,
          listViewSelectCards, mainLayout, textViewFilter);
    }
    // For example, if every view up to listView_select_cards is found but textView_filter is not,
    // id holds textView_filter and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
