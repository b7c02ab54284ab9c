/*
 * Completes each questionnaire with answerAll and checks what localSurveyDB holds afterwards, then
 * checks that the finished questionnaire opens Main_menu. Radio screens are answered with their
 * first choice, so the expected answers are the first entries of the matching string arrays. Text
 * screens take the typed strings in order. The height and weight screen writes instead to its own
 * queue, as a single row.
 */
package com.app.clinicalhealthtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

public class QuestionnaireTest extends AppTestBase {

    /** Finishes a questionnaire and checks that it saved one row a screen and opened Main_menu. */
    private List<String[]> finish(Class<? extends Activity> questionnaire, String title, int screens, String... typed) {
        logIn("P001");
        Activity activity = answerAll(questionnaire, typed);
        assertEquals(Main_menu.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        List<String[]> rows = drain(new localSurveyDB(app, null, null, 1));
        // screens is the number of rows expected, for example 17 for LSA, one for each screen
        // answered.
        assertEquals(screens, rows.size());
        for (String[] row : rows) {
            assertEquals("P001", row[1]);
            assertEquals(title, row[2]);
            assertTrue(row[3].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }
        return rows;
    }

    /**
     * This relies on the first radio button carrying the first string of its array.
     */
    private String first(int array) {
        return app.getResources().getStringArray(array)[0];
    }

    @Test
    public void lsaSavesEachChoiceWithItsQuestion() {
        // LSA takes no typed answers: rows 0, 1 and 14 are checked against num_items, quest2_items
        // and quest3_items.
        List<String[]> rows = finish(LsaSurvey.class, "LSA", 17);
        assertTrue(rows.get(0)[4].startsWith("During the past 4 weeks, have you been to other rooms"));
        assertEquals(first(R.array.num_items), rows.get(0)[5]);
        assertEquals(first(R.array.quest2_items), rows.get(1)[5]);
        assertEquals(first(R.array.quest3_items), rows.get(14)[5]);
    }

    @Test
    public void eq5dSavesTheTypedScoreLast() {
        // EQ-5D has six screens: five choice screens, then the typed score "80" on the sixth, at
        // index 5.
        List<String[]> rows = finish(EQ5d.class, "EQ-5D", 6, "80");
        assertEquals("Mobility", rows.get(0)[4]);
        assertEquals(first(R.array.eq1), rows.get(0)[5]);
        assertEquals(first(R.array.eq5), rows.get(4)[5]);
        assertTrue(rows.get(5)[4].startsWith("We would like to know how good or bad your health is"));
        assertEquals("80", rows.get(5)[5]);
    }

    @Test
    public void iesrSavesInstructionsAndEveryItem() {
        List<String[]> rows = finish(IesR.class, "IESR", 23);
        assertEquals("I tried not to talk about it", rows.get(22)[4]);
        assertEquals(first(R.array.IESR), rows.get(22)[5]);
    }

    @Test
    public void hadsSavesIntroAndEveryItem() {
        // HADS has 15 rows: row 1 holds the first item with hads1, and row 14 the fourteenth with
        // hads14, so one screen comes before the items.
        List<String[]> rows = finish(HadsSurvey.class, "HADS", 15);
        assertEquals("I feel tense or 'wound up':", rows.get(1)[4]);
        assertEquals(first(R.array.hads1), rows.get(1)[5]);
        assertEquals(first(R.array.hads14), rows.get(14)[5]);
    }

    @Test
    public void adelaideActivityProfileEndsInMainMenu() {
        List<String[]> rows = finish(AdlActivityProfile.class, "Adelaide Activity Profile", 21);
        assertEquals("How often have you prepared a main meal?", rows.get(0)[4]);
        assertEquals(first(R.array.aap1), rows.get(0)[5]);
        assertEquals(first(R.array.aap21), rows.get(20)[5]);
        // The last two of the 21 rows must carry different questions, so the final screen saves
        // its own question.
        assertNotEquals(rows.get(19)[4], rows.get(20)[4]);
    }

    @Test
    public void whodasSavesTypedAnswersWithTheirOwnQuestions() {
        // The five typed answers are used in screen order: "67" for age at row 3, "12" for years
        // of study at row 4, then "3", "2" and "5" at rows 21 to 23.
        List<String[]> rows = finish(Whodas.class, "WHODAS 2.0", 24, "67", "12", "3", "2", "5");
        assertEquals(first(R.array.who2), rows.get(1)[5]);
        assertEquals(first(R.array.who3), rows.get(2)[5]);
        assertEquals("How old are you?", rows.get(3)[4]);
        assertEquals("67", rows.get(3)[5]);
        assertTrue(rows.get(4)[4].startsWith("How many years in all did you spend studying"));
        assertEquals("12", rows.get(4)[5]);
        assertEquals(first(R.array.who6), rows.get(5)[5]);
        assertEquals(first(R.array.who10), rows.get(9)[5]);
        assertEquals("3", rows.get(21)[5]);
        assertEquals("2", rows.get(22)[5]);
        assertEquals("5", rows.get(23)[5]);
    }

    @Test
    public void heightAndWeightSaveOneRow() {
        logIn("P001");
        Activity activity = answerAll(HeightnWeight.class, "1.7", "70");
        assertEquals(Main_menu.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // In this queue, index 3 holds the height and index 4 the weight, after _id, the user and
        // the time.
        List<String[]> rows = drain(new localHeightnWeight(app, null, null, 1));
        assertEquals(1, rows.size());
        assertEquals("P001", rows.get(0)[1]);
        assertEquals("1.7", rows.get(0)[3]);
        assertEquals("70", rows.get(0)[4]);
    }
}
