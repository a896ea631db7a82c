/*
 * Checks that PlusGroup builds its groups from resource arrays and that a group's key loads that
 * group's items. The second group serves as the sample: its title and key, its item count, and the
 * title and content of its second item.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plus.PlusItem;

@RunWith(RobolectricTestRunner.class)
public class PlusGroupTest {
    @Test
    public void groupsComeFromTheirArraysAndEachKeyLoadsItsItems() {
        List<PlusGroup> groups = PlusGroup.getGroups();
        assertEquals(3, groups.size());
        assertEquals("Histoire de l'informatique", groups.get(1).getTitle());
        assertEquals("histoire", groups.get(1).getKey());

        List<PlusItem> items = PlusGroup.loadGroupItems(groups.get(1).getKey());
        assertEquals(3, items.size());
        assertEquals("1971", items.get(1).getTitle());
        assertEquals("Le premier microprocesseur, l'Intel 4004.", items.get(1).getContent());
    }
}
