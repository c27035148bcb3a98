/*
 * Robolectric tests drive the card selection activity through its expandable list adapter, menu
 * items, dialogs and next button, and check the counts, check boxes, saved profiles and game state
 * that result. Before each test the Game singleton is reset and given the players Ann and Bob, and
 * each test then opens a fresh activity with open(). The helpers find a group or card row by its
 * id through the adapter and bind a new row view on every call, so each assertion reads the
 * current state. press and nextVisibility call idle() before the test reads the outcome.
 */
package de.aldera.boozeup;

import static de.aldera.boozeup.GameTestSupport.idle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The card selection screen and the game start it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SelectCardsTest {
    /**
     * Set by open() and null before it; a second open() replaces both this and list with a new
     * screen, which the thumbnail test uses.
     */
    private activity_select_cards activity;
    private ExpandableListView list;

    @Before
    public void resetGame() {
        // Ann is added first, and the next test relies on that order when it expects Ann as the
        // current player after the game starts.
        Game g = GameTestSupport.resetGame();
        g.setNewPlayers(new ArrayList<>(Arrays.asList(new Player("Ann"), new Player("Bob"))));
    }

    private void open() {
        // setup() runs the activity through its start-up lifecycle, so the view tree and list
        // exist before any lookup.
        activity = Robolectric.buildActivity(activity_select_cards.class).setup().get();
        list = activity.findViewById(R.id.listView_select_cards);
    }


    private ExpandableListAdapter adapter() {
        return list.getExpandableListAdapter();
    }

    /**
     * Finds a group's adapter position by comparing names, because filtering changes positions;
     * returns -1 when no shown group has that name, and callers pass that on unchecked.
     */
    private int groupIndex(int groupID) {
        String name = Card.getGroupName(groupID);
        for (int i = 0; i < adapter().getGroupCount(); i++) {
            if (((Group) adapter().getGroup(i)).getName().equals(name)) return i;
        }
        return -1;
    }

    private View groupRow(int groupID) {
        // A null convertView makes the adapter bind a fresh group row, so the check box reflects
        // the group's current state.
        return adapter().getGroupView(groupIndex(groupID), true, null, list);
    }

    /** The row of a card, rebound as the list would draw it now. */
    private View cardRow(int cardId) {
        // The new card is only used to learn its group id; the loop then scans that group's
        // children for the matching card id.
        Card card = Card.newCard(cardId);
        int g = groupIndex(card.getGroupID());
        for (int c = 0; c < adapter().getChildrenCount(g); c++) {
            if (((SelectionCard) adapter().getChild(g, c)).getCard().getId() == cardId) {
                return adapter().getChildView(g, c, false, null, list);
            }
        }
        // Fails the test with the card id named when the card is filtered out or missing.
        throw new AssertionError("no row for card " + cardId);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Counts are read from the label, so they are compared as strings such as "4".
     */
    private String count(int cardId) {
        return text(cardRow(cardId), R.id.textView_card_count);
    }

    private boolean groupChecked(int groupID) {
        return ((CheckBox) groupRow(groupID).findViewById(R.id.checkBox_group)).isChecked();
    }

    private boolean checked(int cardId) {
        return ((CheckBox) cardRow(cardId).findViewById(R.id.checkBox_card)).isChecked();
    }

    private void click(int cardId, int viewId) {
        cardRow(cardId).findViewById(viewId).performClick();
    }

    private int minusBackground(int cardId) {
        // The shadow reports which drawable resource the background was created from, which tells
        // button_minus_dark apart from button_minus.
        return shadowOf(cardRow(cardId).findViewById(R.id.button_minus).getBackground()).getCreatedFromResId();
    }

    /**
     * The dialog is cast to AlertDialog to reach a button by its which constant (positive,
     * negative or neutral).
     */
    private static void press(android.app.Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        idle();
    }

    private void menu(int id) {
        // Calls the handler directly with a fake item that carries only the id, so no menu needs
        // to be inflated.
        activity.onOptionsItemSelected(new RoboMenuItem(id));
    }

    private int nextVisibility() {
        idle();
        return activity.findViewById(R.id.button_next).getVisibility();
    }

    // Groups with default counts, +/- within 0..99, card and group check boxes.
    @Test
    public void cardsAreGroupedWithDefaultCountsAndCountsAndCheckBoxesChangeTheSelection() {
        open();
        assertEquals(Card.getGroupCount(), adapter().getGroupCount());
        assertEquals(Card.getGroupName(Game.GROUP_TRAITS), text(groupRow(Game.GROUP_TRAITS), R.id.textView_group_name));
        assertTrue(groupChecked(Game.GROUP_TRAITS));
        // Card 1 starts at its default count of 4 and is checked, which is enough to show the next
        // button.
        assertEquals("4", count(1));
        assertTrue(checked(1));
        assertEquals(View.VISIBLE, nextVisibility());
        // card 32 starts at 0: unchecked, minus dark and inert, its group not fully checked
        assertEquals("0", count(32));
        assertFalse(checked(32));
        assertEquals(R.drawable.button_minus_dark, minusBackground(32));
        assertFalse(groupChecked(Game.GROUP_MATHEMATICS));
        // Minus on a zero count changes nothing: the count stays at 0 and never goes negative.
        click(32, R.id.button_minus);
        assertEquals("0", count(32));
        // checking a card with count 0 raises it to 1
        click(32, R.id.checkBox_card);
        assertEquals("1", count(32));
        assertTrue(checked(32));
        assertEquals(R.drawable.button_minus, minusBackground(32));

        // Plus raises card 1 from 4 to 5; five minus clicks then reach 0, and the sixth checks the
        // lower bound and unchecks the card.
        click(1, R.id.button_plus);
        assertEquals("5", count(1));
        for (int i = 0; i < 6; i++) click(1, R.id.button_minus);
        assertEquals("0", count(1));
        assertFalse(checked(1));
        // A hundred plus clicks from 0 would give 100, but the count stops at 99.
        for (int i = 0; i < 100; i++) click(1, R.id.button_plus);
        assertEquals("99", count(1));

        // the group check box deselects, then reselects, every card of the group
        groupRow(Game.GROUP_TRAITS).findViewById(R.id.checkBox_group).performClick();
        // After one click on the group box, every card of the group is unchecked and the group box
        // is clear as well.
        for (Card c : Card.getCards(Game.GROUP_TRAITS, 0)) assertFalse(checked(c.getId()));
        assertFalse(groupChecked(Game.GROUP_TRAITS));
        groupRow(Game.GROUP_TRAITS).findViewById(R.id.checkBox_group).performClick();
        for (Card c : Card.getCards(Game.GROUP_TRAITS, 0)) assertTrue(checked(c.getId()));
        // Rechecking the group leaves card 1 at 99, so unchecking does not reset a card's count.
        assertEquals("99", count(1));
    }

    // The search filter narrows groups and cards; tapping a card's text opens its preview.
    @Test
    public void filterNarrowsTheListAndTappingACardShowsItsPreview() {
        open();
        EditText filter = activity.findViewById(R.id.editText_search);
        // "Tongue" matches the tongue twisters group name, so only that group remains, with all of
        // its cards.
        filter.setText("Tongue");
        assertEquals(1, adapter().getGroupCount());
        assertEquals(Card.getGroupName(Game.GROUP_TONGUE_TWISTERS), ((Group) adapter().getGroup(0)).getName());
        assertEquals(Card.getCards(Game.GROUP_TONGUE_TWISTERS, 0).size(), adapter().getChildrenCount(0));

        // "trait 49" narrows the list to a single group holding only card 49.
        filter.setText("trait 49");
        assertEquals(1, adapter().getGroupCount());
        assertEquals(1, adapter().getChildrenCount(0));
        View row = adapter().getChildView(0, 0, true, null, list);
        String name = Card.newCard(49).getName();
        assertEquals(name, text(row, R.id.textView_card_name));

        View preview = activity.findViewById(R.id.layout_card_preview);
        assertEquals(View.GONE, preview.getVisibility());
        // Tapping the card name opens the preview; back then closes the preview rather than
        // finishing the activity.
        row.findViewById(R.id.textView_card_name).performClick();
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(name, text(preview, R.id.textView_card_name_preview));
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, preview.getVisibility());
        assertFalse(activity.isFinishing());

        // The clear button empties the filter and brings back every group.
        activity.findViewById(R.id.imageButton_clear_filter).performClick();
        assertEquals(Card.getGroupCount(), adapter().getGroupCount());
    }

    // Menu entries that change the whole selection: none, each once, defaults, last game's cards.
    @Test
    public void menuSelectsNoneEachOnceDefaultsAndLastGamesCards() {
        open();
        // With nothing selected the next button is hidden, and selecting all shows it again.
        menu(R.id.action_deselect_all);
        assertFalse(checked(1));
        assertFalse(checked(53));
        assertEquals(View.GONE, nextVisibility());
        menu(R.id.action_select_all);
        assertTrue(checked(1));
        assertEquals(View.VISIBLE, nextVisibility());
        // Select each card once sets every count to 1, even for card 32, which defaults to 0, and
        // checks it.
        menu(R.id.action_select_each_card_once);
        assertEquals("1", count(1));
        assertEquals("1", count(32));
        assertTrue(checked(32));
        menu(R.id.action_load_defaults);
        assertEquals("4", count(1));
        assertEquals("0", count(32));

        // With an empty stack and no played cards, a toast reports that there is nothing to load.
        menu(R.id.action_load_last_game_selections);
        assertEquals(activity.getString(R.string.no_cards_from_last_game), ShadowToast.getTextOfLatestToast());
        // The stack holds card 1 twice and card 5 was played once, so loading gives card 1 a count
        // of 2 and card 5 a count of 1, and card 4 falls to 0 and is unchecked.
        Game.getInstance().getCardsInStack().addAll(Arrays.asList(Card.newCard(1), Card.newCard(1)));
        Game.getInstance().getCardsPlayed().add(Card.newCard(5));
        menu(R.id.action_load_last_game_selections);
        assertEquals("2", count(1));
        assertEquals("1", count(5));
        assertEquals("0", count(4));
        assertFalse(checked(4));
        // Loading reads the game's lists without removing cards: 2 in the stack plus 1 played
        // still makes 3.
        assertEquals(3, Game.getInstance().getCardsInStack().size() + Game.getInstance().getCardsPlayed().size());
    }

    // Expand/collapse all groups and the thumbnails toggle (kept in the preferences).
    @Test
    public void menuExpandsCollapsesAndTogglesThumbnails() {
        open();
        // Groups open expanded; the first toggle collapses every group and the second expands them
        // all.
        assertTrue(list.isGroupExpanded(0));
        menu(R.id.action_expand_or_collapse_all_groups);
        for (int i = 0; i < adapter().getGroupCount(); i++) assertFalse(list.isGroupExpanded(i));
        menu(R.id.action_expand_or_collapse_all_groups);
        for (int i = 0; i < adapter().getGroupCount(); i++) assertTrue(list.isGroupExpanded(i));

        // Thumbnails are hidden by default; the toggle shows them and stores true under the
        // thumbnail preference key.
        assertEquals(View.GONE, cardRow(1).findViewById(R.id.imageView_thumbnail_panel).getVisibility());
        menu(R.id.action_show_or_hide_card_thumbnails);
        assertEquals(View.VISIBLE, cardRow(1).findViewById(R.id.imageView_thumbnail_panel).getVisibility());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(activity.getString(R.string.pref_key_show_thumbnail), false));
        open(); // a new screen keeps the choice
        assertEquals(View.VISIBLE, cardRow(1).findViewById(R.id.imageView_thumbnail_panel).getVisibility());
    }

    // Save (empty name ignored, same name asks to overwrite), load and delete card profiles.
    @Test
    public void cardProfilesAreSavedLoadedAndDeletedWithTheirDialogs() {
        open();
        DBHelper db = new DBHelper(activity);
        menu(R.id.action_save_card_profile);
        AlertDialog save = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText name = (EditText) shadowOf(save).getView();
        // A name of only spaces leaves the dialog open and saves nothing.
        name.setText("   ");
        press(save, AlertDialog.BUTTON_POSITIVE);
        assertTrue(save.isShowing());
        assertTrue(db.getCardProfileNames().isEmpty());
        name.setText("Party");
        press(save, AlertDialog.BUTTON_POSITIVE);
        assertFalse(save.isShowing());
        assertEquals(Collections.singletonList("Party"), db.getCardProfileNames());

        // change the selection, save under the same name: overwrite is asked first
        click(1, R.id.button_minus);
        // The minus click before this took card 1 from 4 to 3, so the overwritten profile differs
        // from the first save.
        menu(R.id.action_save_card_profile);
        save = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(save).getView()).setText("Party");
        press(save, AlertDialog.BUTTON_POSITIVE);
        AlertDialog overwrite = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.alert_overwrite_card_profile_title, "Party"),
                shadowOf(overwrite).getTitle().toString());
        press(overwrite, AlertDialog.BUTTON_POSITIVE);
        // The overwritten profile string, split on commas, holds exactly three entries equal to
        // "1".
        assertEquals(3, Collections.frequency(Arrays.asList(db.loadCardProfile("Party").split(",")), "1"));

        // load it back after selecting nothing
        menu(R.id.action_deselect_all);
        menu(R.id.action_load_card_profile);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // Loading brings back the overwritten count of 3 for card 1, and card 32 stays at 0.
        assertEquals("3", count(1));
        assertTrue(checked(1));
        assertEquals("0", count(32));

        // delete asks for confirmation and takes only that profile, even when its name is a LIKE pattern
        menu(R.id.action_save_card_profile);
        save = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(save).getView()).setText("P_rty");
        // The underscore is a single-character wildcard in SQL LIKE, so a pattern match on this
        // name would also match "Party".
        press(save, AlertDialog.BUTTON_POSITIVE);
        menu(R.id.action_load_card_profile);
        // The neutral button of the load dialog opens a deletion confirmation that names the
        // profile.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.alert_confirm_deletion_card_profile_title, "P_rty"),
                shadowOf(confirm).getTitle().toString());
        assertEquals(2, db.getCardProfileNames().size());
        press(confirm, AlertDialog.BUTTON_POSITIVE);
        // Only "P_rty" is removed, and "Party" survives.
        assertEquals(Collections.singletonList("Party"), db.getCardProfileNames());
    }

    // Next puts each selected card count times in the stack, starts the game and opens it.
    @Test
    public void nextFillsTheStackStartsTheGameAndOpensIt() {
        open();
        // Deselecting keeps card 1's count of 4, so checking it and pressing minus twice leaves 2;
        // checking card 5 gives it 1.
        menu(R.id.action_deselect_all);
        click(1, R.id.checkBox_card);
        click(1, R.id.button_minus);
        click(1, R.id.button_minus);
        click(5, R.id.checkBox_card);
        activity.findViewById(R.id.button_next).performClick();

        Game g = Game.getInstance();
        // Each selected card goes into the new stack as many times as its count: 2 + 1 = 3.
        assertEquals(3, g.getNewCardsInStack().size());
        assertEquals(2, Collections.frequency(g.getNewCardsInStack(), Card.newCard(1)));
        assertEquals(1, Collections.frequency(g.getNewCardsInStack(), Card.newCard(5)));
        assertEquals(3, g.getCardsInStack().size());
        // The new players become the game's players, and Ann, the first one, is the current
        // player.
        assertEquals(g.getNewPlayers(), g.getPlayers());
        assertEquals("Ann", g.getCurrentPlayer().getName());
        assertEquals(activity_game.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Only one activity is started, and the selection screen finishes itself.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    // With "start with all traits" the traits are dealt and the traits screen opens on top.
    @Test
    public void startWithAllTraitsDealsTheTraitsAndOpensTheTraitsScreen() {
        // commit() writes the preference at once, so the activity reads true when it opens.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(RuntimeEnvironment.getApplication().getString(R.string.pref_key_start_with_all_traits), true)
                .commit();
        open();
        menu(R.id.action_deselect_all);
        click(1, R.id.checkBox_card);
        activity.findViewById(R.id.button_next).performClick();

        ArrayList<Player> players = Game.getInstance().getPlayers();
        // XOR holds only when exactly one of the two players was dealt trait card 1.
        assertTrue(players.get(0).hasTrait(1) ^ players.get(1).hasTrait(1)); // dealt to one random player
        // the latest start comes first: the traits screen opened after (on top of) the game
        assertEquals(activity_show_all_traits.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The game screen was started first, so it comes second when the started activities are
        // read back.
        assertEquals(activity_game.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
