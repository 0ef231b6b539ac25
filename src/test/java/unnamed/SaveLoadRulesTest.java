/*
 * Builds a saved record by hand, loads it, and checks that saving again gives back the same bytes
 * and that the lost screen shows the record's score and high score. Null and a record cut to five
 * bytes are refused.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class SaveLoadRulesTest extends HeadlessGame {

    @Test
    public void saveAndLoadRoundTripAndLoadRefusesNullAndShortData() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // A boolean, four ints and two booleans make 19 bytes; the ints 30 and 42 come back as the
        // lost screen's score and high score.
        out.writeBoolean(false);
        out.writeInt(7);
        out.writeInt(12);
        out.writeInt(30);
        out.writeInt(42);
        out.writeBoolean(true);
        out.writeBoolean(false);
        byte[] record = bytes.toByteArray();

        assertTrue(game.loadState(record));
        assertArrayEquals(record, game.saveState());
        assertTrue(game.lostScreen.isActive());
        assertEquals(30, game.lostScreen.score);
        assertEquals(42, game.lostScreen.highScore);
        assertEquals(2, hud().state);

        assertFalse(game.loadState(null));
        assertFalse(game.loadState(Arrays.copyOf(record, 5)));
    }
}
