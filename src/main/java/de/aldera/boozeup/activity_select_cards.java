/*
 * Lets the player pick which cards, and how many copies of each, go into the next game's stack,
 * and then starts that game. The full card list lives in groups, one sorted Group per card group
 * holding SelectionCard entries. The adapter shows groupsFiltered, which is either the very same
 * list or one rebuilt by filter() from the search text. Menu actions, checkboxes and plus/minus
 * buttons change counts and selection on the SelectionCard objects, then refresh the adapter and
 * the next button. next() turns the selected counts from groups into Game's stack. Card profiles
 * are read from and written to DBHelper and loaded as a comma-separated string of card ids.
 */
package de.aldera.boozeup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class activity_select_cards extends Activity {

	/**
	 * Complete card list, rebuilt in place by setUpGroupList. next(), profile saving and the next
	 * button's visibility all read this list, never the filtered one.
	 */
	private ArrayList<Group> groups = new ArrayList<>();
	/**
	 * What the adapter displays. Every adapter position indexes this list, which is either the
	 * same object as groups (no search text) or a new list from filter(), so positions can differ
	 * from those in groups.
	 */
	private ArrayList<Group> groupsFiltered = new ArrayList<>();
	/**
	 * Lowercased, trimmed search text; also passed to Game.getHighlightedText so matches are
	 * marked in names and descriptions.
	 */
	String filterString = new String();
	private SelectCardsListAdapter adapter;
	/**
	 * Mirrors the pref_key_show_thumbnail preference; getChildView reads it on every bind to
	 * choose between the thumbnail and no-thumbnail layout of a row.
	 */
	boolean thumbnailsShown;
	SharedPreferences sharedPref;
	DBHelper mDbHelper;
	
	/**
	 * These view fields are filled by ButterKnife.bind in onCreate and stay null before that call.
	 */
	@BindView(R.id.layout_card_selection) RelativeLayout layout_card_selection;
	/**
	 * Overlay drawn over the list; its visibility decides what the back key does in onBackPressed.
	 */
	@BindView(R.id.layout_card_preview) View layout_card_preview;
	@BindView(R.id.listView_select_cards) ExpandableListView listView;
	@BindView(R.id.editText_search) EditText editText_filter;
	@BindView(R.id.button_next) ImageButton button_next;
	@BindView(R.id.button_back) ImageButton button_back;
	// card preview elements
	@BindView(R.id.textView_card_name_preview) TextView textView_card_name_preview;
	@BindView(R.id.textView_card_description_preview) TextView textView_card_description_preview;
	@BindView(R.id.textView_card_expansion_preview) TextView textView_card_expansion_preview;
	@BindView(R.id.textView_card_group_preview) TextView textView_card_group_preview;
	@BindView(R.id.imageView_card_preview) ImageView imageView_card_preview;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_cards);	
		// Must follow setContentView, because binding looks the ids up in the inflated layout.
		ButterKnife.bind(this);
		
		sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		// With readAgain false, the defaults from pref_game are written only when they have never
		// been applied, so the getBoolean calls in loadSettings find stored values.
		PreferenceManager.setDefaultValues(this, R.xml.pref_game, false);
		
		mDbHelper = new DBHelper(this);
		
		layout_card_selection.requestFocus();
		
		// The adapter does not exist yet, so the applyFilter call reached from here does nothing;
		// groupsFiltered is therefore set by hand on the next line.
		loadLastGameCardProfile();
		
		// Both fields now reference one list, so the in-place clear and refill done by
		// setUpGroupList is visible to the adapter while no search text is set.
		groupsFiltered = groups;
		
        adapter = new SelectCardsListAdapter(this);
  
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View footerView = inflater.inflate(R.layout.footer_empty_100dp, null, false);
        // Not selectable, so tapping the empty space does nothing; it is added before setAdapter,
        // which older Android versions require for list footers.
        listView.addFooterView(footerView, null, false); // add some space at the end of the list-view
        listView.setAdapter(adapter);
        expandAllGroups(true);
        
        editText_filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            	// Runs on each keystroke. Example: "  Beer Pong " becomes "beer pong", which
            	// filter() splits into the terms "beer" and "pong".
            	filterString = s.toString().toLowerCase().trim();
            	adapter.filter();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        
        // Sets the next button for whatever loadLastGameCardProfile selected.
        updateButtonStatus();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs on return from the settings screen opened from the menu, so changed
		// preferences take effect at once.
		loadSettings();
	}
	
	private void loadSettings() {
        thumbnailsShown = sharedPref.getBoolean(getString(R.string.pref_key_show_thumbnail), false);
		Game.getInstance().setPref_animateButtons(sharedPref.getBoolean(getString(R.string.pref_key_animate_buttons), true));
		Game.getInstance().setPref_animate_card_preview(sharedPref.getBoolean(getString(R.string.pref_key_animate_card_preview), true));
		// Rows pick their layout from thumbnailsShown at bind time, so they must be redrawn after
		// it is reloaded.
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_select_cards, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		// Settings Activity
		if (id == R.id.action_settings) {
			startActivity(new Intent(this, activity_settings.class));
			return true;
		// Load Defaults
		} else if (id == R.id.action_load_defaults) {
			// Rebuilds every SelectionCard from Card, discarding all counts and selections made so
			// far.
			setUpGroupList();
			adapter.notifyDataSetChanged();
			updateButtonStatus();
			return true;
		// Load Last Game Cards
		} else if (id == R.id.action_load_last_game_selections) {
			// The last game's deck is the cards still in the stack plus those already played; only
			// when both are empty is there nothing to restore.
			if(Game.getInstance().getCardsInStack().isEmpty() && Game.getInstance().getCardsPlayed().isEmpty()) {
				Toast.makeText(this, getString(R.string.no_cards_from_last_game), Toast.LENGTH_LONG).show();
			} else {
				loadLastGameCardProfile();
				adapter.notifyDataSetChanged();
				updateButtonStatus();
			}
			return true;
		// Select All Cards
		} else if (id == R.id.action_select_all) {		
			// Works on groupsFiltered, so with search text entered only the visible cards are
			// selected; when a group's name matched, that is the whole group.
			for(Group group: groupsFiltered) {
				for(SelectionCard card: group.getCards()) {
					card.setSelected(true);
				}
			}
			adapter.notifyDataSetChanged();
			updateButtonStatus();
			return true;
		// Deselect All Cards
		} else if (id == R.id.action_deselect_all) {
			for(Group group: groupsFiltered) {
				for(SelectionCard card: group.getCards()) {
					// Counts stay as they are; next() skips unselected cards, so they add nothing
					// to the stack.
					card.setSelected(false);
				}
			}
			adapter.notifyDataSetChanged();
			updateButtonStatus();
			return true;
		// Select Each Card Once
		} else if (id == R.id.action_select_each_card_once) {
			for(Group group: groupsFiltered) {
				for(SelectionCard card: group.getCards()) {
					// Example: a card at count 3 drops to 1, and an unselected card at 0 becomes
					// selected with count 1.
					card.setCount(1);
					card.setSelected(true);
				}
			}
			adapter.notifyDataSetChanged();
			updateButtonStatus();
			return true;
		// Load Card Profile
		} else if (id == R.id.action_load_card_profile) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			//Create spinner
			final ArrayList<String> profileNames = mDbHelper.getCardProfileNames();
			final Spinner spinner = new Spinner(this);
			ArrayAdapter<String> profileAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, profileNames);
			profileAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(profileAdapter);
			builder.setView(spinner);

			builder.setTitle(getString(R.string.alert_load_card_profile_title));
			builder.setMessage(getString(R.string.alert_load_card_profile_message));
			builder.setPositiveButton(getString(R.string.alert_load_card_profile_button_load), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					//Load the selected card profile
					int position = (int) spinner.getSelectedItemId();
					if (position >= 0 && position < profileNames.size()) {
						String cards = mDbHelper.loadCardProfile(profileNames.get(position));
						// A null result from the database means nothing is loaded and the current
						// selection stays.
						if (cards == null) return;
						loadCardProfile(cards);
						adapter.notifyDataSetChanged();
						updateButtonStatus();
					}
				}
			});

			builder.setNeutralButton(getString(R.string.alert_load_card_profile_button_delete), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					//Delete the selected card profile
					int position = (int) spinner.getSelectedItemId();
					if (position >= 0 && position < profileNames.size()) {
						final String profileName = profileNames.get(position);
						// A second dialog asks for confirmation; deleting only removes the stored
						// profile and leaves the current selection on screen untouched.
						AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(activity_select_cards.this);

						deleteBuilder.setTitle(String.format(getString(R.string.alert_confirm_deletion_card_profile_title), profileName));
						deleteBuilder.setMessage(String.format(getString(R.string.alert_confirm_deletion_card_profile_message), profileName));

						deleteBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								mDbHelper.deleteCardProfile(profileName);
							}
						});
						deleteBuilder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								Toast.makeText(getApplicationContext(), String.format(getString(R.string.toast_card_profile_was_not_deleted), profileName), Toast.LENGTH_LONG).show();
							}
						});

						deleteBuilder.create().show();
					}
				}
			});
			builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder.create().show();
			this.adapter.notifyDataSetChanged();
			return true;
		// Save Card Profile
		} else if (id == R.id.action_save_card_profile) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			//Create edit-text
			final EditText editText_name = new EditText(this);
			editText_name.setHint(R.string.hint_card_profile_name);

			builder.setTitle(R.string.action_save_card_profile);
			builder.setMessage(R.string.alert_save_card_profile_message);

			builder.setView(editText_name);
			// The listener is left null here and replaced after show(), because a listener set
			// through the builder closes the dialog on click, and getButton returns the button
			// only once the dialog is shown.
			builder.setPositiveButton(android.R.string.yes, null);
			builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
				}
			});

			final AlertDialog dialogSave = builder.create();
			dialogSave.show();

			//We use a different OnClickListener here to prevent saving when the input was empty
			dialogSave.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Whitespace-only input trims to "" and returns early, so the dialog stays
					// open for another try.
					final String profileName = editText_name.getText().toString().trim();
					if (profileName.isEmpty()) {
						return;
					}
					//If a card profile with the same name exists ask whether it should be overwritten
					ArrayList<String> profileNames = mDbHelper.getCardProfileNames();
					// Exact, case-sensitive comparison with the stored names.
					if (profileNames.contains(profileName)) {
						// The save dialog is hidden while the overwrite question is asked;
						// answering no shows the same dialog again with the typed name still in
						// it.
						dialogSave.dismiss();
						AlertDialog.Builder builder = new AlertDialog.Builder(activity_select_cards.this);
						builder.setTitle(String.format(getString(R.string.alert_overwrite_card_profile_title), profileName));
						builder.setMessage(String.format(getString(R.string.alert_overwrite_card_profile_message), profileName));

						builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								// Saves groups rather than groupsFiltered, so cards hidden by the
								// search are stored too.
								mDbHelper.saveCardProfile(profileName, groups);
							}
						});
						builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialogSave.show();
							}
						});
						builder.create().show();
					} else {
						mDbHelper.saveCardProfile(profileName, groups);
						dialogSave.dismiss();
					}
				}});
			return true;
			// Expand or Collapse All Groups
		} else if (id == R.id.action_expand_or_collapse_all_groups) {
			// The first group's state stands for all: if it is expanded every group collapses,
			// otherwise every group expands.
			if(listView.isGroupExpanded(0)) {
				expandAllGroups(false);
			} else {
				expandAllGroups(true);
			}			
			return true;
		// Show or Hide Card Thumbnails
		} else if (id == R.id.action_show_or_hide_card_thumbnails) {
			thumbnailsShown = !thumbnailsShown;
			// save changes to preferences
	        SharedPreferences.Editor editor = sharedPref.edit();
	        editor.putBoolean(getString(R.string.pref_key_show_thumbnail), thumbnailsShown);
	        editor.commit(); // commit changes
			adapter.notifyDataSetChanged();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}
	
	// Show icons in menu
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// MenuBuilder is the framework's internal menu class and setOptionalIconsVisible is not
		// public API, so it is reached by reflection. A missing method is ignored and the menu
		// opens without icons; any other reflection failure is rethrown unchecked.
		if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
			if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
				try {
					Method m = menu.getClass().getDeclaredMethod(
							"setOptionalIconsVisible", Boolean.TYPE);
						m.setAccessible(true);
						m.invoke(menu, true);
				} catch (NoSuchMethodException e) {
				
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
		return super.onMenuOpened(featureId, menu);
	}
	
	/**
	 * Two-level adapter over groupsFiltered: group rows carry a whole-group checkbox, child rows
	 * one card with count and buttons. Recycled row views keep their ViewHolder as the view tag,
	 * so findViewById runs only when a view is first inflated.
	 */
	public class SelectCardsListAdapter extends BaseExpandableListAdapter {
		 
		/**
		 * Shared by both row types; group rows fill only text and checkbox.
		 */
		class ViewHolder {
			TextView text;
			TextView count;
			CheckBox checkbox;
			ImageButton button_minus;
			ImageButton button_plus;
			RelativeLayout thumbnail_panel;
			ImageView thumbnail;
		}
				
		private Context context;
		/**
		 * Reassigned on every child bind; each row gets its own instance capturing its card, and
		 * the field holds only the last one created.
		 */
		View.OnClickListener cardPreviewListener;

		public SelectCardsListAdapter(Context context) {
			this.context = context;
		}
		
		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.row_child_select_cards_with_thumb, parent, false);
				
				holder = new ViewHolder();
				holder.thumbnail = convertView.findViewById(R.id.imageView_thumbnail);
				holder.thumbnail_panel = convertView.findViewById(R.id.imageView_thumbnail_panel);
				holder.text = convertView.findViewById(R.id.textView_card_name);
				holder.button_minus = convertView.findViewById(R.id.button_minus);
				holder.count = convertView.findViewById(R.id.textView_card_count);
				holder.button_plus = convertView.findViewById(R.id.button_plus);
				holder.checkbox = convertView.findViewById(R.id.checkBox_card);
				convertView.setTag(holder);
				
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// Fresh params on every bind, because a recycled row may still carry RIGHT_OF or
			// ALIGN_PARENT_LEFT from the other thumbnail mode, and rebuilding avoids stale rules.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		    lp.addRule(RelativeLayout.CENTER_VERTICAL);
		    lp.addRule(RelativeLayout.LEFT_OF, R.id.button_minus);
		    holder.text.setLayoutParams(lp);
			
			// Index into the filtered list, matching the positions the list view passes in.
			final SelectionCard selCard = groupsFiltered.get(groupPosition).getCard(childPosition);

			// card thumbnails
			if(thumbnailsShown) {
				holder.thumbnail_panel.setVisibility(View.VISIBLE);
				// Picasso loads asynchronously, showing the card back until the image arrives, and
				// fit() scales it to the ImageView's size.
				Picasso.with(context)
					.load(selCard.getCard().getImg())
					.placeholder(R.drawable.cardback)
					.fit()
					.into(holder.thumbnail);

				// With a thumbnail the name sits 2dp right of the thumbnail panel; without one it
				// is 40dp from the row's left edge.
				lp.setMargins(Game.getInstance().getPixelsFromDP(2), 0, 0, 0);
			    lp.addRule(RelativeLayout.RIGHT_OF, R.id.imageView_thumbnail_panel);
			} else {
				holder.thumbnail_panel.setVisibility(View.GONE);

				lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				lp.setMargins(Game.getInstance().getPixelsFromDP(40), 0, 0, 0);
			}
			
			// card name
			holder.text.setText(Game.getHighlightedText(selCard.getName(), filterString));
			
			// card count
			holder.count.setText(String.valueOf(selCard.getCount()));

			// The minus button looks dark at count 0, where decreaseCount does nothing. The plus
			// button looks dark from 99 on, where increaseCount does nothing.
			if (selCard.getCount() < 1) {
				holder.button_minus.setBackgroundResource(R.drawable.button_minus_dark);
			} else {
				holder.button_minus.setBackgroundResource(R.drawable.button_minus);
			}
			
			if (selCard.getCount() >= 99) {
				holder.button_plus.setBackgroundResource(R.drawable.button_plus_dark);
			} else {
				holder.button_plus.setBackgroundResource(R.drawable.button_plus);
			}
			
			// decreaseCount and increaseCount read the card back from the clicked view's tag, so
			// the tag must point at the card now bound to this recycled row.
			holder.button_minus.setTag(selCard);
			holder.button_plus.setTag(selCard);
			
			// checkbox
			if(selCard.isSelected()) {
				holder.checkbox.setChecked(true);
			} else {
				holder.checkbox.setChecked(false);
			}
	        // Replaced on every bind so a recycled checkbox acts on the current card. Checking a
	        // card at count 0 raises it to 1, because isAnyCardSelected ignores selected cards
	        // with count 0.
	        holder.checkbox.setOnClickListener(new View.OnClickListener() {
	          @Override
	          public void onClick(View v) {
	              if(holder.checkbox.isChecked()){
	            	  selCard.setSelected(true);
	            	  if(selCard.getCount() == 0) 
	            		  selCard.increaseCountBy(1);
	              } else { 
	            	  selCard.setSelected(false);
	            	}
	              // Redraw so the group checkbox follows the change; wholeGroupIsSelected is
	              // evaluated at bind time.
	              adapter.notifyDataSetChanged();
	              updateButtonStatus();
	          }
	        });

			// Display card preview on click
			cardPreviewListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Card card = selCard.getCard();

					// set the card preview
					Picasso.with(getApplicationContext())
							.load(card.getImg())
							.placeholder(R.drawable.cardback)
							.into(imageView_card_preview);
					textView_card_name_preview.setText(Game.getHighlightedText(card.getName(), filterString));
					textView_card_description_preview.setText(Game.getHighlightedText(card.getDescription(), filterString));

					// set the text field of the preview
					textView_card_expansion_preview.setText(getString(R.string.expansion) + ": " + card.getExpansionName());
					textView_card_group_preview.setText(getString(R.string.group) + ": " + card.getGroupName());

					// show card preview
					Game.getInstance().showCardPreview(layout_card_preview);

					showBackButton(View.VISIBLE);

					// hide preview on touch
					layout_card_preview.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							Game.getInstance().hideCardPreview(layout_card_preview);
							showBackButton(View.GONE);
							return true;
						}
					});

				}
			};

			holder.text.setOnClickListener(cardPreviewListener);
			// The listener is attached to the thumbnail only while it is visible; when hidden, its
			// panel is GONE and cannot be tapped.
			if(thumbnailsShown) {
				holder.thumbnail.setOnClickListener(cardPreviewListener);
			}
			
			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Counts come from the filtered group, so a helper group from filter() reports only
			// its matching cards.
			return groupsFiltered.get(groupPosition).getCardCount();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groupsFiltered.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return groupsFiltered.size();
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.row_group_select_cards, parent, false);
				
				holder = new ViewHolder();
				holder.text = convertView.findViewById(R.id.textView_group_name);
				holder.checkbox = convertView.findViewById(R.id.checkBox_group);
				convertView.setTag(holder);
				
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// Checked only when every card in the group is selected; a group without cards counts
			// as fully selected.
			final Group group = groupsFiltered.get(groupPosition);
			holder.text.setText(Game.getHighlightedText(group.getName(), filterString));
			if(wholeGroupIsSelected(group)) {
				holder.checkbox.setChecked(true);
			} else {
				holder.checkbox.setChecked(false);
			}
	        // In a filtered view this group may be a helper group holding only the matching cards,
	        // and only those are changed.
	        holder.checkbox.setOnClickListener(new View.OnClickListener() {
	          @Override
	          public void onClick(View v) {
	              if(holder.checkbox.isChecked()){
	            	 setGroupSelectionState(group, true);
	              } else { 
		             setGroupSelectionState(group, false);
	            	}
	          }
	        });
			return convertView;
		}
		
		/**
		 * Rebuilds groupsFiltered from groups for the current search text. Example: for "red wine"
		 * the terms are "red" and "wine"; a group whose name passes containsAllStrings is kept
		 * whole, otherwise a card is kept when its name passes or its description passes, each
		 * tested on its own against the full term array.
		 */
		public void filter() {
			if(filterString != null && !filterString.isEmpty()) {
				groupsFiltered = new ArrayList<>();
				// Splits on single spaces, so "a  b" yields the terms "a", "" and "b".
				String[] filterArray = filterString.split(" ");

				for(Group group: groups) {
					// The original Group object is reused here, so its card list and order are
					// exactly those of groups.
					if(Game.containsAllStrings(group.getName().toLowerCase(), filterArray)) { // if group name contains searched string: include entire group
						groupsFiltered.add(group);
					} else {
						// A new group per pass with the same name; its cards are added in the
						// order already sorted in groups.
						Group groupHelper = new Group(group.getName());

						for(SelectionCard selectionCard: group.getCards()) { // for all cards
							String cardName = selectionCard.getName().toLowerCase();
							String cardDescription = selectionCard.getDescription().toLowerCase();
							if(Game.containsAllStrings(cardName, filterArray) // if card or description contains searched string: add card
									|| Game.containsAllStrings(cardDescription, filterArray)) {
								groupHelper.addCard(selectionCard);
							} 
						}
						
						// Groups with no matching card are dropped, which shifts the positions of
						// every later group.
						if(!groupHelper.getCards().isEmpty()) groupsFiltered.add(groupHelper); // if group still contains cards add group to the filtered group list
					}
				}
			}  else { // no filter string
				// Back to sharing one list with groups.
				groupsFiltered = groups;
			}
			notifyDataSetChanged();
			// Expansion is tracked by position and the number of groups may have changed, so every
			// group is expanded again.
			expandAllGroups(true);
		}

		@Override
		public SelectionCard getChild(int groupPosition, int childPosition) {
			return groupsFiltered.get(groupPosition).getCard(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}		
	}
	
	/**
	 * True when at least one card is both selected and has a count above 0; a selected card at
	 * count 0 adds nothing to the stack, and empty input gives false.
	 */
	private boolean isAnyCardSelected(ArrayList<Group> groups) {
		for(Group group: groups) {
			for(SelectionCard selCard: group.getCards()) {
				if(selCard.getCount() > 0 && selCard.isSelected()) {
					return true;
				}
			}
		}
		return false;
	}
	
	// display the "next button"
	private void updateButtonStatus() {
		// Checks groups, not the filtered list, so selections hidden by the search still show the
		// button.
		if(isAnyCardSelected(groups)) {
			Game.getInstance().showFAB(button_next, View.VISIBLE);
		} else {
			Game.getInstance().showFAB(button_next, View.GONE);
		}
	}

	// hide the card preview if the close-button is clicked
	public void onCloseButtonClick(View view) {
		Game.getInstance().hideCardPreview(layout_card_preview);
		showBackButton(View.GONE);
	}
	
	// show or hide the back button
	private void showBackButton(int visibility) {
		Game.getInstance().showFAB(button_back, visibility);
	}

	// move on to the game activity if the "next button" is clicked
	public void next(View view) {
		// Each selected card is added as many times as its count. Example: A selected with count 3
		// and B unselected with count 2 give the stack A, A, A. The order follows the sorted
		// groups.
		if(isAnyCardSelected(groups)) {
			ArrayList<Card> cardsInStack = Game.getInstance().getNewCardsInStack(); // get cardsInStack from Game
			// Cleared first so nothing from an earlier game stays in the new stack.
			cardsInStack.clear();
			// add selected cards to stack		
			for(Group group: groups) {
				for(SelectionCard selCard: group.getCards()) {
					if(selCard.isSelected()) {
						for(int i = 0; i < selCard.getCount(); i++) {
							cardsInStack.add(selCard.getCard());
						}							
					}
				}
			}

			Game.getInstance().startGame(); // start game with selected cards
			startActivity(new Intent(this, activity_game.class)); // move to the game activity
			// Started after the game activity, so the traits screen opens on top of it.
			if(sharedPref.getBoolean(getString(R.string.pref_key_start_with_all_traits), false) && Game.getInstance().isAnyTraitCardActive()) {
				startActivity(new Intent(this, activity_show_all_traits.class)); //continue with trait display activity
			}
			// Removes this screen from the back stack, so back from the game does not return here.
			finish(); // finish the card activity
		}
	}
	
	// decrease count of the pressed card
	public void decreaseCount(View view) {
		SelectionCard selCard = (SelectionCard) view.getTag();
		// Count 0 is the floor, matching the dark minus button.
		if(selCard.getCount() == 0) return;
		selCard.decreaseCountBy(1);
		adapter.notifyDataSetChanged();
		updateButtonStatus();
	}
	
	// increase count of the pressed card
	public void increaseCount(View view) {
		SelectionCard selCard = (SelectionCard) view.getTag();
		// 99 is the ceiling, matching the dark plus button.
		if(selCard.getCount() >= 99) return;
		selCard.increaseCountBy(1);
		adapter.notifyDataSetChanged();
		updateButtonStatus();
	}
	
	// convert Card ArrayList to SelectionCard ArrayList
	public ArrayList<SelectionCard> getSelectionCardList(ArrayList<Card> cards) {
		ArrayList<SelectionCard> selectionCardList = new ArrayList<>();
		for(Card card: cards) {
			selectionCardList.add(new SelectionCard(card));
		}
		return selectionCardList;
	}
	
	// convert Card ArrayList to SelectionCard Array
	public SelectionCard[] getSelectionCardArray(ArrayList<Card> cards) {
		// Same conversion as getSelectionCardList, but into an array sized to the input list.
		SelectionCard[] selectionCards = new SelectionCard[cards.size()];
		for(int i = 0; i < cards.size(); i++) {
			selectionCards[i] = new SelectionCard(cards.get(i));
		}
		return selectionCards;
	}
	
	// convert SelectionCard ArrayList to SelectionCard Array
	public SelectionCard[] getSelectionCardArray2(ArrayList<SelectionCard> cards) {
		SelectionCard[] selectionCards = new SelectionCard[cards.size()];
		for(int i = 0; i < cards.size(); i++) {
			selectionCards[i] = cards.get(i);
		}
		return selectionCards;
	}

    private void loadLastGameCardProfile() {
    	// Copied into a new list because loadCardProfile empties the list it gets. Example: 5
    	// cards left in the stack and 3 played give 8 cards to restore.
    	ArrayList<Card> lastGameCards = new ArrayList<>(Game.getInstance().getCardsInStack());
    	lastGameCards.addAll(Game.getInstance().getCardsPlayed());
    	if(lastGameCards.isEmpty()) {
    		setUpGroupList();
    	} else {
    		loadCardProfile(lastGameCards);
    	}
    }

    /**
     * Expects card ids separated by commas, e.g. "12,12,7" sets card 12 to count 2 and card 7 to
     * count 1. Each entry that fails to parse or to build a card shows a toast and is skipped; an
     * empty string leaves every count at 0.
     */
    private void loadCardProfile(String cardString) {
    	ArrayList<Card> cards = new ArrayList<>();

    	if(!cardString.isEmpty()) {
    		//Split the string into card ids
    		String[] cardStringArray = cardString.split(",");

    		//From every card string get the card-id and create a new card object
    		int id;
    		for (String card : cardStringArray) {
				try {
					id = Integer.parseInt(card);
					cards.add(Card.newCard(id));
				} catch (Exception e) {
					Toast.makeText(this, getString(R.string.toast_error_loading_card_profile), Toast.LENGTH_LONG).show();
				}
			}
    	}
    	loadCardProfile(cards);
	}

	/**
	 * Starts from a fresh list with every card unselected at count 0, then raises a card's count
	 * once for each matching entry in cards.
	 */
	private void loadCardProfile(ArrayList<Card> cards) {
		setUpGroupList();

		//Deselect all cards
		for(Group group: groups) {
			for(SelectionCard selCard: group.getCards()) {
				selCard.setSelected(false);
				selCard.setCount(0);
			}
		}

		//Select all card from the profile
		Card currentCard;
		// Entries are taken from index 0 until the list is empty, so the caller's list is emptied;
		// both callers pass a list built only for this call.
		while(!cards.isEmpty()) {
			currentCard = cards.get(0);
			for (Group group : groups) {
				for (SelectionCard sc : group.getCards()) {
					if (sc.getCard().equals(currentCard)) {
						sc.increaseCountBy(1);
						// Stops at the first match within a group and moves on to the next group.
						break;
					}
				}
			}
			cards.remove(0);
		}

		// groupsFiltered must be rebuilt, or the filtered view would still hold groups built
		// before setUpGroupList; during onCreate the adapter is null and this does nothing.
		applyFilter();
	}
	
    private void setUpGroupList() {
    	// Clears in place rather than assigning a new list, so groupsFiltered stays the same
    	// object when no filter is set.
    	groups.clear();

		// Card group numbers run from 1 to getGroupCount inclusive.
		for(int i = 1; i <= Card.getGroupCount(); i++) {
			Group g = new Group(Card.getGroupName(i));
			g.addCards(getSelectionCardList(Card.getCards(i, 0)));
			// Cards are sorted within each group and then the groups themselves, which gives the
			// order shown and the order next() fills the stack.
			Collections.sort(g.getCards());
			groups.add(g);
		}
		Collections.sort(groups);
		applyFilter();
    }

	private void applyFilter() {
		if(adapter != null) {
			adapter.filter();
		}
	}
	
	public void clearFilter(View view) {
		// Setting empty text fires the TextWatcher, which clears filterString and lets filter()
		// show every group again.
		editText_filter.setText("");
	}
	
	private void setGroupSelectionState(Group group, boolean isSelected) {
		for(SelectionCard card: group.getCards()) {
			card.setSelected(isSelected);
			// Selecting a group raises each count-0 card to 1 so it counts as selected;
			// deselecting keeps the counts.
			if(isSelected && card.getCount() == 0) card.increaseCountBy(1);
		}
		adapter.notifyDataSetChanged();
		updateButtonStatus();
	}
	
	private boolean wholeGroupIsSelected(Group group) {
		for(SelectionCard card: group.getCards()) {
			if(!card.isSelected()) {
				return false;
			}
		}
		return true;
	}
	
	private void expandAllGroups(boolean expand) {
		// Uses the filtered count because the list view's group positions follow groupsFiltered.
		for(int i = 0; i < groupsFiltered.size(); i++) {
			if(expand) {
				listView.expandGroup(i); 
			} else {
				listView.collapseGroup(i);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open card preview, and only leaves the screen when no preview is
		// shown.
		if(layout_card_preview.getVisibility() == View.VISIBLE) {
			Game.getInstance().hideCardPreview(layout_card_preview);
			showBackButton(View.GONE);
		} else {
			super.onBackPressed();
		}
	}
}
