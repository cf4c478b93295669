/*
 * Checks the generated R constants by reflection. Each nested class except styleable must hold ids
 * with top byte 0x7f and one type byte of its own, and no id may repeat. Each int index in
 * styleable must point its array at the matching attr id.
 */
package com.apps.hash_cashe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdHasPackageByteOneTypeBytePerClassAndIsUnique() throws Exception {
        Map<Integer, String> owners = new HashMap<Integer, String>();
        Map<Integer, String> types = new HashMap<Integer, String>();
        for (Class<?> c : R.class.getClasses()) {
            // Its int[] fields would make getInt throw.
            if (c == R.styleable.class) continue;
            Integer type = null;
            for (Field f : c.getFields()) {
                int id = f.getInt(null);
                String name = c.getSimpleName() + "." + f.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // Bits 16 to 23, so 0x7f040002 gives 0x04.
                int t = (id >> 16) & 0xff;
                if (type == null) type = t;
                assertEquals(name, type.intValue(), t);
                String other = owners.put(id, name);
                assertTrue(name + " shares its id with " + other, other == null);
            }
            String other = types.put(type, c.getSimpleName());
            assertTrue(c.getSimpleName() + " shares its type byte with " + other, other == null);
        }
        // With the uniqueness check above, this equals the number of nested classes other than
        // styleable.
        assertEquals(11, types.size());
    }

    @Test
    public void everyStyleableIndexPointsAtItsAttr() throws Exception {
        int checked = 0;
        for (Field f : R.styleable.class.getFields()) {
            if (f.getType() != int.class) continue;
            // The split is at the first underscore, so Foo_bar_baz reads array Foo and attr
            // bar_baz.
            int cut = f.getName().indexOf('_');
            int[] set = (int[]) R.styleable.class.getField(f.getName().substring(0, cut)).get(null);
            int attr = R.attr.class.getField(f.getName().substring(cut + 1)).getInt(null);
            assertEquals(f.getName(), attr, set[f.getInt(null)]);
            checked++;
        }
        // Stops the test passing vacuously when styleable has no index fields.
        assertTrue(checked > 0);
    }
}
