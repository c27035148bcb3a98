package de.aldera.boozeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import de.aldera.boozeup.cards.Card7;

@RunWith(RobolectricTestRunner.class)
public class CardRulesTest {
    private Application app;
    private Game game;

    @Before
    public void resetGame() {
        app = RuntimeEnvironment.getApplication();
        game = GameTestSupport.resetGame();
        game.setPref_animateCard(false);
        game.setPref_animateButtons(false);
        game.setPref_animate_card_preview(false);
    }

    // Card model: newCard builds cards.CardN for a known id, throws for an unknown one; cards are equal by id.
    @Test
    public void newCardBuildsTheCardOfItsIdAndRejectsUnknownIds() {
        Card card = Card.newCard(7);
        assertTrue(card instanceof Card7);
        assertEquals(7, card.getId());
        assertEquals(app.getString(R.string.card7_name), card.getName());

        for (int unknown : new int[]{0, 55, -1}) {
            try {
                Card.newCard(unknown);
                fail("card id " + unknown + " must not exist");
            } catch (IllegalArgumentException expected) {
                // loadCardProfile catches this and skips the id
            }
        }

        // Profile loading and DB merging rely on a fresh card equalling one already in a list.
        ArrayList<Card> cards = new ArrayList<>(Arrays.asList(Card.newCard(3), Card.newCard(7), Card.newCard(7)));
        assertTrue(cards.remove(Card.newCard(7)));
        assertEquals(Arrays.asList(3, 7), GameTestSupport.ids(cards));
    }

    // Card model: the traits group holds exactly cards 1-4, 23, 49; every card 1..54 is in exactly one group.
    @Test
    public void traitGroupHoldsExactlyTheTraitCardsAndEveryCardHasOneGroup() {
        assertEquals(Arrays.asList(1, 2, 3, 4, 23, 49), GameTestSupport.ids(Card.getCards(Game.GROUP_TRAITS, 0)));

        List<Integer> all = new ArrayList<>();
        for (int group = 1; group <= Card.getGroupCount(); group++) {
            for (Card card : Card.getCards(group, 0)) {
                assertEquals(group, card.getGroupID());
                all.add(card.getId());
            }
        }
        Collections.sort(all);
        List<Integer> expected = new ArrayList<>();
        for (int id = 1; id <= 54; id++) {
            expected.add(id);
        }
        assertEquals(expected, all);
    }

    // "Start with all traits": of the mutex pair 2/3 exactly one is dealt, every other trait once.
    @Test
    public void dealingAllTraitsGivesOnlyOneOfAMutexPair() {
        // Repeated so both random choices are likely taken; the assertions hold for either.
        for (int round = 0; round < 12; round++) {
            Player ann = new Player("Ann");
            Player ben = new Player("Ben");
            game.setPlayers(new ArrayList<>(Arrays.asList(ann, ben)));
            game.setCardsInStack(new ArrayList<>(Arrays.asList(Card.newCard(2), Card.newCard(9),
                    Card.newCard(3), Card.newCard(2), Card.newCard(1), Card.newCard(3))));

            game.enrollAllTraitsToRandomPlayers();

            List<Integer> dealt = new ArrayList<>(ann.getTraits());
            dealt.addAll(ben.getTraits());
            Collections.sort(dealt);
            assertTrue("dealt " + dealt, dealt.equals(Arrays.asList(1, 2)) || dealt.equals(Arrays.asList(1, 3)));
        }
    }

    // Traits: a trait is held by one player only and takes its mutex partner from whoever holds it.
    @Test
    public void addingATraitTakesItAndItsMutexPartnerFromTheHolder() {
        Player ann = new Player("Ann");
        Player ben = new Player("Ben");
        game.setPlayers(new ArrayList<>(Arrays.asList(ann, ben)));
        ann.addTrait(3);

        // Ben draws 2: Ann loses its partner 3.
        assertTrue(game.addTraitToPlayer(ben, 2));
        assertEquals(Collections.emptyList(), ann.getTraits());
        assertEquals(Arrays.asList(2), ben.getTraits());

        // Ann takes 2: it moves from Ben to Ann.
        assertTrue(game.addTraitToPlayer(ann, 2));
        assertEquals(Arrays.asList(2), ann.getTraits());
        assertEquals(Collections.emptyList(), ben.getTraits());
        assertFalse(game.addTraitToPlayer(ann, 2));

        // Ann takes 3: she loses her own 2.
        assertTrue(game.addTraitToPlayer(ann, 3));
        assertEquals(Arrays.asList(3), ann.getTraits());
        assertEquals(ann, game.getTraitOwner(3));
    }

    // Advantages 53 and 54 are removed from the player when used, one copy per use.
    @Test
    public void usingAnAdvantageRemovesOneCopyFromThePlayer() {
        Player ann = new Player("Ann");
        ann.setAdvantages(new ArrayList<>(Arrays.asList(53, 54, 53)));

        assertTrue(Card.newCard(53).advantageAction(app, ann));
        assertEquals(Arrays.asList(54, 53), ann.getAdvantages());
        assertTrue(Card.newCard(54).advantageAction(app, ann));
        assertEquals(Arrays.asList(53), ann.getAdvantages());
        assertFalse(Card.newCard(54).advantageAction(app, ann));
        assertEquals(Arrays.asList(53), ann.getAdvantages());
    }

    // Loading a card profile: an unknown id is skipped with a toast, repeated ids add up, other cards drop to 0.
    @Test
    public void loadingAProfileWithAnUnknownIdSkipsItAndCountsCopies() {
        SQLiteDatabase db = new DBHelper(app).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", "Mixed");
        values.put("cards", "3,99,7,7");
        db.insert("CardProfiles", null, values);
        db.close();

        activity_select_cards activity = Robolectric.buildActivity(activity_select_cards.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.listView_select_cards);
        assertEquals("2", shownCount(list, 7)); // default count before loading

        shadowOf(activity).clickMenuItem(R.id.action_load_card_profile);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.toast_error_loading_card_profile), ShadowToast.getTextOfLatestToast());
        assertEquals("1", shownCount(list, 3));
        assertEquals("2", shownCount(list, 7));
        assertEquals("0", shownCount(list, 9));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_next).getVisibility());
    }

    /** The count text the card's row shows; the row's check box must match (checked iff count > 0). */
    private static String shownCount(ExpandableListView list, int cardId) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (((SelectionCard) adapter.getChild(g, c)).getCard().getId() == cardId) {
                    View row = adapter.getChildView(g, c, false, null, list);
                    String count = ((TextView) row.findViewById(R.id.textView_card_count)).getText().toString();
                    assertEquals(!count.equals("0"), ((CheckBox) row.findViewById(R.id.checkBox_card)).isChecked());
                    return count;
                }
            }
        }
        throw new AssertionError("no row for card " + cardId);
    }
}
