/*
 * Uses reflection to check that every constant in each nested class of R follows the 0xPPTTEEEE id
 * layout: package byte 0x7f, one type byte per class not shared with another class, and distinct
 * 16-bit entries within a class.
 */
package com.tallelia.police.train.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public final class RTest {
    @Test
    public void idsHaveAppPackageOneTypeByteAClassAndUniqueEntries() throws Exception {
        Set<Integer> typeBytes = new HashSet<Integer>();
        for (Class<?> type : R.class.getClasses()) {
            // The first field's type byte becomes the reference for its class; a class with no
            // fields adds nothing.
            Integer typeByte = null;
            Set<Integer> entries = new HashSet<Integer>();
            for (Field field : type.getFields()) {
                // Reading with a null instance only works for static fields.
                int id = field.getInt(null);
                String name = "R." + type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                if (typeByte == null) {
                    typeByte = (id >>> 16) & 0xff;
                    assertTrue(name + " type byte shared with another class", typeBytes.add(typeByte));
                }
                assertEquals(name + " type byte", typeByte.intValue(), (id >>> 16) & 0xff);
                // For example, 0x7f020005 has entry 5, so another 5 in the same class fails.
                assertTrue(name + " entry used twice", entries.add(id & 0xffff));
            }
        }
    }
}
