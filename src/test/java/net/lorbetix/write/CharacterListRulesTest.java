/*
 * Checks how CharacterLookup builds an alphabet's list and decides which letters are locked,
 * without any screen. It then drives CharacterListActivity once to see a text's letters spelt
 * again in another alphabet. TestApp.reset runs before each test, so no licence or list state
 * carries over from one test to the next.
 */
package net.lorbetix.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import net.lorbetix.write.list.CharacterListActivity;
import unnamed.CharacterLookup;
import unnamed.DialogArgs;
import unnamed.ItemList;
import unnamed.ListItem;
import unnamed.SectionedList;

/** The rules the character list rests on: its sections and locks, and a text's letters across alphabets. */
@RunWith(RobolectricTestRunner.class)
public class CharacterListRulesTest {
    @Before
    public void setUp() throws ReflectiveOperationException {
        TestApp.reset();
    }

    @Test
    public void sectionsStartEachRowAndOnlyTheFirstThreeOfASyllabaryAreFree() {
        ItemList<ListItem> cherokee = CharacterLookup.itemsFor((short) 51, "");
        SectionedList sections = (SectionedList) cherokee;
        // One section per row: the sections array is exactly as long as the item list, so section
        // and position map one to one, which is why position 4 and section 4 agree below.
        assertEquals(cherokee.size(), sections.sections().length);
        assertEquals("\u13A0", sections.sections()[0]);
        assertEquals(4, sections.positionForSection(4));
        assertEquals(4, sections.sectionForPosition(4));
        // the vowels, the ga row and ka are free; from ha on the upgrade (or a letter's own unlock) opens them
        assertFalse(CharacterLookup.requiresPremium((short) 51, "\u13A7"));
        assertTrue(CharacterLookup.requiresPremium((short) 51, "\u13AD"));
        // the syllabics: vowels, p and t rows
        assertFalse(CharacterLookup.requiresPremium((short) 52, "\u1455"));
        assertTrue(CharacterLookup.requiresPremium((short) 52, "\u1472"));
        // English letters are never locked
        assertFalse(CharacterLookup.requiresPremium((short) 59, "Z"));

        // a query keeps the rows that have a letter starting with it, in their sections
        ItemList<ListItem> found = CharacterLookup.itemsFor((short) 51, "g");
        assertEquals(1, found.size());
        assertEquals(6, found.get(0).size());
    }

    @Test
    public void aTextsLettersAreSpeltAgainInTheLanguageChosen() {
        Bundle args = new Bundle();
        // The text and its alphabet go in as one-element parallel arrays, the same shape the
        // writer hands over.
        DialogArgs.putItems(args, new String[]{"\u13A0\u13A2"}, new short[]{51});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CharacterListActivity.class).putExtras(args);
        CharacterListActivity a = Robolectric.buildActivity(CharacterListActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.character_list);
        ((Spinner) list.findViewById(R.id.list_language_spinner)).setSelection(2);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cree syllabics", a.getSupportActionBar().getTitle().toString());
        // Each of the text's two letters comes back as one cell in the new alphabet, in the text's
        // order.
        assertEquals(Arrays.asList("\u140A", "\u1403"), glyphs(list));
    }

    /**
     * Walks the tree depth-first and collects the text of each visible tv_display view. A hidden
     * view ends the walk for its whole subtree, so its cells never count.
     */
    private static List<String> glyphs(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view.getId() == R.id.tv_display) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(glyphs(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
